/* Stand-in for the AMap search SDK (com.amap.api.services), an online service that cannot be reached here: reverse geocoding hands on to Android's Geocoder. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Reverse geocoding through the device's Geocoder, on a thread of its own; answers on the main thread. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    /** The code of an answer; other codes tell of a failed search. */
    private static final int SUCCESS = 1000;
    private static final int IO_FAILURE = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RegeocodeResult result = null;
            int code = SUCCESS;
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                RegeocodeAddress address = null;
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                        text.append(a.getAddressLine(i));
                    }
                    address = new RegeocodeAddress(text.toString(), a.getSubLocality());
                }
                result = new RegeocodeResult(query, address);
            } catch (IOException e) {
                code = IO_FAILURE;
            }
            final RegeocodeResult answer = result;
            final int answerCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, answerCode);
                }
            });
        }, "geocode-search").start();
    }
}
