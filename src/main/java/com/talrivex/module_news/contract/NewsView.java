/*
 * View contract that exposes its host activity and receives the tab maps together with the
 * selected address code.
 */
package com.talrivex.module_news.contract;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IView;

public interface NewsView extends IView {
    FragmentActivity getActivity();
    void showNews(List<Map<String,String>> map, String addressCode);
}
