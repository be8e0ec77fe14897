/*
 * Binds group search results that mix String section titles with Group rows, typed through a
 * MultiTypeDelegate in which a Group's getLevel() is its view type and other items are type 0.
 * Type 1 rows show the group name, highlighted through SearchFilter when the match came from the
 * group name, abbreviation or pinyin, and hide the divider on the last row. Type 0 rows show the
 * title.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.app.helper.SearchFilter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Group;

public class SearchGroupAdapter extends MultipleItemRvAdapter<Object, BaseViewHolder> {

    public SearchGroupAdapter(List<Object> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                if (entity instanceof Group) {
                    // Only levels 0 and 1 have layouts registered below.
                    return ((IExpandable) entity).getLevel();
                }

                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.contacts_adapter_search_contact_pinner_title)
                .registerItemType(1, R.layout.contacts_adapter_contact_expand_group);
    }

    @Override
    public void registerItemProvider() {
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case 1:
                Group group = (Group) item;

                // The filter type must be non-null, because equals is called on it; any other type
                // shows the name without highlighting.
                String type = group.getFilterType();
                if (type.equals("filter_type_group_name") || type.equals("filter_type_abbr")
                        || type.equals("filter_type_pinyin")) {
                    SearchFilter.highlightText(group, group.getName(), helper.getView(R.id.tvName));
                } else {
                    helper.setText(R.id.tvName, group.getName());
                }

                // Only the last position in the data list gets an INVISIBLE divider, e.g. position
                // 4 when there are 5 items.
                if (getData().size() - 1 == helper.getAdapterPosition()) {
                    helper.getView(R.id.view_divider_list_item).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.view_divider_list_item).setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                String title = (String) item;
                helper.setText(R.id.group_name, title);
                break;
        }

    }

    @Override
    protected int getViewType(Object item) {
        return 0;
    }
}
