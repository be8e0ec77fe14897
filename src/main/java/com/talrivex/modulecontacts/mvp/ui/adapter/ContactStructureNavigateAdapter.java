/*
 * Renders a breadcrumb path, one map per level, showing each map's "name" value. The first entry
 * always reads "通讯录" and has no leading arrow; later entries show an arrow before their name.
 * Every entry except the last is underlined and colored by the isExemptCode theme, while the last
 * is grey and not underlined. Position decides the styling, so appending a level needs the
 * previous last item rebound.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulecontacts.R;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

public class ContactStructureNavigateAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    public ContactStructureNavigateAdapter(List<Map<String,String>> data) {
        super(R.layout.contacts_adapter_structure_navigate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_structure_value, item.get("name"));
        // Position 0 overrides the name from the map. A single-entry path is both first and last,
        // so it gets no arrow and the grey style.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.tv_arrow, false);
            helper.setText(R.id.tv_structure_value, "通讯录");

        } else {
            helper.setGone(R.id.tv_arrow, true);
        }
        if (helper.getAdapterPosition() == getData().size() - 1) { //当是最后一个item，不显示下标线和颜色区分
            helper.setTextColor(R.id.tv_arrow, Color.rgb(142, 142, 142));
            helper.setTextColor(R.id.tv_structure_value, Color.rgb(142, 142, 142));
            ((TextView) helper.getView(R.id.tv_structure_value)).getPaint().setUnderlineText(false);
        } else {
            ((TextView) helper.getView(R.id.tv_structure_value)).getPaint().setUnderlineText(true);
            // This uses the same isExemptCode(null) switch as the contact rows, so the path
            // matches their green or orange-red theme.
            if (ZwtUtils.isExemptCode(null)) {
                helper.setTextColor(R.id.tv_arrow, ContextCompat.getColor(mContext, R.color.public_color_4C776D))
                        .setTextColor(R.id.tv_structure_value, ContextCompat.getColor(mContext, R.color.public_color_4C776D));
            } else {
                helper.setTextColor(R.id.tv_arrow, ContextCompat.getColor(mContext, R.color.public_color_F55122))
                        .setTextColor(R.id.tv_structure_value, ContextCompat.getColor(mContext, R.color.public_color_F55122));
            }
        }
    }
}
