/*
 * Drives a Tencent map view: it forwards the host's lifecycle calls to the MapView,
 * reverse-geocodes the map center whenever the camera settles, and runs keyword suggestion
 * searches. Both searches answer asynchronously through the two listener fields. These report to
 * the MapListener only while one is attached, and release detaches it so late answers are dropped.
 * The ignoreCameraChange flag lets a single settled camera move pass without a lookup.
 */
package com.garlanix.tg.ent.ui.map.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

public class MapPresenter implements TencentMap.OnMapCameraChangeListener {
    public static final String TAG = "d";

    private MapView mapView;
    private TencentMap map;
    private TencentSearch search;
    private LocationRequester locationRequester;
    private Context context;
    /**
     * Starts true, so the first settled camera move is skipped; each skip resets it, so it
     * suppresses exactly one move.
     */
    private boolean ignoreCameraChange = true;
    private MapCallbacks.MapListener callback;

    public MapPresenter(Context context, MapView mapView, Bundle savedInstanceState) {
        this.context = context;
        this.mapView = mapView;
        // The saved state is handed to the map view before initMap reads its map and attaches the
        // camera listener.
        mapView.onCreate(savedInstanceState);

        initMap();
    }

    private void initMap() {
        map = mapView.getMap();
        map.setOnMapCameraChangeListener(this);
        locationRequester = new LocationRequester(context);
        search = new TencentSearch(context);
    }

    /**
     * Clearing the callback makes isDetached true, so search results that arrive after release are
     * dropped.
     */
    public void release() {
        callback = null;
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    public LatLng getMapCenter() {
        return map.getMapCenter();
    }

    public void pause() {
        mapView.onPause();
    }

    public void resume() {
        mapView.onResume();
    }

    public void stop() {
        mapView.onStop();
    }

    /**
     * Call before moving the map from code, for example with moveCenter or zoomTo, so that the
     * resulting settled change does not start a lookup.
     */
    public void ignoreNextCameraChange() {
        ignoreCameraChange = true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The flag is consumed here, so the next settled move after this one does trigger a
        // lookup.
        if (ignoreCameraChange) {
            ignoreCameraChange = false;
        } else {
            LatLng latLng = map.getMapCenter();
            Log.d(TAG, "onDrag: " + latLng.getLatitude() + latLng.getLongitude());

            // Asks for nearby POIs too; LocationBean can be built from those POI entries.
            Geo2AddressParam param = new Geo2AddressParam().location(toLocation(latLng));
            param.get_poi(true);
            search.geo2address(param, addressListener);

            // onSearchStart is sent after the request is issued, and only while a listener is
            // attached.
            if (!isDetached()) {
                callback.onSearchStart();
            }
        }
    }

    /**
     * Answers arrive through suggestionListener; these searches send no onSearchStart.
     */
    public void searchSuggestions(String region, String keyword) {
        SuggestionParam param = new SuggestionParam().keyword(keyword).region(region);
        search.suggestion(param, suggestionListener);
    }

    public void moveCenter(float lat, float lng) {
        LatLng latLng = new LatLng(lat, lng);
        map.setCenter(latLng);
    }

    public void zoomTo(int level) {
        map.setZoom(level);
    }

    /**
     * Narrows double to float for the search API; near a latitude of 40 this shifts the value by
     * at most about 0.000002 degrees.
     */
    private Location toLocation(LatLng latLng) {
        return new Location(
                Double.valueOf(
                        latLng.getLatitude()
                ).floatValue(),
                Double.valueOf(
                        latLng.getLongitude()
                ).floatValue());
    }

    public void setCallback(MapCallbacks.MapListener callback) {
        this.callback = callback;
    }

    public boolean isDetached() {
        return callback == null;
    }

    private HttpResponseListener addressListener = new HttpResponseListener() {

        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            // A null body counts as neither success nor failure, so the listener hears nothing.
            if (baseObject == null) {
                return;
            }

            // The cast relies on geo2address answering with a Geo2AddressResultObject.
            Geo2AddressResultObject result = (Geo2AddressResultObject) baseObject;
            if (!isDetached()) {
                callback.onAddressResult(true, i, result);
            }
        }

        @Override
        public void onFailure(int i, String s, Throwable throwable) {
            // Failures pass on the response code with a null result; the message and throwable are
            // not forwarded.
            if (!isDetached()) {
                callback.onAddressResult(false, i, null);
            }
        }
    };

    /**
     * Mirrors addressListener for suggestion searches, but reports no response code.
     */
    private HttpResponseListener suggestionListener = new HttpResponseListener() {
        @Override
        public void onSuccess(int i, BaseObject baseObject) {
            Log.d(TAG, "onSuccess: ");
            if (baseObject == null) {
                return;
            }

            SuggestionResultObject result = (SuggestionResultObject) baseObject;
            if (!isDetached()) {
                callback.onSuggestionResult(true, result);
            }
        }

        @Override
        public void onFailure(int i, String s, Throwable throwable) {
            if (!isDetached()) {
                callback.onSuggestionResult(false, null);
            }
        }
    };
}
