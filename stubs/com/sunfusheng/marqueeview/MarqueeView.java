/* Stand-in for MarqueeView (com.sunfusheng.marqueeview), which no registry serves: the members this app calls. */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of one-line messages one at a time, flipping upwards to the next every few seconds. A
 * message is the item's {@link IMarqueeItem#marqueeMessage()}, or its text for other items.
 */
public class MarqueeView<T> extends ViewFlipper {
    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /** A tap on the message shown at this position. */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    /** Shows these messages from the first one, flipping when there is more than one. */
    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        messages.clear();
        if (list == null) {
            return;
        }
        messages.addAll(list);
        for (int i = 0; i < messages.size(); i++) {
            T item = messages.get(i);
            TextView text = new TextView(getContext());
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(item instanceof IMarqueeItem ? ((IMarqueeItem) item).marqueeMessage() : String.valueOf(item));
            final int position = i;
            text.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, (TextView) v);
                }
            });
            addView(text);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    public List<T> getMessages() {
        return messages;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
