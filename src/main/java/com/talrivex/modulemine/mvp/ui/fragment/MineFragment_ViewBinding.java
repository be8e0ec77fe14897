/*
 * Connects MineFragment's fields to views in an inflated layout and routes clicks on its menu
 * entries to the fragment. The constructor looks up each view by id in source, casts it to the
 * field's type and stores it on target. Views that take clicks get a DebouncingOnClickListener
 * that calls target.onViewClicked, and they are also kept in private fields. unbind must be called
 * once; it clears every fragment field, then removes the listeners and drops this class's own
 * references.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;
import com.talrivex.workplatform.mvp.ui.view.VerticalScrollView;
import com.talrivex.modulemine.mvp.ui.view.VerticalSwipeRefreshLayout;

import org.angmarch.views.NiceSpinner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks that the bindings are gone.
   */
  private MineFragment target;

  /**
   * Each view field below holds a view that received a click listener, kept only so unbind can
   * detach it later.
   */
  private View viewLayMineInfo;

  private View viewIvCodeQr;

  private View viewLlAnnounce;

  private View viewLayHelp;

  private View viewLayCheckVerison;

  private View viewLayCallAlertSet;

  private View viewLaySecurityTool;

  private View viewLaySuggestion;

  private View viewLaySendErrorReview;

  private View viewLayManageCRM;

  private View viewLayCollect;

  private View viewLayWorkStaute;

  private View viewTvDining;

  private View viewTvVisit;

  private View viewLayAttention;

  private View viewTvTraffic;

  /**
   * viewLayLabel is the only saved view with no matching fragment field.
   */
  private View viewLayLabel;

  /**
   * source must contain every id looked up here. A missing id or a view of another type makes the
   * lookup throw, with the quoted description naming the field and method.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view through its lookup, cast and listener setup.
    View view;
    // Views that take no clicks are found and cast in one call and are not kept by this class.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", VerticalSwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", VerticalScrollView.class);
    // Clickable views are first found as plain Views, so the same reference can be cast for the
    // fragment, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.layMineInfo, "field 'layMineInfo' and method 'onViewClicked'");
    target.layMineInfo = Utils.castView(view, R.id.layMineInfo, "field 'layMineInfo'", LinearLayout.class);
    // Saved so unbind can remove this listener; the same steps repeat for each clickable entry
    // below.
    viewLayMineInfo = view;
    // The debouncing listener drops clicks that arrive before its re-enable step runs on the main
    // thread, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view, so one fragment method serves all menu entries.
        target.onViewClicked(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCode_QR, "field 'ivCode_QR' and method 'onViewClicked'");
    target.ivCode_QR = Utils.castView(view, R.id.ivCode_QR, "field 'ivCode_QR'", ImageView.class);
    viewIvCodeQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned as returned, without a cast to a narrower type.
    target.publicToolbar = Utils.findRequiredView(source, R.id.public_toolbar, "field 'publicToolbar'");
    view = Utils.findRequiredView(source, R.id.layHelp, "field 'layHelp' and method 'onViewClicked'");
    target.layHelp = Utils.castView(view, R.id.layHelp, "field 'layHelp'", LinearLayout.class);
    viewLayHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two version labels and the red dot further down are display-only and get no listener.
    target.tvVersionCodeOld = Utils.findRequiredViewAsType(source, R.id.tvVersionCodeOld, "field 'tvVersionCodeOld'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tvVersionCode, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layCheckVerison, "field 'layCheckVerison' and method 'onViewClicked'");
    target.layCheckVerison = Utils.castView(view, R.id.layCheckVerison, "field 'layCheckVerison'", LinearLayout.class);
    viewLayCheckVerison = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCallAlertSet, "field 'layCallAlertSet' and method 'onViewClicked'");
    target.layCallAlertSet = Utils.castView(view, R.id.layCallAlertSet, "field 'layCallAlertSet'", LinearLayout.class);
    viewLayCallAlertSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySecurityTool, "field 'laySecurityTool' and method 'onViewClicked'");
    target.laySecurityTool = Utils.castView(view, R.id.laySecurityTool, "field 'laySecurityTool'", LinearLayout.class);
    viewLaySecurityTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redMsgPointVersion = Utils.findRequiredViewAsType(source, R.id.redMsgPointVersion, "field 'redMsgPointVersion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.laySuggestion, "field 'laySuggestion' and method 'onViewClicked'");
    target.laySuggestion = Utils.castView(view, R.id.laySuggestion, "field 'laySuggestion'", LinearLayout.class);
    viewLaySuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySendErrorReview, "field 'laySendErrorReview' and method 'onViewClicked'");
    target.laySendErrorReview = Utils.castView(view, R.id.laySendErrorReview, "field 'laySendErrorReview'", LinearLayout.class);
    viewLaySendErrorReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layManageCRM, "field 'layManageCRM' and method 'onViewClicked'");
    target.layManageCRM = Utils.castView(view, R.id.layManageCRM, "field 'layManageCRM'", LinearLayout.class);
    viewLayManageCRM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layUnreadMsg is stored as a plain View and tvUnReadCount as a TextView; neither takes
    // clicks.
    target.layUnreadMsg = Utils.findRequiredView(source, R.id.layUnreadMsg, "field 'layUnreadMsg'");
    target.tvUnReadCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadCount, "field 'tvUnReadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layCollect, "field 'layCollect' and method 'onViewClicked'");
    target.layCollect = Utils.castView(view, R.id.layCollect, "field 'layCollect'", LinearLayout.class);
    viewLayCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layWorkStaute, "field 'layWorkStaute' and method 'onViewClicked'");
    target.layWorkStaute = Utils.castView(view, R.id.layWorkStaute, "field 'layWorkStaute'", LinearLayout.class);
    viewLayWorkStaute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The work-status icon and text are display-only, while layWorkStaute above handles the click.
    target.ivWorkStaute = Utils.findRequiredViewAsType(source, R.id.ivWorkStaute, "field 'ivWorkStaute'", ImageView.class);
    target.tvWorkStaute = Utils.findRequiredViewAsType(source, R.id.tvWorkStaute, "field 'tvWorkStaute'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    // The field niceSpinner is bound to id tvGovNameMine; the description uses the field name, so
    // an error message names niceSpinner rather than the id.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.tvGovNameMine, "field 'niceSpinner'", NiceSpinner.class);
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.llTemp, "field 'llTemp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDining, "field 'tvDining' and method 'onViewClicked'");
    target.tvDining = Utils.castView(view, R.id.tvDining, "field 'tvDining'", LinearLayout.class);
    viewTvDining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVisit, "field 'tvVisit' and method 'onViewClicked'");
    // tvVisit is cast to ConstraintLayout, while tvDining and tvTraffic are LinearLayouts; the
    // layout must keep these element types or castView throws.
    target.tvVisit = Utils.castView(view, R.id.tvVisit, "field 'tvVisit'", ConstraintLayout.class);
    viewTvVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTraffic, "field 'tvTraffic' and method 'onViewClicked'");
    target.tvTraffic = Utils.castView(view, R.id.tvTraffic, "field 'tvTraffic'", LinearLayout.class);
    viewTvTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner's loading row and progress bar are display-only lookups.
    target.ll_spinner_loading = Utils.findRequiredViewAsType(source, R.id.ll_spinner_loading, "field 'll_spinner_loading'", LinearLayout.class);
    target.pb_spinner = Utils.findRequiredViewAsType(source, R.id.pb_spinner, "field 'pb_spinner'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_announce, "field 'll_announce' and method 'onViewClicked'");
    target.ll_announce = Utils.castView(view, R.id.ll_announce, "field 'll_announce'", LinearLayout.class);
    viewLlAnnounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last entry that is both stored on the fragment and clickable.
    view = Utils.findRequiredView(source, R.id.layAttention, "field 'layAttention' and method 'onViewClicked'");
    target.layAttention = Utils.castView(view, R.id.layAttention, "field 'layAttention'", LinearLayout.class);
    viewLayAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layLabel is looked up only to receive a click. No fragment field is assigned, so unbind
    // clears its listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.layLabel, "method 'onViewClicked'");
    viewLayLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, so the owner must call this exactly once; after it returns, all of
   * target's bound fields are null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran, and the saved view fields are null by then. The
    // check turns a second call into a clear IllegalStateException instead of continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets, so the guard above holds even if a later step fails.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the bound layout, so those
    // views can be collected after unbinding.
    target.srlRefresh = null;
    target.scrollView = null;
    target.layMineInfo = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivCode_QR = null;
    target.publicToolbar = null;
    target.layHelp = null;
    target.tvVersionCodeOld = null;
    target.tvVersionCode = null;
    target.layCheckVerison = null;
    target.layCallAlertSet = null;
    target.laySecurityTool = null;
    target.redMsgPointVersion = null;
    target.laySuggestion = null;
    target.laySendErrorReview = null;
    target.layManageCRM = null;
    target.layUnreadMsg = null;
    target.tvUnReadCount = null;
    target.layCollect = null;
    target.layWorkStaute = null;
    target.ivWorkStaute = null;
    target.tvWorkStaute = null;
    target.tvPosition = null;
    target.tvDepartment = null;
    target.niceSpinner = null;
    target.llTemp = null;
    target.tvDining = null;
    target.tvVisit = null;
    target.tvTraffic = null;
    target.ll_spinner_loading = null;
    target.pb_spinner = null;
    target.ll_announce = null;
    target.layAttention = null;

    // Each listener captures target, so removing it stops later clicks from reaching the fragment
    // and releases that reference.
    viewLayMineInfo.setOnClickListener(null);
    viewLayMineInfo = null;
    viewIvCodeQr.setOnClickListener(null);
    viewIvCodeQr = null;
    viewLayHelp.setOnClickListener(null);
    viewLayHelp = null;
    viewLayCheckVerison.setOnClickListener(null);
    viewLayCheckVerison = null;
    viewLayCallAlertSet.setOnClickListener(null);
    viewLayCallAlertSet = null;
    viewLaySecurityTool.setOnClickListener(null);
    viewLaySecurityTool = null;
    viewLaySuggestion.setOnClickListener(null);
    viewLaySuggestion = null;
    viewLaySendErrorReview.setOnClickListener(null);
    viewLaySendErrorReview = null;
    viewLayManageCRM.setOnClickListener(null);
    viewLayManageCRM = null;
    viewLayCollect.setOnClickListener(null);
    viewLayCollect = null;
    viewLayWorkStaute.setOnClickListener(null);
    viewLayWorkStaute = null;
    viewTvDining.setOnClickListener(null);
    viewTvDining = null;
    viewTvVisit.setOnClickListener(null);
    viewTvVisit = null;
    viewTvTraffic.setOnClickListener(null);
    viewTvTraffic = null;
    viewLlAnnounce.setOnClickListener(null);
    viewLlAnnounce = null;
    viewLayAttention.setOnClickListener(null);
    viewLayAttention = null;
    viewLayLabel.setOnClickListener(null);
    viewLayLabel = null;
  }
}
