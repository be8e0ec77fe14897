/*
 * Default title bar theme implementing TitleBarStyle with fixed values: a white background, dark
 * grey text, a visible one-unit divider and white selector drawables. The dark style extends it
 * and the transparent style extends the dark one, so a change here reaches both wherever they do
 * not override the method.
 */
package me.jessyan.armscomponent.commonres.view.titlebar.style;

import android.graphics.Color;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBarStyle;

public class LightTitleBarStyle implements TitleBarStyle
{

    @Override
    public boolean isShowDivider()
    {
        return true;
    }

    @Override
    public int getOverlayAlpha()
    {
        // The overlay alpha of 50 is inherited unchanged by both subclasses in this package.
        return 50;
    }

    @Override
    public int getDividerHeight()
    {
        return 1;
    }

    @Override
    public int getDividerColor()
    {
        return 0xFFECECEC;
    }

    @Override
    public float getSubtitleSize()
    {
        // Subtitle and title sizes are shared by every style in this package, since no subclass
        // overrides them.
        return 14f;
    }

    @Override
    public float getTitleSize()
    {
        return 18f;
    }

    @Override
    public int getTitleColor()
    {
        return 0xFF222222;
    }

    @Override
    public int getButtonColor()
    {
        return 0xFF666666;
    }

    @Override
    public int getSubtitleColor()
    {
        return 0xFFA4A4A4;
    }

    @Override
    public int getSelectableBackground()
    {
        return R.drawable.public_titlebar_selector_selectable_white;
    }

    @Override
    public int getRippleBackground()
    {
        return R.drawable.public_titlebar_selector_selectable_white;
    }

    @Override
    public int getBackIcon()
    {
        return R.drawable.public_titlebar_icon_back_black;
    }

    @Override
    public int getBackgroundColor()
    {
        return Color.WHITE;
    }
}
