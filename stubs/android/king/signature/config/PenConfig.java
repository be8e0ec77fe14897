/* Stand-in for the signature pad (android.king.signature), which no registry serves: the members this app calls. */
package android.king.signature.config;

import android.graphics.Color;

/** The pen of the signature pad. */
public final class PenConfig {
    /** The colour the pad draws with; the app sets it before opening the pad. */
    public static int PAINT_COLOR = Color.BLACK;

    private PenConfig() {
    }
}
