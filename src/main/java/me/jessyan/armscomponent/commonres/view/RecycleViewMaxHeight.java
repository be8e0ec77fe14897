/*
 * A RecyclerView that ignores the height limit from its parent and measures tall enough to show
 * all its content, for use inside another scrolling container.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecycleViewMaxHeight extends RecyclerView {
	public RecycleViewMaxHeight(Context context) {
		super(context);
	}

	public RecycleViewMaxHeight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecycleViewMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override protected void onMeasure(int widthSpec, int heightSpec) {
		// MAX_VALUE >> 2 is the largest size the 30 size bits of a MeasureSpec hold. AT_MOST with
		// it lets the content take all the height it needs, while the width spec is passed through
		// unchanged.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, expandSpec);
	}
}
