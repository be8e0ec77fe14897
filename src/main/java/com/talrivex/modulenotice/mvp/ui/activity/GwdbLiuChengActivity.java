/*
 * Shows the people involved in one business item as a grid of count tiles above a list of person
 * rows, and the tile picked decides which list fills the rows. initData reads the mode, id and
 * status from the Intent, wires both RecyclerViews and asks the presenter for data.
 * initUserListView then stores the result in info, rebuilds the tiles and shows the first list.
 * Tile clicks move the single selection and call loadDetailList with the tile position, so tile
 * order and list index must stay aligned. A tap on a row's tvNotice button hands that row's id to
 * the presenter.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.GwdbFlowView;
import com.talrivex.modulenotice.di.GwdbLiuChengComponent;
import com.talrivex.modulenotice.di.NoticeComponentHolder;
import com.talrivex.modulenotice.mvp.presenter.GwdbLiuChengPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.ActivityTransitionUtils;
import me.jessyan.armscomponent.commonres.view.SpaceItemDecoration;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbLiuChengInfo;

public class GwdbLiuChengActivity extends BaseActivity<GwdbLiuChengPresenter> implements GwdbFlowView {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivClose)
    ImageView ivClose;
    @BindView(R2.id.rcvType)
    RecyclerView rcvType;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    /**
     * True by default; it picks the title and whether three or six tiles are built.
     */
    boolean isFlowMode;
    /**
     * Sent with isFlowMode to fetchFlowInfo on start and on requestDataAgain; it is 0 when the
     * Intent has no id.
     */
    int businessId;
    /**
     * Status of the whole item, default 1; detail rows can hide their tvNotice button only when it
     * is 1 or 2.
     */
    int status;

    /**
     * One map per tile with keys resId, title and count; the key isCheck marks the selected tile
     * by its presence alone, and its value is never read.
     */
    List<Map<String, Object>> typeItems = new ArrayList<>();
    GwdbLiuChengTypeAdapter typeAdapter = new GwdbLiuChengTypeAdapter(typeItems);
    /**
     * Shared with detailAdapter, so loadDetailList refills this same list instead of replacing it.
     */
    List<GwdbLiuChengInfo.DetailsListBean> detailItems = new ArrayList<>();
    GwdbLiuChengDetailAdapter detailAdapter = new GwdbLiuChengDetailAdapter(detailItems);
    /**
     * Last non-null result passed to initUserListView; loadDetailList reads it, so it must be set
     * before any tile click.
     */
    GwdbLiuChengInfo info;

    /**
     * Both the close icon and the top view leave through onBackPressed, so the slide-down
     * transition plays too.
     */
    @OnClick({R2.id.ivClose, R2.id.vTop})
    public void onViewClicked() {
        onBackPressed();
    }

    class GwdbLiuChengTypeAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
        public GwdbLiuChengTypeAdapter(List<Map<String, Object>> items) {
            super(R.layout.notice_adapter_gwdb_liucheng_type_item, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            // resId and count are unboxed from Integer, so a tile map without either key throws
            // when it is bound.
            int resId = (Integer) item.get("resId");
            String sTitle = (String) item.get("title");
            int count = (Integer) item.get("count");
            helper.setImageResource(R.id.ivIcon, resId);
            helper.setText(R.id.tvCount, "" + count);
            helper.setText(R.id.tvTitle, sTitle);
            // Both branches set a background because recycled holders keep the last one; only the
            // selected tile gets the _select drawable.
            if (item.containsKey("isCheck")) {
                helper.itemView.setBackgroundResource(R.drawable.notice_bg_gwdb_liucheng_corner5_select);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.notice_bg_gwdb_liucheng_corner5);
            }
        }
    }

    class GwdbLiuChengDetailAdapter extends BaseQuickAdapter<GwdbLiuChengInfo.DetailsListBean, BaseViewHolder> {
        public GwdbLiuChengDetailAdapter(List<GwdbLiuChengInfo.DetailsListBean> items) {
            super(R.layout.notice_adapter_gwdb_liucheng_item, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, GwdbLiuChengInfo.DetailsListBean item) {
            // The adapter position chooses the fallback avatar colour, so the same person can get
            // a different colour after the list changes.
            bindAvatar(helper.getAdapterPosition(), item.getImg(), item.getName(),
                    helper.getView(R.id.iv_head), helper.getView(R.id.tv_head));
            helper.setText(R.id.tvUserDept, item.getDepartName());
            helper.setText(R.id.tvUserName, item.getName());
            helper.setText(R.id.tvTimeReceiver, item.getCreateTime());
            helper.setText(R.id.tvTimeOperate, item.getStatusTime());
            helper.setText(R.id.tvStateOperate, item.getStatusName());
            // Cleared rather than left alone, because otherwise a recycled row would keep a
            // previous row's forward name.
            if (!TextUtils.isEmpty(item.getForwardPeopleName())) {
                helper.setText(R.id.tv_transfer, item.getForwardPeopleName());
            } else {
                helper.setText(R.id.tv_transfer, "");
            }
            // setGone with true hides the button. While the item status is 1 or 2, rows whose own
            // status is 0 or 6 lose it; for any other item status every row keeps it.
            if (status == 1 || status == 2) {
                if (item.getStatus() == 0 || item.getStatus() == 6) {
                    helper.setGone(R.id.tvNotice, true);
                } else {
                    helper.setGone(R.id.tvNotice, false);
                }
            } else {
                helper.setGone(R.id.tvNotice, false);
            }
            // The click is registered on every row, but a hidden button cannot be tapped.
            helper.addOnClickListener(R.id.tvNotice);
        }

        /**
         * Shows either the photo or a coloured text circle, and toggles both views each time
         * because holders are reused.
         */
        private void bindAvatar(int position, String picPath, String key, ImageView ivAvatar, TextView tvAvatar) {
            if (!TextUtils.isEmpty(picPath)) {
                ivAvatar.setVisibility(View.VISIBLE);
                tvAvatar.setVisibility(View.GONE);
                // Loads the fixed-up URL into the ImageView with a circle crop through the
                // app-wide image loader.
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                builder.setUrl(ZwtUtils.fixUrl(picPath));
                builder.setImageView(ivAvatar);
                builder.setCircleCrop(true);
                builder.setImageWidth(R.drawable.notice_img_head_default);
                imageLoader.loadImage(mContext, builder.build());
            } else {
                ivAvatar.setVisibility(View.GONE);
                tvAvatar.setVisibility(View.VISIBLE);

                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                // The colour cycles through the first ten entries of notice_colorList by position,
                // so position 13 uses index 3; the array must hold at least ten colours.
                drawable.getPaint().setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.notice_colorList)[position % 10]));
                tvAvatar.setBackgroundDrawable(drawable);

                // Keeps only the last character of the name, so a three-character name shows its
                // third character; an empty name is shown as it is.
                if (!TextUtils.isEmpty(key)) {
                    int length = key.length();
                    if (length > 0) {
                        key = key.substring(length - 1);
                    }
                }
                tvAvatar.setText(key);
            }
        }
    }

    /**
     * Tile positions map to lists: 0 all, 1 not seen, 2 seen, 3 not submitted, 4 submitted, 5
     * reminders, and any other value leaves the rows empty. The list is cleared first so entries
     * never pile up across clicks.
     */
    private void loadDetailList(int type) {
        detailItems.clear();
        if (type == 0) {
            detailItems.addAll(info.getDetailsList());
        } else if (type == 1) {
            detailItems.addAll(info.getNoSeeList());
        } else if (type == 2) {
            detailItems.addAll(info.getSeeList());
        } else if (type == 3) {
            detailItems.addAll(info.getNoSubmitList());
        } else if (type == 4) {
            detailItems.addAll(info.getSubmitList());
        } else if (type == 5) {
            detailItems.addAll(info.getWarnList());
        }
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the module's component and injects this activity, which fills mPresenter before
        // initData uses it.
        GwdbLiuChengComponent.GwdbLiuChengComponentBuilder builder = NoticeComponentHolder.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_gwdb_liu_cheng;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to flow mode, id 0 and status 1.
        isFlowMode = getIntent().getBooleanExtra("isLiuCheng", true);
        businessId = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 1);
        if (isFlowMode) {
            tvTitle.setText("流程状态");
        } else {
            tvTitle.setText("转发状态");
        }
        // Three columns give one row of tiles in forward mode and two rows in flow mode.
        ArmsUtils.configRecyclerView(rcvType, new GridLayoutManager(this, 3));
        rcvType.setAdapter(typeAdapter);
        SpaceItemDecoration adapterItemDecoration = new SpaceItemDecoration(SizeUtils.dp2px(5f),
                getResources().getColor(R.color.public_color_theme_primary));
        rcvType.addItemDecoration(adapterItemDecoration);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the tile already selected does nothing, so the list is not reloaded.
                // Otherwise the tapped tile is marked, every other tile loses its mark, and the
                // list matching the tile position is shown.
                if (!typeAdapter.getData().get(position).containsKey("isCheck")) {
                    typeAdapter.getData().get(position).put("isCheck", true);
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        if (i != position) {
                            typeAdapter.getData().get(i).remove("isCheck");
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                    loadDetailList(position);
                }
            }
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(detailAdapter);
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvNotice) {
                    // The row's id is sent to the presenter's submitFlow as a string.
                    GwdbLiuChengInfo.DetailsListBean item = detailAdapter.getData().get(position);
                    mPresenter.submitFlow("" + item.getId());
                }
            }
        });

        // Tiles and rows stay empty until initUserListView receives data.
        mPresenter.fetchFlowInfo(isFlowMode, businessId);
    }

    @Override
    public void initUserListView(GwdbLiuChengInfo flowInfo) {
        // On null, info, the tiles and rows already shown are left unchanged.
        if (flowInfo == null) {
            return;
        }
        // Tiles are rebuilt from scratch on each call, so a repeated load resets the selection to
        // the first tile.
        info = flowInfo;
        typeItems.clear();
        Map<String, Object> itemAll = new HashMap<>();
        itemAll.put("resId", R.drawable.notice_img_gwdb_liucheng_renshu);
        itemAll.put("title", "总人次");
        itemAll.put("count", info.getDetailsList().size());
        // The first tile starts selected, which matches the loadDetailList(0) call at the end.
        itemAll.put("isCheck", true);
        typeItems.add(itemAll);
        Map<String, Object> itemNoLook = new HashMap<>();
        itemNoLook.put("resId", R.drawable.notice_img_gwdb_liucheng_look_no);
        itemNoLook.put("title", "未查看");
        itemNoLook.put("count", info.getNoSeeList().size());
        typeItems.add(itemNoLook);
        Map<String, Object> itemLooked = new HashMap<>();
        itemLooked.put("resId", R.drawable.notice_img_gwdb_liucheng_looked);
        itemLooked.put("title", "已查看");
        itemLooked.put("count", info.getSeeList().size());
        typeItems.add(itemLooked);
        // The last three tiles exist only in flow mode; in forward mode, positions 3 to 5 are
        // never offered.
        if (isFlowMode) {
            Map<String, Object> itemSubmitNo = new HashMap<>();
            itemSubmitNo.put("resId", R.drawable.notice_img_gwdb_liucheng_submit_no);
            itemSubmitNo.put("title", "未提交");
            itemSubmitNo.put("count", info.getNoSubmitList().size());
            typeItems.add(itemSubmitNo);
            Map<String, Object> itemSubmitYes = new HashMap<>();
            itemSubmitYes.put("resId", R.drawable.notice_img_gwdb_liucheng_submited);
            itemSubmitYes.put("title", "已提交");
            itemSubmitYes.put("count", info.getSubmitList().size());
            typeItems.add(itemSubmitYes);
            Map<String, Object> itemCuiBan = new HashMap<>();
            itemCuiBan.put("resId", R.drawable.notice_img_gwdb_liucheng_cuiban);
            itemCuiBan.put("title", "总催办次");
            itemCuiBan.put("count", info.getWarnList().size());
            typeItems.add(itemCuiBan);
        }
        typeAdapter.notifyDataSetChanged();
        loadDetailList(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here; otherwise the text is shown as a snackbar.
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
        finish();
    }

    @Override
    public void requestDataAgain() {
        // Repeats the initial request with the same mode and id.
        mPresenter.fetchFlowInfo(isFlowMode, businessId);
    }

    @Override
    public void onBackPressed() {
        // The slide-down transition runs after the default back handling.
        super.onBackPressed();
        ActivityTransitionUtils.closeWithSlideDown(this);
    }
}
