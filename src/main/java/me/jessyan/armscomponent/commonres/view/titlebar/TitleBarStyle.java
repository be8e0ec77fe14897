package me.jessyan.armscomponent.commonres.view.titlebar;

/** The look of a {@link TitleBar}: colours and sizes of its texts, divider, background and back icon. */
public interface TitleBarStyle {
    boolean isShowDivider();

    int getOverlayAlpha();

    int getDividerHeight();

    int getDividerColor();

    float getSubtitleSize();

    float getTitleSize();

    int getTitleColor();

    int getButtonColor();

    int getSubtitleColor();

    int getSelectableBackground();

    int getRippleBackground();

    int getBackIcon();

    int getBackgroundColor();
}
