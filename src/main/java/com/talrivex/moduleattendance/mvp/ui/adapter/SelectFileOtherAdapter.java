/*
 * Lists attachments and chosen people in one adapter. File items show a shortened file name, a
 * formatted size and the file icon. Map items show a name, a department and a coloured initial
 * avatar. showDelete controls the delete icon, and clicking it removes that item from the data
 * list and refreshes every row.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import java.io.File;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

public class SelectFileOtherAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private boolean showDelete;

    public SelectFileOtherAdapter(int id) {
        super(id);
    }


    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both head views are hidden first so a recycled row never shows its previous item's head;
        // each branch then shows its own.
        helper.setGone(R.id.iv_head, false);
        helper.setGone(R.id.tv_head, false);
        helper.setGone(R.id.ivDel, showDelete);
        if (item instanceof File) {
            helper.setGone(R.id.iv_head, true);
            File file = (File) item;
            // Keeps the part after the last slash, e.g. /sdcard/doc/report.pdf gives report.pdf.
            int index = file.getAbsolutePath().lastIndexOf("/");
            String fName = file.getAbsolutePath().substring(index + 1);
            String itemName=fName;
            // Names longer than 15 characters keep only their last 15, with "..." in front, so a
            // 20-character name becomes 18 characters.
            if (itemName.length() > 15) {
                itemName = "..."+itemName.substring(itemName.length() - 15);
            }
            helper.setText(R.id.tvName, itemName)
                    .setText(R.id.tvState, MiscUtils.formatFileSize(file.length()));
        } else if (item instanceof Map) {
            helper.setGone(R.id.tv_head, true);
            Map<String, String> map = (Map<String, String>) item;
            String name = map.get("Name");
            String departnam = map.get("DepartName");
            String type = map.get("Type");
            helper.setText(R.id.tvName, name);
            helper.setText(R.id.tvState, departnam);
            bindAvatar(helper.getAdapterPosition(), name, helper.getView(R.id.tv_head));

        }
        // The listener is replaced on each bind and reads the holder's position at click time, so
        // it removes the row where it currently sits. notifyDataSetChanged then rebinds every row,
        // which refreshes positions and avatar colours.
        helper.getView(R.id.ivDel).setOnClickListener(view -> {
            getData().remove(helper.getAdapterPosition());
            notifyDataSetChanged();
        });
    }


    /**
     * Picks the oval colour by position modulo 10 from public_colorList and shows only the last
     * character of the text.
     */
    private void bindAvatar(int position, String contractText, TextView tvHead) {
        ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
        int color = Color.parseColor(mContext.getResources().getStringArray(R.array.public_colorList)[position % 10]);
        mDrawable.getPaint().setColor(color);
        tvHead.setBackgroundDrawable(mDrawable);
        if (!TextUtils.isEmpty(contractText)) {
            int length = contractText.length();
            if (length > 0) {
                contractText = contractText.substring(length - 1);
            }
        }
        tvHead.setText(contractText);
    }

}
