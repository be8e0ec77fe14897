/* Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose served jar needs its native renderer: a plain map that shows its centre and markers. */
package com.amap.api.maps;

public class UiSettings {
    private boolean tilt = true;
    private boolean rotate = true;
    private boolean zoomControls = true;
    private boolean myLocationButton;

    public void setTiltGesturesEnabled(boolean enabled) {
        tilt = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
