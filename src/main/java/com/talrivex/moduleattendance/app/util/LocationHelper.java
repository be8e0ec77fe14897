/*
 * Gets the device position from the network provider, or from GPS when no network provider exists,
 * and converts it into a readable address with Geocoder. The constructor chooses the provider and
 * builds a listener, and startLocating registers that listener. Each fix goes to resolveAddress,
 * which stores longitude, latitude and the joined address lines in fields, then unregisters the
 * listener after a successful lookup. Callers read the results through the getters, which return 0
 * or null until a fix has arrived. After release, startLocating does nothing.
 */
package com.talrivex.moduleattendance.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class LocationHelper {
    private LocationManager locationManager;
    private String providerName;
    private LocationListener locationListener;
    /**
     * These are written only by resolveAddress and stay at 0.0 until the first fix arrives.
     */
    double longitude;
    double latitude;
    /**
     * Holds the address lines of the first geocoder match, joined with no separator. It stays null
     * until a lookup succeeds.
     */
    String address;

    /**
     * Both the provider and the listener are fixed here, and the listener keeps the given context
     * for later geocoding.
     */
    public LocationHelper(Context context) {
        setupProvider(context);
    }

    @SuppressLint("MissingPermission")
    private void setupProvider(final Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        // getProvider returns null for a provider the device lacks, which is why GPS is tried only
        // then. If both are missing, providerName and locationListener stay null and no updates
        // are ever requested.
        LocationProvider provider = locationManager.getProvider(LocationManager.NETWORK_PROVIDER);
        if (provider == null) {
            provider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
        }
        if (provider != null) {
            providerName = provider.getName();
            // Only onLocationChanged does any work; status and enable or disable events are
            // ignored.
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        resolveAddress(location, context);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
        }
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @SuppressLint("MissingPermission")
    public void startLocating() {
        if (locationManager != null) {
            // An empty providerName means setupProvider found no provider, so nothing is
            // registered.
            if (!TextUtils.isEmpty(providerName)) {
                // This overload delivers callbacks on the calling thread's Looper, so it has to be
                // called from a thread that has one, such as the main thread.
                locationManager.requestLocationUpdates(providerName, 3000, 10, locationListener);//每3秒更新一次位置，移动10米更新位置
            } else
                stopUpdates(0, 0, null);

        }
    }

    //根据经纬度获取地理位置
    public void resolveAddress(Location location, Context context) {
        // The coordinates are stored before geocoding, so the getters return them even if the
        // address lookup later fails.
        final double longitude = location.getLongitude();
        final double latitude = location.getLatitude();
        this.longitude = longitude;
        this.latitude = latitude;
        Timber.tag("devuser01").d("android----longtiude:%s,latiude:%s", this.longitude, this.latitude);

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // getFromLocation is a blocking lookup that runs on the thread delivering the fix. A
            // maxResults of 1 means only the best match is used.
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            // When there is no match the listener stays registered, so later fixes try the lookup
            // again.
            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                String country = address.getCountryName();
                String province = address.getAdminArea();
                String city = address.getLocality();
                String area = address.getSubLocality();
                String street = address.getFeatureName();
                Timber.tag("devuser01").d("country:%s,province:%s,city:%s,area:%s,street:%s", country, province, city, area, street);

                StringBuilder builder = new StringBuilder();
                int index = 0;
                // The lines are read from index 0 until getAddressLine returns null. For example,
                // the lines "A" and "B" produce "AB".
                while (true) {
                    if (address.getAddressLine(index) != null) {
                        builder.append(address.getAddressLine(index));
                        index += 1;
                    } else {
                        break;
                    }
                }
                this.address = builder.toString();

                // This makes the helper one-shot once an address has been resolved.
                stopUpdates(this.longitude, this.latitude, this.address);
            }
        } catch (IOException e) {
            // When the geocoder fails with an I/O error, updates also stop. The coordinates are
            // kept, and address keeps its earlier value.
            stopUpdates(0, 0, null);
        }
    }

    /**
     * This returns without doing anything when the manager or the listener is null, for example
     * after release or when no provider was found.
     */
    @SuppressLint("MissingPermission")
    public void stopUpdates(double longitude, double latitude, String address) {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }

    }

    /**
     * This only drops the references and does not call removeUpdates. stopUpdates needs those
     * references to unregister the listener, so it must run first if updates may still be active.
     */
    public void release() {
        if (locationManager != null) {
            locationManager = null;
        }
        if (locationListener != null) {
            locationListener = null;
        }
    }

}
