/*
 * Read-only bean for one lost-and-found item, with no setters. The two attachment fields hold raw
 * JSON text, which a reader has to parse itself.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

/** A lost or found item; attachment and receiveAttachment are JSON arrays of {name, url}. */
public class LostThingBean {
    /**
     * Ids are long, so they can exceed the range of an int.
     */
    private long id;
    private String content;
    private String mobile;
    private String owner;
    private String createTime;
    /**
     * Raw JSON text, not a list, so it can be null or empty when nothing is attached.
     */
    private String attachment;
    private String receiveAttachment;
    // 0 waiting, 1 claimed
    private int status;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOwner() {
        return owner;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getReceiveAttachment() {
        return receiveAttachment;
    }

    public int getStatus() {
        return status;
    }
}
