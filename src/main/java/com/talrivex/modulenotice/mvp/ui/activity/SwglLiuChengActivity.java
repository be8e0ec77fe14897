/*
 * Shows who has received a notice and what each person did with it. Above the list is a grid of
 * counter cells: total, unseen and seen, plus unsubmitted, submitted and reminders in flow mode.
 * initData reads the mode flags from the intent, sets the title and grid visibility, wires both
 * RecyclerViews and asks the presenter for data. Results arrive through initUserListView, which
 * rebuilds the counters and shows everyone, or through initZhuanJiaoView in transfer mode, which
 * fills only the list. Tapping a counter moves the selection marker and swaps the list to that
 * category. Tapping tvNotice on a row sends a flow action for that person. Both adapters hold
 * typeItems and userItems directly, so these lists are always changed in place and then notified.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.SwglFlowView;
import com.talrivex.modulenotice.di.NoticeComponentFactory;
import com.talrivex.modulenotice.di.SwglLiuChengComponent;
import com.talrivex.modulenotice.mvp.presenter.SwglLiuChengPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.ActivityTransitionUtils;
import me.jessyan.armscomponent.commonres.view.SpaceItemDecoration;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglLiuChengInfo;

/**
 * 办件 流程
 */
public class SwglLiuChengActivity extends BaseActivity<SwglLiuChengPresenter> implements SwglFlowView {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivClose)
    ImageView ivClose;
    @BindView(R2.id.rcvType)
    RecyclerView rcvType;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    /**
     * Each map holds resId, title and count, and only the selected cell also holds isCheck;
     * selection is marked by the key's presence, not its value. typeAdapter is built over this
     * very list, so it must be cleared and refilled, never reassigned.
     */
    List<Map<String, Object>> typeItems = new ArrayList<>();
    LiuChengTypeAdapter typeAdapter = new LiuChengTypeAdapter(typeItems);
    /**
     * Backing list of userAdapter, refilled in place by loadUserList and initZhuanJiaoView.
     */
    List<SwglLiuChengInfo.DetailsListBean> userItems = new ArrayList<>();
    LiuChengUserAdapter userAdapter = new LiuChengUserAdapter(userItems);

    LoadingDialog loadingDialog;
    /**
     * Last non-null result from initUserListView; loadUserList reads every category list from it,
     * so it must be set before the list is switched.
     */
    SwglLiuChengInfo info;
    int noticeId;
    boolean isLiuCheng;    //流程 还是转发（true是流程）
    /**
     * Page status from the intent, default 1; only 0 or 1 lets a row's tvNotice become visible.
     */
    int status;
    int pageType;
    /**
     * Transfer mode: hides the counter grid and changes the row label, and the data then arrives
     * through initZhuanJiaoView.
     */
    private boolean isZhuanjiao;

    //-------------------------------加载数据-----------------------------

    /**
     * 如果是转交，界面只需显示一个转交的列表
     */
    @Override
    public void initZhuanJiaoView(List<SwglLiuChengInfo.DetailsListBean> datas) {
        // Only the people list changes here; info and the counters are left as they were.
        userItems.clear();
        userItems.addAll(datas);
        userAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化UI
     */
    @Override
    public void initUserListView(SwglLiuChengInfo info) {
        // A null result is not stored in info, and both lists keep their previous contents.
        if (info == null) {
            return;
        }
        // Stored before the counters are built because loadUserList(0) at the end reads its lists.
        this.info = info;
        typeItems.clear();
        // Cells are added in the order 0 total, 1 unseen, 2 seen, 3 unsubmitted, 4 submitted, 5
        // reminders, and loadUserList maps a tapped position to a list by this same order, so both
        // must change together. For example, 8 people with 3 unseen and 5 seen in forward mode
        // gives three cells showing 8, 3 and 5.
        Map<String, Object> itemAll = new HashMap<>();//总人次
        itemAll.put("resId", R.drawable.notice_img_gwdb_liucheng_renshu);
        itemAll.put("title", "总人次");
        itemAll.put("count", this.info.getDetailsList().size());
        itemAll.put("isCheck", true);
        typeItems.add(itemAll);
        Map<String, Object> itemNoLook = new HashMap<>();//未查看
        itemNoLook.put("resId", R.drawable.notice_img_gwdb_liucheng_look_no);
        itemNoLook.put("title", "未查看");
        itemNoLook.put("count", this.info.getNoSeeList().size());
        typeItems.add(itemNoLook);
        Map<String, Object> itemLooked = new HashMap<>();//已查看
        itemLooked.put("resId", R.drawable.notice_img_gwdb_liucheng_looked);
        itemLooked.put("title", "已查看");
        itemLooked.put("count", this.info.getSeeList().size());
        typeItems.add(itemLooked);
        // The last three cells exist only in flow mode, so forward mode has positions 0 to 2 only
        // and the branches for 3 to 5 in loadUserList cannot be reached from a tap.
        if (isLiuCheng) {
            Map<String, Object> itemSubmitNo = new HashMap<>();//未提交
            itemSubmitNo.put("resId", R.drawable.notice_img_gwdb_liucheng_submit_no);
            itemSubmitNo.put("title", "未提交");
            itemSubmitNo.put("count", this.info.getNoSubmitList().size());
            typeItems.add(itemSubmitNo);
            Map<String, Object> itemSubmitYes = new HashMap<>();//已提交
            itemSubmitYes.put("resId", R.drawable.notice_img_gwdb_liucheng_submited);
            itemSubmitYes.put("title", "已提交");
            itemSubmitYes.put("count", this.info.getSubmitList().size());
            typeItems.add(itemSubmitYes);
            Map<String, Object> itemCuiBan = new HashMap<>();//总催办
            itemCuiBan.put("resId", R.drawable.notice_img_gwdb_liucheng_cuiban);
            itemCuiBan.put("title", "总催办次");
            itemCuiBan.put("count", this.info.getWarnList().size());
            typeItems.add(itemCuiBan);
        }
        typeAdapter.notifyDataSetChanged();

        /*默认展示全部的*/
        loadUserList(0);
    }

    /**
     * Replaces userItems with the list for a counter position, using the order in which
     * initUserListView built the cells; any other index leaves the list empty.
     */
    private void loadUserList(int i) {
        userItems.clear();
        if (i == 0) {
            userItems.addAll(info.getDetailsList());
        } else if (i == 1) {
            userItems.addAll(info.getNoSeeList());
        } else if (i == 2) {
            userItems.addAll(info.getSeeList());
        } else if (i == 3) {
            userItems.addAll(info.getNoSubmitList());
        } else if (i == 4) {
            userItems.addAll(info.getSubmitList());
        } else if (i == 5) {
            userItems.addAll(info.getWarnList());
        }
        userAdapter.notifyDataSetChanged();
    }


    @Override
    public void requestDataAgain() {
        // Repeats the first load with the same mode flags, noticeId and pageType that initData
        // read.
        mPresenter.loadApprovalInfo(isLiuCheng, isZhuanjiao, noticeId, pageType);
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData(Bundle params) {
        // Missing extras default to flow mode without transfer, id 0, status 1 and pageType 1.
        isLiuCheng = getIntent().getBooleanExtra("isLiuCheng", true);
        isZhuanjiao = getIntent().getBooleanExtra("isZhuanjiao", false);
        noticeId = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 1);
        pageType = getIntent().getIntExtra("pageType", 1);
        // Flow takes precedence for the title: with both flags true the flow title is shown, while
        // the transfer check below still hides the grid.
        if (isLiuCheng) {
            tvTitle.setText("流程状态");
        } else if (isZhuanjiao) {
            tvTitle.setText("转交状态");
        } else {
            tvTitle.setText("转发状态");
        }
        if (isZhuanjiao) {    //如果是转交，就不显示类型列表了
            rcvType.setVisibility(View.GONE);
        } else {
            rcvType.setVisibility(View.VISIBLE);
        }

        // Three columns, so flow mode fills two rows of three cells and forward mode fills one
        // row.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvType, new GridLayoutManager(this, 3));
        rcvType.setAdapter(typeAdapter);
        rcvType.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5.0F), getResources().getColor(R.color.public_color_theme_primary)));
        //通过列表处理选中状态
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the cell that is already selected is ignored, which avoids a needless
            // refill. Otherwise the marker is put on the tapped cell and removed from all the
            // others before the list is switched.
            if (typeAdapter.getData().get(position).containsKey("isCheck")) {
                return;
            }
            typeAdapter.getData().get(position).put("isCheck", true);
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                if (i != position) {
                    typeAdapter.getData().get(i).remove("isCheck");
                }
            }
            typeAdapter.notifyDataSetChanged();
            loadUserList(position);
        });

        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(userAdapter);

        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on tvNotice act, because convert registers it with addOnClickListener;
                // the person's id is sent as a string together with pageType.
                if (view.getId() == R.id.tvNotice) {
                    SwglLiuChengInfo.DetailsListBean bean = userAdapter.getData().get(position);
                    mPresenter.submitFlowAction(bean.getId() + "", pageType);
                }
            }
        });
        /*首次加载*/
        mPresenter.loadApprovalInfo(isLiuCheng, isZhuanjiao, noticeId, pageType);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.notice_activity_gwdb_liu_cheng;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Passes this activity to the module and injects it, which supplies the mPresenter used by
        // initData and the click handlers.
        SwglLiuChengComponent.Builder builder = NoticeComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.swglLiuChengModule(this);
        SwglLiuChengComponent chengComponent = builder.build();
        chengComponent.inject(this);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use, cannot be cancelled, dims the screen lightly, and is
        // reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message instead of showing an empty snackbar.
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

    @Override
    public void onBackPressed() {
        // The slide-down exit animation is applied after the normal back handling has finished the
        // activity.
        super.onBackPressed();
        ActivityTransitionUtils.closeWithSlideDown(this);
    }

    /**
     * The close icon and the vTop area both close the screen through the same back path, so the
     * animation is the same either way.
     */
    @OnClick({R2.id.ivClose, R2.id.vTop})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Renders one counter cell from a map in the shape that initUserListView builds, with resId
     * and count unboxed to int; a cell whose map holds isCheck gets the selected background.
     */
    class LiuChengTypeAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
        public LiuChengTypeAdapter(List<Map<String, Object>> data) {
            super(R.layout.notice_adapter_gwdb_liucheng_type_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            int resId = (int) item.get("resId");
            String title = (String) item.get("title");
            int count = (int) item.get("count");

            helper.setImageResource(R.id.ivIcon, resId);
            helper.setText(R.id.tvCount, count + "");
            helper.setText(R.id.tvTitle, title);
            if (item.containsKey("isCheck")) {
                helper.itemView.setBackgroundResource(R.drawable.notice_bg_gwdb_liucheng_corner5_select);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.notice_bg_gwdb_liucheng_corner5);
            }
        }
    }

    /**
     * Renders one person row: avatar, department, name, received and operated times, status text,
     * the forwarding or transferring person, and the tvNotice action.
     */
    class LiuChengUserAdapter extends BaseQuickAdapter<SwglLiuChengInfo.DetailsListBean, BaseViewHolder> {
        public LiuChengUserAdapter(List<SwglLiuChengInfo.DetailsListBean> data) {
            super(R.layout.notice_adapter_gwdb_liucheng_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SwglLiuChengInfo.DetailsListBean item) {
            /*头像和姓名*/
            bindAvatar(helper.getAdapterPosition(), item.getImgUrl(), item.getName(),
                    helper.getView(R.id.iv_head), helper.getView(R.id.tv_head));

            helper.setText(R.id.tvUserDept, item.getDeptName());
            helper.setText(R.id.tvUserName, item.getName());
            helper.setText(R.id.tvTimeReceiver, item.getCreateTime());
            helper.setText(R.id.tvTimeOperate, item.getAuditTime());
            helper.setText(R.id.tvStateOperate, item.getStatusText());
            //转发人
            if (!TextUtils.isEmpty(item.getForwardPeopleName())) {
                helper.setText(R.id.tv_transfer, item.getForwardPeopleName());
            } else {
                // When the forward name is empty, tv_transfer is cleared of a recycled row's name.
                helper.setText(R.id.tv_transfer, "");
            }
            // tvNotice is visible only when the page status is 0 or 1 and the person's status is 0
            // or 6. For example, page status 1 with person status 2 hides it, and page status 2
            // hides it on every row.
            if (status == 0 || status == 1) {
                if (item.getStatus() == 0 || item.getStatus() == 6) {
                    helper.setGone(R.id.tvNotice, true);
                } else {
                    helper.setGone(R.id.tvNotice, false);
                }
            } else {
                helper.setGone(R.id.tvNotice, false);
            }
            // The listener is added on every bind, and a hidden tvNotice simply cannot be tapped.
            helper.addOnClickListener(R.id.tvNotice);
            // The label follows the transfer flag so that the same layout serves both the transfer
            // view and the forward view.
            if (isZhuanjiao) {
                helper.setText(R.id.tv_zhuan, "转交人：");
            } else {
                helper.setText(R.id.tv_zhuan, "转发人：");
            }
        }

        /**
         * Loads the network avatar when a URL exists. Otherwise it hides the image and shows a
         * coloured circle holding the last character of the name.
         */
        private void bindAvatar(int position, String headUrl, String name, ImageView ivHead, TextView tvHead) {
            //加载网络头像
            if (!TextUtils.isEmpty(headUrl)) {
                ivHead.setVisibility(View.VISIBLE);
                tvHead.setVisibility(View.GONE);
                com.jess.arms.http.imageloader.ImageLoader imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                // The URL goes through ZwtUtils.fixUrl before loading, and the image is cropped to
                // a circle to match the text avatar.
                String url = ZwtUtils.fixUrl(headUrl);
                builder.setUrl(url);
                builder.setImageView(ivHead);
                builder.setCircleCrop(true);
                builder.setImageHeight(R.drawable.notice_img_head_default);
                imageLoader.loadImage(mContext, builder.build());
            } else {//加载文字头像
                ivHead.setVisibility(View.GONE);
                tvHead.setVisibility(View.VISIBLE);
                ShapeDrawable bgDrawable = new ShapeDrawable(new OvalShape());
                String[] colors = mContext.getResources().getStringArray(R.array.notice_colorList);
                // The colour is chosen by row position modulo 10, so rows 3 and 13 share a colour;
                // only entries 0 to 9 of the array are used, so it must hold at least ten.
                bgDrawable.getPaint().setColor(Color.parseColor(colors[position % 10]));
                tvHead.setBackgroundDrawable(bgDrawable);
                if (!TextUtils.isEmpty(name)) {
                    int len = name.length();
                    if (len > 0) {
                        // A three-character name keeps only its third character. An empty or null
                        // name is set unchanged.
                        name = name.substring(len - 1);
                    }
                }
                tvHead.setText(name);
            }

        }

    }
}
