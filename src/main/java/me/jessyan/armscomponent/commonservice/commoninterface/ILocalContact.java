/*
 * Exposes a getter and setter pair for a contact's alternative contact detail string.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

public interface ILocalContact {
    /**
     * 联系人其他方式
     */
    String getContactOther();

    void setContactOther(String contactOther);
}
