/* Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose served jar needs its native renderer: a plain map that shows its centre and markers. */
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable onChange;
    private MarkerOptions options;

    /** onChange: the map redraws it. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
        onChange.run();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }
}
