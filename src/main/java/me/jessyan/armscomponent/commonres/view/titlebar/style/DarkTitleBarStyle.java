/*
 * Dark title bar theme that reuses every light-style value it does not override, such as divider
 * visibility, overlay alpha, divider height and text sizes, and swaps in light text, a white back
 * icon and black selectors over a dark background.
 */
package me.jessyan.armscomponent.commonres.view.titlebar.style;

import android.graphics.Color;

import me.jessyan.armscomponent.commonres.R;

public class DarkTitleBarStyle extends LightTitleBarStyle
{

    @Override
    public int getSelectableBackground()
    {
        return R.drawable.public_titlebar_selector_selectable_black;
    }

    @Override
    public int getRippleBackground()
    {
        return R.drawable.public_titlebar_selector_selectable_black;
    }

    @Override
    public int getBackIcon()
    {
        return R.drawable.public_titlebar_icon_back_white;
    }

    @Override
    public int getDividerColor()
    {
        return Color.WHITE;
    }

    @Override
    public int getTitleColor()
    {
        // Colors are ARGB ints with alpha in the leading byte, so 0xEE keeps the title white but
        // slightly translucent, and more opaque than the 0xCC used for buttons and subtitle.
        return 0xEEFFFFFF;
    }

    @Override
    public int getButtonColor()
    {
        return 0xCCFFFFFF;
    }

    @Override
    public int getSubtitleColor()
    {
        return 0xCCFFFFFF;
    }

    @Override
    public int getBackgroundColor()
    {
        return 0xFF14141E;
    }
}
