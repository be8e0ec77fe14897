/*
 * Binds each tab entry, a string map, to one draggable grid cell. The cell shows the entry's Name,
 * and its Status and IsAttention values each choose between two text colours and two backgrounds.
 * Dragging comes from the base class; this class only renders.
 */
package com.talrivex.module_news.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.module_news.R;

import java.util.List;
import java.util.Map;

public class EditNewsTabAdapter extends BaseItemDraggableAdapter<Map<String, String>, BaseViewHolder> {

    public EditNewsTabAdapter(List<Map<String, String>> data) {
        super(R.layout.news_adapter_edit_news_tab_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.grid_item_tv, item.get("Name"));

        // Only the exact string "1" picks the first colour and any other value takes the else
        // branch, but a missing Status key yields null and the equals call throws.
        if (item.get("Status").equals("1")) {
            helper.setTextColor(R.id.grid_item_tv, mContext.getResources().getColor(R.color.public_color_CE2A20));
        } else {
            helper.setTextColor(R.id.grid_item_tv, mContext.getResources().getColor(R.color.public_color_959292));
        }

        // Same rule as Status: "1" gives the active background, anything else the normal one.
        if (item.get("IsAttention").equals("1")) {
            helper.setBackgroundRes(R.id.grid_item_tv, R.drawable.news_bg_edit_tab_actived);
        } else {
            helper.setBackgroundRes(R.id.grid_item_tv, R.drawable.news_bg_edit_tab_normal);
        }
    }
}
