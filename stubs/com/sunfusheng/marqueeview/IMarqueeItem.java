/* Stand-in for MarqueeView (com.sunfusheng.marqueeview), which no registry serves: the members this app calls. */
package com.sunfusheng.marqueeview;

/** An item that a marquee shows as one line of text. */
public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
