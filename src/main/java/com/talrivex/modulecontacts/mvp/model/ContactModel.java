/*
 * Serves contact-directory data to the presenter layer as RxJava Observables, combining Retrofit
 * calls made through the repository manager with a local Realm store of books, their department
 * groups and their users. The remote sync methods open a Realm transaction, apply the server
 * result, then commit and close. Only after that do they rebuild the display list by blocking on
 * loadBookTree or loadBooksByArea, so the rebuilt list is read once the writes are final. Those
 * two loaders drop books the user switched off, prune each book's groups, and flatten the
 * survivors into a depth-first list through appendChildDepts. The diff sync in queryBooksByFilter
 * and searchBooks applies books, versions, departments and contacts in that order, collecting ids
 * of books that need a full reload so later passes skip them, while toSafeString normalizes the
 * loosely typed JSON values they read.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactDataModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ClockItems;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.commoninterface.ComparatorSortNum;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.HotProblem;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ContactDataModel on top of BaseModel. Each Realm operation here opens its own
 * Realm.getDefaultInstance(), does its work in one transaction and closes it before any reload is
 * started. Every remote call goes through ContactApi obtained from the inherited
 * mRepositoryManager, with full URLs built by string concatenation rather than relative paths.
 */
public class ContactModel extends BaseModel implements ContactDataModel {
    Gson gson;
    Application application;
    /**
     * The manager is handed to BaseModel; every remote call below reaches ContactApi through the
     * inherited mRepositoryManager field.
     */
    public ContactModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //查询本地用户信息
    @Override
    public Observable<User> queryUserByPhone(String phone) {
        // The Realm lookup runs when the Observable is subscribed, not when this method is called,
        // and on whatever scheduler the subscriber chose; exactly one User is emitted, followed by
        // completion.
        return Observable.create(new ObservableOnSubscribe<User>(){

            @Override
            public void subscribe(final ObservableEmitter<User> emitter) throws Exception {
                //查询本地保存的通讯录人员表
                    User user = ContactRealmDao.getInstance().findUserByMobile(phone);
                    // RxJava 2 rejects a null passed to onNext, so an unknown phone yields a blank
                    // User instead of null; callers must inspect the emitted object's fields to
                    // tell "not found" apart from a real match.
                    if (user == null) {
                        emitter.onNext(new User());
                    } else {
                        emitter.onNext(user);
                    }
                emitter.onComplete();
            }
        });
    }

    /**
     * Area-scoped list with group-level visibility off, equivalent to loadBooksByArea(areaid,
     * false); queryBookListByGroup blocks on this after storing fresh books for the same area.
     */
    public  Observable<List<Book>> getBookTreeByArea(String areaid){
        return loadBooksByArea(areaid, false);
    }

    /**
     * Builds the display list for one area in four passes over the books BookRepository returns
     * for areaid: remove switched-off books, prune each book's groups, reorder the remaining
     * groups into a depth-first tree, and copy book-level details onto the last group or, when a
     * book has no groups, onto the book itself. iscanUseGovGroup changes only the pruning rule and
     * the showAllDept handling for books whose isDeptGovRelational is true. All passes edit the
     * returned list objects in place and emit that same list.
     */
    public Observable<List<Book>> loadBooksByArea(final String areaid, final boolean iscanUseGovGroup){
        return Observable.create(new ObservableOnSubscribe<List<Book>>(){

            @Override
            public void subscribe(ObservableEmitter<List<Book>> emitter) throws Exception {
                //查询本地保存的通讯录
                List<Book> bookList=BookRepository.getInstance().getBooksByArea(areaid);
                //排除用户不可以见的通讯录
                if(bookList!=null){
                    //我的开关
                    String bookswitch=AppPrefs.getBookSwitch(AppPrefs.getUserId());
                    // The switch text is parsed as a JSON object mapping book id to boolean. If it
                    // cannot be parsed, or a value is not a boolean, the JSONException is
                    // swallowed and filtering simply stops where it failed, keeping the books not
                    // yet checked.
                    try {
                        JSONObject jStuJSONObject=new JSONObject(bookswitch);
                        // Walks from the end so remove(i) only shifts entries already visited. A
                        // book is removed only when its id is a key whose value is true; for
                        // example {"12":true,"15":false} drops book 12 and keeps book 15, and a
                        // book whose id is absent stays.
                        for (int i =bookList.size()-1; i >=0; i--) {
                            Book File=bookList.get(i);
                            String deptId=File.getId();
                            if(jStuJSONObject.has(deptId)) {
                                boolean ischeck=jStuJSONObject.getBoolean(deptId);
                                if(ischeck){
                                    bookList.remove(i);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                    // Prunes each remaining book's groups in place, again iterating backwards so
                    // that a removal never makes the loop skip the group that slides into the
                    // freed index.
                    for (int i =bookList.size()-1; i >=0; i--) {
                        Book book=bookList.get(i);
                        if(book.getDeptList()!=null){
                            for (int j = book.getDeptList().size()-1; j >=0; j--) {
                                Group group=book.getDeptList().get(j);
                                // Books with isDeptGovRelational follow one of two rules depending
                                // on iscanUseGovGroup; books without it always use the root and
                                // home-page rule of the else branch further down.
                                if(book.isDeptGovRelational()){
                                    if(iscanUseGovGroup){
                                        // Because && binds tighter than ||, the test reads
                                        // parentId == "0" || (!shareGov && homePageShow &&
                                        // homePageShowType == 1). A group passing it stays, apart
                                        // from the zero-count check below, and every group failing
                                        // it is removed, so non-root groups survive only on
                                        // non-shared books with home-page type 1.
                                        if(group.getPartentId().equals("0")
                                                ||!book.isShareGov()&&group.isHomePageShow()&&group.getHomePageShowType()==1
                                        ){
                                            String virtual_notgroup="-"+book.getId();
                                            // The per-book group with id "-" + book id is created
                                            // elsewhere in this class with parent "0", so it
                                            // always passes the root test; this check is what
                                            // hides it once its contact count is zero, for example
                                            // group "-7" of book 7 with 0 contacts.
                                            if(group.getId().equals(virtual_notgroup)&&group.getContactCount()==0){
                                                book.getDeptList().remove(j);
                                            }
                                        }else{
                                            book.getDeptList().remove(j);
                                        }
                                    }else{
                                        // Without iscanUseGovGroup a related book keeps only
                                        // groups named in its comma-separated partentids, roots
                                        // included: with "12,15", groups 12 and 15 survive and
                                        // every other group is removed. An empty partentids leaves
                                        // no group at all, which sends that book down the
                                        // no-groups branch of the details pass.
                                        boolean issxgroup=false;
                                        String mypartentids=book.getPartentids();
                                        if(!TextUtils.isEmpty(mypartentids)){
                                            String[]  mygroupids=mypartentids.split(",");
                                            for (int m=0;m<mygroupids.length;m++){
                                                if(group.getId().equals(mygroupids[m])){
                                                    issxgroup=true;
                                                }
                                            }
                                        }
                                        if(!issxgroup){
                                            book.getDeptList().remove(j);
                                        }
                                    }
                                }else{
                                    // Unrelated books use exactly the same root and home-page rule
                                    // as related books with iscanUseGovGroup set, whatever value
                                    // the flag has.
                                    if(group.getPartentId().equals("0")
                                            ||!book.isShareGov()&&group.isHomePageShow()&&group.getHomePageShowType()==1
                                    ){
                                        String virtual_notgroup="-"+book.getId();
                                        if(group.getId().equals(virtual_notgroup)&&group.getContactCount()==0){
                                            book.getDeptList().remove(j);
                                        }
                                    }else{
                                        book.getDeptList().remove(j);
                                    }
                                }

                            }
                        }
                    }
                    // Rebuilds each book's group order. A fresh childrenMap per book collects
                    // every non-root group under its parent id and removes it from deptList,
                    // leaving only roots there. Scanning backwards while inserting at index 0
                    // keeps each child list in the relative order those groups had before.
                    for(int i=0;i<bookList.size();i++){
                        Map<String, List<Group>> childrenMap = new HashMap<>();
                        if(bookList.get(i).getDeptList()!=null){
                            for (int j = bookList.get(i).getDeptList().size()-1; j >=0; j--) {
                                Group group=bookList.get(i).getDeptList().get(j);
                                if(!group.getPartentId().equals("0")){
                                    String parentid=group.getPartentId();
                                    if(childrenMap.containsKey(parentid)){
                                        childrenMap.get(parentid).add(0,group);
                                    }else{
                                        List<Group> tmpGroupList=new ArrayList<>();
                                        tmpGroupList.add(group);
                                        childrenMap.put(parentid,tmpGroupList);
                                    }
                                    bookList.get(i).getDeptList().remove(j);
                                }
                            }
                        }
                        // The roots and then each child list are sorted with ComparatorSortNum, so
                        // siblings appear in that comparator's order at every level of the
                        // flattened list.
                        if(bookList.get(i).getDeptList()!=null&&bookList.get(i).getDeptList().size()>0){
                            Comparator comparator = new ComparatorSortNum();
                            Collections.sort(bookList.get(i).getDeptList(),comparator);
                        }
                        for (Map.Entry<String, List<Group>> entry :childrenMap.entrySet()) {
                            if(entry.getValue()!=null&&entry.getValue().size()>0){
                                Comparator comparator = new ComparatorSortNum();
                                Collections.sort(entry.getValue(),comparator);
                            }

                        }
                        // The list is rewritten only when at least one group had a parent. Each
                        // root is followed by its descendants via appendChildDepts starting at
                        // level 1. A child whose chain of parents never reaches a remaining root
                        // sits in childrenMap but is never visited, so it disappears from the
                        // list. Example: roots A and B, children A1 and A2 of A, and A1a under A1
                        // give A, A1 (level 1), A1a (level 2), A2 (level 1), B.
                        if(childrenMap.size()>0){
                            if(bookList.get(i).getDeptList()!=null){
                                List<Group> tmpList=new ArrayList<>();
                                for(int j=0;j<bookList.get(i).getDeptList().size();j++){
                                    Group groupRoot=bookList.get(i).getDeptList().get(j);
                                    tmpList.add(groupRoot);
                                    appendChildDepts(childrenMap,tmpList,groupRoot.getId(),1);
                                }
                                // clear followed by addAll refills the same list object the book
                                // already holds instead of installing a new list on the book.
                                bookList.get(i).getDeptList().clear();
                                bookList.get(i).getDeptList().addAll(tmpList);
                            }
                        }
                    }
                    // Copies book-level details onto the last group of the flattened list when the
                    // book has groups, otherwise onto the book itself. In the example above that
                    // last group is B; with a single root and children, it is the deepest last
                    // descendant.
                    for(int i=0;i<bookList.size();i++){
                        Book tmpGov=bookList.get(i);
                        int size=tmpGov.getDeptList()==null?0:tmpGov.getDeptList().size();
                        if(size>0){
                            List<Group> groups=tmpGov.getDeptList();
                            // size counts the groups left after pruning and flattening, so a book
                            // whose groups were all removed takes the else branch even though its
                            // stored deptList held entries.
                            Group group=groups.get(size-1);
                            group.setGovName(tmpGov.getName());
                            // Null or empty role, create time and institution name are stored as
                            // "" so the receiving group never carries null for these three values.
                            group.setBookRole(TextUtils.isEmpty(tmpGov.getRole()) ? "" : tmpGov.getRole());
                            group.setBookCreateTime(TextUtils.isEmpty(tmpGov.getCreateTime()) ? "" : tmpGov.getCreateTime());
                            group.setBookInstitutionName(TextUtils.isEmpty(tmpGov.getInstitutionName()) ? "" : tmpGov.getInstitutionName());
                            // managerName holds a JSON object, and only its Name and Position keys
                            // are read; a missing key sets null. Text Gson cannot parse makes
                            // fromJson throw, and ObservableCreate turns that exception into
                            // onError for the subscriber.
                            if(!TextUtils.isEmpty(tmpGov.getManagerName())){
                                Type temp=new TypeToken<Map<String,String>>(){}.getType();
                                Map<String,String> map=new Gson().fromJson(tmpGov.getManagerName(),temp);
                                group.setBookManagerName(map.get("Name"));
                                group.setBookManagerPosition(map.get("Position"));
                            }
                            group.setBookManagerMobile(TextUtils.isEmpty(tmpGov.getManagerMobile()) ? "" : tmpGov.getManagerMobile());
                            // deptManagerName holds a JSON array of objects, each becoming one
                            // BookDeptManagerInfo from its DeptId, DeptName, Mobile, Name and
                            // Position keys. The list is assigned even when empty, so the group
                            // always receives a list built in this pass.
                            List<BookDeptManagerInfo> tmpOverTimeRecordDetailList = new ArrayList<>();
                            if (!TextUtils.isEmpty(tmpGov.getDeptManagerName())) {
                                Type type = new TypeToken<List<Map<String, String>>>() {
                                }.getType();
                                List<Map<String, String>> wList = new Gson().fromJson(tmpGov.getDeptManagerName(), type);
                                for (int m = 0; m < wList.size(); m++) {
                                    Map<String, String> tmpWorkRecord = wList.get(m);
                                    BookDeptManagerInfo savedOverTimeRecord = new BookDeptManagerInfo();
                                    savedOverTimeRecord.setBookDeptManagerDeptId(tmpWorkRecord.get("DeptId"));
                                    savedOverTimeRecord.setBookDeptManagerDeptName(tmpWorkRecord.get("DeptName"));
                                    savedOverTimeRecord.setBookDeptManagerMobile(tmpWorkRecord.get("Mobile"));
                                    savedOverTimeRecord.setBookDeptManagerName(tmpWorkRecord.get("Name"));
                                    savedOverTimeRecord.setBookDeptManagerPosition(tmpWorkRecord.get("Position"));
                                    tmpOverTimeRecordDetailList.add(savedOverTimeRecord);
                                }
                            }
                            group.setBookDeptManagerInfoList(tmpOverTimeRecordDetailList);
                            group.setContactsCount(tmpGov.getContactsCount());
                            group.setDeptGovRelational(tmpGov.isDeptGovRelational());
                            // After flattening, this group's partentId is overwritten with the
                            // book's comma-separated partentids, or "" when empty, so from here on
                            // it no longer holds the group's own parent id.
                            group.setPartentId(TextUtils.isEmpty(tmpGov.getPartentids()) ? "" : tmpGov.getPartentids());
                            // For related books the group gets showAllDept only when both
                            // iscanUseGovGroup and the book's flag are true (false with the flag
                            // off), and the book's own flag is then set to true regardless of its
                            // earlier value.
                            if(tmpGov.isDeptGovRelational()){
                                group.setShowAllDept(iscanUseGovGroup?tmpGov.isShowAllDept():false);
                                tmpGov.setShowAllDept(true);
                            }
                            group.setIsdeptvisiblerange(tmpGov.isIsdeptvisiblerange());
                        }else{
                            // A book without groups receives the same details on its own fields,
                            // including the parsed manager name and the manager info list.
                            tmpGov.setBookRole(TextUtils.isEmpty(tmpGov.getRole()) ? "" : tmpGov.getRole());
                            tmpGov.setBookCreateTime(TextUtils.isEmpty(tmpGov.getCreateTime()) ? "" : tmpGov.getCreateTime());
                            tmpGov.setBookInstitutionName(TextUtils.isEmpty(tmpGov.getInstitutionName()) ? "" : tmpGov.getInstitutionName());
                            if(!TextUtils.isEmpty(tmpGov.getManagerName())){
                                Type temp=new TypeToken<Map<String,String>>(){}.getType();
                                Map<String,String> map=new Gson().fromJson(tmpGov.getManagerName(),temp);
                                tmpGov.setBookManagerName(map.get("Name"));
                                tmpGov.setBookManagerPosition(map.get("Position"));
                            }
                            tmpGov.setBookManagerMobile(TextUtils.isEmpty(tmpGov.getManagerMobile()) ? "" : tmpGov.getManagerMobile());
                            List<BookDeptManagerInfo> tmpOverTimeRecordDetailList = new ArrayList<>();
                            if (!TextUtils.isEmpty(tmpGov.getDeptManagerName())) {
                                Type type = new TypeToken<List<Map<String, String>>>() {
                                }.getType();
                                List<Map<String, String>> wList = new Gson().fromJson(tmpGov.getDeptManagerName(), type);
                                for (int m = 0; m < wList.size(); m++) {
                                    Map<String, String> tmpWorkRecord = wList.get(m);
                                    BookDeptManagerInfo savedOverTimeRecord = new BookDeptManagerInfo();
                                    savedOverTimeRecord.setBookDeptManagerDeptId(tmpWorkRecord.get("DeptId"));
                                    savedOverTimeRecord.setBookDeptManagerDeptName(tmpWorkRecord.get("DeptName"));
                                    savedOverTimeRecord.setBookDeptManagerMobile(tmpWorkRecord.get("Mobile"));
                                    savedOverTimeRecord.setBookDeptManagerName(tmpWorkRecord.get("Name"));
                                    savedOverTimeRecord.setBookDeptManagerPosition(tmpWorkRecord.get("Position"));
                                    tmpOverTimeRecordDetailList.add(savedOverTimeRecord);
                                }
                            }
                            tmpGov.setBookDeptManagerInfoList(tmpOverTimeRecordDetailList);
                            // For this branch showAllDept is forced to false only on related books
                            // loaded without iscanUseGovGroup; every other book keeps its stored
                            // value.
                            if(tmpGov.isDeptGovRelational()&&!iscanUseGovGroup){
                                tmpGov.setShowAllDept(false);
                            }
                        }
                    }
                }
                // The emitted list is the same list object BookRepository returned, now filtered
                // and with its books' group lists rewritten.
                emitter.onNext(bookList);
                emitter.onComplete();
            }
        });
    }


    /**
     * Plain remote fetch of the gov list for the given mobile from url plus the GetGovList path;
     * the response is returned unchanged and nothing is written to Realm.
     */
    @Override
    public Observable<BaseResponse<List<Book>>> queryBookList(String areaid, String url, String mobile) {
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getGovList(url+"/v2/User/GetGovList#url_ignore", mobile);
    }

    /**
     * Same request as queryBookList, but a successful result is stored in Realm and then swapped
     * for the area's pruned and flattened list.
     */
    @Override
    public Observable<BaseResponse<List<Book>>> queryBookListByGroup(String areaid, String url, String mobile) {
        return  this.mRepositoryManager.obtainRetrofitService(ContactApi.class).getGovList(url+"/v2/User/GetGovList#url_ignore", mobile)
                .flatMap(new Function<BaseResponse<List<Book>>, ObservableSource<BaseResponse<List<Book>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Book>>> apply(BaseResponse<List<Book>> listBaseResponse) throws Exception {
                        // Failed responses pass through untouched, with the server's own result
                        // list and message.
                        if(listBaseResponse.isSuccess()){
                            // Every book is written inside one transaction that commits before the
                            // reload below, so getBookTreeByArea runs against the finished writes.
                            Realm realm=Realm.getDefaultInstance();
                            realm.beginTransaction();
                            String deptlist_json="";
                            List<Book> books=listBaseResponse.getResult();
                            for(int i=0;i<books.size();i++){
                                Book book=books.get(i);
                                // idInt is Integer.valueOf of the string id, so a non-numeric id
                                // throws NumberFormatException and the flatMap ends in onError;
                                // areaKey records areaid on each stored book.
                                book.setIdInt(Integer.valueOf(book.getId()));
                                book.setAreaKey(areaid);
                                realm.insertOrUpdate(book);
                                // Only the first book's team list is kept, and AppPrefs is updated
                                // only when that text is non-empty; an empty result list leaves
                                // the stored team list as it was.
                                if(i==0){
                                    deptlist_json= book.getTeamList();
                                }
                            }
                            realm.commitTransaction();
                            realm.close();
                            if(!TextUtils.isEmpty(deptlist_json)){
                                AppPrefs.setServiceTeamList(deptlist_json);
                            }
                            // blockingFirst runs getBookTreeByArea's subscribe synchronously on
                            // the current thread, so the emitted response already carries the
                            // filtered tree in place of the raw server books.
                            listBaseResponse.setResult(getBookTreeByArea(areaid).blockingFirst());
                        }
                        return Observable.fromArray(listBaseResponse);
                    }
                });
    }

    /**
     * Incremental sync for the area of one stored book. The url argument is looked up as a book
     * id, and that book must exist locally, because its dynamicBaseUrl and areaKey are read right
     * away, when this method is called rather than on subscribe. The chain then builds the diff
     * request, posts it to GetDiffInfo, applies the returned changes to Realm and emits the
     * reloaded list.
     */
    @Override
    public Observable<BaseResponse<List<Book>>> queryBooksByFilter(final String url, final Map<String, String> map) {

        Book book = BookRepository.getInstance().getBookById(url);

        final String dynamicBaseUrl = book.getDynamicBaseUrl();
        final String areaKey = book.getAreaKey();
        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {

                // The caller's string parameters are copied into an Object-valued map so that the
                // GovInfo list can be added beside them in the same request body.
                Map<String, Object> params = new HashMap<>();
                Set<Map.Entry<String, String>> entrySet = map.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    params.put(entry.getKey(), entry.getValue());
                }

                // GovInfo holds one entry per stored book of the area with its Id, Version and
                // RoleVersion; RoleVersion is the value bindContact stores and updateContact
                // preserves.
                List<Map<String, String>> govInfo = new ArrayList<>();
                List<Book> bookList = BookRepository.getInstance().getBooksByArea(areaKey);
                for (int i = 0; i < bookList.size(); i++) {
                    Map<String, String> tmpMap = new HashMap<>();
                    tmpMap.put("Id", bookList.get(i).getId());
                    tmpMap.put("Version", bookList.get(i).getVersion());
                    tmpMap.put("RoleVersion", bookList.get(i).getRoleVersion());
                    govInfo.add(tmpMap);
                }
                params.put("GovInfo", govInfo);

                emitter.onNext(params);
                emitter.onComplete();
            }
        }).flatMap(new Function<Map<String, Object>, ObservableSource<BaseResponse<Map<String, Object>>>>() {
            @Override
            public ObservableSource<BaseResponse<Map<String, Object>>> apply(Map<String, Object> params) throws Exception {
                // The diff is posted to the server of the book looked up above, through its
                // dynamicBaseUrl.
                return ContactModel.this.mRepositoryManager.obtainRetrofitService(ContactApi.class).getDiffInfo(dynamicBaseUrl + "/v1/User/GetDiffInfo#url_ignore", params);
            }
        }).flatMap(new Function<BaseResponse<Map<String, Object>>, ObservableSource<BaseResponse<List<Book>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<Book>>> apply(BaseResponse<Map<String, Object>> response) throws Exception {
                // A new response object is built: success and code are copied, and msg becomes
                // Desc on success or the server message otherwise.
                final BaseResponse<List<Book>> baseResult = new BaseResponse<>();
                baseResult.setSuccess(response.isSuccess());
                baseResult.setCode(response.getCode());
                if (response.isSuccess()) {
                    Map<String, Object> resultMap = response.getResult();
                    baseResult.setMsg((String) resultMap.get("Desc"));

                    // All four result lists are applied in this single transaction, in a fixed
                    // order. Books come first, because that pass fills mustReplaceGovIds and
                    // creates the books that new departments are appended to. Versions follow,
                    // then departments and contacts, which both skip every book id already marked.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    List<String> mustReplaceGovIds = new ArrayList<>();

                    // A missing list key is treated as empty, so a response carrying only some of
                    // GovList, VersionResult, DeptList and ContactsList still applies the lists it
                    // does carry.
                    List<Map<String, Object>> govList = (List<Map<String, Object>>) resultMap.get("GovList");
                    if (govList == null) {
                        govList = new ArrayList<>();
                    }

                    for (int i = 0; i < govList.size(); i++) {
                        Map<String, Object> tmpGov = govList.get(i);

                        // toSafeString turns a missing action into "", which matches neither Role
                        // nor Delete, so such an entry falls through to the upsert branch.
                        String action = toSafeString(tmpGov.get("action"));

                        Book book = new Book();
                        book.setId(toSafeString(tmpGov.get("id")));
                        book.setAreaKey((String) tmpGov.get("areaKey"));

                        // The id used for every lookup here went through toSafeString, so a
                        // numeric id arriving as 12.0 is matched as "12".
                        RealmQuery<Book> findBook = realm.where(Book.class);
                        findBook.equalTo("id", book.getId());
                        Book curBook = findBook.findFirst();
                        //本地通讯录角色为空，需要重载
                        if (curBook != null && TextUtils.isEmpty(curBook.getRole())) {
                            // A book marked this way is skipped entirely: none of its fields are
                            // written here, and its departments and contacts are skipped in the
                            // later passes, leaving the full reload to whoever reads obj.
                            mustReplaceGovIds.add(book.getId());
                            continue;
                        }

                        // A Role action only marks the book for full reload; none of its stored
                        // fields are written in this branch.
                        if (action.equalsIgnoreCase("Role")) {
                            mustReplaceGovIds.add(book.getId());

                            RealmQuery<Book> updateRole = realm.where(Book.class);
                            updateRole.equalTo("id", book.getId());
                            Book tmpBook = updateRole.findFirst();

                        } else if (action.equalsIgnoreCase("Delete")) {
                            // Delete removes the book and every stored Group and User whose govId
                            // matches, all inside the open transaction, so no orphan rows of that
                            // book remain.
                            RealmQuery<Book> deleteBook = realm.where(Book.class);
                            deleteBook.equalTo("id", book.getId());
                            deleteBook.findAll().deleteAllFromRealm();

                            RealmQuery<Group> deleteGroup = realm.where(Group.class);
                            deleteGroup.equalTo("govId", book.getId());
                            deleteGroup.findAll().deleteAllFromRealm();

                            RealmQuery<User> deleteUser = realm.where(User.class);
                            deleteUser.equalTo("govId", book.getId());
                            deleteUser.findAll().deleteAllFromRealm();
                        } else {
                            //通讯录信息
                            book.setName(toSafeString(tmpGov.get("name")));
                            // These fields are set on a fresh unmanaged Book and only copied into
                            // Realm in the branch below.
                            book.setManagerMobile(toSafeString(tmpGov.get("manager_mobile")));
                            // Numbers from an untyped Gson map arrive as Double, so they are cast
                            // to double and rounded: 12.0 becomes 12. The cast needs the key to be
                            // present; the boolean keys isShareGov and isDefault likewise must be
                            // present for their unboxing casts.
                            book.setContactsCount((int) Math.round((double) tmpGov.get("contacts_count")));
                            book.setCreateTime(toSafeString(tmpGov.get("create_time")));
                            book.setDeptManagerName(toSafeString(tmpGov.get("deptManagerName")));
                            book.setInstitutionName(toSafeString(tmpGov.get("institutionName")));
                            book.setManagerName(toSafeString(tmpGov.get("managerName")));
                            book.setRole(toSafeString(tmpGov.get("role")));
                            book.setLogo(toSafeString(tmpGov.get("logo")));
                            book.setShareGov((boolean) tmpGov.get("isShareGov"));
                            book.setDefault((boolean) tmpGov.get("isDefault"));

                            RealmQuery<Book> saveBook = realm.where(Book.class);
                            saveBook.equalTo("id", book.getId());
                            Book existingBook = saveBook.findFirst();
                            // A new book gets idInt from its id and this sync's dynamicBaseUrl
                            // before copyToRealm. An existing managed book is updated field by
                            // field instead, which keeps fields this pass does not carry, such as
                            // dynamicBaseUrl, areaKey and its deptList.
                            if (existingBook == null) {
                                book.setIdInt(Integer.valueOf(book.getId()));
                                book.setDynamicBaseUrl(dynamicBaseUrl);
                                realm.copyToRealm(book, new ImportFlag[0]);
                            } else {
                                existingBook.setName(book.getName());
                                existingBook.setManagerMobile(book.getManagerMobile());
                                existingBook.setVersion(book.getVersion());
                                existingBook.setContactsCount(book.getContactsCount());
                                existingBook.setDeptManagerName(book.getDeptManagerName());
                                existingBook.setInstitutionName(book.getInstitutionName());
                                existingBook.setManagerName(book.getManagerName());
                                existingBook.setRole(book.getRole());
                                existingBook.setLogo(book.getLogo());
                                existingBook.setShareGov(book.isShareGov());
                                existingBook.setDefault(book.isDefault());
                            }
                        }
                    }

                    // Version and stealth results apply only to books already stored; ids with no
                    // local book are ignored.
                    List<Map<String, Object>> versionList = (List<Map<String, Object>>) resultMap.get("VersionResult");
                    if (versionList == null) {
                        versionList = new ArrayList<>();
                    }

                    for (int i = 0; i < versionList.size(); i++) {
                        Map<String, Object> tmpGov = versionList.get(i);

                        Book book = new Book();
                        book.setId(toSafeString(tmpGov.get("govern_id")));
                        book.setVersion(toSafeString(tmpGov.get("version")));
                        book.setStealth((boolean) tmpGov.get("isStealth"));

                        RealmQuery<Book> findBook = realm.where(Book.class);
                        findBook.equalTo("id", book.getId());
                        Book existBook = findBook.findFirst();
                        if (existBook != null) {
                            existBook.setVersion(book.getVersion());
                            //隐身状态变更或角色为空，就要从服务器重载
                            if (existBook.isStealth() != book.isStealth() || TextUtils.isEmpty(existBook.getRole())) {
                                // The contains check keeps each id once in mustReplaceGovIds even
                                // when it was already marked during the GovList pass.
                                if (!mustReplaceGovIds.contains(book.getId())) {
                                    mustReplaceGovIds.add(book.getId());
                                }
                            }
                            // Stealth is written after the comparison, so the test above compares
                            // the stored value with the incoming one.
                            existBook.setStealth(book.isStealth());
                        }
                    }

                    // Departments are applied after books, so a department added here can be
                    // appended to a book that the GovList pass just created.
                    List<Map<String, Object>> groupList = (List<Map<String, Object>>) resultMap.get("DeptList");
                    if (groupList == null) {
                        groupList = new ArrayList<>();
                    }
                    for (int i = 0; i < groupList.size(); i++) {
                        Map<String, Object> tmpDept = groupList.get(i);

                        String action = toSafeString(tmpDept.get("action"));

                        Group group = new Group();
                        group.setId(toSafeString(tmpDept.get("id")));
                        group.setGovId(toSafeString(tmpDept.get("govern_id")));
                        group.setName(toSafeString(tmpDept.get("name")));
                        group.setEmail(toSafeString(tmpDept.get("email")));
                        group.setTelephone(toSafeString(tmpDept.get("telephone")));
                        group.setTelephone2(toSafeString(tmpDept.get("telephone2")));
                        group.setFax(toSafeString(tmpDept.get("fax")));
                        group.setAddress(toSafeString(tmpDept.get("address")));
                        group.setPartentId(toSafeString(tmpDept.get("parent_id")));
                        // sort_num and contacts_count are rounded from Double like the book
                        // counts; every key cast to double or boolean here must be present in each
                        // department entry.
                        group.setSortNum((int) Math.round((double) tmpDept.get("sort_num")));
                        group.setContactCount((int) Math.round((double) tmpDept.get("contacts_count")));
                        group.setManagerName(toSafeString(tmpDept.get("managerName")));
                        group.setShare((boolean) tmpDept.get("isShare"));

                        // Departments of books marked for reload are skipped whole, neither
                        // deleted nor updated.
                        if (mustReplaceGovIds.contains(group.getGovId())) {
                            continue;
                        }

                        // Delete removes only the department row; users that referenced it keep
                        // their deptId value.
                        if (action.equalsIgnoreCase("Delete")) {
                            RealmQuery<Group> deleteDept = realm.where(Group.class);
                            deleteDept.equalTo("id", group.getId());
                            Group existDept = deleteDept.findFirst();
                            if (existDept != null) {
                                existDept.deleteFromRealm();
                            }
                        } else {
                            RealmQuery<Group> saveDept = realm.where(Group.class);
                            saveDept.equalTo("id", group.getId());
                            Group existDept = saveDept.findFirst();
                            if (existDept == null) { //新增部门
                                // A new department is appended to its book's deptList, which
                                // stores it in Realm. The owning book must exist, from before or
                                // from the GovList pass above, or findFirst returns null.
                                RealmQuery<Book> updateBook = realm.where(Book.class);
                                updateBook.equalTo("id", group.getGovId());
                                Book curBook = updateBook.findFirst();
                                curBook.getDeptList().add(group);
                            } else {
                                // An existing department takes every value from the diff,
                                // including govId and parent id; its contact list is not touched.
                                existDept.setGovId(group.getGovId());
                                existDept.setName(group.getName());
                                existDept.setEmail(group.getEmail());
                                existDept.setTelephone(group.getTelephone());
                                existDept.setTelephone2(group.getTelephone2());
                                existDept.setFax(group.getFax());
                                existDept.setAddress(group.getAddress());
                                existDept.setPartentId(group.getPartentId());
                                existDept.setSortNum(group.getSortNum());
                                existDept.setContactCount(group.getContactCount());
                                existDept.setManagerName(group.getManagerName());
                                existDept.setShare(group.isShare());
                            }
                        }
                    }

                    // Contacts come last, so a new user can join a department added in the pass
                    // above.
                    List<Map<String, Object>> contactList = (List<Map<String, Object>>) resultMap.get("ContactsList");
                    if (contactList == null) {
                        contactList = new ArrayList<>();
                    }
                    for (int i = 0; i < contactList.size(); i++) {
                        Map<String, Object> tmpContact = contactList.get(i);

                        String action = toSafeString(tmpContact.get("action"));

                        User user = new User();
                        // source_id is the key matched against stored User ids, and depart_id "0"
                        // means no department, which the branches below map onto the book's "-" +
                        // govId group.
                        user.setId(toSafeString(tmpContact.get("source_id")));
                        user.setGovId(toSafeString(tmpContact.get("govern_id")));
                        user.setDeptId(toSafeString(tmpContact.get("depart_id")));
                        user.setName(toSafeString(tmpContact.get("name")));
                        user.setMobile(toSafeString(tmpContact.get("mobile")));
                        user.setPosition(toSafeString(tmpContact.get("position")));
                        user.setTel(toSafeString(tmpContact.get("telephone")));
                        user.setTel1(toSafeString(tmpContact.get("telephone1")));
                        user.setRoomNum(toSafeString(tmpContact.get("address")));
                        user.setFax(toSafeString(tmpContact.get("fax")));
                        user.setEmail(toSafeString(tmpContact.get("email")));
                        user.setImgUrl(toSafeString(tmpContact.get("img_url")));
                        user.setShow(toSafeString(tmpContact.get("Show")));
                        user.setSortNum((int) Math.round((double) tmpContact.get("sort_num")));
                        user.setBaikejson(toSafeString(tmpContact.get("baikejson")));
                        user.setDescribe(toSafeString(tmpContact.get("describe")));
                        user.setUserId(toSafeString(tmpContact.get("userId")));
                        user.setResume(toSafeString(tmpContact.get("resume")));
                        user.setExternality((boolean) tmpContact.get("isExternality"));

                        // Contacts of books marked for reload are skipped, just as their
                        // departments were.
                        if (mustReplaceGovIds.contains(user.getGovId())) {
                            continue;
                        }

                        if (action.equalsIgnoreCase("Delete")) {
                            RealmQuery<User> deleteUser = realm.where(User.class);
                            deleteUser.equalTo("id", user.getId());
                            User existUser = deleteUser.findFirst();
                            if (existUser != null) {
                                // The old deptId is read before deletion, because a deleted
                                // managed object can no longer be read.
                                String curDeptId = existUser.getDeptId();
                                existUser.deleteFromRealm();

                                // Only users of the group "-" + govId trigger a recount. The
                                // deleted user is already gone, so a group of 3 becomes 2; at zero
                                // its contact list is cleared as well. That group must exist in
                                // Realm for findFirst to return it.
                                String notShowGroupId = "-" + user.getGovId();
                                if (curDeptId.equals(notShowGroupId)) {
                                    //更新未分组
                                    RealmQuery<User> findUsers = realm.where(User.class);
                                    findUsers.equalTo("deptId", notShowGroupId);
                                    int num = findUsers.findAll().size();

                                    RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                    notShowGroup.equalTo("id", notShowGroupId);

                                    Group curGroup = notShowGroup.findFirst();
                                    curGroup.setContactCount(num);
                                    if (curGroup.getContactCount() == 0) {
                                        curGroup.getContactList().clear();
                                    }
                                }
                            }
                        } else {
                            // Upsert path, split by whether a user with this source_id is already
                            // stored.
                            RealmQuery<User> userRealmQuery = realm.where(User.class);
                            userRealmQuery.equalTo("id", user.getId());
                            User existUser = userRealmQuery.findFirst();
                            if (existUser == null) { //新增人员
                                // A new user is stored by adding the unmanaged object to its
                                // department's managed contact list. When neither the department
                                // exists nor deptId is "0", the user is not stored at all.
                                RealmQuery<Group> groupRealmQuery = realm.where(Group.class);
                                groupRealmQuery.equalTo("id", user.getDeptId());
                                Group existGroup = groupRealmQuery.findFirst();
                                if (existGroup != null) {
                                    existGroup.getContactList().add(user);
                                } else {
                                    if (user.getDeptId().equals("0")) { //没有部门归属
                                        // A user without a department goes to the book's group "-"
                                        // + govId; govId 42 gives "-42".
                                        String notShowGroupId = "-" + user.getGovId();

                                        RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                        notShowGroup.equalTo("id", notShowGroupId);
                                        Group notGroup = notShowGroup.findFirst();
                                        if (notGroup != null) { //更新未分组
                                            // deptId is rewritten before the add, so the stored
                                            // user already counts in the query below: a group
                                            // holding 2 users is recounted as 3.
                                            user.setDeptId(notShowGroupId);
                                            notGroup.getContactList().add(user);

                                            //更新人员数量
                                            RealmQuery<User> findUsers = realm.where(User.class);
                                            findUsers.equalTo("deptId", notShowGroupId);
                                            int num = findUsers.findAll().size();

                                            notGroup.setContactCount(num);
                                        } else { //新增未分组
                                            // The first user without a department creates that
                                            // group with parent "0", sort number 1000 and a count
                                            // of 1 for this user, then attaches it through the
                                            // book's deptList, so the book must exist.
                                            Group tmpGroup = new Group();
                                            tmpGroup.setId(notShowGroupId);
                                            tmpGroup.setGovId(user.getGovId());
                                            tmpGroup.setName("未分组");
                                            tmpGroup.setPartentId("0");
                                            tmpGroup.setContactCount(1);
                                            tmpGroup.setSortNum(1000);
                                            tmpGroup.setAddress("");
                                            tmpGroup.setEmail("");
                                            tmpGroup.setFax("");
                                            tmpGroup.setTelephone("");
                                            tmpGroup.setTelephone2("");
                                            user.setDeptId(notShowGroupId);
                                            RealmList<User> userList = new RealmList<>();
                                            userList.add(user);
                                            tmpGroup.setContactList(userList);

                                            RealmQuery<Book> updateBook = realm.where(Book.class);
                                            updateBook.equalTo("id", tmpGroup.getGovId());
                                            Book curBook = updateBook.findFirst();
                                            curBook.getDeptList().add(tmpGroup);
                                        }
                                    }
                                }
                            } else { //更新人员
                                // The department counts as unchanged when the ids match, or when
                                // the server sends "0" while the user already sits in "-" + govId,
                                // since the stored user holds that id rather than "0".
                                String curDeptId = existUser.getDeptId();
                                String notShowGroupId = "-" + user.getGovId();
                                //更新，没有部门变更
                                if (curDeptId.equals(user.getDeptId()) || (user.getDeptId().equals("0") && curDeptId.equals(notShowGroupId))) {
                                    existUser.setGovId(user.getGovId());
                                    existUser.setName(user.getName());
                                    existUser.setMobile(user.getMobile());
                                    existUser.setPosition(user.getPosition());
                                    existUser.setTel(user.getTel());
                                    existUser.setTel1(user.getTel1());
                                    existUser.setRoomNum(user.getRoomNum());
                                    existUser.setFax(user.getFax());
                                    existUser.setEmail(user.getEmail());
                                    existUser.setImgUrl(user.getImgUrl());
                                    existUser.setShow(user.getShow());
                                    existUser.setSortNum(user.getSortNum());
                                    existUser.setBaikejson(user.getBaikejson());
                                    existUser.setDescribe(user.getDescribe());
                                    existUser.setUserId(user.getUserId());
                                    existUser.setResume(user.getResume());
                                    existUser.setExternality(user.isExternality());
                                } else {
                                    //更改部门
                                    existUser.deleteFromRealm();
                                    // A department change is done as delete followed by re-insert
                                    // of the new unmanaged user; when the old department was the
                                    // "-" + govId group, its count is recomputed without this
                                    // user.
                                    if (curDeptId.equals(notShowGroupId)) {
                                        //更新原先未分组
                                        RealmQuery<User> findUsers = realm.where(User.class);
                                        findUsers.equalTo("deptId", curDeptId);
                                        int num = findUsers.findAll().size();

                                        RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                        notShowGroup.equalTo("id", curDeptId);

                                        Group curGroup = notShowGroup.findFirst();
                                        curGroup.setContactCount(num);
                                        if (curGroup.getContactCount() == 0) {
                                            curGroup.getContactList().clear();
                                        }
                                    }
                                    // Re-insertion follows the same rules as a new user: the
                                    // existing department, else the "-" + govId group when deptId
                                    // is "0", else the user is not stored again.
                                    RealmQuery<Group> groupRealmQuery = realm.where(Group.class);
                                    groupRealmQuery.equalTo("id", user.getDeptId());
                                    Group existGroup = groupRealmQuery.findFirst();
                                    if (existGroup != null) {
                                        existGroup.getContactList().add(user);
                                    } else {
                                        if (user.getDeptId().equals("0")) { //没有部门归属

                                            RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                            notShowGroup.equalTo("id", notShowGroupId);
                                            Group notGroup = notShowGroup.findFirst();
                                            if (notGroup != null) { //更新未分组
                                                user.setDeptId(notShowGroupId);
                                                notGroup.getContactList().add(user);

                                                //更新人员数量
                                                RealmQuery<User> findUsers = realm.where(User.class);
                                                findUsers.equalTo("deptId", notShowGroupId);
                                                int num = findUsers.findAll().size();

                                                notGroup.setContactCount(num);
                                            } else { //新增未分组
                                                Group tmpGroup = new Group();
                                                tmpGroup.setId(notShowGroupId);
                                                tmpGroup.setGovId(user.getGovId());
                                                tmpGroup.setName("未分组");
                                                tmpGroup.setPartentId("0");
                                                tmpGroup.setContactCount(1);
                                                tmpGroup.setSortNum(1000);
                                                tmpGroup.setAddress("");
                                                tmpGroup.setEmail("");
                                                tmpGroup.setFax("");
                                                tmpGroup.setTelephone("");
                                                tmpGroup.setTelephone2("");
                                                user.setDeptId(notShowGroupId);
                                                RealmList<User> userList = new RealmList<>();
                                                userList.add(user);
                                                tmpGroup.setContactList(userList);

                                                RealmQuery<Book> updateBook = realm.where(Book.class);
                                                updateBook.equalTo("id", tmpGroup.getGovId());
                                                Book curBook = updateBook.findFirst();
                                                curBook.getDeptList().add(tmpGroup);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // The team list from the result replaces the stored one on every successful
                    // sync; the cast expects a string value.
                    String teamList = (String) resultMap.get("teamList");
                    AppPrefs.setServiceTeamList(teamList);
                    // The transaction is committed and closed before the reload below, so the
                    // rebuilt list is read after the changes are final.
                    realm.commitTransaction();
                    realm.close();

                    //重新加载本地通讯录
                    List<Book> resultList = queryRecentBooks().blockingFirst();
                    baseResult.setResult(resultList);
                    // Ids that need a full reload travel back in obj only when there are any;
                    // otherwise obj stays unset.
                    if (mustReplaceGovIds.size() > 0) {
                        baseResult.setObj(mustReplaceGovIds);
                    }
                } else {
                    // On failure nothing is written to Realm and the result list stays unset.
                    baseResult.setMsg(response.getMsg());
                }
                return Observable.fromArray(baseResult);
            }
        });
    }

    /**
     * Deletes, in one transaction, every stored row of the ten Realm classes listed below,
     * contacts included, then emits true and completes. Nothing is fetched from or checked against
     * a server.
     */
    @Override
    public Observable<Boolean> checkContactPermission() {
        return Observable.create(new ObservableOnSubscribe<Boolean>(){
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Realm realm =Realm.getDefaultInstance();
                realm.beginTransaction();
                //清空数据
                realm.where(User.class).findAll().deleteAllFromRealm();
                realm.where(Group.class).findAll().deleteAllFromRealm();
                realm.where(Book.class).findAll().deleteAllFromRealm();
                realm.where(Notice.class).findAll().deleteAllFromRealm();
                realm.where(PlayCardRecord.class).findAll().deleteAllFromRealm();
                realm.where(ServerArea.class).findAll().deleteAllFromRealm();
                realm.where(ExpirationEntity.class).findAll().deleteAllFromRealm();
                realm.where(ClockItems.class).findAll().deleteAllFromRealm();
                realm.where(WorkGroup.class).findAll().deleteAllFromRealm();
                realm.where(WorkAppItemBean.class).findAll().deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }
    /**
     * All stored books with group visibility on: loadBookTree(true), so related books keep root
     * and home-page groups rather than only their partentids groups.
     */
    @Override
    public Observable<List<Book>> queryAllBooks() {
        return loadBookTree(true);
    }

    /**
     * Calls the GetHelpByVideo endpoint at the area URL stored in AppPrefs and returns its string
     * response unchanged.
     */
    @Override
    public Observable<BaseResponse<String>> fetchInviteCode() {
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getHelpByVideo(AppPrefs.getAreaUrl()+ "/Home/GetHelpByVideo#url_ignore");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * All stored books through loadBookTree(false); the sync and seeding methods block on this to
     * build their results.
     */
    @Override
    public Observable<List<Book>> queryRecentBooks() {
        return loadBookTree(false);
    }

    /**
     * areaid is used as the base URL for GetDiffGovByRole. On success each returned Id and Version
     * pair updates roleVersion on the matching stored book, and ids with no local book are
     * ignored. The original response is emitted either way; the stored value later goes out as
     * RoleVersion in GovInfo requests.
     */
    @Override
    public Observable<BaseResponse> bindContact(String areaid, String mobile) {

        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getDiffGovByRole(areaid + "/v1/User/GetDiffGovByRole#url_ignore", mobile)
                .flatMap(new Function<BaseResponse<List<Map<String, String>>>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse<List<Map<String, String>>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            List<Map<String, String>> list = listBaseResponse.getResult();
                            for (int i = 0; i < list.size(); i++) {
                                String role_id = list.get(i).get("Id");
                                String role_version = list.get(i).get("Version");
                                RealmQuery<Book> roleBookQuery = realm.where(Book.class);
                                roleBookQuery.equalTo("id", role_id);
                                Book roleBook = roleBookQuery.findFirst();
                                if (roleBook != null) {
                                    roleBook.setRoleVersion(role_version);
                                }
                            }
                            realm.commitTransaction();
                            realm.close();
                        }
                        return Observable.fromArray(listBaseResponse);
                    }
                });
    }

    /**
     * Seeds Realm from the bundled asset ystxl_json.txt when BookRepository reports no books, then
     * emits the loadBookTree(false) list. When books are already stored, only the reload runs.
     */
    @Override
    public Observable<List<Book>> queryFavoriteBooks() {
        return Observable.create(new ObservableOnSubscribe<List<Book>>(){

            @Override
            public void subscribe(ObservableEmitter<List<Book>> emitter) throws Exception {
                if(!BookRepository.getInstance().hasBooks()){
                    List<Book> books=new ArrayList<>();
                    String json= ResourceUtils.readAssets2String("ystxl_json.txt");
                    // An empty or missing asset leaves books as an empty list, so the transaction
                    // inserts nothing and the reload shows whatever is stored.
                    if(!TextUtils.isEmpty(json)){
                        Type listType =new TypeToken<List<Book>>(){}.getType();
                        Gson gson = new Gson();
                        books = gson.fromJson(json, listType);
                    }
                    //插入数据库
                    Realm realm=Realm.getDefaultInstance();
                    realm.beginTransaction();
                    for (int i = 0; i < books.size(); i++) {
                        Book book=books.get(i);
                        // Each parsed book must have a non-null deptList. The scan stops at the
                        // first group with id "0" found from the end and turns it into "-" + book
                        // id with its contacts moved there; book 5 gets "-5" with a count equal to
                        // its contact list size.
                        for (int j = book.getDeptList().size()-1; j >=0; j--) {
                            Group group= book.getDeptList().get(j);
                            if(group.getId().equals("0")){
                                String virtual_notgroup="-"+book.getId();
                                group.setId(virtual_notgroup);
                                group.setName("未分组");
                                group.setContactCount(group.getContactList().size());
                                group.setSortNum(1000);
                                group.setAddress("");
                                group.setEmail("");
                                group.setFax("");
                                group.setTelephone("");
                                group.setTelephone2("");
                                for (int m = 0; m <group.getContactList().size() ; m++) {
                                    group.getContactList().get(m).setDeptId(virtual_notgroup);
                                }
                                break;
                            }
                        }
                    }
                    // insertOrUpdate writes the books together with their nested groups and users,
                    // replacing stored rows that share a primary key.
                    realm.insertOrUpdate(books);
                    realm.commitTransaction();
                    realm.close();
                }
                //重新加载本地通讯录
                List<Book> resultList = queryRecentBooks().blockingFirst();
                emitter.onNext(resultList);
                emitter.onComplete();
            }
        });
    }


    /**
     * Emits true only when a user with this mobile is stored and has a non-empty id; no
     * placeholder object is involved here.
     */
    @Override
    public Observable<Boolean> isContactExists(String mobile) {
        return Observable.create(new ObservableOnSubscribe<Boolean>(){
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                User user=ContactRealmDao.getInstance().findUserByMobile(mobile);
                emitter.onNext(user != null && !TextUtils.isEmpty(user.getId()));
                emitter.onComplete();
            }
        });
    }
    //加载通讯录树结构数据

    public Observable<List<Book>> loadBookTree(final boolean iscanUseGovGroup){
        // Same four passes as loadBooksByArea, but over BookRepository.getAllBooks(), so books of
        // every area are included. The two bodies are kept separately, so a change to the pruning,
        // tree or details rules in one usually needs the same change in the other.
        return Observable.create(new ObservableOnSubscribe<List<Book>>(){

            @Override
            public void subscribe(ObservableEmitter<List<Book>> emitter) throws Exception {
                //查询本地保存的通讯录
                List<Book> bookList= BookRepository.getInstance().getAllBooks();
                //排除用户不可以见的通讯录
                if(bookList!=null){
                    //我的开关
                    String bookswitch=AppPrefs.getBookSwitch(AppPrefs.getUserId());
                    // As in the area loader, an unparseable switch string or non-boolean value
                    // stops filtering silently instead of failing the Observable.
                    try {
                        JSONObject jStuJSONObject=new JSONObject(bookswitch);
                        // Only a true value for a book's id removes it; false or a missing key
                        // keeps the book.
                        for (int i =bookList.size()-1; i >=0; i--) {
                            Book File=bookList.get(i);
                            String deptId=File.getId();
                            if(jStuJSONObject.has(deptId)) {
                                boolean ischeck=jStuJSONObject.getBoolean(deptId);
                                if(ischeck){
                                    bookList.remove(i);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                    // Group pruning identical to the area loader: related books with the flag and
                    // all unrelated books keep roots and qualifying home-page groups, while
                    // related books without the flag keep only the groups named in their
                    // partentids.
                    for (int i =bookList.size()-1; i >=0; i--) {
                        Book book=bookList.get(i);
                        if(book.getDeptList()!=null){
                            for (int j = book.getDeptList().size()-1; j >=0; j--) {
                                Group group=book.getDeptList().get(j);
                                 if(book.isDeptGovRelational()){
                                     if(iscanUseGovGroup){
                                         if(group.getPartentId().equals("0")
                                                 ||!book.isShareGov()&&group.isHomePageShow()&&group.getHomePageShowType()==1
                                         ){
                                             String virtual_notgroup="-"+book.getId();
                                             if(group.getId().equals(virtual_notgroup)&&group.getContactCount()==0){
                                                 book.getDeptList().remove(j);
                                             }
                                         }else{
                                             book.getDeptList().remove(j);
                                         }
                                     }else{
                                         // issxgroup becomes true when any entry of the split
                                         // partentids equals the group id; duplicates in the list
                                         // change nothing.
                                         boolean issxgroup=false;
                                         String mypartentids=book.getPartentids();
                                         if(!TextUtils.isEmpty(mypartentids)){
                                             String[]  mygroupids=mypartentids.split(",");
                                             for (int m=0;m<mygroupids.length;m++){
                                                 if(group.getId().equals(mygroupids[m])){
                                                     issxgroup=true;
                                                 }
                                             }
                                         }
                                         if(!issxgroup){
                                             book.getDeptList().remove(j);
                                         }
                                     }
                                 }else{
                                     // Unrelated books ignore iscanUseGovGroup entirely and use
                                     // the root and home-page test.
                                     if(group.getPartentId().equals("0")
                                             ||!book.isShareGov()&&group.isHomePageShow()&&group.getHomePageShowType()==1
                                     ){
                                         String virtual_notgroup="-"+book.getId();
                                         if(group.getId().equals(virtual_notgroup)&&group.getContactCount()==0){
                                             book.getDeptList().remove(j);
                                         }
                                     }else{
                                         book.getDeptList().remove(j);
                                     }
                                 }

                            }
                        }
                    }
                    // Tree rebuilding per book, with a new childrenMap each time so parent ids
                    // from one book never attach groups of another.
                    for (int i = 0; i < bookList.size(); i++) {
                        Map<String, List<Group>> childrenMap = new HashMap<>();
                        if(bookList.get(i).getDeptList()!=null){
                            for (int j = bookList.get(i).getDeptList().size()-1; j >=0; j--) {
                                Group group=bookList.get(i).getDeptList().get(j);
                                if(!group.getPartentId().equals("0")){
                                    String parentid=group.getPartentId();
                                    if(childrenMap.containsKey(parentid)){
                                        childrenMap.get(parentid).add(0,group);
                                    }else{
                                        List<Group> tmpGroupList=new ArrayList<>();
                                        tmpGroupList.add(group);
                                        childrenMap.put(parentid,tmpGroupList);
                                    }
                                    bookList.get(i).getDeptList().remove(j);
                                }
                            }
                        }
                        // Sorting happens after the move, so only roots are ordered here and each
                        // child list is ordered in the loop below.
                        if(bookList.get(i).getDeptList()!=null&&bookList.get(i).getDeptList().size()>0){
                            Comparator comparator = new ComparatorSortNum();
                            Collections.sort(bookList.get(i).getDeptList(),comparator);
                        }
                        for (Map.Entry<String, List<Group>> entry :childrenMap.entrySet()) {
                            if(entry.getValue()!=null&&entry.getValue().size()>0){
                                Comparator comparator = new ComparatorSortNum();
                                Collections.sort(entry.getValue(),comparator);
                            }

                        }
                        // Flattening as in the area loader. Levels start at 1 for direct children
                        // of a root, and roots keep whatever level they already had.
                        if(childrenMap.size()>0){
                            if(bookList.get(i).getDeptList()!=null){
                                List<Group> tmpList=new ArrayList<>();
                                for(int j=0;j<bookList.get(i).getDeptList().size();j++){
                                    Group groupRoot=bookList.get(i).getDeptList().get(j);
                                    tmpList.add(groupRoot);
                                    appendChildDepts(childrenMap,tmpList,groupRoot.getId(),1);
                                }
                                bookList.get(i).getDeptList().clear();
                                bookList.get(i).getDeptList().addAll(tmpList);
                            }
                        }
                    }
                    // Details pass: the last flattened group, or the book itself when no group is
                    // left, receives the book's name, role, manager and count fields.
                    for(int i=0;i<bookList.size();i++){
                        Book tmpGov=bookList.get(i);
                        int size=tmpGov.getDeptList()==null?0:tmpGov.getDeptList().size();
                        if(size>0){
                            List<Group> groups=tmpGov.getDeptList();
                            Group group=groups.get(size-1);
                            group.setGovName(tmpGov.getName());
                            group.setBookRole(TextUtils.isEmpty(tmpGov.getRole()) ? "" : tmpGov.getRole());
                            group.setBookCreateTime(TextUtils.isEmpty(tmpGov.getCreateTime()) ? "" : tmpGov.getCreateTime());
                            group.setBookInstitutionName(TextUtils.isEmpty(tmpGov.getInstitutionName()) ? "" : tmpGov.getInstitutionName());
                            // The same JSON shapes as in the area loader: an object with Name and
                            // Position, and an array of manager objects for deptManagerName.
                            if(!TextUtils.isEmpty(tmpGov.getManagerName())){
                                Type temp=new TypeToken<Map<String,String>>(){}.getType();
                                Map<String,String> map=new Gson().fromJson(tmpGov.getManagerName(),temp);
                                group.setBookManagerName(map.get("Name"));
                                group.setBookManagerPosition(map.get("Position"));
                            }
                            group.setBookManagerMobile(TextUtils.isEmpty(tmpGov.getManagerMobile()) ? "" : tmpGov.getManagerMobile());
                            List<BookDeptManagerInfo> tmpOverTimeRecordDetailList = new ArrayList<>();
                            if (!TextUtils.isEmpty(tmpGov.getDeptManagerName())) {
                                Type type = new TypeToken<List<Map<String, String>>>() {
                                }.getType();
                                List<Map<String, String>> wList = new Gson().fromJson(tmpGov.getDeptManagerName(), type);
                                for (int m = 0; m < wList.size(); m++) {
                                    Map<String, String> tmpWorkRecord = wList.get(m);
                                    BookDeptManagerInfo savedOverTimeRecord = new BookDeptManagerInfo();
                                    savedOverTimeRecord.setBookDeptManagerDeptId(tmpWorkRecord.get("DeptId"));
                                    savedOverTimeRecord.setBookDeptManagerDeptName(tmpWorkRecord.get("DeptName"));
                                    savedOverTimeRecord.setBookDeptManagerMobile(tmpWorkRecord.get("Mobile"));
                                    savedOverTimeRecord.setBookDeptManagerName(tmpWorkRecord.get("Name"));
                                    savedOverTimeRecord.setBookDeptManagerPosition(tmpWorkRecord.get("Position"));
                                    tmpOverTimeRecordDetailList.add(savedOverTimeRecord);
                                }
                            }
                            group.setBookDeptManagerInfoList(tmpOverTimeRecordDetailList);
                            group.setContactsCount(tmpGov.getContactsCount());
                            group.setDeptGovRelational(tmpGov.isDeptGovRelational());
                            // Overwritten after flattening, so this group's parent id now holds
                            // the book's partentids text.
                            group.setPartentId(TextUtils.isEmpty(tmpGov.getPartentids()) ? "" : tmpGov.getPartentids());
                            // With iscanUseGovGroup false, the group's showAllDept is false for
                            // related books, and the book's own flag is set to true either way.
                            if(tmpGov.isDeptGovRelational()) {
                                group.setShowAllDept(iscanUseGovGroup ? tmpGov.isShowAllDept() : false);
                                tmpGov.setShowAllDept(true);
                            }
                            group.setIsdeptvisiblerange(tmpGov.isIsdeptvisiblerange());
                        }else{
                            tmpGov.setBookRole(TextUtils.isEmpty(tmpGov.getRole()) ? "" : tmpGov.getRole());
                            tmpGov.setBookCreateTime(TextUtils.isEmpty(tmpGov.getCreateTime()) ? "" : tmpGov.getCreateTime());
                            tmpGov.setBookInstitutionName(TextUtils.isEmpty(tmpGov.getInstitutionName()) ? "" : tmpGov.getInstitutionName());
                            if(!TextUtils.isEmpty(tmpGov.getManagerName())){
                                Type temp=new TypeToken<Map<String,String>>(){}.getType();
                                Map<String,String> map=new Gson().fromJson(tmpGov.getManagerName(),temp);
                                tmpGov.setBookManagerName(map.get("Name"));
                                tmpGov.setBookManagerPosition(map.get("Position"));
                            }
                            tmpGov.setBookManagerMobile(TextUtils.isEmpty(tmpGov.getManagerMobile()) ? "" : tmpGov.getManagerMobile());
                            List<BookDeptManagerInfo> tmpOverTimeRecordDetailList = new ArrayList<>();
                            if (!TextUtils.isEmpty(tmpGov.getDeptManagerName())) {
                                Type type = new TypeToken<List<Map<String, String>>>() {
                                }.getType();
                                List<Map<String, String>> wList = new Gson().fromJson(tmpGov.getDeptManagerName(), type);
                                for (int m = 0; m < wList.size(); m++) {
                                    Map<String, String> tmpWorkRecord = wList.get(m);
                                    BookDeptManagerInfo savedOverTimeRecord = new BookDeptManagerInfo();
                                    savedOverTimeRecord.setBookDeptManagerDeptId(tmpWorkRecord.get("DeptId"));
                                    savedOverTimeRecord.setBookDeptManagerDeptName(tmpWorkRecord.get("DeptName"));
                                    savedOverTimeRecord.setBookDeptManagerMobile(tmpWorkRecord.get("Mobile"));
                                    savedOverTimeRecord.setBookDeptManagerName(tmpWorkRecord.get("Name"));
                                    savedOverTimeRecord.setBookDeptManagerPosition(tmpWorkRecord.get("Position"));
                                    tmpOverTimeRecordDetailList.add(savedOverTimeRecord);
                                }
                            }
                            tmpGov.setBookDeptManagerInfoList(tmpOverTimeRecordDetailList);
                            // Books without groups lose showAllDept only when related and loaded
                            // without iscanUseGovGroup.
                            if (tmpGov.isDeptGovRelational() && !iscanUseGovGroup) {
                                tmpGov.setShowAllDept(false);
                            }
                        }
                    }
                }
                // Emits the same list object getAllBooks returned, modified in place.
                emitter.onNext(bookList);
                emitter.onComplete();
            }
        });
    }

    /**
     * Forwards url and param to getWorkStateList and returns the response unchanged; nothing is
     * cached in Realm.
     */
    @Override
    public Observable<BaseResponse<List<Map<String, Object>>>> queryWorkStateList(String url, String param) {
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getWorkStateList(url, param);
    }

    /**
     * Appends every descendant of seniorid to tmpGroupList in depth-first order, each child
     * directly before its own subtree, and records its depth with setSuojinLevel: deep for direct
     * children, deep + 1 for theirs. Siblings follow the order of their list in childrenMap. An id
     * absent from the map appends nothing; parent ids that form a cycle would recurse without end,
     * so the data must form a tree.
     */
    public void appendChildDepts(Map<String, List<Group>> childrenMap, List<Group> tmpGroupList, String seniorid,int deep){
        if(childrenMap.containsKey(seniorid)){
            List<Group> groups=childrenMap.get(seniorid);
            if(groups!=null){
                for(int i=0;i<groups.size();i++){
                    Group group=groups.get(i);
                    group.setSuojinLevel(deep);
                    tmpGroupList.add(group);
                    appendChildDepts(childrenMap,tmpGroupList,group.getId(),deep+1);
                }
            }
        }
    }

    //更新通讯录
    @Override
    public Observable<BaseResponse> updateContact(final String url, final String dynamicBaseUrl, String param) {
        // Replaces one stored book wholesale with the full copy that GetContactsListByGov returns
        // from dynamicBaseUrl. The emitted response carries only success and msg, never the book
        // itself.
        return this.mRepositoryManager.obtainRetrofitService(ContactApi.class).getContactsListByGov(dynamicBaseUrl +"/v2/User/GetContactsListByGov#url_ignore", param).flatMap(new Function<BaseResponse<Book>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse<Book> bookBaseResponse) throws Exception {
                BaseResponse baseResult=new BaseResponse();
                baseResult.setSuccess(bookBaseResponse.isSuccess());
                baseResult.setMsg(bookBaseResponse.getMsg());
                if (bookBaseResponse.isSuccess()) {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();

                    Book updateBook = bookBaseResponse.getResult();

                    // roleVersion is read before the deletes below, which would otherwise lose it,
                    // and is copied onto the replacement when non-empty so the value bindContact
                    // stored survives the reload.
                    String roleVersion = null;
                    RealmQuery<Book> oldBookQuery = realm.where(Book.class);
                    oldBookQuery.equalTo("id", updateBook.getId());
                    Book oldBook = oldBookQuery.findFirst();
                    if (oldBook != null) {
                        roleVersion = oldBook.getRoleVersion();
                    }

                    //删除旧有数据，然后进行重新插入
                    RealmQuery<Book> bookRealmQuery = realm.where(Book.class);
                    bookRealmQuery.equalTo("id", updateBook.getId());
                    bookRealmQuery.findAll().deleteAllFromRealm();

                    // Groups and users are matched by govId, so every stored row of this book is
                    // removed whether or not it was reachable through the book's deptList.
                    RealmQuery<Group> groupRealmQuery = realm.where(Group.class);
                    groupRealmQuery.equalTo("govId", updateBook.getId());
                    groupRealmQuery.findAll().deleteAllFromRealm();

                    RealmQuery<User> userRealmQuery = realm.where(User.class);
                    userRealmQuery.equalTo("govId",updateBook.getId());
                    userRealmQuery.findAll().deleteAllFromRealm();

                    // When the server flags the book as deleted, the removal above is the whole
                    // result and nothing is inserted.
                    if (!updateBook.isDelete()) {
                        // idInt is Integer.valueOf of the id, so a non-numeric id throws and the
                        // flatMap ends in onError.
                        updateBook.setIdInt(Integer.valueOf(updateBook.getId()));
                        updateBook.setDynamicBaseUrl(dynamicBaseUrl);
                        updateBook.setAreaKey(updateBook.getAreaKey());

                        if (!TextUtils.isEmpty(roleVersion)) {
                            updateBook.setRoleVersion(roleVersion);
                        }

                        // The first group with id "0" found from the end becomes "-" + book id;
                        // only that one match is converted.
                        for (int j = updateBook.getDeptList().size() - 1; j >= 0; j--) {
                            Group group = updateBook.getDeptList().get(j);
                            if (group.getId().equals("0")) {
                                String virtual_notgroup = "-" + updateBook.getId();
                                // The count set below is the full contact list size, so contacts
                                // with roleId 108 are included in it even though they keep their
                                // own deptId.
                                for (int m = 0; m < group.getContactList().size(); m++) {
                                    if (group.getContactList().get(m).getRoleId() != 108) {
                                        //角色为108的人员保留原部门
                                        group.getContactList().get(m).setDeptId(virtual_notgroup);
                                    }
                                }
                                group.setId(virtual_notgroup);
                                group.setName("未分组");
                                group.setContactCount(group.getContactList().size());
                                group.setSortNum(1000);
                                group.setAddress("");
                                group.setEmail("");
                                group.setFax("");
                                group.setTelephone("");
                                group.setTelephone2("");
                                break;
                            }
                        }

                        // insertOrUpdate stores the book with its nested groups and users in one
                        // call, inside the same transaction as the deletes.
                        realm.insertOrUpdate(updateBook);
                    }

                    // Commit comes after both the deletes and the insert, so they take effect
                    // together.
                    realm.commitTransaction();
                    realm.close();
                }

                return Observable.fromArray(baseResult);
            }
        });
    }

    @Override
    public Observable<List<HotProblem>> queryHotProblems() {
        // The result string is itself JSON and is parsed into HotProblem objects. A failed
        // response or an empty string emits an empty list, never null.
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getHotHelp().flatMap(new Function<BaseResponse<String>, ObservableSource<List<HotProblem>>>() {
            @Override
            public ObservableSource<List<HotProblem>> apply(BaseResponse<String> stringBaseResponse) throws Exception {
                List<HotProblem> hotProblemList = new ArrayList<>();
                if (stringBaseResponse.isSuccess()) {
                    String sObject = stringBaseResponse.getResult();
                    if (!TextUtils.isEmpty(sObject)) {
                        Type listType = new TypeToken<List<HotProblem>>() {
                        }.getType();
                        Gson gson = new Gson();
                        hotProblemList = gson.fromJson(sObject, listType);
                    }
                }
                return Observable.fromArray(hotProblemList);
            }
        });
    }

    /**
     * Downloads url and stores it under the image directory with the name after the last "/". For
     * example, ".../img/a.jpg" is saved as getImageDir() + "/a.jpg", since substring keeps the
     * slash. On success msg carries the saved path; 保存失败 is returned when no path could be formed
     * or the file could not be written, and 下载失败 when the body is null.
     */
    @Override
    public Observable<BaseResponse> removeContact(String url) {
        return this.mRepositoryManager.obtainRetrofitService(ContactApi.class).downloadFile(url).flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(ResponseBody body) throws Exception {
                BaseResponse baseResponse = new BaseResponse();
                if (body != null) {
                    String fNamePath = null;
                    // createOrExistsDir returns true when the image directory already exists or
                    // was created now; otherwise no path is formed.
                    boolean isExists = FileUtils.createOrExistsDir(ZwtUtils.getImageDir());
                    if (isExists) {
                        // A url without any slash also leaves the path unset and leads to 保存失败.
                        int index = url.lastIndexOf('/');
                        if (index != -1) {
                            fNamePath = ZwtUtils.getImageDir() + url.substring(index);
                        }
                    }
                    if (TextUtils.isEmpty(fNamePath)) {
                        baseResponse.setMsg("保存失败");
                        // The body is closed on this branch because it is never read here.
                        body.close();
                    } else {
                        // success is set only on this branch, when the whole stream was written to
                        // fNamePath.
                        if (FileIOUtils.writeFileFromIS(fNamePath, body.byteStream())) {
                            baseResponse.setMsg(fNamePath);
                            baseResponse.setSuccess(true);
                        } else {
                            baseResponse.setMsg("保存失败");
                        }
                    }
                } else {
                    baseResponse.setMsg("下载失败");
                }
                return Observable.fromArray(baseResponse);
            }
        });
    }

    /**
     * Incremental sync like queryBooksByFilter, but areaKey and url are passed in directly, so no
     * stored book is needed to start it. It also stores isShow for books created by this sync and
     * fileUrl for departments. areaKey and url are attached as customData so they travel back with
     * the result.
     */
    @Override
    public Observable<BaseResponse<List<Book>>> searchBooks(final String areaKey, final String url, final Map<String, String> params) {

        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {

                Map<String, Object> map = new HashMap<>();
                Set<Map.Entry<String, String>> entrySet = params.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    map.put(entry.getKey(), entry.getValue());
                }

                // GovInfo lists Id, Version and RoleVersion of every stored book of areaKey,
                // exactly as the other sync does.
                List<Map<String, String>> govInfo = new ArrayList<>();
                List<Book> bookList = BookRepository.getInstance().getBooksByArea(areaKey);
                for (int i = 0; i < bookList.size(); i++) {
                    Map<String, String> tmpMap = new HashMap<>();
                    tmpMap.put("Id", bookList.get(i).getId());
                    tmpMap.put("Version", bookList.get(i).getVersion());
                    tmpMap.put("RoleVersion", bookList.get(i).getRoleVersion());
                    govInfo.add(tmpMap);
                }
                map.put("GovInfo", govInfo);

                emitter.onNext(map);
                emitter.onComplete();
            }
        }).flatMap(new Function<Map<String, Object>, ObservableSource<BaseResponse<Map<String, Object>>>>() {
            @Override
            public ObservableSource<BaseResponse<Map<String, Object>>> apply(Map<String, Object> params) throws Exception {
                // The diff goes to the url passed in, which new books below also record as their
                // dynamicBaseUrl.
                return ContactModel.this.mRepositoryManager.obtainRetrofitService(ContactApi.class).getDiffInfo(url + "/v1/User/GetDiffInfo#url_ignore", params);
            }
        }).flatMap(new Function<BaseResponse<Map<String, Object>>, ObservableSource<BaseResponse<List<Book>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<Book>>> apply(BaseResponse<Map<String, Object>> response) throws Exception {

                final BaseResponse<List<Book>> baseResult = new BaseResponse<>();

                //自定义数据
                Map<String, String> customData = new HashMap<>();
                // customData is set before the success check, so failed results carry it too.
                customData.put("areaKey", areaKey);
                customData.put("url", url);
                baseResult.setCustomData(customData);

                baseResult.setSuccess(response.isSuccess());
                baseResult.setCode(response.getCode());
                if (response.isSuccess()) {
                    Map<String, Object> resultMap = response.getResult();
                    baseResult.setMsg((String) resultMap.get("Desc"));

                    // One transaction covers all four passes, in the same order and for the same
                    // reasons as in queryBooksByFilter.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    List<String> mustReplaceGovIds = new ArrayList<>();

                    // A missing GovList is treated as empty, like the other three lists below.
                    List<Map<String, Object>> govList = (List<Map<String, Object>>) resultMap.get("GovList");
                    if (govList == null) {
                        govList = new ArrayList<>();
                    }

                    for (int i = 0; i < govList.size(); i++) {
                        Map<String, Object> tmpGov = govList.get(i);

                        String action = toSafeString(tmpGov.get("action"));

                        Book book = new Book();
                        book.setId(toSafeString(tmpGov.get("id")));
                        book.setAreaKey((String) tmpGov.get("areaKey"));
                        // isShow must be present as a boolean; it reaches Realm only when this
                        // book is created through copyToRealm below.
                        book.setShow((boolean) tmpGov.get("isShow"));

                        RealmQuery<Book> findBook = realm.where(Book.class);
                        findBook.equalTo("id", book.getId());
                        Book curBook = findBook.findFirst();
                        //本地通讯录角色为空，需要重载
                        if (curBook != null && TextUtils.isEmpty(curBook.getRole())) {
                            mustReplaceGovIds.add(book.getId());
                            continue;
                        }

                        // A Role action only marks the book; its stored fields stay as they are.
                        if (action.equalsIgnoreCase("Role")) {
                            mustReplaceGovIds.add(book.getId());

                            RealmQuery<Book> updateRole = realm.where(Book.class);
                            updateRole.equalTo("id", book.getId());
                            Book tmpBook = updateRole.findFirst();

                        } else if (action.equalsIgnoreCase("Delete")) {
                            // Delete removes the book plus every Group and User with its govId.
                            RealmQuery<Book> deleteBook = realm.where(Book.class);
                            deleteBook.equalTo("id", book.getId());
                            deleteBook.findAll().deleteAllFromRealm();

                            RealmQuery<Group> deleteGroup = realm.where(Group.class);
                            deleteGroup.equalTo("govId", book.getId());
                            deleteGroup.findAll().deleteAllFromRealm();

                            RealmQuery<User> deleteUser = realm.where(User.class);
                            deleteUser.equalTo("govId", book.getId());
                            deleteUser.findAll().deleteAllFromRealm();
                        } else {
                            //通讯录信息
                            book.setName(toSafeString(tmpGov.get("name")));
                            book.setManagerMobile(toSafeString(tmpGov.get("manager_mobile")));
                            // Rounded from the Double that Gson produces for numbers; the key must
                            // be present for the cast.
                            book.setContactsCount((int) Math.round((double) tmpGov.get("contacts_count")));
                            book.setCreateTime(toSafeString(tmpGov.get("create_time")));
                            book.setDeptManagerName(toSafeString(tmpGov.get("deptManagerName")));
                            book.setInstitutionName(toSafeString(tmpGov.get("institutionName")));
                            book.setManagerName(toSafeString(tmpGov.get("managerName")));
                            book.setRole(toSafeString(tmpGov.get("role")));
                            book.setLogo(toSafeString(tmpGov.get("logo")));
                            book.setShareGov((boolean) tmpGov.get("isShareGov"));
                            book.setDefault((boolean) tmpGov.get("isDefault"));

                            RealmQuery<Book> saveBook = realm.where(Book.class);
                            saveBook.equalTo("id", book.getId());
                            Book existingBook = saveBook.findFirst();
                            if (existingBook == null) {
                                // New books record url as their dynamicBaseUrl, which
                                // queryBooksByFilter later reads back to address the same server.
                                book.setIdInt(Integer.valueOf(book.getId()));
                                book.setDynamicBaseUrl(url);
                                realm.copyToRealm(book, new ImportFlag[0]);
                            } else {
                                existingBook.setName(book.getName());
                                existingBook.setManagerMobile(book.getManagerMobile());
                                existingBook.setVersion(book.getVersion());
                                existingBook.setContactsCount(book.getContactsCount());
                                existingBook.setDeptManagerName(book.getDeptManagerName());
                                existingBook.setInstitutionName(book.getInstitutionName());
                                existingBook.setManagerName(book.getManagerName());
                                existingBook.setRole(book.getRole());
                                existingBook.setLogo(book.getLogo());
                                existingBook.setShareGov(book.isShareGov());
                                existingBook.setDefault(book.isDefault());
                            }
                        }
                    }

                    // Version results update only books already stored and mark them for reload
                    // when stealth changed or their role is empty.
                    List<Map<String, Object>> versionList = (List<Map<String, Object>>) resultMap.get("VersionResult");
                    if (versionList == null) {
                        versionList = new ArrayList<>();
                    }

                    for (int i = 0; i < versionList.size(); i++) {
                        Map<String, Object> tmpGov = versionList.get(i);

                        Book book = new Book();
                        book.setId(toSafeString(tmpGov.get("govern_id")));
                        book.setVersion(toSafeString(tmpGov.get("version")));
                        book.setStealth((boolean) tmpGov.get("isStealth"));

                        RealmQuery<Book> findBook = realm.where(Book.class);
                        findBook.equalTo("id", book.getId());
                        Book existBook = findBook.findFirst();
                        if (existBook != null) {
                            existBook.setVersion(book.getVersion());
                            //隐身状态变更或角色为空，就要从服务器重载
                            if (existBook.isStealth() != book.isStealth() || TextUtils.isEmpty(existBook.getRole())) {
                                if (!mustReplaceGovIds.contains(book.getId())) {
                                    mustReplaceGovIds.add(book.getId());
                                }
                            }
                            // Stealth is saved after the comparison so the test compares old and
                            // new values.
                            existBook.setStealth(book.isStealth());
                        }
                    }

                    // Departments follow books, so new departments can join books created just
                    // above.
                    List<Map<String, Object>> groupList = (List<Map<String, Object>>) resultMap.get("DeptList");
                    if (groupList == null) {
                        groupList = new ArrayList<>();
                    }
                    for (int i = 0; i < groupList.size(); i++) {
                        Map<String, Object> tmpDept = groupList.get(i);

                        String action = toSafeString(tmpDept.get("action"));

                        Group group = new Group();
                        group.setId(toSafeString(tmpDept.get("id")));
                        group.setGovId(toSafeString(tmpDept.get("govern_id")));
                        group.setName(toSafeString(tmpDept.get("name")));
                        group.setEmail(toSafeString(tmpDept.get("email")));
                        group.setTelephone(toSafeString(tmpDept.get("telephone")));
                        group.setTelephone2(toSafeString(tmpDept.get("telephone2")));
                        group.setFax(toSafeString(tmpDept.get("fax")));
                        group.setAddress(toSafeString(tmpDept.get("address")));
                        group.setPartentId(toSafeString(tmpDept.get("parent_id")));
                        group.setSortNum((int) Math.round((double) tmpDept.get("sort_num")));
                        group.setContactCount((int) Math.round((double) tmpDept.get("contacts_count")));
                        group.setManagerName(toSafeString(tmpDept.get("managerName")));
                        // fileUrl is read here and copied onto existing departments in the update
                        // branch below.
                        group.setFileUrl(toSafeString(tmpDept.get("fileUrl")));
                        group.setShare((boolean) tmpDept.get("isShare"));

                        // Departments of books marked for full reload are skipped.
                        if (mustReplaceGovIds.contains(group.getGovId())) {
                            continue;
                        }

                        // Delete removes only the department row; its users keep their deptId.
                        if (action.equalsIgnoreCase("Delete")) {
                            RealmQuery<Group> deleteDept = realm.where(Group.class);
                            deleteDept.equalTo("id", group.getId());
                            Group existDept = deleteDept.findFirst();
                            if (existDept != null) {
                                existDept.deleteFromRealm();
                            }
                        } else {
                            RealmQuery<Group> saveDept = realm.where(Group.class);
                            saveDept.equalTo("id", group.getId());
                            Group existDept = saveDept.findFirst();
                            if (existDept == null) { //新增部门
                                // The owning book must exist for the new department to be appended
                                // to its deptList.
                                RealmQuery<Book> updateBook = realm.where(Book.class);
                                updateBook.equalTo("id", group.getGovId());
                                Book curBook = updateBook.findFirst();
                                curBook.getDeptList().add(group);
                            } else {
                                // Every value from the diff overwrites the stored department,
                                // fileUrl included; its contact list is left alone.
                                existDept.setGovId(group.getGovId());
                                existDept.setName(group.getName());
                                existDept.setEmail(group.getEmail());
                                existDept.setTelephone(group.getTelephone());
                                existDept.setTelephone2(group.getTelephone2());
                                existDept.setFax(group.getFax());
                                existDept.setAddress(group.getAddress());
                                existDept.setPartentId(group.getPartentId());
                                existDept.setSortNum(group.getSortNum());
                                existDept.setContactCount(group.getContactCount());
                                existDept.setManagerName(group.getManagerName());
                                existDept.setShare(group.isShare());
                                existDept.setFileUrl(group.getFileUrl());
                            }
                        }
                    }

                    // Contacts come last, so new users can join departments added just above.
                    List<Map<String, Object>> contactList = (List<Map<String, Object>>) resultMap.get("ContactsList");
                    if (contactList == null) {
                        contactList = new ArrayList<>();
                    }
                    for (int i = 0; i < contactList.size(); i++) {
                        Map<String, Object> tmpContact = contactList.get(i);

                        String action = toSafeString(tmpContact.get("action"));

                        User user = new User();
                        // source_id identifies the stored User; depart_id "0" sends the user to
                        // the "-" + govId group.
                        user.setId(toSafeString(tmpContact.get("source_id")));
                        user.setGovId(toSafeString(tmpContact.get("govern_id")));
                        user.setDeptId(toSafeString(tmpContact.get("depart_id")));
                        user.setName(toSafeString(tmpContact.get("name")));
                        user.setMobile(toSafeString(tmpContact.get("mobile")));
                        user.setPosition(toSafeString(tmpContact.get("position")));
                        user.setTel(toSafeString(tmpContact.get("telephone")));
                        user.setTel1(toSafeString(tmpContact.get("telephone1")));
                        user.setRoomNum(toSafeString(tmpContact.get("address")));
                        user.setFax(toSafeString(tmpContact.get("fax")));
                        user.setEmail(toSafeString(tmpContact.get("email")));
                        user.setImgUrl(toSafeString(tmpContact.get("img_url")));
                        user.setShow(toSafeString(tmpContact.get("Show")));
                        user.setSortNum((int) Math.round((double) tmpContact.get("sort_num")));
                        user.setBaikejson(toSafeString(tmpContact.get("baikejson")));
                        user.setDescribe(toSafeString(tmpContact.get("describe")));
                        user.setUserId(toSafeString(tmpContact.get("userId")));
                        user.setResume(toSafeString(tmpContact.get("resume")));
                        user.setExternality((boolean) tmpContact.get("isExternality"));

                        // Contacts of books marked for reload are skipped.
                        if (mustReplaceGovIds.contains(user.getGovId())) {
                            continue;
                        }

                        if (action.equalsIgnoreCase("Delete")) {
                            RealmQuery<User> deleteUser = realm.where(User.class);
                            deleteUser.equalTo("id", user.getId());
                            User existUser = deleteUser.findFirst();
                            if (existUser != null) {
                                // Read before deletion, since the deleted managed object can no
                                // longer be read.
                                String curDeptId = existUser.getDeptId();
                                existUser.deleteFromRealm();

                                // The recount runs only for the "-" + govId group, after the
                                // deletion, so it excludes the removed user.
                                String notShowGroupId = "-" + user.getGovId();
                                if (curDeptId.equals(notShowGroupId)) {
                                    //更新未分组
                                    RealmQuery<User> findUsers = realm.where(User.class);
                                    findUsers.equalTo("deptId", notShowGroupId);
                                    int num = findUsers.findAll().size();

                                    RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                    notShowGroup.equalTo("id", notShowGroupId);

                                    Group curGroup = notShowGroup.findFirst();
                                    curGroup.setContactCount(num);
                                    if (curGroup.getContactCount() == 0) {
                                        curGroup.getContactList().clear();
                                    }
                                }
                            }
                        } else {
                            RealmQuery<User> userRealmQuery = realm.where(User.class);
                            userRealmQuery.equalTo("id", user.getId());
                            User existUser = userRealmQuery.findFirst();
                            if (existUser == null) { //新增人员
                                // Adding the unmanaged user to a managed contact list stores it;
                                // if no department matches and deptId is not "0", the user is not
                                // stored.
                                RealmQuery<Group> groupRealmQuery = realm.where(Group.class);
                                groupRealmQuery.equalTo("id", user.getDeptId());
                                Group existGroup = groupRealmQuery.findFirst();
                                if (existGroup != null) {
                                    existGroup.getContactList().add(user);
                                } else {
                                    if (user.getDeptId().equals("0")) { //没有部门归属
                                        // For govId 42 this is "-42", the group created with
                                        // parent "0".
                                        String notShowGroupId = "-" + user.getGovId();

                                        RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                        notShowGroup.equalTo("id", notShowGroupId);
                                        Group notGroup = notShowGroup.findFirst();
                                        if (notGroup != null) { //更新未分组
                                            // Set before the add so the recount below already
                                            // includes this user.
                                            user.setDeptId(notShowGroupId);
                                            notGroup.getContactList().add(user);

                                            //更新人员数量
                                            RealmQuery<User> findUsers = realm.where(User.class);
                                            findUsers.equalTo("deptId", notShowGroupId);
                                            int num = findUsers.findAll().size();

                                            notGroup.setContactCount(num);
                                        } else { //新增未分组
                                            // Created with parent "0", sort number 1000 and count
                                            // 1, and attached to the book's deptList; the book
                                            // must exist.
                                            Group tmpGroup = new Group();
                                            tmpGroup.setId(notShowGroupId);
                                            tmpGroup.setGovId(user.getGovId());
                                            tmpGroup.setName("未分组");
                                            tmpGroup.setPartentId("0");
                                            tmpGroup.setContactCount(1);
                                            tmpGroup.setSortNum(1000);
                                            tmpGroup.setAddress("");
                                            tmpGroup.setEmail("");
                                            tmpGroup.setFax("");
                                            tmpGroup.setTelephone("");
                                            tmpGroup.setTelephone2("");
                                            user.setDeptId(notShowGroupId);
                                            RealmList<User> userList = new RealmList<>();
                                            userList.add(user);
                                            tmpGroup.setContactList(userList);

                                            RealmQuery<Book> updateBook = realm.where(Book.class);
                                            updateBook.equalTo("id", tmpGroup.getGovId());
                                            Book curBook = updateBook.findFirst();
                                            curBook.getDeptList().add(tmpGroup);
                                        }
                                    }
                                }
                            } else { //更新人员
                                // Unchanged department means equal ids, or "0" from the server
                                // while the user already sits in "-" + govId.
                                String curDeptId = existUser.getDeptId();
                                String notShowGroupId = "-" + user.getGovId();
                                //更新，没有部门变更
                                if (curDeptId.equals(user.getDeptId()) || (user.getDeptId().equals("0") && curDeptId.equals(notShowGroupId))) {
                                    existUser.setGovId(user.getGovId());
                                    existUser.setName(user.getName());
                                    existUser.setMobile(user.getMobile());
                                    existUser.setPosition(user.getPosition());
                                    existUser.setTel(user.getTel());
                                    existUser.setTel1(user.getTel1());
                                    existUser.setRoomNum(user.getRoomNum());
                                    existUser.setFax(user.getFax());
                                    existUser.setEmail(user.getEmail());
                                    existUser.setImgUrl(user.getImgUrl());
                                    existUser.setShow(user.getShow());
                                    existUser.setSortNum(user.getSortNum());
                                    existUser.setBaikejson(user.getBaikejson());
                                    existUser.setDescribe(user.getDescribe());
                                    existUser.setUserId(user.getUserId());
                                    existUser.setResume(user.getResume());
                                    existUser.setExternality(user.isExternality());
                                } else {
                                    //更改部门
                                    existUser.deleteFromRealm();
                                    // Department change: the old row is deleted first, and the old
                                    // "-" + govId group, if that was the department, is recounted
                                    // without it.
                                    if (curDeptId.equals(notShowGroupId)) {
                                        //更新原先未分组
                                        RealmQuery<User> findUsers = realm.where(User.class);
                                        findUsers.equalTo("deptId", curDeptId);
                                        int num = findUsers.findAll().size();

                                        RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                        notShowGroup.equalTo("id", curDeptId);

                                        Group curGroup = notShowGroup.findFirst();
                                        curGroup.setContactCount(num);
                                        if (curGroup.getContactCount() == 0) {
                                            curGroup.getContactList().clear();
                                        }
                                    }
                                    // Re-insert under the new department with the same rules as a
                                    // new user.
                                    RealmQuery<Group> groupRealmQuery = realm.where(Group.class);
                                    groupRealmQuery.equalTo("id", user.getDeptId());
                                    Group existGroup = groupRealmQuery.findFirst();
                                    if (existGroup != null) {
                                        existGroup.getContactList().add(user);
                                    } else {
                                        // Users moved to no department land in "-" + govId,
                                        // created if it does not exist yet.
                                        if (user.getDeptId().equals("0")) { //没有部门归属

                                            RealmQuery<Group> notShowGroup = realm.where(Group.class);
                                            notShowGroup.equalTo("id", notShowGroupId);
                                            Group notGroup = notShowGroup.findFirst();
                                            if (notGroup != null) { //更新未分组
                                                user.setDeptId(notShowGroupId);
                                                notGroup.getContactList().add(user);

                                                //更新人员数量
                                                RealmQuery<User> findUsers = realm.where(User.class);
                                                findUsers.equalTo("deptId", notShowGroupId);
                                                int num = findUsers.findAll().size();

                                                notGroup.setContactCount(num);
                                            } else { //新增未分组
                                                Group tmpGroup = new Group();
                                                tmpGroup.setId(notShowGroupId);
                                                tmpGroup.setGovId(user.getGovId());
                                                tmpGroup.setName("未分组");
                                                tmpGroup.setPartentId("0");
                                                tmpGroup.setContactCount(1);
                                                tmpGroup.setSortNum(1000);
                                                tmpGroup.setAddress("");
                                                tmpGroup.setEmail("");
                                                tmpGroup.setFax("");
                                                tmpGroup.setTelephone("");
                                                tmpGroup.setTelephone2("");
                                                user.setDeptId(notShowGroupId);
                                                RealmList<User> userList = new RealmList<>();
                                                userList.add(user);
                                                tmpGroup.setContactList(userList);

                                                RealmQuery<Book> updateBook = realm.where(Book.class);
                                                updateBook.equalTo("id", tmpGroup.getGovId());
                                                Book curBook = updateBook.findFirst();
                                                curBook.getDeptList().add(tmpGroup);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // The returned team list replaces the stored one on every successful sync; the
                    // cast expects a string.
                    String teamList = (String) resultMap.get("teamList");
                    AppPrefs.setServiceTeamList(teamList);

                    // Commit and close before the reload so the rebuilt list reflects every pass.
                    realm.commitTransaction();
                    realm.close();

                    //重新加载本地通讯录
                    List<Book> resultList = queryRecentBooks().blockingFirst();
                    baseResult.setResult(resultList);
                    // Ids needing a full reload are returned in obj only when the list is
                    // non-empty.
                    if (mustReplaceGovIds.size() > 0) {
                        baseResult.setObj(mustReplaceGovIds);
                    }
                } else {
                    // On failure Realm is untouched; only msg, success, code and customData are
                    // set.
                    baseResult.setMsg(response.getMsg());
                }
                return Observable.fromArray(baseResult);
            }
        });
    }

    /**
     * Normalizes a loosely typed JSON value to a string: null, "" and any casing of "null" become
     * "", and numbers lose everything from the decimal point on. A Double is first rounded half-up
     * to two places, so 7.999 gives "8.00" and then "8", 12.0 gives "12", and 3.45 gives "3",
     * since the fraction is cut rather than rounded. Values that are not numbers come back as
     * their toString.
     */
    String toSafeString(Object o) {
        // Concatenation turns null into the text "null", which the next checks map to "".
        String result = o + "";
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        // A real string whose value is "NULL" or "Null" is blanked the same way as a missing
        // value.
        if (result.toLowerCase().equals("null")) {
            return "";
        }

        if (o instanceof Number) {
            if (o instanceof Double) {
                // new BigDecimal(double) keeps the exact binary value and toPlainString avoids
                // exponent form: 1.0E7 becomes "10000000.00" and then "10000000", whereas cutting
                // the plain text "1.0E7" at the dot would leave "1".
                BigDecimal bigDecimal = new BigDecimal((Double) o);
                //RoundingMode.HALF_UP = BigDecimal.ROUND_HALF_UP， 四舍五入
                result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
            // Integers carry no dot and pass unchanged, so Integer 42 gives "42"; for -3.7 the
            // Double step gives "-3.70" and the cut leaves "-3".
            int index = result.indexOf(".");
            if (index > 0) {
                result = result.substring(0, index);
            }
        }

        return result;
    }
}
