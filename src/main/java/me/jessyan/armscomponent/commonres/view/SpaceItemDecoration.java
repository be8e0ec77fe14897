/*
 * Reserves a strip of space pixels under each list item and paints it in one colour:
 * getItemOffsets makes the room and onDraw fills it.
 */
package me.jessyan.armscomponent.commonres.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A gap of the given size, in the given colour, below every item of a list. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so with space 8 each item gets an 8-pixel gap below it
        // and none above or beside it.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Covers only attached children; the strip spans the child's width, from its bottom
            // edge down by space, which is exactly the offset reserved above.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
