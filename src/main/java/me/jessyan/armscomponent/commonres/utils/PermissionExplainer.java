/*
 * Implements the picture selector's permission description listener. When a permission is
 * requested, it adds a styled TextView holding the title and the text to the fragment's root view.
 * The title portion is drawn at 16dp and the body at the 14sp default. On dismiss, the view is
 * found again by tag and removed.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.widget.MediumBoldTextView;

import me.jessyan.armscomponent.commonres.R;

public class PermissionExplainer implements OnPermissionDescriptionListener {
    private String title;
    /**
     * Built once in the constructor; the title's length marks where the title styling ends inside
     * it.
     */
    private String combinedText;
    public PermissionExplainer(String title, String text) {
        this.title = title;
        this.combinedText = title + "\n" + text;
    }

    @Override
    public void onPermissionDescription(Fragment currentFragment, String[] permissionArray) {
        // Only a ViewGroup root gets the explanation view; any other root gets nothing, and in
        // that case onDismiss's cast would not hold.
        View rootView = currentFragment.requireView();
        if (rootView instanceof ViewGroup) {
           // false selects the ConstraintLayout branch, which places the view below the view with
           // id title_bar.
           addExplainView(false, (ViewGroup) rootView, permissionArray);
        }
    }

    private void addExplainView(boolean isIncludeTitle, ViewGroup parent, String[] permissionArray) {
        // 10dp of horizontal padding and margin and 15dp of vertical padding, converted to pixels
        // for the current density.
        int padding = DensityUtil.dip2px(parent.getContext(), 10);
        int paddingY = DensityUtil.dip2px(parent.getContext(), 15);
        MediumBoldTextView textView = new MediumBoldTextView(parent.getContext());
        // removeExplainView finds the view by this tag, so the two strings must match.
        textView.setTag("TAG_EXPLAIN_VIEW");
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(padding, paddingY, padding, paddingY);

        // 构建带有富文本的CharSequence
        String text = combinedText;
        // With the title "Camera" this is 6, so both spans cover indices 0 to 6 and stop before
        // the "\n" and the body text.
        int tasTextLen = 0 + title.length();

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        // The int constructor of AbsoluteSizeSpan takes pixels, hence the dip2px conversion of
        // 16dp.
        AbsoluteSizeSpan absoluteSizeSpanTitle = new AbsoluteSizeSpan(DensityUtil.dip2px(parent.getContext(), 16));
        // 使用AbsoluteSizeSpan设置标题文字字体大小
        spannableBuilder.setSpan(absoluteSizeSpanTitle, 0, tasTextLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 使用ForegroundColorSpan设置标题文字颜色
        int color = 0xFF333333;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableBuilder.setSpan(foregroundColorSpan, 0, tasTextLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableBuilder);

        textView.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.public_permission_description_popup_bg));
        if (isIncludeTitle) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin equals the status bar height, which keeps the view below it.
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(parent.getContext());
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            parent.addView(textView, layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchored under title_bar and to the parent's left edge, with MATCH_PARENT width and
            // the side margins.
            layoutParams.topToBottom = R.id.title_bar;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            parent.addView(textView, layoutParams);
        }
    }

    @Override
    public void onDismiss(Fragment currentFragment) {
        // The cast relies on the root being a ViewGroup, the same condition under which the view
        // was added.
        removeExplainView((ViewGroup) currentFragment.requireView());
    }

    private void removeExplainView(ViewGroup parent) {
        parent.removeView(parent.findViewWithTag("TAG_EXPLAIN_VIEW"));
    }

}
