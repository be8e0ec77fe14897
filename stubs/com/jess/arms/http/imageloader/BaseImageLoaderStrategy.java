/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.http.imageloader;

import android.content.Context;

/** The library that really loads images, behind {@link ImageLoader}. */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
