/*
 * Groups the rows of one item into six lists of the same DetailsListBean type. Three of the lists
 * are labelled by the existing comments and three are not. Each list is stored and returned by
 * reference with no filtering, so a row may appear in more than one list only if the code that
 * fills them puts it there. Unlike SwglDetailInfo, neither class here implements Serializable, so
 * they cannot go through Java serialization as they stand.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import java.util.List;

/**
 * Holds no logic. Which row goes in which list is decided entirely by whoever calls the setters,
 * and any list reads null until set.
 */
public class SwglLiuChengInfo {
    private List<DetailsListBean> submitList;//已提交的
    private List<DetailsListBean> seeList;//已查阅的
    private List<DetailsListBean> noSeeList;//未查阅
    /**
     * Has the same row type as the labelled lists. Nothing here derives it from them or checks it
     * against seeList or noSeeList.
     */
    private List<DetailsListBean> noSubmitList;
    /**
     * Stored by reference like the others. An empty list and a null list both mean no rows, but
     * only null will throw on iteration.
     */
    private List<DetailsListBean> warnList;
    /**
     * Has no relation to the other five lists enforced in this class. Filling it does not fill
     * them, or the reverse.
     */
    private List<DetailsListBean> detailsList;

    /**
     * Returns the same list object that was set, so sorting or editing the result changes this
     * holder's state.
     */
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
     * A row type close to SwglDetailInfo.ListBean but separate from it. It adds forwardPeopleName
     * and lacks auditTimeText, isCanChange and isChanged. Moving data between the two types means
     * copying fields one by one. Unset ints read 0 and strings null.
     */
    public static class DetailsListBean {

        /**
         * Exposed as isIsSort/setIsSort, the same accessor names as in ListBean.
         */
        private boolean isSort;

        private String name;
        private int deptId;
        private int status;
        private String statusText;
        private String imgUrl;
        private String auditTime;
        private String instruction;
        private int type;
        private int id;
        private String auditTimeShow;
        private String createTime;
        /**
         * An int ordering value, 0 when unset. None of the six lists is sorted by it in this
         * class.
         */
        private int sort_num;
        private String deptName;
        private String signature;
        private String mobile;
        private int steps;
        private String key;
        /**
         * Only this row type has this field. ListBean has no counterpart, so it is lost when data
         * is copied into a ListBean.
         */
        private String forwardPeopleName;
        /**
         * An int id, 0 when unset. The name matches ListBean.receiveODId, so the same accessor
         * names work on both row types.
         */
        private int receiveODId;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * The accessor is named isIsSort after the field name, so its bean property reads "isSort"
         * rather than "sort".
         */
        public boolean isIsSort() {
            return isSort;
        }

        public void setIsSort(boolean sort) {
            isSort = sort;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAuditTimeShow() {
            return auditTimeShow;
        }

        public void setAuditTimeShow(String auditTimeShow) {
            this.auditTimeShow = auditTimeShow;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getSort_num() {
            return sort_num;
        }

        public void setSort_num(int sort_num) {
            this.sort_num = sort_num;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public String getForwardPeopleName() {
            return forwardPeopleName;
        }

        public void setForwardPeopleName(String forwardPeopleName) {
            this.forwardPeopleName = forwardPeopleName;
        }

        public int getReceiveODId() {
            return receiveODId;
        }

        public void setReceiveODId(int receiveODId) {
            this.receiveODId = receiveODId;
        }
    }
}
