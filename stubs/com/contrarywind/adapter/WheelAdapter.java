/* Stand-in for WheelView (com.contrarywind), which no registry serves: the members this app calls. */
package com.contrarywind.adapter;

/** The items a wheel shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
