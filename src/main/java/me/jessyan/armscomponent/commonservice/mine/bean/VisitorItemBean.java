package me.jessyan.armscomponent.commonservice.mine.bean;

/** A visitor the user keeps for invitations: name and mobile; select marks it for the next invitation. */
public class VisitorItemBean {
    private int id;
    private String name;
    private String mobile;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
