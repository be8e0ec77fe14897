/* Stand-in for the AMap search SDK (com.amap.api.services), an online service that cannot be reached here: reverse geocoding hands on to Android's Geocoder. */
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    public GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
