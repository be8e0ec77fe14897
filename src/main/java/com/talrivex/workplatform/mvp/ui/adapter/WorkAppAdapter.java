/*
 * Feeds a list view with app entries, each drawn as an icon and a title in a recycled row.
 * setItems swaps in a new list and asks the list to redraw. getView then unwraps the entry at each
 * position and picks its icon: a remote image when a full icon path is given, otherwise the image
 * of the module registered under the entry's code, otherwise a default drawable.
 */
package com.talrivex.workplatform.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.workplatform.R;
import com.talrivex.workplatform.menu.model.ModuleManager;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;

public class WorkAppAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; while it is null the adapter reports no rows and getItem
     * returns null.
     */
    private List<WorkAppMultipleItem> items;

    public void setItems(List<WorkAppMultipleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public WorkAppMultipleItem getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is offered; its icon and title views are
        // looked up once and kept in the tag, so reuse skips findViewById.
        if (view == null) {
            view = View.inflate(context, R.layout.workplatform_item_app_search, null);
            viewHolder = new ViewHolder();
            viewHolder.iconView = view.findViewById(R.id.iv_item_icon);
            viewHolder.titleView = view.findViewById(R.id.tv_item_title);
            view.setTag(viewHolder); //缓存到 view 中
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        WorkAppMultipleItem workAppItem = items.get(position);
        Object workApp = workAppItem.getData();
        // Icon and title are set only for WorkAppItemBean payloads.
        if (workApp instanceof WorkAppItemBean) {
            WorkAppItemBean appItemBean = (WorkAppItemBean) workApp;
            // A non-empty full icon path wins: it is passed through ZwtUtils.fixUrl and handed to
            // the app's ImageLoader for the row's icon view.
            if (!TextUtils.isEmpty(appItemBean.getFullIcon())) {
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                String url = ZwtUtils.fixUrl(appItemBean.getFullIcon());
                builder.setUrl(url);
                builder.setImageView(viewHolder.iconView);
                builder.setImageHeight(R.drawable.public_work_img_default);

                builder.setImageWidth(R.drawable.public_work_img_default);
                imageLoader.loadImage(context, builder.build());
            } else {
                // Without a remote icon, the entry's code selects a registered module's local
                // image; a code with no entry in the module map gets the default drawable.
                String code = appItemBean.getCode();
                Map<String, FuncModuleInfo> moduleMap = ModuleManager.getInstance().getAllModules();
                FuncModuleInfo funcModuleInfo = moduleMap.get(code);
                if (funcModuleInfo != null) {
                    viewHolder.iconView.setImageResource(funcModuleInfo.getImageResId());
                } else {
                    viewHolder.iconView.setImageResource(R.drawable.public_work_img_default);
                }
            }
            viewHolder.titleView.setText(appItemBean.getName());
        }

        return view;
    }

    static class ViewHolder {
        ImageView iconView;
        TextView titleView;
    }
}
