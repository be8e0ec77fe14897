/*
 * Serializable recipient record holding an int id, a name and a photo string, each stored and
 * returned unchanged.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import java.io.Serializable;

/**
 * 收件人
 */
public class ContactInfo implements Serializable {

    /**
     * Stays 0 when never set.
     */
    private int Id;
    private String Name;
    private String Photo;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }
}
