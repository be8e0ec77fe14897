/*
 * Shows one notice: the sender in the title bar, its formatted time and text, an image grid and an
 * attachment list, plus a strip of read or unread members and buttons to remind unread receivers
 * or forward the notice. initView runs the ARouter injection that fills appInfoService, and
 * initData reads the intent extras and an optional link URI (which can switch the app's global
 * server host), wires the adapters and then asks the presenter to load the notice by id or parse
 * it from JSON. refreshView, showViewByData and refreshReadedBtnView are the NoticeDetailView2
 * callbacks that draw the result, and refreshView asks the presenter for the detail using areaUrl,
 * noticeId and the flags read in initData. The tag on tvUnRead carries the read/unread toggle
 * shared by onViewClicked and refreshReadedBtnView.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeDetailView2;
import com.talrivex.modulenotice.di.DaggerNoticeDetailComponent;
import com.talrivex.modulenotice.mvp.presenter.NoticeDetailPresenter;
import com.talrivex.modulenotice.mvp.ui.adapter.NineGridImageAdapter;
import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;
import com.talrivex.modulenotice.mvp.ui.view.CustomNineGridImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Route target. Reads the extras newsInfoJson, noticId, isNotSetReadedStaute, isSendFile and
 * areaUrl (without it, the current server's), plus the noticeId and areaKey query parameters of a
 * link URI, so callers must use these exact keys.
 */
@Route(path = "/notice/NoticeDetailActivity")
public class NoticeDetailActivity extends BaseActivity<NoticeDetailPresenter>
        implements NoticeDetailView2  {
    /**
     * Views bound by ButterKnife from the layout returned by initView; R2 ids are used because
     * annotation values in a library module need constant ids.
     */
    @BindView(R2.id.tvUnRead)
    TextView tvUnRead;
    @BindView(R2.id.tvNoticeSMS)
    TextView tvNoticeSMS;
    @BindView(R2.id.tvNoticeMsg)
    TextView tvNoticeMsg;
    @BindView(R2.id.tvLoading)
    TextView tvLoading;
    @BindView(R2.id.ivHelp)
    ImageView ivHelp;
    @BindView(R2.id.btnSendEmail)
    Button btnSendEmail;
    @BindView(R2.id.btnSendUser)
    Button btnSendUser;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvMembers)
    RecyclerView rcvMembers;
    @BindView(R2.id.messageDetailTime)
    TextView messageDetailTime;
    @BindView(R2.id.messageDetailContent)
    TextView messageDetailContent;
    @BindView(R2.id.nineGrideImgs)
    CustomNineGridImageView nineGrideImgs;

    @BindView(R2.id.rcvSelectFile)
    RecyclerView rcvSelectFile;
    @BindView(R2.id.layNotice)
    LinearLayout layNotice;
    @BindView(R2.id.laylookState)
    RelativeLayout laylookState;
    @BindView(R2.id.laySendOther)
    LinearLayout laySendOther;
    /**
     * Passed to getNoticeDetail, and checked by hideLoading before it reveals laylookState.
     */
    boolean lookStateVisible = false; // 是否显示查看阅读按钮
    /**
     * Taken from the isSendFile extra; it makes laySendOther visible and is passed to both
     * loadNotice and getNoticeDetail.
     */
    boolean sendFileMode;
    ReadedMemberAdapter readedMemberAdapter;
    LoadingDialog loadingDialog;
    NineGridImageAdapter nineGridImageAdapter;
    /**
     * Starts as the noticId extra, can be replaced by the link's noticeId query parameter, and is
     * overwritten with the record id whenever refreshView receives a notice.
     */
    String noticeId;
    /**
     * Server base passed to submitConfirm and getNoticeDetail; initData may replace it with a host
     * picked from a link's areaKey.
     */
    private String areaUrl;
    /**
     * Read from the isNotSetReadedStaute extra and forwarded unchanged to getNoticeDetail.
     */
    private boolean notSetReadedStatus;
    /**
     * Filled by the generated injector during initView; openFileByPath checks it for null before
     * opening a file.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    /**
     * Backed directly by attachFilePaths, so changing that list and calling notifyDataSetChanged
     * is how its rows are updated.
     */
    FileListAdapter fileAdapter;
    // 附件
    List<String> attachFilePaths = new ArrayList<>();

    /**
     * Rows of attachments, each item being a remote URL or a local path string.
     */
    class FileListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public FileListAdapter(@Nullable List<String> data) {
            super(R.layout.notice_adapter_file_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            String name = item.substring(item.lastIndexOf("/") + 1);
            helper.setText(R.id.tvName, name);
        }
    }

    /**
     * Disables the two remind buttons, tvNoticeMsg and tvNoticeSMS; enableView turns the same two
     * back on.
     */
    @Override
    public void disableView() {
        tvNoticeMsg.setEnabled(false);
        tvNoticeSMS.setEnabled(false);
    }

    @Override
    public void enableView() {
        tvNoticeMsg.setEnabled(true);
        tvNoticeSMS.setEnabled(true);
    }

    /**
     * Sends the fixed SMS text from the device to every receiver, joining mobiles with ';', e.g.
     * two contacts give "m1;m2"; an empty list gives an empty recipient string.
     */
    protected void sendSmsToContacts(List<NoticeDetailInfo.ContactListBean> receiveContacts){
        String receiveMobiles = "";
        for (int i = 0; i < receiveContacts.size(); i++) {
            receiveMobiles += receiveContacts.get(i).getReceiverMobile();
            if (i != receiveContacts.size() - 1) {
                receiveMobiles += ";";
            }
        }
        String content = getString(R.string.notice_sms_content);
        // Outside the dev server the download address is appended to the message; the same rule is
        // applied in openSendSmsActivity.
        if (!ZwtUtils.isDevServer()) {
            //  短信追加地址
            content += "下载地址：" + "http://app-download.example";
        }
        PhoneUtils.sendSmsIfValid(NoticeDetailActivity.this, receiveMobiles, content);
    }

    /**
     * Hands the receivers to the platform SMS page: their ids joined with ',' and their names as a
     * list in the same order, plus the same message text that sendSmsToContacts builds.
     */
    protected void openSendSmsActivity(List<NoticeDetailInfo.ContactListBean> receiveContacts) {
        // 1. 把接收人列表转成字符串，以分隔符分割
        String receiverIds = "";
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < receiveContacts.size(); i++) {
            receiverIds += receiveContacts.get(i).getReceiverId();
            if (i != receiveContacts.size() - 1) {
                receiverIds += ",";
            }
            list.add(receiveContacts.get(i).getReceiverName());
        }

        // 2. 把通知内容传给发短信页面

        String noticeContent = getString(R.string.notice_sms_content);
        if (!ZwtUtils.isDevServer()) {
            // 短信追加下载地址
            noticeContent += "下载地址：" + "http://app-download.example";
        }

        // curBookId is read from the presenter's notice, so this needs mPresenter.getNotice() to
        // be non-null when it runs.
        ARouter.getInstance().build("/notice/SendSmsInternetActivity")
                .withString("selectBookType", "platformsms")
                .withString("curBookId", mPresenter.getNotice().getGovernId())
                .withString("selectUserIds", receiverIds)
                .withStringArrayList("selectUserNameList", list)
                .withString("msgContent", noticeContent)
                .navigation(NoticeDetailActivity.this);
    }

    /**
     * Dismisses without the null check that hideLoadingDialog uses, so it relies on initData
     * having created loadingDialog; laylookState is only revealed here when lookStateVisible is
     * set, whereas showLoading reveals it unconditionally.
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
        if (lookStateVisible) {
            laylookState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Safe to call repeatedly: it only dismisses when the dialog exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Order matters: extras are read first, a link URI may then override areaUrl and noticeId, the
     * adapters and loadingDialog are created next, and only then is the presenter asked for the
     * notice, because the view callbacks use these views and loadingDialog.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);
        String json = getIntent().getStringExtra("newsInfoJson");
        noticeId = getIntent().getStringExtra("noticId");
        notSetReadedStatus = getIntent().getBooleanExtra("isNotSetReadedStaute", false);
        sendFileMode = getIntent().getBooleanExtra("isSendFile", false);

        // hasExtra separates an absent key from a null value, so an areaUrl extra explicitly set
        // to null stays null instead of falling back to the saved server.
        areaUrl = getIntent().hasExtra("areaUrl") ? getIntent().getStringExtra("areaUrl") : AppPrefs.getServiceUrlAndPort();


        // A link URI overrides the extras: its areaKey selects a cached server record whose
        // Protocol and Host become areaUrl, are saved in AppPrefs and set as Retrofit's global
        // domain, changing the base URL of later requests across the app, not only on this screen.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String data = uri.toString();
            String noIdStr = uri.getQueryParameter("noticeId");
            String areaKey = uri.getQueryParameter("areaKey");
            for (Map<String, Object> map : ZwtUtils.getCachedRecords()) {
                // Each record scanned needs an AreaKey entry, since equals is called on it; the
                // loop stops at the first match, and when none matches areaUrl keeps its earlier
                // value.
                if (map.get("AreaKey").equals(areaKey)) {
                    String host = map.get("Protocol") + "://" + map.get("Host");
                    areaUrl = host;
                    AppPrefs.setServiceUrlAndPort(host);
                    RetrofitUrlManager.getInstance().setGlobalDomain(host);
                    break;
                }
            }
            // An empty or missing noticeId parameter keeps the id taken from the extras.
            if (!TextUtils.isEmpty(noIdStr)) {
                noticeId = noIdStr;
            }
        }

        // The member strip scrolls horizontally.
        LinearLayoutManager linearLayoutManagerMember = new LinearLayoutManager(this);
        linearLayoutManagerMember.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvMembers, linearLayoutManagerMember);

        // Tapping a member opens a one-item dialog with their mobile, and choosing that item dials
        // it; a member with no mobile only gets a toast.
        readedMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final NoticeDetailInfo.ContactListBean contactListBean = (NoticeDetailInfo.ContactListBean) adapter.getData().get(position);
                if (contactListBean == null || TextUtils.isEmpty(contactListBean.getReceiverMobile())) {
                    ToastUtils.showShort("没有电话号码");
                    return;
                }
                // 拨打电话
                MaterialDialog.Builder builder = new MaterialDialog.Builder(NoticeDetailActivity.this);
                builder.title("拨打电话");
                builder.items(contactListBean.getReceiverMobile());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        PhoneUtils.dial(view.getContext(), dialog.getItems().get(which).toString());
                    }
                });
                builder.show();
            }
        });
        rcvMembers.setAdapter(readedMemberAdapter);

        nineGridImageAdapter = new NineGridImageAdapter();
        nineGrideImgs.setAdapter(nineGridImageAdapter);

        // Tapping an image asks for confirmation before downloading it; downloadFile gets false
        // here but true for attachments.
        nineGridImageAdapter.setListener(new NineGridImageAdapter.ImageClickListener() {
            @Override
            public void onImageClick(Context context, String imagePath) {
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showShort("图片地址有误，请稍后重试");
                    return;
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.content("是否要下载该图片");
                builder.positiveText("下载");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.downloadFile(imagePath, false);
                    }
                });
                builder.show();
            }
        });

        fileAdapter = new FileListAdapter(attachFilePaths);
        ArmsUtils.configRecyclerView(rcvSelectFile, new LinearLayoutManager(this));
        rcvSelectFile.setAdapter(fileAdapter);
        // Entries starting with "/storage/" are treated as local files and opened directly with no
        // old path, so the list is left unchanged; any other entry is passed to downloadFile
        // instead.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            String filePath = fileAdapter.getItem(position);
            if (filePath.startsWith("/storage/")) {
                openFileByPath(null, filePath);
            } else {
                mPresenter.downloadFile(fileAdapter.getItem(position), true);
            }
        });

        // Not cancelable, so it stays up until hideLoading or hideLoadingDialog dismisses it; a
        // dim of 0.1 keeps the page behind mostly visible.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        // A notice passed as JSON is used as is; without it the notice is loaded by noticeId,
        // which is null when neither the extra nor the link supplied one.
        if (TextUtils.isEmpty(json)) {
            mPresenter.loadNotice(noticeId, sendFileMode);
        } else {
            mPresenter.setNoticeFromJson(json);
        }
        if (sendFileMode) {
            laySendOther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Fills the @Autowired appInfoService through the generated
        // NoticeDetailActivity$$ARouter$$Autowired before the layout id is returned.
        ARouter.getInstance().inject(this);
        return R.layout.notice_activity_notice_detail;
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

    @Override
    public void onBackPressed() {
        // The presenter gets the first chance to act, before the default back handling finishes
        // the activity.
        mPresenter.exitAppIfLastActivity();
        super.onBackPressed();
    }

    @OnClick(value = {R2.id.tvUnRead, R2.id.tvNoticeSMS,
            R2.id.tvNoticeMsg, R2.id.ivHelp, R2.id.public_titleBar_id_right_view, R2.id.btnSendEmail, R2.id.btnSendUser})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvUnRead) {
            // The tag holds which list to request next: it defaults to true on the first click,
            // and refreshReadedBtnView flips it only when the notice has both read and unread
            // members.
            if (tvUnRead.getTag() == null) {
                tvUnRead.setTag(true);
            }
            boolean isShowRead = (boolean) tvUnRead.getTag();
            mPresenter.refreshReadedMembers(isShowRead);
        } else if (view.getId() == R.id.tvNoticeSMS) {
            final List<NoticeDetailInfo.ContactListBean> unreadContactListBean = mPresenter.getUnreadContacts();
            // Reminding by SMS needs at least one unread receiver.
            if (unreadContactListBean.size() <= 0) {
                ToastUtils.showShort("没有未读人员!");
                return;
            }
            showSendSMSDialog(unreadContactListBean);
        } else if (view.getId() == R.id.tvNoticeMsg) {
            // Sends the confirmation to the server chosen in initData.
            mPresenter.submitConfirm(areaUrl);
        } else if (view.getId() == R.id.ivHelp) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(NoticeDetailActivity.this);
            builder.content(getString(R.string.notice_help_notice));
            builder.positiveText("知道了");
            builder.show();
        } else if (view.getId() == R.id.public_titleBar_id_right_view) {
            // The title bar's right view opens the sender's contact card; before a notice is
            // loaded the click does nothing.
            Notice notice = mPresenter.getNotice();
            if (notice == null) {
                return;
            }
            ARouter.getInstance().build("/contacts/ContactDetailActivity")
                    .withString("user_phone", notice.getSenderMobile())
                    .withString("user_imgurl", notice.getSenderImg()).navigation(this);
        } else if (view.getId() == R.id.btnSendEmail || view.getId() == R.id.btnSendUser) {
            if (mPresenter.getNotice() == null) {
                return;
            }


            // Both buttons forward the notice through PublishActivity; only the email button adds
            // the receivers.
            Postcard postcard = ARouter.getInstance().build("/notice/PublishActivity")
                    .withString("selectBookType", "tongzhixiaoxi")
                    .withString("noticeId", mPresenter.getNotice().getRecordId());

            if (view.getId() == R.id.btnSendEmail) {
                // Receiver ids are joined with ',', e.g. receivers 7 and 9 give "7,9"; a null
                // contact list leaves an empty string.
                String receiverId = "";
                if (mPresenter.getContactList() != null) {
                    for (int i = 0; i < mPresenter.getContactList().size(); i++) {
                        receiverId += mPresenter.getContactList().get(i).getReceiverId();
                        if (i != mPresenter.getContactList().size() - 1) {
                            receiverId += ",";
                        }
                    }
                }

                postcard.withBoolean("isSendEmail", true)
                        .withString("receiverId", receiverId)
                        .withBoolean("isAlreadyInterceptor", true);
            }
            postcard.navigation(this);

        }
    }

    /**
     * With an oldPath, its entry in attachFilePaths is replaced by localPath, so a later click
     * opens the local copy directly when localPath starts with "/storage/"; oldPath must be in the
     * list, because indexOf returns -1 otherwise and set then throws.
     */
    @Override
    public void openFileByPath(String oldPath, String localPath) {
        if (!TextUtils.isEmpty(oldPath)) {
            attachFilePaths.set(attachFilePaths.indexOf(oldPath), localPath);
            fileAdapter.notifyDataSetChanged();
        }
        if (appInfoService != null) {
            appInfoService.openFileByX5(getActivity(), localPath);
        }
    }

    @Override
    public void refreshLodingView(String tip) {
        // An empty or null tip hides the loading text instead of showing a blank line.
        if (TextUtils.isEmpty(tip)) {
            tvLoading.setVisibility(View.GONE);
        } else {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText(tip);
        }
    }

    /**
     * Three cases: nobody unread, everybody unread, or a mix. In the first two the button shows an
     * "all" label for contactCount and is disabled, and because unreadContactCount == 0 is tested
     * first, a contact count of 0 takes the first branch. In the mixed case the label count is
     * contactCount - unreadContactCount, e.g. 10 contacts and 3 unread give 7, and the tag is set
     * to !isRead so the next click requests the other list.
     */
    @Override
    public void refreshReadedBtnView(boolean isRead, int unreadContactCount, int contactCount) {
        if (unreadContactCount == 0) {
            // 无未读
            if (isRead) {
                // 显示已读
                tvUnRead.setText("全部已读(" + contactCount + ")人");
                layNotice.setVisibility(View.GONE); // 底部隐藏按钮
                tvUnRead.setEnabled(false);
            } else {
                tvUnRead.setText("全部未读(" + contactCount + ")人");
                layNotice.setVisibility(View.VISIBLE);
                tvUnRead.setEnabled(false);
            }
        } else if (unreadContactCount == contactCount) {
            // 无已读
            if (isRead) {
                tvUnRead.setText("全部未读(" + contactCount + ")人");
                layNotice.setVisibility(View.VISIBLE);
                tvUnRead.setEnabled(false);
            } else {
                tvUnRead.setText("全部已读(" + contactCount + ")人");
                layNotice.setVisibility(View.GONE); // 底部隐藏按钮
                tvUnRead.setEnabled(false);
            }
        } else {
            if (isRead) {
                // 显示已读
                tvUnRead.setText("查看已读(" + (contactCount - unreadContactCount) + ")人");
                layNotice.setVisibility(View.VISIBLE);
            } else {
                tvUnRead.setText("查看未读(" + (contactCount - unreadContactCount) + ")人");
                layNotice.setVisibility(View.GONE);
            }
            tvUnRead.setTag(!isRead);
        }
    }

    @Override
    public void refreshView(@Nullable Notice data) {
        boolean fromRecord = false; // 已读状态
        if (data != null) {
            noticeId = data.getRecordId();
            fromRecord = data.isReadStatus();
            showViewByData(data);
        } else {
            loadingDialog.show();
        }
        mPresenter.getNoticeDetail(areaUrl, lookStateVisible, noticeId, fromRecord, notSetReadedStatus, sendFileMode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeDetailComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        laylookState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * The positive button goes to the platform SMS page and the negative one sends from the
     * device; any other way of closing does nothing.
     */
    public void showSendSMSDialog(final List<NoticeDetailInfo.ContactListBean> contacts) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(getString(R.string.notice_sms_net_content));
        builder.positiveText("平台短信");
        builder.negativeText("本机短信");
        builder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case POSITIVE:
                        openSendSmsActivity(contacts);
                        break;
                    case NEGATIVE:
                        sendSmsToContacts(contacts);
                        break;
                    default:
                }
            }
        });
        builder.show();
    }

    @Override
    public void showViewByData(@Nullable Notice data) {
        publicToolbar.setTitle(data.getSenderName());

        if (!TextUtils.isEmpty(data.getSenderMobile())) {
            publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
            publicToolbar.setRightTitle("详情");
        }
        // 取消掉关联的系统通知消息
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(Integer.valueOf(data.getRecordId()));

        String createTime = data.getCreateTime();
        // Reformats the time from yyyy-MM-dd HH:mm:ss to a year-month-day form without seconds; if
        // parsing fails the raw string is shown instead.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
            createTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        messageDetailTime.setText(createTime);
        messageDetailContent.setText(data.getContent());
        // The grid is only made visible when there are images; it is never hidden here.
        if (data.getImgUrls() != null && data.getImgUrls().size() > 0) {
            nineGrideImgs.setImagesData(data.getImgUrls());
            nineGrideImgs.setVisibility(View.VISIBLE);
        }

        // Attachment URLs pass through ZwtUtils.fixUrl and are appended to attachFilePaths without
        // clearing it, so each call adds to whatever entries are already there.
        if (data.getAttachFiles() != null && data.getAttachFiles().size() > 0) {
            for (int i = 0; i < data.getAttachFiles().size(); i++) {
                attachFilePaths.add(ZwtUtils.fixUrl(data.getAttachFiles().get(i)));
            }
            rcvSelectFile.setVisibility(View.VISIBLE);
        } else {
            rcvSelectFile.setVisibility(View.GONE);
        }
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
