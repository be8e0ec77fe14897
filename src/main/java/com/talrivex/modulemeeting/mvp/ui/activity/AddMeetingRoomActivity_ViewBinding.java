/*
 * Connects AddMeetingRoomActivity's annotated fields to views found by id in a source view. It
 * also wires the charge, add-picture and delete layouts to the activity's onViewClicked through
 * debounced click listeners. The constructor does every lookup at once and fails through Utils
 * when a required view is missing or has the wrong type. unbind reverses this by clearing the
 * activity's view fields and the three click listeners, and a second call throws because the
 * target is already gone.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;
import com.talrivex.modulenotice.mvp.ui.view.CustomNineGridImageView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AddMeetingRoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private AddMeetingRoomActivity target;

  /**
   * The clickable layouts are kept so that unbind can remove their listeners.
   */
  private View layChargeView;

  private View layAddRoomPicView;

  private View layDelRoomView;

  public AddMeetingRoomActivity_ViewBinding(final AddMeetingRoomActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.etRoomName, "field 'etRoomName'", EditText.class);
    target.etRoomIntro = Utils.findRequiredViewAsType(source, R.id.etRoomIntro, "field 'etRoomIntro'", EditText.class);
    target.etSeatNum = Utils.findRequiredViewAsType(source, R.id.etSeatNum, "field 'etSeatNum'", EditText.class);
    target.rcvDevice = Utils.findRequiredViewAsType(source, R.id.rcvDevice, "field 'rcvDevice'", RecyclerView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    // Each clickable layout is looked up once, cast to LinearLayout for its field, and given a
    // listener that forwards the clicked view to onViewClicked, which tells the three apart by id.
    view = Utils.findRequiredView(source, R.id.layCharge, "field 'layCharge' and method 'onViewClicked'");
    target.layCharge = Utils.castView(view, R.id.layCharge, "field 'layCharge'", LinearLayout.class);
    layChargeView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, which
    // limits repeated navigation, picker or delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nineGrideImgs = Utils.findRequiredViewAsType(source, R.id.nineGrideImgs, "field 'nineGrideImgs'", CustomNineGridImageView.class);
    view = Utils.findRequiredView(source, R.id.layAddRoomPic, "field 'layAddRoomPic' and method 'onViewClicked'");
    target.layAddRoomPic = Utils.castView(view, R.id.layAddRoomPic, "field 'layAddRoomPic'", LinearLayout.class);
    layAddRoomPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDelRoom, "field 'layDelRoom' and method 'onViewClicked'");
    target.layDelRoom = Utils.castView(view, R.id.layDelRoom, "field 'layDelRoom'", LinearLayout.class);
    layDelRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind fail at once; removing the listeners stops the
   * layouts from calling back into the activity.
   */
  @Override
  public void unbind() {
    AddMeetingRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.etRoomName = null;
    target.etRoomIntro = null;
    target.etSeatNum = null;
    target.rcvDevice = null;
    target.tvLoading = null;
    target.etAddress = null;
    target.tvCharge = null;
    target.layCharge = null;
    target.nineGrideImgs = null;
    target.layAddRoomPic = null;
    target.layDelRoom = null;

    layChargeView.setOnClickListener(null);
    layChargeView = null;
    layAddRoomPicView.setOnClickListener(null);
    layAddRoomPicView = null;
    layDelRoomView.setOnClickListener(null);
    layDelRoomView = null;
  }
}
