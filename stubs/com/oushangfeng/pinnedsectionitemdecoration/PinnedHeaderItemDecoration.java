/* Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration), which no registry serves: the members this app calls. */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Keeps the header row of the section in view pinned at the top of a list: the nearest row above of the
 * pinned view type is drawn there, pushed up by the next header, and taps on it go to the click listener.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int pinnedType;
    private final OnHeaderClickListener listener;
    private RecyclerView.ViewHolder header;
    private int headerPosition = -1;
    private int headerTop;
    private boolean touchAttached;

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedType = builder.pinnedType;
        this.listener = builder.listener;
    }

    public static class Builder {
        private final int pinnedType;
        private OnHeaderClickListener listener;

        public Builder(int pinnedType) {
            this.pinnedType = pinnedType;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attachTouch(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        headerPosition = -1;
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = first;
        while (position >= 0 && (position >= adapter.getItemCount() || adapter.getItemViewType(position) != pinnedType)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        if (header == null || header.getItemViewType() != pinnedType) {
            header = adapter.createViewHolder(parent, pinnedType);
        }
        adapter.bindViewHolder(header, position);
        View view = header.itemView;
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        headerTop = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > first && p < adapter.getItemCount() && adapter.getItemViewType(p) == pinnedType
                    && child.getTop() < view.getMeasuredHeight()) {
                headerTop = child.getTop() - view.getMeasuredHeight();
                break;
            }
        }
        headerPosition = position;
        int save = canvas.save();
        canvas.translate(0, headerTop);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }

    private boolean onHeader(MotionEvent e) {
        return headerPosition >= 0 && e.getY() >= headerTop && e.getY() < headerTop + header.itemView.getHeight();
    }

    private void attachTouch(RecyclerView parent) {
        if (touchAttached || listener == null) {
            return;
        }
        touchAttached = true;
        GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                listener.onHeaderClick(header.itemView, header.itemView.getId(), headerPosition);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onHeaderLongClick(header.itemView, header.itemView.getId(), headerPosition);
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return onHeader(e) && detector.onTouchEvent(e) && e.getAction() == MotionEvent.ACTION_UP;
            }
        });
    }
}
