package com.talrivex.zwtcontacts.mvp.contract.newslist;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

/** The newspaper screen: one tab per newspaper (newspaperName, newspaperId). */
public interface NewsListContractView extends IView {
    void setupTabs(List<Map<String, String>> newspapers);

    FragmentActivity getActivity();
}
