/* Stand-in for WheelView (com.contrarywind), which no registry serves: the members this app calls. */
package com.contrarywind.interfaces;

/** An item that shows its own text on a wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
