/*
 * Gets a single location fix and reports it through FinderCallback. When a callback is set,
 * requestLocation first checks network connectivity, fine-location permission and whether the GPS
 * or network provider is on. It reports the first failing check and stops; otherwise it registers
 * for Tencent location updates. The first fix with ERROR_OK removes the updates, marks the finder
 * inactive and hands over the coordinates as a LocationBean. After that every call is a no-op, and
 * cancel makes the finder inactive without a fix.
 */
package com.garlanix.tg.ent.ui.map.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.garlanix.tg.ent.common.utils.NetworkUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationFinder implements TencentLocationListener {
    private static final String TAG = "e";
    private Context context;
    private TencentLocationManager locationManager;
    private TencentLocationRequest request;
    private FinderCallback callback;
    /**
     * Starts true and turns false once, after cancel or the first good fix; nothing sets it back,
     * so each finder serves one request.
     */
    private boolean active = true;

    private LocationFinder(Context context) {
        this.context = context;
        locationManager = TencentLocationManager.getInstance(context);
    }

    public static LocationFinder create(Context context) {
        return new LocationFinder(context);
    }

    public void cancel() {
        active = false;
        setCallback((FinderCallback) null);
    }

    public void stopUpdates() {
        if (active) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String msg) {
        if (active) {
            // Fixes with any other error code are ignored and the updates stay registered, so the
            // finder keeps waiting for a good one.
            if (error == TencentLocation.ERROR_OK) {
                // stopUpdates must run before active is cleared, because it removes the listener
                // only while active is true.
                stopUpdates();
                active = false;
                if (callback != null) {
                    // Only latitude and longitude are filled, narrowed from double to float;
                    // title, address and the region fields stay null.
                    LocationBean bean = new LocationBean();
                    bean.setLat((float) tencentLocation.getLatitude());
                    bean.setLng((float) tencentLocation.getLongitude());
                    callback.onLocationFound(bean);
                }
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    public void setCallback(FinderCallback callback) {
        this.callback = callback;
    }

    public void requestLocation() {
        if (active) {
            // The checks run only when a callback is set, since every failure is reported through
            // it; without one, updates are requested directly.
            if (callback != null) {
                if (!NetworkUtils.isConnected()) {
                    callback.onNetworkUnavailable();
                    return;
                }

                int feature = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (feature != PackageManager.PERMISSION_GRANTED) {
                    callback.onPermissionDenied();
                    return;
                }

                boolean gpsEnabled = false;
                boolean networkEnabled = false;
                // This local variable is the platform location service and shadows the Tencent
                // manager field used for the request below.
                LocationManager locationManager
                        = (LocationManager) context.getSystemService
                        (Context.LOCATION_SERVICE);
                if (locationManager.
                        isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gpsEnabled = true;
                }
                if (locationManager.
                        isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    networkEnabled = true;
                }
                // Either provider is enough; GPS is reported disabled only when both are off.
                if (!gpsEnabled && !networkEnabled) {
                    callback.onGpsDisabled();
                    return;
                }
            }

            // A fresh request is built on each call, with caching off so a stored earlier fix is
            // not delivered as the result.
            request = TencentLocationRequest.create();
            request.setAllowCache(false);
            request.setRequestLevel(0);
            locationManager.requestLocationUpdates(request, this);
        }
    }

    public interface FinderCallback {
        void onNetworkUnavailable();

        void onGpsDisabled();

        void onLocationFound(LocationBean location);

        void onPermissionDenied();
    }
}
