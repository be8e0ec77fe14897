/*
 * Declares the book-related properties of a contact group as getter and setter pairs, with no
 * behaviour of its own. Null handling is left to the implementation: Group returns "" instead of
 * null for five of the book text properties.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

import java.util.List;

public interface IBookDesc {

    public String getBookCreateTime();

    public void setBookCreateTime(String bookCreateTime);

    public List<BookDeptManagerInfo > getBookDeptManagerInfoList();

    public void setBookDeptManagerInfoList(List<BookDeptManagerInfo> bookDeptManagerInfoList);

    public String getBookRole();

    public void setBookRole(String bookRole);

    public String getBookInstitutionName();

    public void setBookInstitutionName(String bookInstitutionName);

    public String getBookManagerName();

    public void setBookManagerName(String bookManagerName);

    public String getBookManagerPosition();

    public void setBookManagerPosition(String bookManagerPosition);

    public String getBookManagerMobile();

    public void setBookManagerMobile(String bookManagerMobile);

    public String getPartentids();

    public void setPartentids(String partentids);

    /**
     * Group backs this count with its own field, separate from its contactCount.
     */
    public int getContactsCount();

    public void setContactsCount(int contactsCount);

    public boolean isDeptGovRelational();

    public void setDeptGovRelational(boolean isDeptGovRelational);

    /**
     * The getter name repeats the "is" prefix, so implementations must use exactly this name.
     */
    public boolean isIsdeptvisiblerange();

    public void setIsdeptvisiblerange(boolean isDeptvisiblerange);

    public boolean isShowAllDept() ;

    public void setShowAllDept(boolean showAllDept);
}
