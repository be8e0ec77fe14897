package me.jessyan.armscomponent.commonservice.notice.bean;

import java.util.List;

/**
 * Detail of a notice: the notice plus its receivers. Both stay null until set.
 */
public class NoticeDetailInfo {

    private Notice info;
    /**
     * Each receiver has its own readStatus, kept apart from the readStatus on Notice.
     */
    private List<ContactListBean> contactList;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

    public Notice getInfo() {
        return info;
    }

    public void setContactList(List<ContactListBean> contactList) {
        this.contactList = contactList;
    }

    public void setInfo(Notice info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be built with its no-argument constructor. A non-static inner
     * class would need an enclosing NoticeDetailInfo.
     */
    public static class ContactListBean {

        private String receiverId;
        private String receiverName;
        private String receiverImg;
        private String receiverMobile;
        /**
         * readStatus defaults to false until setReadStatus is called.
         */
        private boolean readStatus;

        public String getReceiverId() {
            return receiverId;
        }

        public String getReceiverImg() {
            return receiverImg;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public boolean isReadStatus() {
            return readStatus;
        }

        public void setReadStatus(boolean readStatus) {
            this.readStatus = readStatus;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public void setReceiverImg(String receiverImg) {
            this.receiverImg = receiverImg;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }
    }
}
