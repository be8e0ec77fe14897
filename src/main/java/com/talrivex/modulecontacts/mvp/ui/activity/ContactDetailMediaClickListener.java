/*
 * Handles preview events from the picture selector for the contact detail screen. A long press on
 * a previewed image opens the activity's avatar options dialog with the image path passed through
 * ZwtUtils.fixUrl, but only while the activity's canOperate flag is set; delete events are
 * ignored.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

class ContactDetailMediaClickListener implements OnExternalPreviewEventListener {
    final ContactDetailActivity activity;

    ContactDetailMediaClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongPressDownload(Context context, LocalMedia media) {
        if (activity.canOperate) {
            String avatar = ZwtUtils.fixUrl(media.getPath());
            activity.showAvatarOptionsDialog(context, avatar);
        }
        // Returns true even when canOperate is false and no dialog was shown.
        return true;
    }

    @Override
    public void onPreviewDelete(int position) {

    }
}
