/*
 * Shows one tab of a document's detail from a GwdbDetailInfo passed in the arguments. When bookId
 * is "1" it shows a content list whose headers hold the title, type info and attachments;
 * otherwise it shows a list of opinions under flow and forward headers. Both SignSuggestAdapter
 * instances sit on the shared detailsList, which refreshSuggestList fills with getDetailsList
 * entries typed 1 followed by getFeedbackList entries typed 2. Editing an opinion runs from an
 * item's tv_alter tap through showEditDialog to mPresenter.updateInstruction. updateFileStatus
 * then broadcasts the new text on the "notice/page" EventBus tag, and noticePageEvent writes it
 * into the matching row. Attachments open either in an image gallery or through AppInfoService.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.app.util.NoticeUtils;
import com.talrivex.modulenotice.contract.FileCirculatedSelectView;
import com.talrivex.modulenotice.di.DaggerGwdbDetailSubComponent;
import com.talrivex.modulenotice.di.GwdbDetailSubComponent;
import com.talrivex.modulenotice.mvp.presenter.GwdbDetailSubPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbLiuChengActivity;
import com.talrivex.modulenotice.mvp.ui.activity.InstructionRecordActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.ActivityTransitionUtils;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbDetailInfo;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GwdbDetailSubFragment extends BaseFragment<GwdbDetailSubPresenter> implements FileCirculatedSelectView {

    /**
     * Set by ARouter.inject in initView; openFileByPath checks it for null before use.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;

    /**
     * Attachment URLs after ZwtUtils.fixUrl; addFileHeader appends to this list without clearing
     * it, and FileListAdapter displays it directly.
     */
    List<String> filePaths = new ArrayList<>();
    FileListAdapter fileAdapter;
    @BindView(R2.id.rcvSignSuggest)
    RecyclerView rcvSignSuggest;
    @BindView(R2.id.rcvSignSuggestContent)
    RecyclerView rcvSignSuggestContent;
    /**
     * initData creates only one of these two adapters, chosen by bookId; the other stays null,
     * which is why noticePageEvent picks whichever is non-null.
     */
    SignSuggestAdapter contentAdapter;
    SignSuggestAdapter suggestAdapter;

    /**
     * Backing list shared by both adapters; refreshSuggestList rebuilds it in place, and the
     * adapter then sees the change through notifyDataSetChanged.
     */
    List<GwdbDetailInfo.DetailsListBean> detailsList = new ArrayList<>();
    GwdbDetailInfo detailInfo;
    LoadingDialog loadingDialog;
    private String govId;
    @BindView(R2.id.laySuggest)
    LinearLayout laySuggest;

    /**
     * Replaced on every showEditDialog call; the item click handlers then adjust its builder and
     * show the dialog.
     */
    MaterialDialog alterDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated as the return from a storage permission screen: the permission
        // is requested again, and a toast reports the outcome. After a grant, the user must reopen
        // the attachment.
        if (requestCode == 1) {
            PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    ToastUtils.showShort("授权成功,请重新打开附件");
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissionsDenied) {
                    ToastUtils.showShort("您没有打开存储权限，将无法查看附件");
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDenied) {
                    ToastUtils.showShort("您没有打开存储权限，将无法查看附件");
                }
            }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler());
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here so that appInfoService is set by the time attachment taps reach
        // openFileByPath.
        ARouter.getInstance().inject(this);
        return inflater.inflate(R.layout.notice_fragment_gwlz_detail_sub, container, false);
    }

    /**
     * 初始化审批建议
     */
    private void setupSuggestAdapter(boolean isContent) {
        // isContent picks between the content tab's list (rcvSignSuggestContent, adapter type 1)
        // and the opinion tab's list (rcvSignSuggest, type 2). Both branches attach the same tap
        // handling, each to its own adapter.
        if (isContent) {
            rcvSignSuggestContent.setLayoutManager(new LinearLayoutManager(requireContext()));
            contentAdapter = new SignSuggestAdapter(detailsList, 1);
            rcvSignSuggestContent.setAdapter(contentAdapter);
            contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps that ClickFilter reports as repeats are ignored.
                    if (ClickFilter.isDoubleClick()) {
                        return;
                    }
                    // BaseQuickAdapter's child-click position already excludes header rows, so it
                    // indexes getData() directly.
                    final GwdbDetailInfo.DetailsListBean item = contentAdapter.getData().get(position);
                    final int id = view.getId();
                    if (id == R.id.tv_alter) {
                        // showEditDialog must run first because it replaces alterDialog. Its
                        // builder then gets the old text, a multi-line input type and a tag of
                        // {view id, data position, item}, which the input callback reads back.
                        showEditDialog(item.getOpinion());
                        final MaterialDialog.Builder builder = alterDialog.getBuilder();
                        builder.content("原内容：" + item.getOpinion());
                        builder.contentColor(getResources().getColor(R.color.public_color_959292));
                        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        builder.tag(new Object[]{id, position, item});
                        // Showing from the builder creates a new dialog, so the content, colour
                        // and tag set above take effect; alterDialog itself was built before they
                        // were set.
                        builder.show();
                    } else if (id == R.id.tv_record) {
                        //查看处理记录
                        InstructionRecordActivity.actionStart(view.getContext(), item.getId(), 4);
                    }
                }
            });
        } else {
            suggestAdapter = new SignSuggestAdapter(detailsList, 2);
            rcvSignSuggest.setLayoutManager(new LinearLayoutManager(requireContext()));
            rcvSignSuggest.setAdapter(suggestAdapter);
            suggestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickFilter.isDoubleClick()) {
                        return;
                    }
                    // Same flow as the content branch, but it reads from suggestAdapter.
                    final GwdbDetailInfo.DetailsListBean item = suggestAdapter.getData().get(position);
                    final int id = view.getId();
                    if (id == R.id.tv_alter) {
                        showEditDialog(item.getOpinion());
                        final MaterialDialog.Builder builder = alterDialog.getBuilder();
                        builder.content("原内容：" + item.getOpinion());
                        builder.contentColor(getResources().getColor(R.color.public_color_959292));
                        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        builder.tag(new Object[]{id, position, item});
                        builder.show();
                    } else if (id == R.id.tv_record) {
                        //查看处理记录
                        InstructionRecordActivity.actionStart(view.getContext(), item.getId(), 4);
                    }
                }
            });
        }
    }

    private void showEditDialog(final String content) {
        // content pre-fills the input field. The dialog is only built here; callers set its tag
        // and show it.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.input("请输入新内容", content, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                // Input is trimmed, so an entry of only spaces counts as empty and is rejected
                // with a toast.
                final String inString = input.toString().trim();
                // The tag set by the click handler holds, in order, the tapped view id, the row's
                // data position and the row bean.
                final Object[] userData = (Object[]) dialog.getTag();
                final int id = (int) userData[0];
                final int position = (int) userData[1];
                final GwdbDetailInfo.DetailsListBean bean = (GwdbDetailInfo.DetailsListBean) userData[2];
                if (id == R.id.tv_alter) {
                    if (TextUtils.isEmpty(inString)) {
                        ToastUtils.showShort("请输入内容");
                        return;
                    }
                    final Map<String, String> map = new HashMap<>();
                    // The request carries the row id, the old opinion as y_instruction and the new
                    // text as instruction. The row position and the bean's isChanged flag are
                    // passed alongside.
                    map.put("id", String.valueOf(bean.getId()));
                    map.put("y_instruction", bean.getOpinion());
                    map.put("instruction", inString);
                    // Without a presenter, no request is made and the edit is dropped.
                    if (mPresenter != null) {
                        mPresenter.updateInstruction(map, position, bean.isChanged());
                    }
                }
            }
        });
        builder.positiveText("确定");
        builder.negativeText("取消");
        alterDialog = builder.build();
    }

    /**
     * 添加文件列表Header
     */
    private void addFileHeader() {
        // getAttachFiles is a comma-separated list: for example, "a/x.pdf,b/y.png" gives two
        // entries, each passed through ZwtUtils.fixUrl. addContentHeaders calls this only when the
        // string is non-empty.
        String[] fileArray = detailInfo.getAttachFiles().split(",");
        for (int i = 0; i < fileArray.length; i++) {
            filePaths.add(ZwtUtils.fixUrl(fileArray[i]));
        }

        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.notice_gwlz_content_header2, null);
        RecycleViewMaxHeight rcvFileList = headerView.findViewById(R.id.rcvSelectFile);
        fileAdapter = new FileListAdapter(filePaths);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            String fileCategory = fileAdapter.getItem(position);
            // Entries under /storage/ are already on the device and open directly. Others go
            // through openAttachment and NoticeUtils.saveFileWithPermission, whose callback leads
            // back to openFileByPath.
            if (fileCategory.startsWith("/storage/")) { //本地文件
                openFileByPath(null, fileCategory);
            } else {
                openAttachment(fileAdapter.getItem(position));
            }
        });
        rcvFileList.setLayoutManager(new LinearLayoutManager(requireContext()));
        rcvFileList.setAdapter(fileAdapter);
        // Added after the basic-info header, so the attachments appear below it.
        contentAdapter.addHeaderView(headerView);
    }

    /**
     * 添加流程/转发Header
     */
    private void addSuggestHeaders() {
        // Existing headers are removed first so that a repeated call does not stack them.
        suggestAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.notice_gwlz_suggest_header, null);
        // Both header rows open GwdbLiuChengActivity with the detail's id and status; isLiuCheng
        // true selects the flow view, false the forward view.
        headerView.findViewById(R.id.layLiuCheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GwdbLiuChengActivity.class);
                intent.putExtra("isLiuCheng", true);
                intent.putExtra("id", detailInfo.getId());
                intent.putExtra("status", detailInfo.getStatus());
                startActivity(intent);
                ActivityTransitionUtils.openWithSlideUp(requireActivity());
            }
        });
        headerView.findViewById(R.id.layZhuanFa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GwdbLiuChengActivity.class);
                intent.putExtra("isLiuCheng", false);
                intent.putExtra("id", detailInfo.getId());
                intent.putExtra("status", detailInfo.getStatus());
                startActivity(intent);
                ActivityTransitionUtils.openWithSlideUp(requireActivity());
            }
        });
        // Header order matters: the flow/forward row is header 0 and itemHeader1 is header 1, so
        // the opinion rows begin at layout position 2.
        suggestAdapter.addHeaderView(headerView);
        View itemHeader1 = LayoutInflater.from(requireContext()).inflate(R.layout.notice_gwlz_suggest_header1, null);
        suggestAdapter.addHeaderView(itemHeader1);
        View footerView = LayoutInflater.from(requireContext()).inflate(R.layout.notice_gwlz_suggest_footer, null);
        suggestAdapter.addFooterView(footerView);
    }

    /**
     * 添加基本信息Header
     */
    private void addContentHeaders() {
        // Existing headers are removed first so that a repeated call does not stack them. The
        // header shows the title, content, sender and document number.
        contentAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.notice_gwlz_content_header1, null);
        TextView tvTitle = headerView.findViewById(R.id.tvTitle);
        TextView tvContent = headerView.findViewById(R.id.tvContent);
        TextView tvSendName = headerView.findViewById(R.id.tvSendName);
        TextView tvTextNo = headerView.findViewById(R.id.tvTextNo);
        tvTitle.setText(detailInfo.getTitle());
        tvContent.setText(detailInfo.getContent());
        tvSendName.setText(detailInfo.getSendName());
        tvTextNo.setText(detailInfo.getTextNo());

        LinearLayout llTypeGroup = headerView.findViewById(R.id.llTypeGroup);
        TextView tvTextCode = headerView.findViewById(R.id.tvTextCode);
        TextView tvTextPublicType = headerView.findViewById(R.id.tvTextPublicType);
        TextView tvTextInfoType = headerView.findViewById(R.id.tvTextInfoType);
        // The type row (code, public type, info type) appears only when a public-type text is
        // present; in that case code and info type are set even if they are empty.
        if (!TextUtils.isEmpty(detailInfo.getPublicTypeText())) {
            llTypeGroup.setVisibility(View.VISIBLE);
            tvTextCode.setText(detailInfo.getCode());
            tvTextPublicType.setText(detailInfo.getPublicTypeText());
            tvTextInfoType.setText(detailInfo.getInfoTypeText());
        } else {
            llTypeGroup.setVisibility(View.GONE);
        }
        contentAdapter.addHeaderView(headerView);
        // The attachment header is added only when getAttachFiles is non-empty.
        if (!TextUtils.isEmpty(detailInfo.getAttachFiles())) {
            addFileHeader();
        }

        // The footer is added on every call, since only headers are cleared above.
        View footer = LayoutInflater.from(requireContext()).inflate(R.layout.notice_gwlz_content_footer, null);
        contentAdapter.addFooterView(footer);
    }

    /**
     * Lists attachment paths, showing each by its last path segment with any "#url_ignore" marker
     * removed: for example, "dir/report.pdf#url_ignore" shows as "report.pdf".
     */
    class FileListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public FileListAdapter(List<String> data) {
            super(R.layout.notice_adapter_file_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            String filename = item.substring(item.lastIndexOf("/") + 1).replace("#url_ignore", "");
            helper.setText(R.id.tvName, filename);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() and its "info" entry must be non-null, since getOriginatorsId is called
        // on the detail right away.
        String bookId = getArguments().getString("bookId");
        detailInfo = (GwdbDetailInfo) getArguments().getSerializable("info");
        String tabType = getArguments().getString("tabType");
        govId = getArguments().getString("govId");
        String originators = detailInfo.getOriginatorsId() + "";
        // bookId "1" is the content tab, whose opinion list is filled only when govId is "6447".
        // Any other bookId, null included, gives the opinion tab, which always loads its list.
        if ("1".equals(bookId)) {
            setupSuggestAdapter(true);
            rcvSignSuggestContent.setVisibility(View.VISIBLE);
            laySuggest.setVisibility(View.GONE);
            addContentHeaders();
            if ("6447".equals(govId)) {
                refreshSuggestList(true);
            }
        } else {
            setupSuggestAdapter(false);
            rcvSignSuggestContent.setVisibility(View.GONE);
            laySuggest.setVisibility(View.VISIBLE);
            addSuggestHeaders();
            refreshSuggestList(false);
        }
    }

    /**
     * Opinion row adapter. type 1 or 2 tells convert which outer adapter's data to compare against
     * when deciding whether to show a step label.
     */
    class SignSuggestAdapter extends BaseQuickAdapter<GwdbDetailInfo.DetailsListBean, BaseViewHolder> {

        private int type;

        public SignSuggestAdapter(List<GwdbDetailInfo.DetailsListBean> data, int type) {
            super(R.layout.notice_adapter_sign_suggest_gwlz_item, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, GwdbDetailInfo.DetailsListBean item) {
            // getAdapterPosition counts header rows too; here it only selects the fallback avatar
            // colour.
            final int position = helper.getAdapterPosition();
            loadHeadImage(position, item.getImg(), item.getName(), helper.getView(R.id.iv_head), helper.getView(R.id.tv_head));
            helper.setText(R.id.tvUserName, item.getName());
            // Empty opinions are shown as 无.
            String content = TextUtils.isEmpty(item.getOpinion()) ? "无" : item.getOpinion();
            helper.setText(R.id.tvCheckContent, content);

            // The signature image is loaded and shown only when a signature URL exists; otherwise
            // the view is hidden.
            if (!TextUtils.isEmpty(item.getSignature())) {
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                        .newBuilder()
                        .setUrl(ZwtUtils.fixUrl(item.getSignature()))
                        .setImageView(helper.getView(R.id.ivSign))
                        .setImageWidth(R.drawable.notice_img_load_error)
                        .build());
                helper.setGone(R.id.ivSign, true);
            } else {
                helper.setGone(R.id.ivSign, false);
            }

            // tv_alter shows only when isCanChange is true, and tv_record only when isChanged is
            // true. Both are registered below for the child-click handler set in
            // setupSuggestAdapter.
            if (item.isCanChange()) {
                helper.setGone(R.id.tv_alter, true);
            } else {
                helper.setGone(R.id.tv_alter, false);
            }

            if (item.isChanged()) {
                helper.setGone(R.id.tv_record, true);
            } else {
                helper.setGone(R.id.tv_record, false);
            }
            helper.addOnClickListener(R.id.tv_record);
            helper.addOnClickListener(R.id.tv_alter);

            String statusTime = item.getStatusTime();
            // For govId "6447" the signature image is always hidden. Rows whose status is not 1
            // also hide tvSign and the avatar; status-1 rows show the name, a space, then
            // statusTime in tvSign.
            if ("6447".equals(govId)) {
                helper.setGone(R.id.ivSign, false);
                if (item.getStatus() != 1) {
                    helper.setGone(R.id.tvSign, false);
                    helper.setGone(R.id.iv_head, false);
                } else {
                    helper.setText(R.id.tvSign, item.getName() + " " + statusTime);
                    helper.setGone(R.id.tvSign, true);
                }
            } else {
                helper.setGone(R.id.tvSign, false);
            }
            // The date line is shown only when statusTime is non-empty.
            if (TextUtils.isEmpty(statusTime)) {
                helper.setGone(R.id.tvCheckDate, false);
            } else {
                helper.setGone(R.id.tvCheckDate, true);
                helper.setText(R.id.tvCheckDate, statusTime);
            }
            // pos is the layout position minus one and is used as an index into getData(). pos 0
            // is labelled 审核人. A later row shows the 办理情况 step label only if its type differs from
            // the row before: for example, types 1 at pos-1 and 2 at pos show the label, while 1
            // and 1 hide it.
            int pos = (helper.getLayoutPosition() - 1);
            if (pos == 0) {
                helper.setText(R.id.tvStepName, "审核人");
                helper.setGone(R.id.ivStep, true);
                helper.setGone(R.id.tvStepName, true);
            } else if (pos > 0) {
                // Any adapter type other than 1 or 2 leaves both values at 0, so the label stays
                // hidden.
                int currentType = 0;
                int previousType = 0;
                if (type == 1) {
                    currentType = contentAdapter.getData().get(pos).getType();
                    previousType = contentAdapter.getData().get(pos - 1).getType();
                } else if (type == 2) {
                    currentType = suggestAdapter.getData().get(pos).getType();
                    previousType = suggestAdapter.getData().get(pos - 1).getType();
                }
                if (currentType != previousType) {
                    helper.setGone(R.id.ivStep, true);
                    helper.setGone(R.id.tvStepName, true);
                    helper.setText(R.id.tvStepName, "办理情况");
                } else {
                    helper.setGone(R.id.ivStep, false);
                    helper.setGone(R.id.tvStepName, false);
                }
            }
        }

        private void loadHeadImage(int position, String img, String name, ImageView ivHead, TextView tv_head) {
            // With an image URL, a circle-cropped picture replaces the text avatar. Otherwise a
            // coloured oval shows the last character of the name.
            if (!TextUtils.isEmpty(img)) {
                ivHead.setVisibility(View.VISIBLE);
                tv_head.setVisibility(View.GONE);
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                        .newBuilder()
                        .setUrl(ZwtUtils.fixUrl(img))
                        .setImageView(ivHead)
                        .setCircleCrop(true)
                        .setImageWidth(R.drawable.notice_img_head_default)
                        .build());
            } else {
                ivHead.setVisibility(View.GONE);
                tv_head.setVisibility(View.VISIBLE);

                ShapeDrawable bg = new ShapeDrawable(new OvalShape());
                String[] colorList = mContext.getResources().getStringArray(R.array.notice_colorList);
                // position % 10 picks the colour, so notice_colorList must hold at least ten
                // entries: for example, position 13 uses entry 3.
                int colorIndex = position % 10;
                String color = colorList[colorIndex];
                bg.getPaint().setColor(Color.parseColor(color));
                tv_head.setBackgroundDrawable(bg);
                if (!TextUtils.isEmpty(name)) {
                    int length = name.length();
                    // For example, a three-character name keeps only its third character; a null
                    // or empty name is set unchanged.
                    if (length > 0) {
                        name = name.substring(length - 1);
                    }
                }
                tv_head.setText(name);
            }
        }
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // The dialog is created once, non-cancelable with a light dim, and then reused; show is
        // skipped if it is already visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
            Window window = loadingDialog.getWindow();
            window.setDimAmount(0.1f);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before anything is shown.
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

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects this
        // fragment's fields.
        GwdbDetailSubComponent.Builder builder = DaggerGwdbDetailSubComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    private void refreshSuggestList(boolean isContent) {
        // The list is cleared only when getDetailsList is non-null. Entries are tagged type 1
        // (details) or type 2 (feedback) in place and appended in that order, so convert can show
        // a step label where the type changes.
        if (detailInfo.getDetailsList() != null) {
            detailsList.clear();
            for (GwdbDetailInfo.DetailsListBean bean : detailInfo.getDetailsList()) {
                bean.setType(1);
            }
            detailsList.addAll(detailInfo.getDetailsList());
        }
        if (detailInfo.getFeedbackList() != null) {
            for (GwdbDetailInfo.DetailsListBean bean : detailInfo.getFeedbackList()) {
                bean.setType(2);
            }
            detailsList.addAll(detailInfo.getFeedbackList());
        }
        // rcvSignSuggest shows whenever there are rows; rcvSignSuggestContent shows only on the
        // content tab.
        if (detailsList.size() > 0) {
            rcvSignSuggest.setVisibility(View.VISIBLE);
            if (isContent) {
                rcvSignSuggestContent.setVisibility(View.VISIBLE);
            } else {
                rcvSignSuggestContent.setVisibility(View.GONE);
            }
        } else {
            rcvSignSuggest.setVisibility(View.GONE);
            rcvSignSuggestContent.setVisibility(View.GONE);
        }
        // Only this tab's adapter is notified; the other adapter is null.
        if (isContent) {
            contentAdapter.notifyDataSetChanged();
        } else {
            suggestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开文件：图片用相册预览，其它文件交给AppInfoService打开
     *
     * @param path   文件存放目录地址
     * @param folder 文件路径
     */
    public void openFileByPath(String path, String folder) {
        TextUtils.isEmpty(path);

        // The extension decides the viewer: jpeg, jpg or png, in any letter case, open in Album's
        // gallery with item checking off. Anything else goes to AppInfoService.openFileByX5 when
        // that service was injected.
        String extension = FileUtils.getFileExtension(folder);
        ArrayList<String> list = new ArrayList<>();
        list.add(folder);
        if ("jpeg".equalsIgnoreCase(extension) || "jpg".equalsIgnoreCase(extension) || "png".equalsIgnoreCase(extension)) {
            Album.gallery(mContext)
                    .checkable(false)
                    .checkedList(list)
                    .widget(Widget.newLightBuilder(mContext)
                            .title("附件查看")
                            .build()
                    ).start();
        } else {
            if (appInfoService != null) {
                appInfoService.openFileByX5(getActivity(), folder);
            }
        }

    }

    private void openAttachment(String fileName) {
        // NoticeUtils receives this fragment for its permission request, and its callback passes
        // both values on to openFileByPath.
        NoticeUtils.saveFileWithPermission(this, fileName, (path, folder) -> {
            openFileByPath(path, folder);
        });
    }

    @Override
    public void updateFileStatus(String msg, int pos, boolean changed) {
        // Code 20017 and the tag "notice/page" must match noticePageEvent. The position travels as
        // a string in the payload map, so every subscribed fragment, this one included, can update
        // its row.
        ValueHolder valueHolder = new ValueHolder(20017);
        Map<String, String> map = new HashMap<>();
        map.put("position", String.valueOf(pos));
        map.put("content", msg);
        valueHolder.payload = map;
        EventBus.getDefault().post(valueHolder, "notice/page");
    }

    //EventBus
    @Subscriber(mode = ThreadMode.MAIN, tag = "notice/page")
    void noticePageEvent(ValueHolder event) {
        // Other codes arriving on this tag are ignored.
        if (event.code == 20017) {
            Map<String, String> map = (Map<String, String>) event.payload;
            String msg = map.get("position");
            String content = map.get("content");
            // Both tabs' fragments hear the event; each updates the opinion list it shows (the content
            // tab lists none unless govId is "6447"). The position counts the data rows only.
            SignSuggestAdapter adapter = contentAdapter != null ? contentAdapter : suggestAdapter;
            // Out-of-range positions are dropped: for example, position 5 when there are 5 rows.
            if (Integer.parseInt(msg) >= adapter.getData().size()) {
                return;
            }
            GwdbDetailInfo.DetailsListBean bean = adapter.getData().get(Integer.parseInt(msg));
            bean.setOpinion(content);
            bean.setChanged(true);
            // notifyItemChanged takes an adapter position, so the header count is added: with two
            // headers, data row 0 is item 2.
            adapter.notifyItemChanged(Integer.parseInt(msg) + adapter.getHeaderLayoutCount());
        }
    }
}
