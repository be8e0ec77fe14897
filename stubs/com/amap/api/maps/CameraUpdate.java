/* Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose served jar needs its native renderer: a plain map that shows its centre and markers. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
