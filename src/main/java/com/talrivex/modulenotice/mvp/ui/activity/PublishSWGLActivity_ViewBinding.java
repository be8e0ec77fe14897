/*
 * Binds the views of a PublishSWGLActivity form into the activity's fields by resource id and
 * sends clicks on six of them to the activity's single onViewClicked(View) method. The bound views
 * are three EditTexts, a clickable layDataStart row with its tvDataStart text, a title field, four
 * clickable ImageView icons each paired with a RecyclerView, a clickable button and a few plain
 * layouts. Each lookup is required, so a missing id or wrong class makes the constructor throw an
 * IllegalStateException that names the field. unbind runs once: it nulls the activity's fields,
 * then removes each listener through a private copy of its view.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class PublishSWGLActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already cleared.
   */
  private PublishSWGLActivity target;

  /**
   * Private copies of the six clickable views, kept so unbind can still reach them after the
   * activity's matching fields are nulled.
   */
  private View viewLayDataStart;

  private View viewIvUserApprove;

  private View viewIvUserNiban;

  private View viewIvUserChaosong;

  private View viewIvFuJian;

  private View viewBtnLoginByPwd;

  /**
   * target is final because each anonymous listener captures it; clicks call back into whatever
   * activity was passed here.
   */
  public PublishSWGLActivity_ViewBinding(final PublishSWGLActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.etswxh = Utils.findRequiredViewAsType(source, R.id.etswxh, "field 'etswxh'", EditText.class);
    target.etfwjg = Utils.findRequiredViewAsType(source, R.id.etfwjg, "field 'etfwjg'", EditText.class);
    target.etljwh = Utils.findRequiredViewAsType(source, R.id.etljwh, "field 'etljwh'", EditText.class);
    target.tvDataStart = Utils.findRequiredViewAsType(source, R.id.tvDataStart, "field 'tvDataStart'", TextView.class);
    // Looked up as a plain View and then cast, so the same object fills the typed field and is
    // kept for unbind; the description names field and method so a failure reports both.
    view = Utils.findRequiredView(source, R.id.layDataStart, "field 'layDataStart' and method 'onViewClicked'");
    target.layDataStart = Utils.castView(view, R.id.layDataStart, "field 'layDataStart'", LinearLayout.class);
    viewLayDataStart = view;
    // Debouncing means a second click arriving before the listener re-enables after the first is
    // dropped, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The row, the four icons and the button all share this method, which has to branch on the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivUserApprove, "field 'ivUserApprove' and method 'onViewClicked'");
    target.ivUserApprove = Utils.castView(view, R.id.ivUserApprove, "field 'ivUserApprove'", ImageView.class);
    viewIvUserApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each RecyclerView is bound as a plain field beside its icon; only the icon gets a click
    // listener here.
    target.rcvUserApprove = Utils.findRequiredViewAsType(source, R.id.rcvUserApprove, "field 'rcvUserApprove'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivUserNiban, "field 'ivUserNiban' and method 'onViewClicked'");
    target.ivUserNiban = Utils.castView(view, R.id.ivUserNiban, "field 'ivUserNiban'", ImageView.class);
    viewIvUserNiban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvUserNiban = Utils.findRequiredViewAsType(source, R.id.rcvUserNiban, "field 'rcvUserNiban'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivUserChaosong, "field 'ivUserChaosong' and method 'onViewClicked'");
    target.ivUserChaosong = Utils.castView(view, R.id.ivUserChaosong, "field 'ivUserChaosong'", ImageView.class);
    viewIvUserChaosong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvUserChaosong = Utils.findRequiredViewAsType(source, R.id.rcvUserChaosong, "field 'rcvUserChaosong'", RecyclerView.class);
    target.tvFuJianSize = Utils.findRequiredViewAsType(source, R.id.tvFuJianSize, "field 'tvFuJianSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFuJian, "field 'ivFuJian' and method 'onViewClicked'");
    target.ivFuJian = Utils.castView(view, R.id.ivFuJian, "field 'ivFuJian'", ImageView.class);
    viewIvFuJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvFujian = Utils.findRequiredViewAsType(source, R.id.rcvFujian, "field 'rcvFujian'", RecyclerView.class);
    // Bound as both a field and a click source, so the activity can read and change the button
    // while clicks still go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnLoginByPwd, "field 'btnLoginByPwd' and method 'onViewClicked'");
    target.btnLoginByPwd = Utils.castView(view, R.id.btnLoginByPwd, "field 'btnLoginByPwd'", Button.class);
    viewBtnLoginByPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layPublish = Utils.findRequiredViewAsType(source, R.id.layPublish, "field 'layPublish'", LinearLayout.class);
    target.layNotOperate = Utils.findRequiredViewAsType(source, R.id.layNotOperate, "field 'layNotOperate'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishSWGLActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.etswxh = null;
    target.etfwjg = null;
    target.etljwh = null;
    target.tvDataStart = null;
    target.layDataStart = null;
    target.etTitle = null;
    target.ivUserApprove = null;
    target.rcvUserApprove = null;
    target.ivUserNiban = null;
    target.rcvUserNiban = null;
    target.ivUserChaosong = null;
    target.rcvUserChaosong = null;
    target.tvFuJianSize = null;
    target.ivFuJian = null;
    target.rcvFujian = null;
    target.btnLoginByPwd = null;
    target.layPublish = null;
    target.layNotOperate = null;
    target.tvCall = null;

    // Cleared via the private copies because the activity fields were nulled above; removing the
    // listeners drops each view's reference to the captured activity.
    viewLayDataStart.setOnClickListener(null);
    viewLayDataStart = null;
    viewIvUserApprove.setOnClickListener(null);
    viewIvUserApprove = null;
    viewIvUserNiban.setOnClickListener(null);
    viewIvUserNiban = null;
    viewIvUserChaosong.setOnClickListener(null);
    viewIvUserChaosong = null;
    viewIvFuJian.setOnClickListener(null);
    viewIvFuJian = null;
    viewBtnLoginByPwd.setOnClickListener(null);
    viewBtnLoginByPwd = null;
  }
}
