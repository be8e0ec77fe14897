/*
 * Shows an editable copy of one member's contact entry and submits the changed values. initData
 * reads the member and the group (govInfo) from the launching Intent. It fills each read-only
 * "original" label and the editable field beside it from those two objects. It wires the toolbar's
 * right button to check department, name and mobile, then pass a string map to the presenter. The
 * presenter comes from the Dagger component built in setupActivityComponent, and showLoading and
 * hideLoading use the dialog that initData creates at its end.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.MineEmptyView;
import com.talrivex.modulemine.component.DaggerReportErrorComponent;
import com.talrivex.modulemine.component.ReportErrorComponent;
import com.talrivex.modulemine.mvp.presenter.ReportErrorPresenter;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.MineInfo;

public class ReportErrorActivity extends BaseActivity<ReportErrorPresenter> implements MineEmptyView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.ivStep1)
    ImageView ivStep1;
    @BindView(R2.id.ivStep3)
    ImageView ivStep3;
    @BindView(R2.id.ivStep2)
    ImageView ivStep2;
    @BindView(R2.id.tvStep1)
    TextView tvStep1;
    @BindView(R2.id.tvStep2)
    TextView tvStep2;
    @BindView(R2.id.tvStep3)
    TextView tvStep3;
    @BindView(R2.id.tvDpetPre)
    TextView tvDpetPre;
    @BindView(R2.id.tvDpetEdit)
    TextView tvDpetEdit;
    @BindView(R2.id.tvNamePre)
    TextView tvNamePre;
    @BindView(R2.id.etNameEdit)
    EditText etNameEdit;
    @BindView(R2.id.tvPhonePre)
    TextView tvPhonePre;
    @BindView(R2.id.etPhoneEdit)
    EditText etPhoneEdit;
    @BindView(R2.id.tvPositionPre)
    TextView tvPositionPre;
    @BindView(R2.id.etPositionEdit)
    EditText etPositionEdit;
    @BindView(R2.id.tvTel1Pre)
    TextView tvTel1Pre;
    @BindView(R2.id.etTel1Edit)
    EditText etTel1Edit;
    @BindView(R2.id.tvTel2Pre)
    TextView tvTel2Pre;
    @BindView(R2.id.etTel2Edit)
    EditText etTel2Edit;
    @BindView(R2.id.tvFaxPre)
    TextView tvFaxPre;
    @BindView(R2.id.etFaxEdit)
    EditText etFaxEdit;
    @BindView(R2.id.tvEmailPre)
    TextView tvEmailPre;
    @BindView(R2.id.etEmailEdit)
    EditText etEmailEdit;
    @BindView(R2.id.tvRoomNumPre)
    TextView tvRoomNumPre;
    @BindView(R2.id.etRoomNumEdit)
    EditText etRoomNumEdit;
    @BindView(R2.id.etReason)
    EditText etReason;
    @BindView(R2.id.tvGovName)
    TextView tvGovName;
    @BindView(R2.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R2.id.tvManager)
    TextView tvManager;
    @BindView(R2.id.tvPermission)
    TextView tvPermission;
    @BindView(R2.id.tvChangeUserInfo)
    TextView tvChangeUserInfo;
    @BindView(R2.id.tvDeptManagerName)
    TextView tvDeptManagerName;
    @BindView(R2.id.tvDeptManagerRole)
    TextView tvDeptManagerRole;
    /**
     * Created only at the end of initData and null before then, so showLoading and hideLoading
     * must not run earlier.
     */
    LoadingDialog loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Every id bound in the fields above has to exist in this layout, or binding fails when
        // the screen opens.
        return R.layout.mine_activity_report_error;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras are required and must be of these Serializable types; another type fails the
        // cast, and a missing one leaves null for the getter calls below.
        MineInfo.UserModelBean userInfo = (MineInfo.UserModelBean) getIntent().getSerializableExtra("userInfo");
        MineInfo.GovernmentListBean govInfo = (MineInfo.GovernmentListBean) getIntent().getSerializableExtra("govInfo");
        publicToolbar.setTitle("通讯录信息变更");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("提交");
        // Checks run in the order department, name, mobile; the first empty one shows its toast
        // and returns, so each tap shows at most one message. For example, a name of two spaces
        // trims to empty, so only the name toast shows, even if the mobile is also blank.
        publicToolbar.getRightView().setOnClickListener(v -> {
            if (TextUtils.isEmpty(tvDpetEdit.getText().toString().trim())) {
                ToastUtils.showShort("请选择部门");
                return;
            }
            String name = etNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            String phone = etPhoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            // Optional fields are sent as their trimmed text, possibly empty, rather than being
            // left out of the map.
            Map<String, String> map = new HashMap<>();
            map.put("GovId", govInfo.getId());
            map.put("TargetContactId", userInfo.getId());
            // The submitter is the logged-in user from AppPrefs while the target is the member
            // being edited, so the two ids differ when one person reports another's entry.
            map.put("CreateContactId", AppPrefs.getUserId());
            map.put("DepartId", "");
            map.put("Name", name);
            map.put("Mobile", phone);
            map.put("Position", etPositionEdit.getText().toString().trim());
            map.put("Telephone", etTel1Edit.getText().toString().trim());
            map.put("Telephone1", etTel2Edit.getText().toString().trim());
            map.put("Fax", etFaxEdit.getText().toString().trim());
            map.put("Email", etEmailEdit.getText().toString().trim());
            map.put("Address", etRoomNumEdit.getText().toString().trim());
            map.put("Remark", etReason.getText().toString().trim());
            mPresenter.submitReport(map);
        });
        // Each Pre label keeps the starting value and the field next to it holds an editable copy;
        // the submit handler reads only the fields, never the labels.
        tvDpetPre.setText("原分组：" + govInfo.getUserDeptName());
        tvDpetEdit.setText(govInfo.getUserDeptName());
        tvNamePre.setText("原姓名：" + userInfo.getName());
        etNameEdit.setText(userInfo.getName());
        tvPhonePre.setText("原手机号：" + userInfo.getMobile());
        etPhoneEdit.setText(userInfo.getMobile());
        tvPositionPre.setText("原职务：" + govInfo.getUserPosition());
        etPositionEdit.setText(govInfo.getUserPosition());
        tvTel1Pre.setText("原座机：" + govInfo.getUserTelephone());
        etTel1Edit.setText(govInfo.getUserTelephone());
        // These four rows have no source value, so their labels show only the prefix and their
        // fields start empty.
        tvTel2Pre.setText("原电话2：");
        etTel2Edit.setText("");

        tvFaxPre.setText("原传真：");
        etFaxEdit.setText("");
        tvEmailPre.setText("原邮箱：");
        etEmailEdit.setText("");
        tvRoomNumPre.setText("原房间号：");
        etRoomNumEdit.setText("");

        tvGovName.setText(govInfo.getGovName());
        tvCreateTime.setText(govInfo.getGovCreateTime());
        // Parts are joined with single spaces; string concatenation writes any null part as the
        // text null.
        tvManager.setText(govInfo.getManagerName() + " " + govInfo.getManagerDeptName() + " " + govInfo.getManagerPosition());
        tvPermission.setText(govInfo.getManagement());
        // For example, a department of Office and a position of Clerk display as Office->Clerk.
        tvChangeUserInfo.setText(govInfo.getUserDeptName() + "->" + govInfo.getUserPosition());
        tvDeptManagerName.setText(govInfo.getDeptManagerName() + " " + govInfo.getDeptManagerDeptName() + " " + govInfo.getDeptManagerPosition());
        tvDeptManagerRole.setText("");

        // Not cancelable, so the back key cannot hide it; a dim of 0.1 keeps the form faintly
        // visible behind it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app-wide component plus this activity as its module;
        // inject then fills the injected fields, including the mPresenter that the submit handler
        // calls.
        ReportErrorComponent.Builder builder = DaggerReportErrorComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar helper.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        // Uses the dialog built in initData.
        loadingDialog.show();
    }


    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
