/*
 * Fully transparent title bar built on the dark style: background, divider and selectors become
 * transparent, the divider is hidden and title, button and subtitle text turn opaque white. The
 * white back icon, overlay alpha, divider height and text sizes still come from the parent
 * classes.
 */
package me.jessyan.armscomponent.commonres.view.titlebar.style;

import android.graphics.Color;

import me.jessyan.armscomponent.commonres.R;

public class TransparentTitleBarStyle extends DarkTitleBarStyle
{

    @Override
    public boolean isShowDivider()
    {
        return false;
    }

    @Override
    public int getDividerColor()
    {
        return Color.TRANSPARENT;
    }

    @Override
    public int getTitleColor()
    {
        return Color.WHITE;
    }

    @Override
    public int getButtonColor()
    {
        return Color.WHITE;
    }

    @Override
    public int getSubtitleColor()
    {
        return Color.WHITE;
    }

    @Override
    public int getSelectableBackground()
    {
        return R.drawable.public_titlebar_selector_selectable_transparent;
    }

    @Override
    public int getRippleBackground()
    {
        return R.drawable.public_titlebar_selector_selectable_transparent;
    }

    @Override
    public int getBackgroundColor()
    {
        return Color.TRANSPARENT;
    }
}
