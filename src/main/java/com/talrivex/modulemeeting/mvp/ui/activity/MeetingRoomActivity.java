/*
 * Lists the meeting rooms of a region, and a tap on a room opens either a detail screen or an
 * apply screen, depending on the nexPageType extra. An add button in the toolbar is gated by the
 * isCanReview extra. The presenter loads the rooms when the screen opens, on pull-to-refresh and
 * on two meeting/page event codes. A drop-down filter picks equipment and a seat range: its
 * equipment list is fetched from the presenter on the first tap, and the presenter's
 * refreshEquList call fills the popup and shows it. Confirming the filter narrows
 * mPresenter.getMeetingRooms() on the device and puts the result into the adapter, with no new
 * request. initPopup needs selectLayout and devicesView, and initData looks both up before calling
 * it.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.contract.MeetingRoomView;
import com.talrivex.modulemeeting.di.DaggerMeetingRoomComponent;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRoomPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSelectPopupAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MeetingRoomActivity extends BaseActivity<MeetingRoomPresenter> implements MeetingRoomView {
	@BindView(R2.id.public_toolbar) TitleBar publicToolbar;
	@BindView(R2.id.elv_data_list) RecyclerView elvDataList;
	@BindView(R2.id.ptr_layout) SwipeRefreshLayout ptrLayout;
	
	
	@Inject MeetingRoomAdapter adapter;
	private ViewGroup emptyView;
	/**
	 * All four come from intent extras; govId falls back to AppPrefs.getCurBookId() when the extra
	 * is null or empty.
	 */
	private String regionId,regionName,govId,sgjFlagCode;
	/**
	 * "detail" opens the detail screen and "apply" opens the apply screen, which also hides the
	 * add button; with any other value a row tap does nothing.
	 */
	private String nexPageType;

	private LinearLayout selectLayout;
	private TextView devicesView;
	/**
	 * Built once in initPopup and then reused; it drops down under selectLayout.
	 */
	private PopupWindow popupWindow;
	/**
	 * Each row is a map whose "title" is the equipment name and whose "status" is "1" when
	 * selected and "0" otherwise.
	 */
	private MeetingSelectPopupAdapter popupAdapter;
	private EditText minSeatsEdit;
	private EditText maxSeatsEdit;
	/**
	 * Created on first use in showLoadingDialog and then reused.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * Builds the filter popup: a toggle list of equipment, two seat-count fields, and cancel and
	 * confirm buttons. It also wires selectLayout to open the popup.
	 */
	private void initPopup(){
		View popupView = LayoutInflater.from(this).inflate(R.layout.meeting_room_popup, null);
		RecyclerView rcy = popupView.findViewById(R.id.rcy);
		rcy.setLayoutManager(new LinearLayoutManager(this));

		// Starts empty, and an empty list is how a tap on selectLayout knows the equipment has not
		// been loaded yet.
		List<Map<String,String>> devices = new ArrayList<>();
		popupAdapter = new MeetingSelectPopupAdapter(R.layout.meeting_list_select_item,devices);
		popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Map<String, String> item = popupAdapter.getData().get(position);
				// A row whose status is "0" becomes "1", and any other status becomes "0"; only
				// the changed row is redrawn.
				if ("0".equals(item.get("status"))){
					item.put("status","1");
				}else{
					item.put("status","0");
				}
				popupAdapter.notifyItemChanged(position);
			}
		});
		rcy.setAdapter(popupAdapter);

		minSeatsEdit = popupView.findViewById(R.id.etMinSeats);
		maxSeatsEdit = popupView.findViewById(R.id.etMaxSeats);

		popupView.findViewById(R.id.tvCancel).setOnClickListener(v -> {
			popupWindow.dismiss();
		});
		popupView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
			// Joins the selected titles with commas and removes the trailing comma, so selecting A
			// and B gives "A,B"; with nothing selected the result is "".
			StringBuilder devicesBuilder = new StringBuilder();
			for (Map<String, String> item : popupAdapter.getData()) {
				if ("1".equals(item.get("status"))) {
					devicesBuilder.append(item.get("title"));
					devicesBuilder.append(",");
				}
			}
			String devicesStr = devicesBuilder.toString();
			if (devicesBuilder.length() > 0){
				devicesStr = devicesStr.substring(0, devicesStr.length() - 1);
			}
			String minSeatsStr = minSeatsEdit.getText().toString().trim();
			String maxSeatsStr = maxSeatsEdit.getText().toString().trim();
			int minSeats = 0;
			// An empty field leaves its bound at 0 or Integer.MAX_VALUE, so a blank side does not
			// limit the range.
			int maxSeats = Integer.MAX_VALUE;
			if (!TextUtils.isEmpty(minSeatsStr)) {
				minSeats = Integer.parseInt(minSeatsStr);
			}
			if (!TextUtils.isEmpty(maxSeatsStr)) {
				maxSeats = Integer.parseInt(maxSeatsStr);
			}

			// Builds the summary shown in devicesView. For example, devices "A,B", minimum 10 and
			// an empty maximum give "配套设备：A,B  座位数：10-"; a blank bound leaves its side of the dash
			// empty.
			StringBuilder selectText = new StringBuilder();
			if (!TextUtils.isEmpty(devicesStr)){
				selectText.append("配套设备：").append(devicesStr);
			}
			if (!TextUtils.isEmpty(minSeatsStr) || !TextUtils.isEmpty(maxSeatsStr)) {
				if (selectText.length() > 0) {
					selectText.append("  ");
				}
				selectText.append("座位数：");
				if (!TextUtils.isEmpty(minSeatsStr)) {
					selectText.append(minSeatsStr);
				}
				selectText.append("-");
				if (!TextUtils.isEmpty(maxSeatsStr)) {
					selectText.append(maxSeatsStr);
				}
			}
			if (selectText.length() > 0) {
				devicesView.setText(selectText.toString());
			} else {
				// With no equipment and no seat bound chosen, the default hint is shown again.
				devicesView.setText("筛选：根据会议室设备、座位数快速筛选出会议室");
			}
			// Filtering runs before the popup is dismissed, and it uses the parsed bounds, not the
			// summary text.
			filterRooms(devicesStr, minSeats, maxSeats);
			popupWindow.dismiss();
		});

		popupWindow = new PopupWindow(this);
		popupWindow.setContentView(popupView);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background drawable and outside touch enabled, a tap outside the popup closes it.
		// Being focusable lets the seat fields take keyboard input, and ADJUST_RESIZE keeps them
		// visible above the keyboard.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// The first tap asks the presenter for equipment, and the popup appears later from
		// refreshEquList; later taps show it directly. If the loaded list is empty, every tap
		// triggers another load.
		selectLayout.setOnClickListener(v -> {
			if (popupAdapter.getData().isEmpty()){
				if (mPresenter != null) {
					mPresenter.loadEquipments(sgjFlagCode);
				}
			}else{
				popupWindow.showAsDropDown(selectLayout);
			}
		});
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.meeting_activity_meeting_room;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// Defaults to false; the add-button and row-tap lambdas capture this value.
		boolean canReview = getIntent().getBooleanExtra("isCanReview", false);
		govId = getIntent().getStringExtra("govId");
		nexPageType = getIntent().getStringExtra("nexPageType");
		selectLayout = findViewById(R.id.llSelect);
		devicesView = findViewById(R.id.tvDevices);
		if(TextUtils.isEmpty(govId)){
			govId =AppPrefs.getCurBookId();
		}
		
		regionId = getIntent().getStringExtra("regionId");
		regionName = getIntent().getStringExtra("regionName");
		sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
		
		publicToolbar.setTitle("会议室");
		// The toolbar may have no right view, and then the add button is not set up at all.
		TextView rightView = publicToolbar.getRightView();
		if (rightView != null) {
			rightView.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
			rightView.setOnClickListener(view -> {
				if (canReview) {
					Intent intent = new Intent(MeetingRoomActivity.this, AddMeetingRoomActivity.class);
					intent.putExtra("regionId", regionId);
					intent.putExtra("regionName", regionName);
					intent.putExtra("govId", govId);
					intent.putExtra("sgjFlagCode", sgjFlagCode);
					startActivity(intent);
				} else {
					MaterialDialog.Builder builder = new MaterialDialog.Builder(MeetingRoomActivity.this);
					builder.content("你无添加会议室权限，请联系管理员").positiveText("知道了").show();
				}
			});
			// The add button is shown with the label "添加" only when sgjFlagCode is null and the
			// mode is not "apply". A tap without isCanReview opens a no-permission dialog instead
			// of the add screen.
			if (sgjFlagCode != null){
				rightView.setVisibility(View.GONE);
				publicToolbar.setRightTitle("");
			}else if("apply".equals(nexPageType)){
				rightView.setVisibility(View.GONE);
				publicToolbar.setRightTitle("");
			}else{
				rightView.setVisibility(View.VISIBLE);
				publicToolbar.setRightTitle("添加");
			}
		}
		
		ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (mPresenter != null) {
					mPresenter.loadMeetingRooms(govId, regionId, sgjFlagCode,nexPageType);
				}
			}
		});
		
		// The detail screen gets the full context, including the review flag and the region. The
		// apply screen gets only the room, sgjFlagCode and govId, with govId sent under the key
		// "curBookId".
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
				if ("detail".equals(nexPageType)){
					Intent intent = new Intent(MeetingRoomActivity.this, MeetingRoomDetailActivity.class);
					intent.putExtra("isCanReview", canReview);
					intent.putExtra("roomInfo", MeetingRoomActivity.this.adapter.getItem(i));
					intent.putExtra("regionId", regionId);
					intent.putExtra("regionName", regionName);
					intent.putExtra("govId", govId);
					intent.putExtra("sgjFlagCode", sgjFlagCode);
					startActivity(intent);
				}else if("apply".equals(nexPageType)){
					Intent intent = new Intent(MeetingRoomActivity.this, MeetingApplyActivity.class);
					intent.putExtra("roomInfo", MeetingRoomActivity.this.adapter.getItem(i));
					intent.putExtra("curBookId", govId);
					intent.putExtra("sgjFlagCode", sgjFlagCode);
					startActivity(intent);
				}
			}
		});
		ArmsUtils.configRecyclerView(elvDataList,new LinearLayoutManager(this));
		elvDataList.setAdapter(adapter);
		adapter.setHeaderAndEmpty(true);
		emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
		adapter.setEmptyView(emptyView);
		if (mPresenter != null) {
			// The same four arguments are used by every reload path, so the list always reflects
			// the region and mode this screen was opened with.
			mPresenter.loadMeetingRooms(govId, regionId, sgjFlagCode,nexPageType);
		}

		// Called last, because it attaches a listener to selectLayout, which is looked up earlier
		// in this method.
		initPopup();
	}
	
	/**
	 * Runs on the main thread for events tagged "meeting/page"; codes 60002 and 60003 reload the
	 * room list, and any other code is ignored.
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "meeting/page")
	void meetingPageEvent(ValueHolder message) {
		switch (message.code) {
			case 60002:
			case 60003:
				if (mPresenter != null) {
					mPresenter.loadMeetingRooms(govId, regionId, sgjFlagCode,nexPageType);
				}
				break;
		}
	}
	
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerMeetingRoomComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}
	
	@Override
	public void showMessage(@NonNull String message) {
		checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}
	
	@Override
	public void launchActivity(@NonNull Intent intent) {
		checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}
	
	@Override
	public void killMyself() {
		finish();
	}
	
	@Override
	public void showLoading() {
		ptrLayout.setRefreshing(true);
	}
	
	@Override
	public void hideLoading() {
		ptrLayout.setRefreshing(false);
	}
	
	@Override
	public void refreshEmptyView(@NonNull String warnMsg) {
		if (TextUtils.isEmpty(warnMsg)) {
			StatusViewHelper.hideView(emptyView);
		} else {
			StatusViewHelper.showMessage(emptyView, warnMsg, false);
		}
	}
	
	@Override
	public void showLoadingDialog() {
		// Created only once, on the first call, and every later call shows the same dialog.
		if (loadingDialog == null){
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCancelable(false);
			loadingDialog.getWindow().setDimAmount(0.1f);
		}
		loadingDialog.show();
	}
	
	@Override
	public void hideLoadingDialog() {
		// Safe to call before any show: nothing happens unless the dialog exists and is showing.
		if (loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	/**
	 * Rebuilds the equipment rows from the presenter's beans with every row unselected, which
	 * replaces any earlier choices. It then drops the popup down under selectLayout, which
	 * completes the first-tap load.
	 */
	@Override
	public void refreshEquList(List<MeetingRoomInfo.EquJsonStrBean> equJsonStr) {
		List<Map<String,String>> devices = new ArrayList<>();
		for (MeetingRoomInfo.EquJsonStrBean bean : equJsonStr) {
			Map<String, String> item = new HashMap<>();
			item.put("title", bean.getName());
			item.put("status", "0");
			devices.add(item);
		}
		popupAdapter.setNewData(devices);
		popupWindow.showAsDropDown(selectLayout);
	}

	/**
	 * Always filters the presenter's full room list, not the rows currently shown, so each confirm
	 * starts again from all rooms. A room is kept when its equNames contains every selected name
	 * and its seat count lies within [minSeats, maxSeats]. For example, with minSeats 10 and no
	 * maximum, a room with seats "8" is dropped and a room with seats "12" is kept.
	 */
	private void filterRooms(String devices,int minSeats,int maxSeats) {

		List<String> deviceList = null;
		if (!TextUtils.isEmpty(devices)) {
			deviceList = Arrays.asList(devices.split(","));
		}

		List<MeetingRoomInfo> filterList = new ArrayList<>();
		for (MeetingRoomInfo item : mPresenter.getMeetingRooms()) {
			// 过滤配套设备
			boolean pass = true;
			// With no devices selected, deviceList is null and the equipment check is skipped, so
			// every room passes it.
			if (deviceList != null && !deviceList.isEmpty()) {
				String equNames = item.getEquNames();
				for (String device : deviceList) {
					// This is a substring test, so a selected name also matches any longer
					// equipment name that contains it.
					if (!equNames.contains(device)) {
						pass = false;
						break;
					}
				}
			}
			if (pass) {
				String seatsStr = item.getSeats();
				// A room whose seats value is empty skips the range check and is kept if it passed
				// the equipment check.
				if (!TextUtils.isEmpty(seatsStr)) {
					try {
						int seats = Integer.parseInt(seatsStr);
						pass = seats >= minSeats && seats <= maxSeats;
					} catch (NumberFormatException e) {
						// When the seats text is not a number, pass keeps its earlier value, so
						// that room is kept.
						e.printStackTrace();
					}

				}
			}
			if (pass) {
				filterList.add(item);
			}
		}
		adapter.setNewData(filterList);
		// An empty result shows the no-data message in the empty view, and any match hides it.
		if (filterList.isEmpty()){
			refreshEmptyView("^_^没有任何数据");
		}else{
			refreshEmptyView("");
		}
	}
	
}
