/*
 * Tracks location continuously for a LocationListener. startLocating shows a progress dialog and
 * asks the Tencent manager for updates every 5000 ms. Each update that arrives, good or failed,
 * dismisses the dialog and is forwarded with its error code and message. Updates keep coming until
 * stopLocating; clearListener only stops the forwarding.
 */
package com.garlanix.tg.ent.ui.map.util;

import android.content.Context;

import com.garlanix.tg.ent.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationRequester implements TencentLocationListener {
    private LocationCallbacks.LocationListener listener;
    private TencentLocationManager manager;
    private TencentLocationRequest request;
    private Context context;

    public LocationRequester(Context context) {
        manager = TencentLocationManager.getInstance(context);
        this.context = context;
    }

    public void setListener(LocationCallbacks.LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener, so setListener must be called first.
     */
    public void startLocating() {
        if (listener != null) {
            listener.showProgressDialog(context.getString(R.string.position));
            request = TencentLocationRequest.create();
            request.setRequestLevel(3);
            request.setInterval(5000);

            manager.requestLocationUpdates(request, this);
        }
    }

    public void stopLocating() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String msg) {
        // After clearListener, results are dropped silently while the registration with the
        // manager stays active.
        if (listener != null) {
            listener.dismissProgressDialog();
            listener.onLocationResult(tencentLocation, error, msg);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    public void clearListener() {
        this.listener = null;
    }
}
