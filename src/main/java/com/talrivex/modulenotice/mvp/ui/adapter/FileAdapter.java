/*
 * Binds each file path string to a row: it shows only the text after the last slash as the name
 * and registers the delete icon for child-click callbacks.
 */
package com.talrivex.modulenotice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulenotice.R;

public class FileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FileAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.ivDel);
        // With no slash, lastIndexOf gives -1, so substring starts at 0 and the whole string is
        // shown; "a/b/c.pdf" shows "c.pdf".
        int index = item.lastIndexOf("/");
        String fileName = item.substring(index + 1);
        helper.setText(R.id.tvName, fileName);
    }
}
