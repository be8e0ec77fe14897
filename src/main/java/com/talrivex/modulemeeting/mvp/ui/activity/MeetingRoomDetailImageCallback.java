/*
 * Adapts a MeetingRoomDetailActivity, kept in a final field, to the album library's
 * ItemAction<String> callback, which receives a context and a path string.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Context;

import com.yanzhenjie.album.ItemAction;

class MeetingRoomDetailImageCallback implements ItemAction<String> {

    final MeetingRoomDetailActivity activity;

    MeetingRoomDetailImageCallback(MeetingRoomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Context context, String path) {
    }
}
