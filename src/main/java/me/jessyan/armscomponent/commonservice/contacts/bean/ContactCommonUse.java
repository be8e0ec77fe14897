package me.jessyan.armscomponent.commonservice.contacts.bean;

import java.util.List;

/**
 * The commonly used contacts of a unit, as the server groups them: a group (id, parent, count) with its
 * contactList, whose entries carry the contact's fields. The group with id "0" holds top-level contacts.
 */
public class ContactCommonUse {
    private String id;
    private String partentId;
    private String name;
    private int contactCount;
    private String deptId;
    private String deptName;
    private String govId;
    private String mobile;
    private String userId;
    private String position;
    private List<ContactCommonUse> contactList;

    public String getId() {
        return id;
    }

    public String getPartentId() {
        return partentId;
    }

    public String getName() {
        return name;
    }

    public int getContactCount() {
        return contactCount;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getGovId() {
        return govId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getPosition() {
        return position;
    }

    public List<ContactCommonUse> getContactList() {
        return contactList;
    }
}
