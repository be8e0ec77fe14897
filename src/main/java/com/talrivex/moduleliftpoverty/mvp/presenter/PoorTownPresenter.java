/*
 * Drives a drill-down list that goes from towns, to the villages of a town, to the poor families
 * of a village, and adds a local name filter over whichever level is loaded. loadByType picks the
 * request from the tapped parent's type. Each response replaces or extends two shared lists:
 * mAllData holds everything loaded for the current level, and mDisplayList holds what the adapter
 * shows. After each change the adapter is refreshed. search filters mAllData into mDisplayList
 * through a debounced subject and sends no request. mDisplayList and mAdapter are read but never
 * assigned here, so both must be set before any load or search runs.
 */
package com.talrivex.moduleliftpoverty.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleliftpoverty.mvp.contract.PoorTownContract;
import com.talrivex.moduleliftpoverty.mvp.ui.adapter.PoorTownAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RequestUtils;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.IDataType;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.SearchCondition;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class PoorTownPresenter extends BasePresenter<PoorTownContract.PoorTownModel, PoorTownContract.PoorTownView> {
    /**
     * None of these framework objects is assigned in this class. mErrorHandler is passed to every
     * subscriber, and the four fields are nulled in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    com.jess.arms.integration.AppManager mAppManager;
    /**
     * The list the adapter shows. Every load and the filter clear and refill it in place, so the
     * adapter must keep this same instance; first-page family loads hand it over with setNewData.
     */
    List<IDataType> mDisplayList;
    PoorTownAdapter mAdapter;

    /**
     * The next family page to request on a load-more. It is reset to 1 on a first load and
     * incremented after each non-empty page, so once page 1 has loaded it holds 2.
     */
    private int mPage = 1;
    /**
     * Every item loaded for the current level, unfiltered. The name filter reads from it, so
     * narrowing mDisplayList never loses loaded data.
     */
    List<IDataType> mAllData = new ArrayList<>();
    /**
     * Created lazily by setupSearch; null means the filter pipeline has not been built yet.
     */
    PublishSubject<String> mSearchSubject;

    public PoorTownPresenter(PoorTownContract.PoorTownModel model, PoorTownContract.PoorTownView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Pushes a keyword into the filter pipeline, building the pipeline on the first call.
     */
    public void search(String name) {
        if (mSearchSubject == null) {
            setupSearch();
        }
        mSearchSubject.onNext(name);
    }

    /**
     * The null check makes repeated calls do nothing, so at most one subscription ever listens to
     * the subject.
     */
    public void setupSearch() {
        if (mSearchSubject == null) {
            mSearchSubject = PublishSubject.create();
            // debounce waits for 200 ms without a new keyword, and switchMap drops an older
            // keyword's result once a newer keyword arrives; for example, typing "a" then "ab"
            // within 200 ms filters only by "ab". The doOnSubscribe further down sits after
            // switchMap, so it hides the empty view once, when this pipeline is subscribed, not
            // for each keyword.
            mSearchSubject.debounce(200, TimeUnit.MILLISECONDS)
                    .switchMap((Function<String, ObservableSource<List<IDataType>>>) keyword -> Observable.create(new ObservableOnSubscribe<List<IDataType>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<IDataType>> e) throws Exception {
                            List<IDataType> result = new ArrayList<>();
                            // An empty keyword copies all of mAllData back, so clearing the search
                            // box restores the full level.
                            if (keyword.length() > 0) {
                                result = filterByName(keyword);
                            } else {
                                result.addAll(mAllData);
                            }
                            e.onNext(result);
                            e.onComplete();
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()))
                    .doOnSubscribe(disposable -> showTownLoading(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                        @Override
                        public void onNext(Object o) {
                            applyResults((List<IDataType>) o);
                        }

                        public void applyResults(List<IDataType> result) {
                            // Replaces the shown items in place so the adapter's list reference
                            // stays the same, then reports the new count to the view, which may be
                            // 0.
                            mDisplayList.clear();
                            mDisplayList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                            mRootView.showEmptyResult(mDisplayList.size());
                        }
                    });
        }
    }

    private void showTownLoading(Disposable disposable)  throws Exception {
        mRootView.hideEmptyView();
    }

    /**
     * Keeps the items of mAllData whose label contains name as a case-sensitive substring: the
     * name for towns and villages, the owner for families. Items of any other type, and labels
     * that are null or empty, never match. For example, name "ab" matches a town named "xaby" but
     * not one named "xAB".
     */
    private List<IDataType> filterByName(String name) {
        List<IDataType> result = new ArrayList<>();
        for (int i = 0; i < mAllData.size(); i++) {
            String display = "";
            IDataType item = mAllData.get(i);
            if (item instanceof TownInfo) {
                display = ((TownInfo) item).getName();
            } else if (item instanceof VillageInfo) {
                display = ((VillageInfo) item).getName();
            } else if (item instanceof FamilyInfo) {
                display = ((FamilyInfo) item).getOwner();
            }

            if (!TextUtils.isEmpty(display) && display.contains(name)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Chooses the next level from the tapped parent. A null parent loads the towns of the
     * condition's area, type 0 loads the villages of its town, and type 1 loads its families; any
     * other type loads nothing. isFirst only matters for families.
     */
    public void loadByType(boolean isFirst, IDataType parent, SearchCondition condition) {
        if (parent == null) {
            loadTowns(condition.getAreaId());
        } else {
            // type 0 is a town, type 1 a village
            if (parent.getType() == 0) {
                loadVillages(condition.getTownId());
            } else if (parent.getType() == 1) {
                searchPeople(isFirst, condition);
            }
        }
    }

    /**
     * Requests one page of families matching condition: isFirst asks for page 1, otherwise the
     * page held in mPage.
     */
    private void searchPeople(boolean isFirst, final SearchCondition condition) {
        int page = 1;
        if (!isFirst) {
            page = mPage;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", condition.getVillageId());
            jsonObject.put("page", page);
            jsonObject.put("townId", condition.getTownId());
            jsonObject.put("level", condition.getPoorAttrCode());
            jsonObject.put("status", condition.getPoorStatusCode());
            jsonObject.put("helper", condition.getChargeName());
            jsonObject.put("name", condition.getName());
            jsonObject.put("idCard", condition.getCredenteCode());
            jsonObject.put("mobile", condition.getPhone());
            jsonObject.put("relation", condition.getRelationCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseResponse<List<FamilyInfo>>> observable;

        // A search type equal to "type_search_people" uses queryFamilyList. Any other value,
        // including empty or null, uses getFamilyList with the same body.
        if (!TextUtils.isEmpty(condition.getSearchType()) && condition.getSearchType().equals("type_search_people")) {
            observable = mModel.queryFamilyList(RequestUtils.getCommonParam(), jsonObject.toString());
        } else {
            observable = mModel.getFamilyList(RequestUtils.getCommonParam(), jsonObject.toString());
        }

        // The request runs on an IO thread, while doOnSubscribe runs on the main thread because of
        // the later subscribeOn. doFinally runs after success, error or disposal.
        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showFirstPageLoading(isFirst, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideFirstPageLoading(isFirst))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<List<FamilyInfo>>) o);
                    }

                    public void handleResponse(BaseResponse<List<FamilyInfo>> response) {
                        // An unsuccessful response changes neither the lists nor the paging; a
                        // load-more is marked failed.
                        if (response.isSuccess()) {
                            // A non-empty page replaces the lists on a first load and is appended
                            // to them on a load-more.
                            if (response.getResult().size() > 0) {
                                if (isFirst) {
                                    mPage = 1;
                                    mAllData.clear();
                                    mDisplayList.clear();
                                }

                                for (int i = 0; i < response.getResult().size(); i++) {
                                    FamilyInfo family = response.getResult().get(i);
                                    // The town and village names are read from a family's full
                                    // path only when a search type is set. The path is split on
                                    // '>', and segments 3 and 4 are each split on ':' with their
                                    // second part taken; for example, segments "t:North" and
                                    // "v:East" set town "North" and village "East". Every family
                                    // overwrites both names, so the last family that has a path
                                    // wins.
                                    if (!TextUtils.isEmpty(condition.getSearchType())) {
                                        if (!TextUtils.isEmpty(family.getFullPath())) {
                                            String[] path = family.getFullPath().split(">");
                                            String[] townPath = path[3].split(":");
                                            condition.setTownName(townPath[1]);

                                            String[] villagePath = path[4].split(":");
                                            condition.setVillageName(villagePath[1]);
                                        }

                                        // For people searches, each family is also told to show
                                        // the person's name.
                                        if (condition.getSearchType().equals("type_search_people")) {
                                            family.setShowPersonName(true);
                                        }
                                    }

                                    mAllData.add(family);
                                    mDisplayList.add(family);
                                }

                                // On a first load, setNewData gives the adapter the mDisplayList
                                // reference. Later pages were appended to that same list, so a
                                // notify is enough, provided the adapter already holds it.
                                if (isFirst) {
                                    mAdapter.setNewData(mDisplayList);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }

                                mAdapter.loadMoreComplete();
                                // mPage advances only after a non-empty page, so a failed or empty
                                // load-more leaves it unchanged.
                                mPage++;
                            } else {
                                // An empty first page clears and shows the empty list, then raises
                                // mPage from 1 to 2 and at once requests page 2 as a load-more.
                                // The adapter ends load-more and the view shows the no-data
                                // message only if that page is empty too.
                                if (isFirst) {
                                    mPage = 1;
                                    mAllData.clear();
                                    mDisplayList.clear();
                                    mAdapter.setNewData(mDisplayList);
                                    mAdapter.loadMoreComplete();
                                    mPage++;
                                    searchPeople(false, condition);
                                }else{
                                    mAdapter.loadMoreEnd();
                                    mRootView.showEmptyMessage("^_^没有任何数据");
                                }
                            }
                        } else {
                            // loadMoreFail is called here for first loads as well.
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base subscriber has handled the error, only a load-more is
                        // marked failed. The view shows the throwable's message in either case,
                        // and that message may be null.
                        super.onError(t);
                        if (!isFirst) {
                            mAdapter.loadMoreFail();
                        }
                        mRootView.showEmptyMessage(t.getMessage());
                    }
                });
    }

    /**
     * While a first page loads, load-more is turned off so the adapter cannot ask for another page
     * at the same time. For later pages this does nothing.
     */
    private void showFirstPageLoading(boolean isFirst, Disposable disposable) throws Exception {
        if (isFirst) {
            mRootView.showLoading();
            mAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Turns load-more back on only after a first-page load, and does nothing once the view is
     * gone.
     */
    private void hideFirstPageLoading(boolean isFirst) throws Exception {
        if (mRootView != null && isFirst) {
            mRootView.hideLoading();
            mAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Replaces the current level with the villages of townId. An unsuccessful response changes
     * nothing. An empty result clears both lists and shows the no-data message.
     */
    private void loadVillages(String townId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", townId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Load-more is turned off on subscribe, and the matching doFinally only hides the loading
        // view. Load-more therefore stays off at the village level until a first-page family load
        // turns it back on.
        mModel.getVillageList(RequestUtils.getCommonParam(), jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showVillageLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideVillageLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<List<VillageInfo>>) o);
                    }

                    public void handleResponse(BaseResponse<List<VillageInfo>> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mAllData.clear();
                                mDisplayList.clear();
                                // Items are copied into both lists so that the name filter can
                                // later work from mAllData.
                                for (int i = 0; i < response.getResult().size(); i++) {
                                    mAllData.add(response.getResult().get(i));
                                    mDisplayList.add(response.getResult().get(i));
                                }
                                // This is a plain notify, so the adapter must already hold
                                // mDisplayList.
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();

                                if (response.getResult().size() <= 0) {
                                    mRootView.showEmptyMessage("^_^没有任何数据");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error the lists keep the previous level's items, and the view shows
                        // only the message.
                        mRootView.showEmptyMessage(t.getMessage());
                    }
                });
    }

    private void showVillageLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
        mAdapter.setEnableLoadMore(false);
    }

    private void hideVillageLoading()  throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();

        }
    }


    /**
     * Follows the same flow as loadVillages, for the towns of areaId, with the same load-more
     * state: turned off on subscribe and not turned back on when the call ends.
     */
    private void loadTowns(String areaId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", areaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mModel.getTownList(RequestUtils.getCommonParam(), jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTownListLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTownLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<List<TownInfo>>) o);
                    }

                    public void handleResponse(BaseResponse<List<TownInfo>> response) {

                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mAllData.clear();
                                mDisplayList.clear();
                                for (int i = 0; i < response.getResult().size(); i++) {
                                    mAllData.add(response.getResult().get(i));
                                    mDisplayList.add(response.getResult().get(i));
                                }
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();

                                if (response.getResult().size() <= 0) {
                                    mRootView.showEmptyMessage("^_^没有任何数据");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showEmptyMessage(t.getMessage());
                    }
                });
    }

    /**
     * Unlike showTownLoading, which only hides the empty view for the filter pipeline, this shows
     * the loading view and turns off load-more.
     */
    private void showTownListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * Only hides the loading view; load-more is left off.
     */
    private void hideTownLoading()  throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();

        }
    }
}
