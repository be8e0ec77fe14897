/*
 * Binds a GwdbTongGuoActivity's views and click handlers from an inflated layout, then releases
 * them again. The constructor looks up each view by id and stores it in a field of the target.
 * Three views (select-user, sign and submit) also get a debounced click listener, and all three
 * call the same target.onViewClicked with the clicked view, so that handler must tell them apart
 * by the view it receives. unbind clears every target field and detaches the three listeners, and
 * it may run only once per binding.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class GwdbTongGuoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already released.
   */
  private GwdbTongGuoActivity target;

  /**
   * Held here only so unbind can remove its click listener; the same pattern applies to the next
   * two fields.
   */
  private View btnSubmitView;

  private View laySelectUserView;

  private View laySignView;

  public GwdbTongGuoActivity_ViewBinding(final GwdbTongGuoActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvSignUser = Utils.findRequiredViewAsType(source, R.id.rcvSignUser, "field 'rcvSignUser'", RecyclerView.class);
    // A required lookup fails at once if the id is missing from source, and the description names
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.laySelectUser, "field 'laySelectUser' and method 'onViewClicked'");
    target.laySelectUser = Utils.castView(view, R.id.laySelectUser, "field 'laySelectUser'", TextView.class);
    laySelectUserView = view;
    // Every anonymous listener captures target, so the activity stays reachable from this view
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDealContent = Utils.findRequiredViewAsType(source, R.id.etDealContent, "field 'etDealContent'", EditText.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.laySign, "field 'laySign' and method 'onViewClicked'");
    target.laySign = Utils.castView(view, R.id.laySign, "field 'laySign'", TextView.class);
    laySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvManagerPosition = Utils.findRequiredViewAsType(source, R.id.tvManagerPosition, "field 'tvManagerPosition'", TextView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLiuZhuan = Utils.findRequiredViewAsType(source, R.id.tvLiuZhuan, "field 'tvLiuZhuan'", TextView.class);
  }

  @Override
  public void unbind() {
    GwdbTongGuoActivity target = this.target;
    // A second call to unbind throws instead of dereferencing the now-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvSignUser = null;
    target.laySelectUser = null;
    target.etDealContent = null;
    target.ivSign = null;
    target.laySign = null;
    target.tvManagerPosition = null;
    target.tvManagerName = null;
    target.btnSubmit = null;
    target.tvLiuZhuan = null;

    // Listeners are removed before the view references are dropped; otherwise the views would keep
    // the activity reachable through their listeners.
    laySelectUserView.setOnClickListener(null);
    laySelectUserView = null;
    laySignView.setOnClickListener(null);
    laySignView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
