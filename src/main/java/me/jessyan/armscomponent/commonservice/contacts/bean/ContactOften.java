package me.jessyan.armscomponent.commonservice.contacts.bean;

/** A frequent contact: who was called, when, and in which server area; select marks it for deleting. */
public class ContactOften {
    private String name;
    private String mobile;
    private String position;
    private String createTime;
    private String areaKey;
    private transient boolean select;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPosition() {
        return position;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAreaKey() {
        return areaKey;
    }

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
