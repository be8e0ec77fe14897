/*
 * Connects a GwdbListParentFragment to its layout: a title bar, a sliding tab layout, a ViewPager,
 * height-limited recycler views and a set of linear layouts, image views and text views. The
 * constructor finds each view by id in source and stores it on the fragment. Every clickable view
 * gets a debouncing listener that forwards to the single target.onViewClicked, so that method must
 * tell views apart by the View it receives. Clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after it nulls the fragment's fields.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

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

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class GwdbListParentFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it becomes null in unbind, which is how a repeated unbind is detected.
     */
    private GwdbListParentFragment target;

    /**
     * Kept only so unbind can remove the listener from the same View it was set on; these are used
     * after the fragment's fields are already nulled.
     */
    private View ivSearchView;
    private View layTimeCreateView;
    private View layTimeEndView;
    private View layFilterView;
    private View tvResetView;
    private View tvConfirmView;
    private View tvTimeCreateStartView;
    private View tvTimeCreateEndView;
    private View tvTimeEndStartView;
    private View tvTimeEndEndView;
    private View layNoLoginOrNoneView;

    /**
     * target is final because each anonymous listener captures it, so the listeners keep calling
     * this fragment even after this.target is nulled, until unbind removes them from their views.
     */
    public GwdbListParentFragment_ViewBinding(final GwdbListParentFragment target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing from source or the View is not of the
        // requested class; the quoted string names the field in that error.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
        target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
        target.layDone = Utils.findRequiredViewAsType(source, R.id.layDone, "field 'layDone'", LinearLayout.class);
        View view;
        // For clickable views the lookup and the cast are split, so the untyped View can be stored
        // for unbind and given a listener as well as being assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        // DebouncingOnClickListener ignores further clicks on this or any other debounced view
        // until the current click has been handled and the main thread enables clicks again, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layTimeCreate, "field 'layTimeCreate' and method 'onViewClicked'");
        target.layTimeCreate = Utils.castView(view, R.id.layTimeCreate, "field 'layTimeCreate'", LinearLayout.class);
        layTimeCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivTimeCreate is only looked up and stored, with no listener and no View kept here;
        // ivTimeEnd and the other plain lookups work the same way.
        target.ivTimeCreate = Utils.findRequiredViewAsType(source, R.id.ivTimeCreate, "field 'ivTimeCreate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layTimeEnd, "field 'layTimeEnd' and method 'onViewClicked'");
        target.layTimeEnd = Utils.castView(view, R.id.layTimeEnd, "field 'layTimeEnd'", LinearLayout.class);
        layTimeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTimeEnd = Utils.findRequiredViewAsType(source, R.id.ivTimeEnd, "field 'ivTimeEnd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layFilter, "field 'layFilter' and method 'onViewClicked'");
        target.layFilter = Utils.castView(view, R.id.layFilter, "field 'layFilter'", LinearLayout.class);
        layFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvReset and tvConfirm reach the same handler as every other clickable view;
        // onViewClicked gets the clicked View, so its getId() identifies which one fired.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All three lists are requested as RecycleViewMaxHeight, so a plain RecyclerView under any
        // of these ids fails the cast.
        target.rcvState = Utils.findRequiredViewAsType(source, R.id.rcvState, "field 'rcvState'", RecycleViewMaxHeight.class);
        target.rcvTimeCreate = Utils.findRequiredViewAsType(source, R.id.rcvTimeCreate, "field 'rcvTimeCreate'", RecycleViewMaxHeight.class);
        target.rcvTimeEnd = Utils.findRequiredViewAsType(source, R.id.rcvTimeEnd, "field 'rcvTimeEnd'", RecycleViewMaxHeight.class);
        view = Utils.findRequiredView(source, R.id.tvTimeCreateStart, "field 'tvTimeCreateStart' and method 'onViewClicked'");
        target.tvTimeCreateStart = Utils.castView(view, R.id.tvTimeCreateStart, "field 'tvTimeCreateStart'", TextView.class);
        tvTimeCreateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimeCreateEnd, "field 'tvTimeCreateEnd' and method 'onViewClicked'");
        target.tvTimeCreateEnd = Utils.castView(view, R.id.tvTimeCreateEnd, "field 'tvTimeCreateEnd'", TextView.class);
        tvTimeCreateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimeEndStart, "field 'tvTimeEndStart' and method 'onViewClicked'");
        target.tvTimeEndStart = Utils.castView(view, R.id.tvTimeEndStart, "field 'tvTimeEndStart'", TextView.class);
        tvTimeEndStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimeEndEnd, "field 'tvTimeEndEnd' and method 'onViewClicked'");
        target.tvTimeEndEnd = Utils.castView(view, R.id.tvTimeEndEnd, "field 'tvTimeEndEnd'", TextView.class);
        tvTimeEndEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layNoLoginOrNone, "field 'layNoLoginOrNone' and method 'onViewClicked'");
        target.layNoLoginOrNone = Utils.castView(view, R.id.layNoLoginOrNone, "field 'layNoLoginOrNone'", LinearLayout.class);
        layNoLoginOrNoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layStateSelect = Utils.findRequiredViewAsType(source, R.id.layStateSelect, "field 'layStateSelect'", LinearLayout.class);
        target.layTimeEndSelect = Utils.findRequiredViewAsType(source, R.id.layTimeEndSelect, "field 'layTimeEndSelect'", LinearLayout.class);
        // ivFitler has no field on the fragment, so the description names only the method and the
        // View is kept only here; the id must match the layout exactly as spelled.
        view = Utils.findRequiredView(source, R.id.ivFitler, "method 'onViewClicked'");
        ivFitlerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnDone is click-only as well; the fragment's layDone field is a different view, bound
        // earlier.
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GwdbListParentFragment target = this.target;
        // A second call finds this.target null and throws, because by then the listener View
        // fields are null and calling setOnClickListener on them would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these references means the fragment no longer holds on to the views of this
        // layout.
        target.publicToolbar = null;
        target.stlTab = null;
        target.vpPage = null;
        target.layDone = null;
        target.ivSearch = null;
        target.layTimeCreate = null;
        target.ivTimeCreate = null;
        target.layTimeEnd = null;
        target.ivTimeEnd = null;
        target.layFilter = null;
        target.tvReset = null;
        target.tvConfirm = null;
        target.rcvState = null;
        target.rcvTimeCreate = null;
        target.rcvTimeEnd = null;
        target.tvTimeCreateStart = null;
        target.tvTimeCreateEnd = null;
        target.tvTimeEndStart = null;
        target.tvTimeEndEnd = null;
        target.layNoLoginOrNone = null;
        target.layStateSelect = null;
        target.layTimeEndSelect = null;

        // Removing each listener breaks the link from the View to the anonymous listener, which
        // holds the fragment through the captured target.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        layTimeCreateView.setOnClickListener(null);
        layTimeCreateView = null;
        layTimeEndView.setOnClickListener(null);
        layTimeEndView = null;
        layFilterView.setOnClickListener(null);
        layFilterView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvTimeCreateStartView.setOnClickListener(null);
        tvTimeCreateStartView = null;
        tvTimeCreateEndView.setOnClickListener(null);
        tvTimeCreateEndView = null;
        tvTimeEndStartView.setOnClickListener(null);
        tvTimeEndStartView = null;
        tvTimeEndEndView.setOnClickListener(null);
        tvTimeEndEndView = null;
        layNoLoginOrNoneView.setOnClickListener(null);
        layNoLoginOrNoneView = null;
        // These two were bound by method only, so they are cleaned up here with no matching
        // fragment field above.
        ivFitlerView.setOnClickListener(null);
        ivFitlerView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }

    /**
     * These are declared after the methods but used by both; Java needs no textual order for
     * fields, and the constructor sets both before unbind can run.
     */
    private View ivFitlerView;
    private View btnDoneView;

}
