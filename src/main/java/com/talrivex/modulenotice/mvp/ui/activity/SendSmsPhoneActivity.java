/*
 * A bulk SMS screen: the user picks contacts through a contact picker, types a message and hands
 * the phones and text to PhoneUtils.sendSmsIfValid. initView injects the routed services and
 * chooses night or day mode. initData then resolves the current book id, sets up the toolbar's
 * send action, the one-time mask and the member tile sizes, and checks whether the book may use
 * this feature. The picker's result, matched by request code 123, replaces the selected ids,
 * phones and tiles and repeats that check. The canOperate flag, set by the check, gates sending;
 * when it is false, a banner offers a call to the book manager or a hotline.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.FileCirculatedListView;
import com.talrivex.modulenotice.di.DaggerSendSmsPhoneComponent;
import com.talrivex.modulenotice.mvp.presenter.SendSmsPhonePresenter;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

@Route(path = "/notice/SendSmsPhoneActivity")
public class SendSmsPhoneActivity extends BaseActivity<SendSmsPhonePresenter> implements FileCirculatedListView {

    @BindView(R2.id.choice_group_linear)
    LinearLayout choiceGroupLinear;

    @BindView(R2.id.laySelectMembers)
    LinearLayout laySelectMembers;
    @BindView(R2.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R2.id.public_notic_edit)
    EditText publicNoticEdit;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.fl_mengban)
    FrameLayout flMengban;

    @BindView(R2.id.v_main_container)
    FrameLayout vMainContainer;

    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;

    /**
     * Set only from the picker's result, so both stay null until a pick succeeds, and sending
     * refuses while either is empty.
     */
    private String selectUserIds, selectUserPhones;

    /**
     * Built once, during the first global layout of laySelectMembers, and read by
     * showSelectedMembers for each tile.
     */
    private LinearLayout.LayoutParams tagLayoutParams;
    private LinearLayout.LayoutParams avatarLayoutParams;
    private LinearLayout.LayoutParams countLayoutParams;

    /**
     * The book that the permission check and the banner's phone number refer to; it is resolved in
     * initData and replaced only when a picker result names a book.
     */
    private String curBookId;
    /**
     * Defaults to false and is set only when contactsInfoService is present, so without that
     * service every send attempt shows the banner text instead.
     */
    boolean canOperate;
    @BindView(R2.id.layNotOperate)
    LinearLayout layNotOperate;
    @BindView(R2.id.tvCall)
    TextView tvCall;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injection must come first, because initNotOperateView, run later from initData, reads
        // the two autowired services.
        ARouter.getInstance().inject(this);
        // local night mode: 2 = night, 1 = day
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(2);
        } else {
            getDelegate().setLocalNightMode(1);
        }
        return R.layout.notice_activity_send_sms_phone;
    }

    private void showSelectedMembers(List<String> selectUserNameList) {
        // Old tiles are removed first so each result fully replaces the earlier display. A null
        // list leaves the row empty with the count hidden, and an empty list ends the same way
        // through the loop and the size check.
        laySelectMembers.removeAllViews();
        if (selectUserNameList == null) {
            tvSelectCount.setVisibility(View.INVISIBLE);
            return;
        }
        for (int i = 0; i < selectUserNameList.size(); i++) {
            LinearLayout tagLayout = new LinearLayout(this);
            tagLayout.setOrientation(LinearLayout.VERTICAL);
            tagLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            tagLayout.setLayoutParams(tagLayoutParams);
            // The check comes after tagLayout is created, so a fifth layout is built and dropped;
            // at most four tiles are ever added.
            if (i >= 4) {
                break;
            }
            TextView avatar = new TextView(this);
            avatar.setLayoutParams(avatarLayoutParams);
            avatar.setTextColor(getResources().getColor(R.color.public_white));
            avatar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            avatar.setGravity(Gravity.CENTER);
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            // i is below four here, so only the first four entries of the color list are used, in
            // order.
            drawable.getPaint().setColor(Color.parseColor(getResources().getStringArray(R.array.notice_colorList)[i % 10]));
            avatar.setBackgroundDrawable(drawable);
            String userShowName = selectUserNameList.get(i).trim();
            if (!TextUtils.isEmpty(userShowName)) {
                int len = userShowName.length();
                // Names of three or more characters get the smaller size and keep only their last
                // three characters, e.g. "ABCDE" shows "CDE", while "AB" is shown whole at size
                // 16. An empty name is shown empty at 17 sp.
                if (len >= 3) {
                    // setTextSize without a unit uses sp, so this replaces the 17 sp set above.
                    avatar.setTextSize(13);
                    if (len > 3) {
                        userShowName = userShowName.substring(len - 3);
                    }
                } else {
                    avatar.setTextSize(16);
                }
            }
            avatar.setText(userShowName);
            tagLayout.addView(avatar);

            laySelectMembers.addView(tagLayout);
        }
        // The label counts the full list, including names without a tile, e.g. seven names show
        // four tiles and a count of 7, and 150 names show the capped 99+ text.
        if (selectUserNameList.size() > 4) {
            tvSelectCount.setVisibility(View.VISIBLE);
            if (selectUserNameList.size() > 99) {
                tvSelectCount.setText("...等99+人");
            } else {
                tvSelectCount.setText("...等" + selectUserNameList.size() + "人");
            }
        } else {
            tvSelectCount.setVisibility(View.INVISIBLE);
        }
    }

    private void initMask() {
        // The stored flag decides whether the mask shows; when it does, the main container can
        // take focus in touch mode beneath it.
        boolean bShowMask = AppPrefs.isMengBanMassLocalOperateTip();
        vMainContainer.setFocusableInTouchMode(bShowMask);
        vMainContainer.setFocusable(bShowMask);
        flMengban.setVisibility(bShowMask ? View.VISIBLE : View.GONE);
        // Tapping the mask hides it and clears the flag, although the flag is also cleared just
        // below.
        flMengban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.setMengBanMassLocalOperateTip(false);
                flMengban.setVisibility(View.GONE);
            }
        });
        // Clearing the flag right away means the mask appears on at most one opening of this
        // screen, whether or not it is tapped.
        AppPrefs.setMengBanMassLocalOperateTip(false);
    }

    private void initNotOperateView() {
        // Hidden first so that a repeated check after a new book is picked starts clean and shows
        // the banner only if the new book fails.
        layNotOperate.setVisibility(View.GONE);

        layNotOperate.setOnClickListener(v -> {
            // The tag holds the number chosen below; an empty or missing one falls back to the
            // hotline.
            String callNo = (String) layNotOperate.getTag();
            if (TextUtils.isEmpty(callNo)) {
                PhoneUtils.callHotline(SendSmsPhoneActivity.this);
            } else {
                PhoneUtils.dial(SendSmsPhoneActivity.this, callNo);
            }
        });

        if (contactsInfoService != null) {
            // A book without permission blocks sending outright; otherwise the function module
            // service decides for the "batchsms" function of that book.
            if (contactsInfoService.isNoPermissionBookById(curBookId)) {
                canOperate = false;
            } else {
                canOperate = funcModuleInfoService.isCanOperateByGovId(curBookId, "batchsms");
            }
            if (!canOperate) {
                layNotOperate.setVisibility(View.VISIBLE);
            }
            // The banner text and the number dialed come from the manager's mobile when the book
            // has one, and otherwise from AppPrefs.get400Tel, whose part of the text is left out
            // when it is empty.
            String centreTel = contactsInfoService.getBookManagerMobile(curBookId);
            if (!TextUtils.isEmpty(centreTel)) {
                layNotOperate.setTag(centreTel);
                tvCall.setText("未开通，请联系管理员开通，联系电话：" + centreTel);
            } else {
                String centre400 = AppPrefs.get400Tel();
                tvCall.setText("未开通，请联系管理员开通" + (TextUtils.isEmpty(centre400) ? "" : (",联系电话：" + centre400)));
                layNotOperate.setTag(centre400);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true);

        // Book id fallback order: the intent extra, then the stored current book, then the stored
        // changed book; the result may still be empty.
        curBookId = getIntent().getStringExtra("curBookId");
        if (TextUtils.isEmpty(curBookId)) {
            curBookId = AppPrefs.getCurBookId();
        }
        if (TextUtils.isEmpty(curBookId)) {
            curBookId = AppPrefs.getCurChangeBookId();
        }

        publicToolbar.setTitle("群发短信");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("发送");
        // Checks run in this order: permission (showing the banner text), a non-empty trimmed
        // body, a selection, then its phones. Only when all of them pass are the phones and body
        // handed to PhoneUtils.sendSmsIfValid.
        publicToolbar.getRightView().setOnClickListener(v -> {
            if (!canOperate) {
                ToastUtils.showShort(tvCall.getText().toString());
                return;
            }
            String body = publicNoticEdit.getText().toString().trim();
            if (TextUtils.isEmpty(body)) {
                ToastUtils.showShort("内容不能为空");
                return;
            }
            if (TextUtils.isEmpty(selectUserIds)) {
                ToastUtils.showShort("请先选择联系人");
                return;
            }
            if (TextUtils.isEmpty(selectUserPhones)) {
                ToastUtils.showShort("已选择的联系人的号码有误，请重新选择联系人");
                return;
            }
            PhoneUtils.sendSmsIfValid(SendSmsPhoneActivity.this, selectUserPhones, body);
        });

        initMask();

        laySelectMembers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Four tiles share the row, each with a 5 dp right margin subtracted. For example,
                // a 1080 px row at density 3 gives (1080 - 60) / 4 = 255 px per tile, with a 15 px
                // margin and a 255 px square avatar.
                int itemWidth = (int) ((laySelectMembers.getWidth() - ScreenUtils.getScreenDensity() * 5 * 4) / 4f);
                tagLayoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagLayoutParams.rightMargin = (int) (ScreenUtils.getScreenDensity() * 5f);
                avatarLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                countLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                countLayoutParams.topMargin = (int) (ScreenUtils.getScreenDensity() * 3f);
                // The listener removes itself so the sizes are computed only once, from the first
                // layout.
                laySelectMembers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Runs after curBookId is resolved because the permission check and the banner number
        // depend on it.
        initNotOperateView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component with this activity passed to its module and injects this
        // activity's dependencies.
        DaggerSendSmsPhoneComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message or intent fails here at once rather than inside the snackbar or the
        // launcher.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 123 replaces the book (when it names one), the ids, the
        // phones and the shown members. A cancelled pick keeps the earlier selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    String pickedBookId = data.getStringExtra("curBookId");
                    if (!TextUtils.isEmpty(pickedBookId)) {
                        curBookId = pickedBookId;
                    }
                    selectUserIds = data.getStringExtra("selectUserIds");
                    selectUserPhones = data.getStringExtra("selectUserPhones");
                    showSelectedMembers(data.getStringArrayListExtra("selectUserNameList"));
                    // Run again so the banner and canOperate follow the book, which may have
                    // changed.
                    initNotOperateView();
                    break;
            }
        }
    }

    @OnClick({R2.id.choice_group_linear})
    public void onViewClicked() {
        // Opens the contact picker with the current ids and request code 123, the code
        // onActivityResult accepts. SINGLE_TOP reuses the picker if it is already on top.
        ARouter.getInstance().build("/contacts/SelectContact3Activity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withString("selectUserIds", selectUserIds)
                .navigation(this, 123);
    }
}
