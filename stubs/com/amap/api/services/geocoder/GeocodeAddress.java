/* Stand-in for the AMap search SDK (com.amap.api.services), an online service that cannot be reached here: reverse geocoding hands on to Android's Geocoder. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress;
    private final LatLonPoint point;

    public GeocodeAddress(String formatAddress, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.point = point;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
