/*
 * Plain Serializable description of a book: an IBookDesc with the same book* fields as Book plus a
 * bookId and a contact count, with no Realm storage. Most string getters return "" for null or
 * empty values, but getBookId and getBookRole return the field as stored. The partentids,
 * dept-gov, dept-visible-range and show-all-dept members of IBookDesc get fixed answers, and their
 * setters ignore the argument, so those answers never change.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class BookDesc implements IBookDesc, Serializable {
    String bookCreateTime;
    String bookId;
    String bookInstitutionName;
    String bookManagerPosition;
    int contactsCount;

    public String getBookManagerPosition() {
        return formatNullToStr(bookManagerPosition);
    }

    String bookManagerName;
    String bookManagerMobile;
    String bookRole;
    List<BookDeptManagerInfo> bookDeptManagerInfoList;

    public String getBookCreateTime() {
        return formatNullToStr(bookCreateTime);
    }

    /**
     * Returned as stored, so null when no list was set.
     */
    public List<BookDeptManagerInfo> getBookDeptManagerInfoList() {
        return bookDeptManagerInfoList;
    }

    public String getBookId() {
        return bookId;
    }

    public int getContactsCount() {
        return contactsCount;
    }

    public String getBookInstitutionName() {
        return formatNullToStr(bookInstitutionName);
    }

    public String getBookManagerMobile() {
        return formatNullToStr(bookManagerMobile);
    }

    public String getBookManagerName() {
        return formatNullToStr(bookManagerName);
    }

    public String getBookRole() {
        return bookRole;
    }

    public void setBookCreateTime(String bookCreateTime) {
        this.bookCreateTime = bookCreateTime;
    }

    public void setBookDeptManagerInfoList(List<BookDeptManagerInfo> bookDeptManagerInfoList) {
        this.bookDeptManagerInfoList = bookDeptManagerInfoList;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookInstitutionName(String bookInstitutionName) {
        this.bookInstitutionName = bookInstitutionName;
    }

    public void setBookManagerMobile(String bookManagerMobile) {
        this.bookManagerMobile = bookManagerMobile;
    }

    public void setBookManagerName(String bookManagerName) {
        this.bookManagerName = bookManagerName;
    }

    public void setBookManagerPosition(String bookManagerPosition) {
        this.bookManagerPosition = bookManagerPosition;
    }

    public void setBookRole(String bookRole) {
        this.bookRole = bookRole;
    }


    public void setContactsCount(int contactsCount) {
        this.contactsCount = contactsCount;
    }

    /**
     * Always null, whereas Book.getPartentids gives "" for a missing value, so code handling any
     * IBookDesc must allow both.
     */
    @Override
    public String getPartentids() {
        return null;
    }

    @Override
    public boolean isDeptGovRelational() {
        return false;
    }

    @Override
    public boolean isIsdeptvisiblerange() {
        return false;
    }

    /**
     * Always true, the same value Book starts with for isShowAllDept.
     */
    @Override
    public boolean isShowAllDept() {
        return true;
    }

    /**
     * These four setters do nothing, so a value set through IBookDesc on a BookDesc is dropped and
     * the fixed getters above keep answering the same.
     */
    @Override
    public void setDeptGovRelational(boolean deptGovRelational) {}

    @Override
    public void setIsdeptvisiblerange(boolean isdeptvisiblerange) {}

    @Override
    public void setPartentids(String partentids) {}

    @Override
    public void setShowAllDept(boolean showAllDept) {}

    /**
     * Same rule as Book's helper: null and empty both become "", and any other string is kept.
     */
    private String formatNullToStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

}
