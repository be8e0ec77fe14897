/*
 * Shows the detail of one scheduled SMS record, either as a pending send with its recipient grid
 * or as a delivery report split into status tabs. initData builds an SmsNetInfo from one of three
 * sources: the serialized "recordInfo" extra, deep-link URI query parameters, or meeting extras.
 * It hands the record to the presenter, which holds it, and showDetail then reads it back from the
 * presenter to render. Each tab fragment reports its counts back through refreshTabView, which
 * closes the loading dialog and rewrites the tab titles. initData must set up the presenter before
 * showDetail runs, because showDetail reads the record and the status options from it.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeListView;
import com.talrivex.modulenotice.di.DaggerSmsNetSendDetailComponent;
import com.talrivex.modulenotice.mvp.presenter.SmsNetSendDetailPresenter;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;
import com.talrivex.modulenotice.mvp.ui.fragment.SmsNetDetailSubFragment;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 预约短信的发送回执信息页面
 */
@Route(path = "/notice/SmsNetSendDetailActivity")
public class SmsNetSendDetailActivity extends BaseActivity<SmsNetSendDetailPresenter> implements NoticeListView {
    /**
     * The view fields below are assigned by SmsNetSendDetailActivity_ViewBinding and cleared again
     * in its unbind.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvSendTime)
    TextView tvSendTime;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.tvReceiveCount)
    TextView tvReceiveCount;
    @BindView(R2.id.rcvMembers)
    RecyclerView rcvMembers;
    @BindView(R2.id.layReceiveMember)
    LinearLayout layReceiveMember;
    @BindView(R2.id.stlTab)
    CustomSlidingTabLayout stlTab;
    @BindView(R2.id.vpPage)
    ViewPager vpPage;
    @BindView(R2.id.layReceiveStaute)
    LinearLayout layReceiveStaute;

    /**
     * Created in initData; showLoading and hideLoading assume it already exists.
     */
    LoadingDialog loadingDialog;

    String meetingId;//会议短信来源时获取
    String meetingContent;//会议短信来源时获取

    /**
     * Filled only on the tab branch of showDetail; refreshTabView writes indexes 0 to 2, so it
     * relies on at least three status options.
     */
    String[] tabTitles;

    /**
     * Used as the adapter of the recipient grid; its item count gives the recipient total shown on
     * the pending branch.
     */
    ReceiveContactAdapter contactAdapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_sms_net_send_detail;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A record passed as the "recordInfo" extra wins: the URI and meeting branches below build
        // a record only while this is still null.
        SmsNetInfo smsNetInfo = (SmsNetInfo) getIntent().getSerializableExtra("recordInfo");
        Uri uri = getIntent().getData();
        if (null != uri) {
            String uriStr = uri.toString();
            String smsId = uri.getQueryParameter("smsId");
            // Query parameter names are case-sensitive, so the count must arrive as "SumNum" while
            // the other parameters are camel case.
            String sumNum = uri.getQueryParameter("SumNum");
            String agreedSendTime = uri.getQueryParameter("agreedSendTime");
            String content = uri.getQueryParameter("content");
            String areaKey = uri.getQueryParameter("areaKey");
            List<Map<String, Object>> servers = ZwtUtils.getCachedRecords();//找到域名，设置全局
            for (Map<String, Object> map : servers) {
                if (map.get("AreaKey").equals(areaKey)) {
                    String domian = map.get("Protocol") + "://" + map.get("Host");
                    AppPrefs.setServiceUrlAndPort(domian);
                    RetrofitUrlManager.getInstance().setGlobalDomain(domian);
                    break;
                }
            }
            // When smsId is present and SumNum is missing or not a decimal integer, the recipient
            // count is 0.
            if (!TextUtils.isEmpty(smsId) && smsNetInfo == null) {
                smsNetInfo = new SmsNetInfo();
                smsNetInfo.setId(smsId);
                try {
                    smsNetInfo.setSumNum(Integer.valueOf(sumNum));
                } catch (NumberFormatException e) {
                    smsNetInfo.setSumNum(0);
                }
                smsNetInfo.setAgreedSendTime(agreedSendTime);
                smsNetInfo.setContent(content);
                // Status 0 is not 5001, so a record built from a link always takes the tab branch
                // of showDetail.
                smsNetInfo.setStatus(0);
                smsNetInfo.setUserList(new ArrayList<>());
            }
        }

        meetingId = getIntent().getStringExtra("meetingId");
        meetingContent = getIntent().getStringExtra("meetingContent");
        // Meeting fallback: with sumNum 0 the title becomes the generic detail title, and the
        // empty send time hides tvSendTime.
        if (!TextUtils.isEmpty(meetingId) && smsNetInfo == null) {
            smsNetInfo = new SmsNetInfo();
            smsNetInfo.setId(meetingId);
            smsNetInfo.setSumNum(0);
            smsNetInfo.setAgreedSendTime("");
            smsNetInfo.setContent(meetingContent);
            smsNetInfo.setStatus(0);
            smsNetInfo.setUserList(new ArrayList<>());
        }

        // Not cancelable and with no dimming, so the user cannot dismiss it; only hideLoading
        // closes it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0f);

        // Recipients are laid out five per row.
        ArmsUtils.configRecyclerView(rcvMembers, new GridLayoutManager(this, 5));
        rcvMembers.setAdapter(contactAdapter);//配置接收人的适配器
        // If no source yields a record, the presenter is never given one and the screen shows only
        // the bare layout.
        if (null != smsNetInfo) {
            mPresenter.setSmsNetInfo(smsNetInfo);
            mPresenter.replaceContacts(smsNetInfo.getUserList());
            mPresenter.initStatusOptions();
            showDetail();
        }
    }

    /**
     * Returns early if the presenter holds no record.
     */
    private void showDetail() {
        if (null == mPresenter.getSmsNetInfo())
            return;
        SmsNetInfo smsNetInfo = mPresenter.getSmsNetInfo();
        // For example, status 5001 with sumNum 3 gives "等待发送(3人)". Any other status gives
        // "共计发送(3人)" when sumNum is 3, and "短信详情" when it is 0.
        if (smsNetInfo.getStatus() == 5001) {
            publicToolbar.setTitle("等待发送(" + smsNetInfo.getSumNum() + "人)");
        } else {
            if (smsNetInfo.getSumNum() > 0) {
                publicToolbar.setTitle("共计发送(" + smsNetInfo.getSumNum() + "人)");
            } else {
                publicToolbar.setTitle("短信详情");
            }

        }

        tvContent.setText(smsNetInfo.getContent());
        if (smsNetInfo.getStatus() == 5001) {
            publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
            publicToolbar.setRightTitle("撤销发送");
            // The withdraw action opens a confirmation dialog; its positive button is handled by
            // SmsNetSendDetailDialogCallback, which gets this activity and the record.
            publicToolbar.getRightView().setOnClickListener(v -> {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("撤销发送短信提示");
                builder.content("撤销将彻底删除本条预约短信，请谨慎操作！");
                builder.positiveText("确定撤销");
                builder.onPositive(new SmsNetSendDetailDialogCallback(SmsNetSendDetailActivity.this, smsNetInfo));
                builder.negativeText("不处理");
                builder.show();
            });

            // This branch reads the appointment send time, while the other branch reads the agreed
            // send time. Both convert the pattern "yyyy/MM/dd HH:mm:ss" into the Chinese
            // year-month-day pattern.
            String agreedSendTime = smsNetInfo.getAppointmentSendTime();
            if (!TextUtils.isEmpty(agreedSendTime)) {
                agreedSendTime = TimeUtils.date2String(TimeUtils.string2Date(agreedSendTime, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())), new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()));
            }
            tvSendTime.setText("发送时间：" + agreedSendTime);
            tvSendTime.setText("短信将于" + (TextUtils.isEmpty(agreedSendTime) ? "" : agreedSendTime) + "自动发出");

            // Pending records show the recipient grid and hide the status tabs; the other branch
            // does the reverse.
            layReceiveMember.setVisibility(View.VISIBLE);
            layReceiveStaute.setVisibility(View.GONE);
            // The count comes from the adapter's current items, not from sumNum.
            tvReceiveCount.setText("接收人名单" + "(" + contactAdapter.getData().size() + ")");
            contactAdapter.notifyDataSetChanged();


        } else {
            String agreedSendTime = smsNetInfo.getAgreedSendTime();
            if (!TextUtils.isEmpty(agreedSendTime)) {
                agreedSendTime = TimeUtils.date2String(TimeUtils.string2Date(agreedSendTime, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())), new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()));
                tvSendTime.setText("发送时间：" + agreedSendTime);
                tvSendTime.setBackgroundColor(getResources().getColor(R.color.public_color_transparent));
                tvSendTime.setTextColor(getResources().getColor(R.color.public_color_959292));
                tvSendTime.setVisibility(View.VISIBLE);
            } else {
                tvSendTime.setVisibility(View.GONE);
            }


            layReceiveMember.setVisibility(View.GONE);
            layReceiveStaute.setVisibility(View.VISIBLE);

            // Builds one tab title and one SmsNetDetailSubFragment for each status option. Each
            // fragment gets the record id and its position, plus status 1 when a meeting id is
            // present.
            List<String> names = new ArrayList<>();
            final ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> options = mPresenter.getStatusOptions();
            if (null != options && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {//循环加载TAB
                    names.add(options.get(i));
                    Fragment fragment = new SmsNetDetailSubFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("recordId", smsNetInfo.getId());
                    bundle.putInt("position", i);
                    if (!TextUtils.isEmpty(meetingId))
                        bundle.putInt("status", 1);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                tabTitles = new String[names.size()];
                names.toArray(tabTitles);
                stlTab.setViewPager(vpPage, tabTitles, this, fragments);
                stlTab.setCurrentTab(0);//当前选中哪个tab
                stlTab.onPageSelected(0);//给tab选中做个回调
                // Registered after the first tab has already been selected, so selecting tab 0
                // does not go through this listener.
                vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Every later page change shows the loading dialog and sends message 1 to
                        // that page's fragment. Each fragment must be castable to BaseFragment, or this
                        // throws ClassCastException.
                        SmsNetSendDetailActivity.this.showLoading();
                        Message message = new Message();
                        message.what = 1;
                        ((BaseFragment) fragments.get(position)).setData(message);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /** The presenter, for the withdraw dialog's callback. */
    SmsNetSendDetailPresenter presenter() {
        return mPresenter;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter.
        DaggerSmsNetSendDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void onBackPressed() {
        // Lets the presenter relaunch the app first if this is the last activity, then runs the
        // normal back handling.
        mPresenter.relaunchIfLastActivity();
        super.onBackPressed();
    }

    /**
     * Always closes the loading dialog. Titles change only when the reply comes from the currently
     * selected tab, so a late reply from another page is ignored. For example, 4 successes and 1
     * reply give a first title of "发送成功(4人)" over "已回复(1人)".
     */
    public void refreshTabView(int position, int successCount, int replyCount, int sendingCount, int errorCount) {
        hideLoading();
        if (null != stlTab && null != tabTitles && position == stlTab.getCurrentTab()) {
            tabTitles[0] = "发送成功(" + successCount + "人)\n已回复(" + replyCount + "人)";
            tabTitles[1] = "发送中(" + sendingCount + "人)";
            tabTitles[2] = "发送失败(" + errorCount + "人)";
            stlTab.notifyDataSetChanged();
        }
    }
}
