/*
 * Updates one text field of a contact's profile on the server. After success it copies the change
 * into the local Realm rows, the in-memory User and subscribers on the contacts/page tag, then
 * closes the view. The request goes to a base URL looked up from the user's govId, and nothing is
 * sent when that URL is empty.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactStatusModel;
import com.talrivex.modulecontacts.contract.EmptyContactView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class EditMyInfoPresenter extends BasePresenter<ContactStatusModel, EmptyContactView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public EditMyInfoPresenter(ContactStatusModel model, EmptyContactView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * 更新履历或自我描述
     */
    public void updateUserInfo(String field, String content, User user) {
        // Only Describe and Resume are applied locally; any other field is still sent, but on
        // success it changes neither the Realm rows nor the user.
        Map<String, Object> param = new HashMap<>();
        param.put("Field", field);
        param.put("Content", content);
        param.put("ContactId", user.getId());
        param.put("GovId", user.getGovId());

        String contactUrl = BookRepository.getInstance().getDynamicBaseUrl(user.getGovId());
        if (TextUtils.isEmpty(contactUrl)) return;


        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(ContactApi.class)
                .modifyInfo(contactUrl + "/v2/UserApi/ModifyInfo#url_ignore", param)
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The server message is toasted on both success and failure.
                ToastUtils.showShort(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    // Every stored row matching both id and govId is updated inside one
                    // transaction, and the Realm instance is closed after the commit.
                    Realm mRealm = Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    RealmQuery<User> query = mRealm.where(User.class);
                    query.equalTo("id", user.getId());
                    query.equalTo("govId", user.getGovId());
                    RealmResults<User> userRealmResults = query.findAll();
                    for (int i = 0; i < userRealmResults.size(); i++) {
                        if (field.equals("Describe"))
                            userRealmResults.get(i).setDescribe(content);
                        else if (field.equals("Resume"))
                            userRealmResults.get(i).setResume(content);
                    }
                    mRealm.commitTransaction();
                    mRealm.close();

                    // The in-memory user is updated before the post, so subscribers on
                    // contacts/page receive the new text in the payload.
                    if (field.equals("Describe"))
                        user.setDescribe(content);
                    else if (field.equals("Resume"))
                        user.setResume(content);

                    ValueHolder holder = new ValueHolder(50010);
                    holder.payload = user;
                    EventBus.getDefault().post(holder, "contacts/page");

                    // The view closes only after success; on failure it stays open with the toast
                    // shown.
                    if (EditMyInfoPresenter.this.mRootView != null) {
                        EditMyInfoPresenter.this.mRootView.killMyself();
                    }
                }
            }
        });
    }

}
