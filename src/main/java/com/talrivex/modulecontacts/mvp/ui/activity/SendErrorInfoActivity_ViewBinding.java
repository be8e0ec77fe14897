/*
 * Connects a SendErrorInfoActivity to the views of its inflated layout, and later releases them.
 * The constructor searches the source view for each required resource id, casts the result to the
 * field's type and writes it straight into the activity's fields. Eighteen image views also get a
 * debouncing click listener, and each listener forwards to the activity's onViewClicked. Those
 * eighteen views are also kept in this object's own fields, so that unbind can detach their
 * listeners after it has nulled the activity's fields. The expected order is one construction and
 * then one unbind call; a second unbind throws.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SendErrorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is null once unbind has run, and unbind checks
   * for that null to detect a repeated call.
   */
  private SendErrorInfoActivity target;

  /**
   * The clickable views are held here as well as on the activity because unbind nulls the
   * activity's fields before it removes the listeners, so these are the only references left at
   * that point.
   */
  private View viewInputName;

  private View viewInputPhone;

  private View viewInputPosition;

  private View viewInputTel1;

  private View viewInputTel2;

  private View viewInputFax;

  private View viewInputEmail;

  private View viewInputRoomNum;

  private View viewInputCard;

  private View viewInputSex;

  private View viewInputUnit;

  private View viewInputPolitical;

  private View viewInputArmy;

  private View viewInputAddress;

  private View viewInputCode;

  private View viewInputBaldric;

  private View viewInputEquipment;

  /**
   * Clickable view with no matching field on the activity, so this reference is the only handle
   * unbind has for clearing its listener.
   */
  private View viewInputBtnAge;

  /**
   * Looks up every view in source, assigns it into the target, and attaches click forwarding;
   * source must be the inflated root that contains every id used below. Each quoted description
   * names the field or method and appears in the exception thrown when a required id is absent or
   * has an unexpected view type. If such an exception is thrown partway, the fields assigned
   * before it stay set on the activity and no binding object exists to clear them.
   */
  public SendErrorInfoActivity_ViewBinding(final SendErrorInfoActivity target, View source) {
    // Stored only so unbind knows which activity to clear; the lookups below write through the
    // parameter directly.
    this.target = target;

    // Scratch holder reused for each clickable view: one lookup result is cast for the activity's
    // field, remembered in this object's field, and given a listener.
    View view;
    // Typed lookups check the view class as well as its presence, so changing a view's class in
    // the layout without changing the field type makes construction fail here.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.ivStep3, "field 'ivStep3'", ImageView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.ivStep2, "field 'ivStep2'", ImageView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    // Bound as a plain View with no cast, so whatever view class the layout uses for this id is
    // accepted.
    target.layDeptChoose = Utils.findRequiredView(source, R.id.layDeptChoose, "field 'layDeptChoose'");
    target.tvDpetPre = Utils.findRequiredViewAsType(source, R.id.tvDpetPre, "field 'tvDpetPre'", TextView.class);
    target.layDpet = Utils.findRequiredViewAsType(source, R.id.layDpet, "field 'layDpet'", LinearLayout.class);
    target.tvDpetEdit = Utils.findRequiredViewAsType(source, R.id.tvDpetEdit, "field 'tvDpetEdit'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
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
    target.tvChangeUserInfo = Utils.findRequiredViewAsType(source, R.id.tvChangeUserInfo, "field 'tvChangeUserInfo'", TextView.class);
    // Bound untyped like layDeptChoose, so the activity can only use View methods on it without a
    // cast of its own.
    target.layDeptManagerInfo = Utils.findRequiredView(source, R.id.layDeptManagerInfo, "field 'layDeptManagerInfo'");
    target.tvDeptManagerName = Utils.findRequiredViewAsType(source, R.id.tvDeptManagerName, "field 'tvDeptManagerName'", TextView.class);
    target.tvSubmitReason = Utils.findRequiredViewAsType(source, R.id.tvSubmitReason, "field 'tvSubmitReason'", TextView.class);
    target.tvSubmiTime = Utils.findRequiredViewAsType(source, R.id.tvSubmiTime, "field 'tvSubmiTime'", TextView.class);
    target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tvCreateUser, "field 'tvCreateUser'", TextView.class);
    // Also bound untyped; the activity's field receives the raw View.
    target.layReviewResult = Utils.findRequiredView(source, R.id.layReviewResult, "field 'layReviewResult'");
    target.ivReviewResult = Utils.findRequiredViewAsType(source, R.id.ivReviewResult, "field 'ivReviewResult'", ImageView.class);
    target.tvReviewResult = Utils.findRequiredViewAsType(source, R.id.tvReviewResult, "field 'tvReviewResult'", TextView.class);
    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tvReviewTime, "field 'tvReviewTime'", TextView.class);
    target.layBookInfo = Utils.findRequiredViewAsType(source, R.id.layBookInfo, "field 'layBookInfo'", LinearLayout.class);
    target.layStaute = Utils.findRequiredViewAsType(source, R.id.layStaute, "field 'layStaute'", LinearLayout.class);
    target.layReviewSuggest = Utils.findRequiredViewAsType(source, R.id.layReviewSuggest, "field 'layReviewSuggest'", LinearLayout.class);
    // The agree and disagree buttons are only assigned to fields; no listener is attached to them
    // in this class.
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", Button.class);
    target.btnDisagree = Utils.findRequiredViewAsType(source, R.id.btnDisagree, "field 'btnDisagree'", Button.class);
    target.etReviewSuggest = Utils.findRequiredViewAsType(source, R.id.etReviewSuggest, "field 'etReviewSuggest'", EditText.class);
    target.layName = Utils.findRequiredViewAsType(source, R.id.layName, "field 'layName'", LinearLayout.class);
    // A single lookup serves two purposes: the description names both the field and onViewClicked,
    // so a missing id reports both, and the same View object is then cast to ImageView for the
    // field.
    view = Utils.findRequiredView(source, R.id.ivInputName, "field 'ivInputName' and method 'onViewClicked'");
    target.ivInputName = Utils.castView(view, R.id.ivInputName, "field 'ivInputName'", ImageView.class);
    // Kept here so unbind can still reach this view after target.ivInputName is nulled.
    viewInputName = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until it
    // re-enables itself on a later main-thread post. Two icons tapped in the same burst therefore
    // trigger only one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, which keeps the activity
        // reachable from this view until unbind removes the listener. Every icon calls this same
        // method with its own view, so onViewClicked has to use v to tell which icon was tapped.
        target.onViewClicked(v);
      }
    });
    target.layPhone = Utils.findRequiredViewAsType(source, R.id.layPhone, "field 'layPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInputPhone, "field 'ivInputPhone' and method 'onViewClicked'");
    target.ivInputPhone = Utils.castView(view, R.id.ivInputPhone, "field 'ivInputPhone'", ImageView.class);
    viewInputPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same forwarding as the name icon; the phone icon reaches onViewClicked with its own view
        // as the argument.
        target.onViewClicked(v);
      }
    });
    target.layPosition = Utils.findRequiredViewAsType(source, R.id.layPosition, "field 'layPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInputPosition, "field 'ivInputPosition' and method 'onViewClicked'");
    target.ivInputPosition = Utils.castView(view, R.id.ivInputPosition, "field 'ivInputPosition'", ImageView.class);
    viewInputPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layTel1 = Utils.findRequiredViewAsType(source, R.id.layTel1, "field 'layTel1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInputTel1, "field 'ivInputTel1' and method 'onViewClicked'");
    target.ivInputTel1 = Utils.castView(view, R.id.ivInputTel1, "field 'ivInputTel1'", ImageView.class);
    viewInputTel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layTel2 = Utils.findRequiredViewAsType(source, R.id.layTel2, "field 'layTel2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInputTel2, "field 'ivInputTel2' and method 'onViewClicked'");
    target.ivInputTel2 = Utils.castView(view, R.id.ivInputTel2, "field 'ivInputTel2'", ImageView.class);
    viewInputTel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layFax = Utils.findRequiredViewAsType(source, R.id.layFax, "field 'layFax'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInputFax, "field 'ivInputFax' and method 'onViewClicked'");
    target.ivInputFax = Utils.castView(view, R.id.ivInputFax, "field 'ivInputFax'", ImageView.class);
    viewInputFax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layEmail = Utils.findRequiredViewAsType(source, R.id.layEmail, "field 'layEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInputEmail, "field 'ivInputEmail' and method 'onViewClicked'");
    target.ivInputEmail = Utils.castView(view, R.id.ivInputEmail, "field 'ivInputEmail'", ImageView.class);
    viewInputEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layRoomNum = Utils.findRequiredViewAsType(source, R.id.layRoomNum, "field 'layRoomNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInputRoomNum, "field 'ivInputRoomNum' and method 'onViewClicked'");
    target.ivInputRoomNum = Utils.castView(view, R.id.ivInputRoomNum, "field 'ivInputRoomNum'", ImageView.class);
    viewInputRoomNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID card group binds its label, its container layIdCard and its edit field before the
    // icon, in the same pattern the sex, unit, political, army, address, code, baldric and
    // equipment groups use below.
    target.tvCardPre = Utils.findRequiredViewAsType(source, R.id.tvCardPre, "field 'tvCardPre'", TextView.class);
    target.layIdCard = Utils.findRequiredViewAsType(source, R.id.layIdCard, "field 'layIdCard'", LinearLayout.class);
    target.etCardEdit = Utils.findRequiredViewAsType(source, R.id.etCardEdit, "field 'etCardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivInputCard, "field 'ivInputCard' and method 'onViewClicked'");
    target.ivInputCard = Utils.castView(view, R.id.ivInputCard, "field 'ivInputCard'", ImageView.class);
    viewInputCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSexPre = Utils.findRequiredViewAsType(source, R.id.tvSexPre, "field 'tvSexPre'", TextView.class);
    target.laySex = Utils.findRequiredViewAsType(source, R.id.laySex, "field 'laySex'", LinearLayout.class);
    // etSexEdit is typed as TextView rather than EditText, so the layout may use a plain TextView
    // here, and the activity can rely only on TextView methods for it.
    target.etSexEdit = Utils.findRequiredViewAsType(source, R.id.etSexEdit, "field 'etSexEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivInputSex, "field 'ivInputSex' and method 'onViewClicked'");
    target.ivInputSex = Utils.castView(view, R.id.ivInputSex, "field 'ivInputSex'", ImageView.class);
    viewInputSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUnitPre = Utils.findRequiredViewAsType(source, R.id.tvUnitPre, "field 'tvUnitPre'", TextView.class);
    target.layUnit = Utils.findRequiredViewAsType(source, R.id.layUnit, "field 'layUnit'", LinearLayout.class);
    target.etUnitEdit = Utils.findRequiredViewAsType(source, R.id.etUnitEdit, "field 'etUnitEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivInputUnit, "field 'ivInputUnit' and method 'onViewClicked'");
    target.ivInputUnit = Utils.castView(view, R.id.ivInputUnit, "field 'ivInputUnit'", ImageView.class);
    viewInputUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoliticalPre = Utils.findRequiredViewAsType(source, R.id.tvPoliticalPre, "field 'tvPoliticalPre'", TextView.class);
    target.layPolitical = Utils.findRequiredViewAsType(source, R.id.layPolitical, "field 'layPolitical'", LinearLayout.class);
    // Typed as TextView like etSexEdit, so only TextView methods are available on this field
    // without a further cast.
    target.etPoliticalEdit = Utils.findRequiredViewAsType(source, R.id.etPoliticalEdit, "field 'etPoliticalEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivInputPolitical, "field 'ivInputPolitical' and method 'onViewClicked'");
    target.ivInputPolitical = Utils.castView(view, R.id.ivInputPolitical, "field 'ivInputPolitical'", ImageView.class);
    viewInputPolitical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArmyPre = Utils.findRequiredViewAsType(source, R.id.tvArmyPre, "field 'tvArmyPre'", TextView.class);
    target.layArmy = Utils.findRequiredViewAsType(source, R.id.layArmy, "field 'layArmy'", LinearLayout.class);
    // Also typed as TextView, matching the sex and political fields rather than the EditText
    // fields around it.
    target.etArmyEdit = Utils.findRequiredViewAsType(source, R.id.etArmyEdit, "field 'etArmyEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivInputArmy, "field 'ivInputArmy' and method 'onViewClicked'");
    target.ivInputArmy = Utils.castView(view, R.id.ivInputArmy, "field 'ivInputArmy'", ImageView.class);
    viewInputArmy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressPre = Utils.findRequiredViewAsType(source, R.id.tvAddressPre, "field 'tvAddressPre'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.layAddress, "field 'layAddress'", LinearLayout.class);
    target.etAddressEdit = Utils.findRequiredViewAsType(source, R.id.etAddressEdit, "field 'etAddressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivInputAddress, "field 'ivInputAddress' and method 'onViewClicked'");
    target.ivInputAddress = Utils.castView(view, R.id.ivInputAddress, "field 'ivInputAddress'", ImageView.class);
    viewInputAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The age group binds only a label and a container here and has no edit field. Its clickable
    // view is ivInputBtnAge at the end of the constructor, which is never stored on the activity.
    target.tvAgePre = Utils.findRequiredViewAsType(source, R.id.tvAgePre, "field 'tvAgePre'", TextView.class);
    target.layAge = Utils.findRequiredViewAsType(source, R.id.layAge, "field 'layAge'", LinearLayout.class);
    target.ll_laocheng = Utils.findRequiredViewAsType(source, R.id.ll_laocheng, "field 'll_laocheng'", LinearLayout.class);
    // The code group has its own root container in addition to layCode, so it is bound as two
    // nested layouts.
    target.llCodeRoot = Utils.findRequiredViewAsType(source, R.id.llCodeRoot, "field 'llCodeRoot'", LinearLayout.class);
    target.tvCodePre = Utils.findRequiredViewAsType(source, R.id.tvCodePre, "field 'tvCodePre'", TextView.class);
    target.layCode = Utils.findRequiredViewAsType(source, R.id.layCode, "field 'layCode'", LinearLayout.class);
    target.etCodeEdit = Utils.findRequiredViewAsType(source, R.id.etCodeEdit, "field 'etCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivInputCode, "field 'ivInputCode' and method 'onViewClicked'");
    target.ivInputCode = Utils.castView(view, R.id.ivInputCode, "field 'ivInputCode'", ImageView.class);
    viewInputCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaldricPre = Utils.findRequiredViewAsType(source, R.id.tvBaldricPre, "field 'tvBaldricPre'", TextView.class);
    target.layBaldric = Utils.findRequiredViewAsType(source, R.id.layBaldric, "field 'layBaldric'", LinearLayout.class);
    // The field name begins with a lowercase "etb" as it stands; the string and the id use the
    // same spelling.
    target.etbaldricEdit = Utils.findRequiredViewAsType(source, R.id.etbaldricEdit, "field 'etbaldricEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivInputBaldric, "field 'ivInputBaldric' and method 'onViewClicked'");
    target.ivInputBaldric = Utils.castView(view, R.id.ivInputBaldric, "field 'ivInputBaldric'", ImageView.class);
    viewInputBaldric = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEquipmentPre = Utils.findRequiredViewAsType(source, R.id.tvEquipmentPre, "field 'tvEquipmentPre'", TextView.class);
    target.layEquipment = Utils.findRequiredViewAsType(source, R.id.layEquipment, "field 'layEquipment'", LinearLayout.class);
    target.etEquipmentEdit = Utils.findRequiredViewAsType(source, R.id.etEquipmentEdit, "field 'etEquipmentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivInputEquipment, "field 'ivInputEquipment' and method 'onViewClicked'");
    target.ivInputEquipment = Utils.castView(view, R.id.ivInputEquipment, "field 'ivInputEquipment'", ImageView.class);
    viewInputEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because there is no activity field. The view is never
    // cast, so any view class with this id is accepted.
    view = Utils.findRequiredView(source, R.id.ivInputBtnAge, "method 'onViewClicked'");
    viewInputBtnAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The age icon shares onViewClicked with the other seventeen icons, so the activity's
        // handler must also recognise this view's id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local because this.target is cleared on the next lines, but the activity is
    // still needed to null its fields.
    SendErrorInfoActivity target = this.target;
    // Makes a second unbind fail fast instead of running the steps below a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above trips on any later call.
    this.target = null;

    // After this point, activity code that touches these view fields sees null, so it must not run
    // after unbind, for example from a late callback.
    target.publicToolbar = null;
    target.ivStep1 = null;
    target.ivStep3 = null;
    target.ivStep2 = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    // Untyped bindings are cleared the same way as the typed ones.
    target.layDeptChoose = null;
    target.tvDpetPre = null;
    target.layDpet = null;
    target.tvDpetEdit = null;
    target.ivRightArrow = null;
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
    target.tvChangeUserInfo = null;
    target.layDeptManagerInfo = null;
    target.tvDeptManagerName = null;
    target.tvSubmitReason = null;
    target.tvSubmiTime = null;
    target.tvCreateUser = null;
    target.layReviewResult = null;
    target.ivReviewResult = null;
    target.tvReviewResult = null;
    target.tvReviewTime = null;
    target.layBookInfo = null;
    target.layStaute = null;
    target.layReviewSuggest = null;
    // The buttons are nulled like the other views; they have no listener here to remove.
    target.btnAgree = null;
    target.btnDisagree = null;
    target.etReviewSuggest = null;
    target.layName = null;
    // Nulling the activity's icon field does not detach its listener. That happens below through
    // viewInputName.
    target.ivInputName = null;
    target.layPhone = null;
    target.ivInputPhone = null;
    target.layPosition = null;
    target.ivInputPosition = null;
    target.layTel1 = null;
    target.ivInputTel1 = null;
    target.layTel2 = null;
    target.ivInputTel2 = null;
    target.layFax = null;
    target.ivInputFax = null;
    target.layEmail = null;
    target.ivInputEmail = null;
    target.layRoomNum = null;
    target.ivInputRoomNum = null;
    target.tvCardPre = null;
    target.layIdCard = null;
    target.etCardEdit = null;
    target.ivInputCard = null;
    target.tvSexPre = null;
    target.laySex = null;
    target.etSexEdit = null;
    target.ivInputSex = null;
    target.tvUnitPre = null;
    target.layUnit = null;
    target.etUnitEdit = null;
    target.ivInputUnit = null;
    target.tvPoliticalPre = null;
    target.layPolitical = null;
    target.etPoliticalEdit = null;
    target.ivInputPolitical = null;
    target.tvArmyPre = null;
    target.layArmy = null;
    target.etArmyEdit = null;
    target.ivInputArmy = null;
    target.tvAddressPre = null;
    target.layAddress = null;
    target.etAddressEdit = null;
    target.ivInputAddress = null;
    // The age label and container are cleared, but the age icon has no activity field, so its only
    // cleanup is the listener removal at the end.
    target.tvAgePre = null;
    target.layAge = null;
    target.ll_laocheng = null;
    target.llCodeRoot = null;
    target.tvCodePre = null;
    target.layCode = null;
    target.etCodeEdit = null;
    target.ivInputCode = null;
    target.tvBaldricPre = null;
    target.layBaldric = null;
    target.etbaldricEdit = null;
    target.ivInputBaldric = null;
    target.tvEquipmentPre = null;
    target.layEquipment = null;
    target.etEquipmentEdit = null;
    // This is the last field the constructor set on the activity; ivInputBtnAge has no field to
    // clear.
    target.ivInputEquipment = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the retained views no longer keep it reachable. Nulling the field afterwards lets this
    // binding object release the view.
    viewInputName.setOnClickListener(null);
    viewInputName = null;
    viewInputPhone.setOnClickListener(null);
    viewInputPhone = null;
    viewInputPosition.setOnClickListener(null);
    viewInputPosition = null;
    viewInputTel1.setOnClickListener(null);
    viewInputTel1 = null;
    viewInputTel2.setOnClickListener(null);
    viewInputTel2 = null;
    viewInputFax.setOnClickListener(null);
    viewInputFax = null;
    viewInputEmail.setOnClickListener(null);
    viewInputEmail = null;
    viewInputRoomNum.setOnClickListener(null);
    viewInputRoomNum = null;
    // The ID card icon is detached in the same way; its activity field ivInputCard was already
    // nulled above.
    viewInputCard.setOnClickListener(null);
    viewInputCard = null;
    viewInputSex.setOnClickListener(null);
    viewInputSex = null;
    viewInputUnit.setOnClickListener(null);
    viewInputUnit = null;
    viewInputPolitical.setOnClickListener(null);
    viewInputPolitical = null;
    viewInputArmy.setOnClickListener(null);
    viewInputArmy = null;
    viewInputAddress.setOnClickListener(null);
    viewInputAddress = null;
    // The code icon is detached here; its field and its two containers were already cleared above.
    viewInputCode.setOnClickListener(null);
    viewInputCode = null;
    viewInputBaldric.setOnClickListener(null);
    viewInputBaldric = null;
    viewInputEquipment.setOnClickListener(null);
    viewInputEquipment = null;
    // Cleared like the others even though the activity never had a field for this view, because
    // the listener still holds the activity.
    viewInputBtnAge.setOnClickListener(null);
    viewInputBtnAge = null;
  }
}
