package com.talrivex.workplatform.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.workplatform.R;
import com.talrivex.workplatform.menu.model.ModuleManager;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;

/**
 * Workbench rows on a grid: a group title across the row, then its applications one cell each, with
 * the unread count as a badge. An application the unit has not switched on is shown faded.
 */
public class WorkAppMultipleAdapter extends BaseMultiItemQuickAdapter<WorkAppMultipleItem, BaseViewHolder> {
    public static final int SPAN = 4;

    public WorkAppMultipleAdapter(List<WorkAppMultipleItem> data) {
        super(data);
        addItemType(WorkAppMultipleItem.GROUP, R.layout.workplatform_item_group);
        addItemType(WorkAppMultipleItem.APP, R.layout.workplatform_item_app);
        setSpanSizeLookup((layoutManager, position) -> getData().get(position).getItemType() == WorkAppMultipleItem.GROUP ? SPAN : 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkAppMultipleItem item) {
        if (item.getItemType() == WorkAppMultipleItem.GROUP) {
            helper.setText(R.id.tvGroupName, ((WorkGroup) item.getData()).getName());
            return;
        }
        WorkAppItemBean app = (WorkAppItemBean) item.getData();
        helper.setText(R.id.tvAppName, app.getName());
        helper.setGone(R.id.tvAppBadge, app.getUnReadNoticeCount() > 0);
        helper.setText(R.id.tvAppBadge, String.valueOf(app.getUnReadNoticeCount()));
        helper.getView(R.id.ivAppIcon).setAlpha(app.isCanUseModule() ? 1f : 0.4f);
        loadIcon(helper.getView(R.id.ivAppIcon), app.getFullIcon(), app.getCode());
    }

    /** The icon from its address, else the module's own, else the default one. */
    static void loadIcon(ImageView view, String url, String code) {
        if (!TextUtils.isEmpty(url)) {
            ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader().loadImage(view.getContext(),
                    ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(url)).setImageView(view)
                            .setImageHeight(R.drawable.public_work_img_default).setImageWidth(R.drawable.public_work_img_default).build());
            return;
        }
        FuncModuleInfo module = ModuleManager.getInstance().getAllModules().get(code);
        view.setImageResource(module != null ? module.getImageResId() : R.drawable.public_work_img_default);
    }
}
