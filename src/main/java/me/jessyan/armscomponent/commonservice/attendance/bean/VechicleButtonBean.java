package me.jessyan.armscomponent.commonservice.attendance.bean;

/**
 * What the vehicle button offers the user (/v2/VehiceManager/GetButtonStatus): type "4" upload a
 * licence, "0" a request is pending, "1" apply, "2" return; id is the request a return is for.
 */
public class VechicleButtonBean {

    private String type;
    private int id;

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }
}
