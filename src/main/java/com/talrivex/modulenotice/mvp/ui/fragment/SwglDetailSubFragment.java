/*
 * Shows one document's detail in a fragment: base info rows, an attachment list, a
 * forwarded-attachment list and a list of sign-off opinions, all built from the SwglDetailInfo
 * passed in the arguments. initData reads the arguments and picks the content layout (bookId "1")
 * or the suggestion layout. renderBaseInfo and refreshSignLists then fill the views, and pageType
 * decides whether ContentSignAdapter over contentList or SignSuggestAdapter over suggestList is
 * used. Editing an opinion goes from a row's tv_alter button through a MaterialDialog to the
 * presenter's modifyInstruction. The view callback updateNoticeStatus posts a code 20016 event on
 * the "notice/page" tag, and noticePageEvent applies it to the row; a 20018 event on that tag
 * swaps in new detail info and redraws the base info.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.app.util.NoticeUtils;
import com.talrivex.modulenotice.di.NoticeFragmentComponent;
import com.talrivex.modulenotice.di.SwglDetailSubComponent;
import com.talrivex.modulenotice.contract.NoticeSelectListView;
import com.talrivex.modulenotice.mvp.presenter.SwglDetailSubPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.InstructionRecordActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SwglLiuChengActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.ActivityTransitionUtils;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SwglDetailSubFragment extends com.jess.arms.base.BaseFragment<SwglDetailSubPresenter> implements
        NoticeSelectListView {
    /**
     * Set by ARouter's inject in initView. It stays null if no service is registered at the path,
     * and openFileByPath then skips non-image files.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    @BindView(R2.id.rcvSignSuggest)
    RecycleViewMaxHeight rcvSignSuggest;
    @BindView(R2.id.layBaseInfo)
    LinearLayout layBaseInfo;
    /**
     * Rebuilt on every renderBaseInfo call, so a 20018 refresh replaces the adapter and its click
     * listener.
     */
    FileListAdapter fileAdapter;
    private FileListAdapter transferAdapter;

    @BindView(R2.id.rcvSelectFile)
    RecycleViewMaxHeight rcvSelectFile;
    @BindView(R2.id.layFujian)
    LinearLayout layFujian;
    /**
     * Backing list for fileAdapter, refilled from the comma-separated attachment field on each
     * renderBaseInfo call.
     */
    List<String> attachments = new ArrayList<>();
    List<String> transferAttachments = new ArrayList<>();

    SignSuggestAdapter signAdapter;
    ContentSignAdapter contentAdapter;

    /**
     * Backing list for signAdapter; pageType other than 1 uses it. refreshSignLists replaces its
     * contents only when detailInfo.getList() is non-null.
     */
    List<SwglDetailInfo.ListBean> suggestList = new ArrayList<>();
    /**
     * Backing list for contentAdapter, used when pageType is 1; filled the same way as
     * suggestList.
     */
    List<SwglDetailInfo.ListBean> contentList = new ArrayList<>();
    @BindView(R2.id.laySuggest)
    LinearLayout laySuggest;
    @BindView(R2.id.layContent)
    LinearLayout layContent;

    @BindView(R2.id.rcvSignSuggestContent)
    RecycleViewMaxHeight rcvSignSuggestContent;
    /**
     * Read from the "info" argument in initData and replaced wholesale by a 20018 event; every
     * render and click handler reads from it.
     */
    SwglDetailInfo detailInfo;
    /**
     * Defaults to 1 when the argument is absent. Value 1 selects ContentSignAdapter, any other
     * value selects SignSuggestAdapter, and it is also sent to the presenter and to
     * SwglLiuChengActivity.
     */
    int pageType;
    @BindView(R2.id.fl_content)
    FrameLayout fl_content;
    LoadingDialog loadingDialog;
    /**
     * Assigned by showInstructionDialog; the row click handlers must call that method first,
     * because they read this field's builder right after.
     */
    MaterialDialog dialog;
    /**
     * When false, the header and signature image are hidden, and rows with status 1 show a name
     * and audit time text line instead.
     */
    private boolean showSign = true;
    private String flowType;
    private TextView attachTitle;

    private LinearLayout layTransferAttachment;
    private RecycleViewMaxHeight rcvTransferFile;
    @BindView(R2.id.fl_zhuanjiao)
    FrameLayout fl_zhuanjiao;


    /**
     * Builds, but does not show, an input dialog prefilled with the current opinion text. The
     * caller sets the tag to {view id, adapter position, row bean} on the builder and shows it;
     * onInput reads that tag back to know which row to change.
     */
    private void showInstructionDialog(String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.input(
                "", content, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence charSequence) {
                        String inputContent = charSequence.toString().trim();
                        // The tag order {id, position, bean} is fixed by the row click handlers in
                        // refreshSignLists; changing one side without the other breaks these
                        // casts.
                        Object[] objects = (Object[]) dialog.getTag();
                        Integer id = (Integer) objects[0];  // id
                        Integer requestCode = (Integer) objects[1]; // position
                        SwglDetailInfo.ListBean listBean = (SwglDetailInfo.ListBean) objects[2];

                        // Only the tv_alter button opens this dialog. Blank input (after trim)
                        // shows a toast and returns without calling the presenter.
                        if (id == R.id.tv_alter) {
                            if (TextUtils.isEmpty(inputContent)) {
                                ToastUtils.showShort("" );
                                return;
                            }
                            // The request carries the row id, the old instruction as y_instruction
                            // and the new text as instruction. Position, changed flag and pageType
                            // go alongside so the result can be routed back to the right row and
                            // adapter.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", String.valueOf(listBean.getId()));
                            map.put("y_instruction", listBean.getInstruction());
                            map.put("instruction", inputContent);
                            if (mPresenter != null) {
                                mPresenter.modifyInstruction(map, requestCode, listBean.isChanged(), pageType);
                            }
                        }
                    }
                }
        );
        builder.positiveText("确定");
        builder.negativeText("");
        dialog = builder.build();
    }

    /**
     * Used for attachments that are not already local paths. saveFileWithPermission gets the
     * stored text, and its callback's name and path are passed on to openFileByPath.
     */
    private void openAttachment(String text) {
        NoticeUtils.saveFileWithPermission(this, text, (name, path) -> {
            openFileByPath(name, path);
        });
    }

    /**
     * Redraws the base info block and both attachment lists from detailInfo. It runs from initData
     * on the content layout and again on each 20018 event, so it clears old views and lists before
     * adding new ones.
     */
    private void renderBaseInfo() {
        layBaseInfo.removeAllViews();
        List<SwglDetailInfo.BaseInfoResultListBean> resultList = detailInfo.getBaseInfoResultList();
        for (int i = 0; i < resultList.size(); i++) {
            View view;
            // Row type picks the layout: 0, and any value outside 0 to 4, use item1; 1, 2 and 3
            // share item3 with a different icon each; 4 uses item2. Every layout must contain
            // tvTitleTip and tvTitle, which are filled below.
            if (resultList.get(i).getType() == 0) {
                view = getLayoutInflater().inflate(R.layout.notice_layout_swgldetail_new_baseinfo_item1, null);
            } else if (resultList.get(i).getType() == 1) {
                view = getLayoutInflater().inflate(R.layout.notice_layout_swgldetail_new_baseinfo_item3, null);
                ImageView ivIcon = view.findViewById(R.id.ivIcon);
                ivIcon.setImageResource(R.drawable.notice_img_swgldetail_baseinfo_item_gov);
            } else if (resultList.get(i).getType() == 2) {
                view = getLayoutInflater().inflate(R.layout.notice_layout_swgldetail_new_baseinfo_item3, null);
                ImageView ivIcon = view.findViewById(R.id.ivIcon);
                ivIcon.setImageResource(R.drawable.notice_img_swgldetail_baseinfo_item_dept);
            } else if (resultList.get(i).getType() == 3) {
                view = getLayoutInflater().inflate(R.layout.notice_layout_swgldetail_new_baseinfo_item3, null);
                ImageView ivIcon = view.findViewById(R.id.ivIcon);
                ivIcon.setImageResource(R.drawable.notice_img_swgldetail_baseinfo_item_user);
            } else if (resultList.get(i).getType() == 4) {
                view = getLayoutInflater().inflate(R.layout.notice_layout_swgldetail_new_baseinfo_item2, null);
            } else {
                view = getLayoutInflater().inflate(R.layout.notice_layout_swgldetail_new_baseinfo_item1, null);
            }
            layBaseInfo.addView(view);

            String defaultAppend;
            if (resultList.get(i).getType() == 4) {
                defaultAppend = "";
            } else {
                defaultAppend = "";
            }
            TextView tvTitleTip = view.findViewById(R.id.tvTitleTip);
            tvTitleTip.setText(resultList.get(i).getKey() + defaultAppend);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(resultList.get(i).getValue());
        }
        fileAdapter = new FileListAdapter(attachments);
        // The layout manager returns false from canScrollVertically, so the file list never
        // scrolls vertically on its own.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(
                rcvSelectFile, new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                }
        );
        rcvSelectFile.setAdapter(fileAdapter);
        // Entries starting with "/storage/" are treated as local files and opened directly;
        // anything else goes through openAttachment first.
        fileAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    String file = fileAdapter.getItem(position);
                    if (file.startsWith("/storage/")) {
                        openFileByPath(null, file);
                    } else {
                        openAttachment(fileAdapter.getItem(position));
                    }
                }
        );
        // The adapter was handed this same list before it was filled, so the notifyDataSetChanged
        // below is what makes the new entries show. Example: "a/x.pdf,b/y.png" splits into two
        // entries, each passed through fixUrl.
        attachments.clear();
        if (!TextUtils.isEmpty(detailInfo.getBaseInfo().getAttachment())) {
            String[] datas = detailInfo.getBaseInfo().getAttachment().split(",");
            for (int i = 0; i < datas.length; i++) {
                attachments.add(ZwtUtils.fixUrl(datas[i]));
            }
            layFujian.setVisibility(View.VISIBLE);
            if ("6447".equals(flowType)) {
                if (attachTitle != null) {
                    attachTitle.setText("" );
                }
            } else {
                if (attachTitle != null) {
                    attachTitle.setText("" );
                }
            }
        } else {
            layFujian.setVisibility(View.GONE);
        }

        fileAdapter.notifyDataSetChanged();

        //转发附件
        if (!TextUtils.isEmpty(detailInfo.getBaseInfo().getZhuanfaAttachment())) {
            if (layTransferAttachment != null) {
                layTransferAttachment.setVisibility(View.VISIBLE);
            }
            String[] datas = detailInfo.getBaseInfo().getZhuanfaAttachment().split(",");
            transferAttachments.clear();
            for (int i = 0; i < datas.length; i++) {
                transferAttachments.add(ZwtUtils.fixUrl(datas[i]));
            }
            transferAdapter = new FileListAdapter(transferAttachments);
            com.jess.arms.utils.ArmsUtils.configRecyclerView(
                    rcvTransferFile, new LinearLayoutManager(getActivity()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    }
            );
            rcvTransferFile.setAdapter(transferAdapter);
            transferAdapter.setOnItemClickListener(
                    (adapter, view, position) -> {
                        String file = transferAdapter.getItem(position);
                        if (file.startsWith("/storage/")) {
                            openFileByPath(null, file);
                        } else {
                            openAttachment(transferAdapter.getItem(position));
                        }
                    }
            );
            transferAdapter.notifyDataSetChanged();
        } else {
            if (layTransferAttachment != null) {
                layTransferAttachment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the arguments and chooses which half of the layout to show. The arguments must carry
     * "bookId" and "info": bookId.equals and detailInfo.getBaseInfo() are called without null
     * checks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        String bookId = getArguments().getString("bookId");
        detailInfo = (SwglDetailInfo) getArguments().getSerializable("info");
        pageType = getArguments().getInt("pageType", 1);
        flowType = getArguments().getString("");
        showSign = getArguments().getBoolean("showSign", true);
        // The transfer button block shows only for flowType "6447" on pageType 1; every other
        // combination hides it.
        if ("6447".equals(flowType)) {
            if (pageType == 1) {
                fl_zhuanjiao.setVisibility(View.VISIBLE);
            } else {
                fl_zhuanjiao.setVisibility(View.GONE);
            }
        } else {
            fl_zhuanjiao.setVisibility(View.GONE);
        }
        String contactNumber = detailInfo.getBaseInfo().getOriginatorsMobile() + "";
        // bookId "1" shows the content layout with base info and attachments, and shows the sign
        // list there only for flowType "6447". Any other bookId shows just the suggestion list in
        // rcvSignSuggest.
        if (bookId.equals("1")) {
            layContent.setVisibility(View.VISIBLE);
            laySuggest.setVisibility(View.GONE);
            com.jess.arms.utils.ArmsUtils.configRecyclerView(
                    rcvSignSuggestContent,
                    new LinearLayoutManager(getActivity()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    }
            );
            renderBaseInfo();

            if ("6447".equals(flowType)) {
                fl_content.setVisibility(View.VISIBLE);
                refreshSignLists(true);
            } else {
                fl_content.setVisibility(View.GONE);
            }

        } else {
            layContent.setVisibility(View.GONE);
            laySuggest.setVisibility(View.VISIBLE);
            com.jess.arms.utils.ArmsUtils.configRecyclerView(
                    rcvSignSuggest,
                    new LinearLayoutManager(getActivity()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    }
            );
            refreshSignLists(false);
        }

    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Runs on the main thread for events posted with tag "notice/page". Code 20016 carries a map
     * of "position" and "content" strings from updateNoticeStatus; code 20018 carries a
     * replacement SwglDetailInfo.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "notice/page")
    void noticePageEvent(ValueHolder payload) {
        // 修改意见
        switch (payload.code) {
            case 20016: {
                Map<String, String> bundle = (Map<String, String>) payload.payload;
                String selectPosition = bundle.get("position" );
                String content = bundle.get("content" );
                // The adapter picked by pageType must already have been built by refreshSignLists,
                // and position is parsed back from the string updateNoticeStatus wrote. Example:
                // "2" updates row 2's instruction, marks it changed so its tv_record button
                // appears, and redraws only that row.
                if (pageType == 1) {
                    SwglDetailInfo.ListBean mListBean = contentAdapter.getData().get(Integer.parseInt(selectPosition));
                    mListBean.setInstruction(content);
                    mListBean.setChanged(true);
                    contentAdapter.notifyItemChanged(Integer.parseInt(selectPosition));
                } else {
                    SwglDetailInfo.ListBean mListBean = signAdapter.getData().get(Integer.parseInt(selectPosition));
                    mListBean.setInstruction(content);
                    mListBean.setChanged(true);
                    signAdapter.notifyItemChanged(Integer.parseInt(selectPosition));
                }
                break;
            }
            case 20018: {
                // Ignored unless the payload really is a SwglDetailInfo. Only the base info and
                // attachments are redrawn; the sign lists keep their old data.
                if (payload.payload instanceof SwglDetailInfo) {
                    detailInfo = ((SwglDetailInfo) payload.payload);
                    renderBaseInfo();
                }
                break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 re-runs the external storage permission request through PermissionUtil,
        // showing a different toast on success, on refusal and on permanent refusal.
        if (requestCode == 1) {
            com.jess.arms.utils.PermissionUtil.externalStorage(
                    new com.jess.arms.utils.PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            ToastUtils.showShort("\u6388\u6743\u6210\u529f,\u8bf7\u91cd\u65b0\u6253\u5f00\u9644\u4ef6");
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissionsFailure) {
                            ToastUtils.showShort("\u60a8\u6ca1\u6709\u6253\u5f00\u5b58\u50a8\u6743\u9650\uff0c\u5c06\u65e0\u6cd5\u67e5\u770b\u9644\u4ef6");
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionPermanentDiened) {
                            ToastUtils.showShort("\u60a8\u6ca1\u6709\u6253\u5f00\u5b58\u50a8\u6743\u9650\uff0c\u5c06\u65e0\u6cd5\u67e5\u770b\u9644\u4ef6");
                        }
                    }, new RxPermissions(this), com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()
            );
        }
    }

    /**
     * All three buttons open SwglLiuChengActivity with the same id, status and pageType. The two
     * flags tell which button was pressed, so layZhuanFa is the case where both are false.
     */
    @OnClick({R2.id.layLiuCheng, R2.id.layZhuanFa, R2.id.layZhuanjiao})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layLiuCheng || id == R.id.layZhuanFa || id == R.id.layZhuanjiao) {
            Intent swglDetail = new Intent(getActivity(), SwglLiuChengActivity.class);
            swglDetail.putExtra("isLiuCheng", id == R.id.layLiuCheng);
            swglDetail.putExtra("isZhuanjiao", id == R.id.layZhuanjiao);
            swglDetail.putExtra("id", detailInfo.getBaseInfo().getId());
            swglDetail.putExtra("status", detailInfo.getBaseInfo().getStatus());
            swglDetail.putExtra("pageType", pageType);
            startActivity(swglDetail);
            ActivityTransitionUtils.openWithSlideUp(getActivity());
        }
    }

    /**
     * jpeg, jpg or png (any case) opens a one-item, non-checkable gallery preview. Every other
     * extension goes to appInfoService.openFileByX5, and nothing happens if the service was not
     * injected.
     */
    public void openFileByPath(String name, String path) {
        String ext = FileUtils.getFileExtension(path);
        List<String> data = new ArrayList<String>();
        data.add(path);
        if ("jpeg".equalsIgnoreCase(ext) || "jpg".equalsIgnoreCase(ext) || "png".equalsIgnoreCase(ext)) {
            com.yanzhenjie.album.Album.gallery(mContext).checkable(false).checkedList(new ArrayList<>(data)).widget(
                    Widget.newLightBuilder(mContext).title("").build()
            ).start();
        } else {
            if (appInfoService != null) {
                appInfoService.openFileByX5(getActivity(), path);
            }
        }
    }

    /**
     * Created once on first use, not cancelable, with a light 0.1 dim. Later calls reuse the same
     * dialog.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Builds the Dagger component with this fragment as the module's view; inject then fills
     * mPresenter, which the dialog callback checks for null before use.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SwglDetailSubComponent.Builder builder = NoticeFragmentComponent.builder();
        builder.appComponent(appComponent);
        builder.swglDetailSubModule(this);
        builder.build().inject(this);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Lists attachment strings and shows only the file name. Example:
     * "dir/sub/report.pdf#url_ignore" shows "report.pdf". A string with no "/" gives lastIndexOf
     * -1, so the whole string is kept.
     */
    class FileListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public FileListAdapter(List<String> data) {
            super(R.layout.notice_adapter_file_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            String fileName = item.substring(item.lastIndexOf("/") + 1).replace("#url_ignore", "");
            helper.setText(R.id.tvName, fileName);
        }
    }

    /**
     * Rows for pageType 1. In BaseViewHolder, setGone(id, true) shows a view and setGone(id,
     * false) hides it with GONE.
     */
    class ContentSignAdapter extends BaseQuickAdapter<SwglDetailInfo.ListBean, BaseViewHolder> {

        public ContentSignAdapter(List<SwglDetailInfo.ListBean> data) {
            super(R.layout.notice_adapter_sign_suggest_item, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SwglDetailInfo.ListBean item) {
            int position = helper.getAdapterPosition();
            loadAvatar(position, item.getImgUrl(), item.getName(), helper.getView(R.id.iv_head),
                    helper.getView(R.id.tv_head));
            helper.setText(R.id.tvUserName, item.getName());
            String htContent;
            // The instruction text, when present, replaces the flow-type default, and
            // tvCheckContent is hidden whenever the resulting text is empty.
            if ("6447".equals(flowType)) {
                htContent = "";
            } else {
                htContent = "";
            }
            if (!TextUtils.isEmpty(item.getInstruction())) {
                htContent = item.getInstruction();
            }
            helper.setText(R.id.tvCheckContent, htContent);
            helper.setGone(R.id.tvCheckContent, !TextUtils.isEmpty(htContent));
            // For flowType "6447" on pageType 1 or 2, the signature image and header are always
            // hidden. Rows with status 1 show a name plus audit time line instead.
            if ("6447".equals(flowType) && (pageType == 1 || pageType == 2)) {
                helper.setGone(R.id.ivSign, false);
                helper.setGone(R.id.ll_header, false);
                if (item.getStatus() == 1) {
                    helper.setGone(R.id.tvSign, true);
                    helper.setText(R.id.tvSign, item.getName() + "  " + item.getAuditTimeText());
                } else {
                    helper.setGone(R.id.tvSign, false);
                }
            } else {
                // Other flows follow showSign. The signature image loads only when a signature URL
                // is present, and the text line is used only when showSign is false.
                helper.setGone(R.id.ll_header, showSign);
                if (!TextUtils.isEmpty(item.getSignature())) {
                    com.jess.arms.http.imageloader.ImageLoader loader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                    loader.loadImage(
                            mContext, ImageConfigImpl
                                    .newBuilder()
                                    .setUrl(ZwtUtils.fixUrl(item.getSignature()))
                                    .setImageView(helper.getView(R.id.ivSign))
                                    .setImageWidth(R.drawable.notice_img_load_error)
                                    .build()
                    );
                    helper.setGone(R.id.ivSign, showSign);
                    if (!showSign) {
                        if (item.getStatus() == 1) {
                            helper.setGone(R.id.tvSign, true);
                            helper.setText(R.id.tvSign, item.getName() + "  " + item.getAuditTimeText());
                        } else {
                            helper.setGone(R.id.tvSign, false);
                        }
                    }
                } else {
                    helper.setGone(R.id.ivSign, false);
                }
            }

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
            // Child click listeners route tv_record and tv_alter taps to the onItemChildClick
            // handler set in refreshSignLists.
            helper.addOnClickListener(R.id.tv_record);
            helper.addOnClickListener(R.id.tv_alter);
            String time = item.getAuditTimeShow();
            if (TextUtils.isEmpty(time)) {
                helper.setGone(R.id.tvCheckDate, false);
            } else {
                helper.setGone(R.id.tvCheckDate, true);
                helper.setText(R.id.tvCheckDate, time);
            }
            // A step header (layShenheRen with the row key) shows on the first row and wherever a
            // row's type differs from the row before it. Example: types [1, 1, 2] give headers on
            // rows 0 and 2. It reads contentAdapter, so this adapter must be the one stored in
            // that field.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.layShenheRen, true);
                helper.setText(R.id.tvStepName, item.getKey());
            } else if (helper.getAdapterPosition() > 0) {
                SwglDetailInfo.ListBean front = contentAdapter.getData().get(helper.getAdapterPosition());
                SwglDetailInfo.ListBean current = contentAdapter.getData().get(helper.getAdapterPosition() - 1);
                if (front.getType() != current.getType()) {
                    helper.setGone(R.id.layShenheRen, true);
                    helper.setText(R.id.tvStepName, item.getKey());
                } else {
                    helper.setGone(R.id.layShenheRen, false);
                }
            }
        }

        /**
         * A non-empty picture URL is loaded circle-cropped into imgAuth. Otherwise a colored oval
         * with the name's last character is shown. The color comes from notice_colorList[position
         * % 10], so the array needs at least 10 parseable colors; position 13 uses index 3, and
         * "Ann" shows "n".
         */
        private void loadAvatar(int position, String picUrl, String authName, ImageView imgAuth, TextView tvAvatar) {
            if (!TextUtils.isEmpty(picUrl)) {
                imgAuth.setVisibility(View.VISIBLE);
                tvAvatar.setVisibility(View.GONE);
                com.jess.arms.http.imageloader.ImageLoader loader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this.mContext).imageLoader();
                loader.loadImage(
                        this.mContext, ImageConfigImpl
                                .newBuilder()
                                .setUrl(ZwtUtils.fixUrl(picUrl))
                                .setImageView(imgAuth)
                                .setCircleCrop(true)
                                .setImageWidth(R.drawable.notice_img_head_default)
                                .build()
                );
            } else {
                imgAuth.setVisibility(View.GONE);
                tvAvatar.setVisibility(View.VISIBLE);
                OvalShape ovalShape = new OvalShape();
                ShapeDrawable shape = new ShapeDrawable(ovalShape);
                String s = mContext.getResources().getStringArray(R.array.notice_colorList)[position % 10];
                shape.getPaint().setColor(Color.parseColor(s));
                tvAvatar.setBackgroundDrawable(shape);
                if (!TextUtils.isEmpty(authName)) {
                    int length = authName.length();
                    if (length > 0) {
                        authName = authName.substring(length - 1, length);
                    }
                }
                tvAvatar.setText(authName);
            }
        }
    }

    /**
     * Rows for any pageType other than 1. Same drawing rules as ContentSignAdapter, except that
     * tvCheckContent is never hidden and step grouping depends on flowType.
     */
    class SignSuggestAdapter extends BaseQuickAdapter<SwglDetailInfo.ListBean, BaseViewHolder> {

        public SignSuggestAdapter(List<SwglDetailInfo.ListBean> data) {
            super(R.layout.notice_adapter_sign_suggest_item, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SwglDetailInfo.ListBean item) {
            int position = helper.getAdapterPosition();
            loadAvatar(position, item.getImgUrl(), item.getName(), helper.getView(R.id.iv_head),
                    helper.getView(R.id.tv_head));
            helper.setText(R.id.tvUserName, item.getName());
            String htContent;
            if ("".equals(flowType)) {
                htContent = "";
            } else {
                htContent = "";
            }
            if (!TextUtils.isEmpty(item.getInstruction())) {
                htContent = item.getInstruction();
            }
            helper.setText(R.id.tvCheckContent, !TextUtils.isEmpty(item.getInstruction()) ? item.getInstruction() : htContent);
            if ("6447".equals(flowType) && (pageType == 1 || pageType == 2)) {
                helper.setGone(R.id.ivSign, false);
                helper.setGone(R.id.ll_header, false);
                if (item.getStatus() == 1) {
                    helper.setGone(R.id.tvSign, true);
                    helper.setText(R.id.tvSign, item.getName() + "  " + item.getAuditTimeText());
                } else {
                    helper.setGone(R.id.tvSign, false);
                }
            } else {
                helper.setGone(R.id.ll_header, showSign);
                if (!TextUtils.isEmpty(item.getSignature())) {
                    com.jess.arms.http.imageloader.ImageLoader loader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this.mContext).imageLoader();
                    loader.loadImage(
                            this.mContext, ImageConfigImpl
                                    .newBuilder()
                                    .setUrl(ZwtUtils.fixUrl(item.getSignature()))
                                    .setImageView(helper.getView(R.id.ivSign))
                                    .setImageWidth(R.drawable.notice_img_load_error)
                                    .build()
                    );
                    helper.setGone(R.id.ivSign, showSign);
                    if (!showSign) {
                        if (item.getStatus() == 1) {
                            helper.setGone(R.id.tvSign, true);
                            helper.setText(R.id.tvSign, item.getName() + "  " + item.getAuditTimeText());
                        } else {
                            helper.setGone(R.id.tvSign, false);
                        }
                    }
                } else {
                    helper.setGone(R.id.ivSign, false);
                }
            }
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
            String time = item.getAuditTimeShow();
            if (TextUtils.isEmpty(time)) {
                helper.setGone(R.id.tvCheckDate, false);
            } else {
                helper.setGone(R.id.tvCheckDate, true);
                helper.setText(R.id.tvCheckDate, time);
            }
            // For flowType "6447", headers are grouped by type change as in ContentSignAdapter.
            // Other flows show the header only on row 0 and never set tvStepName.
            if ("6447".equals(flowType)) {
                if (helper.getAdapterPosition() == 0) {
                    helper.setGone(R.id.layShenheRen, true);
                    helper.setText(R.id.tvStepName, item.getKey());
                } else if (helper.getAdapterPosition() > 0) {
                    SwglDetailInfo.ListBean front = signAdapter.getData().get(helper.getAdapterPosition());
                    SwglDetailInfo.ListBean current = signAdapter.getData().get(helper.getAdapterPosition() - 1);
                    if (front.getType() != current.getType()) {
                        helper.setGone(R.id.layShenheRen, true);
                        helper.setText(R.id.tvStepName, item.getKey());
                    } else {
                        helper.setGone(R.id.layShenheRen, false);
                    }
                }
            } else {
                if (helper.getAdapterPosition() == 0) {
                    helper.setGone(R.id.layShenheRen, true);
                } else {
                    helper.setGone(R.id.layShenheRen, false);
                }
            }

        }

        private void loadAvatar(int position, String picUrl, String authName, ImageView imgAuth, TextView tvAvatar) {
            if (!TextUtils.isEmpty(picUrl)) {
                imgAuth.setVisibility(View.VISIBLE);
                tvAvatar.setVisibility(View.GONE);
                com.jess.arms.http.imageloader.ImageLoader loader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this.mContext).imageLoader();
                loader.loadImage(
                        this.mContext, ImageConfigImpl
                                .newBuilder()
                                .setUrl(ZwtUtils.fixUrl(picUrl))
                                .setImageView(imgAuth)
                                .setCircleCrop(true)
                                .setImageWidth(R.drawable.notice_img_head_default)
                                .build()
                );
            } else {
                imgAuth.setVisibility(View.GONE);
                tvAvatar.setVisibility(View.VISIBLE);
                OvalShape ovalShape = new OvalShape();
                ShapeDrawable shape = new ShapeDrawable(ovalShape);
                String s = mContext.getResources().getStringArray(R.array.notice_colorList)[position % 10];
                shape.getPaint().setColor(Color.parseColor(s));
                tvAvatar.setBackgroundDrawable(shape);
                if (!TextUtils.isEmpty(authName)) {
                    int length = authName.length();
                    if (length > 0) {
                        authName = authName.substring(length - 1, length);
                    }
                }
                tvAvatar.setText(authName);
            }
        }
    }

    /**
     * Builds the adapter for the current pageType, attaches it to rcvSignSuggestContent (isgov) or
     * rcvSignSuggest, then copies detailInfo.getList() into its backing list. A null list leaves
     * the previous contents in place.
     */
    private void refreshSignLists(boolean isgov) {
        if (pageType == 1) {
            contentAdapter = new ContentSignAdapter(contentList);
            contentAdapter.setOnItemChildClickListener(
                    new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // ClickFilter.isDoubleClick drops rapid repeat taps, so one tap opens
                            // one dialog or one record screen.
                            if (!ClickFilter.isDoubleClick()) {
                                SwglDetailInfo.ListBean listBean = contentAdapter.getData().get(position);
                                int id = view.getId();
                                if (id == R.id.tv_alter) {
                                    // showInstructionDialog must run before dialog.getBuilder(),
                                    // since it assigns the dialog field. The tag set here is read
                                    // back in onInput.
                                    showInstructionDialog(listBean.getInstruction());
                                    MaterialDialog.Builder dia = dialog.getBuilder();
                                    dia.contentColor(getResources().getColor(R.color.public_color_959292));
                                    dia.inputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
                                    dia.tag(new Object[]{id, position, listBean});
                                    dia.show();
                                } else if (id == R.id.tv_record) {
                                    // The record screen gets type 1 here, while the
                                    // SignSuggestAdapter handler below passes the current
                                    // pageType.
                                    InstructionRecordActivity.actionStart(view.getContext(), listBean.getId(), 1);
                                }
                            }
                        }
                    }
            );
        } else {
            signAdapter = new SignSuggestAdapter(suggestList);
            signAdapter.setOnItemChildClickListener(
                    new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!ClickFilter.isDoubleClick()) {
                                SwglDetailInfo.ListBean listBean = signAdapter.getData().get(position);
                                int id = view.getId();
                                if (id == R.id.tv_alter) {
                                    showInstructionDialog(listBean.getInstruction());
                                    MaterialDialog.Builder dia = dialog.getBuilder();
                                    dia.contentColor(getResources().getColor(R.color.public_color_959292));
                                    dia.inputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
                                    dia.tag(new Object[]{id, position, listBean});
                                    dia.show();
                                } else if (id == R.id.tv_record) {
                                    InstructionRecordActivity.actionStart(view.getContext(), listBean.getId(), pageType);
                                }
                            }
                        }
                    }
            );
        }
        if (pageType == 1) {
            if (isgov) {
                rcvSignSuggestContent.setAdapter(contentAdapter);
            } else {
                rcvSignSuggest.setAdapter(contentAdapter);
            }
        } else {
            if (isgov) {
                rcvSignSuggestContent.setAdapter(signAdapter);
            } else {
                rcvSignSuggest.setAdapter(signAdapter);
            }
        }
        // Empty lists hide their container. With pageType 1 that is fl_content or rcvSignSuggest
        // depending on isgov; otherwise only fl_content is hidden.
        if (pageType == 1) {
            if (detailInfo.getList() != null) {
                contentList.clear();
                contentList.addAll(detailInfo.getList());
            }
            if (contentList.size() > 0) {
                if (isgov) {
                    fl_content.setVisibility(View.VISIBLE);
                } else {
                    rcvSignSuggest.setVisibility(View.VISIBLE);
                }
            } else {
                if (isgov) {
                    fl_content.setVisibility(View.GONE);
                } else {
                    rcvSignSuggest.setVisibility(View.GONE);
                }
            }
            contentAdapter.notifyDataSetChanged();
        } else {
            if (detailInfo.getList() != null) {
                suggestList.clear();
                suggestList.addAll(detailInfo.getList());
            }
            // When not isgov, fl_content is hidden and rcvSignSuggest shown, because the
            // suggestion layout holds this list outside fl_content.
            if (suggestList.size() > 0) {
                if (isgov) {
                    fl_content.setVisibility(View.VISIBLE);
                } else {
                    fl_content.setVisibility(View.GONE);
                    rcvSignSuggest.setVisibility(View.VISIBLE);
                }
            } else {
                fl_content.setVisibility(View.GONE);
            }
            signAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Inflates the layout and does the ARouter injection before anything can use appInfoService.
     * The three views looked up by hand are not bound by ButterKnife; findViewById returns null if
     * the layout lacks an id, which renderBaseInfo checks for.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject the @Autowired fields
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.notice_fragment_gwdb_detail_sub, container, false);
        attachTitle = view.findViewById(R.id.tvAttachTitle);
        this.layTransferAttachment = view.findViewById(R.id.layFujianZhuanfa);
        this.rcvTransferFile = view.findViewById(R.id.rcvSelectFileZhuanfa);
        return view;
    }

    /**
     * Called by the presenter side after an opinion edit. It posts code 20016 on tag
     * "notice/page", writing the position as a string, because noticePageEvent parses it back with
     * Integer.parseInt; position 2 travels as "2".
     */
    @Override
    public void updateNoticeStatus(String suggContent, int selectPosition, boolean isEdit) {
        // 修改意见
        ValueHolder payload = new ValueHolder(20016);
        Map<String, String> bundle = new HashMap<>();
        bundle.put("position", String.valueOf(selectPosition));
        bundle.put("content", suggContent);
        payload.payload = bundle;
        EventBus.getDefault().post(payload, "notice/page");
    }
}
