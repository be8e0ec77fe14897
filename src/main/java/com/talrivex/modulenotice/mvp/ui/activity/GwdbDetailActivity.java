/*
 * Shows one supervised document and lets the current user act on it according to their role.
 * initData takes the notice id and type from the intent or a deep link, which can also switch the
 * server base URL, sets button labels from govId, and asks the presenter to load the detail. The
 * presenter then calls showViewByData, which fills the header, shows the originator or approver
 * buttons, and builds two tab fragments. Clicks open a contact picker for a result or
 * GwdbTongGuoActivity, and onActivityResult turns picker results into confirm dialogs that submit
 * or forward through the presenter. Fields such as bookId, signature, originatorsId and the
 * selected-user lists are written by showViewByData and onActivityResult and read later inside
 * dialog callbacks.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.FileCirculatedShowView;
import com.talrivex.modulenotice.di.GwdbDetailComponentImpl;
import com.talrivex.modulenotice.mvp.presenter.GwdbDetailPresenter;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbDetailSubFragment;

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
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbDetailInfo;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 描述: -公文督办
 */
@Route(path = "/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW")
public class GwdbDetailActivity extends BaseActivity<GwdbDetailPresenter> implements FileCirculatedShowView {

    /**
     * Sender avatar in the header; showViewByData loads it from the detail image URL or falls back
     * to the default head drawable.
     */
    @BindView(R2.id.messageDetail_sendAvatarImg)
    ImageView iv_head;
    @BindView(R2.id.messageDetail_sendNameTV)
    TextView tvSenderName;
    @BindView(R2.id.messageDetail_sendDepartmentTV)
    TextView tvSenderDepartMent;
    /**
     * Bound to the title view id, but showViewByData puts the reformatted creation time into it.
     */
    @BindView(R2.id.messageDetail_titleTV)
    TextView messageDetailTime;
    /**
     * Approver action panel, shown when the current user's phone differs from the originator's;
     * layZhubanRen below is the originator panel, and the two are never visible together.
     */
    @BindView(R2.id.ll_shenheren3)
    LinearLayout layShenHeRen;
    @BindView(R2.id.ll_zhubanren3)
    LinearLayout layZhubanRen;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    /**
     * Finish-handling button for the originator; its confirm dialog ends the document through
     * presenter.deleteRecord.
     */
    @BindView(R2.id.tvBanJie)
    TextView tvBanJie;
    /**
     * Originator's submit button; besides user clicks, the dialogs in onActivityResult call
     * performClick on it to reopen the contact picker.
     */
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Reject button for approvers; its label depends on govId in initData, and it opens the same
     * screen as tvTongGuo with isTongGuo set to false.
     */
    @BindView(R2.id.tvBoHui)
    TextView tvBoHui;
    @BindView(R2.id.tvTongGuo)
    TextView tvTongGuo;
    @BindView(R2.id.iv_state)
    ImageView ivState;
    private TextView tvBanli;
    private TextView tvBanli2;
    @BindView(R2.id.stl_tab)
    me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout stlTab;
    @BindView(R2.id.vp_page)
    ViewPager vpPage;
    /**
     * Read from the "noticId" extra and replaced by the deep link's id parameter when that is
     * non-empty; it is parsed with Integer.valueOf on submit, so it must be numeric by then.
     */
    String noticeId;
    /**
     * Filled in showViewByData with one title per default tab and handed to the tab layout.
     */
    String[] tabTitles;
    /**
     * govId sent with a submit or forward; showViewByData resets it to the detail's govId, and
     * each picker result overwrites it with the picker's curBookId.
     */
    private String bookId;

    /**
     * Request codes that tell the two contact-picker results apart in onActivityResult: 100 for
     * submit and 102 for forward.
     */
    int submitRequestCode = 100;
    int forwardRequestCode = 102;
    @BindView(R2.id.tvZhuanFa)
    TextView tvZhuanFa;
    @BindView(R2.id.tvZhuanFa2)
    TextView tvZhuanFa2;
    /**
     * Comma-separated user ids from the submit picker, rebuilt after the current user is removed
     * from the selection.
     */
    private String selectedUserIds;
    private String selectedDeptIds;
    /**
     * Parallel to selectedUserUniqueIds: index i in both lists refers to the same picked user,
     * which the index-based removals in onActivityResult rely on.
     */
    private List<String> selectedUserNames = new ArrayList<>();
    private List<String> selectedUserUniqueIds = new ArrayList<>();
    /**
     * Ids from the last forward pick; they are passed back to the picker as a preselection and
     * cleared when the user chooses to re-pick or cancels the forward dialog.
     */
    private String forwardUserIds;
    /**
     * Set when a forward button is clicked; a forward result only produces a confirm dialog once
     * this is true.
     */
    boolean waitingForwardResult = false;
    /**
     * Filled by showViewByData; the default submit path uses senderName and originatorsId as the
     * single recipient.
     */
    String senderName;//发送人
    /**
     * Compared with the logged-in phone in showViewByData to decide whether the user is the
     * originator.
     */
    String originatorsMobile;
    String originatorsId;
    String infoGovId;
    String submitUrl;
    private String govId;
    /**
     * Replaced in initData by the "type" extra and then by the deep link's type; it is passed to
     * each tab fragment as "tabType".
     */
    String noticeType = "1";

    /**
     * Filled by ARouter.inject in initView; getUserByContactPhone returns null while it is unset.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    LoadingDialog loadingDialog;
    /**
     * Cache for getUserByContactPhone; after the first non-null lookup it is reused for every
     * later call.
     */
    private User currentUser;
    /**
     * Taken from the detail when it is non-empty; it is sent with a submit and passed to
     * GwdbTongGuoActivity as "signImgPathNet".
     */
    String signature;

    @Override
    public void hideLoading() {
        // Relies on loadingDialog, which initData creates, so loading callbacks must come after
        // initData.
        loadingDialog.dismiss();
    }

    /**
     * Titles of the two detail tabs: approval content and process record. tabIds runs in parallel,
     * and fragment i receives tabIds[i] as its "bookId" argument.
     */
    String[] defaultTabTitles = {"审批内容", "流程记录"};
    String[] tabIds = {"1", "2"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Resolves which notice to show and which server to ask, labels the buttons, then starts the
     * load; the rest of the screen is filled later by showViewByData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);
        noticeId = getIntent().getStringExtra("noticId");
        noticeType = getIntent().getStringExtra("type");
        tvBanli = findViewById(R.id.tvBanli);
        tvBanli2 = findViewById(R.id.tvBanli2);
        // When the screen is opened from a link, its query parameters can override the extras read
        // above.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String url = uri.toString();
            String noticeId = uri.getQueryParameter("id");
            String type = uri.getQueryParameter("type");
            String area = uri.getQueryParameter("areaKey");

            // switch the server to the one configured for the link's area
            for (Map map : ZwtUtils.getCachedRecords()) {
                if (((String) map.get("AreaKey")).equals(area)) {
                    String Protocol = (String) map.get("Protocol");
                    String Host = (String) map.get("Host");
                    String replace = Protocol + "://" + Host;

                    AppPrefs.setServiceUrlAndPort(replace);
                    RetrofitUrlManager.getInstance().setGlobalDomain(replace);
                    break;
                }
            }
            // Only non-empty link values replace the ones taken from the extras.
            if (!TextUtils.isEmpty(noticeId)) {
                this.noticeId = noticeId;
            }
            if (!TextUtils.isEmpty(type)) {
                this.noticeType = type;
            }
        }

        publicToolbar.setTitle("公文详情");
        // Sets the global pen colour used by the signature drawing component to the app's red
        // colour.
        android.king.signature.config.PenConfig.PAINT_COLOR = getResources().getColor(R.color.public_color_CE2A20);
        // With no govId extra, the current book id from prefs is used; the label checks and picker
        // launches below all depend on it.
        govId = getIntent().getStringExtra("govId");
        if (TextUtils.isEmpty(govId)) {
            govId = AppPrefs.getCurBookId();
        }
        // One govId value changes the reject button's label; every other value keeps the default
        // label.
        if (govId.equals("6927")) {
            tvBoHui.setText("争议");
        } else {
            tvBoHui.setText("驳回");
        }

        // Non-cancelable, with only a light dim behind it, so the user cannot dismiss it while a
        // request is running.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        // One govId value changes both the submit and the approve labels to "sign off"; every
        // other value uses submit and pass.
        if ("6447".equals(govId)) {
            tvSubmit.setText("签批");
            tvTongGuo.setText("签批");
        } else {
            tvSubmit.setText("提交");
            tvTongGuo.setText("通过");
        }
        // The presenter fetches the detail and then calls showViewByData.
        mPresenter.loadDetail(noticeId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Must run before views and data are set up, so that the @Autowired contactsInfoService is
        // available in later callbacks.
        ARouter.getInstance().inject(this);
        return R.layout.notice_activity_gwdb_detail;
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Closes this screen when an event with code 20011 is posted on the "notice/page" tag; it runs
     * on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "notice/page")
    void noticePageEvent(ValueHolder entity) {
        if (entity.code == 20011) {
            killMyself();
        }
    }

    /**
     * Handles results from the contact picker. A submit result is cleaned of the current user and
     * confirmed in a dialog before presenter.submitRecord. A forward result is de-duplicated and
     * confirmed before presenter.updateStatus. Results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == submitRequestCode) {

                // When the picker reports its default choice, the document returns to its
                // originator, with the detail's govId and department.
                boolean isSelectDefault = data.getBooleanExtra("isSelectDefault", false);
                String depts = "";
                String users = "";
                if (isSelectDefault) {
                    bookId = infoGovId;
                    selectedUserNames.clear();
                    selectedUserNames.add(senderName);
                    selectedUserUniqueIds.clear();
                    selectedUserUniqueIds.add(originatorsId);

                    if (mPresenter.getDetailInfo() != null) {
                        depts = mPresenter.getDetailInfo().getDeptName();
                    }
                    users = senderName;

                } else {
                    // Explicit selection: ids, names, department ids and department names arrive
                    // separately and are kept in lists aligned by position.
                    bookId = data.getStringExtra("curBookId");
                    selectedUserIds = data.getStringExtra("selectUserIds");
                    String selectDeptNames = data.getStringExtra("selectDeptNames");
                    selectedDeptIds = data.getStringExtra("selectDeptIds");
                    selectedUserNames.clear();
                    List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
                    selectedUserNames.addAll(selectUserNameList);
                    selectedUserUniqueIds.clear();
                    List<String> selectUserUniqueIdList = data.getStringArrayListExtra("selectUserUniqueIdList");
                    selectedUserUniqueIds.addAll(selectUserUniqueIdList);

                    // Split into lists so that entries can be removed by the same index used for
                    // selectedUserUniqueIds.
                    List<String> resultList = new ArrayList<>();
                    if (!TextUtils.isEmpty(selectedUserIds)) {
                        String[] arrayResult = selectedUserIds.split(",");
                        for (int i = 0; i < arrayResult.length; i++) {
                            resultList.add(arrayResult[i]);
                        }
                    }
                    List<String> deptsList = new ArrayList<>();
                    if (!TextUtils.isEmpty(selectDeptNames)) {
                        String[] deptsArray = selectDeptNames.split(",");
                        for (int i = 0; i < deptsArray.length; i++) {
                            deptsList.add(deptsArray[i]);
                        }
                    }
                    List<String> idsList = new ArrayList<>();
                    if (!TextUtils.isEmpty(selectedDeptIds)) {
                        String[] idsArray = selectedDeptIds.split(",");
                        for (int i = 0; i < idsArray.length; i++) {
                            idsList.add(idsArray[i]);
                        }
                    }
                    boolean hasRemoveSelf = false;//是否把自己去掉了
                    // The current user's id in this govId. Any picked entry with that id is
                    // removed from every parallel list.
                    String userId = contactsInfoService.getUserIdByContactPhoneAndGovId(govId, AppPrefs.getUserPhone());
                    int size = selectedUserUniqueIds.size();
                    // Walks backwards so a removal never shifts an index that has not been checked
                    // yet. Example: ids [7,3,7] with self 7 removes index 2, then index 0, leaving
                    // [3]. Each parallel list must hold at least as many entries as the id list.
                    for (int i = selectedUserUniqueIds.size() - 1; i >= 0; i--) {
                        if (selectedUserUniqueIds.get(i).equals(userId)) {
                            hasRemoveSelf = true;
                            selectedUserUniqueIds.remove(i);
                            selectedUserNames.remove(i);
                            resultList.remove(i);
                            deptsList.remove(i);
                            idsList.remove(i);
                        }
                    }
                    // Nothing left to submit to. The dialog says either that you cannot submit to
                    // yourself or that no contact was chosen, and its negative button reopens the
                    // picker. The early return keeps the submit dialog from showing.
                    if (selectedUserUniqueIds.size() <= 0) {
                        if (hasRemoveSelf) {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                            builder.cancelable(false);
                            builder.content("不能提交给自己");
                            builder.positiveText("知道了");
                            builder.negativeText("重选");
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    tvSubmit.performClick();
                                }
                            });
                            builder.show();
                        } else {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                            builder.cancelable(false);
                            builder.content("您没有选择任何联系人，请选择联系人");
                            builder.positiveText("取消");
                            builder.negativeText("去选择");
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    tvSubmit.performClick();
                                }
                            });
                            builder.show();
                        }
                        return;
                    }


                    // Rejoins the cleaned lists with commas; for example, ["a","b"] becomes "a,b",
                    // and an empty list becomes "".
                    selectedUserIds = "";
                    for (int i = 0; i < resultList.size(); i++) {
                        selectedUserIds += resultList.get(i);
                        if (i != resultList.size() - 1) {
                            selectedUserIds += ",";
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < idsList.size(); i++) {
                        sb.append(idsList.get(i));
                        if (i != idsList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    selectedDeptIds = sb.toString();

                    for (int i = 0; i < deptsList.size(); i++) {
                        depts += deptsList.get(i);
                        if (i != deptsList.size() - 1) {
                            depts += ",";
                        }
                    }
                    for (int i = 0; i < selectedUserNames.size(); i++) {
                        users += selectedUserNames.get(i);
                        if (i != selectedUserNames.size() - 1) {
                            users += ",";
                        }
                    }

                    // If the only remaining recipient is the originator, the confirm message asks
                    // about returning to the originator rather than naming the department and
                    // user.
                    if (selectedUserUniqueIds.size() == 1 && selectedUserUniqueIds.get(0).equals(originatorsId)) {
                        isSelectDefault = true;
                    } else {
                        isSelectDefault = false;
                    }
                }


                // The default message names the recipients as "depts-users", for example
                // "D1,D2-U1,U2".
                String msg = "确定要提交给\"" + depts + "-" + users + "\"审核吗?";
                if (isSelectDefault) {
                    msg = "确认返回给发起人吗?";
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.cancelable(false);
                builder.content(msg);
                builder.positiveText("确定");
                // users is reassigned above, so this effectively final copy is what the anonymous
                // callback can capture.
                String finalUsers = users;
                // Builds the submit payload: type 3, the notice id, comma-joined unique ids as
                // approverId, names, department ids, bookId as govId, the detail's paperType, and
                // the signature or "". Integer.valueOf throws NumberFormatException if noticeId or
                // bookId is not numeric.
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        int id = Integer.valueOf(noticeId);
                        int bookIdInt = Integer.valueOf(bookId);
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < selectedUserUniqueIds.size(); i++) {
                            ids.append(selectedUserUniqueIds.get(i));
                            if (i != selectedUserUniqueIds.size() - 1) {
                                ids.append(",");
                            }
                        }
                        Map<String, Object> data = new HashMap<>();
                        data.put("type", 3);
                        data.put("id", id);
                        data.put("opinion", "");
                        data.put("approverId", ids);
                        data.put("approverName", finalUsers);
                        data.put("approverdeptId", selectedDeptIds);
                        data.put("govId", bookIdInt);
                        data.put("paperType", mPresenter.getDetailInfo().getPaperType());
                        data.put("signature", "");
                        if (!TextUtils.isEmpty(signature)) {
                            data.put("signature", signature);
                        }
                        mPresenter.submitRecord(data, submitUrl);
                        dialog.dismiss();
                    }
                });
                // Re-pick: reopens the contact picker through the submit button and closes this
                // dialog.
                builder.negativeText("重选");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        tvSubmit.performClick();
                        dialog.dismiss();
                    }
                });
                builder.neutralText("取消");
                builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else if (requestCode == forwardRequestCode) {
                bookId = data.getStringExtra("curBookId");
                forwardUserIds = data.getStringExtra("selectUserIds");
                List<String> userNameList = data.getStringArrayListExtra("selectUserNameList");
                String userPhones = data.getStringExtra("selectUserPhones");
                String deptIds = data.getStringExtra("selectDeptIds");
                String deptNames = data.getStringExtra("selectDeptNames");
                List<String> userUniqueIds = data.getStringArrayListExtra("selectUserUniqueIdList");
                List<String> selectIds = new ArrayList<>();
                List<String> selectPhones = new ArrayList<>();
                List<String> selectDeptIds = new ArrayList<>();
                List<String> selectDeptNames = new ArrayList<>();

                if (!TextUtils.isEmpty(forwardUserIds)) {
                    String[] idArray = forwardUserIds.split(",");
                    for (int i = 0; i < idArray.length; i++) {
                        selectIds.add(idArray[i]);
                    }
                    String[] phoneArray = userPhones.split(";");
                    for (int i = 0; i < phoneArray.length; i++) {
                        selectPhones.add(phoneArray[i]);
                    }
                    String[] deptIdArray = deptIds.split(",");
                    for (int i = 0; i < deptIdArray.length; i++) {
                        selectDeptIds.add(deptIdArray[i]);
                    }
                    String[] deptNameArray = deptNames.split(",");
                    for (int i = 0; i < deptNameArray.length; i++) {
                        selectDeptNames.add(deptNameArray[i]);
                    }
                }
                // The confirm dialog only appears after a forward click, with a non-empty
                // selection and a loaded detail.
                if (waitingForwardResult) {
                    if (!TextUtils.isEmpty(forwardUserIds) && mPresenter.getDetailInfo() != null) {

                        // Keeps the first occurrence of each unique id and records the positions
                        // of later duplicates. The matching names are then removed from the end.
                        // Example: ids [u1,u2,u1] with names [A,B,C] gives ids "u1,u2" and names
                        // "A,B".
                        List<String> newUserUniqueIds = new ArrayList<>();
                        List<Integer> testPosition = new ArrayList<>();
                        for (int i = 0; i < userUniqueIds.size(); i++) {
                            if (newUserUniqueIds.contains(userUniqueIds.get(i))) {
                                testPosition.add(i);
                            } else {
                                newUserUniqueIds.add(userUniqueIds.get(i));
                            }
                        }
                        for (int i = testPosition.size() - 1; i >= 0; i--) {
                            userNameList.remove((int) testPosition.get(i));
                        }

                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < newUserUniqueIds.size(); i++) {
                            sb.append(newUserUniqueIds.get(i));
                            if (i != newUserUniqueIds.size() - 1) {
                                sb.append(",");
                            }
                        }
                        StringBuffer sbNames = new StringBuffer();
                        for (int i = 0; i < userNameList.size(); i++) {
                            sbNames.append(userNameList.get(i));
                            if (i != userNameList.size() - 1) {
                                sbNames.append(",");
                            }
                        }

                        String msg = "确定要转发给\"" + sbNames + "\"吗?";
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.cancelable(false);
                        builder.content(msg);
                        builder.positiveText("确定");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Sends the forward with the detail id, the de-duplicated ids, the
                                // names and the picker's bookId.
                                mPresenter.updateStatus(mPresenter.getDetailInfo().getId(), sb.toString(), sbNames.toString(), bookId);
                            }
                        });
                        builder.negativeText("重选");
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Clears the preselection first, then reopens the picker through
                                // whichever forward button is visible.
                                forwardUserIds = "";
                                if (tvZhuanFa.getVisibility() == View.VISIBLE) {
                                    tvZhuanFa.performClick();
                                } else if (tvZhuanFa2.getVisibility() == View.VISIBLE) {
                                    tvZhuanFa2.performClick();
                                }
                                dialog.dismiss();
                            }
                        });
                        builder.neutralText("取消");
                        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Cancel also clears the preselection, so the next forward pick
                                // starts empty.
                                forwardUserIds = "";
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the presenter run its exit handling before the default back behaviour finishes the
        // screen.
        mPresenter.exitApp();
        super.onBackPressed();
    }

    /**
     * Single handler for every action button. Rapid repeat clicks are filtered out, then the
     * handler branches on the view id.
     */
    @OnClick({R2.id.tvSubmit, R2.id.tvBanJie, R2.id.tvZhuanFa, R2.id.tvTongGuo, R2.id.tvBoHui, R2.id.tvZhuanFa2, R2.id.tvBanli, R2.id.tvBanli2})
    public void onViewClicked(View view) {
        // ClickFilter reports a repeat click within its time window, and such clicks do nothing.
        if (!ClickFilter.isDoubleClick()) {
            User user = null;
            if (view.getId() == R.id.tvSubmit) {
                //办理提交

                if (mPresenter.getDetailInfo() != null) {
                    // Only a user found in contacts for the detail's govId may submit. Because the
                    // lookup is cached, the first govId looked up decides the answer for the whole
                    // screen.
                    user = getUserByContactPhone("" + mPresenter.getDetailInfo().getGovId());
                    if (user == null) {
                        ToastUtils.showShort("你没有操作权限");
                        return;
                    }
                    // paperType 0 opens the picker in single-select mode; any other value allows
                    // several recipients.
                    if (mPresenter.getDetailInfo().getPaperType() == 0) {
                        ARouter.getInstance().build("/contacts/SelectContact3Activity")
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withString("govid", govId)
                                .withBoolean("isSingleSelect", true)
                                .navigation(this, submitRequestCode);
                    } else {
                        ARouter.getInstance().build("/contacts/SelectContact3Activity")
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withString("govid", govId)
                                .navigation(this, submitRequestCode);
                    }
                }

            } else if (view.getId() == R.id.tvBanJie) {
                //办理结束
                if (mPresenter.getDetailInfo() != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.cancelable(false);
                    builder.content("确定要办结该公文吗?");
                    builder.positiveText("确定");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Finishing the document is sent through presenter.deleteRecord with
                            // the notice id.
                            mPresenter.deleteRecord(noticeId);
                            dialog.dismiss();
                        }
                    });
                    builder.negativeText("取消");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            } else if (view.getId() == R.id.tvZhuanFa || view.getId() == R.id.tvZhuanFa2) {
                //转发
                waitingForwardResult = true;
                ARouter.getInstance().build("/contacts/SelectContact3Activity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("govid", govId)
                        .withString("selectUserIds", forwardUserIds)
                        .navigation(this, forwardRequestCode);
            } else if (view.getId() == R.id.tvTongGuo || view.getId() == R.id.tvBoHui) {
                // Approve and reject both open GwdbTongGuoActivity; isTongGuo tells it which of
                // the two was pressed. A loaded detail and a known user are required first.
                if (mPresenter.getDetailInfo() == null) {
                    ToastUtils.showShort("信息不存在，请稍后重试");
                    return;
                }
                user = getUserByContactPhone("" + mPresenter.getDetailInfo().getGovId());
                if (user == null) {
                    ToastUtils.showShort("你没有操作权限");
                    return;
                }

                Intent intent = new Intent(getActivity(), GwdbTongGuoActivity.class);
                intent.putExtra("isTongGuo", view.getId() == R.id.tvTongGuo);
                intent.putExtra("notice", mPresenter.getDetailInfo());
                intent.putExtra("user", user);
                intent.putExtra("govId", govId);
                intent.putExtra("signImgPathNet", signature);
                startActivity(intent);
            } else if (view.getId() == R.id.tvBanli || view.getId() == R.id.tvBanli2) {
                // Opens the same screen in check-feedback mode. The user passed may be null when
                // no contact matches.
                Intent intent = new Intent(getActivity(), GwdbTongGuoActivity.class);
                intent.putExtra("isCheckFeedback", true);
                intent.putExtra("signImgPathNet", signature);
                intent.putExtra("notice", mPresenter.getDetailInfo());
                intent.putExtra("user", getUserByContactPhone("" + mPresenter.getDetailInfo().getGovId()));
                intent.putExtra("govId", govId);
                startActivity(intent);
            }

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that supplies mPresenter with this activity as its view.
        GwdbDetailComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Presenter callback after the detail loads. It caches the sender and signature data, renders
     * the header, picks the originator or approver panel and its buttons, may mark the record
     * through updateRecord, and rebuilds the tab fragments. Without a detail, only a toast is
     * shown.
     */
    @Override
    public void showViewByData() {
        if (mPresenter.getDetailInfo() != null) {
            GwdbDetailInfo noticeInfo = mPresenter.getDetailInfo();
            // Cached for the default submit path in onActivityResult.
            senderName = noticeInfo.getName();
            infoGovId = noticeInfo.getGovId() + "";
            originatorsMobile = noticeInfo.getOriginatorsMobile();
            originatorsId = noticeInfo.getOriginatorsId() + "";
            // Each load resets bookId to the detail's govId, dropping any earlier picker choice.
            bookId = infoGovId;
            if (!TextUtils.isEmpty(noticeInfo.getSignature())) {
                signature = noticeInfo.getSignature();
            }

            // Loads the avatar with a circle crop. Without an image URL, the default head drawable
            // is shown directly.
            if (!TextUtils.isEmpty(noticeInfo.getImg())) {
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                builder.setUrl(ZwtUtils.fixUrl(noticeInfo.getImg()));
                builder.setImageView(iv_head);
                builder.setCircleCrop(true);
                builder.setImageHeight(R.drawable.notice_img_head_default);
                builder.setImageWidth(R.drawable.notice_img_head_default);
                imageLoader.loadImage(this, builder.build());
            } else {
                iv_head.setImageResource(R.drawable.notice_img_head_default);
            }
            tvSenderName.setText(noticeInfo.getName());
            tvSenderDepartMent.setText(noticeInfo.getDeptName());
            // Reformats "yyyy/MM/dd HH:mm:ss" to "yyyy-MM-dd HH:mm", dropping the seconds. If
            // parsing fails, the raw string is shown unchanged.
            String noticeCreateTime = noticeInfo.getCreateTime();
            try {
                Date date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(noticeCreateTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                noticeCreateTime = sdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            messageDetailTime.setText(noticeCreateTime);
            // Status 1 or 2 shows the pending stamp; any other status shows the finished stamp.
            if (noticeInfo.getStatus() == 1 || noticeInfo.getStatus() == 2) {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_daishen);
            } else {
                ivState.setImageResource(R.drawable.notice_img_gwdb_gaizhang_banjie);
            }

            // The current user is the originator when their stored phone equals the originator's
            // mobile.
            if (AppPrefs.getUserPhone().equals(originatorsMobile)) {
                //主办人
                layZhubanRen.setVisibility(View.VISIBLE);
                layShenHeRen.setVisibility(View.GONE);
                // Status 3 is finished, so neither submit nor finish is offered.
                if (noticeInfo.getStatus() == 3) {
                    //办结
                    tvSubmit.setVisibility(View.GONE);
                    tvBanJie.setVisibility(View.GONE);
                } else {
                    //未办结
                    GwdbDetailInfo.DetailsListBean data = null;
                    // Looks for any step still at status 0. Submit is only made visible when none
                    // is pending, while finish stays available whenever the document is not
                    // finished.
                    if (noticeInfo.getDetailsList() != null && noticeInfo.getDetailsList().size() > 0) {
                        for (int i = 0; i < noticeInfo.getDetailsList().size(); i++) {
                            if (noticeInfo.getDetailsList().get(i).getStatus() == 0) {
                                data = noticeInfo.getDetailsList().get(i);
                                break;
                            }
                        }
                    }
                    if (data == null) {
                        tvSubmit.setVisibility(View.VISIBLE);
                    }
                    tvBanJie.setVisibility(View.VISIBLE);
                }
            } else {
                //审核人
                layZhubanRen.setVisibility(View.GONE);
                layShenHeRen.setVisibility(View.VISIBLE);
                if (noticeInfo.getStatus() == 3) {
                    //办结
                    tvTongGuo.setVisibility(View.GONE);
                    tvBoHui.setVisibility(View.GONE);
                } else {
                    //未办结
                    GwdbDetailInfo.DetailsListBean data = null;
                    // An approver gets approve and reject only when a step with status 0 carries
                    // their own phone as approver mobile.
                    if (noticeInfo.getDetailsList() != null && noticeInfo.getDetailsList().size() > 0) {
                        for (int i = 0; i < noticeInfo.getDetailsList().size(); i++) {
                            if (AppPrefs.getUserPhone().equals(noticeInfo.getDetailsList().get(i).getApproverMobile())
                                    && noticeInfo.getDetailsList().get(i).getStatus() == 0) {
                                data = noticeInfo.getDetailsList().get(i);
                                break;
                            }
                        }
                    }
                    if (data != null) {
                        tvTongGuo.setVisibility(View.VISIBLE);
                        tvBoHui.setVisibility(View.VISIBLE);
                    } else {
                        tvTongGuo.setVisibility(View.GONE);
                        tvBoHui.setVisibility(View.GONE);
                    }
                }
            }

            // Both feedback buttons follow the detail's isCheckFeedback flag together.
            if (noticeInfo.isCheckFeedback()) {
                tvBanli.setVisibility(View.VISIBLE);
                tvBanli2.setVisibility(View.VISIBLE);
            } else {
                tvBanli.setVisibility(View.GONE);
                tvBanli2.setVisibility(View.GONE);
            }

            // When isCheckTransmit is set, the presenter is asked to update the record with just
            // the detail id.
            if (mPresenter.getDetailInfo().isCheckTransmit()) {
                Map<String, Object> data = new HashMap<>();
                data.put("id", mPresenter.getDetailInfo().getId());
                mPresenter.updateRecord(data);
            }

            // Fragments are rebuilt on each call. This local bookId shadows the field and holds
            // the tab id, not a govId; each fragment also gets the whole detail, noticeType and
            // govId.
            tabTitles = new String[defaultTabTitles.length];
            fragments = new ArrayList<>();
            for (int i = 0; i < defaultTabTitles.length; i++) {
                final String bookId = tabIds[i];
                String title = defaultTabTitles[i];
                tabTitles[i] = title;
                Fragment gdwdbSubFragment = new GwdbDetailSubFragment();
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putSerializable("info", mPresenter.getDetailInfo());
                bundle.putString("tabType", noticeType);
                bundle.putString("govId", govId);
                gdwdbSubFragment.setArguments(bundle);
                fragments.add(gdwdbSubFragment);
            }
            stlTab.setViewPager(vpPage, tabTitles, this, fragments);
            // An offscreen limit equal to the number of fragments keeps both tabs alive while the
            // user switches between them.
            vpPage.setOffscreenPageLimit(fragments.size());
            stlTab.setCurrentTab(0);
            stlTab.onPageSelected(0);
        } else {
            ToastUtils.showShort("没有相关信息");
        }
    }

    // the user is looked up once and then reused
    private User getUserByContactPhone(String userGovId) {
        // Returns null without caching when the service is missing or the lookup finds nothing, so
        // a later call tries again. Once a user is cached, a different userGovId argument has no
        // effect.
        if (contactsInfoService != null) {
            if (currentUser == null) {
                currentUser = contactsInfoService.getUserInfoByContactPhoneAndGovId(userGovId, AppPrefs.getUserPhone());
            }
            return currentUser;
        }
        return null;
    }


}
