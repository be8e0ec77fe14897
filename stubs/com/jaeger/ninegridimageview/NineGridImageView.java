/* Stand-in for NineGridImageView (com.jaeger.ninegridimageview), which no registry serves: the members this app calls. */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine images in a grid of three columns of square cells; the adapter fills each cell and
 * hears taps on it.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX = 9;
    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private final List<T> images = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * A null or empty list leaves no cells and a measured height of zero here, while the library's
     * view instead hides itself with GONE.
     */
    public void setImagesData(List<T> list) {
        images.clear();
        if (list != null) {
            images.addAll(list.subList(0, Math.min(list.size(), MAX)));
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            final ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> adapter.onItemImageClick(getContext(), imageView, index, images));
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, images.get(i));
        }
        requestLayout();
    }

    private int cell(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cell(width);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
