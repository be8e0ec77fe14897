/*
 * Binds MeetingRoomDetailActivity's toolbar, room texts, picture, device grid and device section
 * to views found under the source view. It also routes clicks on the picture to onViewClicked.
 * Each lookup throws at once when its id is missing or the view has another type. unbind nulls
 * every field and removes the click listener.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MeetingRoomDetailActivity_ViewBinding implements Unbinder {
  private MeetingRoomDetailActivity target;

  /**
   * Keeps the picture view so that unbind can detach its click listener.
   */
  private View view2854;

  public MeetingRoomDetailActivity_ViewBinding(MeetingRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ivRoomPic, "field 'ivRoomPic' and method 'onViewClicked'");
    target.ivRoomPic = Utils.castView(view, R.id.ivRoomPic, "field 'ivRoomPic'", ImageView.class);
    view2854 = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so rapid taps call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvRoomIntro = Utils.findRequiredViewAsType(source, R.id.tvRoomIntro, "field 'tvRoomIntro'", TextView.class);
    target.tvRoomSeatNum = Utils.findRequiredViewAsType(source, R.id.tvRoomSeatNum, "field 'tvRoomSeatNum'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.tvRoomAddress = Utils.findRequiredViewAsType(source, R.id.tvRoomAddress, "field 'tvRoomAddress'", TextView.class);
    target.gvDevice = Utils.findRequiredViewAsType(source, R.id.gvDevice, "field 'gvDevice'", RecyclerView.class);
    target.layDevice = Utils.findRequiredViewAsType(source, R.id.layDevice, "field 'layDevice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingRoomDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.ivRoomPic = null;
    target.tvRoomName = null;
    target.tvRoomIntro = null;
    target.tvRoomSeatNum = null;
    target.tvCharge = null;
    target.tvRoomAddress = null;
    target.gvDevice = null;
    target.layDevice = null;

    // Removing the listener drops its reference to the activity held through target.
    view2854.setOnClickListener(null);
    view2854 = null;
  }
}
