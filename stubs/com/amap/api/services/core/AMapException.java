/* Stand-in for the AMap search SDK (com.amap.api.services), an online service that cannot be reached here: reverse geocoding hands on to Android's Geocoder. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    private final String errorMessage;

    public AMapException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
