/*
 * Gets a location fix from the network provider and turns it into a street address. The
 * constructor looks up the network provider and builds a listener, and startLocationUpdates
 * registers that listener. Each fix goes through resolveAddress, which stores the coordinates,
 * reverse-geocodes them and unregisters the listener once an address is found. Callers read the
 * results through the getters, which return zero coordinates and an empty address until a fix has
 * been resolved.
 */
package me.jessyan.armscomponent.commonsdk.utils;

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
    /**
     * Set only when the device has a network provider; while it stays empty, startLocationUpdates
     * just calls stopLocationUpdates.
     */
    private String providerName;
    /**
     * Stays null when no network provider exists, which also makes stopLocationUpdates skip
     * removal.
     */
    private LocationListener locationListener;
    String displayAddress = "";
    /** The administrative area code of the place; the system geocoder gives none, so it stays empty. */
    String adcode = "";
    /**
     * Null until the first successful geocode, after which displayAddress holds the same text.
     */
    String fullAddress;
    double longitude;
    double latitude;
    private LocationManager locationManager;

    public LocationHelper(Context context) {
        initLocationManager(context);
    }

    public String getDisplayAddress() {
        return displayAddress;
    }

    public String getAdcode() {
        return adcode;
    }

    public double getLatitude(){
        return latitude;
    }

    public double getLongitude(){
        return longitude;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        if (locationManager != null) {
            if (!TextUtils.isEmpty(providerName)) {
                // Delivers fixes at most every 3000 ms and only after a move of at least 10
                // metres. Without an explicit Looper the calling thread's Looper is used, so the
                // call must run on a thread that has one. The location permission must already be
                // granted at runtime; the annotation only silences lint.
                locationManager.requestLocationUpdates(providerName, 3000, 10, locationListener);
            } else {
                stopLocationUpdates(0,0,null);
            }
        }
    }


    @SuppressLint("MissingPermission")
    private void initLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        LocationProvider locationProvider = locationManager
                .getProvider(LocationManager.NETWORK_PROVIDER);

        // With no network provider, both providerName and locationListener stay null.
        if (locationProvider != null) {
            providerName = locationProvider.getName();
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {

                        // The listener captures the constructor's Context, which therefore stays
                        // referenced while updates are registered.
                        resolveAddress(location,context);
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



    /**
     * 解析经纬度地址信息
     */

    public void resolveAddress(Location location,Context context){

        double altitude =  location.getLongitude();
        longitude = altitude;
        latitude = location.getLatitude();

        Timber.tag("geo_trace").d("android----longtiude:%s,latiude:%s", this.longitude, this.latitude);

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Geocoder.getFromLocation blocks and may do network I/O on the listener's thread;
            // only the single best match is requested.
            List<Address> addresses = geocoder.getFromLocation(latitude, altitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String country = address.getCountryName();//国家
                String province = address.getAdminArea();//省
                String city = address.getLocality();//地区
                String area = address.getSubLocality();//区
                String streetName = address.getFeatureName();//街道

                Timber.tag("geo_trace").d("country:%s,province:%s,city:%s,area:%s,street:%s", country, province, city, area, streetName);

                StringBuilder stringBuilder = new StringBuilder();
                int i = 0;
                // getAddressLine returns null once the index passes the last address line, which
                // ends the loop. Lines are joined with no separator between them.
                while (1 == 1) {
                    String line = address.getAddressLine(i);
                    if (null == line) {
                        break;
                    }
                    stringBuilder.append(line);
                    i++;
                }
                fullAddress = stringBuilder.toString();
                displayAddress = fullAddress;

                // Updates stop only after an address was found; an empty result or an IOException
                // leaves them running, so the next fix tries again.
                stopLocationUpdates(this.longitude,this.latitude,fullAddress);
            }

        } catch (IOException e) {

        }
    }

    @SuppressLint("MissingPermission")
    public void stopLocationUpdates(double longitude,double latitude,String fullAddress) {
        // Both checks are needed because the manager or the listener may be null when construction
        // found no network provider.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }

    }

}
