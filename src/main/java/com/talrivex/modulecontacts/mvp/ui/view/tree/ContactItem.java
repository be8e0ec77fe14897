package com.talrivex.modulecontacts.mvp.ui.view.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a contact tree: a group or a contact (data), its id and its parent's id. The adapter links
 * the nodes into the tree (parent, children) and keeps their open and checked state.
 */
public class ContactItem<T> {
    private final String id;
    private final String parentId;
    private final T data;
    private final String name;
    private boolean checked;
    private boolean expanded;
    private int iconRes = -1;
    ContactItem<?> parent;
    final List<ContactItem> children = new ArrayList<>();

    public ContactItem(String id, String parentId, T data, String name) {
        this.id = id;
        this.parentId = parentId;
        this.data = data;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public T getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The open or closed arrow of a node with children, -1 for a leaf. */
    public int getIconRes() {
        return iconRes;
    }

    void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public ContactItem getParent() {
        return parent;
    }

    public List<ContactItem> getChildren() {
        return children;
    }
}
