/*
 * Renders a mixed feed of LatestNewsInfo entries as cards, choosing a layout by each item's
 * integer type and filling it from the item's string-keyed newsInfo map. By their labels, the
 * types are news (1), notices (2), meetings (3), platform SMS (4), work dynamics (5) and
 * attendance (6). While binding, the item's data index is stored as the tag of the card and of its
 * buttons, and two shared click listeners are attached. On click, the listeners read that tag back
 * and look the item up in getData. They then either open a screen through ARouter or an Intent, or
 * post a ValueHolder code to the "app/mainPage" EventBus tag. Times are turned into relative text
 * by formatTime, and senders without a picture get a colored circle holding the end of their name.
 */
package com.talrivex.zwtcontacts.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.TimeLineUtils;
import me.jessyan.armscomponent.commonservice.app.bean.LatestNewsInfo;

import org.simple.eventbus.EventBus;

/**
 * 更多页面中新闻资讯布局的adapter
 */
public class LastestNewsAdapter extends BaseQuickAdapter<LatestNewsInfo, BaseViewHolder> {

    /**
     * Calls the super constructor without a layout id, because each layout is chosen per item type
     * by the multi-type delegate set up below.
     */
    public LastestNewsAdapter(@Nullable List<LatestNewsInfo> data) {
        super(data);
        // The view type is item.getType() unchanged, so the data must carry one of the type ids
        // registered below (1 to 6) for a card layout to exist.
        setMultiTypeDelegate(new MultiTypeDelegate<LatestNewsInfo>() {
            @Override
            protected int getItemType(LatestNewsInfo item) {
                return resolveItemType(item);
            }

            protected int resolveItemType(LatestNewsInfo item) {
                return item.getType();
            }
        });
        // Types 2, 4 and 5 share the notice layout, so their binding branches may only use views
        // that layout has; type 4 hides tvOperation instead of giving it an action.
        getMultiTypeDelegate().registerItemType(1, R.layout.adapter_more_fragment_item_news)
                .registerItemType(2, R.layout.adapter_more_fragment_item_notice)
                .registerItemType(3, R.layout.adapter_more_fragment_item_meeting)
                .registerItemType(4, R.layout.adapter_more_fragment_item_notice)
                .registerItemType(5, R.layout.adapter_more_fragment_item_notice)
                .registerItemType(6, R.layout.adapter_more_fragment_item_playcard);
    }

    @Override
    protected void convert(BaseViewHolder helper, LatestNewsInfo item) {
        bindNewsItem(helper, item);
    }

    protected void bindNewsItem(BaseViewHolder helper, LatestNewsInfo item) {
        Map<String, Object> newsInfo = item.getNewsInfo();
        // Subtracts the header count so the tag is an index into getData() rather than an adapter
        // position. With one header, the card at adapter position 3 gets tag 2, and the listeners
        // then read getData().get(2).
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // Switches on the holder's view type, which came from item.getType() through the delegate,
        // so the inflated layout and the map keys read here always belong to the same type.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setImageResource(R.id.ivIcon, R.drawable.img_home_page_news_icon);
                helper.setText(R.id.tvAction, "新闻资讯");
                // createTime is read as a String; formatTime shows it as a relative time, returns
                // it unchanged if it does not parse, and gives null when the key is absent.
                helper.setText(R.id.tvTime, formatTime((String) newsInfo.get("createTime")));
                helper.setText(R.id.tvTitle, (CharSequence) newsInfo.get("title"));
                helper.setText(R.id.tvContent, (CharSequence) newsInfo.get("content"));
                // The image URL goes through ZwtUtils.fixUrl before it is loaded into ivPic; the
                // news card has no avatar, so bindAvatar is not used here.
                String imgUrl = (String) newsInfo.get("imgUrl");
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                        .loadImage(mContext,
                                ImageConfigImpl.newBuilder()
                                        .setUrl(ZwtUtils.fixUrl(imgUrl))
                                        .setImageView((ImageView) helper.getView(R.id.ivPic))
                                        .build());
                helper.setText(R.id.tvLookMore, "查看更多");
                // The whole card opens the news detail through itemClickListener, while the bottom
                // bar goes through buttonClickListener; both need the same data index as tag.
                helper.itemView.setTag(position);
                helper.itemView.setOnClickListener(itemClickListener);
                helper.getView(R.id.layBottom).setTag(position);
                helper.getView(R.id.layBottom).setOnClickListener(buttonClickListener);
                break;
            case 2:
                helper.setImageResource(R.id.ivIcon, R.drawable.img_home_page_notice_icon);
                helper.setText(R.id.tvAction, "通知公告");
                helper.setText(R.id.tvTime, formatTime((String) newsInfo.get("createTime")));
                // Notice cards offer a create action on tvOperation, which buttonClickListener
                // tells apart from layBottom by view id.
                helper.setText(R.id.tvOperation, "新建");

                // Notices take the picture from senderImg and the name from senderName; position
                // picks the fallback circle color.
                bindAvatar(position, (String) newsInfo.get("senderImg"),
                        (String) newsInfo.get("senderName"), (ImageView) helper.getView(R.id.ivHead), (TextView) helper.getView(R.id.tvHead));

                helper.setText(R.id.tvContent, (CharSequence) newsInfo.get("content"));
                helper.setText(R.id.tvSource, "来自:" + (String) newsInfo.get("senderName"));
                helper.setText(R.id.tvLookMore, "查看更多");
                helper.itemView.setTag(position);
                helper.itemView.setOnClickListener(itemClickListener);
                helper.getView(R.id.layBottom).setTag(position);
                helper.getView(R.id.layBottom).setOnClickListener(buttonClickListener);
                helper.getView(R.id.tvOperation).setTag(position);
                helper.getView(R.id.tvOperation).setOnClickListener(buttonClickListener);
                break;
            case 3:
                helper.setImageResource(R.id.ivIcon, R.drawable.img_home_page_meeting_icon);
                helper.setText(R.id.tvAction, "会议");
                helper.setText(R.id.tvTime, formatTime((String) newsInfo.get("createTime")));
                helper.setText(R.id.tvOperation, "申请会议");
                helper.setText(R.id.tv_name, (CharSequence) newsInfo.get("name"));
                // isImportant must be present as a String, since equals is called on it directly;
                // "0" hides tvLevel and any other value shows it.
                if(((String) newsInfo.get("isImportant")).equals("0")) {
                    helper.setGone(R.id.tvLevel,false);
                } else {
                    helper.setGone(R.id.tvLevel,true);
                }
                helper.setText(R.id.tvPlace, "地点：" + (String) newsInfo.get("roomName"));
                helper.setText(R.id.tvPeopleNum, "参与人数：" + (String) newsInfo.get("participants"));
                // Joins date, beginTime and endTime into one line: the date, two spaces, then the
                // start and end times with 至 between them; a missing key shows as "null".
                helper.setText(R.id.tvMeetingTime, "时间：" + (String) newsInfo.get("date") + "  " + (String) newsInfo.get("beginTime") + "至" + (String) newsInfo.get("endTime"));
                helper.setText(R.id.tvLookMore, "查看更多");

                helper.itemView.setTag(position);
                helper.itemView.setOnClickListener(itemClickListener);
                helper.getView(R.id.layBottom).setTag(position);
                helper.getView(R.id.layBottom).setOnClickListener(buttonClickListener);
                helper.getView(R.id.tvOperation).setTag(position);
                helper.getView(R.id.tvOperation).setOnClickListener(buttonClickListener);
                break;
            case 4:
                helper.setImageResource(R.id.ivIcon, R.drawable.img_home_page_message_icon);
                helper.setText(R.id.tvAction, "平台短信");
                helper.setText(R.id.tvTime, formatTime((String) newsInfo.get("createTime")));
                // The SMS card reuses the notice layout but has no action, so tvOperation is
                // hidden and gets no tag or listener; that is why buttonClickListener does not
                // check view ids for type 4.
                helper.setGone(R.id.tvOperation, false);
                // SMS entries name their sender under "sender", not "senderName" as notices do.
                bindAvatar(position, (String) newsInfo.get("senderImg"),
                        (String) newsInfo.get("sender"), (ImageView) helper.getView(R.id.ivHead), (TextView) helper.getView(R.id.tvHead));

                helper.setText(R.id.tvContent, (CharSequence) newsInfo.get("content"));
                helper.setText(R.id.tvSource, "来自:" + (String) newsInfo.get("sender"));
                // Here the bottom bar opens the send-SMS screen rather than a list, so its label
                // differs from the other types.
                helper.setText(R.id.tvLookMore, "发送短信");
                helper.itemView.setTag(position);
                helper.itemView.setOnClickListener(itemClickListener);
                helper.getView(R.id.layBottom).setTag(position);
                helper.getView(R.id.layBottom).setOnClickListener(buttonClickListener);
                break;
            case 5:
                helper.setImageResource(R.id.ivIcon, R.drawable.img_home_page_dynamic_icon);
                helper.setText(R.id.tvAction, "工作动态");
                helper.setText(R.id.tvTime, formatTime((String) newsInfo.get("createTime")));
                helper.setText(R.id.tvOperation, "添加安排");

                // Work dynamic entries keep the picture in "img" and the name in "contactName".
                bindAvatar(position, (String) newsInfo.get("img"), (String) newsInfo.get("contactName"),
                        (ImageView) helper.getView(R.id.ivHead), (TextView) helper.getView(R.id.tvHead));

                helper.setText(R.id.tvContent, (CharSequence) newsInfo.get("content"));
                helper.setText(R.id.tvSource, "来自:" + (String) newsInfo.get("contactName"));
                helper.setText(R.id.tvLookMore, "查看更多");
                helper.itemView.setTag(position);
                helper.itemView.setOnClickListener(itemClickListener);
                helper.getView(R.id.layBottom).setTag(position);
                helper.getView(R.id.layBottom).setOnClickListener(buttonClickListener);
                helper.getView(R.id.tvOperation).setTag(position);
                helper.getView(R.id.tvOperation).setOnClickListener(buttonClickListener);
                break;
            case 6:
                helper.setImageResource(R.id.ivIcon, R.drawable.img_home_page_attendance_icon);
                helper.setText(R.id.tvAction, "考勤");
                // Attendance entries carry their time in check_time rather than createTime.
                helper.setText(R.id.tvTime, formatTime((String) newsInfo.get("check_time")));
                helper.setText(R.id.tvState, (CharSequence) newsInfo.get("clocks_type_title"));

                // check_time must contain a space. The text from the first space onward, including
                // that space, is shown, so "<date> 08:59:00" becomes " 08:59:00".
                String checkTimeStr = (String) newsInfo.get("check_time");
                if(checkTimeStr!=null&&checkTimeStr.length()!=0){
                    int tsIndex = checkTimeStr.indexOf(" ");
                    String timeStr = checkTimeStr.substring(tsIndex);
                    helper.setText(R.id.tvPlayCardTime, timeStr);
                } else {
                    // A null or empty check_time is passed on as it is, so tvPlayCardTime shows
                    // nothing.
                    helper.setText(R.id.tvPlayCardTime, checkTimeStr);
                }

                String wifiName = (String) newsInfo.get("wifi_name");
                // A missing Wi-Fi name hides the Wi-Fi icon and sets tvWifi to empty text, so a
                // recycled card does not keep the previous entry's name.
                if(TextUtils.isEmpty(wifiName)){
                    wifiName = "";
                    helper.setGone(R.id.ivWifi,false);
                } else {
                    helper.setGone(R.id.ivWifi,true);
                }
                helper.setText(R.id.tvWifi, wifiName);
                helper.setText(R.id.tvAttendanceStatus, (CharSequence) newsInfo.get("remark_str"));
                String address = (String) newsInfo.get("address");
                // Shows the 暂无位置信息 placeholder when the address is null or empty.
                if(TextUtils.isEmpty(address)){
                    helper.setText(R.id.tvAddress, "暂无位置信息");
                }else{
                    helper.setText(R.id.tvAddress, address);
                }
                helper.setText(R.id.tvLookMore, "查看考勤记录");
                helper.itemView.setTag(position);
                helper.itemView.setOnClickListener(itemClickListener);
                helper.getView(R.id.layBottom).setTag(position);
                helper.getView(R.id.layBottom).setOnClickListener(buttonClickListener);
                break;
        }

    }

    /**
     * Shows either the circle-cropped picture in imageView or, when imgUrl is null or empty, the
     * name on a colored oval in textView. Each call makes one view visible and the other gone,
     * which recycled holders need because they may still show the other state.
     */
    private void bindAvatar(int position, String imgUrl, String name, ImageView imageView, TextView textView) {
        if(!TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            ArmsUtils.obtainAppComponentFromContext(mContext)
                    .imageLoader()
                    .loadImage(mContext,
                            ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(imgUrl)).setImageView(imageView).setCircleCrop(true).build());
        } else {
            // 没有头像时用彩色圆形背景显示名字的后三个字
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            // The color is the colorList string array entry at position % 10, so the array needs
            // at least ten parseable color strings; position 13 uses entry 3.
            drawable.getPaint().setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.colorList)[position % 10]));
            textView.setBackgroundDrawable(drawable);
            // Names longer than three characters keep only the last three: a five-character name
            // gives substring(2), which is characters three to five. A null or empty name is set
            // unchanged.
            if(!TextUtils.isEmpty(name)) {
                int nameLen = name.length();
                if(nameLen > 3) {
                    name = name.substring(nameLen - 3);
                }
            }
            textView.setText(name);
        }
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" text and hands it, with the current time, to
     * TimeLineUtils.formatTimeAgo with the "chinese" option. A null input returns null. Text that
     * fails to parse prints its stack trace and is returned as it is, so the card still shows
     * something.
     */
    private String formatTime(String sourceTime) {
        if (sourceTime == null) {
            return null;
        }
        Date curDate = new Date();
        Date srcDate = null;
        // A new format object is made on each call, so no SimpleDateFormat is shared between
        // calls; it parses in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            srcDate = format.parse(sourceTime);
            return TimeLineUtils.formatTimeAgo(srcDate, curDate, "chinese");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sourceTime;
    }

    /**
     * One instance serves every card's itemView. It reads back the data index stored as an Integer
     * tag during binding, so that index must still be within getData() when the click happens.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            LatestNewsInfo item = getData().get(position);
            // Only the news branch builds an Intent; the other branches navigate through ARouter
            // themselves and leave it null, which the check at the end relies on.
            Intent intent = null;
            switch (item.getType()) {
                case 1:
                    intent = new Intent(v.getContext(), BrowserActivity.class);
                    // The browser screen receives the news url, title and image URL as plain
                    // string extras.
                    intent.putExtra("domainUrl", (String) item.getNewsInfo().get("url"));
                    intent.putExtra("newsTitle", (String) item.getNewsInfo().get("title"));
                    intent.putExtra("newsImg", (String) item.getNewsInfo().get("imgUrl"));
                    break;
                case 2:
                    // The notice detail screen gets the whole newsInfo map as JSON under
                    // newsInfoJson; an empty result shows a toast and stops there.
                    String newsInfoJson = new Gson().toJson(item.getNewsInfo());
                    if(TextUtils.isEmpty(newsInfoJson)) {
                        ToastUtils.showShort("内容有误，请稍后重试");
                        break;
                    }
                    ARouter.getInstance().build("/notice/NoticeDetailActivity")
                            .withString("newsInfoJson", newsInfoJson)
                            .navigation(v.getContext());
                    break;
                case 3:
                    // The meeting detail needs only the id, which must be stored as a String in
                    // newsInfo.
                    ARouter.getInstance().build("/meeting/MeetingDetailActivity")
                            .withString("meetingId", (String) item.getNewsInfo().get("id"))
                            .navigation(v.getContext());
                    break;
                case 4:
                    // SMS entries go to their detail screen the same way notices do, as the full
                    // map serialized to JSON.
                    String smsInfoJson = new Gson().toJson(item.getNewsInfo());
                    if(TextUtils.isEmpty(smsInfoJson)) {
                        ToastUtils.showShort("内容有误，请稍后重试");
                        break;
                    }
                    ARouter.getInstance().build("/notice/SmsInternetDetailActivity")
                            .withString("newsInfoJson", smsInfoJson)
                            .navigation(v.getContext());
                    break;
                case 5:
                    String workDynamicNewsInfoJson = new Gson().toJson(item.getNewsInfo());
                    if(TextUtils.isEmpty(workDynamicNewsInfoJson)) {
                        ToastUtils.showShort("内容有误，请稍后重试");
                        break;
                    }
                    // getUserPhone must not return null here, because equals is called on its
                    // result.
                    String myMobile = AppPrefs.getUserPhone();
                    // This is true unless the item's "mobile" equals AppPrefs.getUserPhone(). A
                    // non-String value never counts as equal.
                    boolean onlyShowShareMe = !myMobile.equals(item.getNewsInfo().get("mobile"));
                    // Hands over both the serialized entry and the onlyShowShareMe flag computed
                    // above.
                    ARouter.getInstance().build("/workdynamic/WorkdynamicDetailActivity")
                            .withString("newsInfoJson", workDynamicNewsInfoJson)
                            .withBoolean("onlyShowShareMe",onlyShowShareMe)
                            .navigation(v.getContext());
                    break;
                case 6:
                    // Attendance cards open the attendance screen without passing anything from
                    // the item.
                    ARouter.getInstance().build("/attendance/AttendanceActivity").navigation(v.getContext());
                    break;
            }

            // The activity is started from the clicked view's context.
            if (intent != null)
                v.getContext().startActivity(intent);
        }
    };

    /**
     * Serves layBottom and tvOperation on every card. It reads the same data index tag and, for
     * types that wire both buttons, tells them apart by view id. Some actions post a ValueHolder
     * code to the "app/mainPage" EventBus tag and leave the navigation to whatever subscribes
     * there; others go through ARouter.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            LatestNewsInfo item = getData().get(position);
            switch (item.getType()) {
                // Posts code 10007 without checking the view id, since only layBottom is wired to
                // this listener for news cards.
                case 1:
                    // 跳到新闻列表
                    EventBus.getDefault().post(new ValueHolder(10007), "app/mainPage");
                    break;
                case 2:
                    // Code 10003 is for the bottom bar and 10004 for tvOperation; a click from any
                    // other view posts nothing.
                    if (v.getId() == R.id.layBottom) {
                        // 跳到通告公告列表
                        EventBus.getDefault().post(new ValueHolder(10003), "app/mainPage");
                    } else if (v.getId() == R.id.tvOperation) {
                    // 跳到新建通知
                    EventBus.getDefault().post(new ValueHolder(10004), "app/mainPage");
                    }
                    break;
                case 3:
                    // The bottom bar opens the meeting list directly, while tvOperation is left to
                    // the main page through code 10006.
                    if(v.getId() == R.id.layBottom) {
                        ARouter.getInstance().build("/meeting/MyMeetingListActivity")
                                .navigation(v.getContext());
                    } else if(v.getId() == R.id.tvOperation) {
                        // 跳到会议申请
                        EventBus.getDefault().post(new ValueHolder(10006), "app/mainPage");
                    }
                    break;
                case 4:
                    // 平台短信布局中不会有员该按钮，所以此处不判断具体哪个按钮
                    ARouter.getInstance().build("/notice/SendSmsInternetActivity")
                            .navigation(v.getContext());
                    break;
                case 5:
                    // 跳到工作动态列表
                    if(v.getId() == R.id.layBottom) {
                        // Both buttons navigate through ARouter directly, with no EventBus code:
                        // layBottom opens the work dynamic list and tvOperation the work plan
                        // creation screen.
                        ARouter.getInstance().build("/workdynamic/WorkdynamicActivity")
                                .navigation(v.getContext());
                    } else if(v.getId() == R.id.tvOperation) {
                        ARouter.getInstance().build("/workdynamic/CreateWorkPlanActivity")
                                .navigation(v.getContext());
                    }
                    break;
                case 6:
                    // 跳到考勤列表
                    EventBus.getDefault().post(new ValueHolder(10005), "app/mainPage");
                    break;
            }
        }
    };
}
