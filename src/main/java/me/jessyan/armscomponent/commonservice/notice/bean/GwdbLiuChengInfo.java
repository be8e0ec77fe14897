/*
 * Groups rows of one nested type, DetailsListBean, into six separately settable lists:
 * detailsList, noSeeList, noSubmitList, seeList, submitList and warnList. The class only stores
 * and returns list references, so each list is null until its setter runs. A caller that changes a
 * returned list changes the one held here. Nothing ties the six lists together: a row may sit in
 * several of them or in none, and no code keeps their sizes or contents consistent.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import java.util.List;

public class GwdbLiuChengInfo {

    /**
     * All six fields have the same element type, so one List object could be passed to two
     * setters, and both fields would then share it.
     */
    private List<DetailsListBean> detailsList;
    private List<DetailsListBean> noSeeList;
    private List<DetailsListBean> noSubmitList;
    private List<DetailsListBean> seeList;
    private List<DetailsListBean> submitList;
    private List<DetailsListBean> warnList;

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public List<DetailsListBean> getNoSeeList() {
        return noSeeList;
    }

    public List<DetailsListBean> getNoSubmitList() {
        return noSubmitList;
    }

    public List<DetailsListBean> getSeeList() {
        return seeList;
    }

    public List<DetailsListBean> getSubmitList() {
        return submitList;
    }

    public List<DetailsListBean> getWarnList() {
        return warnList;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setNoSeeList(List<DetailsListBean> noSeeList) {
        this.noSeeList = noSeeList;
    }

    public void setNoSubmitList(List<DetailsListBean> noSubmitList) {
        this.noSubmitList = noSubmitList;
    }

    public void setSeeList(List<DetailsListBean> seeList) {
        this.seeList = seeList;
    }

    public void setSubmitList(List<DetailsListBean> submitList) {
        this.submitList = submitList;
    }

    public void setWarnList(List<DetailsListBean> warnList) {
        this.warnList = warnList;
    }

    /**
     * This is a different type from GwdbDetailInfo.DetailsListBean despite the shared name and
     * several shared fields, and neither can be assigned to the other. This one does not implement
     * Serializable and has no null-to-empty helper, so each String getter can return null.
     */
    public static class DetailsListBean {

        private String ApproverId;
        private int Status;
        private String Signature;
        private String Img;
        private String StatusName;
        private String name;
        private String StatusTime;
        private String Opinion;
        private String SignaName;
        /**
         * Id, GovId and PaperCirculationId are ints that read 0 when unset, while ApproverId is
         * held as a String.
         */
        private int Id;
        private String CreateTime;
        private String DepartName;
        private int GovId;
        private int PaperCirculationId;
        private String ForwardPeopleName;

        public String getApproverId() {
            return ApproverId;
        }

        public int getStatus() {
            return Status;
        }

        public String getSignature() {
            return Signature;
        }

        public String getImg() {
            return Img;
        }

        public String getStatusName() {
            return StatusName;
        }

        public String getName() {
            return name;
        }

        public String getStatusTime() {
            return StatusTime;
        }

        public String getOpinion() {
            return Opinion;
        }

        public String getSignaName() {
            return SignaName;
        }

        public int getId() {
            return Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDepartName() {
            return DepartName;
        }

        public int getGovId() {
            return GovId;
        }

        public int getPaperCirculationId() {
            return PaperCirculationId;
        }

        public String getForwardPeopleName() {
            return ForwardPeopleName;
        }

        public void setApproverId(String ApproverId) {
            this.ApproverId = ApproverId;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatusTime(String StatusTime) {
            this.StatusTime = StatusTime;
        }

        public void setOpinion(String Opinion) {
            this.Opinion = Opinion;
        }

        public void setSignaName(String SignaName) {
            this.SignaName = SignaName;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public void setGovId(int GovId) {
            this.GovId = GovId;
        }

        public void setPaperCirculationId(int PaperCirculationId) {
            this.PaperCirculationId = PaperCirculationId;
        }

        public void setForwardPeopleName(String ForwardPeopleName) {
            this.ForwardPeopleName = ForwardPeopleName;
        }
    }
}
