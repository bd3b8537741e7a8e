// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): the map's state (centre and zoom); moving the camera tells the listener.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;

/**
 * Keeps only a centre and a zoom and draws nothing; each setter fires both camera callbacks at
 * once on the calling thread.
 */
public class TencentMap {
    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private LatLng center = new LatLng(0, 0);
    private int zoom = 10;
    private OnMapCameraChangeListener listener;

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        this.listener = listener;
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        moved();
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        moved();
    }

    private void moved() {
        if (listener == null) return;
        CameraPosition position = new CameraPosition(center, zoom);
        listener.onCameraChange(position);
        listener.onCameraChangeFinish(position);
    }
}
