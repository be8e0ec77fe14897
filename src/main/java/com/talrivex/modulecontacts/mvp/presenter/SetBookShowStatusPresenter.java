/*
 * Saves the order and visibility of the books the user arranged in child fragments, and sends them
 * per area through the model. submitBookStatus walks the root view's fragments and turns each
 * SetBookShowStatusChildFragment's adapter data into a list of maps for that area's base URL. It
 * writes the combined id order and hide flags to AppPrefs before any request starts. The requests
 * then run one after another, each successful reply posts an event on the "contacts/page" tag, and
 * the view closes itself when the chain ends.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactExportFileModel;
import com.talrivex.modulecontacts.contract.TabFragmentView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.ui.fragment.SetBookShowStatusChildFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

public class SetBookShowStatusPresenter extends BasePresenter<ContactExportFileModel, TabFragmentView> {
    /**
     * The constructor does not set this field, so it stays null until assigned from within the
     * package. submitBookStatus passes it to the error subscriber.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public SetBookShowStatusPresenter(ContactExportFileModel model, TabFragmentView rootView) {
        super(model, rootView);
    }

    public void submitBookStatus() {
        List<Observable<ResponseBody>> list = new ArrayList<>();
        // A detached view or a missing fragment list ends the call before any preference is
        // written or any request is made.
        ArrayList<Fragment> mFragments = (mRootView != null) ? mRootView.getmFragments() : null;
        if (mFragments == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        JsonMap bookSwitch = new JsonMap();
        for (Fragment fragment : mFragments) {
            // Fragments of other types are skipped and get no request.
            if (fragment instanceof SetBookShowStatusChildFragment) {
                SetBookShowStatusChildFragment childFragment = (SetBookShowStatusChildFragment) fragment;
                String areaKey = childFragment.getAreaKey();
                String baseUrl = BookRepository.getInstance().getAreaBaseUrl(areaKey);
                List<Map<String, Object>> bookList = new ArrayList<>();
                BaseQuickAdapter adapter = childFragment.getAdapter();
                // Without an adapter, the area still gets a request, carrying an empty list.
                if (adapter != null) {
                    List data = adapter.getData();
                    for (int j = 0; j < data.size(); j++) {
                        // Every adapter item must be a Book, or this cast throws.
                        Book book = (Book) data.get(j);
                        Map<String, Object> temp = new HashMap<>();
                        // Ids from all areas go into one string in fragment order. For example,
                        // books 12 and 7 followed by 30 give "12,7,30," before the trailing comma
                        // is removed.
                        stringBuilder.append(book.getId()).append(",");//另外记录bookid列表
                        // This map stores the hidden flag, while IsShow below sends the inverse.
                        bookSwitch.put(book.getId(), book.isHide());
                        temp.put("govId", Integer.valueOf(book.getId()));
                        temp.put("govName", book.getName());
                        // The sort value is the position within the current area and restarts at 0
                        // for each fragment.
                        temp.put("sort", j);
                        temp.put("IsShow", !book.isHide());
                        bookList.add(temp);
                    }
                }
                Observable<ResponseBody> body = mModel.exportContactFile(baseUrl, bookList);
                list.add(body);
            }

        }
        // This block is skipped when no book was found, which leaves the stored order unchanged.
        // The switch map below is written even when it is empty.
        if(stringBuilder.length()>0){
            stringBuilder.deleteCharAt(stringBuilder.length()-1);//去掉最后一个逗号
            AppPrefs.setBookIdsOrder(stringBuilder.toString());
        }
        AppPrefs.setBookSwitch(AppPrefs.getUserId(),bookSwitch.toString());
        // concatDelayError subscribes to each request only after the previous one completes, in
        // fragment order, and reports an error only after all of them have run. An empty list
        // completes at once and still closes the view.
        Observable.concatDelayError(list)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.killMyself();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        try {
                            // string() reads the whole body. If it throws an IOException, the
                            // exception is printed and the later responses are still handled.
                            JsonMap jsonMap = JsonMap.parse(responseBody.string());
                            boolean success = jsonMap.getBoolean("success");
                            if(success) {
                                // Posts one event per successful area, so three areas that succeed
                                // post three events.
                                EventBus.getDefault().post(new ValueHolder(50002), "contacts/page");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is released only after the base class has finished its own
        // teardown.
        this.errorHandler = null;
    }
}
