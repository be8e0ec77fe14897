/* Stand-in for WheelView (com.contrarywind), which no registry serves: the members this app calls. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A vertical wheel of items: the centre row is the selection. Drag or fling to scroll, tap a row to
 * bring it to the centre; the listener hears each new selection when the finger lifts.
 */
public class WheelView extends View {

    /** FILL draws the two lines around the centre row across the wheel, WRAP only under its text. */
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * The wheel always shows five rows in this stub, while the library's WheelView lets the number
     * of visible rows be set.
     */
    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocityTracker;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    /** Scrolled pixels: row k sits at the centre when offset == k * itemHeight(). */
    private float offset;
    private int selected;
    private float lastY;
    private float downY;
    private boolean cyclic;
    private boolean centerLabel = true;
    private String label;
    private float lineSpacing = 1.6f;
    private int colorCenter = 0xFF2A2A2A;
    private int colorOut = 0xFFA8A8A8;
    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(selected);
        requestLayout();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the given row to the centre at once, without telling the listener. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(index, count() - 1));
        offset = selected * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        setCurrentItem(selected);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        setCurrentItem(selected);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    /** A unit written after each value ("年"), on the centre row only when isCenterLabel(true). */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        return Math.max(1, Math.round(textPaint.getTextSize() * lineSpacing));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (textPaint.getTextSize() * 5) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ROWS, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat here, with one colour for the centre row and one for the rest. The
     * library draws them bent over a curved, three-dimensional-looking wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        int h = itemHeight();
        float centreY = getHeight() / 2f;
        float top = centreY - h / 2f;
        float bottom = centreY + h / 2f;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && n > 0) {
            float half = (textPaint.measureText(textAt(selected)) + textPaint.getTextSize()) / 2f;
            left = Math.max(0, getWidth() / 2f - half);
            right = Math.min(getWidth(), getWidth() / 2f + half);
        }
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor(offset / h);
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2f;
        for (int k = first - VISIBLE_ROWS / 2 - 1; k <= first + VISIBLE_ROWS / 2 + 1; k++) {
            int index = cyclic ? Math.floorMod(k, n) : k;
            if (index < 0 || index >= n) {
                continue;
            }
            float y = centreY + k * h - offset;
            boolean centre = Math.abs(y - centreY) < h / 2f;
            String text = textAt(index);
            if (label != null && (centre || !centerLabel)) {
                text += label;
            }
            textPaint.setColor(centre ? colorCenter : colorOut);
            canvas.drawText(text, getWidth() / 2f, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    offset = Math.max(0, Math.min(offset, (count() - 1) * itemHeight()));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                settle(event, velocity);
                return true;
            default:
                return true;
        }
    }

    /** Picks the row the gesture ends on, animates it to the centre and reports it. */
    private void settle(MotionEvent event, float velocity) {
        int h = itemHeight();
        int row;
        if (Math.abs(event.getY() - downY) < touchSlop) {
            row = Math.round(offset / h) + Math.round((event.getY() - getHeight() / 2f) / h);
        } else if (Math.abs(velocity) > minFling) {
            int limit = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * h;
            scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, cyclic ? -limit : 0, limit);
            row = Math.round(scroller.getFinalY() / (float) h);
            scroller.forceFinished(true);
        } else {
            row = Math.round(offset / h);
        }
        if (!cyclic) {
            row = Math.max(0, Math.min(row, count() - 1));
        }
        scroller.startScroll(0, (int) offset, 0, row * h - (int) offset);
        invalidate();
        // Here the listener hears the new row as soon as the finger lifts, while the settle
        // animation is still running. The library reports the selection only once the wheel has
        // stopped scrolling.
        int index = cyclic ? Math.floorMod(row, count()) : row;
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }
}
