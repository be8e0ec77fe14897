/*
 * Draws dividers of a fixed pixel width around grid cells. getItemOffsets reserves that width on
 * each item's right and bottom, and onDraw paints into exactly that reserved space, so the two
 * must keep the same size.
 */
package com.talrivex.zwtcontacts.mvp.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Lines of the given width and colour between the cells of a grid: on each cell's right and bottom. */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    public GridDividerDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item reserves the strips, including the last column and row, so the grid also gets
        // an outer line on the right and bottom.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip reaches down to bottom + size, which fills the corner square where
            // it meets the bottom strip.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            // The bottom strip spans only the child's own width; the corner is already covered by
            // the right strip above.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
