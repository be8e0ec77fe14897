/*
 * Adapts a MeetingApplyActivity, kept in a final field, to the album library's ItemAction<String>
 * callback, which receives a context and a path string.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Context;

import com.yanzhenjie.album.ItemAction;

class MeetingApplyImageCallback implements ItemAction<String> {

    final MeetingApplyActivity activity;

    MeetingApplyImageCallback(MeetingApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Context context, String path) {
    }
}
