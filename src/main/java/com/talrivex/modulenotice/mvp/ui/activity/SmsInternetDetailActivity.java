/*
 * Shows one SMS record: its sign as the title, its send time, its content with tappable web links
 * and any existing reply, and lets the user send a reply. initData takes the record from the
 * "smsInfo" extra. Otherwise it reads a recordId from a deep-link Uri, first pointing the global
 * Retrofit base URL at the matching cached area, or from the "recordId" extra, and then loads the
 * record through NoticeApi. showDetail fills the views from the shared smsNetInfo field and, for
 * an unread record, calls markAsRead. Every request shows the shared loadingDialog while it runs,
 * and a successful read or reply posts a ValueHolder on the EventBus tag "notice/page".
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * ARouter opens this screen by path, and the caller passes either a serialized SmsNetInfo, a Uri
 * with query parameters or a recordId string; initData checks them in that order.
 */
@Route(path = "/notice/SmsInternetDetailActivity")
public class SmsInternetDetailActivity extends BaseActivity {

    @BindView(R2.id.layReply)
    LinearLayout layReply;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.tvReplyContent)
    TextView tvReplyContent;
    @BindView(R2.id.tvReplyTime)
    TextView tvReplyTime;
    @BindView(R2.id.flLayReply)
    FrameLayout flLayReply;
    @BindView(R2.id.etReply)
    EditText etReply;
    @BindView(R2.id.btnReply)
    Button btnReply;
    /**
     * Looked up by hand in initData rather than bound, then shown or hidden in showDetail
     * according to isShowReply.
     */
    private LinearLayout replyLayout;
    /**
     * Null until it comes from the intent or from a successful loadSmsDetail. showDetail and
     * sendReply read it without checking, so only onViewClicked guards against null.
     */
    SmsNetInfo smsNetInfo;
    /**
     * Shared by all three requests and created in initData, so it must exist before any request is
     * subscribed.
     */
    LoadingDialog loadingDialog;

    /**
     * Left empty: this screen does no Dagger injection and fetches its services from the app
     * component on each call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.notice_activity_sms_internet_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard opens, so the
        // reply box stays in view.
        ImmersionBar.with(this)
                .keyboardEnable(true);
        replyLayout = findViewById(R.id.llReply);
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the user cannot dismiss it mid-request; only the doFinally blocks
        // close it.
        loadingDialog.setCancelable(false);
        Window window = loadingDialog.getWindow();
        //设置窗口背景色透明度原理：设置透明度为1完全不透明，0为全透明。
        window.setDimAmount(0.1f);
        // A full record passed in the intent is shown at once with no network call.
        smsNetInfo = (SmsNetInfo) getIntent().getSerializableExtra("smsInfo");
        if (smsNetInfo == null) {
            Uri uri = getIntent().getData();
            String jumpContent = null;
            if (uri != null) {
                jumpContent = uri.toString();
                String recordId = uri.getQueryParameter("recordId");
                String areaId = uri.getQueryParameter("areaKey");
                List<Map<String, Object>> AreaListJson = ZwtUtils.getCachedRecords();
                for (Map areaMap : AreaListJson) {
                    if (((String) areaMap.get("AreaKey")).equals(areaId)) {
                        String Protocol = (String) areaMap.get("Protocol");
                        String Host = (String) areaMap.get("Host");
                        String newBaseUrl = Protocol + "://" + Host;
                        AppPrefs.setServiceUrlAndPort(newBaseUrl);
                        RetrofitUrlManager.getInstance().setGlobalDomain(newBaseUrl);
                        break;
                    }
                }
                // A Uri without a recordId loads nothing, so the views keep their layout defaults.
                if (!TextUtils.isEmpty(recordId)) {
                    loadSmsDetail(recordId);
                }
            } else {
                String recordId = getIntent().getStringExtra("recordId");
                loadSmsDetail(recordId);
            }
        } else {
            showDetail();
        }
    }

    /**
     * doOnSubscribe sits below subscribeOn, so the dialog is shown on the thread that calls
     * subscribe, here the main thread. The request itself runs on io, and results and doFinally
     * come back on the main thread. Errors go to the app's rxErrorHandler.
     */
    private void loadSmsDetail(String recordId){
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(NoticeApi.class).getUserMessageInfo(recordId, AppPrefs.getUserId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> loadingDialog.show())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SmsNetInfo>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<SmsNetInfo> smsNetInfoBaseResponse) {
                        // A response that is not a success is dropped silently, leaving smsNetInfo
                        // unchanged and the screen unfilled.
                        if (smsNetInfoBaseResponse.isSuccess()) {
                            smsNetInfo = smsNetInfoBaseResponse.getResult();
                            showDetail();
                        }
                    }
                });
    }

    /**
     * Posts to "notice/page" on success so listeners on that tag can react, but the local
     * smsNetInfo keeps its read flag, so showDetail is not called again.
     */
    private void markAsRead(String recordId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(NoticeApi.class).getMessageIsRead(recordId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> loadingDialog.show())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse smsNetInfoBaseResponse) {
                        if (smsNetInfoBaseResponse.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20007), "notice/page");
                        }
                    }
                });
    }


    /**
     * The request body is built from smsNetInfo's id as msgId and the trimmed current text of
     * etReply as content, so smsNetInfo must be non-null here.
     */
    private void sendReply(String noticeId) {
        Map map = new HashMap();
        map.put("msgId", smsNetInfo.getId());
        map.put("content", etReply.getText().toString().trim());
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(NoticeApi.class).postReplyMessage(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> loadingDialog.show())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server message is shown whatever the outcome. Only on success is the
                        // "notice/page" event posted and the screen left through onBackPressed, so
                        // the relaunch check still runs.
                        ToastUtils.showShort(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20004), "notice/page");
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Needs smsNetInfo non-null and the views bound, so it is called only after the record is in
     * hand.
     */
    private void showDetail() {
        publicToolbar.setTitle(smsNetInfo.getSign());
        if (smsNetInfo.isShowReply()) {
            replyLayout.setVisibility(View.VISIBLE);
        } else {
            replyLayout.setVisibility(View.GONE);
        }
        if (smsNetInfo.getSendTime() != null) {
            // Drops the last three characters of the send time, e.g. "10:15:30" becomes "10:15",
            // which assumes the value is at least three characters long.
            time.setText("发送时间：" + smsNetInfo.getSendTime().substring(0, smsNetInfo.getSendTime().length() - 3));
        } else {
            time.setText("");
        }

        Pattern urlPattern = Pattern.compile("(http|https)://[\\w.-]+(/[\\w./?%&=-]*)?");
        SpannableString spannableString = new SpannableString(smsNetInfo.getContent());

        Matcher matcher = urlPattern.matcher(smsNetInfo.getContent());
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String url = matcher.group();
            URLSpan urlSpan = new URLSpan(url);
            // Each match gets its own URLSpan over exactly its characters, and the span's URL is
            // the matched text itself.
            spannableString.setSpan(urlSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        content.setText(spannableString);
        // Without LinkMovementMethod the URLSpans are drawn but do not react to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance()); // 处理链接点击事件
        // The reply blocks are made visible only when reply text exists; otherwise they keep
        // whatever visibility the layout gives them.
        if (!TextUtils.isEmpty(smsNetInfo.getReplyContent())) { //已经有回复
            layReply.setVisibility(View.VISIBLE);
            flLayReply.setVisibility(View.VISIBLE);
            tvReplyContent.setText(smsNetInfo.getReplyContent());
            tvReplyTime.setText("回复时间：" + smsNetInfo.getReplyTime());
        }

        // Enables btnReply only when the trimmed text is non-empty, so "   " keeps it disabled.
        // The listener fires only on edits, so the button's first state comes from the layout.
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    btnReply.setEnabled(false);
                } else {
                    btnReply.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only an isRead value of 0 triggers markAsRead; any other value is treated as already
        // read.
        if (smsNetInfo.getIsRead() == 0) {
            markAsRead(smsNetInfo.getId());
        }
    }

    /**
     * When AppManager lists at most one activity, this screen is alone in the stack, for example
     * after a deep link, so the app's launch activity is started before this one closes.
     */
    public void mainPageIsLaunched() {
        // 当前页面是栈中最后一个 Activity 时
        if (AppManager.getAppManager().getActivityList().size() <= 1) {
            com.blankj.utilcode.util.AppUtils.launchApp(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed finishes the activity, while the list still counts this
        // screen.
        mainPageIsLaunched();
        super.onBackPressed();
    }

    @OnClick(R2.id.btnReply)
    public void onViewClicked() {
        // Guards the case where no record has loaded yet, because sendReply reads smsNetInfo's id.
        if (smsNetInfo == null) {
            return;
        }
        sendReply(etReply.getText().toString().trim());
    }
}
