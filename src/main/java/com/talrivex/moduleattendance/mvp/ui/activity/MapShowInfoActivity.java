/*
 * Shows a map centred on a latitude and longitude passed in the launching intent and labels map
 * positions with address markers. initData reads the coordinates, builds the reverse-geocode and
 * POI search clients, configures the map and then moves the camera. When a camera move finishes,
 * the centre point is reverse-geocoded. When a map POI is tapped, it is looked up by its id. Both
 * search callbacks end in showLocationMarker. That method shares two marker fields: a sign marker
 * placed once at the first reported position, and a current marker that follows every later
 * result.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

@Route(path = "/attendance/MapShowInfoActivity")
public class MapShowInfoActivity extends BaseActivity {
    /**
     * Filled in by MapShowInfoActivity_ViewBinding from R.id.public_toolbar; initData sets its
     * title.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    private AMap aMap;
    /**
     * Target coordinates read from the intent extras; each falls back to 0 when the extra is
     * absent.
     */
    double latitude;
    double longitude;
    /**
     * Stays null if the SDK constructor throws AMapException in initData, which is why the map
     * listeners check it before use.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Created once, on the first call to showLocationMarker, and never moved afterwards;
     * currentMarker is the one updated on each search result.
     */
    Marker signMarker;
    Marker currentMarker;
    private PoiSearch poiSearch;

    @Override
    public int initView(@Nullable Bundle bundle) {
        // The layout must hold a SupportMapFragment with id map and the shared title bar, or the
        // lookups in initData and the binding fail.
        return R.layout.activity_map_show_info;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        // With no extras the camera ends at LatLng(0, 0), because both defaults are 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        publicToolbar.setTitle("地址详情");
        // initPoiSearch runs first, so if it throws, initGeocodeSearch is skipped and both search
        // clients stay null; the map still shows, but taps and camera moves then produce no
        // markers.
        try {
            initPoiSearch();
            initGeocodeSearch();
        } catch (AMapException e) {
            // This search SDK refuses to work until its privacy terms are accepted
            ToastUtils.showShort(e.getErrorMessage());
        }
        // The map is fetched from the layout's fragment only on the first call, so aMap is never
        // replaced once set.
        if (aMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            aMap = mapFragment.getMap();
        }
        final UiSettings mUiSettings;
        mUiSettings = aMap.getUiSettings();
        //地图设置操作
        mUiSettings.setTiltGesturesEnabled(false);//禁用倾斜角手势
        mUiSettings.setRotateGesturesEnabled(false);//禁用旋转手势
        mUiSettings.setZoomControlsEnabled(false);//禁用默认的“+”“-”缩放按钮
        // 设置定位按钮是否可见
        mUiSettings.setMyLocationButtonEnabled(true);

        // Registered before the camera moves at the end of this method, so the map centre is
        // reverse-geocoded after each finished move.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                //逆编码地址
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // Looks up the address within 200 metres of the centre, with the point given in
                // the map's own coordinate system; the answer arrives asynchronously in
                // onRegeocodeSearched.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                if (geocodeSearch != null) {
                    geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                }
            }
        });
        aMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
            @Override
            public void onPOIClick(Poi poi) {
                if (poiSearch == null) {
                    return;
                }
                //点击地图的某一个POI，根据poi的位置进行周边搜索
                poiSearch.setQuery(null);
                LatLonPoint latLonPoint = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
                PoiSearch.SearchBound bound = new PoiSearch.SearchBound(latLonPoint, 1000, true);
                poiSearch.setBound(bound);
                poiSearch.searchPOIIdAsyn(poi.getPoiId());
            }
        });
        // Sets zoom level 16 first; the later changeLatLng only recentres, so that zoom is kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //显示定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//只定位一次
        //定位蓝点的边框颜色
        myLocationStyle.strokeColor(getResources().getColor(R.color.public_color_transparent));
        //定位蓝点的填充颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.public_color_transparent));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        LatLng destinationLatLng = new LatLng(latitude, longitude);
        // Centres on the intent coordinates; for example, latitude 30.5 and longitude 114.3 put
        // that point in the middle of the view at zoom 16.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(destinationLatLng));
    }

    /**
     * 初始化逆编码查询
     */
    private void initGeocodeSearch() throws AMapException {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
                // Only result code 1000 counts as success. The marker goes at the queried point,
                // which is the camera centre rather than the address position, titled with the
                // district and described by the formatted address.
                if (resultCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        LatLng latLng = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(),
                                result.getRegeocodeQuery().getPoint().getLongitude());
                        showLocationMarker(latLng, result.getRegeocodeAddress().getDistrict(),
                                result.getRegeocodeAddress().getFormatAddress());
                    } else {
                        ToastUtils.showShort("抱歉，未能找到结果");
                    }
                } else {
                    ToastUtils.showShort("抱歉，未能找到结果");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int resultCode) {
                // Forward-geocode results are only checked for emptiness; a non-empty list has no
                // effect.
                if (resultCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {

                    } else {
                        ToastUtils.showShort("抱歉，未能找到结果");
                    }
                } else {
                    ToastUtils.showShort("抱歉，未能找到结果");
                }
            }
        });
    }

    private void initPoiSearch() throws AMapException {
        // A null query means no keyword is set; the POI click handler supplies a bound and an id
        // per lookup.
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                if (resultCode == 1000) {
                    if (poiResult != null) {
                        List<PoiItem> poiItems = poiResult.getPois();
                        if (poiItems != null && poiItems.size() > 0) {
                            // Only the first POI in the list is shown; an empty or null list is
                            // ignored without a message.
                            PoiItem poiItem = poiItems.get(0);
                            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude());
                            showLocationMarker(latLng, poiItem.getTitle(), poiItem.getSnippet());
                        }
                    }
                } else {
                    // On failure the raw numeric result code is shown as the toast text.
                    ToastUtils.showShort("" + resultCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
                if (resultCode == 1000) {
                    if (poiItem != null) {
                        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                poiItem.getLatLonPoint().getLongitude());
                        showLocationMarker(latLng, poiItem.getTitle(), poiItem.getSnippet());
                    } else {
                        ToastUtils.showShort("没有搜索到相关数据");
                    }
                } else {
                    ToastUtils.showShort("" + resultCode);
                }
            }
        });
    }

    /**
     * 显示marker
     */
    private void showLocationMarker(LatLng latLng, String title, String snippet) {
        // Empty titles become one space and empty snippets become ""; for example, a null title
        // gives a sign marker titled " (打卡地点)".
        if (TextUtils.isEmpty(title)) {
            title = " ";
        }
        if (TextUtils.isEmpty(snippet)) {
            snippet = "";
        }
        // The sign marker uses the first position this method receives, with the custom sign icon
        // and the 打卡地点 suffix on its title.
        if (signMarker == null) {
            MarkerOptions signOptions = new MarkerOptions().position(latLng).title(title + "(打卡地点)").snippet(snippet)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.attendance_img_loc_sign)));
            signMarker = aMap.addMarker(signOptions);
        }
        if (currentMarker == null) {
            MarkerOptions currentOptions = new MarkerOptions().position(latLng).title(title).snippet(snippet);
            currentMarker = aMap.addMarker(currentOptions);
        } else {
            // Replacing the whole options object moves the existing marker and updates its title
            // and snippet without adding another marker.
            currentMarker.setMarkerOptions(new MarkerOptions().position(latLng).title(title).snippet(snippet));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

}
