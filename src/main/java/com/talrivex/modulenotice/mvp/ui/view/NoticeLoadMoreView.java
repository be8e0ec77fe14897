package com.talrivex.modulenotice.mvp.ui.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.talrivex.modulenotice.R;

/** The footer of the notice module's lists while the next page loads, failed, or there is no more. */
public class NoticeLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.notice_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.notice_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.notice_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.notice_load_more_end;
    }
}
