/*
 * Turns a permission list, made of books that each hold module entries with nested
 * sub-permissions, into flat BookAuthState flag objects that callers query through simple getters.
 * A caller picks one of three static builders. The first works by book id: it finds the matching
 * GoveListBean and hands it to the per-book builder. The second works across every book and ORs
 * the module switches together. The third works directly from one GoveListBean. Each builder walks
 * newapplicationpowerList, compares each entry's id with the string constants in TYPE, and sets
 * the matching module flag when the entry's switch is on; only the per-book builder also reads the
 * nested powerlist for Operate flags and reads isBindDzpt. Non-null results are created fresh on
 * each call, so no state is shared between calls.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

import java.util.List;

/**
 * Root of the permission data: it holds the list of books and hosts the static builders, the
 * nested bean types and the flag type. Instances carry no logic of their own beyond the goveList
 * accessors.
 */
public class BookAuthInfo {

    /**
     * May be null or empty. Both builders that take a BookAuthInfo treat either case as having no
     * data and return null rather than an all-false state.
     */
    private List<GoveListBean> goveList;

    /**
     * Finds the book whose numeric id, in decimal string form, equals bookId and returns that
     * book's flags from the single-book builder, Operate flags included. It returns null for a
     * null info object or a null or empty list, but it returns an all-false BookAuthState when
     * books exist and none match, so callers must handle both outcomes. bookId must be non-null
     * once the list is non-empty, because equals is invoked on it.
     */
    public static BookAuthState getBookAuthStateByBookId(BookAuthInfo bookAuthInfo,String bookId){
        // The checks short-circuit from left to right, so getGoveList() is not called on a null
        // bookAuthInfo, and size() is not called on a null list.
        if (bookAuthInfo==null||bookAuthInfo.getGoveList()==null||bookAuthInfo.getGoveList().size()==0)
            return  null;
        // Default result when no id matches: a fresh object whose fields all start false. Callers
        // get this object, not null, when the list has books but none of them match.
        BookAuthState bookAuthState=new BookAuthState();

        List<GoveListBean> list = bookAuthInfo.getGoveList();
        // The loop does not stop at the first match. If two books share an id, the later book's
        // flags replace the earlier ones, because the assignment overwrites the result instead of
        // merging into it.
        for (int i=0;i<list.size();i++){
           // The int id is converted to its decimal string before comparing, so the match is
           // textual. For id 42, a bookId of "42" matches, while "042" and " 42" do not.
           if(bookId.equals((""+list.get(i).getId())))
                bookAuthState=getBookAuthStateByBookId(list.get(i));
        }

        // Either the default all-false state or the flags of the last matching book, as built by
        // the single-book overload.
        return  bookAuthState;
    }

    /**
     * Builds a merged view across every book: a module flag comes out true if any book has an
     * entry with that module's id switched on. Only module-level flags are set. The Operate flags,
     * the meeting apply and review flags, and isBindDzpt stay false, because the nested powerlist
     * and isBindDzpt are not read here. Like the by-id lookup, it returns null for a null info
     * object or a null or empty list.
     */
    public static BookAuthState getBookAuthStateBySomeOneBook(BookAuthInfo bookAuthInfo){
        if (bookAuthInfo==null||bookAuthInfo.getGoveList()==null||bookAuthInfo.getGoveList().size()==0)
            return  null;
        // Flags pile up in this one object across all books and entries. Every branch below only
        // sets true, so the order of books does not change the result. Example: book A has meeting
        // on and leave off, and book B has leave on; both meeting and leave come out true.
        BookAuthState bookAuthState=new BookAuthState();

        // goveList is fetched again on every pass and indexed by position. Each book's
        // newapplicationpowerList must be non-null, since size() is called on it with no check.
        for (int i=0;i<bookAuthInfo.getGoveList().size();i++){
            GoveListBean govelistBeans = bookAuthInfo.getGoveList().get(i);
            for (int j=0;j<govelistBeans.getNewapplicationpowerList().size();j++){
                // Every entry is tested against every TYPE id in turn, using separate if
                // statements rather than else-if. An entry whose id matches none of them is
                // skipped without error. getId() must be non-null, because equals is called on it.
                GoveListBean.NewapplicationpowerListBean powerListBean = govelistBeans.getNewapplicationpowerList().get(j);

                // Pattern for all the branches: the id is compared with case-sensitive
                // String.equals against a TYPE constant. A switched-off entry leaves the flag as
                // it was; it does not clear a flag that another book already turned on.
                if (powerListBean.getId().equals(TYPE.ATTENDANCE)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setAttendance(true);
                }

                if (powerListBean.getId().equals(TYPE.MEETING)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setMeeting(true);
                }

                if (powerListBean.getId().equals(TYPE.PAPER_CIRCULATION)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setPapercirculation(true);
                }

                if (powerListBean.getId().equals(TYPE.RECEIVE_OFFICIAL)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setReceiveOfficial(true);
                }

                if (powerListBean.getId().equals(TYPE.SEND_OFFICIAL)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setSendOfficial(true);
                }

                if (powerListBean.getId().equals(TYPE.PETITION_OFFICIAL)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setPetitionOfficial(true);
                }

                if (powerListBean.getId().equals(TYPE.VIDEOMEETING)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setVideomeeting(true);
                }

                if (powerListBean.getId().equals(TYPE.VEHICE)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setVehice(true);
                }

                if (powerListBean.getId().equals(TYPE.SUPERVISION)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setSupervision(true);
                }

                if (powerListBean.getId().equals(TYPE.WORKSCHEDULING)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setWorkscheduling(true);
                }

                if (powerListBean.getId().equals(TYPE.ASSET_MANAGERMENT)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setAssetmanagerment(true);
                }

                if (powerListBean.getId().equals(TYPE.BASIC_LEVEL_BUILDING)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setBasiclevelbuilding(true);
                }

                if (powerListBean.getId().equals(TYPE.DOCUMENT_CIRCULATION)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setDocumentCirculation(true);
                }

                if (powerListBean.getId().equals(TYPE.PLATFORMSMS)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setPlatformsms(true);
                }

                if (powerListBean.getId().equals(TYPE.BATCHSMS)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setBatchsms(true);
                }

                if (powerListBean.getId().equals(TYPE.LEAVE)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setLeave(true);
                }

                if (powerListBean.getId().equals(TYPE.FILE_MANAGER)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setFilemanager(true);
                }

                if (powerListBean.getId().equals(TYPE.NEWS_MANAGER)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setNewsManager(true);
                }

                if (powerListBean.getId().equals(TYPE.EMAI_MANAGER)&&powerListBean.isIsOnOff()) {
                    bookAuthState.setEmaiManager(true);
                }

                // From here on, the boolean field isOnOff is read directly instead of through
                // isIsOnOff(). The enclosing class may read a nested class's private field, and
                // both forms give the same value.
                if (powerListBean.getId().equals(TYPE.VOTE_MANAGER)&&powerListBean.isOnOff) {
                    bookAuthState.setVoteManage(true);
                }

                if (powerListBean.getId().equals(TYPE.YCFW_MANAGER)&&powerListBean.isOnOff) {
                    bookAuthState.setYcManage(true);
                }

                if (powerListBean.getId().equals(TYPE.FKFW_MANAGER)&&powerListBean.isOnOff) {
                    bookAuthState.setFkManage(true);
                }

                if (powerListBean.getId().equals(TYPE.TXFW_MANAGER)&&powerListBean.isOnOff) {
                    bookAuthState.setTxManage(true);
                }

                if (powerListBean.getId().equals(TYPE.USERSEAL_MANAGER)&&powerListBean.isOnOff) {
                    bookAuthState.setUsersealManage(true);
                }


                if (powerListBean.getId().equals(TYPE.SUMMARY_COMPILATION)&&powerListBean.isOnOff) {
                    bookAuthState.setSummaryCompilation(true);
                }

                if (powerListBean.getId().equals(TYPE.METTING_TOPIC)&&powerListBean.isOnOff) {
                    bookAuthState.setMettingTopic(true);
                }

                if (powerListBean.getId().equals(TYPE.INFORMATION_DELIVERY)&&powerListBean.isOnOff) {
                    bookAuthState.setInformationDelivery(true);
                }

                // Here PART_GOVERNMENT only sets partGovernMent. Unlike the per-book builder, this
                // merge never looks at the entry's isBindDzpt, so isBindDzpt() on the merged
                // result stays false.
                if (powerListBean.getId().equals(TYPE.PART_GOVERNMENT)&&powerListBean.isOnOff) {
                    bookAuthState.setPartGovernMent(true);
                }

                // CCSP_MANAGER, whose id string is "ChuChai", feeds the flag named ccxp, which
                // does not follow the constant's name. Callers must read isCcxp() to see it.
                if (powerListBean.getId().equals(TYPE.CCSP_MANAGER)&&powerListBean.isOnOff) {
                    bookAuthState.setCcxp(true);
                }

                //人员考黑
                if (powerListBean.getId().equals(TYPE.RYKH_MANAGE)&&powerListBean.isOnOff) {
                    bookAuthState.setPersonelCheck(true);
                }

                //行政审批
                //文印申批
                if (powerListBean.getId().equals(TYPE.DOC_APPROVAL)&&powerListBean.isOnOff){
                    bookAuthState.setDocApproval(true);
                }

                //出入境
                if (powerListBean.getId().equals(TYPE.ABROAD_APPROVAL)&&powerListBean.isOnOff){
                    bookAuthState.setAbroadApproval(true);
                }

                //企业对接
                if (powerListBean.getId().equals(TYPE.ENTERPRISE_DOCK)&&powerListBean.isOnOff){
                    bookAuthState.setEnterpriseDock(true);
                }

                //云存储
                if (powerListBean.getId().equals(TYPE.CLOUD_STORAGE)&&powerListBean.isOnOff){
                    bookAuthState.setCloudStorage(true);
                }

                //经费预算
                if (powerListBean.getId().equals(TYPE.JING_FEI_SHEN_PI)&&powerListBean.isOnOff){
                    bookAuthState.setJingFeiShenPi(true);
                }

                //差旅费报销
                if (powerListBean.getId().equals(TYPE.CHAI_LV_FEI_BAO_XIAO)&&powerListBean.isOnOff){
                    bookAuthState.setChaiLvFeiBaoXiao(true);
                }

                //费用报销
                if (powerListBean.getId().equals(TYPE.FEI_YONG_BAO_XIAO)&&powerListBean.isOnOff){
                    bookAuthState.setFeiYongBaoXiao(true);
                }

                //物品申领
                if (powerListBean.getId().equals(TYPE.WU_PIN_SHEN_LING)&&powerListBean.isOnOff){
                    bookAuthState.setWuPinShenLing(true);
                }

                //开具发票
                if (powerListBean.getId().equals(TYPE.BILL_APPLY)&&powerListBean.isOnOff){
                    bookAuthState.setKaiJuFaPiao(true);
                }

                //借贷申请
                if (powerListBean.getId().equals(TYPE.RECEIVE_APPLY)&&powerListBean.isOnOff){
                    bookAuthState.setJieDaiShenQing(true);
                }

                //借支申请
                if (powerListBean.getId().equals(TYPE.BORROW_APPLY)&&powerListBean.isOnOff){
                    bookAuthState.setJieZhiShenQing(true);
                }


            }
        }
        // Returns the merged flags. If every book has an empty entry list, the result is an
        // all-false object, not null.
        return  bookAuthState;
    }

    /**
     * Returns the stored list reference itself, so edits made through it are seen by later builder
     * calls on this object.
     */
    public List<GoveListBean> getGoveList() {
        return goveList;
    }

    /**
     * Stores the given reference as is; passing null or an empty list makes both list-taking
     * builders return null.
     */
    public void setGoveList(List<GoveListBean> goveList) {
        this.goveList = goveList;
    }

    /**
     * Builds the full flag set for one book; the by-id lookup uses it, and callers may also call
     * it directly. For each module entry that is switched on, it sets the module flag and then
     * sets the matching Operate flag if at least one entry in its powerlist is switched on. A
     * module that is off gets no Operate flag even when its sub-entries are on. govelistBeans and
     * its entry list must be non-null, and so must the powerlist of every switched-on recognised
     * entry.
     */
    public static BookAuthState getBookAuthStateByBookId(GoveListBean govelistBeans){
        BookAuthState bookAuthState=new BookAuthState();
        // Entries are visited in list order. Every branch except one only turns flags on, so order
        // matters only for isBindDzpt, which is assigned rather than OR'd.
        for (int j=0;j<govelistBeans.getNewapplicationpowerList().size();j++){
            GoveListBean.NewapplicationpowerListBean powerListBean = govelistBeans.getNewapplicationpowerList().get(j);

            // Worked case: attendance with isOnOff true and powerlist
            // [{isOnOff:false},{isOnOff:true}] gives attendance=true and attendanceOperate=true.
            // With an empty powerlist, or with every sub-entry off, attendanceOperate stays false.
            if (powerListBean.getId().equals(TYPE.ATTENDANCE)&&powerListBean.isIsOnOff()) {
                bookAuthState.setAttendance(true);
                // The sub-entry loop keeps going after a hit. It ignores sub-entry ids and each
                // sub-entry's own deeper powerlist, so any one switched-on sub-entry is enough.
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setAttendanceOperate(true);
                    }
                }
            }

            // Meeting is the one module whose sub-entries are told apart by id: "apply" and
            // "review" drive two separate flags, and sub-entries with any other id are ignored.
            // Example: [{id:"apply",isOnOff:true},{id:"review",isOnOff:false}] sets
            // meetingOperateApply but not meetingOperateReview.
            if (powerListBean.getId().equals(TYPE.MEETING)&&powerListBean.isIsOnOff()) {
                bookAuthState.setMeeting(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    // Each meeting sub-entry's id must be non-null here, because equals is called
                    // on the id rather than on the literal.
                    if (powerListBean.getPowerlist().get(k).getId().equals("apply")&&powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setMeetingOperateApply(true);
                    }
                    if (powerListBean.getPowerlist().get(k).getId().equals("review")&&powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setMeetingOperateReview(true);
                    }
                }
            }

            // Paper circulation and the modules after it follow the attendance pattern: any
            // switched-on sub-entry sets the Operate flag, whatever its id.
            if (powerListBean.getId().equals(TYPE.PAPER_CIRCULATION)&&powerListBean.isIsOnOff()) {
                bookAuthState.setPapercirculation(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setPapercirculationOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.RECEIVE_OFFICIAL)&&powerListBean.isIsOnOff()) {
                bookAuthState.setReceiveOfficial(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setReceiveOfficialOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.SEND_OFFICIAL)&&powerListBean.isIsOnOff()) {
                bookAuthState.setSendOfficial(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setSendOfficialOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.PETITION_OFFICIAL)&&powerListBean.isIsOnOff()) {
                bookAuthState.setPetitionOfficial(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setPetitionOfficialOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.VIDEOMEETING)&&powerListBean.isIsOnOff()) {
                bookAuthState.setVideomeeting(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setVideomeetingOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.VEHICE)&&powerListBean.isIsOnOff()) {
                bookAuthState.setVehice(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setVehiceOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.SUPERVISION)&&powerListBean.isIsOnOff()) {
                bookAuthState.setSupervision(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setSupervisionOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.WORKSCHEDULING)&&powerListBean.isIsOnOff()) {
                bookAuthState.setWorkscheduling(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setWorkschedulingOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.ASSET_MANAGERMENT)&&powerListBean.isIsOnOff()) {
                bookAuthState.setAssetmanagerment(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setAssetmanagermentOperate(true);
                    }
                }
            }

            // BASIC_LEVEL_BUILDING matches entries whose id is "DangJian" and fills
            // basiclevelbuilding and basiclevelbuildingOperate.
            if (powerListBean.getId().equals(TYPE.BASIC_LEVEL_BUILDING)&&powerListBean.isIsOnOff()) {
                bookAuthState.setBasiclevelbuilding(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setBasiclevelbuildingOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.DOCUMENT_CIRCULATION)&&powerListBean.isIsOnOff()) {
                bookAuthState.setDocumentCirculation(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setDocumentCirculationOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.PLATFORMSMS)&&powerListBean.isIsOnOff()) {
                bookAuthState.setPlatformsms(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setPlatformsmsOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.BATCHSMS)&&powerListBean.isIsOnOff()) {
                bookAuthState.setBatchsms(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setBatchsmsOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.LEAVE)&&powerListBean.isIsOnOff()) {
                bookAuthState.setLeave(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setLeaveOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.FILE_MANAGER)&&powerListBean.isIsOnOff()) {
                bookAuthState.setFilemanager(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setFilemanagerOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.NEWS_MANAGER)&&powerListBean.isIsOnOff()) {
                bookAuthState.setNewsManager(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setNewsManagerOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.EMAI_MANAGER)&&powerListBean.isIsOnOff()) {
                bookAuthState.setEmaiManager(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setEmaiManagerOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.VOTE_MANAGER)&&powerListBean.isIsOnOff()) {
                bookAuthState.setVoteManage(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isIsOnOff()){
                        bookAuthState.setVoteManageOperate(true);
                    }
                }
            }

            // From here on, the switch is read from the isOnOff field directly, for both the entry
            // and its sub-entries. It is the same value that isIsOnOff() returns, so the earlier
            // and later blocks behave alike.
            if (powerListBean.getId().equals(TYPE.YCFW_MANAGER)&&powerListBean.isOnOff) {
                bookAuthState.setYcManage(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setYcManageOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.FKFW_MANAGER)&&powerListBean.isOnOff) {
                bookAuthState.setFkManage(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setFkManageOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.TXFW_MANAGER)&&powerListBean.isOnOff) {
                bookAuthState.setTxManage(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setTxManageOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.USERSEAL_MANAGER)&&powerListBean.isOnOff) {
                bookAuthState.setUsersealManage(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setUsersealManageOperate(true);
                    }
                }
            }


            if (powerListBean.getId().equals(TYPE.SUMMARY_COMPILATION)&&powerListBean.isOnOff) {
                bookAuthState.setSummaryCompilation(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setSummaryCompilationOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.METTING_TOPIC)&&powerListBean.isOnOff) {
                bookAuthState.setMettingTopic(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setMettingTopicOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.INFORMATION_DELIVERY)&&powerListBean.isOnOff) {
                bookAuthState.setInformationDelivery(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setInformationDeliveryOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.PART_GOVERNMENT)&&powerListBean.isOnOff) {
                bookAuthState.setPartGovernMent(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setPartGovernMentOperate(true);
                    }
                }
            }

            // CCSP_MANAGER sets ccxp here and ccspOperate for its sub-entries. The two flag names
            // differ, so a caller checking both must use isCcxp() and isCcspOperate().
            if (powerListBean.getId().equals(TYPE.CCSP_MANAGER)&&powerListBean.isOnOff) {
                bookAuthState.setCcxp(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setCcspOperate(true);
                    }
                }
            }

            // Unlike every other block, this runs whether or not the entry is switched on, and it
            // assigns a value instead of only setting true. Boolean.TRUE.equals maps a null
            // isBindDzpt to false instead of throwing on unboxing. Example: null gives false and
            // TRUE gives true; with two partygovernment entries, the later one decides.
            if (powerListBean.getId().equals(TYPE.PART_GOVERNMENT)) {
                bookAuthState.setBindDzpt(Boolean.TRUE.equals(powerListBean.isBindDzpt));
            }

            // RYKH_MANAGE matches the id "RenYuanKaoHei" and drives personelCheck and
            // personelCheckOperate.
            if (powerListBean.getId().equals(TYPE.RYKH_MANAGE)&&powerListBean.isOnOff) {
                bookAuthState.setPersonelCheck(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setPersonelCheckOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.DOC_APPROVAL)&&powerListBean.isOnOff){
                bookAuthState.setDocApproval(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setDocApprovalOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.ABROAD_APPROVAL)&&powerListBean.isOnOff){
                bookAuthState.setAbroadApproval(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setAbroadApprovalOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.ENTERPRISE_DOCK)&&powerListBean.isOnOff){
                bookAuthState.setEnterpriseDock(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setEnterpriseDockOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.CLOUD_STORAGE)&&powerListBean.isOnOff){
                bookAuthState.setCloudStorage(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setCloudStorageOperate(true);
                    }
                }
            }

            // Matches the id "JingFeiYuSuan" and sets the jingFeiShenPi pair, as in the merged
            // builder.
            if (powerListBean.getId().equals(TYPE.JING_FEI_SHEN_PI)&&powerListBean.isOnOff){
                bookAuthState.setJingFeiShenPi(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setJingFeiShenPiOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.CHAI_LV_FEI_BAO_XIAO)&&powerListBean.isOnOff){
                bookAuthState.setChaiLvFeiBaoXiao(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setChaiLvFeiBaoXiaoOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.FEI_YONG_BAO_XIAO)&&powerListBean.isOnOff){
                bookAuthState.setFeiYongBaoXiao(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setFeiYongBaoXiaoOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.WU_PIN_SHEN_LING)&&powerListBean.isOnOff){
                bookAuthState.setWuPinShenLing(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setWuPinShenLingOperate(true);
                    }
                }
            }

            // As in the merged builder, BILL_APPLY, RECEIVE_APPLY and BORROW_APPLY map onto the
            // kaiJuFaPiao, jieDaiShenQing and jieZhiShenQing flag pairs.
            if (powerListBean.getId().equals(TYPE.BILL_APPLY)&&powerListBean.isOnOff){
                bookAuthState.setKaiJuFaPiao(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setKaiJuFaPiaoOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.RECEIVE_APPLY)&&powerListBean.isOnOff){
                bookAuthState.setJieDaiShenQing(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setJieDaiShenQingOperate(true);
                    }
                }
            }

            if (powerListBean.getId().equals(TYPE.BORROW_APPLY)&&powerListBean.isOnOff){
                bookAuthState.setJieZhiShenQing(true);
                for(int k=0;k<powerListBean.getPowerlist().size();k++){
                    if (powerListBean.getPowerlist().get(k).isOnOff){
                        bookAuthState.setJieZhiShenQingOperate(true);
                    }
                }
            }

        }
        // An entry list with no recognised ids, or with every module off, returns an all-false
        // state.
        return  bookAuthState;
    }

    /**
     * Plain flag holder filled in by the builders. Each module has a flag saying it is switched
     * on, plus an Operate flag saying at least one of its sub-permissions is on; meeting has two
     * such flags. The fields are package-private and start false, so a fresh instance reads as no
     * access to anything.
     */
    public static class BookAuthState{
        /**
         * Module flags: a flag becomes true once a builder sees an entry with this module's id
         * switched on. The explicit initialisers match Java's default of false.
         */
        boolean attendance=false;
        boolean meeting=false;
        boolean papercirculation=false;
        boolean receiveOfficial=false;
        boolean sendOfficial=false;
        boolean petitionOfficial=false;
        boolean videomeeting=false;
        boolean vehice=false;
        boolean supervision=false;
        boolean workscheduling=false;
        boolean assetmanagerment=false;
        boolean basiclevelbuilding=false;
        boolean documentCirculation=false;
        boolean platformsms=false;
        boolean batchsms=false;
        boolean leave=false;
        boolean filemanager=false;
        boolean newsManager=false;
        boolean emaiManager=false;
        boolean voteManage=false;
        boolean ycManage=false;
        boolean fkManage=false;
        boolean txManage=false;
        boolean usersealManage=false;
        boolean SummaryCompilation=false;
        boolean mettingTopic=false;
        boolean informationDelivery=false;
        boolean partGovernMent=false;
        boolean ccxp=false;
        boolean personelCheck=false;
        boolean docApproval=false;//文印申批
        boolean infoSend=false;
        boolean abroadApproval=false;//出入境
        boolean enterpriseDock=false;//企业对接
        boolean cloudStorage=false;//云存储
        boolean jingFeiShenPi=false;//经费申批
        boolean chaiLvFeiBaoXiao=false;//差旅费报销
        boolean feiYongBaoXiao=false;//费用报销
        boolean wuPinShenLing=false;//物品申领
        boolean kaiJuFaPiao=false;//开居发票
        boolean jieDaiShenQing=false;//借贷申请
        boolean jieZhiShenQing=false;//借支申请


        /**
         * Operate flags are set only by the per-book builder, and only inside a block that has
         * just set the module flag. In builder results, a true Operate flag therefore implies a
         * true module flag.
         */
        boolean attendanceOperate=false;
        /**
         * Meeting's sub-permissions are split into an apply flag and a review flag instead of a
         * single Operate flag.
         */
        boolean meetingOperateApply=false;
        boolean meetingOperateReview=false;
        boolean papercirculationOperate=false;
        boolean receiveOfficialOperate=false;
        boolean sendOfficialOperate=false;
        boolean petitionOfficialOperate=false;
        boolean videomeetingOperate=false;
        boolean vehiceOperate=false;
        boolean supervisionOperate=false;
        boolean workschedulingOperate=false;
        boolean assetmanagermentOperate=false;
        boolean basiclevelbuildingOperate=false;
        boolean documentCirculationOperate=false;
        boolean platformsmsOperate=false;
        boolean batchsmsOperate=false;
        boolean leaveOperate=false;
        boolean filemanagerOperate=false;
        boolean newsManagerOperate=false;
        boolean emaiManagerOperate=false;
        boolean voteManageOperate=false;
        boolean ycManageOperate=false;
        boolean fkManageOperate=false;
        boolean txManageOperate=false;
        boolean usersealManageOperate=false;
        boolean SummaryCompilationOperate=false;
        boolean mettingTopicOperate=false;
        boolean informationDeliveryOperate=false;
        boolean partGovernMentOperate=false;
        /**
         * Not an Operate flag despite where it sits. It mirrors the partygovernment entry's
         * isBindDzpt, is set by the per-book builder even when that module is off, and can return
         * to false if a later entry says so.
         */
        boolean isBindDzpt=false;
        boolean ccspOperate=false;
        boolean personelCheckOperate=false;
        boolean docApprovalOperate=false;
        boolean infoSendOperate=false;
        boolean abroadApprovalOperate=false;
        boolean enterpriseDockOperate=false;
        boolean cloudStorageOperate=false;
        boolean jingFeiShenPiOperate=false;
        boolean chaiLvFeiBaoXiaoOperate=false;
        boolean feiYongBaoXiaoOperate=false;
        boolean wuPinShenLingOperate=false;
        boolean kaiJuFaPiaoOperate=false;
        boolean jieDaiShenQingOperate=false;//借贷申请
        boolean jieZhiShenQingOperate=false;//借支申请

        /**
         * The getters are listed alphabetically, and each returns its field unchanged. The
         * builders write the fields through the matching setters further down.
         */
        public boolean isAbroadApproval() {
            return abroadApproval;
        }

        public boolean isAbroadApprovalOperate() {
            return abroadApprovalOperate;
        }

        public boolean isAssetmanagerment() {
            return assetmanagerment;
        }

        public boolean isAssetmanagermentOperate() {
            return assetmanagermentOperate;
        }

        public boolean isAttendance() {
            return attendance;
        }

        public boolean isAttendanceOperate() {
            return attendanceOperate;
        }

        public boolean isBasiclevelbuilding() {
            return basiclevelbuilding;
        }

        public boolean isBasiclevelbuildingOperate() {
            return basiclevelbuildingOperate;
        }

        public boolean isBatchsms() {
            return batchsms;
        }

        public boolean isBatchsmsOperate() {
            return batchsmsOperate;
        }

        /**
         * Reads the field named isBindDzpt. The getter drops the doubled prefix, so the accessor
         * is isBindDzpt() rather than isIsBindDzpt().
         */
        public boolean isBindDzpt() {
            return isBindDzpt;
        }

        public boolean isCcspOperate() {
            return ccspOperate;
        }

        /**
         * ccxp is the module flag for CCSP_MANAGER entries; its Operate partner is ccspOperate,
         * read by the getter just above.
         */
        public boolean isCcxp() {
            return ccxp;
        }

        public boolean isChaiLvFeiBaoXiao() {
            return chaiLvFeiBaoXiao;
        }

        public boolean isChaiLvFeiBaoXiaoOperate() {
            return chaiLvFeiBaoXiaoOperate;
        }

        public boolean isCloudStorage() {
            return cloudStorage;
        }

        public boolean isCloudStorageOperate() {
            return cloudStorageOperate;
        }

        public boolean isDocApproval() {
            return docApproval;
        }

        public boolean isDocApprovalOperate() {
            return docApprovalOperate;
        }

        public boolean isDocumentCirculation() {
            return documentCirculation;
        }

        public boolean isDocumentCirculationOperate() {
            return documentCirculationOperate;
        }

        public boolean isEmaiManager() {
            return emaiManager;
        }

        public boolean isEmaiManagerOperate() {
            return emaiManagerOperate;
        }

        public boolean isEnterpriseDock() {
            return enterpriseDock;
        }

        public boolean isEnterpriseDockOperate() {
            return enterpriseDockOperate;
        }

        public boolean isFeiYongBaoXiao() {
            return feiYongBaoXiao;
        }

        public boolean isFeiYongBaoXiaoOperate() {
            return feiYongBaoXiaoOperate;
        }

        public boolean isFilemanager() {
            return filemanager;
        }

        public boolean isFilemanagerOperate() {
            return filemanagerOperate;
        }

        public boolean isFkManage() {
            return fkManage;
        }

        public boolean isFkManageOperate() {
            return fkManageOperate;
        }

        public boolean isInfoSend() {
            return infoSend;
        }

        public boolean isInfoSendOperate() {
            return infoSendOperate;
        }

        public boolean isInformationDelivery() {
            return informationDelivery;
        }

        public boolean isInformationDeliveryOperate() {
            return informationDeliveryOperate;
        }

        public boolean isJieDaiShenQing() {
            return jieDaiShenQing;
        }

        public boolean isJieDaiShenQingOperate() {
            return jieDaiShenQingOperate;
        }

        public boolean isJieZhiShenQing() {
            return jieZhiShenQing;
        }

        public boolean isJieZhiShenQingOperate() {
            return jieZhiShenQingOperate;
        }

        public boolean isJingFeiShenPi() {
            return jingFeiShenPi;
        }

        public boolean isJingFeiShenPiOperate() {
            return jingFeiShenPiOperate;
        }

        public boolean isKaiJuFaPiao() {
            return kaiJuFaPiao;
        }

        public boolean isKaiJuFaPiaoOperate() {
            return kaiJuFaPiaoOperate;
        }

        public boolean isLeave() {
            return leave;
        }

        public boolean isLeaveOperate() {
            return leaveOperate;
        }

        public boolean isMeeting() {
            return meeting;
        }

        /**
         * True when a switched-on meeting entry has a switched-on sub-entry with id "apply". It
         * does not depend on the review flag.
         */
        public boolean isMeetingOperateApply() {
            return meetingOperateApply;
        }

        public boolean isMeetingOperateReview() {
            return meetingOperateReview;
        }

        public boolean isMettingTopic() {
            return mettingTopic;
        }

        public boolean isMettingTopicOperate() {
            return mettingTopicOperate;
        }

        public boolean isNewsManager() {
            return newsManager;
        }

        public boolean isNewsManagerOperate() {
            return newsManagerOperate;
        }

        public boolean isPapercirculation() {
            return papercirculation;
        }

        public boolean isPapercirculationOperate() {
            return papercirculationOperate;
        }

        public boolean isPartGovernMent() {
            return partGovernMent;
        }

        public boolean isPartGovernMentOperate() {
            return partGovernMentOperate;
        }

        public boolean isPersonelCheck() {
            return personelCheck;
        }

        public boolean isPersonelCheckOperate() {
            return personelCheckOperate;
        }

        public boolean isPetitionOfficial() {
            return petitionOfficial;
        }

        public boolean isPetitionOfficialOperate() {
            return petitionOfficialOperate;
        }

        public boolean isPlatformsms() {
            return platformsms;
        }

        public boolean isPlatformsmsOperate() {
            return platformsmsOperate;
        }

        public boolean isReceiveOfficial() {
            return receiveOfficial;
        }

        public boolean isReceiveOfficialOperate() {
            return receiveOfficialOperate;
        }

        public boolean isSendOfficial() {
            return sendOfficial;
        }

        public boolean isSendOfficialOperate() {
            return sendOfficialOperate;
        }

        /**
         * The field name starts with a capital letter; this getter and setSummaryCompilation are
         * its accessors.
         */
        public boolean isSummaryCompilation() {
            return SummaryCompilation;
        }

        public boolean isSummaryCompilationOperate() {
            return SummaryCompilationOperate;
        }

        public boolean isSupervision() {
            return supervision;
        }

        public boolean isSupervisionOperate() {
            return supervisionOperate;
        }

        public boolean isTxManage() {
            return txManage;
        }

        public boolean isTxManageOperate() {
            return txManageOperate;
        }

        public boolean isUsersealManage() {
            return usersealManage;
        }

        public boolean isUsersealManageOperate() {
            return usersealManageOperate;
        }

        public boolean isVehice() {
            return vehice;
        }

        public boolean isVehiceOperate() {
            return vehiceOperate;
        }

        public boolean isVideomeeting() {
            return videomeeting;
        }

        public boolean isVideomeetingOperate() {
            return videomeetingOperate;
        }

        public boolean isVoteManage() {
            return voteManage;
        }

        public boolean isVoteManageOperate() {
            return voteManageOperate;
        }

        public boolean isWorkscheduling() {
            return workscheduling;
        }

        public boolean isWorkschedulingOperate() {
            return workschedulingOperate;
        }

        public boolean isWuPinShenLing() {
            return wuPinShenLing;
        }

        public boolean isWuPinShenLingOperate() {
            return wuPinShenLingOperate;
        }

        public boolean isYcManage() {
            return ycManage;
        }

        public boolean isYcManageOperate() {
            return ycManageOperate;
        }

        /**
         * Setters assign whatever they are given. The builders pass true to every setter except
         * setBindDzpt, so calling a setter with false is the way to clear a flag afterwards.
         */
        public void setAbroadApproval(boolean abroadApproval) {
            this.abroadApproval = abroadApproval;
        }

        public void setAbroadApprovalOperate(boolean abroadApprovalOperate) {
            this.abroadApprovalOperate = abroadApprovalOperate;
        }

        public void setAssetmanagerment(boolean assetmanagerment) {
            this.assetmanagerment = assetmanagerment;
        }

        public void setAssetmanagermentOperate(boolean assetmanagermentOperate) {
            this.assetmanagermentOperate = assetmanagermentOperate;
        }

        public void setAttendance(boolean attendance) {
            this.attendance = attendance;
        }

        public void setAttendanceOperate(boolean attendanceOperate) {
            this.attendanceOperate = attendanceOperate;
        }

        public void setBasiclevelbuilding(boolean basiclevelbuilding) {
            this.basiclevelbuilding = basiclevelbuilding;
        }

        public void setBasiclevelbuildingOperate(boolean basiclevelbuildingOperate) {
            this.basiclevelbuildingOperate = basiclevelbuildingOperate;
        }

        public void setBatchsms(boolean batchsms) {
            this.batchsms = batchsms;
        }

        public void setBatchsmsOperate(boolean batchsmsOperate) {
            this.batchsmsOperate = batchsmsOperate;
        }

        /**
         * Assigns the unprefixed parameter to the isBindDzpt field. The per-book builder calls it
         * with the null-safe result of Boolean.TRUE.equals.
         */
        public void setBindDzpt(boolean bindDzpt) {
            isBindDzpt = bindDzpt;
        }

        public void setCcspOperate(boolean ccspOperate) {
            this.ccspOperate = ccspOperate;
        }

        public void setCcxp(boolean ccxp) {
            this.ccxp = ccxp;
        }

        public void setChaiLvFeiBaoXiao(boolean chaiLvFeiBaoXiao) {
            this.chaiLvFeiBaoXiao = chaiLvFeiBaoXiao;
        }

        public void setChaiLvFeiBaoXiaoOperate(boolean chaiLvFeiBaoXiaoOperate) {
            this.chaiLvFeiBaoXiaoOperate = chaiLvFeiBaoXiaoOperate;
        }

        public void setCloudStorage(boolean cloudStorage) {
            this.cloudStorage = cloudStorage;
        }

        public void setCloudStorageOperate(boolean cloudStorageOperate) {
            this.cloudStorageOperate = cloudStorageOperate;
        }

        public void setDocApproval(boolean docApproval) {
            this.docApproval = docApproval;
        }

        public void setDocApprovalOperate(boolean docApprovalOperate) {
            this.docApprovalOperate = docApprovalOperate;
        }

        public void setDocumentCirculation(boolean documentCirculation) {
            this.documentCirculation = documentCirculation;
        }

        public void setDocumentCirculationOperate(boolean documentCirculationOperate) {
            this.documentCirculationOperate = documentCirculationOperate;
        }

        public void setEmaiManager(boolean emaiManager) {
            this.emaiManager = emaiManager;
        }

        public void setEmaiManagerOperate(boolean emaiManagerOperate) {
            this.emaiManagerOperate = emaiManagerOperate;
        }

        public void setEnterpriseDock(boolean enterpriseDock) {
            this.enterpriseDock = enterpriseDock;
        }

        public void setEnterpriseDockOperate(boolean enterpriseDockOperate) {
            this.enterpriseDockOperate = enterpriseDockOperate;
        }

        public void setFeiYongBaoXiao(boolean feiYongBaoXiao) {
            this.feiYongBaoXiao = feiYongBaoXiao;
        }

        public void setFeiYongBaoXiaoOperate(boolean feiYongBaoXiaoOperate) {
            this.feiYongBaoXiaoOperate = feiYongBaoXiaoOperate;
        }

        public void setFilemanager(boolean filemanager) {
            this.filemanager = filemanager;
        }

        public void setFilemanagerOperate(boolean filemanagerOperate) {
            this.filemanagerOperate = filemanagerOperate;
        }

        public void setFkManage(boolean fkManage) {
            this.fkManage = fkManage;
        }

        public void setFkManageOperate(boolean fkManageOperate) {
            this.fkManageOperate = fkManageOperate;
        }

        public void setInfoSend(boolean infoSend) {
            this.infoSend = infoSend;
        }

        public void setInfoSendOperate(boolean infoSendOperate) {
            this.infoSendOperate = infoSendOperate;
        }

        public void setInformationDelivery(boolean informationDelivery) {
            this.informationDelivery = informationDelivery;
        }

        public void setInformationDeliveryOperate(boolean informationDeliveryOperate) {
            this.informationDeliveryOperate = informationDeliveryOperate;
        }

        public void setJieDaiShenQing(boolean jieDaiShenQing) {
            this.jieDaiShenQing = jieDaiShenQing;
        }

        public void setJieDaiShenQingOperate(boolean jieDaiShenQingOperate) {
            this.jieDaiShenQingOperate = jieDaiShenQingOperate;
        }

        public void setJieZhiShenQing(boolean jieZhiShenQing) {
            this.jieZhiShenQing = jieZhiShenQing;
        }

        public void setJieZhiShenQingOperate(boolean jieZhiShenQingOperate) {
            this.jieZhiShenQingOperate = jieZhiShenQingOperate;
        }

        public void setJingFeiShenPi(boolean jingFeiShenPi) {
            this.jingFeiShenPi = jingFeiShenPi;
        }

        public void setJingFeiShenPiOperate(boolean jingFeiShenPiOperate) {
            this.jingFeiShenPiOperate = jingFeiShenPiOperate;
        }

        public void setKaiJuFaPiao(boolean kaiJuFaPiao) {
            this.kaiJuFaPiao = kaiJuFaPiao;
        }

        public void setKaiJuFaPiaoOperate(boolean kaiJuFaPiaoOperate) {
            this.kaiJuFaPiaoOperate = kaiJuFaPiaoOperate;
        }

        public void setLeave(boolean leave) {
            this.leave = leave;
        }

        public void setLeaveOperate(boolean leaveOperate) {
            this.leaveOperate = leaveOperate;
        }

        public void setMeeting(boolean meeting) {
            this.meeting = meeting;
        }

        public void setMeetingOperateApply(boolean meetingOperateApply) {
            this.meetingOperateApply = meetingOperateApply;
        }

        public void setMeetingOperateReview(boolean meetingOperateReview) {
            this.meetingOperateReview = meetingOperateReview;
        }

        public void setMettingTopic(boolean mettingTopic) {
            this.mettingTopic = mettingTopic;
        }

        public void setMettingTopicOperate(boolean mettingTopicOperate) {
            this.mettingTopicOperate = mettingTopicOperate;
        }

        public void setNewsManager(boolean newsManager) {
            this.newsManager = newsManager;
        }

        public void setNewsManagerOperate(boolean newsManagerOperate) {
            this.newsManagerOperate = newsManagerOperate;
        }

        public void setPapercirculation(boolean papercirculation) {
            this.papercirculation = papercirculation;
        }

        public void setPapercirculationOperate(boolean papercirculationOperate) {
            this.papercirculationOperate = papercirculationOperate;
        }

        public void setPartGovernMent(boolean partGovernMent) {
            this.partGovernMent = partGovernMent;
        }

        public void setPartGovernMentOperate(boolean partGovernMentOperate) {
            this.partGovernMentOperate = partGovernMentOperate;
        }

        public void setPersonelCheck(boolean personelCheck) {
            this.personelCheck = personelCheck;
        }

        public void setPersonelCheckOperate(boolean personelCheckOperate) {
            this.personelCheckOperate = personelCheckOperate;
        }

        public void setPetitionOfficial(boolean petitionOfficial) {
            this.petitionOfficial = petitionOfficial;
        }

        public void setPetitionOfficialOperate(boolean petitionOfficialOperate) {
            this.petitionOfficialOperate = petitionOfficialOperate;
        }

        public void setPlatformsms(boolean platformsms) {
            this.platformsms = platformsms;
        }

        public void setPlatformsmsOperate(boolean platformsmsOperate) {
            this.platformsmsOperate = platformsmsOperate;
        }

        public void setReceiveOfficial(boolean receiveOfficial) {
            this.receiveOfficial = receiveOfficial;
        }

        public void setReceiveOfficialOperate(boolean receiveOfficialOperate) {
            this.receiveOfficialOperate = receiveOfficialOperate;
        }

        public void setSendOfficial(boolean sendOfficial) {
            this.sendOfficial = sendOfficial;
        }

        public void setSendOfficialOperate(boolean sendOfficialOperate) {
            this.sendOfficialOperate = sendOfficialOperate;
        }

        /**
         * No this. prefix is needed, because the capitalised field name differs from the
         * lower-case parameter.
         */
        public void setSummaryCompilation(boolean summaryCompilation) {
            SummaryCompilation = summaryCompilation;
        }

        public void setSummaryCompilationOperate(boolean summaryCompilationOperate) {
            SummaryCompilationOperate = summaryCompilationOperate;
        }

        public void setSupervision(boolean supervision) {
            this.supervision = supervision;
        }

        public void setSupervisionOperate(boolean supervisionOperate) {
            this.supervisionOperate = supervisionOperate;
        }

        public void setTxManage(boolean txManage) {
            this.txManage = txManage;
        }

        public void setTxManageOperate(boolean txManageOperate) {
            this.txManageOperate = txManageOperate;
        }

        public void setUsersealManage(boolean usersealManage) {
            this.usersealManage = usersealManage;
        }

        public void setUsersealManageOperate(boolean usersealManageOperate) {
            this.usersealManageOperate = usersealManageOperate;
        }

        public void setVehice(boolean vehice) {
            this.vehice = vehice;
        }

        public void setVehiceOperate(boolean vehiceOperate) {
            this.vehiceOperate = vehiceOperate;
        }

        public void setVideomeeting(boolean videomeeting) {
            this.videomeeting = videomeeting;
        }

        public void setVideomeetingOperate(boolean videomeetingOperate) {
            this.videomeetingOperate = videomeetingOperate;
        }

        public void setVoteManage(boolean voteManage) {
            this.voteManage = voteManage;
        }

        public void setVoteManageOperate(boolean voteManageOperate) {
            this.voteManageOperate = voteManageOperate;
        }

        public void setWorkscheduling(boolean workscheduling) {
            this.workscheduling = workscheduling;
        }

        public void setWorkschedulingOperate(boolean workschedulingOperate) {
            this.workschedulingOperate = workschedulingOperate;
        }

        public void setWuPinShenLing(boolean wuPinShenLing) {
            this.wuPinShenLing = wuPinShenLing;
        }

        public void setWuPinShenLingOperate(boolean wuPinShenLingOperate) {
            this.wuPinShenLingOperate = wuPinShenLingOperate;
        }

        public void setYcManage(boolean ycManage) {
            this.ycManage = ycManage;
        }

        public void setYcManageOperate(boolean ycManageOperate) {
            this.ycManageOperate = ycManageOperate;
        }
    }

    /**
     * One book in the list. The builders read id (for the by-id lookup) and
     * newapplicationpowerList; the other fields are held for callers and are not consulted by the
     * flag logic in this class.
     */
    public static class GoveListBean {

        /**
         * Compared with the caller's bookId through its decimal string form; for example, a book
         * id of 7 matches bookId "7".
         */
        private int id;
        private  String createTime;
        private  int createUser;
        private  String expirationTime;
        private String managerMobile;
        private String name;
        private String powerName;
        private String sendMessage;
        private String startImgUrl;
        private String readMeeting;
        private String sendNotice;
        private String readAttendance;
        /**
         * A boolean whose accessors are isResumeSummary() and setResumeSummary(); the setter's
         * parameter drops the is prefix.
         */
        private boolean isResumeSummary;
        /**
         * A String kept apart from the structured newapplicationpowerList; none of the builders
         * read it.
         */
        private String applicationpowerList;
        /**
         * The module entries that every builder iterates. It must be non-null for any book a
         * builder visits.
         */
        private List<NewapplicationpowerListBean> newapplicationpowerList;

        public String getApplicationpowerList() {
            return applicationpowerList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public int getId() {
            return id;
        }

        public String getManagerMobile() {
            return managerMobile;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the list reference itself, so the builders see any edits made through this
         * reference.
         */
        public List<NewapplicationpowerListBean> getNewapplicationpowerList() {
            return newapplicationpowerList;
        }

        public String getPowerName() {
            return powerName;
        }

        public String getReadAttendance() {
            return readAttendance;
        }

        public String getReadMeeting() {
            return readMeeting;
        }

        public String getSendMessage() {
            return sendMessage;
        }

        public String getSendNotice() {
            return sendNotice;
        }

        public String getStartImgUrl() {
            return startImgUrl;
        }

        public boolean isResumeSummary() {
            return isResumeSummary;
        }

        public void setApplicationpowerList(String applicationpowerList) {
            this.applicationpowerList = applicationpowerList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setManagerMobile(String managerMobile) {
            this.managerMobile = managerMobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewapplicationpowerList(List<NewapplicationpowerListBean> newapplicationpowerList) {
            this.newapplicationpowerList = newapplicationpowerList;
        }

        public void setPowerName(String powerName) {
            this.powerName = powerName;
        }

        public void setReadAttendance(String readAttendance) {
            this.readAttendance = readAttendance;
        }

        public void setReadMeeting(String readMeeting) {
            this.readMeeting = readMeeting;
        }

        public void setResumeSummary(boolean resumeSummary) {
            isResumeSummary = resumeSummary;
        }

        public void setSendMessage(String sendMessage) {
            this.sendMessage = sendMessage;
        }

        public void setSendNotice(String sendNotice) {
            this.sendNotice = sendNotice;
        }

        public void setStartImgUrl(String startImgUrl) {
            this.startImgUrl = startImgUrl;
        }

        /**
         * One module entry. Its id is compared with the TYPE constants, isOnOff is the module
         * switch, and powerlist holds the sub-permissions that the per-book builder reads.
         */
        public static class NewapplicationpowerListBean {
            /**
             * isOnOff : true
             * name : 考勤管理系统
             * id : attendance
             * powerlist : [{"isOnOff":true,"name":"考勤统计做查看权，不具备设置权","id":""}]
             * isBindDzpt : 1
             */

            private String id;
            /**
             * Display text only; no builder reads it.
             */
            private String name;
            /**
             * A primitive, so it is false unless set, and an unset module counts as off in every
             * builder.
             */
            private boolean isOnOff;
            /**
             * A boxed Boolean, so it can be null. The per-book builder turns null into false with
             * Boolean.TRUE.equals instead of unboxing it.
             */
            private Boolean isBindDzpt;
            /**
             * Sub-permissions. The per-book builder needs this to be non-null for a switched-on
             * recognised module, while the merged builder never reads it.
             */
            private List<PowerlistBean> powerlist;

            /**
             * Returns the raw Boolean, which may be null; a caller that unboxes it directly would
             * throw on null.
             */
            public Boolean getBindDzpt() {
                return isBindDzpt;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<PowerlistBean> getPowerlist() {
                return powerlist;
            }

            /**
             * The doubled prefix comes from the field being named isOnOff. The builders use this
             * method and direct field access interchangeably.
             */
            public boolean isIsOnOff() {
                return isOnOff;
            }

            public void setBindDzpt(Boolean bindDzpt) {
                isBindDzpt = bindDzpt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsOnOff(boolean onOff) {
                isOnOff = onOff;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPowerlist(List<PowerlistBean> powerlist) {
                this.powerlist = powerlist;
            }

            /**
             * A sub-permission inside a module entry. The per-book builder reads its isOnOff and,
             * for meeting only, its id.
             */
            public static class PowerlistBean {
                /**
                 * isOnOff : true
                 * name : 考勤统计做查看权，不具备设置权
                 * id :
                 */

                private String id;
                private String name;
                private boolean isOnOff;

                /**
                 * Nested sub-permissions of the same type. The builders do not go down to this
                 * level, so switches here affect no flag.
                 */
                private List<PowerlistBean> powerlist;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<PowerlistBean> getPowerlist() {
                    return powerlist;
                }

                /**
                 * Read by the per-book builder to decide each Operate flag; one true sub-entry is
                 * enough for its module.
                 */
                public boolean isIsOnOff() {
                    return isOnOff;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPowerlist(List<PowerlistBean> powerlist) {
                    this.powerlist = powerlist;
                }

                public void setIsOnOff(boolean onOff) {
                    isOnOff = onOff;
                }
            }
        }
    }

    /**
     * Module ids as they appear in each entry's id. Every builder compares them with
     * case-sensitive equals, so an entry's id must match a constant exactly. Several constant
     * names differ from their strings; for example, BASIC_LEVEL_BUILDING is "DangJian" and
     * CCSP_MANAGER is "ChuChai".
     */
    public static class TYPE{
        public static final String ATTENDANCE="attendance";//考勤
        public static final String MEETING="meeting";//会议
        public static final String PAPER_CIRCULATION="papercirculation";//纸质传阅
        public static final String RECEIVE_OFFICIAL="receiveOfficial";//收文登记
        public static final String SEND_OFFICIAL="sendOfficial";//发文管理
        public static final String PETITION_OFFICIAL="petitionOfficial";//陈情管理
        public static final String VIDEOMEETING="videomeeting";//视频会议
        public static final String VEHICE="vehice";//车辆预约
        public static final String SUPERVISION="supervision";//电子督查
        public static final String WORKSCHEDULING="workscheduling";//工作调度
        public static final String ASSET_MANAGERMENT="assetmanagerment";//资产管理
        public static final String BASIC_LEVEL_BUILDING="DangJian";//主题党日
        public static final String DOCUMENT_CIRCULATION="documentCirculation";//文书流转
        public static final String PLATFORMSMS="platformsms";//综合短信平台
        public static final String BATCHSMS="batchsms";//批量短信
        public static final String LEAVE="leave";//请假
        public static final String FILE_MANAGER="fileManager";//文件管理
        public static final String NEWS_MANAGER="newsManager";//新闻管理
        public static final String EMAI_MANAGER="emaiManager";//邮件管理
        public static final String VOTE_MANAGER="voteManager";//投票管理
        public static final String YCFW_MANAGER="yongcanfuwu";//用餐服务
        public static final String FKFW_MANAGER="fangkefuwu";//访客服务
        public static final String TXFW_MANAGER="tongxingfuwu";//通行服务
        public static final String USERSEAL_MANAGER="userseal";//用章管理
        public static final String SUMMARY_COMPILATION="SummaryCompilation";//基层党建汇总
        public static final String METTING_TOPIC="MeetingTopicReport";//会议主题申报
        public static final String INFORMATION_DELIVERY="InformationDelivery";//InformationDelivery
        public static final String PART_GOVERNMENT="partygovernment";//党务政务
        public static final String CCSP_MANAGER="ChuChai";//出差服务
        public static final String RYKH_MANAGE="RenYuanKaoHei";//人员考核
        public static final String DOC_APPROVAL="WenYinShenPi";//文印申批
        public static final String ABROAD_APPROVAL="ChuRuJing";//出入境
        public static final String CLOUD_STORAGE="YunCunChu";//云存储
        public static final String ENTERPRISE_DOCK="QiYeDuiJie";//企业对接
        public static final String JING_FEI_SHEN_PI="JingFeiYuSuan";//经费申批
        public static final String CHAI_LV_FEI_BAO_XIAO="ChaiLvFeiBaoXiao";//差旅费报销
        public static final String FEI_YONG_BAO_XIAO="FeiYongBaoXiao";//费用报销
        public static final String WU_PIN_SHEN_LING="WuPinShenLing";//物品申领
        public static final String BILL_APPLY="billApply";//开具发票
        public static final String RECEIVE_APPLY="receiveApply";//借贷申请
        public static final String BORROW_APPLY="borrowApply";//借支申请
    }
}
