/*
 * Forwards each scroll change to one optional listener, passing only the new vertical offset.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.webkit.WebView;

/** A WebView that tells a listener how far its page is scrolled. */
public class MyWebView extends WebView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }

    public MyWebView(Context context) {
        super(context);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView's own handling runs first, then the listener, if one is set, gets the new
        // top offset t in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(t);
        }
    }
}
