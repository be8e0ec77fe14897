package me.jessyan.armscomponent.commonres.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;

/**
 * One instance shared by the whole process. Its popup explains a permission request at the top of
 * the given activity's window until dismissed.
 */
public class PermissionPopup {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class InstanceHolder {
        private static final PermissionPopup INSTANCE = new PermissionPopup();
    }

    public static PermissionPopup getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PopupWindow popup;

    public void show(Activity activity, String description) {
        showWithTitle(activity, description, "权限说明");
    }

    private PermissionPopup() {
    }

    public void showWithTitle(Activity activity, String description, String title) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // The popup and its content view are built with the activity passed in and reused until
        // dismiss releases them. Each call only changes the title and the message.
        if (popup == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.public_permission_description_popup, rootView, false);
            popup = new PopupWindow(activity);
            popup.setContentView(contentView);
            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
        }
        TextView contentText = popup.getContentView().findViewById(R.id.tv_permission_description_message);
        TextView titleText = popup.getContentView().findViewById(R.id.tv_permission_description_title);
        titleText.setText(title);
        contentText.setText(description);
        // Show and dismiss both post to the main handler with the same 300 ms delay. A dismiss
        // called right after a show therefore runs after it.
        PopupWindow window = popup;
        mainHandler.postDelayed(() -> {
            // A screen closed meanwhile has no window left to show the popup over.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            window.showAtLocation(rootView, Gravity.TOP, 0, 0);
        }, 300);
    }

    public void dismiss() {
        if (popup == null) return;
        PopupWindow window = popup;
        popup = null;
        mainHandler.postDelayed(() -> {
            // The check happens when the delayed task runs, because the popup may not be showing
            // by then.
            if (!window.isShowing()) {
                return;
            }
            window.dismiss();
        }, 300);
    }
}
