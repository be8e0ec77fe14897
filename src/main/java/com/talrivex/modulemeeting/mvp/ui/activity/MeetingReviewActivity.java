/*
 * Shows the meetings awaiting review and lets the reviewer call the applicant, read a clash alert,
 * reject with a typed reason, or approve. The list comes from the presenter through
 * loadReviewList(sgjFlagCode), both when the screen opens and on pull-to-refresh. The presenter
 * then drives the screen through the ProgressView callbacks: the swipe spinner, the empty-list
 * message and a blocking progress dialog. govId and sgjFlagCode come from the intent extras and
 * are passed unchanged to the adapter and to every review call. progressDialog is created only at
 * the end of initData, so showProgressDialog depends on initData having run first.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.contract.ProgressView;
import com.talrivex.modulemeeting.di.DaggerMeetingReviewComponent;
import com.talrivex.modulemeeting.mvp.presenter.MeetingReviewPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingReviewAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;

public class MeetingReviewActivity extends BaseActivity<MeetingReviewPresenter> implements ProgressView {
	@BindView(R2.id.public_toolbar) TitleBar publicToolbar;
	@BindView(R2.id.elv_data_list) RecyclerView elvDataList;
	@BindView(R2.id.ptr_layout) SwipeRefreshLayout ptrLayout;
	
	/**
	 * Filled by Dagger in setupActivityComponent, which must run before initData because initData
	 * uses it right away.
	 */
	@Inject MeetingReviewAdapter adapter;
	private ViewGroup emptyView;
	/**
	 * Both come from intent extras and stay null if the extra is missing; each review request
	 * receives the same pair.
	 */
	private String govId,sgjFlagCode;
	/**
	 * Not cancelable, so the back button cannot dismiss it; only hideProgressDialog closes it.
	 */
	LoadingDialog progressDialog;
	
	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.meeting_activity_meeting_review;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		publicToolbar.setTitle("审核会议");
		govId = getIntent().getStringExtra("govId");
		sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
		adapter.setRoleCode(govId);
		adapter.setSgjCode(sgjFlagCode);
		ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPresenter.loadReviewList(sgjFlagCode);
			}
		});
		
		// Clicks are routed by the id of the child view that was tapped; a tap on any other child
		// view does nothing.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				MeetingReviewInfo info = adapter.getItem(i);
				if (view.getId() == R.id.layCall) {
					// The array starts empty, so a null or empty mobile leads to the "no phone
					// number" toast; a single number still opens a one-item picker dialog.
					String[] numbers = new String[]{};
					if (!TextUtils.isEmpty(info.getMobile())){
						numbers = new String[]{info.getMobile()};
					}
					if (numbers.length > 0){
						MaterialDialog.Builder builder = new MaterialDialog.Builder(MeetingReviewActivity.this);
						builder.title("拨打电话").items(numbers).itemsCallback(new MaterialDialog.ListCallback() {
							@Override
							public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
								// The dialog's items are exactly the numbers array, so the text at
								// position is the number that gets dialled.
								PhoneUtils.dial(itemView.getContext(),dialog.getItems().get(position).toString());
							}
						}).show();
					}else{
						ToastUtils.showShort("没有电话号码");
					}
				}else if (view.getId() == R.id.layMeetingMemberClash) {
					MaterialDialog.Builder builder = new MaterialDialog.Builder(MeetingReviewActivity.this);
					// The clash text from the item is shown unchanged in a dialog with one
					// acknowledge button.
					builder.content(info.getConflictAlert()).positiveText("知道了").show();
				}else if (view.getId() == R.id.layReject) {
					// 拒绝会议申请
					MaterialDialog.Builder builder = new MaterialDialog.Builder(MeetingReviewActivity.this);
					// autoDismiss(false) keeps the dialog open after a button tap, so an empty
					// reason can be refused without losing the dialog; this is why both buttons
					// call dismiss themselves. The input callback is left empty because the text
					// is read in onPositive instead.
					builder.title("拒绝理由").autoDismiss(false).inputType(InputType.TYPE_CLASS_TEXT).input("请输入拒绝理由", null, new MaterialDialog.InputCallback() {
						public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
						
						}
					}).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
						public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
							// The text is trimmed, so a reason made only of spaces counts as empty
							// and is refused.
							String msg = materialDialog.getInputEditText().getText().toString().trim();
							if (TextUtils.isEmpty(msg)){
								Toast.makeText(getApplicationContext(), "拒绝理由不能为空", Toast.LENGTH_SHORT).show();
							}else{
								materialDialog.dismiss();
								// info is the item captured when the row was tapped, so the
								// rejection goes to that meeting even if the list refreshes while
								// the dialog is open.
								mPresenter.reviewMeeting(info,false, msg,sgjFlagCode,govId);
							}
						}
					}).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
						public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
							materialDialog.dismiss();
						}
					}).show();
					
					} else if (view.getId() == R.id.layPass) {
						// 通过
						mPresenter.reviewMeeting(info,true, "",sgjFlagCode,govId);
					}
		}
		});
		ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
		elvDataList.setAdapter(adapter);
		// Lets a header and the empty view show at the same time when the list has no rows.
		adapter.setHeaderAndEmpty(true);
		// The empty view is inflated with the list's parent so it gets layout params, but it is
		// not attached (false); the adapter shows it in place of rows when there is no data.
		emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view,(ViewGroup) elvDataList.getParent(), false);
		adapter.setEmptyView(emptyView);
		// First load; later loads come only from pull-to-refresh.
		mPresenter.loadReviewList(sgjFlagCode);
		progressDialog = new LoadingDialog(this);
		progressDialog.setCancelable(false);
		// Dim amount 0.1 darkens the screen behind the dialog only slightly.
		progressDialog.getWindow().setDimAmount(0.1f);
}

	
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerMeetingReviewComponent
			.builder()
			.appComponent(appComponent)
			.view(this)
			.build()
			.inject(this);
	}
	
	@Override
	public FragmentActivity getActivity() {
		return this;
	}
	
	@Override
	public void showMessage(@NonNull String message) {
		// checkNotNull throws at this point if message is null.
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
		// The loading state reuses the pull-to-refresh spinner, so a load started from code looks
		// the same as one the user started.
		ptrLayout.setRefreshing(true);
	}
	
	@Override
	public void hideLoading() {
		ptrLayout.setRefreshing(false);
	}
	
	@Override
	public void refreshEmptyView(@NonNull String warnMsg) {
		// An empty string hides the empty view, and any other text shows that text in it; the
		// presenter chooses which applies.
		if (TextUtils.isEmpty(warnMsg)) {
			StatusViewHelper.hideView(emptyView);
		} else {
			StatusViewHelper.showMessage(emptyView, warnMsg, false);
		}
	}
	
	@Override
	public void showProgressDialog() {
		// Kept apart from the swipe spinner; the presenter decides which one an operation shows.
		progressDialog.show();
	}
	
	@Override
	public void hideProgressDialog() {
		progressDialog.dismiss();
	}
}
