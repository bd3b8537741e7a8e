package com.garlanix.tg.ent.common.camera.autofocus;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.garlanix.tg.ent.common.camera.CameraService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uses the {@link Sensor#TYPE_ACCELEROMETER}
 * accelerometer to detect when the device has moved and starts the
 * camera's autofocus once the movement has stopped.
 * <p>
 * To make use of this class, construct an instance and call the
 * {@link AutoFocus#start()} method when the camera preview
 * is started. To stop the autofocus, call stop().
 */
public class AutoFocusAccelerometer extends AutoFocus implements SensorEventListener, Camera.AutoFocusCallback {
    private static final String TAG = "CameraService";

    public enum CLOCKWISE_ANGLE {
        Deg0(0), Deg90(1), Deg180(2), Deg270(3);
        
        private int value;
        
        private CLOCKWISE_ANGLE(int angle) {
            value = angle;
        }
        
        public int getValue() {
            return value;
        }
    };
    
    /**
     * Static, so the last detected orientation is shared by all instances and kept after stop().
     * It stays Deg90 until a reading passes the tilt limit below.
     */
    private static CLOCKWISE_ANGLE clockwiseAngle = CLOCKWISE_ANGLE.Deg90;

    private AtomicBoolean focusing = new AtomicBoolean(false);

    private double lastX = 0.0d;

    private double lastY = 0.0d;

    private double lastZ = 0.0d;

    private boolean moving = false;

    private double moveThreshold = getMoveThreshold();

    private SensorManager sensorManager;
    
    private Sensor accelerometer;
    
    private boolean running = false;
    
    /**
     * Initializes the instance, but does not start anything yet.
     * 
     * @param context
     *            the context of the application or activity where the component will be used
     * @param service
     *            the camera service to use
     * @param sensorManager
     *            the sensor manager
     * @param accelerometer
     *            the accelerometer sensor
     */
    public AutoFocusAccelerometer(Context context, CameraService service, SensorManager sensorManager, Sensor accelerometer) {
        super(context, service);
        this.sensorManager = sensorManager;
        this.accelerometer = accelerometer;
    }

    /**
     * Returns the enum's value 0..3, not degrees. For example, Deg270 gives 3.
     */
    public static int getRotation() {
        return clockwiseAngle.getValue();
    }
    
    @Override
    public void focus(Camera.AutoFocusCallback callback) {
        // The request reaches the camera only while running and while no movement-triggered focus
        // is still pending. Otherwise the callback is told "success" at once with a null camera,
        // so callers never wait.
        if (running && !focusing.get()) {
            service.autoFocus(callback);
            return;
        }

        if (callback != null) {
            callback.onAutoFocus(true, null);
        }
    }
    
    @Override
    public void stop() {
        if (running) {
            running = false;
            service.cancelAutoFocus();
            sensorManager.unregisterListener(this);
            Log.d(TAG, "Auto focus stopped!");
        } else {
            Log.w(TAG, "Tried to stop the auto focus but it was already stopped!");
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.d(TAG, "onAccuracyChanged(): " + sensor.getName() + " " + accuracy);
    }
    
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.d(TAG, "onAutofocus(): " + success);
        // Clearing the flag lets the next stop after movement start another focus.
        focusing.set(false);
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (running) {
            double changeX = Math.abs(lastX - event.values[0]);
            double changeY = Math.abs(lastY - event.values[1]);
            double changeZ = Math.abs(lastZ - event.values[2]);
        
            // The summed absolute change of all three axes is compared with 0.5. For example,
            // changes of 0.2, 0.2 and 0.2 sum to 0.6, which counts as movement. Focus starts only
            // on the first quiet reading after movement, never while the device keeps moving.
            if (changeX + changeY + changeZ > moveThreshold) {
                moving = true;
            } else if (moving) {
                moving = false;
                
                // Skipped while a focus started here has not called back yet.
                if (!focusing.get()) {
                    focusing.set(true);
                    service.autoFocus(this);
                }
            }
            
            // Stored after the comparison, so each event is measured against the previous one.
            lastX = event.values[0];
            lastY = event.values[1];
            lastZ = event.values[2];

            // TODO 修正为实际的旋转角度而不是仅仅进行XY轴设置
            if (Math.abs(lastX) > 3 || Math.abs(lastY) > 3) {
                if (Math.abs(lastX) > Math.abs(lastY)) {
                    if (lastX > 0) {
                        clockwiseAngle = CLOCKWISE_ANGLE.Deg0;
                    } else {
                        clockwiseAngle = CLOCKWISE_ANGLE.Deg180;
                    }
                } else {
                    if (lastY > 0) {
                        clockwiseAngle = CLOCKWISE_ANGLE.Deg90;
                    } else {
                        clockwiseAngle = CLOCKWISE_ANGLE.Deg270;
                    }
                }
            }
        }
    }
    
    @Override
    public void start() {
        if (running) {
            Log.w(TAG, "Tried to start the auto focus but it is already started!");
        } else {
            // Reset, so a focus that never called back before stop() cannot block focusing after
            // a restart. lastX..lastZ are kept, so the first reading is compared with the previous
            // session's values.
            focusing.set(false);
            running = true;
            moving = false;
            // Undone by unregisterListener in stop().
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);

            Log.d(TAG, "Auto focus started!");
        }
    }
    
    private double getMoveThreshold() {
        return 0.5d;
    }
}
