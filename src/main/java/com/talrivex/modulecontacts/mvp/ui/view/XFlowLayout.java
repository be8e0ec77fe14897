/*
 * A view group that gets its children from a FlowAdapter and places them in rows. Measuring and
 * layout walk the children in the same order, adding each child's measured width plus margins and
 * starting a new row when the next one would pass the available width; a row is as tall as its
 * tallest child with margins. setAdapter links the adapter back to this layout so
 * notifyDataChanged can rebuild the children.
 */
package com.talrivex.modulecontacts.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out left to right, wrapping to a new row where one does not fit; fed by a FlowAdapter. */
public class XFlowLayout extends ViewGroup {

    /** Hands the layout its child views. */
    public abstract static class FlowAdapter {
        /**
         * Set by setAdapter; until then notifyDataChanged does nothing.
         */
        private XFlowLayout layout;

        public abstract int getCount();

        public abstract View getView(int position);

        public void notifyDataChanged() {
            if (layout != null) {
                layout.fill();
            }
        }
    }

    private FlowAdapter adapter;

    public XFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null, since its link is written before anything else.
        adapter.layout = this;
        fill();
    }

    private void fill() {
        // Every fill drops all children and asks the adapter for new views, so no view is reused
        // between refreshes.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margin params are required because measuring and layout cast every child's params to
        // MarginLayoutParams; other params are converted here and children added without any get
        // wrap-content ones.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so all children go on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured against the parent's full space less padding and its margins,
            // not against what is left of the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 lets a child wider than the row sit alone on its own row instead of leaving an
            // empty row before it. Example: width 300 and three children 120 wide: the third gives
            // x + w = 360, so it wraps and height gains the first row's height.
            if (bounded && x > 0 && x + w > width) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            // widest keeps the longest row so a wrap-content width shrinks to fit the content.
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is added here, since the loop adds a row's height only when the next row
        // starts.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right edge of the content area in local coordinates, so x, which already
        // includes the left padding, is compared with it directly.
        int width = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, with the left padding as the row start; the two must
            // match so rows fit the measured height.
            if (x > getPaddingLeft() && x + w > width) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Children keep their measured size and are offset inside their margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
