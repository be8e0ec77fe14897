/*
 * Serializable holder for one department manager's department id, department name, mobile, name
 * and position, kept in the lists that Book and BookDesc carry. Setters store values unchanged,
 * and every getter passes its field through formatNullToStr. A null or empty value therefore comes
 * back as "", and callers need not null-check these strings.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BookDeptManagerInfo implements Serializable {
    String bookDeptManagerDeptId;
    String bookDeptManagerDeptName;
    String bookDeptManagerMobile;
    String bookDeptManagerName;
    String bookDeptManagerPosition;

    public String getBookDeptManagerDeptId() {
        return formatNullToStr(bookDeptManagerDeptId);
    }

    public String getBookDeptManagerDeptName() {
        return formatNullToStr(bookDeptManagerDeptName);
    }

    public String getBookDeptManagerMobile() {
        return formatNullToStr(bookDeptManagerMobile);
    }

    public String getBookDeptManagerName() {
        return formatNullToStr(bookDeptManagerName);
    }

    public String getBookDeptManagerPosition() {
        return formatNullToStr(bookDeptManagerPosition);
    }

    public void setBookDeptManagerDeptId(String bookDeptManagerDeptId) {
        this.bookDeptManagerDeptId = bookDeptManagerDeptId;
    }

    public void setBookDeptManagerDeptName(String bookDeptManagerDeptName) {
        this.bookDeptManagerDeptName = bookDeptManagerDeptName;
    }

    public void setBookDeptManagerMobile(String bookDeptManagerMobile) {
        this.bookDeptManagerMobile = bookDeptManagerMobile;
    }

    public void setBookDeptManagerName(String bookDeptManagerName) {
        this.bookDeptManagerName = bookDeptManagerName;
    }

    public void setBookDeptManagerPosition(String bookDeptManagerPosition) {
        this.bookDeptManagerPosition = bookDeptManagerPosition;
    }

    /**
     * TextUtils.isEmpty covers null and length 0; any other string, including one of only spaces,
     * is returned as is.
     */
    private String formatNullToStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
