/* Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose served jar needs its native renderer: a plain map that shows its centre and markers. */
package com.amap.api.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The map: a plain panel that lists its centre and, below it, each marker's title and snippet. */
public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap(this);
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition position;
    private LinearLayout panel;

    public AMap getMap() {
        return map;
    }

    /**
     * In this stub the view is a plain panel of text lines (the camera centre's coordinates, then
     * each marker's title and snippet), where AMap's fragment draws a rendered map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = new LinearLayout(inflater.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        redraw();
        return panel;
    }

    void show(CameraPosition position) {
        this.position = position;
        redraw();
    }

    void add(Marker marker) {
        markers.add(marker);
        redraw();
    }

    void redraw() {
        if (panel == null) {
            return;
        }
        panel.removeAllViews();
        if (position != null) {
            line(String.format(Locale.ROOT, "%.6f, %.6f", position.target.latitude, position.target.longitude), Color.DKGRAY);
        }
        for (Marker marker : markers) {
            line(marker.getTitle(), Color.rgb(0xC0, 0x20, 0x20));
            if (marker.getSnippet() != null && !marker.getSnippet().isEmpty()) {
                line(marker.getSnippet(), Color.BLACK);
            }
        }
    }

    private void line(String text, int color) {
        TextView t = new TextView(panel.getContext());
        t.setText(text);
        t.setTextColor(color);
        t.setPadding(24, 12, 24, 12);
        panel.addView(t);
    }
}
