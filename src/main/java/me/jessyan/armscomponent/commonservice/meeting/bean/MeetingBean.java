/*
 * Plain holder for a meeting record: a government id, a numeric id, a name and a text value. GovId
 * is kept as a String, while MeetingRoomAndMeetingBean stores govId as an int, so comparing the
 * two needs a conversion.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

public class MeetingBean {


    /**
     * Id : 1
     * GovId : 12342
     * Text : 邮箱主
     */
    private String GovId;
    /**
     * Defaults to 0 when never set, since an int field cannot be null.
     */
    private int Id;
    private String Name;
    private String Text;

    public String getGovId() {
        return GovId;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getText() {
        return Text;
    }

    public void setGovId(String govId) {
        GovId = govId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setText(String text) {
        Text = text;
    }
}
