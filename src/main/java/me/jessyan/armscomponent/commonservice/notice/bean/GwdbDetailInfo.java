/*
 * Holds one detail record as a Serializable bean. It has scalar fields, an attachment string and
 * two lists of nested DetailsListBean rows, which setters store and getters read back. Some String
 * getters pass their field through formatNullToStr, which turns null or empty into "", while the
 * rest return the stored value as is, so callers must null-check those. The nested DetailsListBean
 * follows the same pattern with its own copy of the helper. It also implements Serializable, so
 * rows in DetailsList and FeedbackList do not block serializing the outer object.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GwdbDetailInfo implements Serializable {

    /**
     * Fields keep their capitalized names as they stand. The ints and booleans read 0 and false
     * until set, while the Strings and lists stay null until their setters run.
     */
    private String CreateTime;
    private int GovId;
    private String Name;
    private int OriginatorsId;
    private boolean CheckFeedback;
    private String Content;
    private String Code;
    private String AttachFiles;
    private int Id;
    private String InfoTypeText;
    private int PaperType;
    private String TextNo;
    private String Signature;
    private String DeptName;
    private String PublicTypeText;
    private String Img;
    private String Title;
    private int Status;
    private String SendName;
    private boolean CheckTransmit;
    private String OriginatorsMobile;
    /**
     * DetailsList and FeedbackList share the DetailsListBean row type and are handed out by
     * reference. Nothing here creates them, so both getters return null until a list is set.
     */
    private List<DetailsListBean> DetailsList;
    private List<DetailsListBean> FeedbackList;

    /**
     * getCreateTime, getName, getAttachFiles, getDeptName, getImg and getTitle return "" in place
     * of null. getContent, getCode, getInfoTypeText, getTextNo, getSignature, getPublicTypeText,
     * getSendName and getOriginatorsMobile can return null.
     */
    public String getCreateTime() {
        return formatNullToStr(CreateTime);
    }

    public int getGovId() {
        return GovId;
    }

    public String getName() {
        return formatNullToStr(Name);
    }

    public int getOriginatorsId() {
        return OriginatorsId;
    }

    public boolean isCheckFeedback() {
        return CheckFeedback;
    }

    public String getContent() {
        return Content;
    }

    public String getCode() {
        return Code;
    }

    public String getAttachFiles() {
        return formatNullToStr(AttachFiles);
    }

    public int getId() {
        return Id;
    }

    public String getInfoTypeText() {
        return InfoTypeText;
    }

    public int getPaperType() {
        return PaperType;
    }

    public String getTextNo() {
        return TextNo;
    }

    public String getSignature() {
        return Signature;
    }

    public String getDeptName() {
        return formatNullToStr(DeptName);
    }

    public String getPublicTypeText() {
        return PublicTypeText;
    }

    public String getImg() {
        return formatNullToStr(Img);
    }

    public String getTitle() {
        return formatNullToStr(Title);
    }

    public int getStatus() {
        return Status;
    }

    public String getSendName() {
        return SendName;
    }

    public boolean isCheckTransmit() {
        return CheckTransmit;
    }

    public String getOriginatorsMobile() {
        return OriginatorsMobile;
    }

    public List<DetailsListBean> getDetailsList() {
        return DetailsList;
    }

    public List<DetailsListBean> getFeedbackList() {
        return FeedbackList;
    }

    /**
     * TextUtils.isEmpty is true for null and for length zero, so null gives "", "" gives "", and
     * "Title" gives "Title". Whitespace-only text such as " " is not empty by this test and is
     * returned unchanged.
     */
    private String formatNullToStr(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setGovId(int GovId) {
        this.GovId = GovId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOriginatorsId(int OriginatorsId) {
        this.OriginatorsId = OriginatorsId;
    }

    public void setCheckFeedback(boolean CheckFeedback) {
        this.CheckFeedback = CheckFeedback;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setAttachFiles(String AttachFiles) {
        this.AttachFiles = AttachFiles;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setInfoTypeText(String InfoTypeText) {
        this.InfoTypeText = InfoTypeText;
    }

    public void setPaperType(int PaperType) {
        this.PaperType = PaperType;
    }

    public void setTextNo(String TextNo) {
        this.TextNo = TextNo;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public void setPublicTypeText(String PublicTypeText) {
        this.PublicTypeText = PublicTypeText;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setSendName(String SendName) {
        this.SendName = SendName;
    }

    public void setCheckTransmit(boolean CheckTransmit) {
        this.CheckTransmit = CheckTransmit;
    }

    public void setOriginatorsMobile(String OriginatorsMobile) {
        this.OriginatorsMobile = OriginatorsMobile;
    }

    public void setDetailsList(List<DetailsListBean> DetailsList) {
        this.DetailsList = DetailsList;
    }

    public void setFeedbackList(List<DetailsListBean> FeedbackList) {
        this.FeedbackList = FeedbackList;
    }

    /**
     * One row of DetailsList or FeedbackList, with its own id, int status and status text, time,
     * opinion, image, signature and approver fields.
     */
    public static class DetailsListBean implements Serializable {

        private String name;
        private int Id;
        private String Img;
        private String StatusName;
        private int Status;
        private String SignaName;
        private String Opinion;
        private String StatusTime;
        /**
         * IsCanChange and IsChanged are exposed as isCanChange/setCanChange and
         * isChanged/setChanged, dropping the Is prefix from the accessor names.
         */
        private boolean IsCanChange;
        private boolean IsChanged;
        private int type;
        private String ApproverId;
        private String ApproverMobile;
        private String Signature;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        /**
         * getImg, getSignature, getName, getStatusName, getOpinion and getStatusTime turn null
         * into "". getSignaName, getApproverId and getApproverMobile return the stored value, null
         * included.
         */
        public String getImg() {
            return formatNullToStr(Img);
        }

        public void setImg(String img) {
            Img = img;
        }

        public String getSignature() {
            return formatNullToStr(Signature);
        }

        public void setSignature(String signature) {
            Signature = signature;
        }

        public boolean isChanged() {
            return IsChanged;
        }

        public void setChanged(boolean changed) {
            IsChanged = changed;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getApproverId() {
            return ApproverId;
        }

        public void setApproverId(String approverId) {
            ApproverId = approverId;
        }

        public String getApproverMobile() {
            return ApproverMobile;
        }

        public void setApproverMobile(String approverMobile) {
            ApproverMobile = approverMobile;
        }

        public String getName() {
            return formatNullToStr(name);
        }

        public String getStatusName() {
            return formatNullToStr(StatusName);
        }

        public int getStatus() {
            return Status;
        }

        public String getSignaName() {
            return SignaName;
        }

        public String getOpinion() {
            return formatNullToStr(Opinion);
        }

        public void setOpinion(String opinion) {
            Opinion = opinion;
        }

        public String getStatusTime() {
            return formatNullToStr(StatusTime);
        }

        public boolean isCanChange() {
            return IsCanChange;
        }

        public void setCanChange(boolean canChange) {
            IsCanChange = canChange;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setSignaName(String SignaName) {
            this.SignaName = SignaName;
        }

        public void setStatusTime(String StatusTime) {
            this.StatusTime = StatusTime;
        }

        /**
         * This is a second copy of the outer helper, because a static nested class has no outer
         * instance through which to call the outer class's instance method.
         */
        private String formatNullToStr(String string) {
            return TextUtils.isEmpty(string) ? "" : string;
        }
    }
}
