package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.BookListView;
import com.talrivex.modulecontacts.di.DaggerSelectBookComponent;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.presenter.SelectBookPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.armscomponent.commonservice.safeJson.SimpleArrayList;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Lets the user pick a unit's address book before continuing to the route given in "nextPath". It
 * may skip the list and enter a unit on its own, based on the stored gov id and unread counts.
 */
@Route(path = "/contacts/SelectBookActivity")
public class SelectBookActivity extends BaseActivity<SelectBookPresenter> implements BookListView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    /**
     * Both values come from the launching intent in initData. When nextPath is null or empty,
     * picking a unit returns RESULT_OK to the caller instead of navigating.
     */
    String nextPath;
    String selectBookType;
    SelectBookAdapter adapter;
    /**
     * The adapter is built over this same list, so refreshView clears and refills it in place;
     * assigning a new list would detach the adapter from it.
     */
    List<Book> books;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_select_book;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectBookComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .selectBookModule(this)
                .build()
                .inject(this);
    }

    /**
     * Created on the first showLoading and reused after that.
     */
    MaterialDialog loadingDialog;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .progress(true, -1)
                    .content("正在鉴权")
                    .build();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guarded because hideLoading can run when showLoading never created the dialog.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Stays null until ARouter.inject in initData fills it; while null, updateUnReadCounts leaves
     * every count unchanged.
     */
    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;

    @Override
    public FuncModuleInfoService getFuncModuleInfoService() {
        return funcModuleInfoService;
    }

    /**
     * Asks the server for the module URL of the chosen unit, then routes by selectBookTypeId. An
     * empty URL opens the native screen for that type; a non-empty one opens ModuleWebActivity.
     * The gov id is stored before the request, so it is kept even if the request fails.
     */
    public void getModuleWebUrl(String phone, String ModuleId, String govid, String selectBookTypeId) {
        AppPrefs.setHeaderGovId(govid);
        // doOnSubscribe comes after subscribeOn, so showLoading runs on the subscribing thread,
        // not the io thread. observeOn puts navigation and hideLoading on the main thread.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ContactApi.class)
                .getModuleUrl(phone, ModuleId, govid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            String Url = stringBaseResponse.getResult();

                            // These ids must match the selectBookType values that launchActivity
                            // passes in. An id matching none of the branches navigates nowhere and
                            // leaves this screen open.
                            if (selectBookTypeId.equals("receiveOfficial")) {//收文
                                if (Url.isEmpty()) {
                                    // pageType is the only difference between the three
                                    // document-type branches on this list screen: 1 here, 2 for
                                    // sendOfficial, 3 for petitionOfficial.
                                    ARouter.getInstance().build("/notice/GwdbListActivity")
                                            .withInt("pageType", 1)
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                // The picker finishes when the target is lost,
                                                // reached or interrupted, so going back never lands
                                                // here again. onFound alone keeps it open until one
                                                // of the other three follows.
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                }
                            } else if (selectBookTypeId.equals("sendOfficial")) {//发文
                                if (Url.isEmpty()) {
                                    ARouter.getInstance().build("/notice/GwdbListActivity")
                                            .withInt("pageType", 2)
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                }
                            } else if (selectBookTypeId.equals("petitionOfficial")) {//签报
                                if (Url.isEmpty()) {
                                    ARouter.getInstance().build("/notice/GwdbListActivity")
                                            .withInt("pageType", 3)
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                }
                            } else if (selectBookTypeId.equals("supervision")) {//督导督办
                                if (Url.isEmpty()) {
                                    ARouter.getInstance().build("/notice/DudaoDubanActivity")
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                }
                            } else if (selectBookTypeId.equals("leave")) {//请假
                                if (Url.isEmpty()) {
                                    ARouter.getInstance().build("/attendance/QingJiaListActivity")
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                } else {
                                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                            .withString("govid", govid)
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .withString("selectBookType", selectBookTypeId)
                                            .navigation(SelectBookActivity.this, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {

                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    killMyself();
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                    killMyself();
                                                }
                                            });
                                }
                            }
                        } else {
                            // A failed response shows the server message and closes the picker,
                            // with no navigation.
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first: it fills funcModuleInfoService, which updateUnReadCounts and
        // getFuncModuleInfoService read.
        ARouter.getInstance().inject(this);
        nextPath = getIntent().getStringExtra("nextPath");
        selectBookType = getIntent().getStringExtra("selectBookType");

        publicToolbar.setTitle("验证权限");
        tvTip.setText("为保证系统安全, 每次进入会重新验证权限！您已通过以下单位通讯录授权使用，请点击进入");

        // The same list instance backs the adapter; see refreshView.
        books = new ArrayList<>();
        adapter = new SelectBookAdapter(books);
        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the books list itself.
                Book book = SelectBookActivity.this.adapter.getData().get(position);
                launchActivity(book);
            }
        });

        // Loading only starts when a presenter was injected. Its result arrives through
        // refreshView.
        if (null != mPresenter) mPresenter.loadBooks(selectBookType);
    }

    /**
     * One row per unit: its name, plus an unread badge.
     */
    class SelectBookAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

        public SelectBookAdapter(List<Book> data) {
            super(R.layout.contacts_adapter_select_book, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Book item) {
            helper.setText(R.id.tvName, item.getName());
            // The second argument is visibility, so the badge shows only for counts above zero.
            helper.setGone(R.id.layUnreadMsg, item.getUnReadCount() > 0);
            // Concatenation turns the count into text; passing the int alone would select the
            // overload that treats it as a string resource id.
            helper.setText(R.id.tvUnReadCount, item.getUnReadCount() + "");
        }
    }

    /**
     * Decides whether to enter a unit automatically. An empty list toasts and closes. A single
     * unit is entered only if it equals the stored gov id. With several units, the stored one is
     * entered when it has unread items, or when no unit has any. Example: A has 0 unread and B has
     * 3. Stored id B enters B; stored id A shows the list, because B has unread items.
     */
    @Override
    public void refreshView(List<Book> books) {
        this.books.clear();
        this.books.addAll(books);
        if (this.books.size() > 0) {
            if (this.books.size() == 1) {//一个企业
                // Needs a non-empty stored gov id equal to the only unit's id; otherwise the list
                // is shown with counts.
                boolean isLast = !TextUtils.isEmpty(AppPrefs.getHeaderGovId()) && AppPrefs.getHeaderGovId().equals(this.books.get(0).getId());
                if (isLast) {
                    launchActivity(this.books.get(0));
                } else {
                    updateUnReadCounts();
                }
            } else {//多个企业
                // Counts must be filled before the checks below read getUnReadCount.
                updateUnReadCounts();

                int position = -1;
                // An empty stored gov id leaves position at -1, so nothing is entered
                // automatically.
                if (!TextUtils.isEmpty(AppPrefs.getHeaderGovId())) {
                    for (int i = 0; i < this.books.size(); i++) {
                        if (AppPrefs.getHeaderGovId().equals(this.books.get(i).getId())) {
                            position = i;
                            break;
                        }
                    }
                }
                if (position >= 0) {
                    if (this.books.get(position).getUnReadCount() > 0) {
                        launchActivity(this.books.get(position));
                    } else {
                        // 其他单位都没有未读时才自动进入上次的单位
                        boolean isMark = true;
                        // The loop also visits the stored unit, which is already known to have
                        // zero unread.
                        for (int i = 0; i < this.books.size(); i++) {
                            if (this.books.get(i).getUnReadCount() > 0) {
                                isMark = false;
                                break;
                            }
                        }
                        if (isMark) launchActivity(this.books.get(position));
                    }
                }
            }
        } else {
            ToastUtils.showShort("未开通，请联系管理员开通");
            finish();
        }
    }

    /**
     * Fills each unit's unread count from the service's "Items" by comparing the book id with the
     * integer "GovId" as text. GovId 1024 matches id "1024" but not "01024". Units with no match
     * keep their current count. The count field is chosen by selectBookType.
     */
    private void updateUnReadCounts() {
        if (this.books.size() > 0 && funcModuleInfoService != null) {
            JsonMap json = funcModuleInfoService.getUnReadCountJsonMap();
            for (Book book : this.books) {
                String id = book.getId();
                SimpleArrayList datas = json.getList("Items");
                for (int j = 0; j < datas.size(); j++) {
                    JsonMap data = (JsonMap) datas.get(j);
                    if (id.equals(String.valueOf(data.getInt("GovId")))) {
                        book.setUnReadCount(data.getInt(funcModuleInfoService.getPermissionToUnReadCount().get(selectBookType)));
                    }
                }
            }
        }
        // Runs even when there are no counts to fill, so the list still redraws after refreshView.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens nextPath for the unit. All incoming extras are forwarded; ManagerMobile, govid and
     * isAlreadyInterceptor are added on top.
     */
    private void openNextPage(Book Book) {
        AppPrefs.setHeaderGovId(Book.getId());
        applyBaseUrl(Book.getDynamicBaseUrl());
        // with() must come before the withX calls: it replaces the postcard's bundle, which would
        // discard values already put.
        ARouter.getInstance().build(nextPath)
                .with(getIntent().getExtras())
                .withString("ManagerMobile", Book.getManagerMobile())
                .withString("govid", Book.getId())
                .withBoolean("isAlreadyInterceptor", true)
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        killMyself();
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        killMyself();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        killMyself();
                    }
                });
    }

    /**
     * Switches Retrofit's global domain to the unit's server and persists the choice. An empty URL
     * keeps the current one, and an unchanged URL is not applied again.
     */
    private void applyBaseUrl(String baseUrl) {
        String currentBaseUrl = AppPrefs.getBookBaseUrl();
        if (!TextUtils.isEmpty(baseUrl) && !currentBaseUrl.equals(baseUrl)) {
            AppPrefs.setBookBaseUrl(baseUrl);
            RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
        }
    }

    /**
     * Selects a unit. The gov id and base URL are set first, so any request made below goes to
     * that unit's server. The default unit goes straight to nextPath. Other units are first sent
     * to getModuleWebUrl with a per-type ModuleId: 21, 22, 23, 25 or 3.
     */
    public void launchActivity(Book book) {
        AppPrefs.setHeaderGovId(book.getId());
        String baseUrl = BookRepository.getInstance().getDynamicBaseUrl(book.getId());
        applyBaseUrl(baseUrl);
        if (!TextUtils.isEmpty(nextPath)) {
            // Removed here so openNextPage does not forward it with the other extras.
            getIntent().removeExtra("isInitToolbar");
            if (book.getId().equals(AppPrefs.getCurBookId())) {
                openNextPage(book);
            } else {
                // The ModuleId given for each selectBookType must stay the same across the
                // nextPath branches below.
                if (nextPath.equals("/workplatform/ModuleWebActivity")) {
                    if (selectBookType.equals("receiveOfficial")) {//收文
                        getModuleWebUrl(AppPrefs.getUserPhone(), "21", book.getId(), selectBookType);
                    } else if (selectBookType.equals("sendOfficial")) {//发文
                        getModuleWebUrl(AppPrefs.getUserPhone(), "22", book.getId(), selectBookType);
                    } else if (selectBookType.equals("petitionOfficial")) {//签报
                        getModuleWebUrl(AppPrefs.getUserPhone(), "23", book.getId(), selectBookType);
                    } else if (selectBookType.equals("leave")) {//请假
                        getModuleWebUrl(AppPrefs.getUserPhone(), "25", book.getId(), selectBookType);
                    } else if (selectBookType.equals("supervision")) {//督导督办3
                        getModuleWebUrl(AppPrefs.getUserPhone(), "3", book.getId(), selectBookType);
                    } else {
                        openNextPage(book);
                    }
                }
                else if (nextPath.equals("/notice/GwdbListActivity")) {
                    if (selectBookType.equals("receiveOfficial")) {//收文
                        getModuleWebUrl(AppPrefs.getUserPhone(), "21", book.getId(), selectBookType);
                    } else if (selectBookType.equals("sendOfficial")) {//发文
                        getModuleWebUrl(AppPrefs.getUserPhone(), "22", book.getId(), selectBookType);
                    } else if (selectBookType.equals("petitionOfficial")) {//签报
                        getModuleWebUrl(AppPrefs.getUserPhone(), "23", book.getId(), selectBookType);
                    } else if (selectBookType.equals("papercirculation")) {
                        openNextPage(book);
                    }
                } else if (nextPath.equals("/attendance/QingJiaListActivity")) {
                    if (selectBookType.equals("leave")) {//请假
                        getModuleWebUrl(AppPrefs.getUserPhone(), "25", book.getId(), selectBookType);
                    } else {
                        openNextPage(book);
                    }
                } else if (nextPath.equals("/notice/DudaoDubanActivity")) {
                    if (selectBookType.equals("supervision")) {//督导督办3
                        getModuleWebUrl(AppPrefs.getUserPhone(), "3", book.getId(), selectBookType);
                    }
                } else {
                    openNextPage(book);
                }
            }
        } else {
            // With no nextPath the choice is left in AppPrefs and reported to the caller as
            // RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }
}
