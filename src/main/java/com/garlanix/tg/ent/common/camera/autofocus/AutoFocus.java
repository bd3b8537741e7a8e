package com.garlanix.tg.ent.common.camera.autofocus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.garlanix.tg.ent.common.camera.CameraService;

import java.util.List;

/**
 * A class that can do auto focus operations for the given camera. It will
 * return a specific instance based on the hardware and software capabilities of
 * the given device. A {@link CameraService} instance is required in order to
 * construct this component.
 * <p>
 * If your android device has no autofocus capabilities at all then the returned
 * instance does nothing and reports every focus request as successful.
 */
public class AutoFocus {
    /**
     * The context the component is used in.
     */
    protected final Context context;

    /**
     * The camera service which can be used to do operations on the camera.
     */
    protected final CameraService service;

    /**
     * Initializes the instance.
     * 
     * @param context
     *            the context of the application or activity where the component will be used
     * @param service 
     *            the camera service to use
     */
    public AutoFocus(Context context, CameraService service) {
        this.context = context;
        this.service = service;
    }
    
    /**
     * <p>
     * Returns an instance of {@link AutoFocus} based on the
     * system capabilities (sensors and camera).
     * <p>
     * Depending on the system capabilities, one of the following
     * autofocus implementations will be returned:
     * <ul>
     * <li>{@link AutoFocusAccelerometer}: If the camera has autofocus
     * capabilities and the system has an accelerometer sensor
     * </li>
     * <li>{@link PeriodicAutoFocus}: If the system has no accelerometer
     * but the camera has autofocus capabilities</li>
     * <li>{@link AutoFocus}: If the system
     * does not support autofocus according to the 
     * {@link PackageManager#hasSystemFeature(String)} method</li>
     * </ul>
     * 
     * @param context 
     *            the context of the application or activity where
     *            the component will be used
     * @param service 
     *            the camera service to use
     * @return a component that matches the needs of the given 
     *         {@link CameraService} instance
     */
    public static AutoFocus create(Context context, CameraService service) {
        // The default does nothing and reports every focus as successful. It is kept when the
        // device lacks the autofocus feature.
        AutoFocus instance = new AutoFocus(context, service);
        
        // The feature check comes first; without autofocus the sensor service is never queried.
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            SensorManager sensors = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            // Only the first accelerometer in the list is used. An empty list falls back to the
            // timed loop instead.
            List<Sensor> accelerometerSensors = sensors.getSensorList(Sensor.TYPE_ACCELEROMETER);
            
            if (!accelerometerSensors.isEmpty()) {
                instance = new AutoFocusAccelerometer(context, service, sensors, accelerometerSensors.get(0));
            } else {
                instance = new PeriodicAutoFocus(context, service);
            }
        }
        // Never null; one of the three implementations is always returned.
        return instance;
    }
    
    /**
     * Requests a single auto-focus. This implementation reports a
     * successful focus to the given callback immediately.
     * 
     * @param callback 
     *            the {@link Camera.AutoFocusCallback} function to call once 
     *            the auto-focus operation finishes, or null if no callback
     *            is required
     */
    public void focus(Camera.AutoFocusCallback callback) {
        // A null callback is allowed. Success is reported synchronously on the caller's thread,
        // with a null camera.
        if (callback != null) {
            callback.onAutoFocus(true, null);
        }
    }
    
    /**
     * Starts the component. This method should be called when
     * the owning camera service is about to start the camera preview.
     * The method can be called repeatedly but the operations will
     * be done only once.
     */
    public void start() {
    }

    /**
     * Stops the component. This method should be called when
     * the owning camera service is about to stop the camera preview.
     * The method can be called repeatedly but the operations will
     * be done only once.
     */
    public void stop() {
    }
}
