package com.talrivex.modulecontacts.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows the navigation to the book settings page: once it has ended (opened, lost or stopped), the
 * settings icon of the contacts tab may open it again.
 */
class SetBookNavigationCallback implements NavigationCallback {
    private final AtomicBoolean opening;

    SetBookNavigationCallback(ContactTabFragment fragment, AtomicBoolean opening) {
        this.opening = opening;
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        opening.set(false);
    }

    @Override
    public void onArrival(Postcard postcard) {
        opening.set(false);
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        opening.set(false);
    }
}
