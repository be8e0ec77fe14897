/*
 * A RecyclerView adapter that keeps the full flat list of ContactItem nodes, links them into a
 * tree by parent id, and keeps a second list of the rows now showing, built by walking open nodes
 * from each root depth first. Every change to open or checked state rebuilds that list and
 * refreshes the whole view. Subclasses draw each row through bindItem; this class sets the indent
 * and the tap that opens or closes a node.
 */
package com.talrivex.modulecontacts.mvp.ui.view.tree;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list that shows contact items as a tree: each node under its parent, indented by its depth; tapping a
 * node with children opens or closes it. Nodes down to the given level start open. Checking a node checks
 * its whole subtree.
 */
public abstract class BaseContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int INDENT_DP = 16;
    protected final Context context;
    private final int expandedIcon;
    private final int collapsedIcon;
    private List<ContactItem> allItems = new ArrayList<>();
    private final List<ContactItem> displayItems = new ArrayList<>();
    /**
     * Depth of each node, keyed by the node object, 0 for a root; only setItems fills it and
     * binding reads it for the indent.
     */
    private final Map<ContactItem, Integer> levels = new LinkedHashMap<>();

    protected BaseContactAdapter(Context context, List<ContactItem> data, int defaultExpandLevel,
                                 int expandedIcon, int collapsedIcon) {
        this.context = context;
        this.expandedIcon = expandedIcon;
        this.collapsedIcon = collapsedIcon;
        setItems(data, defaultExpandLevel);
    }

    public abstract void bindItem(ContactItem item, RecyclerView.ViewHolder holder, int position);

    public void setItems(List<ContactItem> items) {
        // Level 0 opens nothing by default, though nodes already marked open stay open.
        setItems(items, 0);
    }

    /** Links the items into a tree; those above defaultExpandLevel, and those already open, show open. */
    public void setItems(List<ContactItem> items, int defaultExpandLevel) {
        // A null list becomes an empty one; otherwise the caller's list itself is kept, not
        // copied, and its order sets the order of roots and siblings.
        allItems = items == null ? new ArrayList<>() : items;
        Map<String, ContactItem> byId = new LinkedHashMap<>();
        for (ContactItem item : allItems) {
            // Old links are cleared first so calling setItems again does not add children twice.
            item.children.clear();
            item.parent = null;
            // With a repeated id the later node replaces the earlier in the map, so children
            // attach to the last node with that id.
            byId.put(item.getId(), item);
        }
        for (ContactItem item : allItems) {
            ContactItem parent = byId.get(item.getParentId());
            // A node whose parent id matches no node becomes a root, as does one naming its own
            // id.
            if (parent != null && parent != item) {
                item.parent = parent;
                parent.children.add(item);
            }
        }
        levels.clear();
        for (ContactItem item : allItems) {
            int level = 0;
            // The count is capped just past the list size, so a chain of parents that loops still
            // ends. A root gets 0, its child 1, a grandchild 2.
            for (ContactItem p = item.parent; p != null && level <= allItems.size(); p = p.parent) {
                level++;
            }
            levels.put(item, level);
            // With defaultExpandLevel 2, nodes at depth 0 and 1 open and depth 2 keeps its own
            // state.
            if (level < defaultExpandLevel) {
                item.setExpanded(true);
            }
        }
        refresh();
    }

    private void refresh() {
        displayItems.clear();
        for (ContactItem item : allItems) {
            if (item.parent == null) {
                addVisible(item);
            }
        }
        // Whole-list refresh: no item animations, and every visible row binds again.
        notifyDataSetChanged();
    }

    private void addVisible(ContactItem item) {
        // Recomputed on every refresh, so the icon follows the node's current open state.
        item.setIconRes(item.children.isEmpty() ? -1 : item.isExpanded() ? expandedIcon : collapsedIcon);
        displayItems.add(item);
        // A closed node hides its whole subtree, whatever the children's own open state.
        if (item.isExpanded()) {
            for (Object child : item.children) {
                addVisible((ContactItem) child);
            }
        }
    }

    /** Closes every node (true) or opens every node (false). */
    public void setAllCollapsed(boolean collapsed) {
        for (ContactItem item : allItems) {
            item.setExpanded(!collapsed);
        }
        refresh();
    }

    /** Checks or unchecks the item and everything under it. */
    public void setItemChecked(ContactItem item, boolean checked) {
        // Each recursive call ends with its own refresh, so a subtree of n nodes rebuilds the list
        // n times; parents are not updated when a child changes.
        item.setChecked(checked);
        for (Object child : item.children) {
            setItemChecked((ContactItem) child, checked);
        }
        refresh();
    }

    public List<ContactItem> getAllItems() {
        return allItems;
    }

    public List<ContactItem> getDisplayItems() {
        return displayItems;
    }

    public List<ContactItem> getCheckedItems() {
        List<ContactItem> checked = new ArrayList<>();
        // Scans every node, shown or hidden, in the order of the caller's list.
        for (ContactItem item : allItems) {
            if (item.isChecked()) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactItem item = displayItems.get(position);
        Integer level = levels.get(item);
        // Depth times 16 dp in pixels; depth 2 at density 3 gives 96 px.
        int indent = (int) ((level == null ? 0 : level) * INDENT_DP * context.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(),
                holder.itemView.getPaddingBottom());
        // Set again on each bind; it captures the node rather than the position, and taps on a
        // leaf change nothing.
        holder.itemView.setOnClickListener(v -> {
            if (!item.children.isEmpty()) {
                item.setExpanded(!item.isExpanded());
                refresh();
            }
        });
        bindItem(item, holder, position);
    }
}
