/*
 * Connects GwdbDetailActivity to its layout. The constructor finds each required view under source
 * and writes sixteen of them into the activity's fields. It also attaches click listeners to eight
 * views, and each listener forwards to target.onViewClicked. The views with listeners are kept in
 * this binding's own fields so that unbind can remove every listener, and for tvBanli and tvBanli2
 * these fields are the only references. unbind clears the activity's fields first and then the
 * listeners, and it can run once per binding.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class GwdbDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind relies on that to detect a
     * repeated call.
     */
    private GwdbDetailActivity target;

    /**
     * One field per clickable view. tvBanli and tvBanli2 have no counterpart in the activity, so
     * these fields are the only way unbind can detach their listeners.
     */
    private View viewTvTongGuo;
    private View viewTvBoHui;
    private View viewTvSubmit;
    private View viewTvBanJie;
    private View viewTvZhuanFa;
    private View viewTvZhuanFa2;
    private View viewTvBanli;
    private View viewTvBanli2;

    /**
     * A missing id or a view of the wrong class makes the Utils lookups throw
     * IllegalStateException with the quoted description. The layout must therefore contain every
     * id used here, including the tab strip and the ViewPager.
     */
    public GwdbDetailActivity_ViewBinding(final GwdbDetailActivity target, View source) {
        this.target = target;

        View view;
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.tvSenderDepartMent = Utils.findRequiredViewAsType(source, R.id.tvSenderDepartMent, "field 'tvSenderDepartMent'", TextView.class);
        target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'messageDetailTime'", TextView.class);
        // stlTab and vpPage are only assigned here; no listener or adapter is set on them in this
        // binding.
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
        target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
        // Clickable views are found once with findRequiredView and then cast with castView, so the
        // same instance fills the activity field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tvTongGuo, "field 'tvTongGuo' and method 'onViewClicked'");
        target.tvTongGuo = Utils.castView(view, R.id.tvTongGuo, "field 'tvTongGuo'", TextView.class);
        viewTvTongGuo = view;
        // All eight listeners call the same onViewClicked, so the activity has to branch on the id
        // of the passed view. The debouncing base class drops a click that comes before the
        // re-enable posted by the previous click has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBoHui, "field 'tvBoHui' and method 'onViewClicked'");
        target.tvBoHui = Utils.castView(view, R.id.tvBoHui, "field 'tvBoHui'", TextView.class);
        viewTvBoHui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layShenHeRen = Utils.findRequiredViewAsType(source, R.id.layShenHeRen, "field 'layShenHeRen'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBanJie, "field 'tvBanJie' and method 'onViewClicked'");
        target.tvBanJie = Utils.castView(view, R.id.tvBanJie, "field 'tvBanJie'", TextView.class);
        viewTvBanJie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layZhubanRen = Utils.findRequiredViewAsType(source, R.id.layZhubanRen, "field 'layZhubanRen'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvZhuanFa, "field 'tvZhuanFa' and method 'onViewClicked'");
        target.tvZhuanFa = Utils.castView(view, R.id.tvZhuanFa, "field 'tvZhuanFa'", TextView.class);
        viewTvZhuanFa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvZhuanFa2, "field 'tvZhuanFa2' and method 'onViewClicked'");
        target.tvZhuanFa2 = Utils.castView(view, R.id.tvZhuanFa2, "field 'tvZhuanFa2'", TextView.class);
        viewTvZhuanFa2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the method appears in the description and no activity field is set, so the activity
        // reaches tvBanli and tvBanli2 only through onViewClicked's argument.
        view = Utils.findRequiredView(source, R.id.tvBanli, "method 'onViewClicked'");
        viewTvBanli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBanli2, "method 'onViewClicked'");
        viewTvBanli2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the field into a local and nulling it before any other work makes a second
        // unbind throw IllegalStateException instead of repeating the clears.
        GwdbDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null; activity code that runs
        // after unbind must not use them.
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
        target.tvSubmit = null;
        target.tvBanJie = null;
        target.layZhubanRen = null;
        target.tvZhuanFa = null;
        target.tvZhuanFa2 = null;

        // Each listener's anonymous class captured the activity, so detaching them keeps the views
        // from holding the activity; the stored references are nulled afterwards.
        viewTvTongGuo.setOnClickListener(null);
        viewTvTongGuo = null;
        viewTvBoHui.setOnClickListener(null);
        viewTvBoHui = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewTvBanJie.setOnClickListener(null);
        viewTvBanJie = null;
        viewTvZhuanFa.setOnClickListener(null);
        viewTvZhuanFa = null;
        viewTvZhuanFa2.setOnClickListener(null);
        viewTvZhuanFa2 = null;
        viewTvBanli.setOnClickListener(null);
        viewTvBanli = null;
        viewTvBanli2.setOnClickListener(null);
        viewTvBanli2 = null;
    }
}
