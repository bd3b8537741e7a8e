package com.garlanix.tg.ent.common.camera.autofocus;

import android.content.Context;
import android.util.Log;

import com.garlanix.tg.ent.common.camera.CameraService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Refocuses on a background thread until stop(). Each round requests a focus, waits for its
 * callback, then pauses 1500 ms before the next request.
 */
public class PeriodicAutoFocus extends AutoFocus {
    private static final String TAG = "CameraService";

    private static final int INTERVAL_MS = 1500;

    private CountDownLatch latch = null;
    
    private Thread thread = null;
    
    private final AtomicBoolean running = new AtomicBoolean(false);

    public PeriodicAutoFocus(Context context, CameraService service) {
        super(context, service);
    }
    
    private void runLoop() {
        while(running.get()) {
            service.autoFocus((success, camera) -> {
                Log.d(TAG, "onAutofocus(): " + success);
                // The callback counts down the latch that is current at that time. A fresh latch
                // is created after each wait.
                latch.countDown();
            });

            boolean finished = false;
            // Interrupts are logged and the wait is retried while running; once stop() has
            // cleared the flag, an interrupt also ends this wait.
            while (!finished) {
                try {
                    Log.d(TAG, "Waiting for onAutofocus()");
                    latch.await();
                    Log.d(TAG, "Finished waiting for onAutofocus()");
                    finished = true;
                } catch (InterruptedException ex) {
                    Log.d(TAG, "Received interrupt signal while waiting for autofocus operation to complete!");
                    if (!running.get()) {
                        finished = true;
                    }
                }                    
            }
            
            latch = new CountDownLatch(1);
            
            // The pause is skipped once stop() has cleared the flag, so the loop exits right
            // after the last callback.
            if (running.get()) {
                try {
                    //noinspection BusyWait
                    Thread.sleep(INTERVAL_MS);
                } catch (InterruptedException ex) {
                    Log.d(TAG, "Received interrupt signal while waiting before starting next autofocus operation");
                }
            }
        }
    }

    @Override
    public void stop() {
        Log.d(TAG, "start: stop()");
        if (running.get()) {
            running.set(false);
            // Cancel and interrupt come before join so a sleeping thread wakes early. join then
            // blocks the caller until the loop has ended.
            service.cancelAutoFocus();
            Log.d(TAG, "Interrupted autofocus thread");
            //noinspection ConstantConditions
            thread.interrupt();

            try {
                Log.d(TAG, "Waiting for autofocus thread to die...");
                //noinspection ConstantConditions
                thread.join();
            } catch (InterruptedException e) {
                Log.w(TAG, "Unexpected InterruptedException while waiting for the autofocus thread to finish!");
            }
        }
        Log.d(TAG, "finish: stop()");
    }

    @Override
    public void start() {
        Log.d(TAG, "begin: start()");
        if (!running.get()) {
            running.set(true);

            // Created before the thread starts, so the first focus callback has a latch to count
            // down.
            latch = new CountDownLatch(1);
            thread = new Thread(this::runLoop);
            thread.setName("AutoFocusPeriodic");
            thread.start();
        }
        Log.d(TAG, "finish: start()");
    }
}
