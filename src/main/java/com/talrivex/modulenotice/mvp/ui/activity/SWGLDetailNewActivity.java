/*
 * Shows one document record and decides which action buttons the current user may use, based on
 * govId, pageType, the record's status and its node list. initData reads the intent extras and an
 * optional deep-link URI, builds the dialogs, wires the collect toggle in the toolbar and asks the
 * presenter to load the detail. The presenter answers through showViewByData, which reads
 * getDetailInfo, fills the header and status stamp, sets button visibility and builds the two
 * SwglDetailSubFragment tabs. Clicks go through onViewClicked to SwglTongGuoActivity, the contact
 * picker, the signing page or a completion dialog, and picker or signing results come back in
 * onActivityResult, which submits them through the presenter.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.king.signature.PaintActivity;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.di.DaggerSWGLDetailNewComponent;
import com.talrivex.modulenotice.contract.NoticeCollectView;
import com.talrivex.modulenotice.mvp.presenter.SWGLDetailNewPresenter;
import com.talrivex.modulenotice.mvp.ui.fragment.SwglDetailSubFragment;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Registers this screen under an ARouter path so other modules can open it by path instead of by
 * class.
 */
@Route(path = "/notice/SWGLDetailNewActivity")
public class SWGLDetailNewActivity extends BaseActivity<SWGLDetailNewPresenter> implements NoticeCollectView {

    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    
    @BindView(R.id.tv_senderName)
    TextView tvSenderName;
    @BindView(R.id.tv_senderDepartMent)
    TextView tvSenderDepartMent;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.messageDetail_time)
    TextView messageDetailTime;
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    @BindView(R.id.lay_shenhe_and_zhuban)
    LinearLayout layShenHeAndZhuban;
    @BindView(R.id.lay_shenhe_ren)
    LinearLayout layShenHeRen;
    @BindView(R.id.lay_isOnlyRead)
    LinearLayout layIsOnlyRead;
    @BindView(R.id.lay_zhuban_ren)
    LinearLayout layZhubanRen;

    /**
     * tabTitles is rebuilt from tabTitleRes in showViewByData, and tabIds supplies each tab's
     * "bookId" argument by the same index, so tabTitleRes and tabIds must keep the same length;
     * index 0 gets bookId "1", index 1 gets "2".
     */
    String[] tabTitles;
    String[] tabTitleRes = {"", ""};
    String[] tabIds = {"1", "2"};
    /**
     * Replaced by a new list every time showViewByData runs, so a second detail load does not add
     * fragments to the old ones.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    @BindView(R.id.stl_tab)
    CustomSlidingTabLayout stlTab;

    @BindView(R.id.tvTongGuo)
    TextView tvTongGuo;
    @BindView(R.id.tvBoHui)
    TextView tvBoHui;
    @BindView(R.id.tvBanJie)
    TextView tvBanJie;
    @BindView(R.id.tvTongGuo2)
    TextView tvTongGuo2;
    @BindView(R.id.tvBoHui2)
    TextView tvBoHui2;
    @BindView(R.id.tvBanJie2)
    TextView tvBanJie2;
    @BindView(R.id.tvZhuanFa)
    TextView tvZhuanfa;
    @BindView(R.id.tvZhuanFa2)
    TextView tvZhuanfa2;
    @BindView(R.id.tvZhuanFa3)
    TextView tvZhuanfa3;
    @BindView(R.id.tvZhuanFa4)
    TextView tvZhuanfa4;
    @BindView(R.id.tvBanJie3)
    TextView tvBanJie3;
    @BindView(R.id.tvQianMing)
    TextView tvQianMing;
    @BindView(R.id.tvTongGuo3)
    TextView tvTongGuo3;

    /**
     * The toolbar's right custom view; it stays INVISIBLE until showViewByData finds pageType 1
     * and a non-empty userMobile.
     */
    private LinearLayout collectView;
    /**
     * Read from AppPrefs.getBookmarkUrl at the end of initData and passed as the first argument of
     * every collect request; when it is empty, the collect view stays hidden and
     * checkCollectStatus is not called.
     */
    private String userMobile = "";
    /**
     * Both values are written only by isCollect; cancelling a collection also needs collectId
     * above zero.
     */
    private boolean isCollected;
    private int collectId = 0;


    /**
     * Filled by the forward dialog's input callback, sent with submitFlow, and cleared when the
     * page event with code 20013 arrives.
     */
    private String transmitComment;


    /**
     * Set only in showViewByData, so it is null until the first detail arrives; the collect toggle
     * and some click paths check for that.
     */
    private SwglDetailInfo noticeInfo;
    String originatorGovId,originatorMobile;
    String noticeId;
    int pageType;
    String govId;
    boolean isEnd;
    /**
     * Copied from the record's base info in showViewByData; near the end of that method they
     * override the visibility the role checks chose.
     */
    private boolean canComplete,canDepartComplete,canHandle;

    LoadingDialog loadingDialog;
    MaterialDialog approveDialog;
    MaterialDialog forwardDialog;//转发对话框
    /**
     * Request codes that tell the results apart in onActivityResult; the four values must stay
     * distinct.
     */
    int REQUEST_SELECT_APPROVER = 100;
    int REQUEST_SELECT_FORWARD = 101;
    int REQUEST_SIGN = 102;
    int REQUEST_SELECT_READ = 103;

    /**
     * Endpoints come from the record itself, so each action posts to a URL the server chose. They
     * stay null until showViewByData runs; the dialog callbacks read completeUrl at click time, so
     * they see the value loaded later.
     */
    String completeUrl, departCompleteUrl,createTransmitUrl,updateTransmitUrl,readApprovalUrl;

    /**
     * Entries are cast to Map and compared by their "Mobile" value when approvers come back from
     * the picker.
     */
    List<Object> approverList = new ArrayList<>();

    /**
     * signPath is the local file returned by PaintActivity; signatureUrl holds the signature from
     * the record and keeps its previous value when the record has none.
     */
    String signPath;
    String signatureUrl;
    private String  approverIds,transmitUserIds,readUserIds;

    /**
     * Filled by the ARouter syringe during initView; if no module provides this route it can be
     * null, and findContactUser then returns null.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    /**
     * Caches the first non-null contact lookup; see findContactUser.
     */
    private User currentUser;
    /**
     * Set by every forward button and checked in onActivityResult, so a forward pick only submits
     * after a forward button started it.
     */
    boolean isForwarding = false;
    /**
     * govId and pageType are resolved before initDialogs and resetTextViews because both branch on
     * them; showViewByData calls resetTextViews again once the record, and maybe an originator
     * govId, is known.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);
        // The extra key is spelled "noticId"; callers must use the same spelling or noticeId stays
        // null.
        noticeId = getIntent().getStringExtra("noticId");

        String type = getIntent().getStringExtra("type");
        // Defaults to 1 when the extra is missing; values 1 to 3 pick a title in getPageTitle and
        // pageType 1 gates most of the govId-specific branches.
        pageType = getIntent().getIntExtra("pageType",1);
        govId = getIntent().getStringExtra("govId");
        // Falls back to the current book id from preferences; showViewByData uses the originator's
        // govId only if this is still empty.
        if (TextUtils.isEmpty(govId)){

            govId =  AppPrefs. getCurBookId();
        }


        initDialogs();
        resetTextViews();

        // A deep link can override the intent values and switch the server through its areaKey
        // parameter.
        Uri uri = getIntent().getData();
        if (uri != null){
            String uriString = uri.toString();
            String noticeIdTemp = uri.getQueryParameter("");
            String typeTemp = uri.getQueryParameter("type");
            String pageTypeTemp = uri.getQueryParameter("witchPage");
            String mAreaKey = uri.getQueryParameter("areaKey");

            //传过来的areaKey的区域刷新地址
            for (Map record : ZwtUtils.getCachedRecords()) {
                if (((String) record.get("AreaKey")).equals(mAreaKey)) {
                    String hostPort = record.get("Protocol") + "://" + record.get("Host");
                    AppPrefs.setServiceUrlAndPort(hostPort);
                    RetrofitUrlManager.getInstance().setGlobalDomain(hostPort);
                    break;
                }
            }


            // Empty query values keep the values taken from the intent.
            if (!TextUtils.isEmpty(noticeIdTemp)){
                noticeId = noticeIdTemp;
            }

            if (!TextUtils.isEmpty(pageTypeTemp)){
                // A non-numeric witchPage value makes Integer.valueOf throw NumberFormatException
                // here.
                pageType = Integer.valueOf(pageTypeTemp);
            }

        }

        publicToolbar.setTitle(getPageTitle());
        collectView = (LinearLayout) publicToolbar.getRightCustomView();
        // Hidden until showViewByData decides; the listener also ignores clicks while the view is
        // INVISIBLE.
        collectView.setVisibility(View.INVISIBLE);
        collectView.setOnClickListener(v -> {
            if (v.getVisibility() == View.INVISIBLE) return;
            // Toggle: when already collected, cancel by collectId; this needs a loaded record and
            // a positive id.
            if (isCollected) {
                if (noticeInfo == null || collectId <= 0) return;
                Map<String, Object> json = new HashMap<>();
                Map<String, Object> data = new HashMap<>();
                data.put("", collectId);
                json.put("data", data);

                if (mPresenter != null) {
                    mPresenter.cancelCollect(userMobile, json);
                }
            } else {

                // Adding a collection needs a loaded record and a contact for the current govId;
                // without a contact the click is dropped with no message.
                if (noticeInfo == null) return;
                Map<String, Object> json = new HashMap<>();
                Map<String, Object> data = new HashMap<>();
                Map<String, Object> collectionInfo = new HashMap<>();

                User contactByMobile = findContactUser(govId);
                if (contactByMobile == null) {
                    return;
                }
                collectionInfo.put("type", pageType);
                // The keys go to the server exactly as spelled, including "doucmentId" and
                // "doucmentName".
                collectionInfo.put("doucmentId", noticeId);
                collectionInfo.put("title", noticeInfo.getBaseInfo().getTitle());
                collectionInfo.put("", govId);
                collectionInfo.put("originatorsName", contactByMobile.getName());
                collectionInfo.put("originatorsMobile",  AppPrefs. getUserPhone());
                collectionInfo.put("originatorsDeptId", contactByMobile.getDeptId());
                collectionInfo.put("originatorsDeptName", contactByMobile.getDeptName());
                collectionInfo.put("doucmentName", noticeInfo.getBaseInfo().getTitle());
                data.put("collectionInfo", collectionInfo);
                json.put("data", data);

                if (mPresenter != null) {
                    mPresenter.addCollect(userMobile, json);
                }
            }
        });
        // PenConfig.PAINT_COLOR is a static setting, so this pen colour applies to every later
        // PaintActivity launch in the process, not only the ones from this screen.
        android.king.signature.config.PenConfig.PAINT_COLOR = getResources().getColor(R.color.public_color_CE2A20);
        // Created before loadDetail because showLoading and hideLoading use it; it cannot be
        // dismissed by the user while a request runs.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        // Starts the detail request; the presenter calls showViewByData once the detail is
        // available.
        mPresenter.loadDetail(noticeId, pageType, false);
        userMobile = AppPrefs.getBookmarkUrl();


    }

    /**
     * True only for govId "6927" with pageType 1 or 2; passed as "isShowCommonUse" to the contact
     * picker and to SwglTongGuoActivity.
     */
    private boolean isShowCommonUse(){
        if ("6927".equals(govId) && ( pageType == 1  || pageType == 2) ) {
            return true;
        }else{
            return false;
        }
    }
    /**
     * Builds approveDialog and forwardDialog once per screen. For govId "6927" with pageType 1
     * approveDialog asks for text that may not be empty and sends it as completeRmark; otherwise
     * it is a plain confirm that sends an empty remark. Both paths parse noticeId with
     * Integer.parseInt, which throws NumberFormatException for a non-numeric id.
     */
    private void initDialogs() {
        if ("6927".equals(govId) && pageType == 1) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.input("", null, false, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {
                    // Input that is blank after trimming only shows a toast and sends nothing.
                    String trim = input.toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils.showShort("");
                        return;
                    }
                    Map<String,Object> formMap = new HashMap<>();
                    formMap.put("completeRmark",trim);
                    formMap.put("",Integer.parseInt(noticeId));
                    mPresenter.signDocumentWithParams(formMap, completeUrl);

                }
            });
            builder.positiveText("");
            builder.negativeText("");
            approveDialog = builder.build();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.positiveText("");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    Map<String,Object> formMap = new HashMap<>();
                    formMap.put("completeRmark","");
                    formMap.put("",Integer.parseInt(noticeId));
                    mPresenter.signDocumentWithParams(formMap, completeUrl);
                    // The positive and negative callbacks dismiss the dialog themselves, guarded
                    // so that an already closed dialog is not dismissed twice.
                    if (approveDialog.isShowing()) {
                        approveDialog.dismiss();
                    }

                }
            });
            builder.negativeText("");
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (approveDialog.isShowing()) {
                        approveDialog.dismiss();
                    }
                }
            });
            approveDialog = builder.build();
        }

        // The forward dialog takes an optional comment (empty input allowed) into transmitComment
        // and then opens the contact picker with REQUEST_SELECT_FORWARD; the pick comes back to
        // onActivityResult, which calls submitFlow with that comment.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        builder.input("\u8bf7\u586b\u5199\u8f6c\u53d1\u610f\u89c1", null, true, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                transmitComment = input.toString().trim();

            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("govid", govId)
                        .withBoolean("isShowCommonUse", isShowCommonUse())
                        .navigation(SWGLDetailNewActivity.this, REQUEST_SELECT_FORWARD);
            }
        });
        builder.positiveText("");
        builder.negativeText("");
        forwardDialog = builder.build();
    }

    /**
     * Sets button labels by govId: "6650" and "477" share one branch, "6447" has its own and any
     * other id falls to the last; the BoHui and BanJie labels branch on "6927", BanJie also on
     * pageType 1.
     */
    private void resetTextViews() {
        if (!TextUtils.isEmpty(govId) && (govId.equals("6650") || govId.equals("477"))) {
            tvTongGuo.setText("");
            tvTongGuo2.setText("");
            tvTongGuo3.setText("");
        } else if (govId.equals("6447")) {
            tvTongGuo.setText("");
            tvTongGuo2.setText("");
            tvTongGuo3.setText("");
        } else {
            tvTongGuo.setText("");
            tvTongGuo2.setText("");
            tvTongGuo3.setText("");
        }


        if (!TextUtils.isEmpty(govId) && govId.equals("6927")) {
            tvBoHui.setText("");

            tvBoHui2.setText("");

        } else {
            tvBoHui.setText("");

            tvBoHui2.setText("");
        }

        if (!TextUtils.isEmpty(govId) && govId.equals("6927") && pageType == 1) {
            tvBanJie.setText("");
            tvBanJie2.setText("");
            tvBanJie3.setText("");

        } else {
            tvBanJie.setText("");
            tvBanJie2.setText("");
            tvBanJie3.setText("");

        }
    }

    /**
     * pageType values outside 1 to 3 keep the initial title.
     */
    String getPageTitle() {
        String title = "";
        switch (pageType) {
            case 1:
                title = "";
                break;
            case 2:
                title = "";
                break;
            case 3:
                title = "";
                break;
        }
        return title;
    }

    /**
     * Runs on the main thread for events tagged "notice/page": codes 20011 and 20015 close this
     * screen, 20013 clears the forward comment so the next forward starts without the old text,
     * and any other code is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "notice/page")
    void noticePageEvent(ValueHolder holder) {
        int code = holder.code;
        if (code == 20011) {
            killMyself();
        }else if (code == 20015){
            killMyself();
        }else if (code == 20013){
            transmitComment = "";
        }

    }

    /**
     * Builds the Dagger component with this activity as the module's view and injects mPresenter.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSWGLDetailNewComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /**
     * ARouter.inject runs the generated syringe, which fills contactsInfoService so later contact
     * lookups have the service.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        return R.layout.notice_activity_swgldetail_new;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Preconditions.checkNotNull throws if message is null, before the snackbar is shown.
     */
    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Called by the presenter when the detail is ready. Without a detail it shows a toast and
     * changes nothing; otherwise it stores the record, sets the header, then applies the
     * visibility rules in order, where later blocks override earlier ones, and finally rebuilds
     * the tabs.
     */
    @Override
    public void showViewByData() {
        //auditType 为 2 时只显示阅示按钮

        if (mPresenter.getDetailInfo() == null) {
            ToastUtils.showShort("\u6ca1\u6709\u76f8\u5173\u4fe1\u606f");
            return;
        }
        noticeInfo = mPresenter.getDetailInfo();

        String listName = noticeInfo.getBaseInfo().getName();
        // Concatenating with "" turns the values into strings, so a null mobile becomes the text
        // "null" and matches no phone in the comparisons below.
        originatorGovId = noticeInfo.getBaseInfo().getGovId() + "";
        originatorMobile = noticeInfo.getBaseInfo().getOriginatorsMobile() + "";
        isEnd = noticeInfo.getBaseInfo().isEnd();
        canComplete = noticeInfo.getBaseInfo().isCanComplete();
        canDepartComplete = noticeInfo.getBaseInfo().isCanDepartComplete();
        canHandle = noticeInfo.getBaseInfo().isCanHandle();

        // Only when no govId came from the intent or preferences is the originator's govId used
        // for the govId branches below.
        if (TextUtils.isEmpty(govId)){
            govId = originatorGovId;
        }
        if (pageType == 1 && !TextUtils.isEmpty(userMobile)) {
            collectView.setVisibility(View.VISIBLE);
        } else {
            collectView.setVisibility(View.INVISIBLE);
        }
        // The collect status answer arrives later through isCollect.
        if (mPresenter != null) {
            Map<String, Object> json = new HashMap<>();
            Map<String, Object> data = new HashMap<>();
            data.put("mobile",  AppPrefs. getUserPhone());
            data.put("", govId);
            data.put("", noticeInfo.getBaseInfo().getId());
            data.put("type", pageType);
            json.put("data", data);
            if (!TextUtils.isEmpty(userMobile)) {
                mPresenter.checkCollectStatus(userMobile, json);
            }
        }

        // Labels are set again because govId may have changed at the fallback above.
        resetTextViews();
        String approvalUrl = noticeInfo.getBaseInfo().getApprovalUrl();
        String rejectUrl = noticeInfo.getBaseInfo().getRejectUrl();
        completeUrl = noticeInfo.getBaseInfo().getCompleteUrl();
        departCompleteUrl = noticeInfo.getBaseInfo().getDepartCompleteUrl();
        updateTransmitUrl = noticeInfo.getBaseInfo().getUpdateTransmitUrl();
        createTransmitUrl = noticeInfo.getBaseInfo().getCreateTransmitUrl();
        readApprovalUrl = noticeInfo.getBaseInfo().getReadApprovalUrl();

        // An empty signature from the record keeps whatever signatureUrl already held.
        String sigPath = noticeInfo.getBaseInfo().getSignature();

        if (!TextUtils.isEmpty(sigPath)){
            signatureUrl = sigPath;
        }

        // The default head is set first so it stays when there is no image URL or while loading;
        // the URL passes through ZwtUtils.fixUrl and the image is cropped to a circle.
        iv_head.setImageResource(R.drawable.notice_img_head_default);
        if (!TextUtils.isEmpty(noticeInfo.getBaseInfo().getImgUrl())) {

            com.jess.arms.http.imageloader.ImageLoader load = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(noticeInfo.getBaseInfo().getImgUrl()));
            builder.setImageView(iv_head);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.notice_img_head_default);
            builder.setImageWidth(R.drawable.notice_img_head_default);
            load.loadImage(this, builder.build());
        }
        tvSenderName.setText(noticeInfo.getBaseInfo().getName());
        tvSenderDepartMent.setText(noticeInfo.getBaseInfo().getOriginatorsDeptName());

        // Drops the seconds from a "yyyy-MM-dd HH:mm:ss" time; when parsing fails the raw string
        // is shown unchanged.
        String createTime = noticeInfo.getBaseInfo().getCreateTime();
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
            createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        messageDetailTime.setText(createTime);
        // Status 0, 1 and 4 get the daishen stamp, 3 the bohui stamp, and any other value, 2
        // included, the banjie stamp; govId "6927" picks the _new images, and for the daishen
        // stamp only together with pageType 1.
        if (noticeInfo.getBaseInfo().getStatus() == 0 || noticeInfo.getBaseInfo().getStatus() == 1 || noticeInfo.getBaseInfo().getStatus() == 4) {
            /*****待审*******/
            if (!TextUtils.isEmpty(govId) && govId.equals("6927") && pageType == 1) {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_daishen_new);
            } else {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_daishen);
            }
        } else if (noticeInfo.getBaseInfo().getStatus() == 3) {
            /*****驳回*******/
            if (!TextUtils.isEmpty(govId) && govId.equals("6927")) {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_bohui_new);
            } else {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_bohui);
            }
        } else {
            /*****办结*******/
            if (!TextUtils.isEmpty(govId) && govId.equals("6927")) {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_banjie_new);
            } else {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_banjie);
            }
        }
        // For govId "6927", pageType 1 and auditType 2 only the read-only layout is shown. With
        // status 2 tvQianMing is hidden; otherwise isReadApproval shows tvQianMing, and when it is
        // false the read approval is submitted at once with the stored signatureUrl, without any
        // tap.
        if ("6927".equals(govId) && pageType == 1 && noticeInfo.getBaseInfo().getAuditType() == 2) {
            layIsOnlyRead.setVisibility(View.VISIBLE);
            layShenHeAndZhuban.setVisibility(View.GONE);
            layShenHeRen.setVisibility(View.GONE);
            layZhubanRen.setVisibility(View.GONE);
            if (noticeInfo.getBaseInfo().getStatus() == 2) {
                tvQianMing.setVisibility(View.GONE);
            } else {
                if (noticeInfo.getBaseInfo().isReadApproval()) {
                    tvQianMing.setVisibility(View.VISIBLE);
                } else {
                        tvQianMing.setVisibility(View.GONE);

                        Map<String,Object> formMap = new HashMap<>();
                        formMap.put("",noticeInfo.getBaseInfo().getId());
                        formMap.put("Signature", signatureUrl);
                        mPresenter.submitForm(formMap,"", readApprovalUrl);
                }
            }
        } else {

            // True when the logged-in phone equals the record's originator mobile; the false
            // branch uses the layShenHeRen layout and the true branch the layShenHeAndZhuban or
            // layZhubanRen layouts.
            boolean isApprover = AppPrefs. getUserPhone().equals(originatorMobile);
            SwglDetailInfo.ListBean  curNode = null;
            if (!isApprover) {
                /*****审核人*******/
                layZhubanRen.setVisibility(View.GONE);
                layShenHeRen.setVisibility(View.VISIBLE);
                if (noticeInfo.getBaseInfo().getStatus() == 2) {
                    tvTongGuo.setVisibility(View.GONE);
                    tvBoHui.setVisibility(View.GONE);
                } else {
                    // Any list entry with the user's phone sets appearOperable; the first such
                    // entry with status 0 becomes curNode and ends the scan. For entries [user
                    // status 1, user status 0] appearOperable is true and curNode is the second
                    // entry.
                    boolean appearOperable = false;
                    if (noticeInfo.getList() != null && noticeInfo.getList().size() > 0) {
                        for (int i = 0; i < noticeInfo.getList().size(); i++) {
                            if (String.valueOf(noticeInfo.getList().get(i).getMobile()).equals( AppPrefs. getUserPhone())) {
                                appearOperable = true;
                                if (noticeInfo.getList().get(i).getStatus() == 0) {
                                    curNode = noticeInfo.getList().get(i);
                                    break;
                                }
                            }
                        }
                    }


                    // tvTongGuo and tvBoHui show only when the user has a node with status 0.
                    if (curNode != null) {
                        tvTongGuo.setVisibility(View.VISIBLE);
                        tvBoHui.setVisibility(View.VISIBLE);
                    } else {
                        tvTongGuo.setVisibility(View.GONE);
                        tvBoHui.setVisibility(View.GONE);
                    }


                    // tvBanJie3 shows for "6927" with pageType 1 when the user appears anywhere in
                    // the list, even with no node at status 0.
                    if ("6927".equals(govId) && pageType == 1 && appearOperable) {
                        tvBanJie3.setVisibility(View.VISIBLE);
                    } else {
                        tvBanJie3.setVisibility(View.GONE);
                    }
                }
            } else {
                /*****发起人*******/
                if (noticeInfo.getList() != null && noticeInfo.getList().size() > 0) {
                    for (int i = 0; i < noticeInfo.getList().size(); i++) {
                        if ((noticeInfo.getList().get(i).getStatus() == 0) && String.valueOf(noticeInfo.getList().get(i).getMobile()).equals( AppPrefs. getUserPhone())) {
                            curNode = noticeInfo.getList().get(i);
                            break;
                        }
                    }
                }
                if (curNode != null) {
                    layShenHeAndZhuban.setVisibility(View.VISIBLE);
                    layZhubanRen.setVisibility(View.GONE);
                    layShenHeRen.setVisibility(View.GONE);
                } else {
                    layShenHeAndZhuban.setVisibility(View.GONE);
                    layZhubanRen.setVisibility(View.VISIBLE);
                    layShenHeRen.setVisibility(View.GONE);
                }
                // Status 2 hides the originator's four action buttons; any other status shows them
                // inside whichever layout was chosen.
                if ( noticeInfo.getBaseInfo().getStatus() == 2) {
                    tvBanJie.setVisibility(View.GONE);
                    tvBanJie2.setVisibility(View.GONE);
                    tvTongGuo2.setVisibility(View.GONE);
                    tvBoHui2.setVisibility(View.GONE);
                } else {
                    tvBanJie.setVisibility(View.VISIBLE);
                    tvBanJie2.setVisibility(View.VISIBLE);
                    tvTongGuo2.setVisibility(View.VISIBLE);
                    tvBoHui2.setVisibility(View.VISIBLE);
                }
            }
        }

        // These server flags run after the role rules and can show completion buttons the rules
        // hid; a button still only appears if its parent layout is visible. canDepartComplete
        // counts only for "6927", where it also relabels the buttons.
        if ( (pageType == 1)&&( canComplete )) {
            tvBanJie.setVisibility(View.VISIBLE);
            tvBanJie2.setVisibility(View.VISIBLE);
            tvBanJie3.setVisibility(View.VISIBLE);
        }else if ( (pageType == 1) && govId.equals("6927") && (canDepartComplete) ) {
            tvBanJie.setVisibility(View.VISIBLE);
            tvBanJie2.setVisibility(View.VISIBLE);
            tvBanJie3.setVisibility(View.VISIBLE);
            tvBanJie.setText("");
            tvBanJie2.setText("");
            tvBanJie3.setText("");
        }

        // When canHandle is false for "6927" with pageType 1, all four action layouts are hidden,
        // overriding everything above.
        if ( (!canHandle) && govId.equals("6927") && pageType == 1 ) {
            layShenHeRen.setVisibility(View.GONE);
            layZhubanRen.setVisibility(View.GONE);
            layShenHeAndZhuban.setVisibility(View.GONE);
            layIsOnlyRead.setVisibility(View.GONE);
        }


        if ( (!TextUtils.isEmpty(govId) && govId.equals("6927") && pageType == 1)&&( (tvBanJie.getText().equals("") || tvBanJie2.getText().equals("") || tvBanJie3.getText().equals("") ) )  ) {
            if ( AppPrefs. getUserPhone().equals(originatorMobile)) {
                tvBanJie.setVisibility(View.VISIBLE);
                tvBanJie2.setVisibility(View.VISIBLE);
                tvBanJie3.setVisibility(View.VISIBLE);
            }else{
                tvBanJie.setVisibility(View.GONE);
                tvBanJie2.setVisibility(View.GONE);
                tvBanJie3.setVisibility(View.GONE);
            }
        }


        // When isCheckTransmit is set, the record id is reported to updateTransmitUrl through
        // submitSignature each time the detail is shown.
        if ( mPresenter.getDetailInfo().getBaseInfo().isCheckTransmit() ){
            Map<String, Object> formMap = new HashMap<>();
            formMap.put("",mPresenter.getDetailInfo().getBaseInfo().getId());
            mPresenter.submitSignature(formMap, updateTransmitUrl);
        }


        // For "6447" with pageType 1, a TongGuo button that the role rules left hidden in the
        // visible layout is shown when isoAAuxiliaryCanOperation is true.
        if ("6447".equals(govId) && pageType == 1) {
            if (layShenHeRen.getVisibility() == View.VISIBLE) {
                if (tvTongGuo.getVisibility() != View.VISIBLE) {
                    tvTongGuo.setVisibility(noticeInfo.getBaseInfo().isoAAuxiliaryCanOperation() ? View.VISIBLE : View.GONE);
                }
            } else if (layShenHeAndZhuban.getVisibility() == View.VISIBLE) {
                if (tvTongGuo2.getVisibility() != View.VISIBLE) {
                    tvTongGuo2.setVisibility(noticeInfo.getBaseInfo().isoAAuxiliaryCanOperation() ? View.VISIBLE : View.GONE);
                }
            }
        }

        // Must follow the block above, since the forward buttons depend on the TongGuo visibility
        // it set; tvZhuanfa4 is hidden for this case, and tvZhuanfa shows whenever layZhubanRen is
        // visible.
        if ("6447".equals(govId) && pageType == 1 ) {
            if (tvTongGuo.getVisibility() == View.VISIBLE ) {
                tvZhuanfa2.setVisibility(noticeInfo.getBaseInfo().isoAAuxiliaryCanOperation() ? View.VISIBLE : View.GONE);
            }
            if ( tvTongGuo2.getVisibility() == View.VISIBLE ) {
                tvZhuanfa3.setVisibility(noticeInfo.getBaseInfo().isoAAuxiliaryCanOperation() ? View.VISIBLE : View.GONE);
            }
            if (layZhubanRen.getVisibility() == View.VISIBLE) {
                tvZhuanfa.setVisibility(View.VISIBLE);
                tvTongGuo3.setVisibility(noticeInfo.getBaseInfo().isoAAuxiliaryCanOperation() ? View.VISIBLE : View.GONE);
            } else {
                tvZhuanfa.setVisibility(View.GONE);
            }
            tvZhuanfa4.setVisibility(View.GONE);
        }

        // tvTongGuo3 is used only for govId "6447".
        if (!"6447".equals(govId)) {
            tvTongGuo3.setVisibility(View.GONE);
        }
        // One SwglDetailSubFragment per entry of tabTitleRes, each given the whole detail as the
        // Serializable "info" plus its own bookId, pageType, showSign and govId.
        tabTitles = new String[tabTitleRes.length];
        tabFragments = new ArrayList<>();
        for (int i = 0; i < tabTitleRes.length; i++) {
            String bookId  = tabIds[i];
            tabTitles[i] = tabTitleRes[i];
            SwglDetailSubFragment instance = new SwglDetailSubFragment();

            Bundle arg = new Bundle();
            arg.putString("bookId",bookId);
            arg.putSerializable("info", mPresenter.getDetailInfo());
            arg.putInt("pageType",pageType);
            arg.putBoolean("showSign", noticeInfo.getBaseInfo().isShowSign());
            arg.putString("", govId);
            instance.setArguments(arg);
            tabFragments.add(instance);
        }
        stlTab.setViewPager(vpPage, tabTitles, this, tabFragments);
        // The offscreen limit equals the tab count, so both tabs stay alive while swiping.
        vpPage.setOffscreenPageLimit(tabFragments.size());
        stlTab.setCurrentTab(0);
        // onPageSelected(0) is called directly so the first tab gets its selected state, as
        // setCurrentTab alone may not fire a page change.
        stlTab.onPageSelected(0);


    }

    /**
     * Returns the cached contact once one lookup has succeeded, whatever govId is passed later; a
     * null result is not cached, so the next call asks again. Returns null when the service is
     * missing.
     */
    private User findContactUser(String govId) {
        if (contactsInfoService != null) {
            if (currentUser == null) {
                currentUser = contactsInfoService.getUserInfoByContactPhoneAndGovId(govId,  AppPrefs. getUserPhone());
            }
            return currentUser;
        }
        return null;
    }

    /**
     * ClickFilter drops a click that follows another too quickly, so one tap cannot start an
     * action twice.
     */
    @OnClick({R.id.tvBanJie, R.id.tvZhuanFa, R.id.tvTongGuo, R.id.tvBoHui, R.id.tvZhuanFa2, R.id.tvTongGuo2, R.id.tvBoHui2, R.id.tvBanJie2, R.id.tvBanJie3, R.id.tvZhuanFa3, R.id.tvZhuanFa4, R.id.tvQianMing, R.id.tvTongGuo3})
    public void onViewClicked(View view) {
        if (ClickFilter.isDoubleClick()) return;
        int id = view.getId();
        // The TongGuo and BoHui buttons open SwglTongGuoActivity, which needs a loaded detail and
        // a contact found through the record's govId; isTongGuo is true for the three TongGuo ids
        // and false for the two BoHui ids.
        if (id == R.id.tvTongGuo || id == R.id.tvBoHui || id == R.id.tvTongGuo2 || id == R.id.tvBoHui2 || id == R.id.tvTongGuo3) {

                if (mPresenter.getDetailInfo() == null ) {
                    ToastUtils.showShort("\u4fe1\u606f\u4e0d\u5b58\u5728\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    return;
                }
                User contact = findContactUser(mPresenter.getDetailInfo().getBaseInfo().getGovId() + "");

                if (contact == null) {
                    ToastUtils.showShort("\u4f60\u6ca1\u6709\u64cd\u4f5c\u6743\u9650");
                    return;
                }
                Intent intent = new Intent(getActivity(), SwglTongGuoActivity.class);
                intent.putExtra("isTongGuo", id == R.id.tvTongGuo || id == R.id.tvTongGuo2 || id == R.id.tvTongGuo3 ? true : false);
                intent.putExtra("notice", mPresenter.getDetailInfo());
                intent.putExtra("user", contact);
                intent.putExtra("isEnd", isEnd);
                intent.putExtra("signImgPathNet", signatureUrl);
                intent.putExtra("pageType",pageType);
                intent.putExtra("isShowCommonUse",isShowCommonUse());
                intent.putExtra("govId",govId);
                intent.putExtra("showSign", noticeInfo.getBaseInfo().isShowSign());
                startActivity(intent);

        } else if (id == R.id.tvQianMing) {
                // The presenter handles the permission; the signing page itself is opened by
                // jumpToSignPage.
                mPresenter.requestSignPermission();
        } else if (id == R.id.tvZhuanFa || id == R.id.tvZhuanFa2 || id == R.id.tvZhuanFa3 || id == R.id.tvZhuanFa4) {
                 isForwarding = true;
                // For "6447" with pageType 1 a comment is asked for first through forwardDialog;
                // every other case opens the picker at once, and submitFlow then sends
                // transmitComment as it stands.
                if ("6447".equals(govId) && pageType == 1) {
                    // The shared builder is changed before each show, and the clicked view id is
                    // stored as the dialog tag.
                    MaterialDialog.Builder builder = forwardDialog.getBuilder();
                    builder.title("");
                    builder.contentColor(getResources().getColor(R.color.public_color_959292));
                    builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    builder.tag(new Object[]{view.getId()});
                    builder.show();
                 } else {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity")
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withString("govid", govId)
                                .withBoolean("isShowCommonUse", isShowCommonUse())
                                .navigation(SWGLDetailNewActivity.this, REQUEST_SELECT_FORWARD);

                 }
        } else if (id == R.id.tvBanJie || id == R.id.tvBanJie2 || id == R.id.tvBanJie3) {
                // pageType 3 asks for a confirmation that cannot be cancelled by tapping outside,
                // then calls signDocument with the raw noticeId and completeUrl.
                if (pageType == 3) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.cancelable(false);
                    builder.content("\u786e\u5b9a\u8981\u529e\u7ed3\u8be5\u516c\u6587\u5417?");
                    builder.positiveText("");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            mPresenter.signDocument(noticeId, completeUrl);
                            dialog.dismiss();
                        }
                    });
                    builder.negativeText("");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return;
                }

                // "6927" with pageType 1 hands completion to BanjieDescriptionActivity with the
                // parsed noticeId, both URLs and the flags; the other pageType 1 and 2 cases show
                // approveDialog. Any other pageType does nothing.
                if (pageType == 1 || pageType == 2) {
                    if ("6927".equals(govId) && pageType == 1) {
                        BanjieDescriptionActivity.actionStart(this,Integer.parseInt(noticeId),completeUrl,canDepartComplete,departCompleteUrl,signatureUrl, noticeInfo.getBaseInfo().isShowSign());
                    }else{
                        MaterialDialog.Builder builder = approveDialog.getBuilder();
                        builder.title("");
                        builder.contentColor(getResources().getColor(R.color.public_color_959292));
                        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        builder.tag(new Object[]{view.getId()});
                        builder.show();
                    }
                }
        }
    }

    /**
     * The drawn signature's file path comes back as the "path" extra under REQUEST_SIGN.
     */
    @Override
    public void jumpToSignPage() {
        Intent intent = new Intent(this, PaintActivity.class);
        intent.putExtra("background", Color.WHITE);
        intent.putExtra("crop", true);
        intent.putExtra("fontSize", 50);
        intent.putExtra("format", "PNG");
        intent.putExtra("lineLength", 6);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or signing page changes nothing; data is
     * read without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_APPROVER) {
                // The picker joins user ids, department ids and department names with commas and
                // phones with semicolons; the split lists are matched by position, so ids "a,b"
                // with phones "p1;p2" pair a with p1.
                String ids = data.getStringExtra("selectUserIds");//多选人id，英文逗号分隔
                List<String> nameList = data.getStringArrayListExtra("selectUserNameList");
                String selectedMobile = data.getStringExtra("selectUserPhones");//多选人手机号，英文分号分隔
                String deptIds = data.getStringExtra("selectDeptIds");//多选部门id，英文逗号分隔
                String deptName = data.getStringExtra("selectDeptNames");//多选部门名称，英文逗号分隔


                List<String> userIdList = new ArrayList<>();
                List<String> mobileList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(ids)) {
                    String[] userIdArray = ids.split(",");
                    for (int i = 0; i < userIdArray.length; i++) {
                        userIdList.add(userIdArray[i]);
                    }

                    String[] phoneArray = selectedMobile.split(";");
                    for (int i = 0; i < phoneArray.length; i++) {
                        mobileList.add(phoneArray[i]);
                    }

                    String[] deptIdArray = deptIds.split(",");
                    for (int i = 0; i < deptIdArray.length; i++) {
                        deptIdList.add(deptIdArray[i]);
                    }

                    String[] deptNameArray = deptName.split(",");
                    for (int i = 0; i < deptNameArray.length; i++) {
                        deptNameList.add(deptNameArray[i]);
                    }
                }

                // A picked person whose phone is already in approverList only gets a toast; every
                // other person's id is appended to approverIds with a leading comma.
                for (int i = 0; i < nameList.size(); i++) {
                    boolean isAdded = false;
                    for (int j = 0; j < approverList.size(); j++) {
                        Map<String, Object> map = (Map<String, Object>) approverList.get(j);
                        if (((String) map.get("Mobile")).equals(mobileList.get(i))) {
                            isAdded = true;
                            break;
                        }
                    }

                    if (isAdded) {
                        ToastUtils.showShort("\u5df2\u6dfb\u52a0\u6b64\u5ba1\u6279\u4eba\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                    } else {
                        approverIds +=  "," +userIdList.get(i);
                    }
                }

            } else if (requestCode == REQUEST_SELECT_FORWARD) {
                transmitUserIds = data.getStringExtra("selectUserIds");//多选人id，英文逗号分隔
                List<String> nameList = data.getStringArrayListExtra("selectUserNameList");
                String selectedMobile = data.getStringExtra("selectUserPhones");// 多选人手机号，英文分号分隔
                String deptIds = data.getStringExtra("selectDeptIds");//多选部门id，英文逗号分隔
                String deptName = data.getStringExtra("selectDeptNames");//多选部门名称，英文逗号分隔
                List<String> userUniqueId = data.getStringArrayListExtra("selectUserUniqueIdList");

                List<String> userIdList = new ArrayList<>();
                List<String> mobileList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();
                // When transmitUserIds is empty the lists stay empty and nothing is submitted
                // below.
                if (!TextUtils.isEmpty(transmitUserIds)) {
                    String[] userIdArray = transmitUserIds.split(",");
                    for (int i = 0; i < userIdArray.length; i++) {
                        userIdList.add(userIdArray[i]);
                    }

                    String[] phoneArray = selectedMobile.split(";");
                    for (int i = 0; i < phoneArray.length; i++) {
                        mobileList.add(phoneArray[i]);
                    }

                    String[] deptIdArray = deptIds.split(",");
                    for (int i = 0; i < deptIdArray.length; i++) {
                        deptIdList.add(deptIdArray[i]);
                    }

                    String[] deptNameArray = deptName.split(",");
                    for (int i = 0; i < deptNameArray.length; i++) {
                        deptNameList.add(deptNameArray[i]);
                    }

                }

                // Submits only when a forward button started this pick, some ids came back and the
                // detail is loaded.
                if (isForwarding && !TextUtils.isEmpty(transmitUserIds) && mPresenter.getDetailInfo() != null) {
                    //按唯一ID去掉重复选择的人员
                    List<String> temp = new ArrayList<>();
                    List<Integer> tempIndexs = new ArrayList<>();
                    // Records the index of each repeat of a unique id; unique ids [u1, u2, u1]
                    // give tempIndexs [2].
                    for (int i = 0; i < userUniqueId.size(); i++) {
                        if (temp.contains(userUniqueId.get(i))) {
                            tempIndexs.add(i);
                        } else {
                            temp.add(userUniqueId.get(i));
                        }
                    }

                    // Removes from the highest index down so earlier removals do not shift the
                    // later indexes; removing index 2 from [a, b, c] leaves [a, b].
                    for (int i = tempIndexs.size() - 1; i >= 0; i--) {
                        int index = tempIndexs.get(i);
                        userIdList.remove(index);
                    }

                    // Joins the ids with commas and no trailing comma: [a, b] becomes "a,b".
                    StringBuffer sdfds = new StringBuffer();
                    for (int i = 0; i < userIdList.size(); i++) {
                        sdfds.append( userIdList.get(i)  );
                        if (i != userIdList.size() - 1) {
                            sdfds.append(",");
                        }
                    }

                    mPresenter.submitFlow(mPresenter.getDetailInfo().getBaseInfo().getId(), sdfds.toString(), createTransmitUrl, transmitComment);

                }

            } else if (requestCode == REQUEST_SELECT_READ) {
                // Kept in a field like the other pick results.
                readUserIds = data.getStringExtra("selectUserIds");//多选人id，英文逗号分隔
                List<String> nameList = data.getStringArrayListExtra("selectUserNameList");
                String selectedMobile = data.getStringExtra("selectUserPhones");// 多选人手机号，英文分号分隔
                String deptIds = data.getStringExtra("selectDeptIds");//多选部门id，英文逗号分隔
                String deptName = data.getStringExtra("selectDeptNames");//多选部门名称，英文逗号分隔

                List<String> userIdList = new ArrayList<>();
                List<String> mobileList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(readUserIds)) {
                    String[] userIdArray = readUserIds.split(",");
                    for (int i = 0; i < userIdArray.length; i++) {
                        userIdList.add(userIdArray[i]);
                    }

                    String[] phoneArray = selectedMobile.split(";");
                    for (int i = 0; i < phoneArray.length; i++) {
                        mobileList.add(phoneArray[i]);
                    }

                    String[] deptIdArray = deptIds.split(",");
                    for (int i = 0; i < deptIdArray.length; i++) {
                        deptIdList.add(deptIdArray[i]);
                    }

                    String[] deptNameArray = deptName.split(",");

                    for (int i = 0; i < deptNameArray.length; i++) {
                        deptNameList.add(deptNameArray[i]);
                    }

                }


            } else if (requestCode == REQUEST_SIGN) {
                // A non-empty path is sent with the record id to readApprovalUrl; an empty path
                // submits nothing.
                signPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(signPath)) {
                    Map<String,Object> formMap = new HashMap<>();
                    formMap.put("",mPresenter.getDetailInfo().getBaseInfo().getId());
                    mPresenter.submitForm(formMap,signPath, readApprovalUrl);
                }
            }
        }

    }


    @Override
    public void onBackPressed() {
        // relaunchApp runs before the default back handling closes the screen.
        mPresenter.relaunchApp();
        super.onBackPressed();
    }


    /**
     * Stores the flag and id the collect toggle uses, then swaps the icon and label in the toolbar
     * view, which must contain ivCollect and tvCollect.
     */
    @Override
    public void isCollect(boolean collect, int collectId) {
        this.isCollected = collect;
        this.collectId = collectId;
        LinearLayout linearLayout = (LinearLayout) publicToolbar.getRightCustomView();
        ImageView ivCollect = linearLayout.findViewById(R.id.ivCollect);
        TextView tvCollect = linearLayout.findViewById(R.id.tvCollect);
        if (collect) {
            ivCollect.setImageResource(R.drawable.public_ic_collection_activated);
            tvCollect.setText("");
        } else {
            ivCollect.setImageResource(R.drawable.public_ic_collection_normal);
            tvCollect.setText("");
        }
    }

    /**
     * Returns this activity for the dialog builders and for the view interface.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
