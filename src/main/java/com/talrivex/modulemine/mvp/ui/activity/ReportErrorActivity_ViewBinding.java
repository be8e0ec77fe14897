/*
 * Connects each view field of ReportErrorActivity to the view with the matching id inside a given
 * root view, and later clears those fields again. The constructor looks up each id with
 * findRequiredViewAsType, which throws when a view is missing or has an incompatible class. The
 * layout must therefore hold every id with a fitting type. unbind sets the same fields to null and
 * works only once per instance.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * Implements Unbinder, so one instance covers exactly one bind, done in the constructor, and one
 * unbind.
 */
public class ReportErrorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private ReportErrorActivity target;

  @UiThread
  public ReportErrorActivity_ViewBinding(ReportErrorActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error message when this lookup fails.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    // ivStep3 comes before ivStep2 only because of the field order; the lookups do not depend on
    // each other, so their order has no effect.
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.ivStep3, "field 'ivStep3'", ImageView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.ivStep2, "field 'ivStep2'", ImageView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    target.tvDpetPre = Utils.findRequiredViewAsType(source, R.id.tvDpetPre, "field 'tvDpetPre'", TextView.class);
    // The department value is bound as a TextView, matching the activity's field, which only sets
    // and reads its text.
    target.tvDpetEdit = Utils.findRequiredViewAsType(source, R.id.tvDpetEdit, "field 'tvDpetEdit'", TextView.class);
    target.tvNamePre = Utils.findRequiredViewAsType(source, R.id.tvNamePre, "field 'tvNamePre'", TextView.class);
    target.etNameEdit = Utils.findRequiredViewAsType(source, R.id.etNameEdit, "field 'etNameEdit'", EditText.class);
    target.tvPhonePre = Utils.findRequiredViewAsType(source, R.id.tvPhonePre, "field 'tvPhonePre'", TextView.class);
    target.etPhoneEdit = Utils.findRequiredViewAsType(source, R.id.etPhoneEdit, "field 'etPhoneEdit'", EditText.class);
    target.tvPositionPre = Utils.findRequiredViewAsType(source, R.id.tvPositionPre, "field 'tvPositionPre'", TextView.class);
    target.etPositionEdit = Utils.findRequiredViewAsType(source, R.id.etPositionEdit, "field 'etPositionEdit'", EditText.class);
    target.tvTel1Pre = Utils.findRequiredViewAsType(source, R.id.tvTel1Pre, "field 'tvTel1Pre'", TextView.class);
    target.etTel1Edit = Utils.findRequiredViewAsType(source, R.id.etTel1Edit, "field 'etTel1Edit'", EditText.class);
    target.tvTel2Pre = Utils.findRequiredViewAsType(source, R.id.tvTel2Pre, "field 'tvTel2Pre'", TextView.class);
    target.etTel2Edit = Utils.findRequiredViewAsType(source, R.id.etTel2Edit, "field 'etTel2Edit'", EditText.class);
    target.tvFaxPre = Utils.findRequiredViewAsType(source, R.id.tvFaxPre, "field 'tvFaxPre'", TextView.class);
    target.etFaxEdit = Utils.findRequiredViewAsType(source, R.id.etFaxEdit, "field 'etFaxEdit'", EditText.class);
    target.tvEmailPre = Utils.findRequiredViewAsType(source, R.id.tvEmailPre, "field 'tvEmailPre'", TextView.class);
    target.etEmailEdit = Utils.findRequiredViewAsType(source, R.id.etEmailEdit, "field 'etEmailEdit'", EditText.class);
    target.tvRoomNumPre = Utils.findRequiredViewAsType(source, R.id.tvRoomNumPre, "field 'tvRoomNumPre'", TextView.class);
    target.etRoomNumEdit = Utils.findRequiredViewAsType(source, R.id.etRoomNumEdit, "field 'etRoomNumEdit'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.tvGovName = Utils.findRequiredViewAsType(source, R.id.tvGovName, "field 'tvGovName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tvPermission, "field 'tvPermission'", TextView.class);
    target.tvChangeUserInfo = Utils.findRequiredViewAsType(source, R.id.tvChangeUserInfo, "field 'tvChangeUserInfo'", TextView.class);
    target.tvDeptManagerName = Utils.findRequiredViewAsType(source, R.id.tvDeptManagerName, "field 'tvDeptManagerName'", TextView.class);
    target.tvDeptManagerRole = Utils.findRequiredViewAsType(source, R.id.tvDeptManagerRole, "field 'tvDeptManagerRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the instance field be nulled before the view fields. A second call
    // then finds null and throws IllegalStateException instead of clearing twice.
    ReportErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, any activity
    // code that touches these fields finds null.
    target.publicToolbar = null;
    target.ivStep1 = null;
    target.ivStep3 = null;
    target.ivStep2 = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvDpetPre = null;
    target.tvDpetEdit = null;
    target.tvNamePre = null;
    target.etNameEdit = null;
    target.tvPhonePre = null;
    target.etPhoneEdit = null;
    target.tvPositionPre = null;
    target.etPositionEdit = null;
    target.tvTel1Pre = null;
    target.etTel1Edit = null;
    target.tvTel2Pre = null;
    target.etTel2Edit = null;
    target.tvFaxPre = null;
    target.etFaxEdit = null;
    target.tvEmailPre = null;
    target.etEmailEdit = null;
    target.tvRoomNumPre = null;
    target.etRoomNumEdit = null;
    target.etReason = null;
    target.tvGovName = null;
    target.tvCreateTime = null;
    target.tvManager = null;
    target.tvPermission = null;
    target.tvChangeUserInfo = null;
    target.tvDeptManagerName = null;
    target.tvDeptManagerRole = null;
  }
}
