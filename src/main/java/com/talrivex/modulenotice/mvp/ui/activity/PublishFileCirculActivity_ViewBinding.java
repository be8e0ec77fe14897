/*
 * Connects the file-circulation publish layout to a PublishFileCirculActivity. The constructor
 * stores 19 views in the activity's fields and gives six of them a click listener that forwards to
 * the activity's single onViewClicked(View), so that method has to branch on the view id. unbind()
 * clears those 19 fields, removes the six listeners and can run only once.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class PublishFileCirculActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is what makes a repeated unbind throw.
   */
  private PublishFileCirculActivity target;

  /**
   * These six fields keep the clickable views reachable so unbind can remove the listeners; each
   * one is the same instance stored in the matching activity field.
   */
  private View choiceGroupView;

  private View ivCameraView;

  private View ivPictureView;

  private View ivFileView;

  private View layPicCountView;

  private View layFileCountView;

  /**
   * Each required lookup fails at once with an error naming the quoted field or method if the id
   * is absent from source or the view is not of the expected class.
   */
  public PublishFileCirculActivity_ViewBinding(final PublishFileCirculActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.laySelectMembers = Utils.findRequiredViewAsType(source, R.id.laySelectMembers, "field 'laySelectMembers'", LinearLayout.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    // The group-choice row, the camera, picture and file icons and the two count rows all follow
    // the same steps: find the view, cast it into the field, remember it, then attach a listener.
    view = Utils.findRequiredView(source, R.id.choice_group_linear, "field 'choiceGroupLinear' and method 'onViewClicked'");
    target.choiceGroupLinear = Utils.castView(view, R.id.choice_group_linear, "field 'choiceGroupLinear'", LinearLayout.class);
    choiceGroupView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, such as this edit box and the counters below, have no extra
    // reference here.
    target.publicNoticEdit = Utils.findRequiredViewAsType(source, R.id.public_notic_edit, "field 'publicNoticEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFile, "field 'ivFile' and method 'onViewClicked'");
    target.ivFile = Utils.castView(view, R.id.ivFile, "field 'ivFile'", ImageView.class);
    ivFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPicCount, "field 'layPicCount' and method 'onViewClicked'");
    target.layPicCount = Utils.castView(view, R.id.layPicCount, "field 'layPicCount'", RelativeLayout.class);
    layPicCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture count text is bound separately from the clickable layPicCount container that
    // holds it; tvFileCount follows the same pattern below.
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layFileCount, "field 'layFileCount' and method 'onViewClicked'");
    target.layFileCount = Utils.castView(view, R.id.layFileCount, "field 'layFileCount'", RelativeLayout.class);
    layFileCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last eight lookups attach no listener; they only give the activity access to these
    // views.
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tvFileCount, "field 'tvFileCount'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.flMengban = Utils.findRequiredViewAsType(source, R.id.fl_mengban, "field 'flMengban'", FrameLayout.class);
    target.vMainContainer = Utils.findRequiredViewAsType(source, R.id.v_main_container, "field 'vMainContainer'", FrameLayout.class);
    target.rcvSelectFile = Utils.findRequiredViewAsType(source, R.id.rcvSelectFile, "field 'rcvSelectFile'", RecyclerView.class);
    target.rcvEmail = Utils.findRequiredViewAsType(source, R.id.rcvEmail, "field 'rcvEmail'", RecyclerView.class);
    target.layNotOperate = Utils.findRequiredViewAsType(source, R.id.layNotOperate, "field 'layNotOperate'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishFileCirculActivity target = this.target;
    // The local copy keeps target usable for the clearing below after the field has been nulled to
    // mark the binding as finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.laySelectMembers = null;
    target.tvSelectCount = null;
    target.choiceGroupLinear = null;
    target.publicNoticEdit = null;
    target.ivCamera = null;
    target.ivPicture = null;
    target.ivFile = null;
    target.layPicCount = null;
    target.tvPicCount = null;
    target.layFileCount = null;
    target.tvFileCount = null;
    target.tvWordNum = null;
    target.flMengban = null;
    target.vMainContainer = null;
    target.rcvSelectFile = null;
    target.rcvEmail = null;
    target.layNotOperate = null;
    target.tvCall = null;

    // The listeners capture the activity, so they are removed from the views before the references
    // are dropped; otherwise the views would keep the activity reachable.
    choiceGroupView.setOnClickListener(null);
    choiceGroupView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    ivFileView.setOnClickListener(null);
    ivFileView = null;
    layPicCountView.setOnClickListener(null);
    layPicCountView = null;
    layFileCountView.setOnClickListener(null);
    layFileCountView = null;
  }
}
