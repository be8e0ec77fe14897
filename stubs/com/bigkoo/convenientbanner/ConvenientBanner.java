/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members this app calls. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pages that the user swipes one at a time, that can turn by itself at an interval (from
 * the last page back to the first), with a row of page dots.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    /**
     * This enum offers only two alignments, unlike the library's, which also has
     * ALIGN_PARENT_LEFT.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicators;
    private final List<ImageView> dots = new ArrayList<>();
    private CBViewHolderCreator creator;
    private List<T> data = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener itemClickListener;
    private OnPageChangeListener pageChangeListener;
    private int current;
    private long interval = 3000;
    private boolean turning;
    /**
     * Turning goes on while the user touches the pages, unlike the library, which stops turning on
     * a touch and starts it again when the finger is lifted.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turning && data.size() > 1) {
                setCurrentItem((current + 1) % data.size(), true);
                postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    /**
     * No banner attributes are read from attrs, and the pages never loop: a swipe stops at the
     * first or last page, unlike the library, which loops by default.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pages.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setAdapter(new PageAdapter());
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (pageChangeListener != null) {
                    pageChangeListener.onScrollStateChanged(rv, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (shown != RecyclerView.NO_POSITION) {
                        select(shown);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (pageChangeListener != null) {
                    pageChangeListener.onScrolled(rv, dx, dy);
                }
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicators, lp);
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data;
        notifyDataSetChanged();
        return this;
    }

    /** Dots under the pages: the first picture for the other pages, the second for the current one. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildDots();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicators.getLayoutParams();
        lp.removeRule(CENTER_HORIZONTAL);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicators.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    /** Shows the list again after the caller changed it. */
    public void notifyDataSetChanged() {
        pages.getAdapter().notifyDataSetChanged();
        if (current >= data.size()) {
            current = 0;
        }
        buildDots();
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        interval = autoTurningTime;
        return startTurning();
    }

    public ConvenientBanner startTurning() {
        stopTurning();
        turning = true;
        postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int page, boolean smoothScroll) {
        if (page < 0 || page >= data.size()) {
            return;
        }
        if (smoothScroll) {
            pages.smoothScrollToPosition(page);
        } else {
            pages.scrollToPosition(page);
        }
        select(page);
    }

    private void select(int page) {
        current = page;
        showDots();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(page);
        }
    }

    private void buildDots() {
        indicators.removeAllViews();
        dots.clear();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicators.addView(dot);
            dots.add(dot);
        }
        showDots();
    }

    private void showDots() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private final class PageAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(page);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(data.get(position));
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return creator == null || data == null ? 0 : data.size();
        }
    }
}
