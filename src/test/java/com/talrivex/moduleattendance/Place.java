package com.talrivex.moduleattendance;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Where the device is, for the attendance tests: its location goes through Robolectric's location
 * shadows, and every Geocoder the app makes names that place (register with @Config(shadows = Place.class)).
 */
@Implements(Geocoder.class)
public class Place {
    private static List<Address> here = Collections.emptyList();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return here;
    }

    /** Turns location on and lets the app use it. */
    static void enable() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = manager();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The device reports this place now. */
    static void deviceAt(double lat, double lng, String name) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, name);
        address.setLatitude(lat);
        address.setLongitude(lng);
        here = Collections.singletonList(address);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager()).simulateLocation(location);
    }

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
