/*
 * Loads one page of contacts for a tag, optionally filtered by a keyword, passes them to the view,
 * and then sends a map of manager roles keyed by mobile. Both load methods share one chain. The
 * query runs on the io scheduler and showDialog runs on the main thread at subscribe. hideLoading
 * runs when the call ends, and errors go to errorHandler. The role map comes from looking up the
 * tag id as a book id in BookRepository.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactPageModel;
import com.talrivex.modulecontacts.contract.ContactRoleView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SelectContactByTagPresenter extends BasePresenter<ContactPageModel, ContactRoleView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
        // errorHandler is cleared after the base teardown; subscribers built earlier were handed
        // the reference at construction.
        errorHandler = null;
    }

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    AppManager appManager;

    public SelectContactByTagPresenter(ContactPageModel model, ContactRoleView rootView) {
        super(model, rootView);
    }

    /**
     * page goes to the model query and load goes to showRoleContacts. The second subscribeOn makes
     * doOnSubscribe, and so showDialog, run on the main thread. doFinally calls hideLoading
     * whether the query succeeds, fails or is disposed.
     */
    public void loadContactsByTag(String tagId,boolean load,int page) {
        mModel.queryContactPage(tagId,page).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示进度条
                    mRootView.showDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<ContactItem>>(errorHandler) {
                    @Override
                    public void onNext(List<ContactItem> data) {
                        if (null != mRootView) {
                            mRootView.showRoleContacts(data,load);
                        }
                        // The role map is rebuilt and sent after the contacts on every page load,
                        // with tagId used as the book id.
                        loadRoleList(tagId);
                    }

                    // Errors from this query are passed on to errorHandler. The
                    // dialog still closes through doFinally.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same chain as loadContactsByTag, with key also forwarded to the model query. The keyword
     * does not change the role map, which depends only on tagId.
     */
    public void loadContactsByTagAndKeyword(String key,String tagId,boolean load,int page) {
        mModel.queryContactPageByKey(key,tagId,page).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示进度条
                    mRootView.showDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<ContactItem>>(errorHandler) {
                    @Override
                    public void onNext(List<ContactItem> data) {
                        if (null != mRootView) {
                            mRootView.showRoleContacts(data,load);
                        }
                        loadRoleList(tagId);
                    }

                    // As in loadContactsByTag, the error only goes to errorHandler through the
                    // superclass.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Role code 0 marks the mobile that equals the book's manager mobile and 1 marks any other
     * department manager. Nothing is sent to the view when the id is empty or no book matches it.
     */
    private void loadRoleList(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        Book book = BookRepository.getInstance().getBookById(bookId);
        if (null == book) {
            return;
        }
        String deptManagerMobile = book.getManagerMobile();
        //构建员工部门角色列表,key:mobile,value:role types;
        Map<String, List<Integer>> roleListMap = new HashMap<>();
        List<Map<String, String>> tempGroupList = new ArrayList<>();
        Type type = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        // Each manager gets its own list. For example, a non-owner manager maps
        // to [1]. The last department to list a mobile wins.
        for (Group group : book.getDeptList()) {
           if(!TextUtils.isEmpty(group.getManagerName())){
               // managerName is parsed as a JSON array of string maps. Only "Mobile" is read, and
               // entries with an empty or absent one are skipped.
               for (Map<String, String> item : new Gson().<List<Map<String, String>>>fromJson(group.getManagerName(), type)) {
                   List<Integer> roleList = new ArrayList<>();
                   String managerMobile = item.get("Mobile");
                   if (!TextUtils.isEmpty(managerMobile) && managerMobile.equals(deptManagerMobile)) {
                       roleList.add(0);
                   } else if (!TextUtils.isEmpty(managerMobile)) {
                       roleList.add(1);
                   }
                   if (!TextUtils.isEmpty(managerMobile)) {
                       roleListMap.put(managerMobile, roleList);
                   }
               }
           }
        }

        //单位老大角色
        if (!roleListMap.containsKey(deptManagerMobile)) {
            // Adds the book manager when no department lists them. Example: book manager M and one
            // department with manager B give {B: [1], M: [0]}.
            List<Integer> roleList = new ArrayList<>();
            roleList.add(0);
            roleListMap.put(deptManagerMobile, roleList);
        }

        if (null != mRootView) {
            mRootView.refreshRoleListToView(roleListMap);
        }
    }
}
