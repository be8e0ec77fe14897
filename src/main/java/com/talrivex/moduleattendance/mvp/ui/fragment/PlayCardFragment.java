/*
 * Shows the user's attendance books as pages in a swipeable banner, lets the user pick a record
 * type, and punches in with location, driving and mirroring the presenter through AttendanceView
 * callbacks. initData seeds governId from the saved book id, fills the banner from the presenter's
 * book list, listens for page changes, builds the GPS dialog and asks the presenter to reload
 * state. A tap on the punch area picks playCardType and asks the presenter to check location
 * permission. startScanFace then shows the GPS dialog or calls startPunch, and returning from
 * location settings re-taps the punch area. The banner's tag holds the index of the last page
 * handled. onPageSelected sets it, getCurrentPosition reads it and stopScanFace clears it.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.di.DaggerPlayCardComponent;
import com.talrivex.moduleattendance.di.PlayCardComponent;
import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.holder.AttendanceBookViewHolder;
import com.talrivex.moduleattendance.mvp.presenter.PlayCardTodayPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.AttendanceActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.BookAttendanceActivity;
import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceBook;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PlayCardFragment extends BaseFragment<PlayCardTodayPresenter> implements AttendanceView {

	@Nullable
	@BindView(R2.id.convenientBanner)
	ConvenientBanner convenientBanner;
	@Nullable
	@BindView(R2.id.iv_work_state_on_wrok)
	ImageView ivWorkStateOnWrok;
	@Nullable
	@BindView(R2.id.iv_work_state_out_work)
	ImageView ivWorkStateOutWork;
	@Nullable
	@BindView(R2.id.iv_work_state_meeting)
	ImageView ivWorkStateMeeting;
	@Nullable
	@BindView(R2.id.iv_work_state_out_trip)
	ImageView ivWorkStateOutTrip;
	@Nullable
	@BindView(R2.id.iv_work_state_qingjia)
	ImageView ivWorkStateQingJia;
	@Nullable
	@BindView(R2.id.tvOffWorkState)
	TextView tvOffWorkState;
	@Nullable
	@BindView(R2.id.layBookLoadError)
	LinearLayout layBookLoadError;
	@Nullable
	@BindView(R2.id.layPlayCard)
	LinearLayout layPlayCard;
	@Nullable
	@BindView(R2.id.layTop)
	RelativeLayout layTop;
	@Nullable
	@BindView(R2.id.tvPlayCardTip)
	TextView tvPlayCardTip;
	@Nullable
	@BindView(R2.id.tvOnWorkState)
	TextView tvOnWorkState;
	@Nullable
	@BindView(R2.id.pb_loading)
	ProgressBar pbLoading;
	@Nullable
	@BindView(R2.id.tvConvenientBannerIndex)
	TextView tvConvenientBannerIndex;
	@Nullable
	@BindView(R2.id.et_remark)
	EditText et_remark;
	/**
	 * Filled by ARouter.inject in initView, so it is set once the view has been created and is
	 * handed out by getContactsInfoService.
	 */
	@Autowired(name = "/contacts/service/ContactsInfoService")  //申明要注入的字段
	ContactsInfoService contactsInfoService;
	PlayCardRecordAdapter recordAdapter;
	@Nullable
	@BindView(3971)
	TextView tvOffWorrk;
	/**
	 * Blocking dialog for presenter loading: it is not cancelable, it is created on first use and
	 * reused.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Cancelable "locating" dialog, created lazily in finishScan and closed through
	 * dismissLocationLoading.
	 */
	LoadingDialog locationDialog;
	/**
	 * Starts as "1" and is reassigned on each tap of the punch area, either "1" or "3", then
	 * passed on to punchWithLocation by startScanFace.
	 */
	private String playCardType = "1";
	/**
	 * Copied from the book selected in setCurrentTab and forwarded as an extra to the record page.
	 */
	private boolean onlyStartWork;
	private String locationName;
	/**
	 * Id of the book in view. It is mirrored into AppPrefs as the header gov id and decides the
	 * off-work label.
	 */
	private String governId;

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Injection runs before inflation, so the autowired service is in place before initData or
		// any click can use it.
		ARouter.getInstance().inject(this);
		return inflater.inflate(R.layout.attendance_fragment_play_card, container, false);
	}

	/**
	 * Built once by showGpsDialog from initData. startScanFace shows it whenever GPS is off.
	 */
	private MaterialDialog gpsDialog;

	/**
	 * Only builds the dialog and does not show it. The positive button opens location settings
	 * with request code 105, which onActivityResult handles. The dialog is not cancelable, so the
	 * user must press a button.
	 */
	private void showGpsDialog() {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
		builder.content("该功能需要打开GPS，请开启后重试！");
		builder.positiveText("去设置");
		builder.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivityForResult(intent, 105);
			}
		});
		builder.negativeText("取消");
		builder.onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				dialog.dismiss();
			}
		});
		builder.cancelable(false);
		gpsDialog = builder.build();
	}


	/**
	 * Checks only the GPS provider, so network-based location alone counts as disabled.
	 */
	private boolean isGpsEnabled() {
		LocationManager lm = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The saved current book seeds governId, so the label and header gov id are right before
		// any page is selected.
		String bookId = AppPrefs.getCurBookId();
		governId = bookId;
		AppPrefs.setHeaderGovId(governId);
		//下班打卡 或者 下午上班
		updateOffWorkLabel();
		// The pages are drawn from the presenter's book list. stopScanFace redraws them through
		// notifyDataSetChanged.
		convenientBanner.setPages(
				new CBViewHolderCreator() {
					@Override
					public AttendanceBookViewHolder createHolder(View itemView) {
						return new AttendanceBookViewHolder(itemView);
					}

					@Override
					public int getLayoutId() {
						return R.layout.attendance_adapter_attend_book_item;
					}
				}, mPresenter.getBooks());

		// With no books loaded it shows a toast and returns. Otherwise it opens the book's
		// attendance page with its id as a string, its name and the locationName last set by
		// setCurrentTab.
		convenientBanner.setOnItemClickListener(position -> {
			if (mPresenter.getBooks().size() <= 0) {
				ToastUtils.showShort("没有数据，请稍后重试");
				return;
			}
			String clickedBookId = mPresenter.getBooks().get(position).getGovern_id() + "";
			String bookName = mPresenter.getBooks().get(position).getGovName();
			Intent mIntent = new Intent(getActivity(), BookAttendanceActivity.class);
			mIntent.putExtra("bookId", clickedBookId);
			mIntent.putExtra("bookName", bookName);
			mIntent.putExtra("locationName", locationName);
			startActivity(mIntent);
		});
		convenientBanner.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int i) {
				if (convenientBanner == null) {
					return;
				}
				// An unset tag counts as page 0. So while the tag is null, selecting page 0 does
				// nothing: from a null tag, i=2 runs the block and stores 2, and a repeat of i=2
				// is skipped.
				int tag = convenientBanner.getTag() == null ? 0 : (int)convenientBanner.getTag();
				if (tag != i) {
					setCurrentTab(i);
					// governId changes only when books exist, otherwise the previous id and label
					// stay.
					if (mPresenter != null && mPresenter.getBooks() != null && !mPresenter.getBooks().isEmpty()) {
						governId = String.valueOf(mPresenter.getBooks().get(i).getGovern_id());
						AppPrefs.setHeaderGovId(governId);
					}
					//下班打卡 或者 下午上班
					updateOffWorkLabel();
					// The tag is stored last, after selectBook, so it marks this page as handled.
					mPresenter.selectBook(i);
					convenientBanner.setTag(i);
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

			}
		});
		// gpsDialog is created only here, and startScanFace shows it without a null check, so this
		// call must run before any punch.
		showGpsDialog();
		mPresenter.reloadAttendanceState();
	}

	@Override
	public void startScanFace() {
		// When GPS is on, it punches with the type chosen on the last tap of the punch area.
		if (!isGpsEnabled()) {
			gpsDialog.show();
		} else {
			startPunch(playCardType);
		}
	}


	@Override
	public void launchActivity(Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);

	}

	/**
	 * Receives main-thread events tagged "attendance/page". Only code 90004 is handled: its
	 * payload is cast to AttendanceBook and its times are shown. Any other code is ignored.
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "attendance/page")
	void attendancePageEvent(ValueHolder event) {
		switch (event.code) {
			case 90004:
				AttendanceBook book = (AttendanceBook)event.payload;
				setAttendanceBook(book);
				break;
		}
	}

	@Override
	public void stopScanFace() {
		// Toasts only while the presenter reports locating and books exist. A state name
		// containing "正常" gives a fixed success toast, and any other state name is shown as is.
		if (mPresenter.isLocating()) {
			if (!mPresenter.getBooks().isEmpty()) {
				String state_name = mPresenter.getBooks().get(getCurrentPosition()).getState_name();
				if (state_name != null && state_name.contains("正常")) {
					ToastUtils.showShort("打卡成功");
				} else {
					ToastUtils.showShort(mPresenter.getBooks().get(getCurrentPosition()).getState_name());
				}
			}
		}
		if (convenientBanner == null) {
			return;
		}
		convenientBanner.notifyDataSetChanged();

		// Clearing the tag makes getCurrentPosition fall back to the banner's current item. It also
		// lets the next selection of any page other than 0 run the selection again.
		convenientBanner.setTag(null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 105 is the request code used by the GPS dialog. If GPS is now on, performClick runs the
		// punch branch of onViewClicked again, including its remark and permission checks.
		if (requestCode == 105) {
			if (isGpsEnabled()) {
				layPlayCard.performClick();
			} else {
				ToastUtils.showShort("请打开GPS后重试");
			}
		}
	}

	/**
	 * The two listed ids get the "下午上班" label and every other id gets "下班打卡". It runs at init and
	 * on each page change.
	 */
	private void updateOffWorkLabel() {
		if ("6447".equals(governId) || "6558".equals(governId)) {
			tvOffWorrk.setText("下午上班");
		} else {
			tvOffWorrk.setText("下班打卡");
		}
	}


	@OnClick({R2.id.layOnWrok, R2.id.layAttendOutWork, R2.id.layAttendMeeting, R2.id.layAttendOutTrip,
			R2.id.layPlayCard, R2.id.tvPlayCardRecord, R2.id.layQingJia, R2.id.layBookLoadError})
	public void onViewClicked(View view) {

		// Each record-type branch reads the book at the banner's current item, not
		// getCurrentPosition, and sends its id to its own submit call: on-work 1, meeting 2,
		// out-work 3, trip 4, leave 5. Nothing happens when the list is null or empty.
		if (view.getId() == R.id.layOnWrok) {//上班打卡
			if ((mPresenter.getBooks() != null) && (mPresenter.getBooks().size() > 0)) {
				int position = convenientBanner.getCurrentItem();

				String bookId = mPresenter.getBooks().get(position).getGovern_id() + "";
				String bookName = mPresenter.getBooks().get(position).getGovName();

				mPresenter.submitRecordType1(bookId);
			}
		} else if (view.getId() == R.id.layAttendOutWork) {//公务外出
			if ((mPresenter.getBooks() != null) && (mPresenter.getBooks().size() > 0)) {
				int position = convenientBanner.getCurrentItem();

				String bookId = mPresenter.getBooks().get(position).getGovern_id() + "";
				String bookName = mPresenter.getBooks().get(position).getGovName();
				mPresenter.submitRecordType3(bookId);

			}
		} else if (view.getId() == R.id.layAttendMeeting) {//参加会议
			if ((mPresenter.getBooks() != null) && (mPresenter.getBooks().size() > 0)) {
				int position = convenientBanner.getCurrentItem();
				String bookId = mPresenter.getBooks().get(position).getGovern_id() + "";
				String bookName = mPresenter.getBooks().get(position).getGovName();
				mPresenter.submitRecordType2(bookId);

			}
		} else if (view.getId() == R.id.layAttendOutTrip) {//出差
			if ((mPresenter.getBooks() != null) && (mPresenter.getBooks().size() > 0)) {
				int position = convenientBanner.getCurrentItem();
				String bookId = mPresenter.getBooks().get(position).getGovern_id() + "";
				String bookName = mPresenter.getBooks().get(position).getGovName();
				mPresenter.submitRecordType4(bookId);
			}
		} else if (view.getId() == R.id.layPlayCard) {
			// The punch type follows the icon shown by setSubmitText. If the out-work icon is
			// visible the type is "3" and a remark is required: a remark of "  " trims to empty,
			// shows a toast and stops before the permission check. Otherwise the type is "1".
			if (ivWorkStateOutWork.getVisibility() == View.GONE) {
				playCardType = "1";
			} else {
				//外出办公
				playCardType = "3";
				if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
					ToastUtils.showShort("请填写外出办公情况说明");
					return;
				}
			}
			if (mPresenter != null) {
				mPresenter.checkLocationPermission();
			}

		} else if (view.getId() == R.id.tvPlayCardRecord) {
			Intent mIntent = new Intent(getActivity(), AttendanceActivity.class);
			mIntent.putExtra("isPlayCardRecordPage", true);
			mIntent.putExtra("index", getCurrentPosition());
			mIntent.putExtra("isOnlyStartWork", onlyStartWork);
			mIntent.putExtra("locationName", locationName);
			if (mPresenter.getBooks() != null && !mPresenter.getBooks().isEmpty()) {
				mIntent.putExtra("govId", mPresenter.getBooks().get(getCurrentPosition()).getGovern_id());
			}

			startActivity(mIntent);
		} else if (view.getId() == R.id.layQingJia) {//请假
			if ((mPresenter.getBooks() != null) && (mPresenter.getBooks().size() > 0)) {
				int position = convenientBanner.getCurrentItem();
				String bookId = mPresenter.getBooks().get(position).getGovern_id() + "";
				String bookName = mPresenter.getBooks().get(position).getGovName();
				mPresenter.submitRecordType5(bookId);
			}
		} else if (view.getId() == R.id.layBookLoadError) {
			// Retry after a failed book load.
			mPresenter.loadAttendanceState();
		}


	}

	@OnLongClick({R2.id.layOnWrok, R2.id.layAttendOutWork, R2.id.layAttendMeeting, R2.id.layAttendOutTrip,
			R2.id.layQingJia})
	public boolean onViewLongClicked(View view) {


		if (view.getId() == R.id.layOnWrok || view.getId() == R.id.layAttendOutWork || view.getId() == R.id.layAttendMeeting || view.getId() == R.id.layAttendOutTrip
				|| view.getId() == R.id.layQingJia) {
			// Long-pressing any of the five record-type buttons submits type 0 for the book in
			// view. Returning true consumes the long press, so the click handler does not also
			// fire for it.
			if ((mPresenter.getBooks() != null) && (mPresenter.getBooks().size() > 0)) {
				int position = convenientBanner.getCurrentItem();
				String bookId = mPresenter.getBooks().get(position).getGovern_id() + "";
				String bookName = mPresenter.getBooks().get(position).getGovName();
				mPresenter.submitRecordType0(bookId);
			}
			return true;
		}
		return false;

	}

	@Override
	public void resetState() {
		// Keeps the punch area disabled and labelled as locating until setTitle turns it back on.
		layPlayCard.setEnabled(false);
		tvPlayCardTip.setText("定位中");
		mPresenter.requestLocationPermission();
	}

	@Override
	public void showLoading() {
		// The punch area stays disabled until hideLoading re-enables it.
		layPlayCard.setEnabled(false);
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getContext());
			loadingDialog.setCancelable(false);
			loadingDialog.getWindow().setDimAmount(0.1f);
		}
		loadingDialog.show();
	}

	@Override
	public void finishScan() {
		if (locationDialog == null) {
			locationDialog = new LoadingDialog(getContext());
			locationDialog.setCancelable(true);
			locationDialog.getWindow().setDimAmount(0.1f);
			((TextView) locationDialog.findViewById(R.id.txt_load)).setText("定位中");
		}
		// The dialog created on first use is reused on later calls, and setTitle closes it.
		locationDialog.show();
	}

	public void dismissLocationLoading() {
		if (locationDialog != null) {
			locationDialog.dismiss();
		}
	}

	@Override
	public void refreshScanFaceView(boolean b, boolean isOnWorkAttendance, String tip) {
		((AttendanceActivity)getActivity()).refreshScanFaceView(b, isOnWorkAttendance, tip);
	}

	@Override
	public void hideLoading() {
		layPlayCard.setEnabled(true);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}


	}

	@Override
	public void showMessage(String string) {
		Preconditions.checkNotNull(string);
		ArmsUtils.snackbarText(string);
	}

	@Override
	public void killMyself() {
	}

	@Override
	public String getSelectedDate() {
		// Returns the trimmed out-of-office remark text, the same value onViewClicked checks
		// before an out-work punch.
		return et_remark.getText().toString().trim();
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		// Builds the Dagger component from the app component with this fragment as its module
		// argument, then injects this fragment.
		PlayCardComponent.Builder builder = DaggerPlayCardComponent.builder();
		builder.setAppComponent(appComponent);
		builder.setModule(this);
		builder.build().inject(this);
	}

	@Override
	public void setTitle(String locName) {
		// locName is not used. This call only ends the locating state begun by resetState or
		// startPunch.
		layPlayCard.setEnabled(true);
		tvPlayCardTip.setText("打卡");
		dismissLocationLoading();
	}

	@Override
	public void setData(Object message) {

	}

	/**
	 * 设置要执行的提交记录动作
	 */
	@Override
	public void setSubmitText(String action) {
		// All five icons are hidden and the remark is cleared first, so at most one icon shows.
		// Only "3" reveals the remark field, and an unknown action leaves everything hidden.
		// onViewClicked later reads this visibility to choose the punch type.
		ivWorkStateOnWrok.setVisibility(View.GONE);
		ivWorkStateOutWork.setVisibility(View.GONE);
		ivWorkStateMeeting.setVisibility(View.GONE);
		ivWorkStateOutTrip.setVisibility(View.GONE);
		ivWorkStateQingJia.setVisibility(View.GONE);
		//外出办公
		et_remark.setVisibility(View.GONE);
		et_remark.setText("");

		if (action.equals("1")) {
			ivWorkStateOnWrok.setVisibility(View.VISIBLE);
		} else if (action.equals("3")) {
			et_remark.setVisibility(View.VISIBLE);
			ivWorkStateOutWork.setVisibility(View.VISIBLE);
		} else if (action.equals("2")) {
			ivWorkStateMeeting.setVisibility(View.VISIBLE);
		} else if (action.equals("4")) {
			ivWorkStateOutTrip.setVisibility(View.VISIBLE);
		} else if (action.equals("5")) {
			ivWorkStateQingJia.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setFaceScanEnabled(boolean b) {
		if (b) {
			pbLoading.setVisibility(View.VISIBLE);
		} else {
			pbLoading.setVisibility(View.GONE);
		}
	}

	@Override
	public void setCheckedState(boolean b) {
		// The error layout is clickable and retries the load from onViewClicked.
		layBookLoadError.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setAttendanceBook(AttendanceBook book) {
//		上班时间	  下班时间
		if (!TextUtils.isEmpty(book.getStartWorkTime())) {
			// Empty or null times clear the field, so a previous book's time does not linger.
			tvOnWorkState.setText(book.getStartWorkTime());
		} else {
			tvOnWorkState.setText("");
		}
		if (!TextUtils.isEmpty(book.getOffWorkTime())) {
			tvOffWorkState.setText(book.getOffWorkTime());
		} else {
			tvOffWorkState.setText("");
		}
	}

	public void startPunch(String playCardType) {
		// The button stays disabled, showing the locating label, until setTitle or hideLoading
		// enables it again.
		layPlayCard.setEnabled(false);
		tvPlayCardTip.setText("定位中");
		mPresenter.punchWithLocation(playCardType);
	}

	@Override
	public int getCurrentPosition() {
		// Returns 0 when the view is gone, and the banner's current item when no page is recorded.
		if (convenientBanner == null) {
			return 0;
		} else {
			// A page index recorded by onPageSelected wins over the banner's own current item.
			return convenientBanner.getTag() == null ? convenientBanner.getCurrentItem() : (int)convenientBanner.getTag();
		}
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public void setCurrentTab(int i) {
		// The counter is 1-based: page i=0 of 3 books shows "1/3".
		tvConvenientBannerIndex.setText(i + 1 + "/" + mPresenter.getBooks().size());
		if (mPresenter.getBooks() != null && !mPresenter.getBooks().isEmpty()) {
			onlyStartWork = mPresenter.getBooks().get(i).isOnlyStartWork();
			locationName = mPresenter.getBooks().get(i).getLocationName();
		}
	}

	@Override
	public ContactsInfoService getContactsInfoService() {
		return contactsInfoService;
	}
}
