/*
 * Feeds a ViewPager2 with one page per bottom tab, building each page's fragment by route through
 * ARouter. Two name lists drive it: allTabs gives each of the four tabs a fixed slot, and tabs
 * holds the ones currently shown, in display order, starting without news. getItemId turns a shown
 * tab into its allTabs slot, so a page keeps the same id when news is inserted or removed at the
 * front. containsItem lets ViewPager2 decide which saved fragments still belong to a live tab.
 */
package com.talrivex.zwtcontacts.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class MainTabAdapter extends FragmentStateAdapter {
    private List<String> allTabs = new ArrayList<>();
    /**
     * Shown tabs in display order; after construction only addNewsTab and removeNewsTab change it.
     */
    private final List<String> tabs;

    public MainTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        allTabs.add("news");
        allTabs.add("contact");
        allTabs.add("work");
        allTabs.add("mine");

        tabs = new ArrayList<>();
        tabs.add("contact");
        tabs.add("work");
        tabs.add("mine");
    }

    @Override
    public long getItemId(int position) {

        String tabName = tabs.get(position);
        // An unknown name leaves index at -1, which maps to id -1 below. Example: with tabs [news,
        // contact, work, mine], position 1 gives contact, index 0, id 1.
        int index = -1;
        switch (tabName) {
            case "news":
                index = 3;
                break;
            case "contact":
                index = 0;
                break;
            case "work":
                index = 1;
                break;
            case "mine":
                index = 2;
                break;
        }

        // 返回值即该标签在 allTabs 中的下标
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 0;
            default:
                return -1;
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // Negative ids come only from unknown names and are never live. Any other id is looked up
        // as a slot in allTabs and is live only while that name is in tabs, so id 0 (news) gives
        // false after removeNewsTab.
        if (itemId < 0) {
            return false;
        }
        String tabName = allTabs.get((int) itemId);
        return tabs.contains(tabName);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        String tabName = tabs.get(position);

        int index = -1;
        // news has no case here, so it keeps index -1 and reaches the default branch.
        switch (tabName) {
            case "contact":
                index = 0;
                break;
            case "work":
                index = 1;
                break;
            case "mine":
                index = 2;
                break;
        }

        Fragment fragment;
        switch (index) {
            case 0:
                fragment = (Fragment) ARouter.getInstance().build("/contacts/ContactFragment").navigation();
                break;

            case 1:
                fragment = (Fragment) ARouter.getInstance().build("/workplatform/WorkPlatformNewFragment").navigation();
                break;

            case 2:
                fragment = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
                break;
            default:
                fragment = (Fragment) ARouter.getInstance().build("/news/NewsFragment").navigation();
                break;
        }

        // A tab whose module is not in the app gets an empty page.
        return fragment != null ? fragment : new Fragment();
    }

    /**
     * The other pages keep their ids, so their fragments are reused rather than rebuilt.
     */
    public void addNewsTab() {
        tabs.add(0, "news");
        notifyItemInserted(0);
    }


    /**
     * Drops whatever sits at position 0, which is news only while an earlier addNewsTab put it
     * there.
     */
    public void removeNewsTab() {
        tabs.remove(0);
        notifyItemRemoved(0);
    }


    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
