/* Stand-in for the Curtain guide library (com.qw.curtain), which no registry serves: the members this app calls. */
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.qw.curtain.lib.log.DebugLog;
import com.qw.curtain.lib.shape.RoundRectDrawer;
import com.qw.curtain.lib.shape.ShapeDrawer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A guide over a screen: the screen is dimmed with the background colour except for holes around the
 * highlighted views (each in its shape, widened by its padding and ringed in its colour), and a layout of
 * the app's own is laid on top. The call back hears when it shows and when it goes.
 */
public class Curtain {

    public interface CallBack {
        void onShow(IGuide curtain);

        void onDismiss(IGuide curtain);
    }

    private static final class Hole {
        ShapeDrawer shape = new RoundRectDrawer(0);
        int padding;
        int color = Color.TRANSPARENT;
    }

    private final Fragment fragment;
    private final Map<View, Hole> holes = new LinkedHashMap<>();
    private boolean cancelBackPressed = true;
    private int topViewId;
    private int backgroundColor = 0xAA000000;
    private CallBack callBack;

    public Curtain(Fragment fragment) {
        this.fragment = fragment;
    }

    private Hole hole(View which) {
        Hole hole = holes.get(which);
        if (hole == null) {
            hole = new Hole();
            holes.put(which, hole);
        }
        return hole;
    }

    public Curtain with(View which) {
        if (which == null) {
            DebugLog.logWarning("Curtain", "no view to highlight");
        } else {
            hole(which);
        }
        return this;
    }

    public Curtain withShape(View which, ShapeDrawer shape) {
        if (which != null) {
            hole(which).shape = shape;
        }
        return this;
    }

    public Curtain withPadding(View which, int padding, int color) {
        if (which != null) {
            hole(which).padding = padding;
            hole(which).color = color;
        }
        return this;
    }

    public Curtain setCancelBackPressed(boolean cancelBackPressed) {
        this.cancelBackPressed = cancelBackPressed;
        return this;
    }

    public Curtain setTopView(int layoutId) {
        this.topViewId = layoutId;
        return this;
    }

    public Curtain setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public Curtain setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show() {
        Context context = fragment.getActivity();
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(backgroundColor);
                int[] origin = new int[2];
                getLocationOnScreen(origin);
                for (Map.Entry<View, Hole> entry : holes.entrySet()) {
                    int[] at = new int[2];
                    entry.getKey().getLocationOnScreen(at);
                    Hole hole = entry.getValue();
                    ShapeBounds bounds = new ShapeBounds();
                    bounds.rect.set(new Rect(at[0] - origin[0] - hole.padding, at[1] - origin[1] - hole.padding,
                            at[0] - origin[0] + entry.getKey().getWidth() + hole.padding,
                            at[1] - origin[1] + entry.getKey().getHeight() + hole.padding));
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    hole.shape.draw(canvas, paint, bounds);
                    paint.setXfermode(null);
                    paint.setColor(hole.color);
                    hole.shape.draw(canvas, paint, bounds);
                }
                canvas.restoreToCount(layer);
                super.dispatchDraw(canvas);
            }
        };
        root.setWillNotDraw(false);
        View topView = topViewId == 0 ? null : LayoutInflater.from(context).inflate(topViewId, root, false);
        if (topView != null) {
            root.addView(topView);
        }
        IGuide guide = new IGuide() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends View> T findViewByIdInTopView(int id) {
                return topView == null ? null : (T) topView.findViewById(id);
            }

            @Override
            public void dismissGuide() {
                dialog.dismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(cancelBackPressed);
        dialog.setOnDismissListener(d -> {
            if (callBack != null) {
                callBack.onDismiss(guide);
            }
        });
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (callBack != null) {
            callBack.onShow(guide);
        }
    }
}
