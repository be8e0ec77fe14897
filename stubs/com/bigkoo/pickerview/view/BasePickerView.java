/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * The frame of a picker: a full-size root holding the content container. With isDialog(true) (or
 * without an activity) it is the content of a Dialog, else it is laid over the activity's content
 * view, the content at the bottom. A tap outside the content dismisses when setOutSideCancelable.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    private ViewGroup decorView;
    private Dialog dialog;
    private View clickView;
    private TextView tvTitle;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pickerview_base, null, false);
        contentContainer = rootView.findViewById(R.id.content_container);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        Activity activity = findActivity(context);
        if (options.isDialog || activity == null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.leftMargin = params.rightMargin = 30;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCancelable(options.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
            }
        } else {
            rootView.setBackgroundColor(options.outSideColor);
            decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) (context instanceof Activity ? context : null);
    }

    /**
     * Fills the content container: the layout given to setLayoutRes, handed to its CustomListener,
     * or else the top bar (cancel, title, submit) above the given wheels layout. Returns the view
     * that holds the wheels.
     */
    protected View inflateContent(int wheelsLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (mPickerOptions.layoutRes != 0) {
            View custom = inflater.inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(custom);
            }
            return custom;
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.pickerview_topbar, box, true);
        inflater.inflate(wheelsLayout, box, true);
        contentContainer.addView(box);
        TextView cancel = box.findViewById(R.id.btnCancel);
        TextView submit = box.findViewById(R.id.btnSubmit);
        tvTitle = box.findViewById(R.id.tvTitle);
        style(cancel, mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, mPickerOptions.textSizeSubmitCancel);
        style(submit, mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, mPickerOptions.textSizeSubmitCancel);
        style(tvTitle, mPickerOptions.textContentTitle, mPickerOptions.textColorTitle, mPickerOptions.textSizeTitle);
        cancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
            dismiss();
        });
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        return box;
    }

    private static void style(TextView view, String text, int color, int size) {
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    protected void styleWheel(WheelView wheel) {
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setDividerType(mPickerOptions.dividerType);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            decorView.addView(rootView);
            contentContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom));
        }
    }

    /** Shows the picker for the given view, which the select listener then gets back. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            decorView.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    /** The dialog that holds the picker, or null when it is laid over the activity. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The content container, a child of a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    protected View getClickView() {
        return clickView;
    }
}
