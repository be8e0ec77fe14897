/*
 * Binds file path strings to list rows, showing a shortened file name and making each row's delete
 * icon clickable.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleworkdynamic.R;

public class FileAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public FileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置删除按钮点击
        helper.addOnClickListener(R.id.ivDel);

        //设置文本
        String name = item.substring(item.lastIndexOf("/") +1);
        // Names over 15 characters keep only their last 15, prefixed with "...", so
        // "/a/b/quarterly_budget_notes.docx" shows "...dget_notes.docx". A path with no "/" is
        // used whole, because lastIndexOf gives -1 and the start becomes 0.
        if (name.length()>15){
            name = "..."+name.substring(name.length()-15);
        }
        helper.setText(R.id.tvName,name);
    }
}
