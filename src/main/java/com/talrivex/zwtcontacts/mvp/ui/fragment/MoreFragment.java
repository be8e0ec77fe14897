/*
 * Drives a home screen whose list header holds an ad banner and a four-column function grid above
 * a latest-news list, with a toolbar that opens a phone-book chooser and, once unlocked, a QR
 * scanner. setupFragmentComponent injects this fragment through the FragmentComponent, initView
 * fills contactsInfoService through ARouter, and initData wires every view and then asks the
 * presenter to load slides and books. The presenter owns the slides, books and book names, and
 * reports back through MoreContractView methods such as updateBanner, changeTitle and
 * updateFuncModules. EventBus messages, filtered by tag and keyed by integer code, trigger
 * navigation, permission checks, badge changes and reloads. Scan results come back through
 * onActivityResult.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.di.component.FragmentComponent;
import com.talrivex.zwtcontacts.mvp.contract.more.MoreContractView;
import com.talrivex.zwtcontacts.mvp.presenter.MorePresenter;
import com.talrivex.zwtcontacts.mvp.ui.holder.BannerViewHolder;
import com.talrivex.zwtcontacts.mvp.ui.activity.AllFunctionActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.CaptureCustomActivity;
import com.talrivex.zwtcontacts.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.LastestNewsAdapter;
import com.talrivex.zwtcontacts.mvp.ui.listener.FuncModuleClickListener;
import com.talrivex.zwtcontacts.mvp.ui.view.GridDividerDecoration;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonservice.app.bean.AdSlideInfo;
import me.jessyan.armscomponent.commonservice.app.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment<MorePresenter>
    implements MoreContractView {

  /**
   * Set as rvIndex's adapter in initData, so it must be non-null before that runs, as must
   * funcModuleAdapter and mPresenter.
   */
  LastestNewsAdapter lastestNewsAdapter;

  private ViewGroup emptyView;//列表为空时显示
  //轮播
  private ConvenientBanner banner;

  /**
   * Function-module grid inside the news list header, found in initData rather than bound by id on
   * the fragment.
   */
  private RecycleViewMaxHeight moreRecyclerView;
  FuncModuleAdapter funcModuleAdapter;
  @BindView(R.id.public_toolbar)
  TitleBar
      publicToolbar;
  /**
   * Both views sit in the toolbar's left custom view and are looked up in initData, so the event
   * handlers that touch them depend on initData having run.
   */
  ImageView headerImage, msgPointImage;
  /**
   * Phone-book chooser built in initData from the book names available at that moment; changeTitle
   * later replaces its items and selection.
   */
  MaterialDialog materialDialog;
  @BindView(R.id.rvIndex)
  RecyclerView rvIndex;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;

  /**
   * Filled by the ARouter inject call in initView, not by the component injection.
   */
  @Autowired(name = "/contacts/service/ContactsInfoService")
  ContactsInfoService contactsInfoService;

  /**
   * onActivityResult only handles results that carry this code, the one startScanCapture sends.
   */
  private final int scanRequestCode = 100;//二维码请求码

  /**
   * Builds the component with this fragment as the view and injects into it.
   */
  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    FragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Fills the @Autowired contactsInfoService through ARouter before the layout is inflated.
    ARouter.getInstance().inject(this);
    return inflater.inflate(R.layout.fragment_more, container, false);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // Pads the toolbar so it sits below the status bar in immersive mode.
    ImmersionBar.setTitleBar(getActivity(), publicToolbar);
    publicToolbar.getLeftCustomView()
        .setOnClickListener(view -> onLeftClick(view));
    headerImage = (ImageView) publicToolbar.getLeftCustomView()
        .findViewById(R.id.ivHeader);
    msgPointImage = (ImageView) publicToolbar.getLeftCustomView()
        .findViewById(R.id.ivMsgPoint);
    // A title tap routes to login when no user token is saved, does nothing when there are no book
    // names, and otherwise opens the book chooser.
    publicToolbar.getTitleView()
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
              RouterUtils.navigate(v.getContext(),
                  "/login/HomeActivity");
              return;
            }
            if (mPresenter.getBookNames().length <= 0) {
              return;
            }
            if (materialDialog != null) materialDialog.show();
          }
        });
    publicToolbar.setRightIcon(R.drawable.img_scan_code_light);
    // The tag stores whether scanning is unlocked; the click listener casts it straight to
    // boolean, so it must always hold a Boolean.
    publicToolbar.getRightView().setTag(false);
    publicToolbar.getRightView()
        .setOnClickListener(new View.OnClickListener() {
          // Unlocking needs clickCount taps, all within intervalMillis.
          private int clickCount = 5;
          private long[] clickTimes = new long[clickCount];
          private long intervalMillis=1000;

          @Override public void onClick(View v) {
            boolean isShowScanBlack= (boolean) publicToolbar.getRightView().getTag();
            timber.log.Timber.tag("gyb").d("isShowScanBlack->"+isShowScanBlack);
            if(isShowScanBlack){
              // Once unlocked, every tap goes to the presenter's camera-permission check instead
              // of being counted.
              mPresenter.checkCameraPermission();
            }else{
              // Shifts the last five tap times left and appends the current time; when the oldest
              // of the five is within 1000 ms of now, five taps fell inside one second. For
              // example, taps at 0, 200, 400, 600 and 800 ms give 0 >= 800 - 1000, which switches
              // the icon, sets the tag to true and clears the array.
              System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
              clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
              if(clickTimes[0] >= (SystemClock.uptimeMillis() - intervalMillis)){
                publicToolbar.setRightIcon(R.drawable.img_scan_code);
                publicToolbar.getRightView().setTag(true);
                clickTimes=new long[clickCount];
              }
            }
          }
        });
    // Item 0 is preselected, and the items are fixed to getBookNames() as it is now.
    materialDialog = new MaterialDialog.Builder(getActivity())
        .title("请选择电话本")
        .items(mPresenter.getBookNames())
        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
          @Override public boolean onSelection(MaterialDialog dialog, View itemView, int which,
              CharSequence text) {
            // The index which is read from getBooks() by position, so the presenter's name array
            // and book list must be in the same order; the chosen id is saved before the reload so
            // the reload sees it.
            AppPrefs.setCurBookId(
                mPresenter.getBooks()
                    .get(which)
                    .getId());
            mPresenter.loadBooks();//切换电话本重新加载数据
            return false;
          }
        })
        .build();

    // Pull-to-refresh issues the same two loads that initData issues at its end.
    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        mPresenter.loadAdSlides();
        mPresenter.loadBooks();
      }
    });
    com.jess.arms.utils.ArmsUtils.configRecyclerView(rvIndex, new LinearLayoutManager(getActivity()));
    rvIndex.setAdapter(lastestNewsAdapter);
    // Keeps the header, and with it the banner and the function grid, visible while the empty view
    // is shown.
    lastestNewsAdapter.setHeaderAndEmpty(true);

    // Inflated with rvIndex's parent for layout params only, not attached; a tap on it asks the
    // presenter to refresh the news.
    emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view,
        (ViewGroup) rvIndex.getParent(), false);
    emptyView.setOnClickListener(view -> onEmptyViewClick(view));
    lastestNewsAdapter.setEmptyView(emptyView);

    View headerView = getLayoutInflater().inflate(R.layout.fragment_more_header,
        (ViewGroup) rvIndex.getParent(), false);
    lastestNewsAdapter.addHeaderView(headerView);
    // The banner is given the list returned by getSlideInfos() at this point; updateBanner later
    // only notifies it and starts or stops paging.
    banner = (ConvenientBanner) headerView
        .findViewById(R.id.convenientBanner);
    //设置轮播的样式
    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
      @Override public com.bigkoo.convenientbanner.holder.Holder createHolder(View itemView) {
        return new BannerViewHolder(itemView);
      }

      @Override public int getLayoutId() {
        return R.layout.adapter_ad_item_image;
      }
    }, mPresenter.getSlideInfos());
    //设置指示器切换的样式
    banner.setPageIndicator(
        new int[] { R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused })
        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    banner.setOnItemClickListener(position -> onAdClick(position));

    //设置其它按钮
    moreRecyclerView = (RecycleViewMaxHeight) headerView
        .findViewById(R.id.fragment_more_rv);
    // Four columns, separated by 1 dp dividers.
    com.jess.arms.utils.ArmsUtils.configRecyclerView(moreRecyclerView, new GridLayoutManager(getActivity(), 4));
    moreRecyclerView.addItemDecoration(new GridDividerDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(1.0F), getResources()
        .getColor(R.color.public_color_E5E5E5)));
    moreRecyclerView.setAdapter(funcModuleAdapter);
    // itemClickListener is set by its field initializer when the fragment is constructed, so it
    // already exists here.
    funcModuleAdapter.setOnItemClickListener(itemClickListener);
    //开始加载数据
    mPresenter.loadAdSlides();
    // Runs last, after every view and adapter is wired, since the presenter reports back into
    // them.
    mPresenter.loadBooks();
  }

  /**
   * updateFuncModules later hands this listener the selected book and its modules.
   */
  FuncModuleClickListener itemClickListener = new FuncModuleClickListener();

  /**
   * 设置位于左上方的事件
   */
  private static void onLeftClick(View view) {
    // appMainPageEvent below has no case for code 10000, so this fragment itself does nothing with
    // the event it posts.
    org.simple.eventbus.EventBus.getDefault()
        .post(new ValueHolder(10000), "app/mainPage");
  }

  private void onEmptyViewClick(View view) {
    mPresenter.refreshNews();
  }

  private void onAdClick(int position) {
    // position indexes the presenter's slide list; a slide with an empty target URL is ignored.
    AdSlideInfo slideInfo = mPresenter.getSlideInfos().get(position);
    if (!TextUtils.isEmpty(slideInfo.getTargetUrl())) {
      Intent intent = new Intent(getContext(), BrowserActivity.class);
      intent.putExtra("domainUrl", slideInfo.getTargetUrl());
      intent.putExtra("newsTitle", slideInfo.getTitle());
      intent.putExtra("newsImg",
          ZwtUtils.fixUrl(slideInfo.getImgUrl()));
      startActivity(intent);
    }
  }

  @Override public void showLoading() {
    swipeLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    swipeLayout.setRefreshing(false);
  }

  /**
   * A null message fails here before any snackbar is shown.
   */
  @Override public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    com.jess.arms.utils.ArmsUtils.snackbarText(message);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    com.jess.arms.utils.ArmsUtils.startActivity(intent);
  }

  @Override public void setData(@Nullable Object data) {

  }

  @Override public void killMyself() {

  }



  /**
   * With at least one slide, the banner refreshes, pages every 3000 ms and shows; with a null or
   * empty list it stops and is removed from layout.
   */
  @Override public void updateBanner() {
    if (mPresenter.getSlideInfos() != null && mPresenter.getSlideInfos()
        .size() > 0) {
      banner.notifyDataSetChanged();
      banner.startTurning(3000);
      banner.setVisibility(View.VISIBLE);
    } else {
      banner.stopTurning();
      banner.setVisibility(View.GONE);
    }
  }

  /**
   * position indexes getBookNames() for both the dialog and the toolbar title; with no books the
   * title falls back to a fixed app name.
   */
  @Override public void changeTitle(int position) {
    if (materialDialog != null) {
      materialDialog.setItems(mPresenter.getBookNames());
      materialDialog.setSelectedIndex(position);
    }
    if (mPresenter.getBookNames().length > 0) {
      publicToolbar.setTitle(mPresenter.getBookNames()[position]);
    } else {
      publicToolbar.setTitle("政务通");
    }
  }

  @Override public void updateFuncModules(Book selectedBook, List<FuncModuleInfo> moduleInfos) {
    itemClickListener.setModules(selectedBook, moduleInfos, false);
  }

  @Override public void showEmptyView() {
    StatusViewHelper.showEmpty(emptyView);
  }

  /**
   * An empty message shows the network-error state, and any other message is shown as text in the
   * empty view.
   */
  @Override public void showEmptyMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      StatusViewHelper.showNetworkError(emptyView);
    } else {
      StatusViewHelper.showMessage(emptyView, message, false);
    }
  }


  @Override public Fragment asFragment() {
    return this;
  }

  /**
   * The result returns to onActivityResult under scanRequestCode.
   */
  @Override public void startScanCapture() {
    Intent intent = new Intent(this.getActivity(),CaptureCustomActivity.class);
    startActivityForResult(intent, scanRequestCode);
  }

  /**
   * banner is null until initData runs, and paging restarts only when there is at least one slide;
   * onPause stops it under the same condition.
   */
  @Override public void onResume() {
    super.onResume();
    if (banner != null && mPresenter.getSlideInfos() != null && mPresenter.getSlideInfos().size() > 0)
      banner.startTurning(3000);
  }

  @Override public void onPause() {
    super.onPause();
    if (banner != null && mPresenter.getSlideInfos() != null && mPresenter.getSlideInfos().size() > 0)
      banner.stopTurning();
  }

  @Subscriber(mode = ThreadMode.MAIN,
      tag = "app/mainPage")
  void appMainPageEvent(ValueHolder event) {
    Book selectedBook = mPresenter.getSelectedBook();
    // For codes 10004 to 10006, the feature opens only when the selected book's flag string equals
    // "true" ignoring case; a null book or an empty flag shows a no-permission toast, and unknown
    // codes are ignored.
    switch (event.code) {
      case 10007:
        mPresenter.openNewsList();
        break;
      case 10004:
        if (selectedBook != null && !TextUtils.isEmpty(selectedBook.getSendNotice())
            && selectedBook.getSendNotice().equalsIgnoreCase("true")) {
          ARouter.getInstance()
              .build("/notice/PublishActivity")
              .navigation(getActivity());
        } else {
          ToastUtils.showShort("您没有操作权限");
        }
        break;
      case 10005:
        if (selectedBook != null && !TextUtils.isEmpty(selectedBook.getReadAttendance())
            && selectedBook.getReadAttendance().equalsIgnoreCase("true")) {
          ARouter.getInstance()
              .build("/attendance/BookAttendanceActivity")
              .withString("bookId", selectedBook.getId())
              .withString("bookName", selectedBook.getName())
              .navigation(getActivity());
        } else {
          ToastUtils.showShort("您没有操作权限");
        }
        break;
      case 10006:
        if (selectedBook != null && !TextUtils.isEmpty(selectedBook.getReadMeeting())
            && selectedBook.getReadMeeting().equalsIgnoreCase("true")) {
          ARouter.getInstance()
              .build("/meeting/ApplyMeetingActivity")
              .navigation(getActivity());
        } else {
          ToastUtils.showShort("您没有操作权限，请联系管理员!");
        }
        break;

      // Opens the full function list even when no book is selected, in which case the extra is
      // null.
      case 10001:
        Intent intent = new Intent(getContext(), AllFunctionActivity.class);
        intent.putExtra("book", selectedBook);
        launchActivity(intent);
        break;
    }
  }

  @Subscriber(mode = ThreadMode.MAIN,
      tag = "mine/page")
  void minePageEvent(ValueHolder event) {
    // Codes 30000, 30001 and 30007 show the message dot, and 30005 and 30006 hide it; 30003 resets
    // the presenter, reloads books, restores the default avatar and hides the dot.
    switch (event.code) {
      case 30000:
      case 30001:
      case 30007:
        msgPointImage.setVisibility(View.VISIBLE);
        break;
      case 30005:
      case 30006:
        msgPointImage.setVisibility(View.GONE);
        break;
      case 30003:
        mPresenter.reset();
        mPresenter.loadBooks();
        headerImage.setImageResource(R.drawable.img_head_default);
        msgPointImage.setVisibility(View.GONE);
        break;
    }
  }

  @Subscriber(mode = ThreadMode.MAIN,
      tag = "login/page")
  void loginPageEvent(ValueHolder event) {
    // Only code 40001 is handled, and it reloads the books.
    switch (event.code) {
      case 40001:
        mPresenter.loadBooks();
        break;
    }
  }

  @Subscriber(mode = ThreadMode.MAIN,
      tag = "contacts/page")
  void contactsPageEvent(ValueHolder event) {
    // Code 50000 carries a User and 50001 a bare URL string, and both load a circle-cropped avatar
    // into headerImage from the fixed URL; a payload of another type makes the cast throw. Code
    // 50003 reloads the books.
    switch (event.code) {
      case 50000:
        User user = (User) event.payload;
        if (user != null && !TextUtils.isEmpty(user.getImgUrl())) {

          mPresenter.getImageLoader()
              .loadImage(getActivity(),
                  ImageConfigImpl.newBuilder()
                      .setUrl(ZwtUtils.fixUrl(user.getImgUrl()))
                      .setImageView(headerImage)
                      .setCircleCrop(true)
                      .setImageWidth(R.drawable.img_head_default)
                      .build());
        }
        break;
      case 50001:
        String imgUrl = (String) event.payload;
        if (!TextUtils.isEmpty(imgUrl)) {

          mPresenter.getImageLoader()
              .loadImage(getActivity(),
                  ImageConfigImpl.newBuilder()
                      .setUrl(ZwtUtils.fixUrl(imgUrl))
                      .setImageView(headerImage)
                      .setCircleCrop(true)
                      .setImageWidth(R.drawable.img_head_default)
                      .build());
        }
        break;
      case 50003:
        mPresenter.loadBooks();
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    /**
     * 处理二维码扫描结果
     */
    if (requestCode == scanRequestCode) {
      //处理扫描结果（在界面上显示）
      if (null != data) {
        Bundle bundle = data.getExtras();
        // Without extras there is no result type to read, so nothing happens.
        if (bundle == null) {
          return;
        }
        // result_type 1 carries decoded text and result_type 2 means decoding failed; any other
        // value is ignored.
        if (bundle.getInt("result_type") == 1) {
          String result=bundle.getString("result_string");
          if(TextUtils.isEmpty(result)){
            ToastUtils.showShort("二维码数据不正确，请确认后重试");
          }else if(result.startsWith("http")){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(result);
            intent.setData(content_url);
            startActivity(intent);
          }else {
            ToastUtils.showShort(result);
          }
        } else if (bundle.getInt("result_type") == 2) {
          ToastUtils.showShort("解析二维码失败");
        }
      }
    }
  }

}
