/*
 * Lets the user preview and choose one of three font size grades. The grade stored in AppPrefs
 * picks the activity theme in initView and seeds the slider in initData. Each slider move stores
 * the grade in fontSizeLevel and resizes the tagged preview texts and icons inside
 * R.id.ll_container through changeFontTheme and iterateView. The right title button only opens a
 * confirmation dialog, whose positive action goes to a ThemeChangeDialogListener built with this
 * activity.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.mvp.ui.view.ContactsFontResizeView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

/**
 * Implements AndroidAutoSize's CancelAdapt, so that library does not rescale this screen and the
 * sp sizes set below apply as given.
 */
public class ChangeThemeActivity extends BaseActivity implements me.jessyan.autosize.internal.CancelAdapt {

    int fontSizeLevel = -1;  //-1:未设置 0:小 1:中 2:大

    /**
     * Maps a grade to a text size in sp: 1 gives 21.6 and 2 gives 24. Any other value, including 0
     * and the unset -1, falls back to 17.6.
     */
    private void changeFontTheme(LinearLayout root, int fontLevel) {
        float gradeSize = 17.6f;
        if (fontLevel == 1) {
            gradeSize = 21.6f;
        } else if (fontLevel == 2) {
            gradeSize = 24f;
        }
        iterateView(root, gradeSize, fontLevel);
    }

    /**
     * 遍历所有控件
     */
    private void iterateView(LinearLayout parent, float gradeSize, int gradeIndex) {
        if (parent == null) {
            return;
        }
        // Only two levels are visited: the container's direct children, and the direct children of
        // any ConstraintLayout among them. Views nested deeper, or inside other layout types, keep
        // their sizes.
        for (int index = 0; index < parent.getChildCount(); index++) {
            View childView = parent.getChildAt(index);
            if (childView instanceof TextView) { //通过设置大小单位为SP，设置字体跟随主题
                Object tag = childView.getTag();
                if (tag instanceof String) {
                    String tagStr = (String) tag;
                    if ("fontTheme".equals(tagStr)) {
                        ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_SP, gradeSize);
                    }
                }
            } else if (childView instanceof ConstraintLayout) {
                ConstraintLayout childCs = (ConstraintLayout) childView;
                for (int i = 0; i < childCs.getChildCount(); i++) {
                    View chView = childCs.getChildAt(i);
                    if (chView instanceof TextView) { //通过设置大小单位为SP，设置字体跟随主题
                        Object tag = chView.getTag();
                        if (tag instanceof String) {
                            String tagStr = (String) tag;
                            if ("fontTheme".equals(tagStr)) {
                                ((TextView) chView).setTextSize(TypedValue.COMPLEX_UNIT_SP, gradeSize);
                            }
                        }
                    } else if (chView instanceof ImageView) {
                        //图标图片根据屏幕类型设置大小
                        ImageView ivChView = (ImageView) chView;
                        // Icons are resized only when they sit inside a ConstraintLayout child and
                        // carry one of the two known tags. The tag is cast straight to String, so
                        // any tag on such an ImageView must be null or a String.
                        ViewGroup.LayoutParams layoutParams = ivChView.getLayoutParams();
                        // size is a multiplier: 1 normally, or 2 when ZwtUtils.isLargeScreen
                        // reports a large screen. For example, a medium book icon on a large
                        // screen becomes 50 × 2 = 100 dp before SizeUtils.dp2px converts it to
                        // pixels.
                        int size = 1;
                        boolean is_large_android = ZwtUtils.isLargeScreen(this);
                        if (is_large_android) {
                            size *= 2;
                        }
                        String iconTag = (String) chView.getTag();
                        if ("bookImgTheme".equals(iconTag)) {
                            if (gradeIndex == 0) {//小 42 50 60
                                float myWidth = 42.0f * size;
                                layoutParams.width = SizeUtils.dp2px(myWidth);
                                layoutParams.height = SizeUtils.dp2px(myWidth);
                            } else if (gradeIndex == 1) {//中
                                float myWidth = 50 * size;
                                layoutParams.width = SizeUtils.dp2px(myWidth);
                                layoutParams.height = SizeUtils.dp2px(myWidth);
                            } else if (gradeIndex == 2) {//大
                                float myWidth = 60 * size;
                                layoutParams.width = SizeUtils.dp2px(myWidth);
                                layoutParams.height = SizeUtils.dp2px(myWidth);
                            }
                            // setLayoutParams still runs when gradeIndex is outside 0 to 2. The
                            // params are then unchanged, so the icon keeps its current size.
                            ivChView.setLayoutParams(layoutParams);
                        } else if ("groupTagTheme".equals(iconTag)) {
                            if (gradeIndex == 0) {//小 14 17 20
                                float myWidth = 14 * size;
                                layoutParams.width = SizeUtils.dp2px(myWidth);
                                layoutParams.height = SizeUtils.dp2px(myWidth);
                            } else if (gradeIndex == 1) {//中
                                float myWidth = 17.0f * size;
                                layoutParams.width = SizeUtils.dp2px(myWidth);
                                layoutParams.height = SizeUtils.dp2px(myWidth);
                            } else if (gradeIndex == 2) {//大
                                float myWidth = 20 * size;
                                layoutParams.width = SizeUtils.dp2px(myWidth);
                                layoutParams.height = SizeUtils.dp2px(myWidth);
                            }
                            ivChView.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // A stored 0 is not copied here because only values above 0 are taken. fontSizeLevel then
        // stays -1, no setTheme call is made, and the small grade uses the activity's default
        // theme.
        int theme = AppPrefs.getTheme();
        if (theme > 0) {
            fontSizeLevel = theme;
        }
        // The theme is set before the layout id is returned, so the chosen style is in place when
        // that layout is inflated.
        if (fontSizeLevel == 0) {
            setTheme(R.style.public_AppTheme);
        } else if (fontSizeLevel == 1) {
            setTheme(R.style.public_AppTheme_medium);
        } else if (fontSizeLevel == 2) {
            setTheme(R.style.public_AppTheme_big);
        }
        return R.layout.contacts_activity_change_theme;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("设置字体大小");
        titleBar.setRightTitle("完成");
        int theme = AppPrefs.getTheme();
        // Unlike initView, a stored 0 is accepted here, so fontSizeLevel becomes 0 for the small
        // grade. A negative stored value leaves it at -1.
        if (theme >= 0) {
            fontSizeLevel = theme;
        }
        // Nothing in this activity writes fontSizeLevel back to AppPrefs. The positive action is
        // delegated to ThemeChangeDialogListener, and the negative button just closes the dialog.
        titleBar.getRightView().setOnClickListener(v -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("新的字体大小需要重启政务通才能生效");
            builder.positiveText("确定");
            builder.onPositive(new ThemeChangeDialogListener(this));
            builder.negativeText("取消");
            builder.show();
        });
        LinearLayout layTextDemo = findViewById(R.id.ll_container);
        // The first sizing uses the stored grade, not fontSizeLevel. A negative stored value gives
        // 17.6 sp texts and leaves icons as laid out.
        changeFontTheme(layTextDemo, AppPrefs.getTheme());  //主题文字大小改变
        ContactsFontResizeView fontSizeView = findViewById(R.id.fontSizeView);
        // Clamps the unset -1 to 0 so the slider starts on the small grade.
        int intialFontSize = Math.max(fontSizeLevel, 0);
        fontSizeView.setSliderGrade(intialFontSize);
        fontSizeView.setOnFontChangeListener(grade -> {
            // The last chosen grade is kept in fontSizeLevel and the preview is resized at once,
            // before any confirmation.
            fontSizeLevel = grade;
            changeFontTheme(layTextDemo, grade);
        });
    }

}
