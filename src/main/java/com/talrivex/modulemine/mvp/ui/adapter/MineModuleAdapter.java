/*
 * Binds module grid entries: an icon, a title and an unread badge for items whose data is a
 * `WorkAppItemBean`. The icon comes from the remote full-icon address when one is present.
 * Otherwise it is looked up in `FuncModuleInfoService` by the item's code, with a default drawable
 * as the final fallback. The service is optional and must be supplied through
 * `setFuncModuleService` before binding for local icons to resolve. The badge text size shrinks as
 * the count grows, and any count of 100 or more is shown as "99+".
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class MineModuleAdapter extends BaseQuickAdapter<WorkAppMultipleItem, BaseViewHolder> {
    /**
     * May stay null; binding then uses the default icon for every item without a full icon.
     */
    private FuncModuleInfoService funcModuleService;

    public MineModuleAdapter(List<WorkAppMultipleItem> data) {
        super(R.layout.mine_module_rcy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkAppMultipleItem item) {
        Object object = item.getData();
        // Items carrying any other data type are left unbound, so their holder keeps whatever it
        // last displayed.
        if (object instanceof WorkAppItemBean) {
            WorkAppItemBean workAppItemBean = (WorkAppItemBean) object;
            if (TextUtils.isEmpty(workAppItemBean.getFullIcon())) {
                // Fallback order: the service's module registered for this code, then
                // `public_work_img_default` when there is no service or no entry for the code.
                FuncModuleInfo infoByCode = null;
                if (funcModuleService != null) {
                    infoByCode = funcModuleService.getAllFunModule().get(workAppItemBean.getCode());
                }
                if (infoByCode != null) {
                    helper.setImageResource(R.id.ivIcon, infoByCode.getImageResId());
                } else {
                    helper.setImageResource(R.id.ivIcon, R.drawable.public_work_img_default);
                }
            } else {
                ImageView ivIcon = helper.getView(R.id.ivIcon);
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                imageLoader.loadImage(mContext, ImageConfigImpl
                        .newBuilder()
                        .setUrl(ZwtUtils.fixUrl(workAppItemBean.getFullIcon()))
                        .setImageView(ivIcon)
                        .setImageHeight(R.drawable.public_work_img_default)
                        .setImageWidth(R.drawable.public_work_img_default)
                        .build());
            }
            helper.setText(R.id.tvTitle, workAppItemBean.getName());

            // A count of 0 or less hides the badge; `setGone(id, true)` makes it visible.
            if (workAppItemBean.getUnReadNoticeCount() > 0) {
                helper.setGone(R.id.tvCount, true);
                int normalCount = workAppItemBean.getUnReadNoticeCount();
                // 设置默认值
                TextView tvCount = helper.getView(R.id.tvCount);
                tvCount.setText(workAppItemBean.getUnReadNoticeCount() + "");
                // Size steps by digit count: 1 to 9 uses 12sp, 10 to 99 uses 10sp, and 100 or more
                // uses 8sp.
                if (normalCount < 10) {
                    tvCount.setTextSize(12f);
                } else if (normalCount < 100) {
                    tvCount.setTextSize(10f);
                } else {
                    tvCount.setTextSize(8f);
                    // Replaces the number set above, e.g. 150 displays "99+".
                    tvCount.setText("99+");
                }
            } else {
                helper.setGone(R.id.tvCount, false);
            }
        }
    }

    /**
     * Set this before the list is bound (or refresh afterwards), because the lookup happens only
     * inside `convert`.
     */
    public void setFuncModuleService(FuncModuleInfoService funcModuleService) {
        this.funcModuleService = funcModuleService;
    }
}
