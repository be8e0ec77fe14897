/* Stand-in for ViseFace (com.vise.face), which no registry serves: the members this app calls. The camera is a device: this preview hands over a picture. */
package com.vise.face;

/** Hears whether the camera may be used and whether its pictures are large enough. */
public interface ICameraCheckListener {
    void checkPermission(boolean isAllowCamera);

    void checkPixels(long pixels, boolean isSupportPixels);
}
