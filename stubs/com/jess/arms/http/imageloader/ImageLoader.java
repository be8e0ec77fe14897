/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.http.imageloader;

import android.content.Context;

/** Loads images through the strategy that the ConfigModules chose. */
public final class ImageLoader {
    private BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        if (strategy == null) {
            throw new IllegalStateException("Please set a BaseImageLoaderStrategy in your ConfigModule");
        }
        strategy.loadImage(context, config);
    }

    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return strategy;
    }
}
