/*
 * Tracks one touch gesture over a 3x3 grid: the down point and each move point, including batched
 * historical points, are tested against the dot centres, and each newly hit cell is appended to
 * pattern and marked in selected. Those two fields always change together and are cleared by
 * resetPattern, which also sets the display mode back to Correct. The listener gets a copy of the
 * pattern at each addition and on lift; onDraw reads the same fields plus the last touch point
 * while a drag is in progress.
 */
package com.talrivex.modulegesturelock.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots that the user joins by touch to draw a pattern. A cell is added when the finger
 * comes near its dot; a dot jumped over in a straight line is added on the way. Lifting the finger hands
 * the pattern to the listener. In stealth mode the track is not shown.
 */
public class LockPatternView extends View {
    private static final int COLOR_DOT = Color.rgb(176, 176, 176);
    private static final int COLOR_TRACK = Color.rgb(30, 111, 217);
    private static final int COLOR_WRONG = Color.rgb(208, 38, 38);

    public enum DisplayMode {
        Correct, Wrong
    }

    /** One dot of the grid, by row and column (0..2). */
    public static final class Cell {
        /**
         * Nine shared instances, so cells from of() can be compared with ==; a row or column
         * outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Hit cells in drawing order with no repeats, since a selected cell is never added again.
     */
    private final List<Cell> pattern = new ArrayList<>();
    /**
     * Same cells as pattern, indexed by row and column for direct lookup during hit testing and
     * drawing.
     */
    private final boolean[][] selected = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener onPatternListener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inStealthMode;
    /**
     * True while a drag holding at least one cell goes on; it makes onDraw draw the line to the
     * finger.
     */
    private boolean inProgress;
    /**
     * Last touch point, the loose end of the track while inProgress is set.
     */
    private float touchX;
    private float touchY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The pattern as text: one digit (row * 3 + column) per cell, in drawing order. */
    public static String patternToString(List<Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        if (pattern != null) {
            for (Cell cell : pattern) {
                sb.append(cell.getRow() * 3 + cell.getColumn());
            }
        }
        return sb.toString();
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        // Only changes the track colour; the next touch or clearPattern sets it back to Correct.
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        resetPattern();
        invalidate();
    }

    private void resetPattern() {
        // No redraw here; callers that need one call invalidate themselves.
        pattern.clear();
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.Correct;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view square at the smaller measured side, so cells are square when paddings
        // are equal.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view takes no touches and keeps whatever pattern is shown.
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a fresh pattern, dropping any earlier one and a Wrong
                // display.
                resetPattern();
                // A finger landing between dots starts nothing yet; move starts the pattern at the
                // first hit.
                inProgress = addHit(touchX, touchY);
                if (inProgress && onPatternListener != null) {
                    onPatternListener.onPatternStart();
                    onPatternListener.onPatternCellAdded(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Historical points are replayed first, in order, so a fast swipe still hits dots
                // it passed between two events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    move(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                move(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // The pattern stays shown after lift until clearPattern or the next touch; an
                // empty pattern reports nothing.
                inProgress = false;
                if (!pattern.isEmpty() && onPatternListener != null) {
                    onPatternListener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                // Cancel drops the pattern and reports cleared whenever a listener is set, even if
                // nothing was drawn.
                resetPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                break;
            default:
                // Other actions, such as extra pointers, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private void move(float x, float y) {
        // wasEmpty marks the first hit of a drag that began between dots, so onPatternStart fires
        // once for it.
        boolean wasEmpty = pattern.isEmpty();
        if (addHit(x, y) && onPatternListener != null) {
            if (wasEmpty) {
                inProgress = true;
                onPatternListener.onPatternStart();
            }
            onPatternListener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    /** Adds the cell under the point (and a dot jumped over on the way); true if one was added. */
    private boolean addHit(float x, float y) {
        Cell cell = cellAt(x, y);
        // Points between dots, outside the grid, or over a cell already used add nothing.
        if (cell == null || selected[cell.getRow()][cell.getColumn()]) {
            return false;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.getRow() - last.getRow();
            int dc = cell.getColumn() - last.getColumn();
            // Both steps even means a straight or diagonal jump of two with a dot exactly between:
            // (0,0) to (0,2) adds (0,1) first, (0,0) to (2,2) adds (1,1), while a step of two rows
            // and one column has no middle dot.
            if (dr % 2 == 0 && dc % 2 == 0) {
                Cell middle = Cell.of(last.getRow() + dr / 2, last.getColumn() + dc / 2);
                // A middle dot already in the pattern is passed over, not repeated.
                if (!selected[middle.getRow()][middle.getColumn()]) {
                    add(middle);
                }
            }
        }
        add(cell);
        return true;
    }

    private void add(Cell cell) {
        selected[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
    }

    private Cell cellAt(float x, float y) {
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        // No hits before the view has a size, or left of or above the padding.
        if (cellWidth <= 0 || cellHeight <= 0 || x < getPaddingLeft() || y < getPaddingTop()) {
            return null;
        }
        // Truncation picks the cell box holding the point; points past the right or bottom edge
        // give 3 or more and are rejected.
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (row > 2 || column > 2) {
            return null;
        }
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // The hit area is a circle of 35% of the smaller cell side around the dot; 300 px cells
        // give a 105 px radius.
        float hitRadius = Math.min(cellWidth, cellHeight) * 0.35f;
        return dx * dx + dy * dy <= hitRadius * hitRadius ? Cell.of(row, column) : null;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots are drawn at 30% of the smaller cell side, a little inside the hit radius.
        float radius = Math.min(cellWidth(), cellHeight()) * 0.3f;
        // In stealth mode neither lines nor highlighted dots are drawn, though cells are still
        // recorded and reported.
        boolean showTrack = !inStealthMode;
        int trackColor = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_TRACK;
        if (showTrack && !pattern.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 4f);
            paint.setColor(trackColor);
            // Lines join consecutive cells centre to centre; a one-cell pattern draws none.
            for (int i = 1; i < pattern.size(); i++) {
                Cell a = pattern.get(i - 1);
                Cell b = pattern.get(i);
                canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), paint);
            }
            if (inProgress) {
                Cell last = pattern.get(pattern.size() - 1);
                canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, paint);
            }
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean on = showTrack && selected[r][c];
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 8f);
                paint.setColor(on ? trackColor : COLOR_DOT);
                canvas.drawCircle(centerX(c), centerY(r), radius, paint);
                paint.setStyle(Paint.Style.FILL);
                // A selected dot gets a larger centre than a plain one: radius / 2.5 against
                // radius / 5.
                canvas.drawCircle(centerX(c), centerY(r), on ? radius / 2.5f : radius / 5f, paint);
            }
        }
    }
}
