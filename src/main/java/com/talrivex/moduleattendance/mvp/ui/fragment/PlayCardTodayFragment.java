/*
 * Shows today's attendance: a swipeable banner of attendance books, a list of punch records, and
 * buttons for punching, leave and location. The presenter owns the book list and the requests,
 * while the fragment turns taps into presenter calls and updates widgets when the presenter calls
 * back through AttendanceView. needRefresh and the banner's tag are state shared by the click
 * handlers, the banner's page listener and stopScanFace: the tag holds the position last passed to
 * selectBook. initView must run its ARouter injection before contactsInfoService is read, and
 * recordAdapter must be injected before initData uses it.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.di.DaggerPlayCardTodayComponent;
import com.talrivex.moduleattendance.di.PlayCardTodayComponent;
import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.holder.AttendanceBookViewHolder;
import com.talrivex.moduleattendance.mvp.presenter.PlayCardTodayPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.AttendanceActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.BookAttendanceActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.QingJiaListActivity;
import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceBook;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class PlayCardTodayFragment extends BaseFragment<PlayCardTodayPresenter> implements AttendanceView {
  @BindView(R2.id.ptrLayout)
  SwipeRefreshLayout ptrLayout;

  @BindView(R2.id.tvAddress)
  TextView tvAddress;

  @BindView(R2.id.tvNoData)
  TextView tvNoData;

  @BindView(R2.id.layTop)
  RelativeLayout layTop;

  @BindView(R2.id.ivOnWrok)
  ImageView ivOnWrok;

  @BindView(R2.id.ivOffWrok)
  ImageView ivOffWrok;

  @BindView(R2.id.ivAttendOut)
  ImageView ivAttendOut;

  @BindView(R2.id.ivQingJia)
  ImageView ivQingJia;

  @BindView(R2.id.ivLookMap)
  ImageView ivLookMap;

  @BindView(R2.id.elvDataList)
  RecyclerView elvDataList;
  @BindView(R2.id.convenientBanner)
  ConvenientBanner convenientBanner;
  @BindView(R2.id.vLeftVerticalLine)
  View vLeftVerticalLine;
  @BindView(R2.id.layBottom)
  LinearLayout layBottom;
  @BindView(R2.id.pb_loading)
  ProgressBar pbLoading;

  /**
   * Supplied by the Dagger component built in setupFragmentComponent.
   */
  @Inject
  PlayCardRecordAdapter recordAdapter;

  /**
   * Set by the ARouter injection in initView and handed to the presenter side through
   * getContactsInfoService.
   */
  @Autowired(name = "/contacts/service/ContactsInfoService")
  ContactsInfoService contactsInfoService;

  /**
   * When false, the next stopScanFace skips redrawing the banner; stopScanFace always sets it back
   * to true.
   */
  private boolean needRefresh = true;

  @Override
  public void stopScanFace() {

    // Returns early when the views are not bound, since the banner field is null then.
    if (convenientBanner == null) {
      return;
    }
    if (needRefresh) {
      convenientBanner.notifyDataSetChanged();
    }
    needRefresh = true;
    // The tag is cleared first, so the stored position is rebuilt from pageIndex below.
    convenientBanner.setTag(null);

    if (mPresenter.getBooks().size() <= 0) {
      return;
    }
    // Keeps pageIndex inside the book list; for example, with 3 books a pageIndex of 5 or -1 falls
    // back to 0.
    if (pageIndex < 0 || pageIndex >= mPresenter.getBooks().size()) {
      pageIndex = 0;
    }
    // false moves the banner without a scroll animation.
    convenientBanner.setCurrentItem(pageIndex, false);
    convenientBanner.setTag(pageIndex);
  }

  @Override
  public void killMyself() {
  }

  @Override
  public void setFaceScanEnabled(boolean show) {
    // Only the progress bar is affected; no other widget changes here.
    if (show) {
      pbLoading.setVisibility(View.VISIBLE);
    } else {
      pbLoading.setVisibility(View.GONE);
    }
  }

  @Override
  public ContactsInfoService getContactsInfoService() {
    return contactsInfoService;
  }

  @Override
  public void setData(Object obj) {
  }

  @Override
  public void finishScan() {
  }

  @Override
  public void setCheckedState(boolean checked) {

  }

  @Override
  public void startScanFace() {

  }

  @Override
  public void setSubmitText(String str) {

  }

  @Override
  public void resetState() {
    // The address is blanked and disabled until setTitle fills it in again.
    tvAddress.setText("");
    tvAddress.setEnabled(false);
    mPresenter.clearPendingRequest();
  }

  @Override
  public void setAttendanceBook(AttendanceBook book) {

  }

  /**
   * Page to show first: read from the arguments in initData and clamped in stopScanFace.
   */
  int pageIndex;
  private boolean onlyStartWork;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // getArguments() is dereferenced directly, so the fragment needs an arguments bundle; missing
    // keys fall back to index 0, false, and govId 0.
    pageIndex = getArguments().getInt("index", 0);
    onlyStartWork = getArguments().getBoolean("isOnlyStartWork", false);
    recordAdapter.setShowOnDutyLabel(onlyStartWork);
    int govenId = getArguments().getInt("govId");// 属于哪一个部门的
    recordAdapter.setGovId(govenId);
    // The banner's pages are built from the presenter's book list, so when the presenter changes
    // that list the banner shows the change after notifyDataSetChanged.
    convenientBanner.setPages(new CBViewHolderCreator() {
      @Override
      public AttendanceBookViewHolder createHolder(View itemView) {
        return new AttendanceBookViewHolder(itemView);
      }

      @Override
      public int getLayoutId() {
        return R.layout.attendance_adapter_attend_book_item;
      }
    }, mPresenter.getBooks())
      .setPageIndicator(new int[]{R.drawable.attendance_ic_page_indicator, R.drawable.attendance_ic_page_indicator_focused})
      .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    convenientBanner.setOnItemClickListener(position -> {
      if (mPresenter.getBooks().size() <= 0) {
        ToastUtils.showShort("没有数据，请稍后重试");
        return;
      }
      // The book's govern_id is turned into a string by concatenating it with an empty string
      // before it is put into the intent.
      String bookId = "" + mPresenter.getBooks().get(position).getGovern_id();
      String bookName = mPresenter.getBooks().get(position).getGovName();
      Intent intent = new Intent(getActivity(), BookAttendanceActivity.class);
      intent.putExtra("bookId", bookId);
      intent.putExtra("bookName", bookName);
      startActivity(intent);
    });
    convenientBanner.setOnPageChangeListener(new OnPageChangeListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }

      @Override
      public void onPageSelected(int position) {
        if (convenientBanner == null) {
          return;
        }
        // A null tag counts as position 0, so selectBook runs only when the page really changes,
        // not again for the page already selected.
        int current = (int) (convenientBanner.getTag() == null ? 0 : convenientBanner.getTag());
        if (current != position) {
          mPresenter.selectBook(position);
          convenientBanner.setTag(position);
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

      }
    });

    // A pull-to-refresh reloads the attendance state from the presenter.
    ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        mPresenter.loadAttendanceState();
      }

    });

    ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
    elvDataList.setAdapter(recordAdapter);
    recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlayCardRecord itemBean = recordAdapter.getData().get(position);
        if (itemBean != null && !TextUtils.isEmpty(itemBean.getLatitude())) {
          TextUtils.isEmpty(itemBean.getLongitude());
        }
      }
    });

    recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // Only taps on the layUpdatePlayCard child view punch again; the record's id selects which
      // attendance entry to update.
      if (view.getId() == R.id.layUpdatePlayCard) {
        PlayCardRecord item = recordAdapter.getData().get(position);
        if (mPresenter.getLocationHelper() != null) {
          mPresenter.updateStateInfo(null);
        }
        // Set before the punch request, so the stopScanFace that follows does not redraw the
        // banner.
        needRefresh = false;
        mPresenter.punchByAttendanceId(item.getId());
      }
    });

    // Pending requests are cleared before the first load, so earlier ones do not overlap it.
    mPresenter.clearPendingRequest();
    mPresenter.loadAttendanceState();
  }

  @Override
  public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injection runs before the layout is inflated, so contactsInfoService is set before initData
    // can use it.
    ARouter.getInstance().inject(this);
    return inflater.inflate(R.layout.attendance_fragment_play_card_today, container, false);
  }

  /**
   * Passes the call to the host activity, which must be an AttendanceActivity or the cast throws.
   */
  @Override
  public void refreshScanFaceView(boolean clickable, boolean loading, String text) {
    ((AttendanceActivity) getActivity()).refreshScanFaceView(clickable, loading, text);
  }

  /**
   * 显示加载
   */
  @Override
  public void showLoading() {
    // While loading, the three punch buttons are disabled; ivQingJia and ivLookMap stay enabled.
    ptrLayout.setRefreshing(true);
    ivOnWrok.setEnabled(false);
    ivOffWrok.setEnabled(false);
    ivAttendOut.setEnabled(false);
  }

  /**
   * 隐藏加载
   */
  @Override
  public void hideLoading() {
    ptrLayout.setRefreshing(false);
    ivOnWrok.setEnabled(true);
    ivOffWrok.setEnabled(true);
    ivAttendOut.setEnabled(true);
  }

  @Override
  public void setTitle(String title) {
    // Guarded because the presenter can call back when the view is no longer bound.
    if (tvAddress != null) {
      tvAddress.setText(title);
      tvAddress.setEnabled(true);
    }
  }

  /**
   * 显示消息
   *
   * @param message
   */
  @Override
  public void showMessage(@NonNull String message) {
    // checkNotNull throws on a null message before a snackbar is shown.
    checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  /**
   * 跳转页面
   *
   * @param intent
   */
  @Override
  public void launchActivity(@NonNull Intent intent) {
    checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // The component gets the app component and this view, then fills this fragment's @Inject
    // fields.
    PlayCardTodayComponent.Builder builder = DaggerPlayCardTodayComponent.builder();
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  @OnClick({R2.id.ivAttendOut, R2.id.ivOnWrok, R2.id.ivOffWrok, R2.id.tvAddress, R2.id.ivLookMap, R2.id.ivQingJia})
  public void onViewClicked(View view) {
    // Each tap starts by allowing a banner redraw; the off-work and out-of-office branches turn it
    // off.
    needRefresh = true;
    if (view.getId() == R.id.ivOnWrok) {
      mPresenter.punchIn();
    } else if (view.getId() == R.id.ivOffWrok) {
      // Off-work calls the same punchIn as on-work; the branches differ only in skipping the
      // banner redraw.
      needRefresh = false;
      mPresenter.punchIn();
    } else if (view.getId() == R.id.ivAttendOut) {
      needRefresh = false;
      mPresenter.punchOut();
    } else if (view.getId() == R.id.tvAddress) {
      mPresenter.requestLocationPermission();
      resetState();
    } else if (view.getId() == R.id.ivLookMap) {
      // With no location helper, the tap asks for location permission and resets the address line.
      if (mPresenter.getLocationHelper() == null) {
        mPresenter.requestLocationPermission();
        resetState();
        return;
      }
    } else if (view.getId() == R.id.ivQingJia) {
      if (mPresenter.getBooks() == null || mPresenter.getBooks().size() <= 0 ) {
        return;
      }
      // The book is taken from the banner's current page, so the leave list opens for the book
      // being shown.
      int position = convenientBanner.getCurrentItem();
      String bookId = "" + mPresenter.getBooks().get(position).getGovern_id();
      String bookName = mPresenter.getBooks().get(position).getGovName();
      Intent intent = new Intent(getActivity(), QingJiaListActivity.class);
      intent.putExtra("bookId", bookId);
      intent.putExtra("bookName", bookName);
      startActivity(intent);
    }
  }

  @Override
  public void setCurrentTab(int currentTab) {
  }

  @Override
  public String getSelectedDate() {
    return null;
  }

  @Override
  public int getCurrentPosition() {
    // Reports the position last stored in the banner's tag, or 0 when the banner is unbound or no
    // tag has been stored.
    if (convenientBanner == null) {
      return 0;
    }
    return convenientBanner.getTag() == null ? 0 : (int) convenientBanner.getTag();
  }
}
