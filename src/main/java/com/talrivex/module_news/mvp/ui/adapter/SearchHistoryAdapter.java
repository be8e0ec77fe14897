/*
 * Shows each saved search string in a row and registers the title and the delete icon as child
 * click targets. The owner's item-child click listener can then tell a re-search from a removal by
 * the clicked view's id.
 */
package com.talrivex.module_news.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.module_news.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.news_adapter_search_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle, item);
        helper.addOnClickListener(R.id.tvTitle);
        helper.addOnClickListener(R.id.ivDelete);
    }
}
