/*
 * Supplies the picture selector with this module's own preview layout. It returns
 * public_ps_custom_fragment_preview when resourceSource is 2, and 0 for every other resource
 * source.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.talrivex.modulecontacts.R;

class ContactDetailPreviewLayoutProvider implements OnInjectLayoutResourceListener {
    final ContactDetailActivity activity;

    ContactDetailPreviewLayoutProvider(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResourceId(Context context, int resourceSource) {
        // 2 为预览页面的布局
        return resourceSource == 2 ? R.layout.public_ps_custom_fragment_preview : 0;
    }
}
