/*
 * A seek bar fixed to the steps 0, 1 and 2 that passes only changes made by the user's touch to
 * one listener.
 */
package com.talrivex.modulecontacts.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A slider over the three font grades (0 small, 1 medium, 2 large) that reports the grade picked. */
public class ContactsFontResizeView extends AppCompatSeekBar {

    public interface OnFontChangeListener {
        void onFontChange(int grade);
    }

    public ContactsFontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Max 2 gives exactly three positions; SeekBar clamps any progress to 0..2.
        setMax(2);
    }

    public void setSliderGrade(int grade) {
        // A grade set from code does not reach the font listener, since fromUser is then false.
        setProgress(grade);
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        // Replaces any earlier seek bar listener, so only one font listener is active at a time.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    listener.onFontChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
