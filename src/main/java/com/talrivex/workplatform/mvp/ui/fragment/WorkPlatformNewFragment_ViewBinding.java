/*
 * Connects eleven clickable views of WorkPlatformNewFragment's layout to its onViewClicked
 * handler, and later disconnects them. The constructor looks up each id in the source view, keeps
 * the view in a field and attaches a debouncing listener that passes the clicked view on, so the
 * handler tells the views apart by its argument. unbind must come after the constructor and only
 * once; it drops the fragment reference and removes every listener.
 */
package com.talrivex.workplatform.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.workplatform.R;

public class WorkPlatformNewFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already released.
     */
    private WorkPlatformNewFragment target;

    /**
     * Each view is kept only so that unbind can remove the listener set on it.
     */
    private View tvWorkView;
    private View tvNoticeView;
    private View tvAffairView;
    private View tvMeetingView;
    private View tvOtherView;
    private View rlWorkView;
    private View rlNoticeView;
    private View rlAffairView;
    private View rlMeetingView;
    private View rlOtherView;
    private View tvDzgbView;

    public WorkPlatformNewFragment_ViewBinding(final WorkPlatformNewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the onViewClicked method if the id is not in
        // the source hierarchy, so a layout that lacks any of these ids breaks binding in the
        // constructor.
        view = Utils.findRequiredView(source, R.id.tvWork, "method 'onViewClicked'");
        tvWorkView = view;
        // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotice, "method 'onViewClicked'");
        tvNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAffair, "method 'onViewClicked'");
        tvAffairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMeeting, "method 'onViewClicked'");
        tvMeetingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOther, "method 'onViewClicked'");
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rl views go to the same handler as the tv views above; onViewClicked receives
        // whichever view was tapped.
        view = Utils.findRequiredView(source, R.id.rlWork, "method 'onViewClicked'");
        rlWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNotice, "method 'onViewClicked'");
        rlNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAffair, "method 'onViewClicked'");
        rlAffairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMeeting, "method 'onViewClicked'");
        rlMeetingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlOther, "method 'onViewClicked'");
        rlOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dzgb, "method 'onViewClicked'");
        tvDzgbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The listeners capture the fragment from the constructor argument, not this field, so
        // only removing them below stops clicks from reaching it.
        target = null;

        // Each listener is cleared before its field is nulled; the order between views does not
        // matter.
        tvWorkView.setOnClickListener(null);
        tvWorkView = null;
        tvNoticeView.setOnClickListener(null);
        tvNoticeView = null;
        tvAffairView.setOnClickListener(null);
        tvAffairView = null;
        tvMeetingView.setOnClickListener(null);
        tvMeetingView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
        rlWorkView.setOnClickListener(null);
        rlWorkView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
        rlAffairView.setOnClickListener(null);
        rlAffairView = null;
        rlMeetingView.setOnClickListener(null);
        rlMeetingView = null;
        rlOtherView.setOnClickListener(null);
        rlOtherView = null;
        tvDzgbView.setOnClickListener(null);
        tvDzgbView = null;
    }
}
