/*
 * Connects a MeetingDetailActivity's view fields to the views under a root view, found by id, and
 * later releases them. The constructor looks up each required view, casts it to the field's type
 * and assigns it. Two layouts also get a debouncing click listener that forwards to the activity's
 * onViewClicked. unbind undoes all of this. It may run only once: it nulls every field and
 * detaches both listeners.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. Setting it to null there is how a second
     * unbind call is detected.
     */
    private MeetingDetailActivity target;
    /**
     * A separate reference to the clickable view, so unbind can still remove its listener after
     * the activity's field has been nulled.
     */
    private View viewLayMeetingSign;
    private View viewLayMeetingSmsReceive;

    public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under source or the view is not of the
        // given class. The quoted text only names the field in that error.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.vState = Utils.findRequiredView(source, R.id.v_state, "field 'vState'");
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tv_apply_people, "field 'tvApplyPeople'", TextView.class);
        target.rcvMemeber = Utils.findRequiredViewAsType(source, R.id.rcvMemeber, "field 'rcvMemeber'", RecyclerView.class);
        target.tvMeetingDescribe = Utils.findRequiredViewAsType(source, R.id.tv_meeting_describe, "field 'tvMeetingDescribe'", TextView.class);
        target.meetingDescribe = Utils.findRequiredViewAsType(source, R.id.meeting_describe, "field 'meetingDescribe'", LinearLayout.class);
        target.tv_meeting_reject = Utils.findRequiredViewAsType(source, R.id.tv_meeting_reject, "field 'tv_meeting_reject'", TextView.class);
        target.meeting_reject = Utils.findRequiredViewAsType(source, R.id.meeting_reject, "field 'meeting_reject'", LinearLayout.class);
        View view;
        // The view is fetched as a plain View first so the same instance can be cast into the
        // field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.layMeetingSign, "field 'layMeetingSign' and method 'onViewClicked'");
        target.layMeetingSign = Utils.castView(view, R.id.layMeetingSign, "field 'layMeetingSign'", LinearLayout.class);
        viewLayMeetingSign = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both layouts call the same handler with the clicked view, so onViewClicked must
                // tell them apart from that argument.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layMeetingSmsReceive, "field 'layMeetingSmsReceive' and method 'onViewClicked'");
        target.layMeetingSmsReceive = Utils.castView(view, R.id.layMeetingSmsReceive, "field 'layMeetingSmsReceive'", LinearLayout.class);
        viewLayMeetingSmsReceive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a field only, with no click listener, unlike the two layouts above.
        target.layMeetingSmsReply = Utils.findRequiredViewAsType(source, R.id.layMeetingSmsReply, "field 'layMeetingSmsReply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MeetingDetailActivity target = this.target;
        // A repeated unbind fails loudly instead of doing nothing, because target was nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.tvName = null;
        target.vState = null;
        target.tvLevel = null;
        target.tvInfo = null;
        target.tvApplyPeople = null;
        target.rcvMemeber = null;
        target.tvMeetingDescribe = null;
        target.meetingDescribe = null;
        target.tv_meeting_reject = null;
        target.meeting_reject = null;
        target.layMeetingSign = null;
        target.layMeetingSmsReceive = null;
        target.layMeetingSmsReply = null;

        // Clearing the listeners drops the anonymous classes, which captured the activity, so the
        // views no longer reference it.
        viewLayMeetingSign.setOnClickListener(null);
        viewLayMeetingSign = null;
        viewLayMeetingSmsReceive.setOnClickListener(null);
        viewLayMeetingSmsReceive = null;
    }
}
