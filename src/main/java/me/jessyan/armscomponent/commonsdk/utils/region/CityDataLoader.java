/*
 * Loads the mapping from the cncity.txt asset through a lazily created singleton.
 */
package me.jessyan.armscomponent.commonsdk.utils.region;

import android.content.Context;

/**
 * 城市加载
 *
 */
public final class CityDataLoader extends AssetTextMapLoader {

    static volatile CityDataLoader _instance;

    public CityDataLoader(Context context) {
        super(context);
    }

    public static CityDataLoader getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        } else {
            // The volatile field and the second null check inside the lock stop concurrent first
            // calls from building two loaders. Only the first caller's context is used; later
            // contexts are only checked for null.
            if (_instance == null) {
                synchronized (CityDataLoader.class) {
                    if (_instance == null) {
                        _instance = new CityDataLoader(context);
                    }
                }
            }
        }
        return _instance;
    }

    @Override
    protected String getAssetFileName() {
        return "cncity.txt";
    }
}
