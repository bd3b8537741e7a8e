/*
 * Wraps the legacy android.hardware.Camera API. The constructor records the first back-facing and
 * first front-facing camera ids, and openCamera opens one of them. startPreviewOnSurface then sets
 * the display orientation, picks the supported preview size nearest the screen's aspect ratio,
 * sizes two frame buffers and starts the preview. Each preview frame is copied into previewBuffer.
 * takePicture snapshots that buffer on a background thread, saves a rotated JPEG and reports its
 * path through mainHandler. setScreenSize must come before startPreviewOnSurface; otherwise no
 * buffers exist and takePicture does nothing.
 */
package com.garlanix.tg.ent.common.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.garlanix.tg.ent.common.camera.autofocus.AutoFocus;
import com.garlanix.tg.ent.common.camera.autofocus.AutoFocusAccelerometer;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.ui.sign.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main camera access component.
 */
@SuppressWarnings({"deprecation"})
public class CameraService {
	private static final String TAG = "CameraService";

	private static final int NO_CAMERA = -1;

	protected Context context;
	protected Camera camera;
	protected AutoFocus focusController;
	protected int backCameraId = NO_CAMERA;
	protected int frontCameraId = NO_CAMERA;
	// Id chosen by the last openCamera call, even if opening failed. It is 0 until then.
	// switchCamera, reopenCamera and the orientation math compare it with the two facing ids.
	protected int cameraId;
	protected OnPictureSavedListener listener;
	protected Handler mainHandler;
	// previewBuffer receives every preview frame. copyBuffer holds a snapshot that takePicture
	// decodes without holding the lock.
	protected byte[] previewBuffer;
	protected byte[] copyBuffer;
	protected CameraSize previewResolution;
	protected CameraSize screenSize;
	protected ExecutorService executor;
	protected boolean torchOn;
	protected int displayOrientation;

	public CameraService(Context context) {
		// The no-argument Handler binds to the constructing thread's Looper. The service must
		// therefore be created on a Looper thread, and picture callbacks are posted to that
		// thread.
		mainHandler = new Handler();
		this.context = context;
		findCameraIds();
	}

	private void findCameraIds() {
		int images = Camera.getNumberOfCameras();
		for (int i = 0; i < images; ++i) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				if (backCameraId == NO_CAMERA) {
					backCameraId = i;
				}
			} else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				if (frontCameraId == NO_CAMERA) {
					frontCameraId = i;
				}
			}
		}
		Log.e(TAG,"mBackFacingCameraId:"+backCameraId+",mFrontFacingCameraId:"+frontCameraId);
	}

	/**
	 * Gets the rotation of the display relative to its "natural" rotation.
	 *
	 * @return the screen rotation in degrees: 0, 90, 180 or 270.
	 */
	private int getDisplayRotation() {
		WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = mWindowManager.getDefaultDisplay();

		switch (d.getRotation()) {
			case Surface.ROTATION_0:
				return 0;
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			default:
				return 0;
		}
	}

	// Does nothing without a screen size. Otherwise each supported size, turned landscape,
	// replaces the current best when its aspect ratio is nearer the screen's, or, on an equal
	// ratio, when both its width and height are nearer. For a 1920x1080 screen and the sizes
	// 640x480, 1280x720 and 1920x1080: 640x480 starts as best, 1280x720 wins on ratio, and
	// 1920x1080 ties on ratio and wins on both dimensions.
	private void configurePreview() {
		if (screenSize != null) {
			Camera.Parameters params = camera.getParameters();
			Camera.Size resolution = params.getPreviewSize();
			Log.d(TAG, "The current resolution is " + "{x: " + resolution.width + ", y: " + resolution.height + "}");
			CameraSize best = null;
			for (Camera.Size supportedResolution : params.getSupportedPreviewSizes()) {
				CameraSize sz = new CameraSize(supportedResolution.width, supportedResolution.height).toLandscape();
				Log.d(TAG, "Supported screen resolution x: " + sz.width + ", y: " + sz.height + ", aspect ratio: " + sz.getAspectRatio() +
						"}");

				if (best == null) {
					best = sz;
				} else {
					double screen = screenSize.getAspectRatio();
					double bestA = best.getAspectRatio();
					double szA = sz.getAspectRatio();
					if (Math.abs(screen - bestA) > Math.abs(screen - szA) ||
							(Math.abs(screen - bestA) == Math.abs(screen - szA) &&
									Math.abs(screenSize.width - best.width) > Math.abs(screenSize.width - sz.width) &&
									Math.abs(screenSize.height - best.height) > Math.abs(screenSize.height - sz.height))
							) {
						best = sz;
					}
				}
			}
			Log.d(TAG, "Setting screen resolution to x: " + best.width + ", y: " + best.height + ", aspect ratio: " + best.getAspectRatio() +
					"}");

			// Two bytes per pixel. copyPreviewFrame copies each whole frame into this buffer, so
			// every frame must fit: a 1280x720 NV21 frame is 1382400 bytes against 1843200
			// allocated.
			int size = best.width * best.height * 2;
			previewBuffer = new byte[size];
			copyBuffer = new byte[size];

			previewResolution = best;

			params.setPreviewSize(best.width, best.height);
			camera.setParameters(params);
			camera.setPreviewCallback((bytes, camera) -> copyPreviewFrame(bytes));
		}
	}


	// Combines the display rotation with the sensor mounting angle. Front cameras are mirrored, so
	// their result is negated. A front sensor at 270 with the display at 0 gives (360 - 270) % 360
	// = 90. A back sensor at 90 with the display at 90 gives (90 - 90 + 360) % 360 = 0.
	private void updateDisplayOrientation() {
		int rotation = getDisplayRotation();
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int camRotation = info.orientation;

		Log.i(TAG, "device rotation is: " + rotation);
		Log.i(TAG, "camera rotation is: " + camRotation);

		int result;
		if (frontCameraId == cameraId) {
			result = (360 - (rotation + info.orientation) % 360) % 360;
		} else {
			result = (info.orientation - rotation + 360) % 360;
		}
		Log.e(TAG,"mActiveCameraId:"+cameraId + ",displayRotationInDegrees:"+result);

		camera.setDisplayOrientation(result);

		displayOrientation = result;
	}

	public void setOnPictureSavedListener(OnPictureSavedListener listener) {
		this.listener = listener;
	}

	public void flipDisplayOrientation() {
		if (camera != null) {
			try {
				// Turns the displayed image by half a turn, so 90 becomes 270 and 270 becomes 90.
				int newOrientation = Math.abs(displayOrientation + 180) % 360;
				camera.setDisplayOrientation(newOrientation);
				displayOrientation = newOrientation;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public CameraSize getPreviewResolution() {
		return previewResolution;
	}

	public boolean hasAnyCamera() {
		return (frontCameraId != NO_CAMERA || backCameraId != NO_CAMERA);
	}

	public boolean isCameraOpen() {
		return (camera != null);
	}

	public boolean isTorchOn() {
		return torchOn;
	}


	// True only while a camera is open and its flash modes include torch; a failing getParameters
	// counts as no modes.
	public boolean isFlashLightSupported() {
		synchronized (this) {
			boolean supported = false;
			if (camera != null) {
				List<String> flashModes;
				try {
					flashModes = camera.getParameters().getSupportedFlashModes();
				} catch (Exception e) {
					flashModes = new ArrayList<>();
				}

				if (flashModes != null) {
					supported = flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
				}
			} else {
				Log.e(TAG, "Called isFlashLightSupported before the camera was opened!");
			}
			return supported;
		}
	}


	// Reopens the facing of the last chosen id and defaults to the back camera when that id
	// matches neither facing. It fails like openCamera if a camera is still open.
	public boolean reopenCamera() {
		if (cameraId == this.backCameraId) {
			return this.openCamera(CameraLocation.BACK);
		}
		if (cameraId == this.frontCameraId) {
			return this.openCamera(CameraLocation.FRONT);
		}
		return this.openCamera(CameraLocation.BACK);
	}


	public void startPreview() {
		synchronized (this) {
			if (camera != null) {
				try {
					camera.startPreview();
					focusController.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void cancelAutoFocus() {
		synchronized (this) {
			if (camera != null) {
				try {
					camera.cancelAutoFocus();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void stopPreview() {

		synchronized (this) {
			if (camera != null) {
				try {
					camera.stopPreview();
					focusController.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}


	// Releases the current camera, which also shuts down the picture executor, then opens the
	// other facing; a front or unmatched id leads to BACK. The preview is not restarted here;
	// CameraPreview.switchCamera restarts it afterwards.
	public void switchCamera() {
		if (isCameraOpen()) {
			releaseCamera();
		}
		openCamera(cameraId == backCameraId ? CameraLocation.FRONT : CameraLocation.BACK);
	}


	public boolean turnFlashOff() {
		synchronized (this) {
			boolean flashTurnedOff = false;
			if (camera != null) {
				try {
					Camera.Parameters parameters = camera.getParameters();
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(parameters);
					torchOn = false;
					flashTurnedOff = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return flashTurnedOff;
		}
	}

	// Returns torchOn, which keeps its previous value if applying the torch mode throws.
	public boolean turnFlashOn() {

		synchronized (this) {
			if (camera != null) {
				try {
					Camera.Parameters parameters = camera.getParameters();
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					camera.setParameters(parameters);
					torchOn = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return torchOn;
		}
	}

	// Runs for every preview frame; the lock keeps takePicture from snapshotting a half-copied
	// frame.
	protected void copyPreviewFrame(byte[] bytes) {
		synchronized (this) {
			if (previewBuffer != null) {
				System.arraycopy(bytes, 0, this.previewBuffer, 0, bytes.length);
			}
		}
	}

	// stopPreview is called inside the lock, which works because Java monitors are reentrant.
	// camera is set to null even if release throws, so openCamera can run again. Shutting down the
	// executor lets an already submitted picture finish, and takePicture creates a new executor
	// next time.
	public void releaseCamera() {
		synchronized (this) {
			if (camera != null) {
				try {
					stopPreview();
					camera.setAutoFocusMoveCallback(null);
					camera.setOneShotPreviewCallback(null);
					torchOn = false;
					camera.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
				camera = null;
			}
			if (executor != null) {
				executor.shutdown();
			}
		}
	}


	// Work runs on one lazily created thread, so pictures are processed in call order.
	public void takePicture(int screenHeight) {
		if (executor == null || executor.isShutdown()) {
			executor = Executors.newSingleThreadExecutor();
		}

		executor.submit(() -> {
			if (null == previewBuffer) {
				return;
			}
			// Only the copy holds the lock, so new frames keep arriving while the slow decoding
			// below works on copyBuffer.
			synchronized (this) {
				System.arraycopy(previewBuffer, 0, copyBuffer, 0, previewBuffer.length);
			}
			int rotation = AutoFocusAccelerometer.getRotation();

			boolean front = frontCameraId == cameraId;
			if (front) {
				// The rotation is used as a count of quarter turns (multiplied by 90 below). Front
				// images are mirrored, so the count is reversed: 1 becomes 3, while 0 and 2 stay
				// the same.
				rotation = (4 - rotation) % 4;
			}

			Bitmap bitmap = BitmapUtils.yuvToBitmap(copyBuffer, previewResolution.width, previewResolution.height);

			String file = CacheDirManager.getInstance().getFaceDir() + File.separator + SystemClock.elapsedRealtime() + ".jpg";
			bitmap = BitmapUtils.rotateBitmap(bitmap, rotation * 90);

			if (front) {
				bitmap = BitmapUtils.flipHorizontal(bitmap);
			}

			// The rotated, possibly mirrored bitmap is cut to the caller's height before it is
			// encoded as a JPEG at quality 100.
			bitmap = BitmapUtils.cropToHeight(bitmap, screenHeight);

			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			byte[] bt = os.toByteArray();
			FileUtils.writeBytes(file, bt);
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			notifyPictureSaved(file);
		});
	}


	private void notifyPictureSaved(final String file) {
		// On the main thread the listener is called directly; otherwise the call is posted to
		// mainHandler. The listener field is read when the post runs, so setting or clearing it in
		// the meantime takes effect.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			if (listener != null) {
				listener.onPictureSaved(file);
			}
		} else {
			mainHandler.post(() -> {
				if (listener != null) {
					listener.onPictureSaved(file);
				}
			});
		}
	}

	private void logSavedPath(String file) {
	}

	// Refuses while a camera is open. It prefers the requested facing, then back, then front; with
	// no camera at all the id is NO_CAMERA. The focus controller is built on the first successful
	// open and reused afterwards.
	public boolean openCamera(CameraLocation location) {
		boolean result = false;
		if (camera != null) {
			Log.w(TAG, "A camera already exists, you must call close camera before calling this method again!");
		} else {

			int id;
			if (location == CameraLocation.BACK && backCameraId != NO_CAMERA) {
				id = backCameraId;
			} else if (location == CameraLocation.FRONT && frontCameraId != NO_CAMERA) {
				id = frontCameraId;
			} else if (backCameraId != NO_CAMERA) {
				id = backCameraId;
			} else if (frontCameraId != NO_CAMERA) {
				id = frontCameraId;
			} else {
				id = NO_CAMERA;
			}
			this.cameraId = id;
			try {
				camera = Camera.open(id);
				if (camera != null) {
					if (focusController == null)
						focusController = AutoFocus.create(context, this);
					result = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	// Stored in landscape form so that the aspect comparison in configurePreview also works for
	// portrait views.
	public void setScreenSize(int width, int height) {
		screenSize = new CameraService.CameraSize(width, height).toLandscape();

	}

	public void autoFocus(Camera.AutoFocusCallback cb) {
		synchronized (this) {
			if (camera != null) {
				try {
					camera.autoFocus(cb);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


	// Orientation and preview size are set before the surface is attached and the preview starts;
	// autofocus starts last.
	public void startPreviewOnSurface(SurfaceHolder holder) {
		synchronized (this) {
			if (camera != null) {
				try {
					Log.d("XYZ", "startCamera");
					updateDisplayOrientation();
					configurePreview();
					camera.setPreviewDisplay(holder);
					camera.startPreview();
					focusController.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public enum CameraLocation {
		FRONT,
		BACK;
	}

	public static class CameraSize {
		private int width;
		private int height;

		public CameraSize(int width, int height) {

			this.width = width;
			this.height = height;
		}

		/**
		 * Returns this when the size is already wider than tall, and otherwise a swapped copy, so
		 * 720x1280 becomes 1280x720.
		 */
		public CameraSize toLandscape() {
			return width > height ? this : new CameraSize(height, width);
		}

		public int getWidth() {
			return width;
		}

		/**
		 * Always the long side over the short side, so 720x1280 and 1280x720 both give about
		 * 1.778.
		 */
		public double getAspectRatio() {
			return width > height ? (double) width / (double) height : (double) height / (double) width;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public void setWidth(int width) {

			this.width = width;
		}
	}

	public interface OnPictureSavedListener {
		void onPictureSaved(String filePath);
	}
}
