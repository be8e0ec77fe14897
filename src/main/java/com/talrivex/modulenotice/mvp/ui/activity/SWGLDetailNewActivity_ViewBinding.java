/*
 * Binds a SWGLDetailNewActivity's view fields to views found under `source` by resource id.
 * Thirteen of those views also get a debounced click listener, and every listener forwards to the
 * same `target.onViewClicked(View)`. The binding keeps its own reference to each clickable view so
 * that `unbind()` can detach those listeners later. `unbind()` sets all 25 bound activity fields
 * back to null and may run only once per binding. The constructor is marked for the UI thread.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SWGLDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null once `unbind()` has run, and that null is how a second
   * `unbind()` call is detected.
   */
  private SWGLDetailNewActivity target;

  /**
   * Each of these fields holds the same view object as the matching activity field. They are kept
   * here because `unbind()` nulls the activity's fields first and still needs these views
   * afterwards to remove their click listeners.
   */
  private View tvTongGuoView;
  private View tvBoHuiView;
  private View tvBanJieView;
  private View tvTongGuo2View;
  private View tvBoHui2View;
  private View tvBanJie2View;
  private View tvBanJie3View;
  private View tvQianMingView;
  private View tvZhuanFaView;
  private View tvZhuanFa2View;
  private View tvZhuanFa3View;
  private View tvZhuanFa4View;
  private View tvTongGuo3View;

  /**
   * Every lookup here is required. ButterKnife's `Utils` throws an IllegalStateException when the
   * id is absent from `source` or the view is not of the expected type, and the quoted description
   * names the field in that message. Any change to the layout's ids must therefore keep all these
   * ids present.
   */
  @UiThread
  public SWGLDetailNewActivity_ViewBinding(SWGLDetailNewActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view. It is held as a plain View so that the
    // listener can be attached and the reference stored before the typed cast is assigned to the
    // activity.
    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvSenderDepartMent = Utils.findRequiredViewAsType(source, R.id.tvSenderDepartMent, "field 'tvSenderDepartMent'", TextView.class);
    target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'messageDetailTime'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    // Clickable views are found as plain Views first and cast in a separate step, unlike the plain
    // fields above that use `findRequiredViewAsType`. The uncast reference is the one stored for
    // `unbind()`.
    view = Utils.findRequiredView(source, R.id.tvTongGuo, "field 'tvTongGuo' and method 'onViewClicked'");
    target.tvTongGuo = Utils.castView(view, R.id.tvTongGuo, "field 'tvTongGuo'", TextView.class);
    tvTongGuoView = view;
    // All thirteen listeners call the one `onViewClicked`, so that method has to tell the buttons
    // apart by the clicked view `p0`. ButterKnife's debouncing drops a tap that arrives before the
    // previous tap's reset has run on the main thread, even when the tap lands on a different
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBoHui, "field 'tvBoHui' and method 'onViewClicked'");
    target.tvBoHui = Utils.castView(view, R.id.tvBoHui, "field 'tvBoHui'", TextView.class);
    tvBoHuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout containers are bound without listeners. They are only available to the activity
    // as fields.
    target.layShenHeRen = Utils.findRequiredViewAsType(source, R.id.layShenHeRen, "field 'layShenHeRen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBanJie, "field 'tvBanJie' and method 'onViewClicked'");
    target.tvBanJie = Utils.castView(view, R.id.tvBanJie, "field 'tvBanJie'", TextView.class);
    tvBanJieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layZhubanRen = Utils.findRequiredViewAsType(source, R.id.layZhubanRen, "field 'layZhubanRen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTongGuo2, "field 'tvTongGuo2' and method 'onViewClicked'");
    target.tvTongGuo2 = Utils.castView(view, R.id.tvTongGuo2, "field 'tvTongGuo2'", TextView.class);
    tvTongGuo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBoHui2, "field 'tvBoHui2' and method 'onViewClicked'");
    target.tvBoHui2 = Utils.castView(view, R.id.tvBoHui2, "field 'tvBoHui2'", TextView.class);
    tvBoHui2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBanJie2, "field 'tvBanJie2' and method 'onViewClicked'");
    target.tvBanJie2 = Utils.castView(view, R.id.tvBanJie2, "field 'tvBanJie2'", TextView.class);
    tvBanJie2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBanJie3, "field 'tvBanJie3' and method 'onViewClicked'");
    target.tvBanJie3 = Utils.castView(view, R.id.tvBanJie3, "field 'tvBanJie3'", TextView.class);
    tvBanJie3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layShenHeAndZhuban = Utils.findRequiredViewAsType(source, R.id.layShenHeAndZhuban, "field 'layShenHeAndZhuban'", LinearLayout.class);
    target.layIsOnlyRead = Utils.findRequiredViewAsType(source, R.id.layIsOnlyRead, "field 'layIsOnlyRead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvQianMing, "field 'tvQianMing' and method 'onViewClicked'");
    target.tvQianMing = Utils.castView(view, R.id.tvQianMing, "field 'tvQianMing'", TextView.class);
    tvQianMingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id is spelled `tvZhuanFa` with a capital F, while the activity field is
    // `tvZhuanfa`. The description string uses the field spelling. The same split applies to the
    // three numbered variants below.
    view = Utils.findRequiredView(source, R.id.tvZhuanFa, "field 'tvZhuanfa' and method 'onViewClicked'");
    target.tvZhuanfa = Utils.castView(view, R.id.tvZhuanFa, "field 'tvZhuanfa'", TextView.class);
    tvZhuanFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhuanFa2, "field 'tvZhuanfa2' and method 'onViewClicked'");
    target.tvZhuanfa2 = Utils.castView(view, R.id.tvZhuanFa2, "field 'tvZhuanfa2'", TextView.class);
    tvZhuanFa2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhuanFa3, "field 'tvZhuanfa3' and method 'onViewClicked'");
    target.tvZhuanfa3 = Utils.castView(view, R.id.tvZhuanFa3, "field 'tvZhuanfa3'", TextView.class);
    tvZhuanFa3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhuanFa4, "field 'tvZhuanfa4' and method 'onViewClicked'");
    target.tvZhuanfa4 = Utils.castView(view, R.id.tvZhuanFa4, "field 'tvZhuanfa4'", TextView.class);
    tvZhuanFa4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTongGuo3, "field 'tvTongGuo3' and method 'onViewClicked'");
    target.tvTongGuo3 = Utils.castView(view, R.id.tvTongGuo3, "field 'tvTongGuo3'", TextView.class);
    tvTongGuo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies the target into a local before clearing `this.target`, so a second call throws at once
   * instead of nulling fields on an activity that is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SWGLDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity received in the constructor, so the activity no
    // longer reaches these views through its fields.
    target.publicToolbar = null;
    target.tvSenderDepartMent = null;
    target.messageDetailTime = null;
    target.stlTab = null;
    target.vpPage = null;
    target.iv_head = null;
    target.tvSenderName = null;
    target.ivState = null;
    target.tvTongGuo = null;
    target.tvBoHui = null;
    target.layShenHeRen = null;
    target.tvBanJie = null;
    target.layZhubanRen = null;
    target.tvTongGuo2 = null;
    target.tvBoHui2 = null;
    target.tvBanJie2 = null;
    target.tvBanJie3 = null;
    target.layShenHeAndZhuban = null;
    target.layIsOnlyRead = null;
    target.tvQianMing = null;
    target.tvZhuanfa = null;
    target.tvZhuanfa2 = null;
    target.tvZhuanfa3 = null;
    target.tvZhuanfa4 = null;
    target.tvTongGuo3 = null;

    // Listeners are removed through the binding's own stored views, because the activity's fields
    // were nulled above. Each anonymous listener captures `target`, so a listener left on a view
    // would keep the activity reachable from that view.
    tvTongGuoView.setOnClickListener(null);
    tvTongGuoView = null;
    tvBoHuiView.setOnClickListener(null);
    tvBoHuiView = null;
    tvBanJieView.setOnClickListener(null);
    tvBanJieView = null;
    tvTongGuo2View.setOnClickListener(null);
    tvTongGuo2View = null;
    tvBoHui2View.setOnClickListener(null);
    tvBoHui2View = null;
    tvBanJie2View.setOnClickListener(null);
    tvBanJie2View = null;
    tvBanJie3View.setOnClickListener(null);
    tvBanJie3View = null;
    tvQianMingView.setOnClickListener(null);
    tvQianMingView = null;
    tvZhuanFaView.setOnClickListener(null);
    tvZhuanFaView = null;
    tvZhuanFa2View.setOnClickListener(null);
    tvZhuanFa2View = null;
    tvZhuanFa3View.setOnClickListener(null);
    tvZhuanFa3View = null;
    tvZhuanFa4View.setOnClickListener(null);
    tvZhuanFa4View = null;
    tvTongGuo3View.setOnClickListener(null);
    tvTongGuo3View = null;
  }
}
