/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves in that API: the members this app calls. */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * An adapter of several row types: getViewType(item) picks the type, registerItemProvider() is where a
 * subclass registers each type's layout (the subclasses here register them on getMultiTypeDelegate()
 * in their constructors, or set a delegate of their own).
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T item) {
                return getViewType(item);
            }
        });
    }

    protected abstract int getViewType(T item);

    public abstract void registerItemProvider();
}
