/*
 * Shows the contacts tab: a pull-to-refresh list of expandable books and their groups, a search
 * box that opens a separate search screen, shortcut tiles for a video notice and web guides, and a
 * footer with hot problems and help links. The fragment is the view side of ContactPresenter:
 * initData wires the listeners and asks the presenter for the first list, hot problems and notice,
 * and the presenter answers through ContactMainView callbacks such as showLoading, showSearchHint,
 * showHotProblems and openFileByPath. Routed services are filled by ARouter.inject in initView,
 * and the presenter by the component built in setupFragmentComponent. Event bus subscribers on the
 * contacts, login and mine tags reload lists, log out or set up speech in response to other
 * screens. A delayed main-thread runnable prompts a logged-out user to log in, and pause and view
 * destruction cancel it.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.IExpandable;
import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.base.BaseFragment;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactMainView;
import com.talrivex.modulecontacts.di.ContactComponentImpl;
import com.talrivex.modulecontacts.di.ContactFragmentComponent;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.presenter.ContactPresenter;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactStructureActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.ManagerListActivity;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;
import com.talrivex.modulecontacts.mvp.ui.view.PinnedSectionHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.HotProblem;
import me.jessyan.armscomponent.commonservice.gesturelock.service.GesturelockInfoService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ContactFragment extends BaseFragment<ContactPresenter> implements ContactMainView {
    @BindView(R2.id.ptrLayout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R2.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R2.id.media_image)
    ImageView ivIcon;
    @BindView(R2.id.csView)
    CustomSearchView customSearchView;
    @BindView(R2.id.cls_product)
    ConstraintLayout cls_product;
    @BindView(R2.id.cls_register)
    ConstraintLayout cls_register;
    @BindView(R2.id.cls_video)
    ConstraintLayout cls_video;
    @BindView(R2.id.elvDataList)
    RecyclerView elvDataList;
    /**
     * These footer views are looked up in initData after the footer is inflated, so they stay null
     * before that, which is why showLoading and showManagerList check managerListView for null.
     */
    View hotProblemLayout;
    LinearLayout hotProblemList, openedGovList;
    TextView moreHelpView, managerListView;
    @BindView(R2.id.llNoLoginTip)
    View llNoLoginTip;
    @BindView(R2.id.layNoLoginOrNone)
    View layNoLoginOrNone;
    /**
     * Not assigned in this class; initData sets it as the list's adapter and attaches listeners to
     * it, so it has to be set before initData runs.
     */
    ContactListAdapter contactListAdapter;
    /**
     * Filled by route path when initView calls ARouter.inject; openFileByPath checks it for null
     * before use.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    /**
     * Filled the same way; the mine/page handler checks it for null before clearing gesture-lock
     * data.
     */
    @Autowired(name = "/gesturelock/service/GesturelockInfoService")
    GesturelockInfoService gesturelockInfoService;
    private boolean stopped = false;   // 是否已经调用过onStop()方法了
    /**
     * The first visible row and its top offset are saved on each scroll-state change. restoreScrollPosition
     * restores them, so a reload keeps the user's place.
     */
    private int scrollPosition = 0, scrollOffset = 0;
    /**
     * When this is false, a pull-to-refresh only hides the spinner. setRefreshEnabled and
     * showSearchHint set it.
     */
    boolean refreshEnabled = true;
    /**
     * Main-looper handler used only to delay loginPromptRunnable; onResume, onPause and
     * onDestroyView remove its pending posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shows a non-cancelable dialog offering the login screen, but re-checks at run time that the
     * fragment is still added, its activity is alive and the stored token is empty, because any of
     * these can change during the 5-second delay.
     */
    private final Runnable loginPromptRunnable  = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                // 检查登录状态
                if(AppPrefs.getUserToken().equals("")){
                    new AlertDialog.Builder(requireActivity())
                            .setTitle("提示")
                            .setMessage("您还未登录，快去登录吧！")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ARouter.getInstance().build("/login/HomeActivity")
                                            .navigation(getActivity());
                                }
                            })
                            .setCancelable(false)
                            .show();
                }
            }
        }
    };

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the layout is inflated, so the routed service fields are set by
        // the time initData or any later callback reads them.
        ARouter.getInstance().inject(this);
        return inflater.inflate(R.layout.contacts_fragment_contact, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Opens login only when no token is stored; with a token the tap does nothing.
        llNoLoginTip.setOnClickListener(v -> {
            //跳转登录
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity")
                        .navigation(getActivity());
            }
        });
        cls_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty notice makes the tap do nothing; otherwise the notice string is parsed
                // as a URI and handed to any app that views video/mp4.
                String notice = mPresenter.getNotice();
                // 检查notice是否非空
                if (!TextUtils.isEmpty(notice)) {
                    // 解析URI
                    Uri uri = Uri.parse(notice);
                    // 创建Intent
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/mp4");
                    startActivity(intent);
                }
            }
        });
        cls_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the intro guide page under the area URL in the browser route, with sharing
                // on and pull-to-refresh off.
                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("domainUrl", AppPrefs.getAreaUrl() + "/Html/guide/intro.html")
                        .withBoolean("isShowShare", true)
                        .withBoolean("isCanPullRefresh", false)
                        .navigation(getActivity());
            }
        });
        cls_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dots are stripped from the version name for the v parameter, so version 2.3.1
                // gives v=231.
                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("domainUrl", AppPrefs.getAreaUrl() + "/Html/guide/register.html?v=" + com.blankj.utilcode.util.AppUtils.getAppVersionName().replace(".", ""))
                        .withBoolean("isShowShare", true)
                        .withBoolean("isCanPullRefresh", false)
                        .navigation(getActivity());
            }
        });
        customSearchView.setSearchHintText("快速搜索你的联系人");
        customSearchView.setSearchHintTextCenter();
        // Padding is 20dp left and right and 5dp top and bottom, converted to pixels for the
        // current screen density.
        customSearchView.getSearchRootView().setPadding(SizeUtils.dp2px(20.0F), SizeUtils.dp2px(5.0F), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(5.0F));
        EditText edSearch = customSearchView.getSearchEditView();
        edSearch.setBackgroundResource(R.drawable.public_bg_search_edit);
        // The edit text is not focusable, so a tap does not open the keyboard here; the click
        // handler opens the search screen instead, and ClickFilter drops rapid repeat taps.
        edSearch.setFocusable(false);
        edSearch.setOnClickListener(view -> {
            if (ClickFilter.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/contacts/SearchContactActivity")
                    .withString("desc", "搜索全部联系人及值班电话")
                    .navigation(getActivity());
        });

        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshEnabled) {
                    if (mPresenter != null) {
                        mPresenter.loadBooksByMode(true, true, false);
                    }
                } else {
                    // SwipeRefreshLayout shows its spinner as soon as the user releases the pull,
                    // so when refresh is disabled the spinner has to be hidden here or it keeps
                    // spinning.
                    hideLoading();
                }
            }
        });

        com.jess.arms.utils.ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
        elvDataList.setAdapter(contactListAdapter);

        // Kept so the header click handler can report collapses to it.
        PinnedSectionHelper pinnedSectionHelper = new PinnedSectionHelper(elvDataList);
        com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder decorationBuilder =
                new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(0);
        // Tapping the pinned header toggles the expansion of the book row it belongs to.
        decorationBuilder.setHeaderClickListener(new com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View view, int groupPosition, int position) {
                        // The code treats position as an adapter position that counts header
                        // views, while data indices do not; a Book's data index is position minus
                        // the header count. Example: with one header view and a Book at position
                        // 3, parentPosition is 2, and expand or collapse is called with 3 again.
                        IExpandable item = contactListAdapter.getItem(position);
                        int headerLayoutCount = contactListAdapter.getHeaderLayoutCount();
                        int parentPosition = -1;

                        if (item instanceof Book) {
                            // 当前点击的是父条目
                            parentPosition = position - headerLayoutCount;
                        } else if (item instanceof Group) {
                            // 当前点击的是子条目
                            parentPosition = contactListAdapter.getParentPosition(item);
                        }

                        // A negative index, from an item that is neither Book nor Group or a group
                        // whose parent is not found, leaves the list unchanged.
                        if (parentPosition >= 0) {
                            // The item is read again at the data index; requireNonNull throws
                            // NullPointerException if that index holds no item.
                            if (Objects.requireNonNull(contactListAdapter.getItem(parentPosition)).isExpanded()) {
                                contactListAdapter.collapse(parentPosition + headerLayoutCount, false);
                                // Only collapses are reported to the pinned helper, with the same
                                // adapter position that was collapsed; expanding has no matching
                                // call.
                                pinnedSectionHelper.onCollapse(parentPosition + headerLayoutCount);
                            } else {
                                contactListAdapter.expand(parentPosition + headerLayoutCount, false);
                            }
                        }
                    }
                    @Override
                    public void onHeaderLongClick(View view, int groupPosition, int position) {

                    }
                });
        elvDataList.addItemDecoration(decorationBuilder.create());

        contactListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isDoubleClick()) {
                    return;
                }
                // A tap on the manager name opens the detail with the row's manager mobile, plus
                // the book's own id for a Book row or the group's gov id for a Group row.
                if (view.getId() == R.id.tvManagerName) {
                    IExpandable dataItem = contactListAdapter.getItem(position);
                    String name, mobile, govId;

                    // Any item that is not a Book is cast to Group, so another IExpandable type
                    // here would throw ClassCastException.
                    if (dataItem instanceof Book) {
                        // 如果当前点击的是父条目
                        name = ((Book) dataItem).getBookManagerName();
                        mobile = ((Book) dataItem).getBookManagerMobile();
                        govId = ((Book) dataItem).getId();
                    } else {
                        // 如果当前点击的是子条目
                        name = ((Group) dataItem).getBookManagerName();
                        mobile = ((Group) dataItem).getBookManagerMobile();
                        govId = ((Group) dataItem).getGovId();
                    }

                    // An empty manager name makes the tap do nothing.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }

                    mPresenter.openBookDetail(mobile, govId);
                } else if (view.getId() == R.id.tvDeptManagerName) {
                    IExpandable dataItem = contactListAdapter.getItem(position);
                    String name, mobile, deptId;

                    if (dataItem instanceof Book) {
                        // 如果当前点击的是父条目
                        name = ((Book) dataItem).getBookManagerName();
                        mobile = ((Book) dataItem).getBookManagerMobile();
                        deptId = ((Book) dataItem).getId();
                    } else {
                        // 如果当前点击的是子条目
                        name = ((Group) dataItem).getBookManagerName();
                        mobile = ((Group) dataItem).getBookManagerMobile();
                        deptId = ((Group) dataItem).getGovId();
                    }

                    if (TextUtils.isEmpty(name)) {
                        return;
                    }

                    mPresenter.openBookDetail(mobile, deptId);
                } else if (view.getId() == R.id.layLookMoreDept) {
                    if (mPresenter != null) {
                        mPresenter.loadBookList(false, true, false, false, false);
                    }
                }
            }
        });
        contactListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 当前点击的是子条列表
                IExpandable dataItem = contactListAdapter.getItem(position);
                // Only Group rows react to a plain tap; a Book row's tap does nothing here.
                if (dataItem instanceof Group) {
                    Group groupData = (Group) dataItem;
                    // A Group with a file URL is an attachment. A PDF opens in the web module at
                    // base URL + relative PDF path + file URL when both prefixes are known; every
                    // other case goes to the presenter's openAttachment.
                    if (!TextUtils.isEmpty(groupData.getFileUrl())) {
                        // 点击的是文件
                        if ("PDF".equalsIgnoreCase(FileUtils.getFileExtension(groupData.getFileUrl()))) {
                            String baseUrl = BookRepository.getInstance().getBookBaseUrl(groupData.getGovId());
                            String relativePdfUrl = AppPrefs.getRelativePdfUrl();

                            if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(relativePdfUrl)) {
                                ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", baseUrl + relativePdfUrl + groupData.getFileUrl())
                                        .withBoolean("isAlreadyInterceptor", true)
                                        .navigation(view.getContext());
                            } else {
                                mPresenter.openAttachment(groupData.getFileUrl(), true);
                            }
                        } else {
                            mPresenter.openAttachment(groupData.getFileUrl(), true);
                        }
                    } else {
                        // A Group without a file opens the structure screen with a two-entry
                        // breadcrumb list of id and name maps, the parent book first and then the
                        // group.
                        int parentPosition = contactListAdapter.getParentPosition(groupData);
                        // A negative index means the group's parent book is not in the adapter
                        // data, and the tap is dropped.
                        if (parentPosition < 0) {
                            return;
                        }
                        Book data = (Book) contactListAdapter.getData().get(parentPosition);
                        List<Map<String, String>> bookList = new ArrayList<>();
                        Map<String, String> parentBook = new HashMap<>();
                        parentBook.put("id", data.getId());
                        parentBook.put("name", data.getName());
                        bookList.add(parentBook);
                        Map<String, String> childBook = new HashMap<>();
                        childBook.put("id", groupData.getId());
                        childBook.put("name", groupData.getName());
                        bookList.add(childBook);
                        // isLookMore is false only when the parent book shows all departments and
                        // this group does not; the three other combinations give true. Example:
                        // parent true and group false give false, while parent false and group
                        // false give true.
                        boolean isLookMore = data.isShowAllDept() && !groupData.isShowAllDept() ? false : true;
                        ContactStructureActivity.toContactStructureActivity(mContext, data.getId(), data.getName(), bookList, isLookMore, false);
                    }
                }
            }
        });
        elvDataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first attached child and its top edge are saved on every scroll-state
                // change, so restoreScrollPosition can return to that row at the same pixel
                // offset; a top of -40 means the row was scrolled 40px above the list's edge.
                View firstChild = recyclerView.getLayoutManager().getChildAt(0);
                scrollOffset = firstChild.getTop();
                scrollPosition = recyclerView.getLayoutManager().getPosition(firstChild);
            }
        });

        // The footer is inflated against the list's parent for its layout params but not attached;
        // the adapter places it after all rows, and the footer fields below only become non-null
        // from here on.
        View footerView = getLayoutInflater().inflate(R.layout.contacts_fragment_contact_footer, ((ViewGroup) elvDataList.getParent()), false);
        contactListAdapter.setFooterView(footerView);
        hotProblemLayout = footerView.findViewById(R.id.layHotProblem);
        hotProblemList = footerView.findViewById(R.id.layHotProblemList);
        openedGovList = footerView.findViewById(R.id.layOpendGovList);
        moreHelpView = footerView.findViewById(R.id.tvMoreHelp);
        moreHelpView.setOnClickListener(v -> {
            ARouter.getInstance().build("/app/BrowserActivity")
                    .withString("domainUrl", ZwtUtils.helpUrl)
                    .navigation(getActivity());
        });
        managerListView = footerView.findViewById(R.id.tvManagerList);
        // ManagerListActivity is started directly with an explicit intent, not through the router.
        managerListView.setOnClickListener(v -> {
            // 人员列表
            Intent intent = new Intent(getContext(), ManagerListActivity.class);
            mContext.startActivity(intent);
        });

        // The first list, the hot problems and the notice are requested together; their results
        // come back through the view callbacks such as showHotProblems and showSearchHint.
        if (mPresenter != null) {
            mPresenter.refreshList(true, true, false, true);
            mPresenter.loadHotProblems();
            mPresenter.loadNotice();
        }

        // Speech setup runs here only when a token already exists; a later login sets it up
        // through the login/page event with code 40001.
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            //如果已经登录则初始化语音讯飞
            SpeechUtility.createUtility(requireContext().getApplicationContext(), "appid=YOUR_IFLYTEK_APPID");
        }
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the module component from the app component and this fragment as the contact
        // module's view, then injects this fragment's dependencies.
        ContactFragmentComponent.Builder builder = ContactComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.contactModule(this);
        builder.build().inject(this);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void forwardToSetting(String permissionTips) {
        // Shows a non-cancelable dialog with the given text; confirming opens this app's system
        // details page with request code 1, which onActivityResult matches.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireContext());
        builder.content(permissionTips);
        builder.cancelable(false);
        builder.positiveText("确定");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // 如果当前Activity（our app）不是null的，就启动我们的应用程序的设置对话框
                if (getActivity() != null) {
                    // 启动应用程序配置对话框
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 1);
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one forwardToSetting uses; on return, storage permission is
        // requested again, and either outcome only shows a toast, so the user has to reopen the
        // attachment.
        if (requestCode  == 1) {
            //从保存权限设置页面回来
            com.jess.arms.utils.PermissionUtil.externalStorage(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionFailure(List<String> list) {
                    ToastUtils.showShort("您没有打开存储权限，将无法查看附件");
                }

                @Override
                public void onRequestPermissionSuccess() {
                    ToastUtils.showShort("授权成功,请重新打开附件");
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                    ToastUtils.showShort("您没有打开存储权限，将无法查看附件");
                }
            }, new RxPermissions(this), com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(requireContext()).rxErrorHandler());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground() && !stopped && !isDetached() && getActivity() != null && !getActivity().isFinishing() && mPresenter != null) {
            stopped = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose presenter was never set.
        if (mPresenter != null) {
            mPresenter.unDispose();
        }
    }


    @Override
    public void showLoading() {
        // Turns the spinner on only if it is not already showing, and hides the manager-list link
        // until showManagerList shows it again; both views are null-checked because either may not
        // exist yet.
        if (ptrLayout != null && !ptrLayout.isRefreshing()) {
            ptrLayout.setRefreshing(true);
        }
        if (managerListView != null) {
            managerListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Stops the spinner only if it is showing; the disabled pull-to-refresh branch also calls
        // this.
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.setRefreshing(false);
        }
    }

    @Override
    public void showManagerList() {
        if (managerListView != null) {
            managerListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Uses the row and offset saved by the scroll listener; before any scroll both are 0, which
     * goes to the top of the list.
     */
    @Override
    public void restoreScrollPosition() {
        ((LinearLayoutManager) elvDataList.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
    }

    @Override
    public void showMessage(String message) {
        // A null message fails the precondition check; errors while showing the snackbar are
        // printed and swallowed, so the caller carries on.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        try {
            com.jess.arms.utils.ArmsUtils.snackbarText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * JPEG, JPG and PNG files, matched by extension without case, open in the album gallery as a
     * one-item read-only list titled for attachments. Any other extension goes to the app
     * service's file viewer, and nothing happens if that service was not injected. Example:
     * photo.PNG opens in the gallery and report.docx goes to the service.
     */
    @Override
    public void openFileByPath(String title, String filePath) {
        String suffix = FileUtils.getFileExtension(filePath);
        ArrayList<String> cameraList = new ArrayList<>();
        cameraList.add(filePath);

        if ("jpeg".equalsIgnoreCase(suffix) || "jpg".equalsIgnoreCase(suffix) || "png".equalsIgnoreCase(suffix)) {
            com.yanzhenjie.album.Album.gallery(requireContext())
                    .checkable(false)
                    .checkedList(cameraList)
                    .widget(Widget.newDarkBuilder(requireContext()).title("附件查看").build())
                    .start();
        } else {
            if (appInfoService != null) {
                appInfoService.openFileByX5(getActivity(), filePath);
            }
        }
    }
    /**
     * Handles events on the contacts/page tag: code 50019 loads a book's detail by the id in the
     * payload, and code 50002 refreshes the list with all flags false. Other codes are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder event) {
        switch (event.code) {
            case 50019:
                if (mPresenter != null) {
                    // The payload is cast to String, so a payload of any other type would throw
                    // ClassCastException.
                    String bookId = (String) event.payload;
                    mPresenter.loadBookDetail(bookId);
                }
                break;
            case 50002:
                if (mPresenter != null) {
                    mPresenter.refreshList(false, false, false, false);
                }
                break;
        }
    }
    /**
     * Code 40001 sets up the speech SDK with the application context, the same call initData makes
     * when a token already exists.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder event) {
        switch (event.code) {
            case 40001:
                SpeechUtility.createUtility(requireContext().getApplicationContext(), "appid=YOUR_IFLYTEK_APPID");
                break;
            default:
                break;
        }
    }
    /**
     * Handles events on the mine/page tag. Code 30004 logs out, 30003 refreshes and clears
     * gesture-lock data, 30008 refreshes with other flags, and 30013 recolours the help link.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    void minePageEvent(ValueHolder event) {
        switch (event.code) {
            case 30004:
                // unDispose runs before logout so work started for the old session is stopped
                // first.
                mPresenter.unDispose();
                mPresenter.logout();
                break;
            case 30003:
                //刷新列表
                if (mPresenter != null) {
                    // Pending work is disposed before the new list load starts, so results from
                    // the previous state do not land after the refresh.
                    mPresenter.unDispose();
                    mPresenter.refreshList(true, false, false, false);
                }
                //清除手势锁
                if (gesturelockInfoService != null) {
                    String userAccount = (String) event.payload;
                    // A null or empty account string in the payload skips the gesture-lock
                    // clearing.
                    if (!TextUtils.isEmpty(userAccount)) {
                        gesturelockInfoService.cleanLocalData(userAccount);
                    }
                }
                break;
            case 30008:
                if (mPresenter != null) {
                    mPresenter.refreshList(true, true, false, false);
                }
                break;
            case 30013:
                // The help link colour depends only on ZwtUtils.isExemptCode(null), choosing
                // between two colour resources.
                if (ZwtUtils.isExemptCode(null)) {
                    moreHelpView.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.public_color_4C776D));
                } else {
                    moreHelpView.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.public_color_981f24));
                }
                break;
        }
    }

    @Override
    public void setData(Object data) {
        // Any data object triggers the same refresh; the argument is not read.
        if (mPresenter != null) {
            mPresenter.refreshList(true, true, true, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The prompt is scheduled only when no token is stored and the tip shows the demo text
        // that showSearchHint sets without a token. Removing first keeps at most one pending
        // prompt, so each resume restarts the 5-second wait instead of stacking dialogs.
        if (TextUtils.isEmpty(AppPrefs.getUserToken()) && tvLoginTip.getText().equals("以下是演示通讯录，点击登录获取通讯录")) {
            // 移除之前可能存在的任务
            handler.removeCallbacks(loginPromptRunnable);
            // 延迟5秒执行
            handler.postDelayed(loginPromptRunnable, 5000);
        }
    }

    @Override
    public void onPause() {
        // Leaving before the 5 seconds pass cancels the prompt, and the next onResume schedules it
        // again if the conditions still hold.
        super.onPause();
        // 如果页面暂停，可以选择移除回调
        handler.removeCallbacks(loginPromptRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 在销毁视图时移除回调，避免内存泄漏
        handler.removeCallbacks(loginPromptRunnable);
    }

    @Override
    public void showSearchHint(boolean hasLogin) {
        if (getParentFragment() instanceof ContactTabFragment) { // the template's ContactsActivity hosts it alone
            ((ContactTabFragment) getParentFragment()).setSetIconVisible(hasLogin);
        }
        if (hasLogin) {
            //用户未登录,显示提示界面
            layNoLoginOrNone.setVisibility(View.VISIBLE);
            customSearchView.setVisibility(View.GONE);
            // With a token, pull-to-refresh is enabled again, the presenter's logout runs and the
            // tip tells the user to pull down to refresh.
            if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                refreshEnabled = true;
                if (mPresenter != null) {
                    mPresenter.logout();
                }
                tvLoginTip.setText("已登录暂无通讯录，下拉刷新通讯录");
            } else { //未登录会显示先演示通讯录，点击登录，获取通讯录
                // Without a token, the demo books load, and this exact tip text is what onResume
                // checks before scheduling the login prompt.
                tvLoginTip.setText("以下是演示通讯录，点击登录获取通讯录");
                mPresenter.loadBooks();
            }
            moreHelpView.setText("点击获取更多帮助>>");
            // Hot problems and contacts are cleared in both branches where the panel is shown.
            mPresenter.clearHotProblems();
            mPresenter.clearContacts();
        } else {
            // The visibility check makes repeat calls with false do nothing. It also keeps
            // hotProblemLayout hidden until showHotProblems shows it again.
            if (layNoLoginOrNone.getVisibility() == View.VISIBLE) {
                layNoLoginOrNone.setVisibility(View.GONE);
                customSearchView.setVisibility(View.VISIBLE);
                hotProblemLayout.setVisibility(View.GONE);
                moreHelpView.setText("点击获取使用帮助>>");
            }
        }
    }

    @Override
    public void refreshContactList() {
        // Opens the login screen through the router; no list reload happens here.
        ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
    }

    @Override
    public void showHotProblems(List<HotProblem> dataList) {
        // Both footer lists are rebuilt from scratch on each call, so calling twice does not
        // duplicate rows.
        hotProblemList.removeAllViews();
        openedGovList.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            HotProblem hotProblem = dataList.get(i);
            // Inflated with a null parent, so the row gets default layout params when it is added.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.contacts_fragment_contact_footer_item, null);
            TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTitle.setText(hotProblem.getTitle());
            tvTitle.setOnClickListener(v -> {
                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("domainUrl", hotProblem.getUrl())
                        .navigation(getActivity());
            });

            // Items whose tag equals the hot-problem tag go to the first list and all others to
            // the opened-services list. Example: three items, two with that tag, give two rows in
            // the first list and one in the second.
            if (hotProblem.getTagName().equals("热点问题")) {
                hotProblemList.addView(itemView);
            } else {
                // 已开通政务服务
                openedGovList.addView(itemView);
            }
        }

        if (hotProblemList.getChildCount() > 0) {
            // The divider of the last row in each list is hidden; with a single row, that row has
            // no divider.
            hotProblemList.getChildAt(hotProblemList.getChildCount() - 1).findViewById(R.id.vLine).setVisibility(View.GONE);
        }
        if (openedGovList.getChildCount() > 0) {
            openedGovList.getChildAt(openedGovList.getChildCount() - 1).findViewById(R.id.vLine).setVisibility(View.GONE);
        }
        // The section is shown when there is at least one item but is not hidden again for an
        // empty list.
        if (dataList.size() > 0) {
            hotProblemLayout.setVisibility(View.VISIBLE);
        }
    }
}
