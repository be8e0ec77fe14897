/*
 * Detail screen for one circulated file, driven by FilecirculDetailPresenter. initData reads the
 * extras, builds three lists (readers, pictures, attachments) and asks the presenter to load. The
 * presenter answers through callbacks such as showViewByData and refreshReadedBtnView. The
 * presenter owns the file and its contact list, and the activity reads both on clicks to build
 * routes to the SMS, publish and contact screens. attachFilePaths backs the attachment adapter and
 * can swap a remote path for a local one after a download.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.FileCirculatedReadView;
import com.talrivex.modulenotice.di.DaggerFilecirculDetailComponent;
import com.talrivex.modulenotice.mvp.presenter.FilecirculDetailPresenter;
import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;
import com.talrivex.modulenotice.mvp.ui.adapter.NineGridImageAdapter;
import com.talrivex.modulenotice.mvp.ui.view.CustomNineGridImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

/**
 * One circulated file: its text, pictures and attachments, who has read it (tap a reader to call),
 * a reminder to those who have not (push or SMS), and passing it on by e-mail or to more people.
 * Opened from the circulation list ("noticId", "sendMobile", "isReaded", "areaUrl"), the web
 * module and the statistics list by route.
 */
@Route(path = "/notice/FilecirculDetailActivity")
public class FilecirculDetailActivity extends BaseActivity<FilecirculDetailPresenter> implements FileCirculatedReadView {

    TitleBar publicToolbar;
    TextView tvUnRead;
    TextView tvNoticeSMS;
    TextView tvNoticeMsg;
    ImageView ivHelp;
    LinearLayout layNotice;
    RecyclerView rcvMembers;
    TextView tvLoading;
    RelativeLayout laylookState;
    TextView messageDetailContent;
    CustomNineGridImageView nineGrideImgs;
    TextView messageDetailTime;
    RecycleViewMaxHeight rcvSelectFile;
    Button btnSendEmail;
    Button btnSendUser;
    LinearLayout laySendOther;

    /** Set by the component before initData. */
    FileReaderMemberAdapter memberAdapter;
    /**
     * Backs fileAdapter directly, so fileAdapter must be notified after any change to it.
     */
    private final List<String> attachFilePaths = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> fileAdapter;
    private LoadingDialog loadingDialog;
    /**
     * noticeId and areaUrl come from the intent in initData and are reused later when routing to
     * other screens.
     */
    private String noticeId;
    private String areaUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFilecirculDetailComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_filecircul_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        noticeId = getIntent().getStringExtra("noticId");
        boolean isReaded = getIntent().getBooleanExtra("isReaded", false);
        areaUrl = getIntent().getStringExtra("areaUrl");
        // A missing or empty areaUrl falls back to the saved service address, so later calls
        // always have one.
        if (TextUtils.isEmpty(areaUrl)) {
            areaUrl = AppPrefs.getServiceUrlAndPort();
        }
        publicToolbar.setTitle("文件传阅");
        loadingDialog = new LoadingDialog(this);

        LinearLayoutManager members = new LinearLayoutManager(this);
        members.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvMembers, members);
        rcvMembers.setAdapter(memberAdapter);
        // A reader without a mobile number gets a toast instead of the dial dialog. Otherwise the
        // one number is offered as a list item, and picking it dials.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilecirculDetailInfo.ContactListBean reader = memberAdapter.getItem(position);
            if (reader == null || TextUtils.isEmpty(reader.getReceiverMobile())) {
                ToastUtils.showShort("没有电话号码");
                return;
            }
            new MaterialDialog.Builder(this).title("拨打电话").items(reader.getReceiverMobile())
                    .itemsCallback((dialog, v, which, text) -> PhoneUtils.dial(this, text.toString())).show();
        });

        NineGridImageAdapter imageAdapter = new NineGridImageAdapter();
        nineGrideImgs.setAdapter(imageAdapter);
        // Pictures pass false as openFile's second argument, while attachment rows below pass
        // true.
        imageAdapter.setListener((context, imagePath) -> mPresenter.openFile(imagePath, false));

        fileAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.notice_adapter_file_list_item, attachFilePaths) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Shows the part after the last '/': "docs/a.pdf" gives "a.pdf". A path with no
                // '/' is shown whole, because lastIndexOf returns -1.
                helper.setText(R.id.tvName, item.substring(item.lastIndexOf('/') + 1));
            }
        };
        ArmsUtils.configRecyclerView(rcvSelectFile, new LinearLayoutManager(this));
        rcvSelectFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> mPresenter.openFile(fileAdapter.getItem(position), true));

        // The activity starts nothing else here; the presenter's callbacks fill in the views.
        mPresenter.loadDetail(areaUrl, true, noticeId, isReaded, false, false);
    }

    public void onViewClicked(View view) {
        // Null until the detail has loaded, which is why several branches check it.
        FileCirculated file = mPresenter.getFileCirculated();
        if (view.getId() == R.id.tvUnRead) {
            // With no tag yet this is true. refreshReadedBtnView later stores the value the next
            // tap should send.
            boolean showRead = tvUnRead.getTag() == null || (boolean) tvUnRead.getTag();
            mPresenter.refreshReadStatus(showRead);
        } else if (view.getId() == R.id.tvNoticeSMS) {
            // Works on whatever the presenter's contact list holds at the moment of the tap.
            List<FilecirculDetailInfo.ContactListBean> unread = unreadContacts();
            if (unread.isEmpty()) {
                ToastUtils.showShort("没有未读人员!");
                return;
            }
            showSendSmsDialog(unread);
        } else if (view.getId() == R.id.tvNoticeMsg) {
            if (file != null) {
                // Acts only once the detail has loaded.
                mPresenter.withdrawFile();
            }
        } else if (view.getId() == R.id.ivHelp) {
            new MaterialDialog.Builder(this).content(getString(R.string.notice_help_notice)).positiveText("知道了").show();
        } else if (view.getId() == R.id.public_titleBar_id_right_view) {
            if (file != null) {
                // Opens the sender's contact card from the title's right view, again only after
                // the detail exists.
                ARouter.getInstance().build("/contacts/ContactDetailActivity")
                        .withString("user_phone", file.getSenderMobile())
                        .withString("user_imgurl", file.getSenderImg()).navigation(this);
            }
        } else if (view.getId() == R.id.btnSendEmail || view.getId() == R.id.btnSendUser) {
            if (file == null) {
                return;
            }
            // Collects the ids of every contact in the presenter's list, joined with ",", so
            // readers 7 and 9 give "7,9". The two buttons differ only in isSendEmail.
            List<String> ids = new ArrayList<>();
            for (FilecirculDetailInfo.ContactListBean c : mPresenter.getContactList()) {
                ids.add(c.getReceiverId());
            }
            ARouter.getInstance().build("/notice/PublishFileCirculActivity")
                    .withString("noticeId", file.getRecordId())
                    .withString("curBookId", file.getGovernId())
                    .withString("areaUrl", areaUrl)
                    .withString("receiverId", String.join(",", ids))
                    .withBoolean("isSendEmail", view.getId() == R.id.btnSendEmail)
                    .withBoolean("isAlreadyInterceptor", true)
                    .navigation(this);
        }
    }

    /** The readers who have not read the file (the presenter's list holds them in unread mode). */
    private List<FilecirculDetailInfo.ContactListBean> unreadContacts() {
        // Keeps the order of the presenter's list. An empty result means nobody is left to remind.
        List<FilecirculDetailInfo.ContactListBean> unread = new ArrayList<>();
        for (FilecirculDetailInfo.ContactListBean c : mPresenter.getContactList()) {
            if (!c.isReadStatus()) {
                unread.add(c);
            }
        }
        return unread;
    }

    /** Platform SMS through the send screen, or the phone's own SMS app. */
    private void showSendSmsDialog(List<FilecirculDetailInfo.ContactListBean> contacts) {
        // The three lists are filled in step, so index i in each one refers to the same contact.
        List<String> ids = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (FilecirculDetailInfo.ContactListBean c : contacts) {
            ids.add(c.getReceiverId());
            phones.add(c.getReceiverMobile());
            names.add(c.getReceiverName());
        }
        String content = getString(R.string.notice_sms_content);
        // Platform SMS passes the comma-joined ids and the names. The phone's own SMS gets the
        // numbers joined with ";", as in "a;b", with the same content text.
        new MaterialDialog.Builder(this).content(getString(R.string.notice_sms_net_content))
                .positiveText("平台短信").negativeText("本机短信")
                .onPositive((dialog, which) -> ARouter.getInstance().build("/notice/SendSmsInternetActivity")
                        .withString("selectBookType", "platformsms")
                        .withString("curBookId", mPresenter.getFileCirculated().getGovernId())
                        .withString("selectUserIds", String.join(",", ids))
                        .withStringArrayList("selectUserNameList", names)
                        .withString("msgContent", content)
                        .navigation(this))
                .onNegative((dialog, which) -> PhoneUtils.sendSmsIfValid(this, String.join(";", phones), content))
                .show();
    }

    @Override
    public void showViewByData(FileCirculated data) {
        publicToolbar.setTitle(data.getSenderName());
        if (!TextUtils.isEmpty(data.getSenderMobile())) {
            publicToolbar.setRightTitle("详情");
        }
        String createTime = data.getCreateTime();
        // A "yyyy-MM-dd HH:mm:ss" value is shown as "yyyy年MM月dd日 HH:mm", dropping the seconds. A
        // null or differently shaped value is caught and shown unchanged.
        try {
            createTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createTime));
        } catch (ParseException | NullPointerException e) {
            // shown as the server sent it
        }
        messageDetailTime.setText(createTime);
        messageDetailContent.setText(data.getContent());
        // With no pictures, the grid keeps whatever visibility it already had.
        if (data.getImgUrls() != null && !data.getImgUrls().isEmpty()) {
            nineGrideImgs.setImagesData(data.getImgUrls());
            nineGrideImgs.setVisibility(View.VISIBLE);
        }
        // Cleared first so that a repeated callback does not append duplicate rows.
        attachFilePaths.clear();
        if (data.getAttachFiles() != null) {
            for (String path : data.getAttachFiles()) {
                attachFilePaths.add(ZwtUtils.fixUrl(path));
            }
        }
        rcvSelectFile.setVisibility(attachFilePaths.isEmpty() ? View.GONE : View.VISIBLE);
        fileAdapter.notifyDataSetChanged();
        // The send-on buttons show only when the signed-in user's phone equals the sender's.
        laySendOther.setVisibility(AppPrefs.getUserPhone().equals(data.getSenderMobile()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openFileByPath(String oldPath, String localPath) {
        // The row then holds the local path, so a later tap hands that path to the presenter
        // instead of the remote one.
        if (!TextUtils.isEmpty(oldPath) && attachFilePaths.contains(oldPath)) {
            attachFilePaths.set(attachFilePaths.indexOf(oldPath), localPath);
            fileAdapter.notifyDataSetChanged();
        }
        // Opening is skipped when no AppInfoService implementation is registered with the router.
        AppInfoService appInfoService = ARouter.getInstance().navigation(AppInfoService.class);
        if (appInfoService != null) {
            appInfoService.openFileByX5(this, localPath);
        }
    }

    @Override
    public void disableView() {
        tvNoticeMsg.setEnabled(false);
        tvNoticeSMS.setEnabled(false);
    }

    @Override
    public void enableView() {
        // enableView and disableView switch the same two reminder actions.
        tvNoticeMsg.setEnabled(true);
        tvNoticeSMS.setEnabled(true);
    }

    /** Shows "查看未读(n)人" while some have not read it, "全部已读(n)人" once all have. */
    @Override
    public void refreshReadedBtnView(boolean isRead, int unreadCount, int total) {
        // Counts unread readers from the presenter's list, not from unreadCount, while total
        // decides the two uniform cases. With total 5, no unread gives "全部已读(5)人" and five unread
        // gives "全部未读(5)人".
        int notRead = 0;
        for (FilecirculDetailInfo.ContactListBean c : mPresenter.getContactList()) {
            notRead += c.isReadStatus() ? 0 : 1;
        }
        // The reminder row shows only while someone has not yet read the file.
        layNotice.setVisibility(notRead > 0 ? View.VISIBLE : View.GONE);
        if (notRead == 0) {
            tvUnRead.setText("全部已读(" + total + ")人");
        } else if (notRead == total) {
            tvUnRead.setText("全部未读(" + total + ")人");
        } else {
            // In the mixed case with isRead true, the label reads 查看未读 and the tag becomes false,
            // so the next tap calls refreshReadStatus(false). The tag changes only in this branch.
            tvUnRead.setText(isRead ? "查看未读(" + unreadCount + ")人" : "查看已读(" + unreadCount + ")人");
            tvUnRead.setTag(!isRead);
        }
    }

    @Override
    public void refreshLodingView(String tip) {
        // An empty or null tip hides the text.
        tvLoading.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvLoading.setText(tip);
    }

    @Override
    public void showLoading() {
        laylookState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onBackPressed() {
        // Tells the presenter before the default back handling finishes the activity.
        mPresenter.exitApp();
        super.onBackPressed();
    }

    @Override
    public FragmentActivity getActivity() {
        // Lets the view contract hand this activity to the presenter.
        return this;
    }
}
