/*
 * Loads the contact name and phone shown on the module intro screen and passes both to the view.
 * The request uses a MineApiService obtained from the app component via the application field,
 * which onDestroy clears, so loadContactInfo has to run before teardown.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.ContactModel2;
import com.talrivex.modulemine.mvp.contract.PhoneView;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ModuleIntroPresenter extends BasePresenter<ContactModel2, PhoneView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ModuleIntroPresenter(ContactModel2 model, PhoneView rootView) {
        super(model, rootView);
    }

    /**
     * Both values are cast to String, so the result has to hold strings or leave them out, which
     * gives null. A non-success response leaves the view untouched, and errors go to errorHandler.
     */
    public void loadContactInfo() {
        ArmsUtils.obtainAppComponentFromContext(application)
                .repositoryManager()
                .obtainRetrofitService(MineApiService.class)
                .getCustomDevelopmentSettings()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {
                        if (response.isSuccess()) {
                            String name = (String) response.getResult().get("name");
                            String mobile = (String) response.getResult().get("mobile");
                            if (mRootView != null) {
                                mRootView.refreshPhoneView(name, mobile);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // After this, a call to loadContactInfo would pass a null application to the component
        // lookup.
        this.application = null;
    }
}
