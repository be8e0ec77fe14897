/*
 * Shows one meeting's details. initData reads meetingId, govId and sgjFlagCode from the intent,
 * wires the views and click handlers, and then asks the presenter to load the meeting. The
 * presenter answers through refreshMeetingInfo, refreshCode and refreshCancel. refreshMeetingInfo
 * stores meetingInfo, canApply and canReview, which the download, cancel, sign-list and SMS
 * handlers read later, so those handlers act on whatever detail was loaded last. A successful
 * cancel posts code 60004 on the "meeting/page" tag and finishes the screen, and the same tag's
 * subscriber also finishes it for codes 60001 and 60004. The QR code image is saved either through
 * a Glide file download or through an HTTP stream, depending on the API level.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.di.MeetingComponentFactory;
import com.talrivex.modulemeeting.di.MeetingDetailComponent;
import com.talrivex.modulemeeting.mvp.presenter.MeetingDetailPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingMemberAdapter;
import com.talrivex.modulemeeting.contract.MeetingDetailView;
import com.talrivex.modulemeeting.holder.ImageSaver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/meeting/MeetingDetailActivity")
public class MeetingDetailActivity extends BaseActivity<MeetingDetailPresenter> implements MeetingDetailView {

    /**
     * Set by refreshMeetingInfo and null until the first detail arrives; the download, cancel and
     * SMS handlers read it.
     */
    MeetingDetailInfo.InfoBean meetingInfo;
    LoadingDialog loadingDialog;
    /**
     * Copied from the loaded detail's role; both stay false until then, so the sign and SMS
     * entries show the no-permission dialog if tapped before loading.
     */
    boolean canApply;
    boolean canReview;

    /**
     * Taken from the intent extra and reused for loading, the sign list and the SMS detail, rather
     * than the id inside the loaded detail.
     */
    String meetingId;
    private String govId;
    /**
     * Optional intent extra; when non-empty it is added to the cancel request and forces the
     * participant block into the info text.
     */
    private String sgjFlagCode;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    private LinearLayout downloadCodeLayout;
    private ConstraintLayout codeLayout;
    /**
     * Display URL set by refreshCode after ZwtUtils.fixUrl; null until refreshCode gets a
     * non-empty value, in which case the download click does nothing.
     */
    private String codeContent;
    private ImageView codeImage;
    private LinearLayout cancelLayout;

    @BindView(R2.id.rcvMemeber)
    RecyclerView rcvMemeber;
    @BindView(R2.id.layMeetingSign)
    LinearLayout layMeetingSign;
    @BindView(R2.id.layMeetingSmsReply)
    LinearLayout layMeetingSmsReply;
    @BindView(R2.id.layMeetingSmsReceive)
    LinearLayout layMeetingSmsReceive;

    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvLevel)
    TextView tvLevel;
    @BindView(R2.id.tvInfo)
    TextView tvInfo;
    @BindView(R2.id.tvApplyPeople)
    TextView tvApplyPeople;
    @BindView(R2.id.tvMeetingDescribe)
    TextView tvMeetingDescribe;
    @BindView(R2.id.meeting_describe)
    LinearLayout meetingDescribe;
    @BindView(R2.id.tv_meeting_reject)
    TextView tv_meeting_reject;

    @BindView(R2.id.meeting_reject)
    LinearLayout meeting_reject;
    @BindView(R2.id.vState)
    View vState;

    /**
     * Both buttons live inside the toolbar's right custom view; commonButton's text and click
     * action are chosen per meeting status in refreshMeetingInfo.
     */
    private TextView commonButton;
    private TextView editButton;

    /**
     * Filled by the generated ARouter injector during initView; when it is null,
     * refreshMeetingInfo treats the user as not the creator.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;


    /**
     * Built in initData over the presenter's participant list and handed out through
     * getMeetingMemberAdapter.
     */
    MeetingMemberAdapter meetingMemberAdapter;

    @Override
    public MeetingMemberAdapter getMeetingMemberAdapter() {
        return meetingMemberAdapter;
    }

    @Override
    public void hideLoading() {
        // Assumes initData has already created loadingDialog.
        loadingDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras come back as null, so govId and sgjFlagCode may be null in every later
        // request.
        meetingId = getIntent().getStringExtra("meetingId");
        govId = getIntent().getStringExtra("govId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");

        // Created here before any showLoading or hideLoading call; the dialog cannot be dismissed
        // by the user, so every save path must close it itself.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        LinearLayout layDownloadCode = findViewById(R.id.layDownloadCode);
        downloadCodeLayout = layDownloadCode;
        ConstraintLayout clsCode = findViewById(R.id.clsCode);
        codeLayout = clsCode;
        ImageView ivCode = findViewById(R.id.ivCode);
        codeImage = ivCode;
        LinearLayout layMeetingCancel = findViewById(R.id.layMeetingCancel);
        cancelLayout = layMeetingCancel;

        publicToolbar.setTitle("会议详情");
        // The right custom view is cast to LinearLayout, and both buttons are looked up inside it
        // rather than in the activity layout.
        LinearLayout rightCustomView = (LinearLayout) publicToolbar.getRightCustomView();
        commonButton = (TextView) rightCustomView.findViewById(R.id.t_common_btn);
        editButton=(TextView) rightCustomView.findViewById(R.id.tvEditBtn);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Participants are shown as a horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvMemeber, linearLayoutManager);
        // The adapter is built over the list from getParticipants2, the same source sendNotice
        // walks when collecting recipients.
        meetingMemberAdapter = new MeetingMemberAdapter(mPresenter.getParticipants2());
        rcvMemeber.setAdapter(meetingMemberAdapter);

        layDownloadCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the loaded meeting has no QR value, even if a code URL was
                // already shown.
                if (TextUtils.isEmpty(meetingInfo.getQRCodeValue())) {
                    return;
                }
                // The URL is captured at click time, so a later refreshCode cannot change which
                // image this save writes.
                final String url = codeContent;
                if (TextUtils.isEmpty(codeContent)) return;
                // A plain denial is silent; only a never-ask-again denial shows the hint toast.
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionFailure(List<String> granted) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                        ToastUtils.showShort("请同意权限后重新保存");
                    }

                    @Override
                    public void onRequestPermissionSuccess() {
                        // Shows the dialog only if it is not already up, so repeated taps do not
                        // stack show calls.
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        // Below Android Q the file is copied into the public Pictures directory;
                        // from Q on the stream goes through ImageSaver into the album.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            saveCodeImage(url);
                        } else {
                            saveCodeImageByStream(url);
                        }

                    }
                }, new RxPermissions(MeetingDetailActivity.this), ArmsUtils.obtainAppComponentFromContext(MeetingDetailActivity.this).rxErrorHandler());
            }
        });

        // The load starts after the adapter is attached, so participant results have a view to
        // fill.
        mPresenter.loadMeetingDetail(meetingId, sgjFlagCode);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The confirmation dialog cannot be dismissed by tapping outside it; only the
                // positive button sends the cancel request.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(MeetingDetailActivity.this);
                builder.title("提示");
                builder.content("请确定是否取消会议");
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.negativeText("取消");
                builder.positiveText("确定");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // For example, with govId "12" and no flag code the request holds token,
                        // governId "12" and id; sgjFlagCode is added only when non-empty.
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", AppPrefs.getUserToken());
                        map.put("governId", govId);
                        map.put("id", meetingInfo.getId());
                        if (!TextUtils.isEmpty(sgjFlagCode))
                            map.put("sgjFlagCode", sgjFlagCode);
                        if (mPresenter != null)
                            mPresenter.cancelMeeting(map);
                    }
                });
                builder.show();
            }
        });

    }

    /**
     * Glide downloads the URL into its own cache file, and preload starts the request without any
     * view target. onResourceReady then copies that file into the public Pictures directory, using
     * the text after the last slash as the name; for example, a URL ending in "/qr/123.png"
     * becomes 123.png.
     */
    private void saveCodeImage(String url) {
        Glide.with(MeetingDetailActivity.this).downloadOnly()
                .load(url).addListener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // 加载失败回调，返回false
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Returning false leaves Glide's normal failure handling in place; no toast is
                // shown on a failed download.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // 下载图片成功回调，返回false
                int index = url.lastIndexOf("/");
                String fileName = url.substring(index + 1);
                File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                final File divDir = new File(picDir, fileName);
                // An existing file with the same name is kept untouched, and only the dialog is
                // closed, with no toast.
                if (!divDir.exists()) {
                    try {
                        // The empty file is created first, and then the cached download is copied
                        // into it.
                        divDir.createNewFile();
                        MiscUtils.copyFile(resource, divDir);
                        ToastUtils.showShort("保存成功到相册");
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (IOException e) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // The dialog is closed before the failure is reported so it is not left on screen.
                        e.printStackTrace();
                        ToastUtils.showShort("保存失败");
                    }
                } else if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Returning false lets Glide finish its normal completion handling after the copy.
                return false;
            }
        }).preload();
    }

    /**
     * Opens the URL on an io thread and hands the response stream to ImageSaver.saveToAlbum, with
     * the URL as the name argument. A non-null Uri emits "success" and null emits "error"; onNext
     * on the main thread turns that into a toast, and onComplete or onError closes the dialog.
     */
    private void saveCodeImageByStream(String url) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                URL url1 = new URL(url);
                URLConnection urlConnection = url1.openConnection();
                // Only HTTP(S) connections are read; the GET stream is passed straight to the
                // saver without buffering here.
                if (urlConnection instanceof HttpURLConnection) {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                    httpURLConnection.setRequestMethod("GET");
                    Uri uri = ImageSaver.saveToAlbum(httpURLConnection.getInputStream(), MeetingDetailActivity.this, url, null);
                    if (uri != null) {
                        // These marker strings are what onNext compares against, so both sides
                        // must change together.
                        emitter.onNext("success");
                    } else {
                        emitter.onNext("error");
                    }
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        if ("success".equals(s)) {
                            ToastUtils.showShort("保存成功到相册");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A thrown exception only logs and closes the dialog; the user sees no
                        // failure toast on this path.
                        e.printStackTrace();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injection runs here so that contactsInfoService is set before the detail arrives.
        ARouter.getInstance().inject(this);
        return R.layout.meeting_activity_meeting_detail;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent instead of starting anything.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the module's component with this activity as the view module and injects this
        // activity, which supplies the mPresenter used from initData on.
        MeetingDetailComponent.Builder builder = MeetingComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Subscriber(tag = "meeting/page", mode = ThreadMode.MAIN)
    void meetingPageEvent(ValueHolder holder) {
        // Other codes are ignored; the handler runs on the main thread, and refreshCancel posts
        // 60004 on this same tag.
        switch (holder.code) {
            // 需要关闭当前会议详情界面的操作
            case 60001:
            case 60004:
                killMyself();
                break;
        }
    }

    @Override
    public void refreshCode(String s) {
        // An empty code leaves the code layout as refreshMeetingInfo set it.
        if (TextUtils.isEmpty(s)) return;
        codeLayout.setVisibility(View.VISIBLE);
        // The fixed URL is both stored for the download button and used to load the image into
        // codeImage.
        codeContent = ZwtUtils.fixUrl(s);
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(MeetingDetailActivity.this).imageLoader();
        ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
        builder.setCacheStrategy(1);
        builder.setUrl(ZwtUtils.fixUrl(s));
        builder.setImageView(codeImage);
        imageLoader.loadImage(MeetingDetailActivity.this, builder.build());
    }

    @Override
    public void refreshCancel(boolean isSuccess) {
        // Only a successful cancel with a live presenter notifies other "meeting/page" subscribers
        // and closes this screen.
        if (isSuccess && mPresenter != null) {
            ValueHolder holder = new ValueHolder(60004);
            EventBus.getDefault().post(holder, "meeting/page");
            killMyself();
        }
    }

    /**
     * The parameter shadows the govId field; the caller passes the meeting's own govId as a
     * string, not the intent's govId.
     */
    private boolean isParticipantInfoShown(String govId) {
        // sgjFlagCode 不为空，或 govId 为 107901
        return !TextUtils.isEmpty(sgjFlagCode) || "107901".equals(govId);
    }

    @Override
    public void refreshMeetingInfo(MeetingDetailInfo detailInfo) {
        meetingInfo = detailInfo.getInfo();
        final String statu = meetingInfo.getStatus();

        // With no contacts service, userId stays null, so the equals check fails and the user is
        // handled as not the creator.
        String userId = null;
        if (contactsInfoService != null) {
            userId = contactsInfoService.getUserIdByContactPhoneAndGovId(govId, AppPrefs.getUserPhone());
        }

        // Non-creators lose the toolbar's right view and the cancel entry; creators see cancel
        // unless the status is "7".
        if (!meetingInfo.getCreateUser().equals(userId)) {
            publicToolbar.getRightView().setVisibility(View.INVISIBLE);
            cancelLayout.setVisibility(View.GONE);
        } else {
            if (!"7".equals(statu)) {
                cancelLayout.setVisibility(View.VISIBLE);
            } else {
                cancelLayout.setVisibility(View.GONE);
            }
        }

        String title = meetingInfo.getName();
        tvName.setText(title);
        // The importance label shows only when the meeting is not marked "0" and its govId is not
        // 107901.
        if(meetingInfo.getIsImportant().equals("0")){
            tvLevel.setVisibility(View.GONE);
        }else{
            if("107901".equals(String.valueOf(meetingInfo.getGovId()))){
                tvLevel.setVisibility(View.GONE);
            } else {
                tvLevel.setVisibility(View.VISIBLE);
            }
        }

        String deviceName = meetingInfo.getDeviceName();
        // A missing device name is shown as the placeholder "无".
        if (TextUtils.isEmpty(deviceName)) deviceName = "无";
        StringBuilder builder = new StringBuilder();
        String useNetVpn = meetingInfo.getUseNetVpn();
        // useNetVpn holds JSON, and only its "Text" value is shown, as the last line of the info
        // text.
        JsonMap useNetVpnJson = new JsonMap(useNetVpn);
        // The intent govId picks the layout: "6650" gets only times and place, while any other
        // value also gets sign-in times and device (unless the meeting's govId is 107901), a
        // person limit and the participant block.
        if (!"6650".equals(govId)) {
            builder.append("会议开始时间 : ").append(meetingInfo.getDate()).append(" ").append(meetingInfo.getBeginTime()).append("\n");
            builder.append("会议结束时间 : ").append(meetingInfo.getDate()).append(" ").append(meetingInfo.getEndTime());
            if (!"107901".equals(String.valueOf(meetingInfo.getGovId()))) {
                builder.append("\n\n").append("签到开始时间 : ").append(meetingInfo.getSignInBeginTime()).append("\n");
                builder.append("签到结束时间 : ").append(meetingInfo.getSignInEndTime());
            }
            builder.append("\n\n").append("开会地点 : ").append(meetingInfo.getRoomName()).append("\n");
            builder.append("地址 : ").append(meetingInfo.getRoomAddress());
            if (!"107901".equals(String.valueOf(meetingInfo.getGovId())))
                builder.append("\n").append("签到设备 : ").append(deviceName);
            // For example, a limit of 30 on a 107901 meeting adds a line ending in "30人"; a limit
            // of 0 adds nothing.
            if ("107901".equals(String.valueOf(meetingInfo.getGovId())) && meetingInfo.getLimitParticipantsPersonCount() > 0)
                builder.append("\n").append("参会单位人员数量限制 : ").append(meetingInfo.getLimitParticipantsPersonCount() + "人");

            if (isParticipantInfoShown(String.valueOf(meetingInfo.getGovId()))) {
                builder.append("\n\n").append("是否属于视频会议：").append(meetingInfo.isVideoFlag() ? "是" : "否").append("\n")
                        .append("参会人数：").append(meetingInfo.getParticipatingCount()).append("\n")
                        .append("重要参会领导：").append(meetingInfo.getParticipatingLeaders());
            }
        } else {
            builder.append("会议开始时间 : ").append(meetingInfo.getDate()).append(" ").append(meetingInfo.getBeginTime()).append("\n");
            builder.append("会议结束时间 : ").append(meetingInfo.getDate()).append(" ").append(meetingInfo.getEndTime());
            builder.append("\n\n").append("开会地点 : ").append(meetingInfo.getRoomName()).append("\n");
            builder.append("地址 : ").append(meetingInfo.getRoomAddress());
        }

        // Both layouts end with the video/PPT line and the dedicated-line text.
        builder.append("\n\n").append("播放视频、PPT : ").append(meetingInfo.getUploadFileAppointment()).append("\n");
        builder.append("专用线路 : ").append(useNetVpnJson.getString("Text"));
        tvInfo.setText(builder);
        tvApplyPeople.setText("申请人 : " + meetingInfo.getCreateUserName());
        // The description block is only ever made visible here; an empty description leaves it at
        // its layout visibility.
        if (!meetingInfo.getDescription().isEmpty()) {
            meetingDescribe.setVisibility(View.VISIBLE);
            tvMeetingDescribe.setText(meetingInfo.getDescription());
        }

        // Each refresh replaces the edit listener, which hands the whole detail and its room info
        // to the apply screen for editing.
        editButton.setOnClickListener((v)->{
            Intent intent = new Intent(MeetingDetailActivity.this, MeetingApplyActivity.class);
            intent.putExtra("curBookId",govId);
            intent.putExtra("sgjFlagCode",sgjFlagCode);
            intent.putExtra("meetingDetail", detailInfo);
            intent.putExtra("roomInfo", detailInfo.getRoomInfo());
            startActivity(intent);
        });

        // Every branch sets a Boolean tag on vState: true only for statuses 4, 5 and 6, which the
        // role check below reads.
        if (statu.equals("1")) {
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_daishenhe);
            vState.setTag(false);
            commonButton.setVisibility(View.VISIBLE);
            commonButton.setText("加速审核");
            // The speed-up button opens the rules screen for this meeting's id from the loaded
            // detail.
            commonButton.setOnClickListener((v)->{
               Intent intent = new Intent(MeetingDetailActivity.this, MeetingRulerActivity.class);
                intent.putExtra("sgjFlagCode",sgjFlagCode);
                intent.putExtra("meetingId",meetingInfo.getId());
                startActivity(intent);

            });
        } else if (statu.equals("2")) {
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_yichehui);
            vState.setTag(false);
            commonButton.setVisibility(View.GONE);
        } else if (statu.equals("3")) {
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_weitongguo);
            vState.setTag(false);
            commonButton.setVisibility(View.GONE);
            meeting_reject.setVisibility(View.VISIBLE);
            tv_meeting_reject.setText("审核人员 : " + meetingInfo.getReviewUserName() + "\n" + "审核时间 : " + meetingInfo.getReviewTime() + "\n" + "审核描述 : " + meetingInfo.getReviewDescription());
        } else if (statu.equals("4")) {
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_yitongguo);
            vState.setTag(true);
            commonButton.setVisibility(View.VISIBLE);
            commonButton.setText("发送通知");
            // The lambda captures this local copy, so the button sends the notice for the detail
            // it was built with.
            final MeetingDetailInfo.InfoBean finalMetingDetail = meetingInfo;
            commonButton.setOnClickListener((v)-> sendNotice(finalMetingDetail));
        } else if (statu.equals("5")) {
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_yitongzhi);
            vState.setTag(true);
            commonButton.setVisibility(View.VISIBLE);
            commonButton.setText("再次通知");
            final MeetingDetailInfo.InfoBean finalMeetingInfo = meetingInfo;
            commonButton.setOnClickListener((v)-> sendNotice(finalMeetingInfo));
        } else if (statu.equals("6")) {
            commonButton.setVisibility(View.GONE);
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_jinxingzhong);
            vState.setTag(true);
        } else if (statu.equals("7")) {
            commonButton.setVisibility(View.GONE);
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_yijieshu);
            vState.setTag(false);
        } else if( statu.equals("8")) {
            commonButton.setVisibility(View.GONE);
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_yishixiao);
            vState.setTag(false);
        } else {
            commonButton.setVisibility(View.GONE);
            vState.setBackgroundResource(R.drawable.meeting_img_meeting_state_yijieshu);
            vState.setTag(false);
        }

        // The code layout is kept only for 107901 meetings in statuses 4, 5 or 6; refreshCode also
        // makes it visible when it receives a code, so whichever of the two runs last decides.
        if ("107901".equals(String.valueOf(meetingInfo.getGovId()))) {
            if ("4".equals(statu) || "5".equals(statu) || "6".equals(statu)) {
                codeLayout.setVisibility(View.VISIBLE);
            } else {
                codeLayout.setVisibility(View.GONE);
            }
        } else {
            codeLayout.setVisibility(View.GONE);
        }

        //状态 1创建 2作废 3审核不通过 4审核通过, 5已通知 6进行中 7已结束 8已失效

        MeetingDetailInfo.RoleBean role = detailInfo.getRole();
        // With neither flag set, the sign and SMS entries keep their current visibility and the
        // click handler shows the no-permission dialog.
        canApply = role.isApply();
        canReview = role.isReview();
        if (canApply || canReview) {
            // The sign entry is hidden for intent govId "6650" and for 107901 meetings, while the
            // SMS entry is shown in both cases.
            if ("6650".equals(govId)) {
                layMeetingSign.setVisibility(View.GONE);
            } else if ("107901".equals(String.valueOf(meetingInfo.getGovId()))) {
                layMeetingSign.setVisibility(View.GONE);
            } else {
                layMeetingSign.setVisibility(View.VISIBLE);
            }
            layMeetingSmsReceive.setVisibility(View.VISIBLE);
            // A false tag together with status 1, 2, 3 or 8 hides both entries; status 7 also has
            // a false tag but keeps both visible.
            if (!(Boolean) vState.getTag()) {
                if (statu.equals("1") || statu.equals("2") || statu.equals("3") || statu.equals("8")) {
                    layMeetingSign.setVisibility(View.GONE);
                    layMeetingSmsReceive.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Both entries repeat the permission check because they stay clickable whatever their role
     * state; the SMS entry also needs a loaded detail for its message text.
     */
    @OnClick({R2.id.layMeetingSign, R2.id.layMeetingSmsReceive})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layMeetingSign) {
            if (!canApply && !canReview) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("提示");
                builder.content("你无权限操作该功能，请联系管理员");
                builder.positiveText("知道了");
                builder.show();
                return;
            }
            // The sign list is opened with the intent's meetingId and flag code.
            Intent intent = new Intent(this, MeetingSignListActivity.class);
            intent.putExtra("sgjFlagCode", sgjFlagCode);
            intent.putExtra("meetingId", meetingId);
            startActivity(intent);
        } else if (view.getId() == R.id.layMeetingSmsReceive) {
            if (!canApply && !canReview) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("提示");
                builder.content("你无权限操作该功能，请联系管理员");
                builder.positiveText("知道了");
                builder.show();
                return;
            }
            if (meetingInfo == null) {
                return;
            }
            // Passes the loaded meeting's message text together with the intent's meetingId and
            // flag code.
            mPresenter.openSmsDetail(meetingId, "0", 1, meetingInfo.getSendMsgContent(), sgjFlagCode);
        }
    }

    public void startChatRoomVideo(ArrayList<String> memberArr) {

    }

    /**
     * Walks the presenter's participant list once, building a comma-joined id string and a
     * matching name list; for example, ids 3 and 5 give "3,5" with no trailing comma, and an empty
     * list gives "". It routes to the notice screen with the book id from AppPrefs rather than
     * this screen's govId.
     */
    private void sendNotice(MeetingDetailInfo.InfoBean detailInfoBean) {
        ArrayList<String> list = new ArrayList<>();
        String ids = "";
        for (int i = 0; i < mPresenter.getParticipants2().size(); i++) {
            ids = ids + mPresenter.getParticipants2().get(i).getId();
            if (i != mPresenter.getParticipants2().size() - 1) {
                ids = ids + ",";
            }
            list.add(mPresenter.getParticipants2().get(i).getName());
        }
        ARouter.getInstance().build("/notice/SendSmsInternetActivity")
                .withString("selectBookType", "platformsms")
                .withString("curBookId", AppPrefs.getCurBookId())
                .withString("selectUserIds", ids)
                .withStringArrayList("selectUserNameList", list)
                .withString("msgContent", detailInfoBean.getSendMsgContent())
                .withString("meetingId", detailInfoBean.getId())
                .withBoolean("isAlreadyInterceptor", true)//用来跳过短信发送拦截器
                .navigation(MeetingDetailActivity.this);
    }
}
