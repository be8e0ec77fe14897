/*
 * Pairs a picture string with a selection flag. isSelect starts false, and only setSelect changes
 * it.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

public class PassportPhotoItemBean {

    private String pic;
    private boolean isSelect;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
