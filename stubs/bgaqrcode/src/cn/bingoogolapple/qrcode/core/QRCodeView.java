// Stand-in for BGAQRCode (cn.bingoogolapple, not served by the registry): the scanning view. There is no camera here, so the camera
// and flashlight calls do nothing visible and nothing is spotted; a picture file is decoded by the subclass.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Only records that the camera is on. Unlike the library, no camera is opened, so
     * onScanQRCodeOpenCameraError never fires.
     */
    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraOn = false;
        flashlightOn = false;
    }

    /**
     * No preview frames arrive here, so onScanQRCodeSuccess comes only from decodeQRCode.
     */
    public void startSpot() {
        spotting = cameraOn;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(View.GONE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    /**
     * Sets the flag only while the camera flag is on. Unlike the library, no torch is switched.
     */
    public void openFlashlight() {
        flashlightOn = cameraOn;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    /** Decodes the QR code in a picture file off the main thread; the delegate gets its text, or null. */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = processBitmapData(picturePath);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
                    }
                });
            }
        }, "QRCodeView-decode").start();
    }

    protected abstract String processBitmapData(String picturePath);

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
