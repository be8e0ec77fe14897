/*
 * Binds the views of a PlayCardTodayFragment layout into the fragment's fields, wires six
 * clickable views to the fragment's single onViewClicked handler, and undoes both in unbind. The
 * constructor looks up each id in the source view and fails if a required view is absent or has
 * the wrong type. It keeps its own reference to every view that got a listener. unbind may succeed
 * only once after construction; it clears the fragment's fields and detaches the listeners through
 * those kept references.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talrivex.moduleattendance.R;

public class PlayCardTodayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared, so a second
   * unbind throws instead of running again.
   */
  private PlayCardTodayFragment target;

  /**
   * Kept only so unbind can remove the listener from this view after the fragment's field is
   * cleared; the five fields below play the same role for their views.
   */
  private View tvAddressView;

  private View ivLookMapView;

  private View ivAttendOutView;

  private View ivOnWrokView;

  private View ivOffWrokView;

  private View ivQingJiaView;

  public PlayCardTodayFragment_ViewBinding(final PlayCardTodayFragment target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
    // findRequiredView then castView, rather than findRequiredViewAsType, because the untyped view
    // is needed for the listener and the kept reference, while the cast one goes into the
    // fragment's field.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops clicks that arrive while an earlier debounced click is still
    // being handled, so fast repeated taps reach onViewClicked once; the handler tells the six
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLookMap, "field 'ivLookMap' and method 'onViewClicked'");
    target.ivLookMap = Utils.castView(view, R.id.ivLookMap, "field 'ivLookMap'", ImageView.class);
    ivLookMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.vLeftVerticalLine = Utils.findRequiredView(source, R.id.v_left_vertical_line, "field 'vLeftVerticalLine'");
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elvDataList, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAttendOut, "field 'ivAttendOut' and method 'onViewClicked'");
    target.ivAttendOut = Utils.castView(view, R.id.ivAttendOut, "field 'ivAttendOut'", ImageView.class);
    ivAttendOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOnWrok, "field 'ivOnWrok' and method 'onViewClicked'");
    target.ivOnWrok = Utils.castView(view, R.id.ivOnWrok, "field 'ivOnWrok'", ImageView.class);
    ivOnWrokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOffWrok, "field 'ivOffWrok' and method 'onViewClicked'");
    target.ivOffWrok = Utils.castView(view, R.id.ivOffWrok, "field 'ivOffWrok'", ImageView.class);
    ivOffWrokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQingJia, "field 'ivQingJia' and method 'onViewClicked'");
    target.ivQingJia = Utils.castView(view, R.id.ivQingJia, "field 'ivQingJia'", ImageView.class);
    ivQingJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after all click listeners are set, so a missing id here throws with those listeners
    // already attached.
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method reach the fragment
    // while the binding already counts as cleared.
    PlayCardTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.pbLoading = null;
    target.layTop = null;
    target.tvAddress = null;
    target.ivLookMap = null;
    target.vLeftVerticalLine = null;
    target.elvDataList = null;
    target.ptrLayout = null;
    target.tvNoData = null;
    target.ivAttendOut = null;
    target.ivOnWrok = null;
    target.ivOffWrok = null;
    target.ivQingJia = null;
    target.layBottom = null;

    // Listeners are removed through the kept views because the fragment fields were nulled just
    // above; this releases the anonymous listeners, each of which holds the fragment.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivLookMapView.setOnClickListener(null);
    ivLookMapView = null;
    ivAttendOutView.setOnClickListener(null);
    ivAttendOutView = null;
    ivOnWrokView.setOnClickListener(null);
    ivOnWrokView = null;
    ivOffWrokView.setOnClickListener(null);
    ivOffWrokView = null;
    ivQingJiaView.setOnClickListener(null);
    ivQingJiaView = null;
  }
}
