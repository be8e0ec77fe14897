/*
 * Binds the views of a PlayCardFragment from a root view and routes their taps back to the
 * fragment. The constructor looks up each required view by id, stores it in the fragment's field
 * as the declared widget type, and attaches click listeners and, on five layouts, long-click
 * listeners that call onViewClicked or onViewLongClicked. Each view that gets a listener is also
 * kept in a private field so that unbind can detach it later. unbind clears the fragment's fields
 * and listeners and may run only once per binding; a second call throws.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talrivex.moduleattendance.R;

public class PlayCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private PlayCardFragment target;

  /**
   * This field and the seven below it hold only the views that received listeners, so that unbind
   * can remove them; several of these views have no matching field on the fragment.
   */
  private View layPlayCardView;

  private View layBookLoadErrorView;

  private View layOnWrokView;

  private View layAttendOutWorkView;

  private View layAttendMeetingView;

  private View layAttendOutTripView;

  private View layQingJiaView;

  private View tvPlayCardRecordView;

  public PlayCardFragment_ViewBinding(final PlayCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has a different type.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
    target.tvOnWorkState = Utils.findRequiredViewAsType(source, R.id.tvOnWorkState, "field 'tvOnWorkState'", TextView.class);
    target.tvOffWorkState = Utils.findRequiredViewAsType(source, R.id.tvOffWorkState, "field 'tvOffWorkState'", TextView.class);
    target.ivWorkStateOnWrok = Utils.findRequiredViewAsType(source, R.id.ivWorkStateOnWrok, "field 'ivWorkStateOnWrok'", ImageView.class);
    target.ivWorkStateOutWork = Utils.findRequiredViewAsType(source, R.id.ivWorkStateOutWork, "field 'ivWorkStateOutWork'", ImageView.class);
    target.ivWorkStateMeeting = Utils.findRequiredViewAsType(source, R.id.ivWorkStateMeeting, "field 'ivWorkStateMeeting'", ImageView.class);
    target.ivWorkStateOutTrip = Utils.findRequiredViewAsType(source, R.id.ivWorkStateOutTrip, "field 'ivWorkStateOutTrip'", ImageView.class);
    target.ivWorkStateQingJia = Utils.findRequiredViewAsType(source, R.id.ivWorkStateQingJia, "field 'ivWorkStateQingJia'", ImageView.class);
    // The view is looked up once and then cast, so the same object becomes the fragment's field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.layPlayCard, "field 'layPlayCard' and method 'onViewClicked'");
    target.layPlayCard = Utils.castView(view, R.id.layPlayCard, "field 'layPlayCard'", LinearLayout.class);
    layPlayCardView = view;
    // The debouncing listener drops further clicks that arrive before the first has been handled,
    // so quick repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayCardTip = Utils.findRequiredViewAsType(source, R.id.tvPlayCardTip, "field 'tvPlayCardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layBookLoadError, "field 'layBookLoadError' and method 'onViewClicked'");
    target.layBookLoadError = Utils.castView(view, R.id.layBookLoadError, "field 'layBookLoadError'", LinearLayout.class);
    layBookLoadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConvenientBannerIndex = Utils.findRequiredViewAsType(source, R.id.tvConvenientBannerIndex, "field 'tvConvenientBannerIndex'", TextView.class);
    // The field name differs from the layout id it is bound to; both are used as written.
    target.tvOffWorrk = Utils.findRequiredViewAsType(source, R.id.tv_off_work, "field 'tvOffWorrk'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // layOnWrok gets listeners only and has no field on the fragment; clicks and long presses both
    // go to the fragment's handlers, which tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.layOnWrok, "method 'onViewClicked' and method 'onViewLongClicked'");
    layOnWrokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The returned boolean tells Android whether the long press was consumed; if it is false,
        // the view can still treat the touch as a normal click.
        return target.onViewLongClicked(p0);
      }
    });
    // layAttendOutWork, layAttendMeeting, layAttendOutTrip and layQingJia use the same click plus
    // long-click pairing as layOnWrok.
    view = Utils.findRequiredView(source, R.id.layAttendOutWork, "method 'onViewClicked' and method 'onViewLongClicked'");
    layAttendOutWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAttendMeeting, "method 'onViewClicked' and method 'onViewLongClicked'");
    layAttendMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAttendOutTrip, "method 'onViewClicked' and method 'onViewLongClicked'");
    layAttendOutTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layQingJia, "method 'onViewClicked' and method 'onViewLongClicked'");
    layQingJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    // tvPlayCardRecord only has a click handler and, like the layouts above it, no fragment field.
    view = Utils.findRequiredView(source, R.id.tvPlayCardRecord, "method 'onViewClicked'");
    tvPlayCardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayCardFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a call that re-enters unbind during the
    // clean-up fails fast.
    this.target = null;

    // Nulling the fragment's fields lets these views be garbage-collected when the fragment's view
    // is gone but the fragment itself lives on.
    target.convenientBanner = null;
    target.pbLoading = null;
    target.layTop = null;
    target.tvOnWorkState = null;
    target.tvOffWorkState = null;
    target.ivWorkStateOnWrok = null;
    target.ivWorkStateOutWork = null;
    target.ivWorkStateMeeting = null;
    target.ivWorkStateOutTrip = null;
    target.ivWorkStateQingJia = null;
    target.layPlayCard = null;
    target.tvPlayCardTip = null;
    target.layBookLoadError = null;
    target.tvConvenientBannerIndex = null;
    target.tvOffWorrk = null;
    target.et_remark = null;

    // The listeners capture the fragment, so they are removed before the stored views are dropped;
    // otherwise a view would keep the fragment reachable.
    layPlayCardView.setOnClickListener(null);
    layPlayCardView = null;
    layBookLoadErrorView.setOnClickListener(null);
    layBookLoadErrorView = null;
    layOnWrokView.setOnClickListener(null);
    layOnWrokView.setOnLongClickListener(null);
    layOnWrokView = null;
    layAttendOutWorkView.setOnClickListener(null);
    layAttendOutWorkView.setOnLongClickListener(null);
    layAttendOutWorkView = null;
    layAttendMeetingView.setOnClickListener(null);
    layAttendMeetingView.setOnLongClickListener(null);
    layAttendMeetingView = null;
    layAttendOutTripView.setOnClickListener(null);
    layAttendOutTripView.setOnLongClickListener(null);
    layAttendOutTripView = null;
    layQingJiaView.setOnClickListener(null);
    layQingJiaView.setOnLongClickListener(null);
    layQingJiaView = null;
    tvPlayCardRecordView.setOnClickListener(null);
    tvPlayCardRecordView = null;
  }
}
