/*
 * Lets a list item carry a selected flag that callers can read and set.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

public interface ISelect {
    boolean isSelect();
    void setSelect(boolean select);
}
