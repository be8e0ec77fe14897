package com.talrivex.modulemine.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog made from a layout whose chosen buttons report their taps to one listener. */
public class ButtonDialog extends Dialog {
    private ButtonClickListener listener;

    public interface ButtonClickListener {
        void onButtonClick(ButtonDialog dialog, View view);
    }

    public ButtonDialog(Context context, int layoutResId) {
        super(context);
        setContentView(layoutResId);
    }

    /** The views, by id, whose taps go to the listener. */
    public ButtonDialog withClickIds(int[] ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onButtonClick(this, v);
                    }
                });
            }
        }
        return this;
    }

    public ButtonDialog withListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }
}
