/* Stand-in for SwipeLayout (me.parade.lib.swipmenu), which no registry serves: the members this app calls. */
package me.parade.lib.swipmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A row whose first child is its content and whose other children are a menu that a horizontal
 * swipe shows: swiping left opens it, swiping right closes it, each only when the swipe flags allow.
 */
public class SwipeLayout extends LinearLayout {
    public static final int FLAG_LEFT = 1;
    public static final int FLAG_RIGHT = 2;
    private final int touchSlop;
    private int swipeFlags = FLAG_LEFT | FLAG_RIGHT;
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setMenuShown(false);
    }

    /** Which swipes are allowed: FLAG_LEFT opens the menu, FLAG_RIGHT closes it; 0 allows none and closes it. */
    public void setSwipeFlags(int flags) {
        swipeFlags = flags;
        if (flags == 0) {
            setMenuShown(false);
        }
    }

    public boolean isMenuShown() {
        return getChildCount() > 1 && getChildAt(1).getVisibility() == VISIBLE;
    }

    private void setMenuShown(boolean shown) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    if (dx < 0 && (swipeFlags & FLAG_LEFT) != 0) {
                        setMenuShown(true);
                        return true;
                    }
                    if (dx > 0 && (swipeFlags & FLAG_RIGHT) != 0) {
                        setMenuShown(false);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
