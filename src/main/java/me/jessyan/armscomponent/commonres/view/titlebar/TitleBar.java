/*
 * Builds the bar in code from three horizontal LinearLayouts at the start, centre and end of the
 * FrameLayout, plus a divider laid over the bottom edge. Each LinearLayout holds a TextView and,
 * optionally, an inflated custom view. The constructor reads the XML attributes once, picks a
 * TitleBarStyle, fills in the texts and icons, and calls refreshTitleBar, which copies the style's
 * colours and sizes onto the views. Taps on the three TextViews all reach onClick, which passes
 * them to the one registered OnTitleBarListener. The colour setters change a single view, and
 * refreshTitleBar puts the style's colours back over them.
 */
package me.jessyan.armscomponent.commonres.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.titlebar.style.DarkTitleBarStyle;
import me.jessyan.armscomponent.commonres.view.titlebar.style.LightTitleBarStyle;
import me.jessyan.armscomponent.commonres.view.titlebar.style.TransparentTitleBarStyle;

/**
 * The screens' title bar: a back button on the left (id public_titleBar_id_left_view), the title in
 * the middle, an action on the right, and a divider line below. Each part may instead show a layout
 * given by leftCustomLayout, titleCustomLayout or rightCustomLayout. barStyle picks the light (the
 * default), dark or transparent look.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final LinearLayout leftLayout;
    private final LinearLayout titleLayout;
    private final LinearLayout rightLayout;
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private View leftCustomView;
    private View titleCustomView;
    private View rightCustomView;
    /**
     * Chosen only in the constructor; refreshTitleBar and the divider's initial height read it.
     */
    private TitleBarStyle style;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int barStyle = a.getInt(R.styleable.TitleBar_barStyle, 0);
        // barStyle 1 gives dark and 2 gives transparent; 0, the default when the attribute is
        // absent, and any other value give light.
        style = barStyle == 1 ? new DarkTitleBarStyle() : barStyle == 2 ? new TransparentTitleBarStyle() : new LightTitleBarStyle();
        // 48dp and 12dp converted to pixels and truncated by the cast: at density 2.0 the parts
        // are 96 px tall, with 24 px of side padding and 12 px between text and icon.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftLayout = part(Gravity.START | Gravity.CENTER_VERTICAL);
        titleLayout = part(Gravity.CENTER);
        rightLayout = part(Gravity.END | Gravity.CENTER_VERTICAL);
        leftView = text(R.id.public_titleBar_id_left_view, padding);
        titleView = text(R.id.public_titleBar_id_title_view, padding);
        rightView = text(R.id.public_titleBar_id_right_view, padding);
        // Keeps a long title on one line, cut with an ellipsis at its end, instead of growing the
        // bar.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        leftLayout.addView(leftView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
        titleLayout.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
        rightLayout.addView(rightView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
        // A custom layout is added after its part's TextView, so it sits beside that text; without
        // the attribute the field stays null.
        leftCustomView = custom(leftLayout, a.getResourceId(R.styleable.TitleBar_leftCustomLayout, 0));
        titleCustomView = custom(titleLayout, a.getResourceId(R.styleable.TitleBar_titleCustomLayout, 0));
        rightCustomView = custom(rightLayout, a.getResourceId(R.styleable.TitleBar_rightCustomLayout, 0));
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));
        addView(titleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END));
        lineView = new View(context);
        // The divider overlays the bottom of the bar rather than pushing the parts up, so its
        // height does not move them.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, style.getDividerHeight(), Gravity.BOTTOM));

        titleView.setText(a.getText(R.styleable.TitleBar_title));
        leftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        // With no leftIcon attribute the style's back icon is used; a resolved id of 0 clears the
        // left drawable.
        int leftIcon = a.getResourceId(R.styleable.TitleBar_leftIcon, style.getBackIcon());
        setDrawable(leftView, leftIcon == 0 ? null : ContextCompat.getDrawable(context, leftIcon));
        int rightIcon = a.getResourceId(R.styleable.TitleBar_rightIcon, 0);
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }
        // Every attribute is read before recycle, because the TypedArray must not be touched after
        // it.
        boolean lineVisible = a.getBoolean(R.styleable.TitleBar_lineVisible, style.isShowDivider());
        a.recycle();
        refreshTitleBar();
        setLineVisible(lineVisible);
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        // Applies the 48dp minimum only when the layout gave none, so an android:minHeight set in
        // XML is kept.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(height);
        }
    }

    private LinearLayout part(int gravity) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(gravity);
        return layout;
    }

    private TextView text(int id, int padding) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(padding / 2);
        return view;
    }

    /**
     * Inflating against parent gives the view LinearLayout params from its XML, and attachToRoot
     * false makes inflate return the view itself, which is then added here; 0 means no layout and
     * returns null.
     */
    private View custom(LinearLayout parent, int layout) {
        if (layout == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        parent.addView(view);
        return view;
    }

    /**
     * setCompoundDrawables does not size drawables, so the bounds are set to the intrinsic size
     * first; a null drawable removes the left icon.
     */
    private static void setDrawable(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /** Applies the style again: background, text colours and sizes, divider. */
    public void refreshTitleBar() {
        setBackgroundColor(style.getBackgroundColor());
        titleView.setTextColor(style.getTitleColor());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTitleSize());
        leftView.setTextColor(style.getButtonColor());
        rightView.setTextColor(style.getButtonColor());
        // Only the two side texts get the pressed-state background; the title shows the bar's own
        // background.
        leftView.setBackgroundResource(style.getSelectableBackground());
        rightView.setBackgroundResource(style.getSelectableBackground());
        lineView.setBackgroundColor(style.getDividerColor());
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set, or after it is set to null, are dropped.
        if (listener == null) {
            return;
        }
        // Matched by identity against the three TextViews; custom views get no click handling
        // here.
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Shows an icon after the title, as the sign of a title that opens a choice. */
    public void seTitleIcon(int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightColor(int color) {
        // Lasts until the next refreshTitleBar, which resets the colour from the style.
        rightView.setTextColor(color);
    }

    public void setRightIcon(int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Also clears any left, top or bottom drawable on the right text.
        rightView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setLineVisible(boolean visible) {
        // INVISIBLE keeps the divider measured; since it lies over the bar's bottom, hiding it
        // moves nothing else.
        lineView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLineSize(int size) {
        // The params always exist because the constructor added the divider with them;
        // requestLayout makes the new height take effect.
        lineView.getLayoutParams().height = size;
        lineView.requestLayout();
    }

    public void setLineColor(int color) {
        // Like the other colour setters, this is undone by refreshTitleBar, which reapplies the
        // style's divider colour.
        lineView.setBackgroundColor(color);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    /**
     * Null when the matching custom layout attribute was not given.
     */
    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getTitleCustomView() {
        return titleCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
