package com.talrivex.modulecontacts.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactDetailView;
import com.talrivex.modulecontacts.di.ContactDetailComponent;
import com.talrivex.modulecontacts.di.ContactDetailComponentImpl;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.presenter.ContactDetailPresenter;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactDetailSubFragment;
import com.talrivex.modulecontacts.mvp.ui.listener.AppBarStateChangeListener;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.UCropEngine;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.picker.PickerOption;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/contacts/ContactDetailActivity")
public class ContactDetailActivity extends BaseActivity<ContactDetailPresenter> implements ContactDetailView {



    MaterialDialog spareDialog;
    /**
     * Created in initData and null before that and after onDestroy; showLoading and hideLoading
     * both check for null, so presenter callbacks outside that window do nothing.
     */
    LoadingDialog loadingDialog;
    /**
     * Built in initData; its positive button asks the presenter to reloadMine. onDestroy only
     * drops the reference.
     */
    MaterialDialog logoutDialog;
    @BindView(R2.id.nest_view)
    NestedScrollView nest_view;

    /********************头部加载用户信息************************/
    @BindView(R2.id.appBar)
    AppBarLayout appBar;
    @BindView(R2.id.collToolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R2.id.layHead)
    View layHead;
    @BindView(R2.id.ivHead)
    ImageView ivHead;
    @BindView(R2.id.iv_role)
    ImageView iv_role;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;
    @BindView(R2.id.tvRoleTip)
    TextView tvRoleTip;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tlTitles)
    SlidingTabLayout tlTitle;
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;

    /********************中部用户基本信息************************/
    @BindView(R2.id.layCallOrSMS)
    View layCallOrSMS;
    @BindView(R2.id.layCall)
    LinearLayout layCall;
    @BindView(R2.id.layBaike)
    View layBaike;


    //用来显示 无登录或无用户
    @BindView(R2.id.layNoLoginOrNone)
    View layNoLoginOrNone;
    @BindView(R2.id.tv_login_tip)
    TextView tvLoginTip;


    /********************中部用户基本信息************************/

    /********************中部用户群信息Fragment************************/
    @BindView(R2.id.vpContents)
    ViewPager vpContent;

    /********************中部用户群信息Fragment************************/


    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;
    /**
     * One ContactDetailSubFragment per group, in the iteration order of the map given to
     * initTabContent. It is null until the first non-empty initTabContent and is read by the pager
     * adapter, the page listener, refreshUserList and refreshCallPhoneDialog.
     */
    ArrayList<Fragment> fragments;
    /**
     * Taken from the user_phone extra; when non-empty it wins over uniqueId in loadContactDetail.
     */
    private String phone;

    @BindView(R2.id.ll_send_msg)
    LinearLayout laySendMsg;

    @BindView(R2.id.iv_call)
    ImageView ivCall;
    @BindView(R2.id.swipLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Id and name of the header user, set each time a header user is chosen; toSendSms passes them
     * on as the platform-SMS recipient.
     */
    String userId="";
    String userName="";

    /**
     * Stays -1 until the user selects a page whose fragment has members. From then on
     * initTabContent reopens this index instead of the default or bookId match, so a reload keeps
     * the tab the user was on.
     */
    private int currentPageIndex=-1;


    @BindView(R2.id.iv_work_status)
    ImageView ivWorkStaute;


    /**
     * Taken from the userUniqueid extra; loadContactDetail uses it only when phone is empty.
     */
    private String uniqueId;

    /**
     * First member of the shown group; it drives the header, the work-state requests and the
     * picker. It is null until initTabContent finds a non-empty group, and the picker code checks
     * for that.
     */
    User currentUser;
    /**
     * Passed to PickerDialogs when the picker is built and read back to turn a selection into
     * {text, value} and to match tvPhone's tag to a row; cleared together with the picker.
     */
    private List<PickerOption> workStates = new ArrayList<>();
    /**
     * Built lazily from the first item list that refreshWorkStateListView receives, and set back
     * to null whenever the header user changes, so the next opening loads items for the new group.
     */
    private OptionsPickerView workStatePicker;

    /**照片选择器配置*/
    private com.luck.picture.lib.style.PictureSelectorStyle pictureSelectorConfig;


    /**
     * Chooses the lookup key: phone when non-empty (flag true), otherwise uniqueId (flag false);
     * with neither it only shows a toast. Example: phone "" and uniqueId "u1" give
     * loadContactTabs("u1", false). A contacts/page event with code 50018 runs this again.
     */
    private void loadContactDetail() {
        if(TextUtils.isEmpty(phone)&&TextUtils.isEmpty(uniqueId)){
            ToastUtils.showShort("没有任何信息，请稍后重试");
        }else if(!TextUtils.isEmpty(phone)){
            mPresenter.loadContactTabs(phone, true);
        }else{
            mPresenter.loadContactTabs(uniqueId, false);

        }
    }

    /**
     * Drops the built picker, its options and the preselected row, so the next
     * showPickerWorkStaute asks the presenter for fresh items for the new header user.
     */
    private void resetWorkStatePicker() {
        workStates.clear();
        workStatePicker = null;
        workStateIndex = 0;
    }

    /**
     * Avatar address used by the header and the preview; it starts from the user_imgurl extra and
     * is replaced only when refreshHeaderImg is called with needRefreshImgUrl true.
     */
    String imgUrl;

    /**
     * From the isCanOperate extra, forced to false when there is no user token. When true the
     * call/SMS controls stay hidden and the avatar preview and options dialog offer changing the
     * avatar.
     */
    boolean canOperate;

    /**
     * Opens the gallery for images only, one at a time and without a camera entry, with
     * Glide-based loading, a UCrop crop engine and a sandbox file handler, and hands the chosen
     * path to the presenter's uploadHeaderImg. It is reached from option 0 of
     * showAvatarOptionsDialog.
     */
    private void pickAvatar() {
        PictureSelectionModel selectionModel = com.luck.picture.lib.basic.PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
        // 自定义权限说明-这里的权限说明可结合UI动态控制显示与隐藏
        selectionModel.setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
            @Override
            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                // requireView throws if the picker fragment has no view yet; the explanation
                // banner is added only when that root is a ViewGroup.
                View fragmentView = fragment.requireView();
                if (fragmentView instanceof ViewGroup) {
                    showPermissionExplain((ViewGroup) fragmentView, permissionArray);
                }
            }

            @Override
            public void onDismiss(Fragment fragment) {
                // Finds and removes the banner by the tag that showPermissionExplain set; the cast
                // expects the same ViewGroup root the banner was added to.
                removePermissionExplain((ViewGroup) fragment.requireView());
            }
        });
        selectionModel.setImageEngine(GlideImageEngine.getInstance());
        selectionModel.setSandboxFileEngine(new PictureResultHandler());
        selectionModel.setCropEngine(new UCropEngine());
        selectionModel.setMaxSelectNum(1);
        selectionModel.isDisplayCamera(false);
        // Starts with nothing preselected, so each opening is a fresh single pick.
        selectionModel.setSelectedData(new ArrayList<>());
        selectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Entries reporting width or height 0 get their real size read from the file, but
                // only when their MIME type is an image.
                for (LocalMedia media : result) {
                    if (media.getWidth() == 0 || media.getHeight() == 0) {
                        if (com.luck.picture.lib.config.PictureMimeType.isHasImage(media.getMimeType())) {
                            com.luck.picture.lib.entity.MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                            media.setWidth(imageExtraInfo.getWidth());
                            media.setHeight(imageExtraInfo.getHeight());
                        }
                    }
                }

                // Only the first entry is used, which matches the selection limit of one set
                // above; an empty result uploads nothing.
                if (!result.isEmpty()) {
                    LocalMedia mediaGik = result.get(0);
                    String path = mediaGik.getAvailablePath();
                    // A content URI that was neither cropped nor compressed is passed through
                    // Uri.parse(...).toString(); every other path is uploaded as getAvailablePath
                    // returns it.
                    if (com.luck.picture.lib.config.PictureMimeType.isContent(path)) {
                        if (!mediaGik.isCut() && !mediaGik.isCompressed()) {
                            path = Uri.parse(path).toString();
                        }
                    }

                    // Without an injected presenter the picked image is dropped.
                    if(mPresenter!=null){
                        mPresenter.uploadHeaderImg(path);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }


    public FuncModuleInfoService getFuncModuleInfoService() {
        return funcModuleInfoService;
    }

    /**
     * Dismisses only a dialog that is showing; before initData or after onDestroy the null check
     * makes this a no-op.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Looked up with findViewById in initData instead of being bound like the fields above; both
     * must exist in whichever layout initView returned.
     */
    private ImageView headerBgView;
    private ImageView sendSmsView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar immersive and pads the toolbar below it, before any other view
        // setup.
        ImmersionBar.with(this).titleBar(toolbar).init();
        Intent intent = getIntent();
        // The screen expects to be opened with extras; if getExtras returns null the next line
        // throws. Missing keys just give null or the default.
        Bundle bundle = intent.getExtras();
        phone = bundle.getString("user_phone");
        uniqueId=bundle.getString("userUniqueid");

        String name = bundle.getString("user_name");
        imgUrl = bundle.getString("user_imgurl");
        bookId = bundle.getString("user_bookId");
        canOperate = bundle.getBoolean("isCanOperate", false);


        headerBgView=(ImageView) findViewById(R.id.iv_bg_header);
        sendSmsView=(ImageView) findViewById(R.id.iv_send_sms);

        // isExemptCode(null) picks the _lcmb image variants here; the same test also chooses the
        // layout in initView, the avatar style, the role badges and the call icon, and it is asked
        // again each time rather than stored.
        if (ZwtUtils.isExemptCode(null)) {
            headerBgView.setImageResource(R.drawable.contacts_img_bg_detail_lcmb);
            ivCall.setImageResource(R.drawable.contacts_img_call_green);
            sendSmsView.setImageResource(R.drawable.contacts_img_information_green);
            CollapsingToolbarLayout.LayoutParams layParam= (CollapsingToolbarLayout.LayoutParams) layHead.getLayoutParams();
        }else{
            headerBgView.setImageResource(R.drawable.contacts_img_bg_detail);
            ivCall.setImageResource(R.drawable.contacts_img_call);
            sendSmsView.setImageResource(R.drawable.contacts_img_information);
        }

        // Guests (no user token) get a different header: a 300dp app bar, a 140dp white toolbar, a
        // fixed black title, a service-phone icon on the right, a divider line, and a tap on the
        // no-login view routes to login.
        if(TextUtils.isEmpty(AppPrefs.getUserToken())){
            canOperate=false;//未登录时无操作入口，并调整头部高度

            ViewGroup.LayoutParams params = appBar.getLayoutParams();
            params.height=com.blankj.utilcode.util.SizeUtils.dp2px(300);
            appBar.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = toolbar.getLayoutParams();
            params2.height=com.blankj.utilcode.util.SizeUtils.dp2px(140);
            toolbar.setLayoutParams(params2);

            toolbar.setBackgroundResource(R.color.public_white);


            titleBar.getTitleView().setVisibility(View.VISIBLE);
            titleBar.setTitle("演示通讯录");

            titleBar.getTitleView().setTextColor(getResources().getColor(R.color.public_black));

            Drawable rightDrawable=getResources().getDrawable(R.drawable.contacts_img_service_tel);

            rightDrawable.setBounds(0,0,com.blankj.utilcode.util.SizeUtils.dp2px(24),com.blankj.utilcode.util.SizeUtils.dp2px(24));

            titleBar.getRightView().setCompoundDrawables(null, null, rightDrawable,null);

            // The token is checked again on each click because login can happen while this screen
            // stays open: still no token dials the hotline, otherwise ServiceTeamListActivity
            // opens.
            titleBar.getRightView().setOnClickListener((View v) -> {
                if(TextUtils.isEmpty(AppPrefs.getUserToken())){
                    PhoneUtils.callHotline(getActivity());
                }else{
                    startActivity(new Intent(getActivity(),ServiceTeamListActivity.class));
                }
            });


            titleBar.setLineVisible(true);
            titleBar.setLineColor(getResources().getColor(R.color.public_color_D8D8D8));
            titleBar.setLineSize(com.blankj.utilcode.util.SizeUtils.dp2px(0.5f));

            // Routes to /login/HomeActivity only while there is still no token; after login the
            // tap does nothing.
            layNoLoginOrNone.setOnClickListener((View v) -> {
                if(TextUtils.isEmpty(AppPrefs.getUserToken())){
                    ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
                }
            });
        }

        collToolbar.setTitle("");
        collToolbar.setExpandedTitleColor(Color.WHITE);
        collToolbar.setCollapsedTitleTextColor(Color.WHITE);

        // The title bar title appears only when the header is collapsed, since the expanded header
        // already shows the name. Guests return early, so the title they were given above stays
        // visible.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                //用户不登录不展示标题信息
                if(TextUtils.isEmpty(AppPrefs.getUserToken())){
                    return;
                }
                if (state == State.EXPANDED) {
                    //展开状态
                    titleBar.getTitleView().setVisibility(View.INVISIBLE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    titleBar.getTitleView().setVisibility(View.VISIBLE);

                }
            }
        });


        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Set after the guest branch so both guests and logged-in users get an 18sp title.
        titleBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        // Operators see neither the call/SMS row nor the bottom bar. initTabContent and the page
        // listener show them again only when canOperate is false, so they stay hidden here for the
        // whole session.
        if (canOperate) {
            layCallOrSMS.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            if(ZwtUtils.isExemptCode(null)){
                CoordinatorLayout.LayoutParams layParam= (CoordinatorLayout.LayoutParams) nest_view.getLayoutParams();
            }

        }

        // The extra name is shown only until initTabContent replaces it with the first member of
        // the chosen group; an empty extra leaves the labels as the layout set them.
        if (!TextUtils.isEmpty(name)) {
            collToolbar.setTitle(name);
            titleBar.setTitle(name);
            tvName.setText(name);
        }

        // false keeps imgUrl as read from the extras.
        refreshHeaderImg(imgUrl, false);



        // The tag holds the header User set in initTabContent or the page listener. It is null
        // before any group loads and when that user's show field equals "1", and in both cases the
        // tap only shows a toast.
        layCall.setOnClickListener((view) -> {
            User user = (User) view.getTag();
            if (user != null) {
                toCallPhone(user, true);
            } else {
                ToastUtils.showShort("无该人员电话号码信息！");
            }
        });

        // Same tag rule as layCall; the message goes through toSendSms with the header user's
        // group, mobile, id and name.
        laySendMsg.setOnClickListener((view ->{
                    User user = (User) view.getTag();
                    if (user != null) {
                        toSendSms(user.getGovId(), user.getMobile(),userId,userName);
                    } else {
                        ToastUtils.showShort("无该人员电话号码信息！");
                    }
                }
        ));
        // The tag holds the header user's baikejson string, which is passed unchanged as domainUrl
        // to the browser route; it is empty when no header user has baike data.
        layBaike.setOnClickListener((view)->{
            String domainUrl= (String) view.getTag();
            if(!TextUtils.isEmpty(domainUrl))
                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("domainUrl", domainUrl)
                        .navigation(this);
            else
                ToastUtils.showShort("无该人员百科信息！");
        });

        // Builds a one-item preview of imgUrl, passed through ZwtUtils.fixUrl. The preview always
        // opens, and the title hint about long-pressing appears only with canOperate. An empty
        // imgUrl is replaced by a fixed placeholder first, and that placeholder also stays in
        // imgUrl afterwards.
        ivHead.setOnClickListener(view -> {
            //点击头像
            if (TextUtils.isEmpty(imgUrl)) {
                //没有头像地址时使用占位值进行预览
                imgUrl="123";
            }
            List<String> list = new ArrayList<>();
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            list.add(imgUrl);
            LocalMedia media = new LocalMedia();
            media.setPath(ZwtUtils.fixUrl(imgUrl));
            selectList.add(media);
            if (canOperate) {
                Widget.Builder builder = Widget.newDarkBuilder(this);
                builder.title("长按修改头像");
                builder.build();
            } else {
                Widget.newDarkBuilder(this).build();
            }

            // The selector style is created once on the first tap and reused; only its title text
            // is rewritten on each tap.
            if (pictureSelectorConfig == null) {
                pictureSelectorConfig = new com.luck.picture.lib.style.PictureSelectorStyle();
            }
            com.luck.picture.lib.style.TitleBarStyle styleConfig = pictureSelectorConfig.getTitleBarStyle();
            styleConfig.setTitleDefaultText(canOperate?"长按修改头像":"");
            pictureSelectorConfig.setTitleBarStyle(styleConfig);
            PictureSelectionPreviewModel pictureSelectorGik = com.luck.picture.lib.basic.PictureSelector.create(this).openPreview();

            pictureSelectorGik.setImageEngine(GlideImageEngine.getInstance());
            pictureSelectorGik.setSelectorUIStyle(pictureSelectorConfig);

            pictureSelectorGik.setInjectLayoutResourceListener(new ContactDetailPreviewLayoutProvider(this));
            pictureSelectorGik.setExternalPreviewEventListener(new ContactDetailMediaClickListener(this));
            // Starts the preview at index 0, the only item in the list.
            pictureSelectorGik.startActivityPreview(0, false, selectList);
        });


        //初始化加载对话框
        loadingDialog = new LoadingDialog(this);
        //默认不允许取消dialog
        loadingDialog.setCancelable(false);
        //设置dialog的背景透明度
        loadingDialog.getWindow().setDimAmount(0.1f);

        // Logout confirmation dialog: the positive action asks the presenter to reloadMine, and
        // the negative button only closes it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("退出提醒");
        builder.content("是否要退出登录");
        builder.positiveText("确定退出");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                mPresenter.reloadMine();
            }
        });
        builder.negativeText("取消");

        logoutDialog = builder.build();

        //获取信息
        loadContactDetail();
        // Pull-to-refresh does not reload here. It posts code 50019 on the contacts/page tag with
        // bookId, or defaultBookId when bookId is empty. Example: bookId null and first group "g1"
        // give payload "g1". showLoading stops the spinner instead of showing the dialog.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String realGovId = "";
                if (TextUtils.isEmpty(bookId)) {
                    realGovId = defaultBookId;
                } else {
                    realGovId = bookId;
                }
                ValueHolder eventEvent = new ValueHolder(50019);
                eventEvent.payload = realGovId;
                EventBus.getDefault().post(eventEvent, "contacts/page");
            }
        });
    }

    /**
     * Tab texts in the same order as fragments; TabPagerAdapter.getPageTitle indexes both lists by
     * the same position.
     */
    List<String> tabTitles;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Rebuilds every tab from the map, one per entry, in its iteration order. Each key must
     * contain a comma: the text before the first comma is the group id and the rest is the tab
     * title; a key without a comma makes substring throw. An empty or null map only shows a toast
     * and leaves the old tabs.
     */
    @Override
    public void initTabContent(Map<String, List<User>> userInfos) {
        if (userInfos != null && userInfos.size() > 0) {
            tabTitles = new ArrayList<>();
            fragments = new ArrayList<>();
            List<User> firstSubBook = new ArrayList<>();//默认展示第一个群组的用户
           int defaultPageIndex=0;
            //处理群组信息
            Iterator<Map.Entry<String, List<User>>> iterator = userInfos.entrySet().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Map.Entry<String, List<User>> entry = iterator.next();
                String subName = entry.getKey();
                // Example: the key "g7,Sales" gives subBookId "g7" and title "Sales"; a later
                // comma, as in "g7,A,B", stays in the title "A,B".
                int commaIndex = subName.indexOf(",");
                String subBookId = subName.substring(0, commaIndex); //群组的ID
                subName = subName.substring(commaIndex + 1);

                List<User> userInfoList = entry.getValue();

                // 默认取第一个群组的好友
                if (i == 0) {

                    firstSubBook.clear();
                    // 存储当前群组的联系人
                    firstSubBook.addAll(userInfoList);
                    //第一个群组为默认
                    defaultBookId=subBookId;
                }

                tabTitles.add(subName);
                //将当前群组的联系人信息存储fragmeng中
                Fragment fragment = new ContactDetailSubFragment();
                Bundle data = new Bundle();
                // The list is stored through a Serializable cast, so each map value must be a
                // serializable list such as ArrayList, or the cast throws.
                data.putSerializable("userInfos", (Serializable) userInfoList);
                fragment.setArguments(data);
                fragments.add(fragment);
                //记录使用会话过来，选择展示那一个tab
                if (!TextUtils.isEmpty(bookId) && bookId.equals(subBookId) && currentPageIndex==-1) {
                    // The group whose id equals bookId replaces the first group as the header
                    // source, but only while the user has not switched pages; a page index chosen
                    // by the user is checked next and overrides it. Example: keys "a,X","b,Y",
                    // bookId "b", currentPageIndex -1 give page 1.
                    firstSubBook.clear();
                    firstSubBook.addAll(userInfoList);
                    defaultPageIndex=i;
                }

                //记录切换当前 POSITION 的 信息
                if (i == currentPageIndex) {
                    firstSubBook.clear();
                    // 用户点击切换展示群组的联系人,展示当前群组的联系人
                    firstSubBook.addAll(userInfoList);
                    defaultPageIndex = i;
                }
                i++;
            }

            // Header, work state, call/SMS controls and badge follow the first member of the
            // chosen group. If that group is empty they keep their previous values, and
            // defaultPageIndex still selects the page.
            if (firstSubBook.size() > 0) {
                User user = firstSubBook.get(0);
                collToolbar.setTitle(user.getName());
                titleBar.setTitle(user.getName());
                tvName.setText(user.getName());

                currentUser = user;
                // Asks the presenter for the header user's work state, by group id and mobile; the
                // picker is reset right after, because its items belong to the previous user's
                // group.
                mPresenter.loadUserWorkState(user.getGovId(), currentUser.getMobile());
                userId = user.getId();
                userName = user.getName();
                //将选择状态恢复默认
                resetWorkStatePicker();
                // A show value of "1" clears both tags, so call and SMS taps fall back to the
                // no-number toast; any other value, or none, stores the user.
                if (!TextUtils.isEmpty(user.getShow()) && user.getShow().equals("1")) {
                    layCall.setTag(null);
                    laySendMsg.setTag(null);
                } else {
                    layCall.setTag(user);
                    laySendMsg.setTag(user);
                }
                // On the user's own entry (mobile equals the logged-in phone) neither call/SMS
                // control shows. getMobile must not be null here.
                if (user.getMobile().equals(AppPrefs.getUserPhone())) {
                    layCallOrSMS.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    if(ZwtUtils.isExemptCode(null)){
                        CoordinatorLayout.LayoutParams layParam= (CoordinatorLayout.LayoutParams) nest_view.getLayoutParams();

                    }
                } else if (!canOperate) {
                    // For other people, and only without canOperate, isExemptCode decides between
                    // the bottom bar and the call/SMS row; exactly one of them becomes visible.
                    if (ZwtUtils.isExemptCode(null)) {
                        ll_bottom.setVisibility(View.VISIBLE);
                        layCallOrSMS.setVisibility(View.GONE);
                        if(ZwtUtils.isExemptCode(null)){
                            CoordinatorLayout.LayoutParams layParam= (CoordinatorLayout.LayoutParams) nest_view.getLayoutParams();

                        }
                    } else {
                        layCallOrSMS.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    }

                }
                // INVISIBLE rather than GONE keeps the baike entry's space in the layout when the
                // user has no baike data.
                if (TextUtils.isEmpty(user.getBaikejson())) {
                    layBaike.setVisibility(View.INVISIBLE);
                } else {
                    layBaike.setVisibility(View.VISIBLE);
                    layBaike.setTag(user.getBaikejson());
                }
                // The role badge is hidden first, then shown for the first member of the group who
                // is a manager or a dept manager, in the image variant picked by isExemptCode; the
                // loop stops at that member, so a group with both roles shows whichever comes
                // first.
                iv_role.setVisibility(View.GONE);
                tvRoleTip.setVisibility(View.GONE);
                for (int j = 0; j < firstSubBook.size(); j++) {

                    if (firstSubBook.get(j).isManager()) {
                        iv_role.setVisibility(View.VISIBLE);
                        if (ZwtUtils.isExemptCode(null)) {
                            iv_role.setImageResource(R.drawable.contacts_img_manager_book_detail_lcmb);
                        } else {
                            iv_role.setImageResource(R.drawable.contacts_img_manager_book_detail);
                        }

                        tvRoleTip.setText(getString(R.string.contacts_role_manager));
                        break;
                    } else if (firstSubBook.get(j).isDeptManager()) {
                        iv_role.setVisibility(View.VISIBLE);
                        if (ZwtUtils.isExemptCode(null)) {
                            iv_role.setImageResource(R.drawable.contacts_img_manager_group_detail_lcmb);
                        } else {
                            iv_role.setImageResource(R.drawable.contacts_img_manager_group_detail);
                        }
                        tvRoleTip.setText(getString(R.string.contacts_role_manager));
                        break;
                    }
                }

            }
            // A new adapter is created on every call; its getItemPosition returns POSITION_NONE,
            // so pages from an earlier call are rebuilt instead of reused.
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            vpContent.setAdapter(adapter);
            tlTitle.setViewPager(vpContent);
            tlTitle.notifyDataSetChanged();//第一次进入，更新title

            tlTitle.setCurrentTab(defaultPageIndex);//第一次进入，切换指定page
            tlTitle.onPageSelected(defaultPageIndex);//第一次进入，显示指定page
            // The listener of an earlier call to initTabContent is removed before a new one is set.
            if (pageChangeListener != null) {
                vpContent.removeOnPageChangeListener(pageChangeListener);
            }
            // Mirrors the header logic above for the selected page's users, and also stores
            // currentPageIndex and bookId, so a later reload and pull-to-refresh stay on this
            // group. A page whose fragment returns no users changes nothing.
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //取第一个用户作为顶部展示的用户信息
                    ContactDetailSubFragment fragment = (
                            (ContactDetailSubFragment) fragments.get(position));
                    List<User> users = fragment.getUsers();
                    if (users != null && users.size() > 0) {
                        //记录当前位置，用于刷新联系人
                        currentPageIndex = position;
                        User user = users.get(0);
                        // bookId becomes the first member's govId; pull-to-refresh posts it, and
                        // the next initTabContent could match it.
                        bookId = user.getGovId();
                        collToolbar.setTitle(user.getName());
                        titleBar.setTitle(user.getName());
                        tvName.setText(user.getName());
                        currentUser = user;
                        mPresenter.loadUserWorkState(currentUser.getGovId(), currentUser.getMobile());
                        userId = user.getId();
                        userName = user.getName();
                        //将选择状态恢复默认
                        resetWorkStatePicker();
                        if (!TextUtils.isEmpty(user.getShow()) && user.getShow().equals("1")) {
                            layCall.setTag(null);
                            laySendMsg.setTag(null);
                        } else {
                            layCall.setTag(user);
                            laySendMsg.setTag(user);
                        }
                        if (user.getMobile().equals(AppPrefs.getUserPhone())) {
                            layCallOrSMS.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                            if(ZwtUtils.isExemptCode(null)){
                                CoordinatorLayout.LayoutParams layParam= (CoordinatorLayout.LayoutParams) nest_view.getLayoutParams();

                            }
                        } else if (!canOperate) {
                            if (ZwtUtils.isExemptCode(null)) {
                                layCallOrSMS.setVisibility(View.GONE);
                                ll_bottom.setVisibility(View.VISIBLE);
                                if(ZwtUtils.isExemptCode(null)){
                                    CoordinatorLayout.LayoutParams layParam= (CoordinatorLayout.LayoutParams) nest_view.getLayoutParams();

                                }
                            } else {
                                layCallOrSMS.setVisibility(View.VISIBLE);
                                ll_bottom.setVisibility(View.GONE);
                            }

                        }
                        if (TextUtils.isEmpty(user.getBaikejson())) {
                            layBaike.setVisibility(View.INVISIBLE);
                        } else {
                            layBaike.setVisibility(View.VISIBLE);
                            layBaike.setTag(user.getBaikejson());
                        }
                        iv_role.setVisibility(View.GONE);
                        tvRoleTip.setVisibility(View.GONE);
                        for (int j = 0; j < users.size(); j++) {
                            if (users.get(j).isManager()) {
                                iv_role.setVisibility(View.VISIBLE);
                                if (ZwtUtils.isExemptCode(null)) {
                                    iv_role.setImageResource(R.drawable.contacts_img_manager_book_detail_lcmb);
                                } else {
                                    iv_role.setImageResource(R.drawable.contacts_img_manager_book_detail);
                                }
                                tvRoleTip.setText(getString(R.string.contacts_role_manager));
                                break;
                            } else if (users.get(j).isDeptManager()) {
                                iv_role.setVisibility(View.VISIBLE);
                                if (ZwtUtils.isExemptCode(null)) {
                                    iv_role.setImageResource(R.drawable.contacts_img_manager_group_detail_lcmb);
                                } else {
                                    iv_role.setImageResource(R.drawable.contacts_img_manager_group_detail);
                                }
                                tvRoleTip.setText(getString(R.string.contacts_role_manager));
                                break;
                            }
                        }
                        user.isIMCallEnable();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            vpContent.addOnPageChangeListener(pageChangeListener);

        } else {
            ToastUtils.showShort("没有任何信息");
        }
    }


    /**
     * Runs before initData: injects the ARouter fields (funcModuleInfoService), sets FLAG_SECURE,
     * which blocks screenshots and display on non-secure screens, and returns the layout id, using
     * the _lcmb layout when isExemptCode is true.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        // 注入ARouter参数
        ARouter.getInstance().inject(this);

        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (ZwtUtils.isExemptCode(null)) {
            return R.layout.contacts_activity_contact_detail_lcmb;
        }
        return R.layout.contacts_activity_contact_detail;
    }



    /**
     * Finishes the screen on code 40001 posted under the login/page tag; other codes are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 40001:
                finish();
                break;
        }

    }

    /**
     * Handles contacts/page events on the main thread: 50010 forwards a User to the current tab,
     * 50011 carries an Object[] {state, text} and only updates the icon, and 50018 reloads the
     * whole detail. Code 50019, which this screen posts itself on pull-to-refresh, matches no case
     * here.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    public void contactsPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 50010:
                refreshUserList((User) valueHolder.payload);
                break;
            case 50011:{
                try {
                    Object[] contentObjs = (Object[]) valueHolder.payload;
                    String state = (String) contentObjs[0];
                    String stateText = (String) contentObjs[1];
                    // Example: payload {"2", "Busy"} sets stateIcons[2]. A wrong payload type or a
                    // non-numeric state is caught, and the icon is left as it was.
                    setWorkStateIcon(Integer.parseInt(state));
                }catch (Exception e){

                }


            }
                break;
            case 50018:{
                loadContactDetail();
            }
            break;
        }

    }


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
     * During pull-to-refresh this only stops the spinner, so the swipe indicator and the dialog
     * never show together; otherwise it shows the dialog.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            } else {
                loadingDialog.show();
            }

        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }


    public Context getContext() {
        return this;
    }


    /**
     * tvPhone opens the work-state picker only on the user's own entry. The call and SMS texts
     * read the same tags as layCall and laySendMsg, so the show rule applies to them too.
     * tv_call_tel passes false, which makes the dialog show the landline number.
     */
    @OnClick({
             R2.id.tvPhone, R2.id.tv_call_tel, R2.id.tv_call_phone, R2.id.tv_send_msg})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.tvPhone) {
            if (currentUser != null && AppPrefs.getUserPhone().equals(currentUser.getMobile())) {
                showPickerWorkStaute();
            }
        } else if (id == R.id.tv_call_tel) {
            User user = (User) layCall.getTag();
            // getTel must not be null; an empty landline gives the toast instead of the dialog.
            if (user != null && !user.getTel().isEmpty()) {
                toCallPhone(user, false);
            } else {
                ToastUtils.showShort("无该人员座机信息！");
            }
        } else if (id == R.id.tv_call_phone) {
            User user = (User) layCall.getTag();
            if (user != null) {
                toCallPhone(user, true);
            } else {
                ToastUtils.showShort("无该人员电话号码信息！");
            }
        } else if (id == R.id.tv_send_msg) {
            User user = (User) laySendMsg.getTag();
            if (user != null) {
                toSendSms(user.getGovId(), user.getMobile(),userId,userName);
            } else {
                ToastUtils.showShort("无该人员电话号码信息！");
            }
        }
    }

    /**
     * After a successful UCrop result, deletes the files in ZwtUtils.getImageDir whose path
     * contains "zwtCropImage" and is not part of the result URI, then uploads the new URI. That
     * directory must exist and be readable.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            File file = new File(ZwtUtils.getImageDir());
            for (int i = 0; i < file.listFiles().length; i++) {
                String filePath = file.listFiles()[i].getPath();
                if ((!resultUri.toString().contains(filePath)) && filePath.contains("zwtCropImage")) {
                    file.listFiles()[i].delete();
                }
            }
            mPresenter.uploadHeaderImg(resultUri.toString());
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            ToastUtils.showShort("cropError：" + cropError.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed. For the other dialogs only the references are dropped.
        if (spareDialog != null) {
            spareDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (logoutDialog != null) {
            logoutDialog = null;
        }
    }

    /**
     * Runs when ivCall still has top padding or needCall is true. It switches to the free-call
     * icon and clears the padding, so later calls with needCall false do nothing. It then sends
     * message 1 to every fragment, so fragments must already be built.
     */
    public void refreshCallPhoneDialog(MaterialDialog dialog, boolean needCall) {
        if (this.ivCall.getPaddingTop() != 0 || needCall) {
            if (ZwtUtils.isExemptCode(null)) {
                this.ivCall.setImageResource(R.drawable.contacts_img_call_free_gree);
            } else {
                this.ivCall.setImageResource(R.drawable.contacts_img_call_free);
            }
            this.ivCall.setPadding(0,0,0,0);
            // Each fragment receives message 1. All entries in fragments must be of type
            // com.jess.arms.base.BaseFragment.
            for (int i = 0; i < fragments.size(); i++) {
                Message message = new Message();
                message.what = 1;
                ((com.jess.arms.base.BaseFragment)fragments.get(i)).setData( message);
            }
        }
    }

    /**
     * Adds a text banner below title_bar in the picker's root, with its text chosen by the first
     * requested permission: camera, record audio, or otherwise media. The banner is tagged so
     * removePermissionExplain can find it, and its layout params expect a ConstraintLayout parent.
     */
    private void showPermissionExplain(ViewGroup parentView, String[] permissionArray) {
        // 这里可结合自身的应用来放显示自定义权限说明UI-可参考如下示例
        int marginHorizontal = com.luck.picture.lib.utils.DensityUtil.dip2px(parentView.getContext(), 10);
        int padding = com.luck.picture.lib.utils.DensityUtil.dip2px(parentView.getContext(), 15);
        MediumBoldTextView view = new MediumBoldTextView(parentView.getContext());
        view.setTag("TAG_EXPLAIN_VIEW");
        view.setTextSize(14);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(marginHorizontal, padding, marginHorizontal, padding);
        String title;
        String content;
        // permissionArray must have at least one entry; only the first one is compared.
        if (TextUtils.equals(permissionArray[0], com.luck.picture.lib.permissions.PermissionConfig.CAMERA[0])) {
            title = "相机权限使用说明";
            content = "相机权限使用说明\n用户app用于拍照/录视频";
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            title = "录音权限使用说明";
            content = "录音权限使用说明\n用户app用于采集声音";
        } else {
            title = "媒体权限使用说明";
            content = "媒体权限使用说明\n读取图片等信息用于头像上传等场景";
        }
        // Each content string starts with its title, so the span 0..title.length() styles just
        // that first line, e.g. a title of 8 chars gives 16dp size and dark color on chars 0 to 7,
        // with the rest at 14.
        int indexTitle = 0 + title.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(new AbsoluteSizeSpan(com.luck.picture.lib.utils.DensityUtil.dip2px(parentView.getContext(), 16)), 0, indexTitle,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF333333), 0, indexTitle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(builder);
        view.setBackground(androidx.core.content.ContextCompat.getDrawable(parentView.getContext(), R.drawable.contacts_bg_permission));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToBottom = R.id.title_bar;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftMargin = marginHorizontal;
        layoutParams.rightMargin = marginHorizontal;
        parentView.addView(view, layoutParams);
    }

    /**
     * 移除自定义权限说明
     *
     * @param parentView
     */
    private void removePermissionExplain(ViewGroup parentView) {
        // Looks the banner up by the same tag that showPermissionExplain gave it.
        parentView.removeView(parentView.findViewWithTag("TAG_EXPLAIN_VIEW"));
    }

    /**
     * Pages come straight from the outer fragments and tabTitles lists, so initTabContent replaces
     * both before setting a new adapter. Before each page is created, instantiateItem removes any
     * older fragment the manager still holds under that page's tag.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Removes a fragment the manager holds under this page's tag when it is not the page's
         * current fragment. If no fragment has that tag, or it is the current one, nothing happens.
         */
        private void detachFragment(ViewGroup container, int position) {
            // The same tag FragmentPagerAdapter itself gives a page, built from the container id
            // and the position.
            String fragmentTag = makeFragmentTag(container.getId(), position);
            // 根据tag找到fragment
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null || fragment == fragments.get(position)) {
                return;
            }
            // fragment存在且已过期，需要remove
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 提交任务
            transaction.remove(fragment);
            transaction.commit();
            // Runs the removal now, so the super.instantiateItem call that follows no longer finds
            // the old fragment under this tag.
            fragmentManager.executePendingTransactions();
        }

        /**
         * 反射生成fragmentTag
         * @param viewId
         * @param position
         * @return
         */
        private String makeFragmentTag(int viewId, int position) {
            // Calls FragmentPagerAdapter's private makeFragmentName by reflection, with the
            // position as item id, which matches the default getItemId. On any reflection failure
            // it prints the trace and returns an empty string.
            try {
                Method makeFragmentName = FragmentPagerAdapter.class
                        .getDeclaredMethod("makeFragmentName", int.class, long.class);
                makeFragmentName.setAccessible(true);
                return (String) makeFragmentName.invoke(this, viewId, position);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Each item must be a BaseFragment, since the superclass result is cast to it; an
         * exception from either step is caught here and the method returns null.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            com.jess.arms.base.BaseFragment fragment = null;
            try {
                // 找到父Fragment生成的，属于当前Fragment的tag，过期时remove它
                detachFragment(container, position);
                // 这里可能会抛异常，所以try一下
                fragment = (com.jess.arms.base.BaseFragment) super.instantiateItem(container, position);
            } catch (Exception e) {
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 返回POSITION_NONE，数据刷新时重建页面
            return POSITION_NONE;
        }

        /**
         * tabTitles must have an entry for every fragment position.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // 此方法用来显示tab上的名字
            return tabTitles.get(position);
        }
    }


    /**
     * 刷新头像
     */

    @Override
    public void refreshHeaderImg(String filePath, boolean needRefreshImgUrl) {
        // An empty fixed URL shows the default avatar. Otherwise the app image loader loads it,
        // with 10-unit rounded corners in the isExemptCode variant and a circle crop otherwise,
        // and the default drawable is passed to setImageHeight. needRefreshImgUrl stores the raw
        // path, not the fixed URL, in imgUrl for the preview.
        String URL = ZwtUtils.fixUrl(filePath);
        if (!TextUtils.isEmpty(URL)) {
            if (ZwtUtils.isExemptCode(null)) {
                com.jess.arms.http.imageloader.ImageLoader imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                ImageConfigImpl.Builder buider = ImageConfigImpl.newBuilder();
                buider.setUrl(URL);
                buider.setImageView(ivHead);
                buider.setCornerRadius(10);
                buider.setImageHeight(R.drawable.contacts_img_head_default_lcmb);
                imageLoader.loadImage(this, buider.build());
            } else {
                com.jess.arms.http.imageloader.ImageLoader imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                ImageConfigImpl.Builder buider = ImageConfigImpl.newBuilder();
                buider.setUrl(URL);
                buider.setImageView(ivHead);
                buider.setCircleCrop(true);
                buider.setImageHeight(R.drawable.contacts_img_head_default);
                imageLoader.loadImage(this, buider.build());
            }

        } else {
            if (ZwtUtils.isExemptCode(null)) {
                ivHead.setImageResource(R.drawable.contacts_img_head_default_lcmb);
            } else {
                ivHead.setImageResource(R.drawable.contacts_img_head_default);
            }

        }

        if (needRefreshImgUrl) {
            imgUrl = filePath;
        }
    }


    /**
     * Sends message 2 with the user to the fragment of the selected tab; with no tabs nothing
     * happens. A contacts/page event with code 50010 calls this.
     */
    @Override
    public void refreshUserList(User activeUser) {
        if(fragments!=null&&fragments.size()>0){

            Message message = new Message();
            message.what = 2;
            message.obj = activeUser;
            ((com.jess.arms.base.BaseFragment)fragments.get(tlTitle.getCurrentTab())).setData( message);

        }
    }


    /**
     * Icon per work-state number, 0 to 6; for any other number setWorkStateIcon catches the bad
     * index, logs it, and keeps the current icon.
     */
    int[] stateIcons = new int[]{
            R.drawable.contacts_img_state_00,
            R.drawable.contacts_img_state_01,
            R.drawable.contacts_img_state_02,
            R.drawable.contacts_img_state_03,
            R.drawable.contacts_img_state_04,
            R.drawable.contacts_img_state_05,
            R.drawable.contacts_img_state_06};
    /**
     * Group id from the user_bookId extra. It chooses the first tab in initTabContent, becomes the
     * selected page's govId on a page change, and is posted by pull-to-refresh, with defaultBookId
     * used when it is empty.
     */
    String bookId;

    /**
     * Expects "id" and "jobOnline" as Doubles and "OnlineText" as a String. The text goes to
     * tvPhone, and the rounded state goes to its tag and to the icon; for example jobOnline 3.0
     * gives tag "3" and stateIcons[3]. A missing or wrongly typed value stops at that line, so
     * fields after it are not updated.
     */
    @Override
    public void refreshUserWorkState(Map<String, Object> result) {
        try {
            String id = String.valueOf(Math.round((Double) result.get("id")));
            String state = String.valueOf(Math.round((Double) result.get("jobOnline")));
            String stateText = (String) result.get("OnlineText");
            tvPhone.setText(stateText);
            tvPhone.setTag(state);
            setWorkStateIcon((int) Math.round((Double) result.get("jobOnline")));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A negative or too large index is caught and only logged, and the current icon stays.
     */
    private void setWorkStateIcon(int index) {
        try {
            ivWorkStaute.setImageResource(stateIcons[index]);
        } catch (Exception e) {
            com.jess.arms.utils.LogUtils.debugInfo("接口返回icon发生变化了");
        }
    }

    /**
     * Builds the picker once per header user from items holding a "text" String and a Double
     * "value", rounded to a string (2.0 gives "2"); an item that fails either read becomes an
     * empty option. An empty list does nothing. Later calls only preselect workStateIndex and show
     * the existing picker.
     */
    @Override
    public void refreshWorkStateListView(List<Map<String, Object>> workStateListArray) {
        if (workStateListArray.size() <= 0) return;
        if (workStatePicker == null) {
            String stateTexts[] = new String[workStateListArray.size()];
            String stateValues[] = new String[workStateListArray.size()];
            for (int i = 0; i < workStateListArray.size(); i++) {
                try {
                    stateTexts[i] = (String) workStateListArray.get(i).get("text");
                    stateValues[i] = String.valueOf(Math.round((Double) workStateListArray.get(i).get("value")));
                } catch (Exception e) {
                    stateTexts[i] = "";
                    stateValues[i] = "";
                }

            }

            workStatePicker = PickerDialogs.buildOptionPickerFromArrays(this, "", new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // getSelectedOptions returns {text, value} for the chosen row. The value is
                    // shown as tvPhone's tag and sent with the current user's group to
                    // updateJobOnline, so currentUser must be set.
                    String[] selectWorkState = PickerDialogs.getSelectedOptions(options1, workStates);
                    String stateText = selectWorkState[0];
                    String stateValue = selectWorkState[1];
                    tvPhone.setText(stateText);
                    tvPhone.setTag(stateValue);
                    workStateIndex = options1;
                    tvPhone.setHint("");
                    mPresenter.updateJobOnline(currentUser.getGovId(), stateValue);
                }
            }, workStates, stateTexts, stateValues, 0);
            // Preselects the row whose code equals the state number in tvPhone's tag; with no
            // match, workStateIndex keeps its value, which is 0 after a reset.
            if (tvPhone.getTag() != null) {
                String selectedState = (String) tvPhone.getTag();
                for (int i = 0; i < workStates.size(); i++) {
                    if (selectedState.equals(workStates.get(i).getCode())) {
                        workStateIndex = i;
                        break;
                    }
                }
            }
        }
        workStatePicker.setSelectOptions(workStateIndex);
        workStatePicker.show();
    }

    /**
     * Builds the screen's component from the app component with this activity as the view, then
     * injects this activity's fields, presenter included.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ContactDetailComponent.Builder builder = ContactDetailComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.contactDetailModule(this);
        builder.build().inject(this);
    }

    /**
     * Picker row to preselect; set by a selection or a tag match and set back to 0 by
     * resetWorkStatePicker.
     */
    private int workStateIndex=0;
    /**
     * Works only on the user's own entry. With no picker built it asks the presenter for the
     * group's items and leaves building and showing to refreshWorkStateListView; otherwise it
     * reopens the existing picker at workStateIndex.
     */
    public void showPickerWorkStaute() {

        if (currentUser == null ||
                !currentUser.getMobile().equals(AppPrefs.getUserPhone())) return;

        KeyboardUtils.hideSoftInput(getActivity());

        if (workStatePicker == null) {
            mPresenter.loadWorkStateItems(currentUser.getGovId());
        } else {
            workStatePicker.setSelectOptions(workStateIndex);
            workStatePicker.show();
        }
    }


    public void editUserInfo(String govId,String jobOnLine,User contactInfo){ //修改用户信息

        mPresenter.modifyUserInfo(govId,jobOnLine,contactInfo);

    }


    /**
     * needShareBookDialog true puts the mobile number in the dialog text and false puts the
     * landline.
     */
    public void toCallPhone(User user, boolean needShareBookDialog) {

        showCallDialog(user,needShareBookDialog);



    }

    /**
     * Share books always use the device SMS app. Otherwise the group's "platformsms" permission
     * from funcModuleInfoService decides: granted offers a choice dialog, while denied or no
     * injected service uses the device app.
     */
    public void toSendSms(String govId,String phoneNumber,String userId,String userName){
        boolean isShareBook=BookRepository.getInstance().isShareGovBook(govId);
        if(isShareBook){
            sendSystemSms(phoneNumber);
        } else{
            //根据平台短信的功能权限判断
            boolean platformSmsEnable = false;
            if (funcModuleInfoService != null)
                platformSmsEnable = funcModuleInfoService.isCanOperateByGovId(govId, "platformsms");

            if(platformSmsEnable){
                showSendSMSDialog(govId,phoneNumber,userId,userName);
            }else{
                sendSystemSms(phoneNumber);

            }


        }

    }

    /**
     * The positive button opens the platform SMS screen and the negative one the device SMS app;
     * closing the dialog another way does nothing.
     */
    public void showSendSMSDialog(String govId,String phoneNumber,String userId,String userName){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(getString(R.string.contacts_sms_net_content));
        builder.positiveText("平台短信");
        builder.negativeText("本机短信");
        builder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case POSITIVE: {
                        sendPlatformSms(govId,userId,userName);

                    }
                    break;
                    case NEGATIVE: {
                        sendSystemSms(phoneNumber);

                    }
                    break;
                }
            }
        });
        builder.show();

    }


    protected void sendSystemSms(String phone) {
        PhoneUtils.sendSmsTo(this, phone);

    }


    /**
     * Routes to the internet SMS screen with the group id, the single user id as selectUserIds,
     * and the user's name wrapped in a one-item list; isAlreadyInterceptor is always sent as true.
     */
    protected void sendPlatformSms(String selectBookId,String selectUserIds,String selectUserNameList) {



        ArrayList<String> selectSubBookNameList = new ArrayList<>();
        selectSubBookNameList.add(selectUserNameList);

        ARouter.getInstance().build("/notice/SendSmsInternetActivity")
                .withString("selectBookType", "platformsms")
                .withString("curBookId", selectBookId)
                .withString("selectUserIds", selectUserIds)
                .withStringArrayList("selectUserNameList", selectSubBookNameList)
                .withBoolean("isAlreadyInterceptor", true)
                .navigation(this);
    }


    /**
     * Id of the first group from the latest initTabContent; pull-to-refresh posts it when bookId
     * is empty.
     */
    String defaultBookId;

    /**
     * Builds a custom-view dialog with the callee's name and the number chosen by
     * needShareBookDialog; the extra call options stay hidden. Both the phone row and the cancel
     * text end by clicking the dialog's positive action button.
     */
    private void showCallDialog(User user, boolean needShareBookDialog) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.contacts_layout_materia_dialog_call_phone, true);
        MaterialDialog dialog = builder.build();
        View dialogView = dialog.getCustomView();


        TextView tvCallName = (TextView) dialogView.findViewById(R.id.tvCallName);
        LinearLayout llCallPhone = (LinearLayout) dialogView.findViewById(R.id.layCallPhone);
        TextView tvPhoneNum = dialogView.findViewById(R.id.tvPhoneNum);
        LinearLayout layMoreCallWay = dialogView.findViewById(R.id.layMoreCallWay);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);

        tvCallName.setText("呼叫 " + user.getName());

        // Unless the number is the user's own, the call is first reported through sendContactInfo;
        // then the dialer opens with getMobile, whichever number the dialog text shows.
        llCallPhone.setOnClickListener(view -> {
            //呼叫手机
            String phoneNum = user.getMobile();
            if (!phoneNum.equals(AppPrefs.getUserPhone())) {
                //拨打电话通话记录
                mPresenter.sendContactInfo(
                        false,
                        user.getGovId(),
                        user.getGovName(),
                        AppPrefs.getUserPhone(),
                        phoneNum,
                        user.getName(),
                        user.getUserId()
                );
            }
            PhoneUtils.dial(dialogView.getContext(), phoneNum);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        });


        if(needShareBookDialog){
            tvPhoneNum.setText("(" + user.getMobile() + ")");
        }else{
            tvPhoneNum.setText("(" + user.getTel() + ")");
        }

        layMoreCallWay.setVisibility(View.GONE);
        tvCancel.setOnClickListener(view -> {
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        });
        dialog.show();
    }

    /**
     * 可编辑时展示修改头像的选项dialog
     *
     * @param context
     * @param path
     */
    void showAvatarOptionsDialog(Context context, String path) {

        // Only with canOperate. Option 0 opens the gallery picker and option 1 asks the presenter
        // for the header image. After either choice the context passed in is finished, so it must
        // be an Activity.
        if (!canOperate) {
            return;
        }
        String[] options = {"修改头像", "恢复默认"};
        com.afollestad.materialdialogs.MaterialDialog.Builder materialDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
        materialDialog.items(options); //显示列表
        materialDialog.itemsCallback(new com.afollestad.materialdialogs.MaterialDialog.ListCallback() {
            @Override
            public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {

                if (position == 0) {

                    pickAvatar();

                } else if (position == 1) {
                    //恢复默认
                    mPresenter.fetchHeaderImg();
                }
                ((Activity) context).finish();
            }
        });
        materialDialog.show();

    }

}
