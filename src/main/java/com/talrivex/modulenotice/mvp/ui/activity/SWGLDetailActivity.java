/*
 * Shows one document's handling sheet and sends the user's decisions back through
 * SWGLDetailPresenter. initData reads the notice id and type from the intent or a deep link, sets
 * up the adapters and asks the presenter to load the detail. showViewByData then fills the base
 * info, attachments and earlier opinions, picks the action panel from type and status, and stores
 * the action URLs. A contact picker is launched with one of four request codes, and
 * onActivityResult merges the chosen people into the list fields behind the adapters. The submit,
 * refuse and send buttons read those lists and URLs, so they depend on showViewByData having run
 * first.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.king.signature.GridPaintActivity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeSignView;
import com.talrivex.modulenotice.di.SWGLDetailComponent;
import com.talrivex.modulenotice.di.SWGLDetailComponentImpl;
import com.talrivex.modulenotice.mvp.presenter.SWGLDetailPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * The NoticeSignView overrides below are this activity's side of the presenter contract. All
 * loaded data is read through mPresenter.getDetailInfo(), which most readers here check for null
 * before use.
 */
@Deprecated
public class SWGLDetailActivity extends BaseActivity<SWGLDetailPresenter> implements NoticeSignView {

    /**
     * Both service fields are assigned by ARouter's inject in initView; getUserByPhone and
     * openFileByPath check them for null before calling them.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    @BindView(R2.id.publicToolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcv_select_file)
    RecyclerView rcvSelectFile;
    @BindView(R2.id.messageDetailTime)
    TextView messageDetailTime;
    @BindView(R2.id.rcv_sign_suggest)
    RecyclerView rcvSignSuggest;
    @BindView(R2.id.layBaseInfo)
    LinearLayout layBaseInfo;
    @BindView(R2.id.etDealContent)
    EditText etDealContent;
    @BindView(R2.id.layDealContent)
    LinearLayout layDealContent;
    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.btnDone)
    Button btnDone;
    @BindView(R2.id.layNextOrDone)
    LinearLayout layNextOrDone;
    @BindView(R2.id.btnRefuse)
    Button btnRefuse;
    @BindView(R2.id.btnSendEmail)
    Button btnSendEmail;
    @BindView(R2.id.layRefuseOrSend)
    LinearLayout layRefuseOrSend;
    @BindView(R2.id.layPublish)
    LinearLayout layPublish;
    @BindView(R2.id.tvKSQS)
    TextView tvKSQS;
    @BindView(R2.id.ivSign)
    ImageView ivSign;
    @BindView(R2.id.btnSign)
    Button btnSign;
    @BindView(R2.id.btnSignFast)
    Button btnSignFast;
    @BindView(R2.id.rcvUserApprove)
    RecyclerView rcvUserApprove;
    @BindView(R2.id.ivUserApprove)
    ImageView ivUserApprove;
    @BindView(R2.id.layAddUserList)
    LinearLayout layAddUserList;
    @BindView(R2.id.scrollView)
    ScrollView scrollView;
    @BindView(R2.id.rcvUserChaosong)
    RecyclerView rcvUserChaosong;
    @BindView(R2.id.rcvUserNiban)
    RecyclerView rcvUserNiban;
    @BindView(R2.id.ivUserChaosong)
    ImageView ivUserChaosong;
    @BindView(R2.id.ivUserNiban)
    ImageView ivUserNiban;

    /**
     * Read from the "pageType" extra with a default of 0. It only chooses the toolbar title shown
     * before loading, and it is passed to loadDetail; any value other than 1 or 2 gets the first
     * title.
     */
    int pageType;// 0收文处理签 1发文处理签 2呈文处理签
    String noticeId;
    String govId;
    /**
     * Created on first use by showLoading and then reused, so repeated calls show the same dialog.
     */
    LoadingDialog loadingDialog;
    FileAdapter2 fileAdapter;
    SignSuggestAdapter signSuggestAdapter;

    /**
     * Each code tags one picker or pad launch so that onActivityResult can route its result; the
     * four values must stay distinct.
     */
    int requestCodeApprove =100;
    int requestCodeChaosong =101;
    int requestCodeSign =102;
    int requestCodeNiban =103;

    /**
     * Apart from submitUrl, showViewByData copies these from the loaded base info. Each time the
     * detail is shown they are overwritten, and the button handlers pass whatever was stored last
     * to the presenter.
     */
    String approvalUrl;
    String rejectUrl;
    String completeUrl;
    String submitUrl;
    String updateTransmitUrl;
    String createTransmitUrl;
    /**
     * Pads the bottom of layPublish by the keyboard height minus the panel's own height, so the
     * action panel sits above the soft keyboard. For example, a keyboard of 800 px and a panel of
     * 150 px give a padding of 650. A hidden keyboard (height 0) or one shorter than the panel
     * clamps the padding to 0.
     */
    KeyboardUtils.OnSoftInputChangedListener keyboardListener  = new KeyboardUtils.OnSoftInputChangedListener() {
        @Override
        public void onSoftInputChanged(int height) {
            // Does nothing until the panel view has been bound.
            if (layPublish != null) {
                int bottom = height - layPublish.getHeight();
                if (bottom < 0) {
                    bottom = 0;
                }
                layPublish.setPadding(0, 0, 0, bottom);
            }
        }
    };
    /**
     * Overwritten in initData by a non-null intent extra or the deep link's "type" query;
     * otherwise it keeps this default when showViewByData calls equals on it.
     */
    String type ="1";

    /**
     * chaosongIds and nibanIds hold the comma-separated ids from the last picker result.
     * chaosongIds is also rebuilt when a copy recipient is deleted, and it is handed back to the
     * picker to preselect people. approveIds grows by "," plus one id for each approver added.
     */
    private String approveIds;
    private String chaosongIds;
    private String nibanIds;
    UserAdapter approveAdapter;
    UserAdapter chaosongAdapter;
    UserAdapter nibanAdapter;

    /**
     * The adapters are built on these same list objects, so the code changes them in place (clear,
     * add, remove) and then notifies the adapter instead of reassigning them. The three user lists
     * hold maps with the keys Name, DepartName, Type, DeptId, Mobile and Id. Type is "1" for
     * approvers, "2" for copy recipients and "3" for the niban list, and UserAdapter's delete
     * button uses it to find the owning list.
     */
    List<String> fileList = new ArrayList<>();
    List<SwglDetailInfo.ListBean> signSuggestList = new ArrayList<>();
    List<Object> approveList = new ArrayList<>();
    List<Object> chaosongList = new ArrayList<>();
    List<Object> nibanList = new ArrayList<>();

    /**
     * btnSign only asks the presenter for the signing permission; this view callback is what opens
     * the handwriting pad. The pad is set to a white background, cropping and PNG output, and its
     * result comes back to onActivityResult under requestCodeSign.
     */
    @Override
    public void jumpToSignPage() {
        Intent intent = new Intent(this, GridPaintActivity.class);
        intent.putExtra("background", Color.WHITE);
        intent.putExtra("crop", true);
        intent.putExtra("fontSize", 50);
        intent.putExtra("format", "PNG");
        intent.putExtra("lineLength", 6);
        startActivityForResult(intent, requestCodeSign);
    }

    /**
     * signaturePath is the local file from the pad; signatureData is a signature already stored on
     * the server. submitDealResult accepts either one as proof of signing.
     */
    String signaturePath;
    String signatureData;

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or pad leaves the lists and
     * signature unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK){
            if(requestCode ==requestCodeApprove){ // 选择审批人
                String curBookId = data.getStringExtra("curBookId");
                String selectUserIds = data.getStringExtra("selectUserIds");
                ArrayList<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
                String phones = data.getStringExtra("selectUserPhones");
                String selectDeptIds = data.getStringExtra("selectDeptIds");
                String selectDeptNames = data.getStringExtra("selectDeptNames");

                // The picker returns parallel strings: user ids, dept ids and dept names separated
                // by commas, phones separated by semicolons. Splitting them into lists lets index
                // i of each list describe the same person as selectUserNameList.get(i). For
                // example, ids "7,9" with phones "a;b" give user 0 the id 7 and the phone a.
                List<String> userIds = new ArrayList<>();
                List<String> phoneList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();

                if(!TextUtils.isEmpty(selectUserIds)){
                    String[] items = selectUserIds.split(",");
                    for(int i=0;i<items.length;i++){
                        userIds.add(items[i]);
                    }

                    items = phones.split(";");
                    for(int i=0;i<items.length;i++){
                        phoneList.add(items[i]);
                    }
                    items = selectDeptIds.split(",");
                    for(int i=0;i<items.length;i++){
                        deptIdList.add(items[i]);
                    }
                    items = selectDeptNames.split(",");
                    for(int i=0;i<items.length;i++){
                        deptNameList.add(items[i]);
                    }
                }
                // Approvers are appended to the existing list, not replaced. A pick whose phone
                // matches the Mobile of an existing entry only shows a toast and is not added
                // again.
                for(int i=0;i<selectUserNameList.size();i++){
                    boolean isBind =false;
                    for(int j=0;j<approveList.size();j++){
                        Map<String,Object> oldBind = (Map<String, Object>) approveList.get(j);
                        String oldPhone = (String)oldBind.get("Mobile");
                        if(oldPhone.equals(phoneList.get(i))){
                            isBind =true;
                            break;
                        }
                    }
                    if(isBind){
                        ToastUtils.showShort( "已添加此审批人，请重新选择");
                    }else{
                        Map<String,Object> selectedUser = new HashMap<>();
                        selectedUser.put("Name",selectUserNameList.get(i));
                        selectedUser.put("DepartName",deptNameList.get(i));
                        selectedUser.put("Type","1");
                        selectedUser.put("DeptId",deptIdList.get(i));
                        selectedUser.put("Mobile",phoneList.get(i));
                        selectedUser.put("Id",userIds.get(i));

                        approveList.add(selectedUser);

                        approveIds +=","+userIds.get(i);
                    }
                }
                // Refreshes the horizontal approver row after the merge.
                approveAdapter.notifyDataSetChanged();
            }else if(requestCode ==requestCodeChaosong){ // 选择抄送人
                String curBookId = data.getStringExtra("curBookId");
                chaosongIds = data.getStringExtra("selectUserIds");
                ArrayList<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
                String phones = data.getStringExtra("selectUserPhones");
                String selectDeptIds = data.getStringExtra("selectDeptIds");
                String selectDeptNames = data.getStringExtra("selectDeptNames");
                // The unique ids run parallel to the selected users; below they are used to drop
                // repeated people before the transmit record is saved.
                List<String> selectUserUniqueIdList = data.getStringArrayListExtra("selectUserUniqueIdList");

                List<String> userIds = new ArrayList<>();
                List<String> phoneList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();

                if(!TextUtils.isEmpty(chaosongIds)) {
                    String[] items = chaosongIds.split(",");
                    for(int i=0;i<items.length;i++){
                        userIds.add(items[i]);
                    }

                    items = phones.split(";");
                    for(int i=0;i<items.length;i++){
                        phoneList.add(items[i]);
                    }
                    items = selectDeptIds.split(",");
                    for(int i=0;i<items.length;i++){
                        deptIdList.add(items[i]);
                    }
                    items = selectDeptNames.split(",");
                    for(int i=0;i<items.length;i++){
                        deptNameList.add(items[i]);
                    }
                }
                // Copy recipients are replaced wholesale. The picker was opened with chaosongIds
                // as the preselection, so its result is the complete new list.
                chaosongList.clear();
                for(int i=0;i<selectUserNameList.size();i++){
                    Map<String,Object> selectedUser = new HashMap<>();
                    selectedUser.put("Name",selectUserNameList.get(i));
                    selectedUser.put("DepartName",deptNameList.get(i));
                    selectedUser.put("Type","2");
                    selectedUser.put("DeptId",deptIdList.get(i));
                    selectedUser.put("Mobile",phoneList.get(i));
                    selectedUser.put("Id",userIds.get(i));

                    chaosongList.add(selectedUser);
                }
                chaosongAdapter.notifyDataSetChanged();

                // Only the toolbar forward icon sets selectingChaosong to true, so only that path
                // also saves the transmit record at once. Picking through ivUserChaosong just
                // updates the list.
                if(selectingChaosong && !TextUtils.isEmpty(chaosongIds) && mPresenter.getDetailInfo() !=null){
                    // 保存传阅记录

                    List<String> selected = new ArrayList<>();
                    // Records the index of every unique id seen before. For unique ids [u1, u2,
                    // u1], colIndexList becomes [2] and userIds loses its third entry.
                    List<Integer> colIndexList = new ArrayList<>();
                    for(int i=0;i<selectUserUniqueIdList.size();i++){
                        if(selected.contains(selectUserUniqueIdList.get(i))){
                            colIndexList.add(i);
                        }else{
                            selected.add(selectUserUniqueIdList.get(i));
                        }
                    }
                    // Removing from the highest index down keeps the earlier indexes valid. The
                    // int cast selects remove(int index), not remove(Object).
                    for(int i=colIndexList.size()-1;i>=0;i--){
                        userIds.remove((int) colIndexList.get(i));
                    }
                    // Joins with commas and no trailing comma: [7, 9] becomes "7,9".
                    StringBuffer checkUserIds = new StringBuffer();
                    for(int i=0;i<userIds.size();i++){
                        checkUserIds.append(userIds.get(i));
                        if(i !=userIds.size()-1){
                            checkUserIds.append(",");
                        }
                    }
                    // Sends the detail id and the joined ids to createTransmitUrl, which
                    // showViewByData stored.
                    mPresenter.updateStatus(mPresenter.getDetailInfo().getBaseInfo().getId(),checkUserIds.toString(),createTransmitUrl);
                }
            }else if(requestCode ==requestCodeNiban){// 选择拟办人
                String curBookId = data.getStringExtra("curBookId");
                nibanIds = data.getStringExtra("selectUserIds");
                ArrayList<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
                String phones = data.getStringExtra("selectUserPhones");
                String selectDeptIds = data.getStringExtra("selectDeptIds");
                String selectDeptNames = data.getStringExtra("selectDeptNames");

                List<String> userIds = new ArrayList<>();
                List<String> phoneList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();

                // Uses the same parallel-string split as the copy branch, here for the niban list.
                if(!TextUtils.isEmpty(nibanIds)) {
                    String[] items = nibanIds.split(",");
                    for(int i=0;i<items.length;i++){
                        userIds.add(items[i]);
                    }

                    items = phones.split(";");
                    for(int i=0;i<items.length;i++){
                        phoneList.add(items[i]);
                    }
                    items = selectDeptIds.split(",");
                    for(int i=0;i<items.length;i++){
                        deptIdList.add(items[i]);
                    }
                    items = selectDeptNames.split(",");
                    for(int i=0;i<items.length;i++){
                        deptNameList.add(items[i]);
                    }
                }
                // The niban list is also replaced by the picker result, with each entry tagged
                // Type "3".
                nibanList.clear();
                for(int i=0;i<selectUserNameList.size();i++){
                    Map<String,Object> selectedUser = new HashMap<>();
                    selectedUser.put("Name",selectUserNameList.get(i));
                    selectedUser.put("DepartName",deptNameList.get(i));
                    selectedUser.put("Type","3");
                    selectedUser.put("DeptId",deptIdList.get(i));
                    selectedUser.put("Mobile",phoneList.get(i));
                    selectedUser.put("Id",userIds.get(i));

                    nibanList.add(selectedUser);

                }
                nibanAdapter.notifyDataSetChanged();
            }else if(requestCode ==requestCodeSign){
                // 获取最终签名图片路径
                String fileDir = data.getStringExtra("path");
                // The path is stored even when empty. In that case submitDealResult can still
                // accept the signature only if signatureData came from the server.
                signaturePath =fileDir;
                if(!TextUtils.isEmpty(fileDir)){
                    // Shows the new signature in ivSign through the app image loader, after
                    // passing the path through ZwtUtils.fixUrl.
                    ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                    ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                    builder.setUrl(ZwtUtils.fixUrl(fileDir));
                    builder.setImageView(ivSign);
                    builder.setImageWidth(R.drawable.notice_img_load_error);
                    imageLoader.loadImage(SWGLDetailActivity.this,builder.build());
                }
            }
        }

    }

    /**
     * Injects the Autowired service fields, then returns the layout id that the base activity
     * inflates.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        return R.layout.notice_activity_swgldetail; //设置布局id
    }

    /**
     * Registers the keyboard listener that onDestroy unregisters. It then reads the intent extras
     * first and lets non-empty deep-link query values override them. For example, extra type "1"
     * with a link query of id=5 and type=3 gives noticeId "5" and type "3".
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        KeyboardUtils.registerSoftInputChangedListener(this, keyboardListener);
        noticeId = getIntent().getStringExtra("noticId");
        String typeExtra = getIntent().getStringExtra("type");
        if(typeExtra !=null){
            type = typeExtra;
        }
        pageType = getIntent().getIntExtra("pageType",0);
        Uri uri = getIntent().getData();
        if(uri !=null){
            String str = uri.toString();
            String noticeIdTemp = uri.getQueryParameter("id");
            String typeTemp = uri.getQueryParameter("type");
            if(!TextUtils.isEmpty(noticeIdTemp)){
                noticeId = noticeIdTemp;
            }
            if(!TextUtils.isEmpty(typeTemp)){
                type = typeTemp;
            }
        }
        // This title is only shown until showViewByData replaces it with the page title from the
        // server.
        if(pageType==1){
            publicToolbar.setTitle("发文处理签");
        }else if(pageType==2){
            publicToolbar.setTitle("呈文处理签");
        }else{
            publicToolbar.setTitle("收文处理签");
        }
        publicToolbar.setRightIcon(R.drawable.notice_img_swgl_zhuan_fa);
        // Sets selectingChaosong so that the picker result also saves a transmit record; the
        // current chaosongIds are passed in as the preselection.
        publicToolbar.getRightView().setOnClickListener(v -> {
            selectingChaosong = true;
            ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds",chaosongIds)
                    .navigation(this,requestCodeChaosong);
        });
        fileAdapter = new FileAdapter2(fileList);
        // Vertical scrolling is turned off in these lists so that the enclosing scrollView scrolls
        // the page as a whole.
        ArmsUtils.configRecyclerView(rcvSelectFile,new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvSelectFile.setAdapter(fileAdapter);

        // Entries starting with "/storage/" are local copies and open directly. Any other entry
        // goes to the presenter for download, after which openFileByPath can swap the local path
        // into fileList.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            String path = fileAdapter.getItem(position);
            if(path.startsWith("/storage/")){
                openFileByPath(null,path);
            }else{
                mPresenter.downloadFile(fileAdapter.getItem(position),true);
            }
        });

        signSuggestAdapter = new SignSuggestAdapter(signSuggestList);
        ArmsUtils.configRecyclerView(rcvSignSuggest,new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvSignSuggest.setAdapter(signSuggestAdapter);

        // This static pen colour affects every later signing pad, so it is set before
        // jumpToSignPage can open one.
        android.king.signature.config.PenConfig.PAINT_COLOR = getResources().getColor(R.color.public_color_CE2A20);


        // Each of the three people rows uses its own UserAdapter over its own list, laid out
        // horizontally.
        approveAdapter = new UserAdapter(approveList);
        LinearLayoutManager approveLayoutManager = new LinearLayoutManager(SWGLDetailActivity.this);
        approveLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserApprove,approveLayoutManager);
        rcvUserApprove.setAdapter(approveAdapter);

        chaosongAdapter = new UserAdapter(chaosongList);
        LinearLayoutManager chaosongLayoutManager = new LinearLayoutManager(SWGLDetailActivity.this);
        chaosongLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserChaosong,chaosongLayoutManager);
        rcvUserChaosong.setAdapter(chaosongAdapter);

        nibanAdapter = new UserAdapter(nibanList);
        LinearLayoutManager nibanLayoutManager = new LinearLayoutManager(SWGLDetailActivity.this);
        nibanLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserNiban,nibanLayoutManager);
        rcvUserNiban.setAdapter(nibanAdapter);

        // Called last, after every adapter and list it refreshes has been created.
        mPresenter.loadDetail(noticeId,pageType);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // The dialog blocks back-cancel and dims the screen only lightly (0.1).
        if(loadingDialog ==null){
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if(loadingDialog !=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message instead of showing an empty snackbar.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the module component from the app component and this activity as the view, then
        // injects this activity's dependencies.
        SWGLDetailComponent.Builder builder = SWGLDetailComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    /**
     * 根据详情数据刷新页面
     */
    @Override
    public void showViewByData() {

        // Nothing changes on screen while the detail has not loaded.
        if(mPresenter.getDetailInfo() !=null) {
            SwglDetailInfo.BaseInfoBean baseInfo = mPresenter.getDetailInfo().getBaseInfo();
            baseInfo.getName();
            // Appending "" turns the gov id into a String.
            govId = baseInfo.getGovId()+"";
            String detailMobile = baseInfo.getOriginatorsMobile()+"";

            publicToolbar.setTitle(baseInfo.getPageTitle());

            approvalUrl = baseInfo.getApprovalUrl();
            rejectUrl = baseInfo.getRejectUrl();
            completeUrl = baseInfo.getCompleteUrl();

            updateTransmitUrl = baseInfo.getUpdateTransmitUrl();
            createTransmitUrl = baseInfo.getCreateTransmitUrl();

            // Clears the old rows first, so calling this again after a reload does not duplicate
            // the key/value rows.
            layBaseInfo.removeAllViews();
            List<SwglDetailInfo.BaseInfoResultListBean> baseInfoList = mPresenter.getDetailInfo().getBaseInfoResultList();
            for(int i=0;i<baseInfoList.size();i++){
                View infoItemView = getLayoutInflater().inflate(R.layout.notice_layout_swgldetail_baseinfo_item,null);
                layBaseInfo.addView(infoItemView);

                TextView tvKey = infoItemView.findViewById(R.id.tvTitleTip);
                tvKey.setText(baseInfoList.get(i).getKey()+":");
                TextView tvValue = infoItemView.findViewById(R.id.tvTitle);
                tvValue.setText(baseInfoList.get(i).getValue());
            }

            messageDetailTime.setText(baseInfo.getCreateTime());

            // The attachment field is split on commas and each part goes through fixUrl. For
            // example, "a/x.pdf,b/y.doc" gives two rows; an empty field hides the list.
            fileList.clear();
            if(!TextUtils.isEmpty(baseInfo.getAttachment())){
                String[] flies = baseInfo.getAttachment().split(",");
                for (int i = 0; i < flies.length; i++) {
                    fileList.add(ZwtUtils.fixUrl(flies[i]));
                }
                rcvSelectFile.setVisibility(View.VISIBLE);
            }else{
                rcvSelectFile.setVisibility(View.GONE);
            }
            fileAdapter.notifyDataSetChanged();

            // Copies the opinion entries into the list the adapter already holds, and hides the
            // list when there are none.
            signSuggestList.clear();
            if(mPresenter.getDetailInfo().getList() !=null) {
                List<SwglDetailInfo.ListBean> tempList = mPresenter.getDetailInfo().getList();
                for(int i=0;i<tempList.size();i++){
                    signSuggestList.add(tempList.get(i));
                }
            }
            if(signSuggestList.size() >0){
                rcvSignSuggest.setVisibility(View.VISIBLE);
            }else{
                rcvSignSuggest.setVisibility(View.GONE);
            }
            signSuggestAdapter.notifyDataSetChanged();

            // Reset on every refresh; only type "1" turns it back on. It makes submitDealResult
            // require both text and a signature.
            needDealContent = false;
            // Type "3" gets the next/done flow. A status of 2 hides the action panel entirely; any
            // other status shows the next and done buttons, with submit and refuse/send hidden.
            if (type.equals("3")) {
                layDealContent.setVisibility(View.GONE);
                if(baseInfo.getStatus()==2){
                    layPublish.setVisibility(View.GONE);
                }else{
                    layPublish.setVisibility(View.VISIBLE);
                    layNextOrDone.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                    layRefuseOrSend.setVisibility(View.GONE);
                }
            } else {
                layDealContent.setVisibility(View.GONE);
                // Type "1" gets the opinion box plus the refuse/send buttons. Every type other
                // than "1" and "3" has no action panel.
                if (type.equals("1")) {
                    layDealContent.setVisibility(View.VISIBLE);
                    layPublish.setVisibility(View.VISIBLE);
                    layNextOrDone.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.GONE);
                    layRefuseOrSend.setVisibility(View.VISIBLE);
                    needDealContent =true;

                    // The current step name serves both as the label (with a colon appended) and
                    // as the etDealContent tag, which the empty-content toast reads.
                    String developedStaff = baseInfo.getCurTypeName();
                    etDealContent.setTag(developedStaff);
                    if (!TextUtils.isEmpty(developedStaff)) {
                        developedStaff = developedStaff + ":";
                    }
                    tvKSQS.setText(developedStaff);
                    // The quick button shows its label, and its message is kept as the view tag
                    // that onViewClicked copies into the opinion box.
                    if(TextUtils.isEmpty(baseInfo.getQuickButton())){
                        btnSignFast.setVisibility(View.GONE);
                    }else{
                        btnSignFast.setVisibility(View.VISIBLE);
                        btnSignFast.setText(baseInfo.getQuickButton());
                        btnSignFast.setTag(baseInfo.getQuickButtonMsg());
                    }

                    // A signature already stored on the server is shown, and it is kept in
                    // signatureData so the user can submit without signing again.
                    if(!TextUtils.isEmpty(baseInfo.getSignature())){
                        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                        ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                        builder.setUrl(ZwtUtils.fixUrl(baseInfo.getSignature()));
                        builder.setImageView(ivSign);
                        builder.setImageWidth(R.drawable.notice_img_load_error);
                        imageLoader.loadImage(SWGLDetailActivity.this,builder.build());
                        signatureData =baseInfo.getSignature();
                    }
                } else {
                    layPublish.setVisibility(View.GONE);
                }
            }

            // 需要保存传阅记录
            if(mPresenter.getDetailInfo().getBaseInfo().isCheckTransmit()){
                // 保存传阅记录
                Map<String,Object> checkData = new HashMap<>();
                // Saves an empty record (blank conclusion, instruction and signature) to
                // updateTransmitUrl each time the detail is shown with isCheckTransmit set.
                checkData.put("Id",mPresenter.getDetailInfo().getBaseInfo().getId());
                checkData.put("Conclusion","");
                checkData.put("Instruction","");
                checkData.put("Signature","");

                mPresenter.saveRecord(checkData,updateTransmitUrl);
            }
        }
    }

    @Override
    public void openFileByPath(String old,String path) {
        if(!TextUtils.isEmpty(old)){
            int index = fileList.indexOf(old);
            fileList.set(index,path);
            fileAdapter.notifyDataSetChanged();
        }
        if (appInfoService != null) {
            appInfoService.openFileByX5(getActivity(), path);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData, so the listener does not outlive the window.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    /**
     * true while the picker was opened from the toolbar forward icon, false when it was opened
     * from ivUserChaosong; onActivityResult saves the transmit record only when it is true.
     */
    private boolean selectingChaosong = false;
    @OnClick({R2.id.btnSign,R2.id.btnSignFast, R2.id.btnNext, R2.id.btnDone, R2.id.btnSubmit, R2.id.btnRefuse, R2.id.btnSendEmail
            ,R2.id.ivUserApprove,R2.id.ivUserChaosong,R2.id.ivUserNiban})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id; each branch handles one button or add-person icon.
        if (view.getId()==R.id.btnSign) {
            mPresenter.requestSignPermission();
        } else if(view.getId()==R.id.btnSignFast) {
            if(mPresenter.getDetailInfo() !=null) {
                // The tag holds the quick message that showViewByData attached, and it is copied
                // into the opinion box only when non-empty.
                String tempMsg = (String) view.getTag();
                if(!TextUtils.isEmpty(tempMsg)) {
                    etDealContent.setText(tempMsg+"");
                }
            }
        }else if (view.getId()==R.id.btnNext) {
            // Reveals the people rows and the submit button. The 200 ms delay lets the newly shown
            // views lay out before the page scrolls to the bottom.
            layNextOrDone.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            layAddUserList.setVisibility(View.VISIBLE);
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        } else if (view.getId()==R.id.btnDone) {
            if(mPresenter.getDetailInfo() !=null) {
                // When all steps are complete the document is closed straight away; otherwise a
                // confirmation dialog runs the same approveNotice call.
                if(mPresenter.getDetailInfo().getBaseInfo().isStepsComplete()){
                    mPresenter.approveNotice(noticeId,completeUrl);
                }else{
                    new MaterialDialog.Builder(this)
                            .cancelable(false)
                            .content("确定要办结该公文吗?")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction action) {
                                    mPresenter.approveNotice(noticeId,completeUrl);
                                    dialog.dismiss();
                                }
                            })
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction action) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        } else if (view.getId()==R.id.btnSubmit) {
            // 网络交互
            if(approveList.size()<=0 && chaosongList.size()<=0 && nibanList.size()<=0 ){
                // Refuses to submit until at least one person is in any of the three lists.
                ToastUtils.showShort("请选择人员");
                return;
            }
            // Sends approvers, then copy recipients, then niban entries. Each map gets the detail
            // id as ReceiveODId; because the maps are changed in place, the key stays on the list
            // entries too.
            List<Map<String,Object>> dataList = new ArrayList<>();
            for(int i=0;i<approveList.size();i++){
                Map<String,Object> map = (Map<String, Object>) approveList.get(i);
                map.put("ReceiveODId",mPresenter.getDetailInfo().getBaseInfo().getId());
                dataList.add(map);
            }
            for(int i=0;i<chaosongList.size();i++){
                Map<String,Object> map = (Map<String, Object>) chaosongList.get(i);
                map.put("ReceiveODId",mPresenter.getDetailInfo().getBaseInfo().getId());
                dataList.add(map);
            }
            for(int i=0;i<nibanList.size();i++){
                Map<String,Object> map = (Map<String, Object>) nibanList.get(i);
                map.put("ReceiveODId",mPresenter.getDetailInfo().getBaseInfo().getId());
                dataList.add(map);
            }

            mPresenter.addItems(dataList,submitUrl);
        } else if (view.getId()==R.id.btnRefuse) {
            // Refuse posts to rejectUrl and send posts to approvalUrl; both go through the same
            // validation.
            submitDealResult(false);
        } else if (view.getId()==R.id.btnSendEmail) {
            submitDealResult(true);
        }else if (view.getId()== R.id.ivUserApprove) {
            // The approver and niban pickers are single-select. Only the copy picker, below, is
            // passed chaosongIds to preselect.
            ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withBoolean("isSingleSelect", true).navigation(this,requestCodeApprove);
        }else if (view.getId()== R.id.ivUserNiban) {
            ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withBoolean("isSingleSelect", true).navigation(this,requestCodeNiban);
        }else if (view.getId()== R.id.ivUserChaosong) {
            selectingChaosong =false;
            ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withString("selectUserIds",chaosongIds).navigation(this,requestCodeChaosong);
        }
    }
    /**
     * Set by showViewByData; true only for type "1".
     */
    boolean needDealContent;

    /**
     * Checks in order: permission, then non-empty content, then a signature (local or server). Any
     * failed check shows a toast and stops. The trimmed text becomes both Conclusion and
     * Instruction. Signature carries the server signature or "", while the local signaturePath
     * goes to the presenter as a separate argument.
     */
    private void submitDealResult(boolean approve) {
        if(mPresenter.getDetailInfo() !=null) {

            // A null user, including the case where the contacts service was not injected, is
            // treated as having no permission.
            User localSender = getUserByPhone(mPresenter.getDetailInfo().getBaseInfo().getGovId()+"");
            if (localSender == null) {
                ToastUtils.showShort( "你没有操作权限");
                return;
            }
            String content = etDealContent.getText().toString().trim();
            if(needDealContent && TextUtils.isEmpty(content)){
                if(etDealContent.getTag() !=null){
                    ToastUtils.showShort( "请输入" + etDealContent.getTag());
                }else{
                    // Falls back to a bare prompt when no step name was stored as the tag.
                    ToastUtils.showShort( "请输入");
                }
                return;
            }
            if(needDealContent && TextUtils.isEmpty(signaturePath) && TextUtils.isEmpty(signatureData)){
                ToastUtils.showShort( "请手写签名");
                return;
            }

            Map<String,Object> checkData = new HashMap<>();
            checkData.put("Id",mPresenter.getDetailInfo().getBaseInfo().getId());
            checkData.put("Conclusion",content);
            checkData.put("Instruction",content);
            checkData.put("Signature","");
            if(!TextUtils.isEmpty(signatureData)){
                checkData.put("Signature",signatureData);
            }

            if(approve){
                mPresenter.submitForm(checkData,signaturePath,approvalUrl);
            }else{
                mPresenter.submitForm(checkData,signaturePath,rejectUrl);
            }
        }
    }
    /**
     * The argument is passed as the first parameter of the contacts lookup, and the stored user
     * phone from AppPrefs as the second.
     */
    private User getUserByPhone(String phone){
        if(contactsInfoService !=null){
            return contactsInfoService.getUserInfoByContactPhoneAndGovId(phone, AppPrefs.getUserPhone());
        }
        return null;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Shows only the part of each path after the last "/": "/files/a/b.pdf" shows as "b.pdf". A
     * path with no "/" shows whole, because lastIndexOf gives -1 and the substring starts at 0.
     */
    class FileAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

        public FileAdapter2(List<String> dataList){
            super(R.layout.notice_adapter_file_list_item, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String filePath) {
            String name = filePath.substring(filePath.lastIndexOf("/") + 1);
            helper.setText(R.id.tvName,name);
        }
    }

    // 处理签意见Adapter
    class SignSuggestAdapter extends BaseQuickAdapter<SwglDetailInfo.ListBean, BaseViewHolder>{

        public SignSuggestAdapter(List<SwglDetailInfo.ListBean> dataList) {
            super(R.layout.notice_adapter_sign_suggest_item_head, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, SwglDetailInfo.ListBean qianyiBean) {
            ImageView ivHead =helper.getView(R.id.iv_head);
            TextView tvHead =helper.getView(R.id.tv_head);
            // With an empty string, bindHead takes its letter-avatar branch for every row.
            String userPhone = "";
            bindHead(helper.getAdapterPosition(),userPhone,qianyiBean.getName(),ivHead,tvHead);

            helper.setText(R.id.tvUserName, qianyiBean.getName());
            helper.setText(R.id.tvQianshouTip, qianyiBean.getKey());

            String comment = qianyiBean.getInstruction();
            if(TextUtils.isEmpty(comment)){
                comment = qianyiBean.getInstruction();
            }
            // An empty instruction shows a fixed placeholder text instead of a blank line.
            if(TextUtils.isEmpty(comment)){
                comment ="无";
            }
            helper.setText(R.id.tvCheckContent,comment);

            if(!TextUtils.isEmpty(qianyiBean.getSignature())){
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                builder.setUrl(ZwtUtils.fixUrl(qianyiBean.getSignature()));
                builder.setImageView(helper.getView(R.id.ivSign));
                builder.setImageWidth(R.drawable.notice_img_load_error);
                imageLoader.loadImage(mContext,builder.build());
                // BaseQuickAdapter's setGone flag means visible: true shows the view, false sets
                // it to GONE.
                helper.setGone(R.id.ivSign,true);
            }else{
                helper.setGone(R.id.ivSign,false);
            }

            TextView tvCheckDate =  helper.getView(R.id.tvCheckDate);
            // Unsigned entries show their status text; signed entries show the audit time.
            if(TextUtils.isEmpty(qianyiBean.getSignature())){ // 未签名时显示状态信息
                tvCheckDate.setText(qianyiBean.getStatusText());
            }else {
                tvCheckDate.setText(qianyiBean.getAuditTimeShow());
            }
        }
        /**
         * A non-empty URL loads a circular image. Otherwise a coloured oval shows the last
         * character of the name, with the colour taken from index position % 10 of
         * notice_colorList, so that array needs at least 10 entries. For example, position 13
         * picks index 3, and the name "abc" shows "c".
         */
        private void bindHead(int position,String headUrl,String name,ImageView iv_head,TextView tv_head){
            if(!TextUtils.isEmpty(headUrl)){
                iv_head.setVisibility(View.VISIBLE);
                tv_head.setVisibility(View.GONE);
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                builder.setUrl(ZwtUtils.fixUrl(headUrl));
                builder.setImageView(iv_head);
                builder.setCircleCrop(true);
                builder.setImageWidth(R.drawable.notice_img_head_default);
                imageLoader.loadImage(mContext,builder.build());
            }else{
                iv_head.setVisibility(View.GONE);
                tv_head.setVisibility(View.VISIBLE);
                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                drawable.getPaint().setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.notice_colorList)[position % 10]));
                tv_head.setBackgroundDrawable(drawable);
                if(!TextUtils.isEmpty(name)){
                    int startIndex = name.length();
                    if(startIndex>0){
                        startIndex-=1;
                        name = name.substring(startIndex);
                    }
                }
                tv_head.setText(name);
            }
        }
    }

    /**
     * Renders either a File (name and size) or a person map (name, department and letter avatar).
     * The three people rows hold only maps.
     */
    class UserAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public UserAdapter(List<Object> data) {
            super(R.layout.notice_adapter_qingjia_fujian_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Hides both head views first, so a recycled holder does not keep the visibility set
            // for the other item kind.
            helper.setGone(R.id.iv_head,false);
            helper.setGone(R.id.tv_head,false);

            if(item instanceof File){//附件
                helper.setGone(R.id.iv_head,true);
                File file = (File)item;
                int index = file.getAbsolutePath().lastIndexOf("/");
                String name = file.getAbsolutePath().substring(index + 1);
                // Names longer than 15 characters keep only their last 15, with a leading "...": a
                // 20-character name drops its first 5.
                if (name.length() > 15) {
                    name = "..." + name.substring(name.length() - 15);
                }
                helper.setText(R.id.tvName, name);
                helper.setText(R.id.tvState, MiscUtils.formatFileSize(file.length()));
            }else if(item instanceof Map){
                helper.setGone(R.id.tv_head,true);
                Map<String,Object> dataMap = (Map<String, Object>) item;
                String name = (String) dataMap.get("Name");
                String departName = (String) dataMap.get("DepartName");
                String type = (String) dataMap.get("Type");
                helper.setText(R.id.tvName, name);
                helper.setText(R.id.tvState, departName);

                TextView tv_head =helper.getView(R.id.tv_head);
                bindAvatar(helper.getAdapterPosition(),name,tv_head);
            }
            // Removes the row by adapter position from the list chosen by the map's Type. For copy
            // recipients it also rebuilds chaosongIds, so the next picker launch preselects only
            // the people still listed: remaining ids 7 and 9 give "7,9".
            helper.getView(R.id.ivDel).setOnClickListener(view -> {
                if(item instanceof File) {
                    fileList.remove(helper.getAdapterPosition());
                }else if(item instanceof Map){
                    Map<String,Object> dataMap = (Map<String, Object>) item;
                    String type = (String) dataMap.get("Type");
                    if(type.equals("1")) {
                        approveList.remove(helper.getAdapterPosition());
                    }else if(type.equals("2")){
                        chaosongList.remove(helper.getAdapterPosition());
                        chaosongIds ="";
                        for(int i=0;i<chaosongList.size();i++){
                            Map<String,Object> chaosongItem = (Map<String, Object>) chaosongList.get(i);
                            String id = (String) chaosongItem.get("Id");
                            chaosongIds +=id;

                            if(i != chaosongList.size()-1){
                                chaosongIds +=",";
                            }
                        }
                    }else {
                        nibanList.remove(helper.getAdapterPosition());
                    }
                }

                // Refreshes the whole list so that positions and avatar colours are rebound after
                // the removal.
                notifyDataSetChanged();
            });
        }
        /**
         * Works like SignSuggestAdapter's letter avatar, but takes its colour from
         * public_colorList at position % 10 and shows the last character of the name.
         */
        private void bindAvatar(int position,String name, TextView tv_head){
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            drawable.getPaint().setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.public_colorList)[position % 10]));
            tv_head.setBackgroundDrawable(drawable);
            if(!TextUtils.isEmpty(name)){
                int startIndex = name.length();
                if(startIndex>0){
                    startIndex-=1;
                    name = name.substring(startIndex);
                }
            }
            tv_head.setText(name);
        }
    }
}
