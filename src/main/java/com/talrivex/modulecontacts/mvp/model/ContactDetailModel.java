/*
 * Contact-module data layer that combines the local Realm store with Retrofit calls made through
 * the repository manager. It wipes or edits cached User rows, uploads a new avatar and records its
 * URL, and rebuilds a user's memberships into per-book member lists. Most methods wrap their work
 * in Observable.create, so the Realm and network work runs on subscription, on the subscriber's
 * thread; checkPhoneRegistered instead writes as soon as it is called. Every Realm block here
 * opens the default instance, works inside one transaction and closes the instance before
 * emitting. The avatar chain blocks on image loading and network calls, so it has to be subscribed
 * off the main thread.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.app.helper.BitmapBase64;
import com.talrivex.modulecontacts.contract.UserContactModel;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ClockItems;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public class ContactDetailModel extends BaseModel implements UserContactModel
{
    Gson gson;
    /**
     * Context Glide uses to load the avatar in updateImgUrl; onDestroy clears it, so the avatar
     * chain must not be subscribed after that.
     */
    Application application;

    public ContactDetailModel(com.jess.arms.integration.IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * Runs when called, not on subscription: every User whose mobile equals phone gets show set to
     * "0" in one committed transaction, and the returned Observable emits true whether zero or
     * many rows matched.
     */
    @Override
    public Observable<Boolean> checkPhoneRegistered(String phone)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("mobile", phone);
        RealmResults<User> users = query.findAll();
        for (int i = 0; i < users.size(); i++)
        {
            User user = users.get(i);
            user.setShow("0");
        }
        realm.commitTransaction();
        realm.close();
        return Observable.fromArray(true);
    }

    /**
     * Logs out locally: every stored contact, unit, area and the cached data of the other modules are
     * deleted, then true is emitted.
     */
    @Override
    public Observable<Boolean> logout()
    {
        // Nothing is deleted until subscription; the transaction is committed before the Realm is
        // closed and before true is emitted.
        return Observable.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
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
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.application = null;
    }


    /**
     * 修改头像
     */
    @Override
    public Observable<BaseResponse<String>> updateImgUrl(String url)
    {
        return Observable.create(new ObservableOnSubscribe<String[]>()
        {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception
            {
                // The server takes three image slots; only the first is filled here, and the other
                // two are always sent as empty strings.
                String[] imgs = new String[]{"", "", ""};
                Bitmap bitmap = null;
                // If loading fails, the error is passed on to the subscriber.
                Future<Bitmap> bitmapFutureTarget = Glide.with(application).asBitmap().load(url).submit();
                try
                {
                    // Blocks the subscribing thread until Glide delivers the bitmap, so this must
                    // not run on the main thread.
                    bitmap = bitmapFutureTarget.get();
                    // The bitmap is turned into a Base64 JPEG string because the upload endpoint
                    // takes images as text parameters.
                    String img = BitmapBase64.encodeToBase64Jpeg(bitmap);
                    imgs[0] = img;

                } catch (ExecutionException e)
                {
                    // Rethrowing from subscribe makes Observable.create report onError, so on a
                    // load failure no slots are emitted and neither network step runs.
                    throw e;
                } catch (InterruptedException e)
                {
                    throw e;
                }
                emitter.onNext(imgs);
                emitter.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<String>>()
        {
            @Override
            public ObservableSource<String> apply(@NonNull String[] imgs) throws Exception
            {
                //调用上传头像接口，获取imgUrl
                String imgUrl = "";
                // With all three slots empty, no upload happens and the chain continues with an
                // empty imgUrl, which the next step still sends to the server.
                if (!TextUtils.isEmpty(imgs[0]) || !TextUtils.isEmpty(imgs[1]) || !TextUtils.isEmpty(imgs[2]))
                {
                    Map<String, String> parameter = new HashMap<>();
                    parameter.put("token", AppPrefs.getUserToken());
                    parameter.put("imgByteStr1", imgs[0]);
                    parameter.put("imgByteStr2", imgs[1]);
                    parameter.put("imgByteStr3", imgs[2]);
                    BaseResponse<List<String>> baseResponse = mRepositoryManager
                            .obtainRetrofitService(ContactApi.class)
                            .uploadImage(parameter)
                            .blockingFirst();
                    // A failed upload is not turned into an error: imgUrl stays empty and the next
                    // step still runs.
                    if (baseResponse.isSuccess())
                    {
                        List<String> images = baseResponse.getResult();
                        // The loop keeps only the last URL returned: a result of [a, b] gives
                        // imgUrl b, and an empty list leaves it empty.
                        for (int i = 0; i < images.size(); i++)
                        {
                            imgUrl = images.get(i);
                        }
                    }
                }
                return Observable.fromArray(imgUrl);
            }
        }).flatMap(new Function<String, ObservableSource<BaseResponse<String>>>()
        {
            @Override
            public ObservableSource<BaseResponse<String>> apply(@NonNull String imgUrl) throws Exception
            {
                //调用服务器接口，传imgUrl
                Map<String, String> parameter = new HashMap<>();
                parameter.put("token", AppPrefs.getUserToken());
                parameter.put("imgUrl", imgUrl);
                // The raw response is read first, then its success flag, code and message are
                // copied into a typed response whose result is the new URL.
                BaseResponse baseResponse = mRepositoryManager.obtainRetrofitService(ContactApi.class).updateImgUrl(parameter).blockingFirst();
                BaseResponse<String> resultStr = new BaseResponse<>();
                resultStr.setSuccess(baseResponse.isSuccess());
                resultStr.setCode(baseResponse.getCode());
                resultStr.setMsg(baseResponse.getMsg());
                // The local cache changes only after server success: every cached User whose
                // mobile is the logged-in phone gets the new imgUrl, in one transaction.
                if (baseResponse.isSuccess())
                {
                    resultStr.setResult(imgUrl);
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    RealmQuery<User> userReal = realm.where(User.class);
                    userReal.equalTo("mobile", AppPrefs.getUserPhone());
                    RealmResults<User> users = userReal.findAll();
                    for (int i = 0; i < users.size(); i++)
                    {
                        User user = users.get(i);
                        user.setImgUrl(imgUrl);
                    }
                    realm.commitTransaction();
                    realm.close();
                }

                return Observable.fromArray(resultStr);
            }
        });


    }


    @Override
    public Observable<Boolean> isAdminUser()
    {
        return Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                // Subscribing clears the same ten types that logout clears, in one transaction,
                // then always emits true; nothing is read before the deletion.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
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

    @Override
    public Observable<BaseResponse<String>> fetchUploadToken()
    {
        // Sends an empty imgUrl to the same endpoint the avatar chain uses; the request is made
        // when the returned Observable is subscribed.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("token", AppPrefs.getUserToken());
        parameter.put("imgUrl", "");
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .updateImgUrl(parameter)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse<String>>>()
                {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(@NonNull BaseResponse baseResponse) throws Exception
                    {
                        BaseResponse<String> resultStr = new BaseResponse<>();
                        resultStr.setSuccess(baseResponse.isSuccess());
                        resultStr.setCode(baseResponse.getCode());
                        resultStr.setMsg(baseResponse.getMsg());
                        // On success the logged-in phone's cached rows get an empty imgUrl and the
                        // result is the empty string; on failure only the server's code and
                        // message are passed on, and the cache is left untouched.
                        if (baseResponse.isSuccess())
                        {
                            resultStr.setResult("");
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            RealmQuery<User> userReal = realm.where(User.class);
                            userReal.equalTo("mobile", AppPrefs.getUserPhone());
                            RealmResults<User> users = userReal.findAll();
                            for (int i = 0; i < users.size(); i++)
                            {
                                User user = users.get(i);
                                user.setImgUrl("");
                            }
                            realm.commitTransaction();
                            realm.close();
                        }

                        return Observable.fromArray(resultStr);
                    }
                });
    }


    /**
     * 递归获取机构部门路径
     */
    private StringBuffer buildDeptPath(String departmentId, List<Group> departments)
    {
        StringBuffer buffer = new StringBuffer();
        // "0" marks the top of the chain and ends the recursion with an empty buffer.
        if (!departmentId.equals("0"))
        {

            for (int i = 0; i < departments.size(); i++)
            {
                Group department = departments.get(i);
                StringBuffer unitPath = new StringBuffer();
                // Only the first department with a matching id is used; if no department matches,
                // this level adds nothing and the recursion stops.
                if (department.getId().equals(departmentId))
                {
                    unitPath.append(department.getId() + "," + department.getName());
                    buffer.append(unitPath);
                    buffer.append(";");
                    // Each found department is written as "id,name;" before its parent's path, so
                    // the result runs from the given department up to the root: 7 (Sales, parent
                    // 3) and 3 (HQ, parent "0") give "7,Sales;3,HQ;".
                    buffer.append(buildDeptPath(department.getPartentId(), departments));
                    //递归结束
                    break;
                }
            }

        }
        return buffer;
    }

    @Override
    public Observable<Map<String, List<User>>> queryContactsByGroup(String uid, boolean isOnline)
    {
        //Map<String,List<User>> 主管部门+群组(bookId,bookName) <bookId下的所有成员>
        Observable<Map<String, List<User>>> mapObservable = Observable.create(new ObservableOnSubscribe<Map<String, List<User>>>()
        {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Map<String, List<User>>> emitter) throws Exception
            {

                // LinkedHashMap keeps books in the order their first member is met, and that order
                // is final unless a saved book order replaces it below.
                Map<String, List<User>> bookAllMembers = new LinkedHashMap<>();
                Realm realm = Realm.getDefaultInstance();
                try
                {
                // If an exception skips the commit, the finally block cancels this transaction, so
                // the Realm is never closed while a transaction is open.
                realm.beginTransaction();
                RealmQuery<User> allMembers = realm.where(User.class);
                // Matches rows whose mobile or userId equals uid, then applies a not-"0" filter to
                // the role reached through userGroups.groupBook.
                allMembers.beginGroup();
                allMembers.equalTo("mobile", uid);
                allMembers.or();
                allMembers.equalTo("userId", uid);
                allMembers.endGroup();
                allMembers.beginGroup();
                allMembers.notEqualTo("userGroups.groupBook.role", "0");
                allMembers.endGroup();
                RealmResults<User> users = allMembers.findAll();
                for (User user : users)
                {
                    // The first group's first book supplies the key and the book details for every
                    // copy of this user, so each matched user needs at least one group holding at
                    // least one book.
                    Group userGroup = user.getUserGroups().get(0);
                    Book book = userGroup.getGroupBook().get(0);
                    List<Group> sources = realm.copyFromRealm(user.getUserGroups());
                    String bookKey = book.getId() + "," + book.getName();
                    // One list is built per user, and each group's managers are appended before
                    // that group's copy is made, so the list passed with a copy already holds the
                    // managers of every group visited so far.
                    List<BookDeptManagerInfo> mObjs = new ArrayList<>();
                    for (Group source : sources)
                    {
                        if (!TextUtils.isEmpty(source.getManagerName()))
                        {
                            Type type3 = new TypeToken<List<Map<String, String>>>()
                            {
                            }.getType();
                            // managerName holds a JSON array of objects keyed DeptId, DeptName,
                            // Position, Mobile and Name, and each object becomes one
                            // BookDeptManagerInfo; malformed JSON throws inside subscribe and
                            // fails the Observable.
                            List<Map<String, String>> managerNameToObjs = new Gson().fromJson(source.getManagerName(), type3);
                            for (int k = 0; k < managerNameToObjs.size(); k++)
                            {
                                Map<String, String> obj = managerNameToObjs.get(k);
                                BookDeptManagerInfo managerCell = new BookDeptManagerInfo();
                                managerCell.setBookDeptManagerDeptId(obj.get("DeptId"));
                                managerCell.setBookDeptManagerDeptName(obj.get("DeptName"));
                                managerCell.setBookDeptManagerPosition(obj.get("Position"));
                                managerCell.setBookDeptManagerMobile(obj.get("Mobile"));
                                managerCell.setBookDeptManagerName(obj.get("Name"));
                                mObjs.add(managerCell);
                            }

                        }

                        // A shared group is skipped, with no copy made, when the DAO counts at
                        // least one group for uid in this book.
                        if (source.isShare())
                        {
                            int countGroupsByUser = ContactRealmDao.getInstance().countGroupsByUser(uid, book.getId());
                            if (countGroupsByUser > 0)
                            {
                                continue;
                            }
                        }
                        // One detached copy is made per group, so a user in three groups of a book
                        // appears three times in that book's list, each copy carrying that group's
                        // name as deptName.
                        User robotCopy = realm.copyFromRealm(user);
                        robotCopy.setBookRole(book.getBookRole());
                        robotCopy.setBookCreateTime(book.getCreateTime());
                        robotCopy.setBookInstitutionName(book.getBookInstitutionName());
                        if (!TextUtils.isEmpty(book.getManagerName()))
                        {
                            //主任
                            Type type = new TypeToken<Map<String, String>>()
                            {
                            }.getType();
                            // The book's managerName is a single JSON object, not an array; only
                            // its Name and Position are read.
                            Map<String, String> managerNameToObj = new Gson().fromJson(book.getManagerName(), type);
                            robotCopy.setBookManagerName(managerNameToObj.get("Name"));
                            robotCopy.setBookManagerPosition(managerNameToObj.get("Position"));

                        }
                        robotCopy.setBookManagerMobile(book.getBookManagerMobile());
                        robotCopy.setBookDeptManagerInfoList(mObjs);
                        robotCopy.setDeptName(source.getName());
                        robotCopy.setGovName(book.getName());

                        //发现主任手机号和联系人手机号一致，那么他就是主任
                        if (!TextUtils.isEmpty(book.getManagerMobile()) && book.getManagerMobile().equals(robotCopy.getMobile()))
                        {
                            robotCopy.setManager(true);
                        }


                        // deptManager is set only when this group is the user's own department and
                        // some parsed manager has the copy's mobile; the first match ends the
                        // scan.
                        for (int m = 0; m < mObjs.size(); m++)
                        {
                            BookDeptManagerInfo cellManager = mObjs.get(m);
                            //判断主管部门主任手机号和联系人手机号相等的部门Id，与成员相等，时，那么该成员就是此部门的主任
                            if (source.getId().equals(robotCopy.getDeptId()))
                            {
                                if (!TextUtils.isEmpty(cellManager.getBookDeptManagerMobile()) && cellManager.getBookDeptManagerMobile().equals(robotCopy.getMobile()))
                                {
                                    robotCopy.setDeptManager(true);
                                    //退出循环
                                    break;
                                }
                            }
                        }

                        // The path starts at the group's parent, so the group itself is not in it;
                        // buildDeptPath produces the "id,name;" format.
                        robotCopy.setParentDeptPath(buildDeptPath(source.getPartentId(), book.getDeptList()).toString());

                        if (bookAllMembers.containsKey(bookKey))
                        {
                            List<User> members = bookAllMembers.get(bookKey);
                            members.add(robotCopy);
                        } else
                        {
                            List<User> list = new ArrayList<>();
                            list.add(robotCopy);
                            bookAllMembers.put(bookKey, list);
                        }


                    }

                }
                realm.commitTransaction();
                } finally
                {
                    if (realm.isInTransaction())
                    {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }
                // A saved comma-separated list of book ids, when present, rebuilds the map in that
                // order; books it does not name are dropped and ids with no book are ignored. With
                // order "b2,b1" and keys "b1,A", "b2,B", "b3,C", the result is "b2,B" then "b1,A".
                String bookArr = AppPrefs.getBookIdsOrder();
                //进行群组排序
                if (!TextUtils.isEmpty(bookArr))
                {
                    Map<String, List<User>> bookMstore = new LinkedHashMap<>();
                    String[] split = bookArr.split(",");
                    for (String id : split)
                    {
                        for (String book : bookAllMembers.keySet())
                        {
                            // The id is the part of the key before the first comma, matching how
                            // bookKey was built.
                            String oldBookId = book.split(",")[0];
                            if (id.equals(oldBookId))
                            {
                                List<User> u = bookAllMembers.get(book);
                                bookMstore.put(book, u);
                                break;
                            }

                        }
                    }
                    bookAllMembers = bookMstore;
                }
                // Emitting after the Realm is closed works because every list holds detached
                // copies, not managed objects.
                emitter.onNext(bookAllMembers);
                emitter.onComplete();
            }
        });
        return mapObservable;
    }

    @Override
    public Observable<BaseResponse> saveContact(String id, String deptId, String bookId)
    {
        // Returns the Retrofit Observable unchanged, so the request runs when the caller
        // subscribes and errors reach the caller as they are.
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getUserCall(id, deptId, bookId);

    }

    @Override
    public Observable<User> queryUser(String bookId, String userMobile)
    {
        return Observable.create(new ObservableOnSubscribe<User>()
        {
            @Override
            public void subscribe(@NonNull ObservableEmitter<User> emitter) throws Exception
            {
                // RxJava 2 does not accept null in onNext, so a missing user is emitted as an
                // empty User, and callers must detect it by its empty fields.
                User user = ContactRealmDao.getInstance().findFirstUserByMobileInBook(userMobile, bookId);
                emitter.onNext(user != null ? user : new User());
                emitter.onComplete();
            }
        });
    }
}
