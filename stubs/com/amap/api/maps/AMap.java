/* Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose served jar needs its native renderer: a plain map that shows its centre and markers. */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    private final SupportMapFragment view;
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraListener;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap(SupportMapFragment view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** This map shows no points of interest, so none is ever tapped. */
    public void setOnPOIClickListener(OnPOIClickListener listener) {
    }

    /** Moves at once; the listener hears that the move finished once the caller's work is done. */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        final CameraPosition position = new CameraPosition(target, zoom, 0, 0);
        view.show(position);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(position);
                cameraListener.onCameraChangeFinish(position);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom, 0, 0);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::redraw);
        view.add(marker);
        return marker;
    }
}
