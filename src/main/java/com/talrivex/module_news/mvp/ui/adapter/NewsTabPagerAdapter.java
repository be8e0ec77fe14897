/*
 * Feeds a ViewPager2 with one NewsListSubFragment per news column, passing the column's Name and
 * Code as arguments. A page's stable id is its Code parsed as a long, so every Code must be a
 * numeric string that is unique in the list. setItems swaps the list, and containsItem then tells
 * the pager which existing fragments to keep.
 */
package com.talrivex.module_news.mvp.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talrivex.module_news.mvp.ui.fragment.NewsListSubFragment;

import java.util.List;
import java.util.Map;

public class NewsTabPagerAdapter extends FragmentStateAdapter {
    /**
     * 新闻栏目列表
     */
    private List<Map<String, String>> items;
    /**
     * Stays null until setItems is first called; containsItem reads null as "no list has been
     * replaced yet".
     */
    private List<Map<String, String>> previousItems;

    public NewsTabPagerAdapter(FragmentActivity activity, List<Map<String, String>> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment f = new NewsListSubFragment();

        Bundle args = new Bundle();
        Map<String, String> newsInfo = items.get(position);
        args.putString("newsName", newsInfo.get("Name"));
        args.putString("newsCode", newsInfo.get("Code"));
        // adcode is always an empty string here.
        args.putSerializable("adcode", "");
        f.setArguments(args);

        return f;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // A missing or non-numeric Code makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(items.get(position).get("Code")); // Code作为唯一标识
    }

    @Override
    public boolean containsItem(long itemId) {
        // Before the first setItems call every id is reported present, so no fragment is dropped.
        if (previousItems == null)
            return true;

        // Linear scan of the current list. E.g. after switching from codes 1,2,3 to 1,3, id 2
        // returns false and the pager discards that page's fragment.
        boolean contain = false;
        for (Map<String, String> item : items) {
            if (itemId == Long.parseLong(item.get("Code"))) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    public void setItems(List<Map<String, String>> items) {
        // The old list is kept; containsItem uses it to tell whether setItems has been called.
        previousItems = this.items;
        this.items = items;
        // Makes the pager re-query getItemCount, getItemId and containsItem against the new list.
        notifyDataSetChanged();
    }

}
