/*
 * Holds one detail record as a tree of plain data objects. A top-level holder carries one
 * base-info object, two lists of key/value/type rows, a flat list of ListBean entries, and a list
 * of groups that each carry a type code, a type name and their own ListBean list. Each class here
 * implements Serializable and has only private fields, each with one getter and one setter. There
 * is no logic, validation, shared state or required call order. Unset ints read 0, booleans false
 * and references null, and getters return the stored reference unchanged.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization walks every field. Every nested bean implements
 * Serializable too, and the runtime list classes placed in the fields must also be serializable;
 * java.util.ArrayList is. No serialVersionUID is declared, so the JVM computes one from the class
 * shape. Adding, removing or retyping a field therefore changes that id, and bytes written before
 * the change fail to read back.
 */
public class SwglDetailInfo implements Serializable {
    /**
     * Flat ListBean entries. This class does not link them to the entries grouped under list_show;
     * any link is left to the code that fills both.
     */
    private List<ListBean> list;
    /**
     * Groups of ListBean entries, each group with its own type code and name. The underscore in
     * the name is kept on the field and in the get/set pair, so renaming it changes the accessor
     * names too.
     */
    private List<ListShowBean> list_show;
    private BaseInfoBean baseInfo;
    /**
     * Both this list and headInfoResultList hold BaseInfoResultListBean rows. Only the field they
     * sit in tells the two sets apart.
     */
    private List<BaseInfoResultListBean> baseInfoResultList;
    private List<BaseInfoResultListBean> headInfoResultList;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * holder. It returns null if setList was never called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public List<ListShowBean> getList_show() {
        return list_show;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<BaseInfoResultListBean> getBaseInfoResultList() {
        return baseInfoResultList;
    }

    public List<BaseInfoResultListBean> getHeadInfoResultList() {
        return headInfoResultList;
    }

    /**
     * Stores the reference as given. A later change to the passed object shows through
     * getBaseInfo.
     */
    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setBaseInfoResultList(List<BaseInfoResultListBean> baseInfoResultList) {
        this.baseInfoResultList = baseInfoResultList;
    }

    public void setHeadInfoResultList(List<BaseInfoResultListBean> headInfoResultList) {
        this.headInfoResultList = headInfoResultList;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setList_show(List<ListShowBean> list_show) {
        this.list_show = list_show;
    }

    /**
     * Flat record of one item's header data. It holds ids and codes as ints, texts, times and URLs
     * as raw strings, and permission or state flags as booleans. Nothing here checks ranges,
     * formats or links between fields.
     */
    public static class BaseInfoBean implements Serializable {
        /**
         * The int fields default to 0 when never set, so a 0 read back cannot be told apart from a
         * value that was never filled.
         */
        private int id;
        private int govId;
        private int auditType;
        /**
         * Times are kept as plain strings. This class does no parsing or format checks, so
         * comparing or sorting them needs converting elsewhere.
         */
        private String createTime;
        /**
         * URL strings are stored as given, with no check that they are well formed or present.
         * Unset ones read null.
         */
        private String updateTransmitUrl;
        private String createTransmitUrl;
        private String departCompleteUrl;
        private String imgUrl;
        private int originatorsDepartId;
        private String originatorsDeptName;
        private int curType;
        private String curTypeName;
        private int status;
        private String statusText;
        private String signature;
        private String originatorsMobile;
        private String readApprovalUrl;
        private String rejectUrl;
        private String approvalUrl;
        private String name;
        private String title;
        private String textNo;
        private String ordinal;
        private String receiveType;
        private String sendName;
        private String receiveTime;
        private String attachment;
        private String zhuanfaAttachment;
        private String quickButton;
        private String quickButtonMsg;
        private String auditText;
        private int curDeptId;
        /**
         * Boolean flags default to false, so a missing value reads the same as an explicit false.
         */
        private boolean isDeptAudit;
        private boolean isMustTransfer;
        private String endTime;
        private boolean isEnd;
        private boolean checkTransmit;
        private String completeUrl;
        private boolean isReadApproval;
        private String pageTitle;
        private boolean oaAuxiliaryCanOperation;
        private boolean isCanComplete;
        private boolean isCanDepartComplete;
        private boolean isCanHandle;
        private boolean isSort;
        private boolean stepsComplete;
        private boolean showSign;

        public String getApprovalUrl() {
            return approvalUrl;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getAuditText() {
            return auditText;
        }

        public int getAuditType() {
            return auditType;
        }

        public String getCompleteUrl() {
            return completeUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTransmitUrl() {
            return createTransmitUrl;
        }

        public int getCurDeptId() {
            return curDeptId;
        }

        public int getCurType() {
            return curType;
        }

        public String getCurTypeName() {
            return curTypeName;
        }

        public String getDepartCompleteUrl() {
            return departCompleteUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getGovId() {
            return govId;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getOrdinal() {
            return ordinal;
        }

        public int getOriginatorsDepartId() {
            return originatorsDepartId;
        }

        public String getOriginatorsDeptName() {
            return originatorsDeptName;
        }

        public String getOriginatorsMobile() {
            return originatorsMobile;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public String getQuickButton() {
            return quickButton;
        }

        public String getQuickButtonMsg() {
            return quickButtonMsg;
        }

        public String getReadApprovalUrl() {
            return readApprovalUrl;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getReceiveType() {
            return receiveType;
        }

        public String getRejectUrl() {
            return rejectUrl;
        }

        public String getSendName() {
            return sendName;
        }

        public String getSignature() {
            return signature;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getTextNo() {
            return textNo;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTransmitUrl() {
            return updateTransmitUrl;
        }

        public String getZhuanfaAttachment() {
            return zhuanfaAttachment;
        }

        /**
         * The accessor names for the is-prefixed fields do not follow the field names one to one.
         * This getter reads isCanComplete, isIsDeptAudit reads isDeptAudit, and isEnd reads isEnd.
         * A mapper that works by bean property sees different names than one that works by field.
         */
        public boolean isCanComplete() {
            return isCanComplete;
        }

        public boolean isCanDepartComplete() {
            return isCanDepartComplete;
        }

        public boolean isCanHandle() {
            return isCanHandle;
        }

        public boolean isCheckTransmit() {
            return checkTransmit;
        }

        public boolean isEnd() {
            return isEnd;
        }

        /**
         * The double "isIs" comes from the field itself being named isDeptAudit. Under bean rules
         * the property is "isDeptAudit", not "deptAudit".
         */
        public boolean isIsDeptAudit() {
            return isDeptAudit;
        }

        public boolean isIsSort() {
            return isSort;
        }

        public boolean isMustTransfer() {
            return isMustTransfer;
        }

        public boolean isReadApproval() {
            return isReadApproval;
        }

        public boolean isShowSign() {
            return showSign;
        }

        public boolean isStepsComplete() {
            return stepsComplete;
        }

        /**
         * Reads oaAuxiliaryCanOperation. The lowercase "o" followed by uppercase "AA" gives a bean
         * property name different from the field name, so leave the pair as it stands to keep
         * existing callers compiling.
         */
        public boolean isoAAuxiliaryCanOperation() {
            return oaAuxiliaryCanOperation;
        }

        public void setApprovalUrl(String approvalUrl) {
            this.approvalUrl = approvalUrl;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setAuditText(String auditText) {
            this.auditText = auditText;
        }

        public void setAuditType(int auditType) {
            this.auditType = auditType;
        }

        /**
         * The parameter name differs from the field, so no "this." is needed. The field
         * isCanComplete is what isCanComplete() returns.
         */
        public void setCanComplete(boolean canComplete) {
            isCanComplete = canComplete;
        }

        public void setCanDepartComplete(boolean canDepartComplete) {
            isCanDepartComplete = canDepartComplete;
        }

        public void setCanHandle(boolean canHandle) {
            isCanHandle = canHandle;
        }

        public void setCheckTransmit(boolean checkTransmit) {
            this.checkTransmit = checkTransmit;
        }

        public void setCompleteUrl(String completeUrl) {
            this.completeUrl = completeUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTransmitUrl(String createTransmitUrl) {
            this.createTransmitUrl = createTransmitUrl;
        }

        public void setCurDeptId(int curDeptId) {
            this.curDeptId = curDeptId;
        }

        public void setCurType(int curType) {
            this.curType = curType;
        }

        public void setCurTypeName(String curTypeName) {
            this.curTypeName = curTypeName;
        }

        public void setDepartCompleteUrl(String departCompleteUrl) {
            this.departCompleteUrl = departCompleteUrl;
        }

        /**
         * Writes the field isEnd that isEnd() returns. The setter and the getter share the
         * property name "end".
         */
        public void setEnd(boolean end) {
            isEnd = end;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGovId(int govId) {
            this.govId = govId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Pairs with isIsDeptAudit. Both use the "IsDeptAudit" stem, unlike setMustTransfer, which
         * drops the "is" for field isMustTransfer.
         */
        public void setIsDeptAudit(boolean deptAudit) {
            isDeptAudit = deptAudit;
        }

        public void setIsSort(boolean sort) {
            isSort = sort;
        }

        public void setMustTransfer(boolean mustTransfer) {
            isMustTransfer = mustTransfer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrdinal(String ordinal) {
            this.ordinal = ordinal;
        }

        public void setOriginatorsDepartId(int originatorsDepartId) {
            this.originatorsDepartId = originatorsDepartId;
        }

        public void setOriginatorsDeptName(String originatorsDeptName) {
            this.originatorsDeptName = originatorsDeptName;
        }

        public void setOriginatorsMobile(String originatorsMobile) {
            this.originatorsMobile = originatorsMobile;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public void setQuickButton(String quickButton) {
            this.quickButton = quickButton;
        }

        public void setQuickButtonMsg(String quickButtonMsg) {
            this.quickButtonMsg = quickButtonMsg;
        }

        public void setReadApproval(boolean readApproval) {
            isReadApproval = readApproval;
        }

        public void setReadApprovalUrl(String readApprovalUrl) {
            this.readApprovalUrl = readApprovalUrl;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setReceiveType(String receiveType) {
            this.receiveType = receiveType;
        }

        public void setRejectUrl(String rejectUrl) {
            this.rejectUrl = rejectUrl;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public void setShowSign(boolean showSign) {
            this.showSign = showSign;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setStepsComplete(boolean stepsComplete) {
            this.stepsComplete = stepsComplete;
        }

        public void setTextNo(String textNo) {
            this.textNo = textNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTransmitUrl(String updateTransmitUrl) {
            this.updateTransmitUrl = updateTransmitUrl;
        }

        public void setZhuanfaAttachment(String zhuanfaAttachment) {
            this.zhuanfaAttachment = zhuanfaAttachment;
        }

        /**
         * Pairs with isoAAuxiliaryCanOperation(). Renaming either side alone breaks the
         * getter/setter pairing that property-based tools rely on.
         */
        public void setoAAuxiliaryCanOperation(boolean oaAuxiliaryCanOperation) {
            this.oaAuxiliaryCanOperation = oaAuxiliaryCanOperation;
        }
    }

    /**
     * A single row with a string key, a string value and an int type code. The same class fills
     * both baseInfoResultList and headInfoResultList.
     */
    public static class BaseInfoResultListBean implements Serializable {
        private String key;
        private String value;
        /**
         * Defaults to 0 when the source gives no type. This class attaches no meaning to any
         * value.
         */
        private int type;

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A group of ListBean entries under one type code and display name. The nested list is
     * separate from SwglDetailInfo.list, and this class copies or syncs nothing between them.
     */
    public static class ListShowBean implements Serializable {
        private int type;
        private String typeName;
        /**
         * Stored by reference. Edits through getList() change this group directly.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * One entry row. It holds person and department data, status, times, an ordering number and
     * steps, plus two flags about adjustment. It also appears grouped inside ListShowBean.
     */
    public static class ListBean implements Serializable {

        private boolean isSort;
        /**
         * An int id, so 0 when unset. The odd capitalisation also shapes the accessor names
         * getReceiveODId and setReceiveODId.
         */
        private int receiveODId;
        private String name;
        private int deptId;
        private int status;
        private String statusText;
        private String imgUrl;
        private String auditTime;
        private String auditTimeText;
        private String instruction;
        private int type;
        private int id;
        private String auditTimeShow;
        private String createTime;
        /**
         * An int ordering value, kept with its underscore in the field and accessor names. Nothing
         * in this class sorts by it.
         */
        private int sort_num;
        private String deptName;
        private String signature;
        private String mobile;
        private int steps;
        /**
         * A free string key. Nothing here checks it for uniqueness across a list.
         */
        private String key;

        private boolean isCanChange;//是否可调整，默认false
        /**
         * Independent of isCanChange. No code in this class sets one from the other, so a row can
         * read changed while not adjustable.
         */
        private boolean isChanged;

        /**
         * False unless setCanChange(true) was called, since a primitive boolean starts false.
         */
        public boolean isCanChange() {
            return isCanChange;
        }

        public boolean isChanged() {
            return isChanged;
        }

        public void setCanChange(boolean canChange) {
            isCanChange = canChange;
        }

        public void setChanged(boolean changed) {
            isChanged = changed;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getReceiveODId() {
            return receiveODId;
        }

        public void setReceiveODId(int receiveODId) {
            this.receiveODId = receiveODId;
        }

        /**
         * Returns isSort. The accessor is named isIsSort, matching BaseInfoBean, so both beans
         * share the property name "isSort".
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

        public String getAuditTimeText() {
            return auditTimeText;
        }

        public void setAuditTimeText(String auditTimeText) {
            this.auditTimeText = auditTimeText;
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
    }
}
