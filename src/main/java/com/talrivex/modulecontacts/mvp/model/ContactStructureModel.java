/*
 * Builds the data for a contact-structure screen. Local queries read contacts, groups and books
 * from the ContactRealmDao, GroupRepository and BookRepository singletons inside
 * Observable.create, so the reads run on the subscriber's scheduler. Remote calls obtain
 * ContactApi from the repository manager and return its observables unchanged. queryContactSummary
 * does most of the work: it resolves one group and builds a mixed list of header Strings, User
 * rows, Group rows and a trailing BookDesc, marking book and department managers by mobile number.
 * collectChildGroups is its recursive helper for indenting deeper departments, and deleteBook
 * downloads a body and saves it to the image directory.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactEditModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;
import com.talrivex.modulecontacts.mvp.model.cache.GroupRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.commoninterface.ComparatorSortNumAndId;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDesc;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import okhttp3.ResponseBody;

public class ContactStructureModel extends BaseModel implements ContactEditModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ContactStructureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitContactForm(Map<String, Object> params) {
        // The form map goes to ContactApi.addContact as given; nothing is validated or cached
        // locally.
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).addContact(params);
    }

    /**
     * Emits the first user with this mobile in the given book, or an empty User when there is
     * none, so the subscriber always gets exactly one item before completion.
     */
    @Override
    public Observable<User> queryContactDetail(String bookId, String mobile) {
        return Observable.create(new ObservableOnSubscribe<User>() {
            @Override
            public void subscribe(ObservableEmitter<User> emitter) throws Exception {
                User contact = ContactRealmDao.getInstance().findFirstUserByMobileInBook(mobile, bookId);
                if (contact == null) {
                    contact = new User();
                }
                emitter.onNext(contact);
                emitter.onComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Emits true only when the user found for this mobile has a non-empty id; a null or empty id
     * gives false.
     */
    @Override
    public Observable<Boolean> isMemberExist(String mobile) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                String mobiles = ContactRealmDao.getInstance().findUserByMobile(mobile).getId();
                emitter.onNext(!TextUtils.isEmpty(mobiles));
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits one Object[2] whose slot 0 is always the integer 0 and whose slot 1 is the item list.
     * hasAuth picks getGroup over getShownGroup, and hasLower picks the plain direct sub-groups
     * over the indented tree. The BookDesc is always the last element, even when no group is found
     * and the bean stays empty.
     */
    @Override
    public Observable<Object[]> queryContactSummary(String bookId, String groupId, boolean hasAuth, boolean hasLower) {
        return Observable.create(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) throws Exception {
                List<Object> itemList = new ArrayList<>();
                Group group;
                if (hasAuth) {
                    group = GroupRepository.getInstance().getGroup(bookId, groupId);
                } else {
                    group = GroupRepository.getInstance().getShownGroup(bookId, groupId);
                }
                User officeContact = null;
                if (group != null) {
                    // The office contact is built only when at least one of these five group
                    // fields is non-empty. It uses a fixed id and name and copies the group name
                    // into both deptName and position.
                    if (!TextUtils.isEmpty(group.getEmail()) || !TextUtils.isEmpty(group.getFax())
                            || !TextUtils.isEmpty(group.getAddress()) || !TextUtils.isEmpty(group.getTelephone()) || !TextUtils.isEmpty(group.getTelephone2())) {
                        officeContact = new User();
                        officeContact.setId("办公电话");
                        officeContact.setName("办公电话");
                        officeContact.setRoomNum(group.getAddress());
                        officeContact.setMobile(group.getTelephone());
                        officeContact.setTel(group.getTelephone2());
                        officeContact.setFax(group.getFax());
                        officeContact.setEmail(group.getEmail());
                        officeContact.setDeptId(group.getId());
                        officeContact.setDeptName(group.getName());
                        officeContact.setPosition(group.getName());
                        officeContact.setGovId(group.getGovId());
                    }
                }
                List<Group> subGroups = GroupRepository.getInstance().getSubGroups(bookId, groupId);
                List<User> userList = ContactRealmDao.getInstance().listUsersByBook(bookId, groupId);
                String bookDesc = "";
                // It is appended after the DAO users, so it is always the last user row and still
                // goes through the manager checks below.
                if (officeContact != null) {
                    userList.add(officeContact);
                }
                // The user header String is added only when at least one user row follows, the
                // office contact included.
                if (userList.size() > 0) {
                    itemList.add("联系人");
                }
                BookDesc bookDescBean = new BookDesc();
                if (group != null) {
                    // The book is looked up by the group's govId, not by the bookId argument, and
                    // its name becomes the govName of every user row.
                    Book book = BookRepository.getInstance().getBookById(group.getGovId());
                    bookDesc = book.getName();
                    bookDescBean.setBookId(book.getId());
                    bookDescBean.setBookRole(book.getRole());
                    bookDescBean.setBookCreateTime(book.getCreateTime());
                    bookDescBean.setBookInstitutionName(book.getInstitutionName());
                    // The book's managerName is a JSON object parsed with a new local Gson; only
                    // its Name and Position keys are read, so a missing key leaves that field
                    // null.
                    if (!TextUtils.isEmpty(book.getManagerName())) {
                        Type type = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Gson gson = new Gson();
                        Map<String, String> map = gson.fromJson(book.getManagerName(), type);
                        bookDescBean.setBookManagerName(map.get("Name"));
                        bookDescBean.setBookManagerPosition(map.get("Position"));
                    }
                    bookDescBean.setBookManagerMobile(book.getManagerMobile());
                    List<BookDeptManagerInfo> bookDeptManagerInfoList = new ArrayList<>();
                    // The group's managerName is a JSON array with one object per department
                    // manager, mapped key by key into BookDeptManagerInfo. When managerName is
                    // empty the list stays empty but is still set on the bean.
                    if (!TextUtils.isEmpty(group.getManagerName())){
                        Type type = new TypeToken<List<Map<String, String>>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<Map<String, String>> dmList = gson.fromJson(group.getManagerName(), type);
                        for (int i = 0; i < dmList.size(); i++) {
                            Map<String, String> map = dmList.get(i);
                            BookDeptManagerInfo bookDeptManagerInfo = new BookDeptManagerInfo();
                            bookDeptManagerInfo.setBookDeptManagerDeptId(map.get("DeptId"));
                            bookDeptManagerInfo.setBookDeptManagerDeptName(map.get("DeptName"));
                            bookDeptManagerInfo.setBookDeptManagerPosition(map.get("Position"));
                            bookDeptManagerInfo.setBookDeptManagerMobile(map.get("Mobile"));
                            bookDeptManagerInfo.setBookDeptManagerName(map.get("Name"));
                            bookDeptManagerInfoList.add(bookDeptManagerInfo);
                        }
                    }
                    bookDescBean.setBookDeptManagerInfoList(bookDeptManagerInfoList);
                    bookDescBean.setContactsCount(group.getContactCount());
                }
                // Each user is flagged as manager when its mobile equals the book manager's
                // mobile, and as department manager at the first department entry with the same
                // mobile; entries with an empty mobile are skipped. These flags are only ever set
                // to true here.
                for (int i = 0; i < userList.size(); i++) {
                    User userItem = userList.get(i);
                    userItem.setGovName(bookDesc);
                    //设置管理员
                    if(!TextUtils.isEmpty(bookDescBean.getBookManagerMobile())){
                        if(userItem.getMobile().equals(bookDescBean.getBookManagerMobile())){
                            userItem.setManager(true);
                        }
                    }
                    //设置部门管理员
                    for (int j = 0; j < bookDescBean.getBookDeptManagerInfoList().size(); j++) {
                        BookDeptManagerInfo bookDeptManagerInfo = bookDescBean.getBookDeptManagerInfoList().get(j);
                        if(!TextUtils.isEmpty(bookDeptManagerInfo.getBookDeptManagerMobile())){
                            if(userItem.getMobile().equals(bookDeptManagerInfo.getBookDeptManagerMobile())){
                                userItem.setDeptManager(true);
                                break;
                            }
                        }
                    }
                    itemList.add(userList.get(i));
                }
                // The department header is added whenever direct sub-groups exist, even if the
                // descendant list below comes back empty and no group rows follow.
                if (subGroups.size() > 0) {
                    itemList.add("部门");
                    if (hasLower) {
                        itemList.addAll(subGroups);
                    } else {
                        // Without hasLower the whole descendant set becomes an indented tree.
                        // Groups whose parent is not groupId are bucketed by parent id and then
                        // removed, which leaves only the direct children in allGroupList, in
                        // repository order.
                        List<Group> allGroupList = GroupRepository.getInstance().getAllDescendantGroups(bookId, groupId);
                        if (!allGroupList.isEmpty()) {
                            Map<String, List<Group>> groupChildMap = new HashMap<>();
                            List<Group> firstDownLevelList = new ArrayList<>();
                            for (Group temp : allGroupList) {
                                if (!groupId.equals(temp.getPartentId())) {
                                    if (groupChildMap.containsKey(temp.getPartentId())) {
                                        List<Group> innerList = groupChildMap.get(temp.getPartentId());
                                        // Inserting at index 0 only changes the order before the
                                        // sort below, which sets the final order of each bucket.
                                        innerList.add(0, temp);
                                    } else {
                                        List<Group> innerList = new ArrayList<>();
                                        innerList.add(temp);
                                        groupChildMap.put(temp.getPartentId(), innerList);
                                    }
                                    // firstDownLevelList collects the deeper groups so they can be
                                    // removed from allGroupList after the loop; removing them
                                    // inside the for-each would throw
                                    // ConcurrentModificationException.
                                    firstDownLevelList.add(temp);
                                }
                            }
                            for (Group cur : firstDownLevelList) {
                                allGroupList.remove(cur);
                            }
                            Iterator<Map.Entry<String, List<Group>>> it = groupChildMap.entrySet().iterator();
                            Map.Entry<String, List<Group>> entry;
                            while (it.hasNext()) {
                                entry = it.next();
                                if (entry.getValue() != null && entry.getValue().size() > 0) {
                                    ComparatorSortNumAndId comparatorSortNumAndId = new ComparatorSortNumAndId();
                                    Collections.sort(entry.getValue(), comparatorSortNumAndId);
                                }
                            }
                            // Example: take groupId G with descendants A and B (parent G), C
                            // (parent A) and D (parent C, show type 2). The map becomes {A:[C],
                            // C:[D]}, allGroupList becomes [A, B], and the walk yields A, D at
                            // level 2, then B. C is not listed because its show type is not 2. An
                            // empty map means no group sits below a direct child, so the plain
                            // sub-group list is used instead.
                            if (groupChildMap.size() > 0) {
                                List<Group> downGroupList = new ArrayList<>();
                                for (int i = 0; i < allGroupList.size(); i++) {
                                    Group curTemp = allGroupList.get(i);
                                    downGroupList.add(curTemp);
                                    collectChildGroups(groupChildMap, downGroupList, curTemp.getId(), 1);
                                }
                                itemList.addAll(downGroupList);
                            } else {
                                itemList.addAll(subGroups);
                            }
                        }
                    }
                }
                itemList.add(bookDescBean);
                Object[] objs = new Object[2];
                objs[0] = 0;
                objs[1] = itemList;
                emitter.onNext(objs);
                emitter.onComplete();
            }
        });
    }

    /**
     * Passes status as the third argument of ContactApi.getUserCall and returns that observable
     * unchanged.
     */
    @Override
    public Observable<BaseResponse> updateUserStatus(String bookId, String userId, String status) {
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getUserCall(bookId, userId, status);
    }

    /**
     * Depth-first pre-order walk from parentId through the bucket map. Every visited group gets
     * its indent level set, but only groups with home-page show type 2 are appended. Recursion
     * still enters hidden groups, so their visible descendants appear. A parent with no bucket
     * ends that branch.
     */
    private void collectChildGroups(Map<String, List<Group>> map, List<Group> allList, String parentId, int level) {
        if (map.containsKey(parentId)) {
            List<Group> innerList = map.get(parentId);
            if (innerList != null) {
                for (int i = 0; i < innerList.size(); i++) {
                    Group temp = innerList.get(i);
                    temp.setSuojinLevel(level);
                    if (temp.getHomePageShowType() == 2) {
                        allList.add(temp);
                    }
                    collectChildGroups(map, allList, temp.getId(), level + 1);
                }
            }
        }
    }

    /**
     * Fetches the file for bookId and writes the body under ZwtUtils.getImageDir(). It always
     * emits a single BaseResponse. success is set only when the file was written, and msg then
     * holds the path.
     */
    @Override
    public Observable<BaseResponse> deleteBook(String bookId) {
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).downloadFile(bookId)
                .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {

                        BaseResponse response = new BaseResponse();
                        if (responseBody != null) {
                            String newFilePath = null;
                            if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(ZwtUtils.getImageDir())){
                                // The file name is the part of bookId from its last '/' on, slash
                                // included: for "docs/a.pdf" the path is the image dir plus
                                // "/a.pdf". A bookId without '/' or a directory that can't be
                                // created leaves the path null.
                                int pos = bookId.lastIndexOf('/');
                                if(pos != -1){
                                    String subStr = bookId.substring(pos);
                                    newFilePath = ZwtUtils.getImageDir() + subStr;
                                }
                            }
                            if (TextUtils.isEmpty(newFilePath)) {
                                response.setMsg("保存失败");
                                // The body is closed here because nothing reads it on this path.
                                responseBody.close();
                            } else {
                                // A false result from the write gives the same failure message as
                                // a missing path, and success stays false.
                                if (FileIOUtils.writeFileFromIS(newFilePath, responseBody.byteStream())) {
                                    response.setMsg(newFilePath);
                                    response.setSuccess(true);
                                } else {
                                    response.setMsg("保存失败");
                                }
                            }
                        } else {
                            // A null body gets a different failure message but is still emitted as
                            // a normal item, not as an error.
                            response.setMsg("下载失败");
                        }
                        // fromArray with one element emits that single response and completes.
                        return Observable.fromArray(response);
                    }
                });
    }
}
