/*
 * Binds the views of a PublishNoticeActivity layout into the activity's fields by resource id and
 * sends clicks on six of them, among them the camera, picture and file icons and the two count
 * layouts, to the activity's one onViewClicked(View) method. Every lookup is required, so the
 * layout under source must hold each id with a view of the expected class, or the constructor
 * throws an IllegalStateException naming the field. unbind undoes this once: it nulls the
 * activity's fields, then detaches the six listeners through private copies of the views.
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

public class PublishNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private PublishNoticeActivity target;

  /**
   * Each of these six holds the same object as the matching activity field, kept apart so unbind
   * can reach it after those fields are nulled.
   */
  private View viewChoiceGroupLinear;

  private View viewIvCamera;

  private View viewIvPicture;

  private View viewIvFile;

  private View viewLayPicCount;

  private View viewLayFileCount;

  /**
   * Bindings run in layout order; an exception on any lookup leaves the earlier fields set and the
   * later ones untouched.
   */
  public PublishNoticeActivity_ViewBinding(final PublishNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.laySelectMembers = Utils.findRequiredViewAsType(source, R.id.laySelectMembers, "field 'laySelectMembers'", LinearLayout.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    // The clickable views are found as plain Views, then cast, so one reference serves both the
    // typed activity field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.choice_group_linear, "field 'choiceGroupLinear' and method 'onViewClicked'");
    target.choiceGroupLinear = Utils.castView(view, R.id.choice_group_linear, "field 'choiceGroupLinear'", LinearLayout.class);
    viewChoiceGroupLinear = view;
    // The debouncing listener ignores a second click that comes before it re-enables after the
    // first, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The camera, picture, file and count views all land in this one method, which must branch
        // on the id of v.
        target.onViewClicked(v);
      }
    });
    target.publicNoticEdit = Utils.findRequiredViewAsType(source, R.id.public_notic_edit, "field 'publicNoticEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    viewIvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    viewIvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFile, "field 'ivFile' and method 'onViewClicked'");
    target.ivFile = Utils.castView(view, R.id.ivFile, "field 'ivFile'", ImageView.class);
    viewIvFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPicCount, "field 'layPicCount' and method 'onViewClicked'");
    target.layPicCount = Utils.castView(view, R.id.layPicCount, "field 'layPicCount'", RelativeLayout.class);
    viewLayPicCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layFileCount, "field 'layFileCount' and method 'onViewClicked'");
    target.layFileCount = Utils.castView(view, R.id.layFileCount, "field 'layFileCount'", RelativeLayout.class);
    viewLayFileCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tvFileCount, "field 'tvFileCount'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.flMengban = Utils.findRequiredViewAsType(source, R.id.fl_mengban, "field 'flMengban'", FrameLayout.class);
    target.vMainContainer = Utils.findRequiredViewAsType(source, R.id.v_main_container, "field 'vMainContainer'", FrameLayout.class);
    // The two RecyclerViews are bound as fields only; any item clicks have to be wired by the
    // activity itself.
    target.rcvSelectFile = Utils.findRequiredViewAsType(source, R.id.rcvSelectFile, "field 'rcvSelectFile'", RecyclerView.class);
    target.rcvEmail = Utils.findRequiredViewAsType(source, R.id.rcvEmail, "field 'rcvEmail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishNoticeActivity target = this.target;
    // Throws on a second call instead of reaching the nulled view fields further down.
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

    // Detached through the private copies because the activity fields are already null; the
    // listeners capture target, so this drops the views' path back to the activity.
    viewChoiceGroupLinear.setOnClickListener(null);
    viewChoiceGroupLinear = null;
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewIvFile.setOnClickListener(null);
    viewIvFile = null;
    viewLayPicCount.setOnClickListener(null);
    viewLayPicCount = null;
    viewLayFileCount.setOnClickListener(null);
    viewLayFileCount = null;
  }
}
