/*
 * SurfaceView that drives a CameraService from its surface lifecycle. surfaceCreated marks the
 * surface ready, surfaceChanged starts a full preview, and surfaceDestroyed stops the preview.
 * startPreview runs only when the camera is open, the surface is ready and no preview is running.
 * So the camera must be open on the service before the surface changes, or startPreview must be
 * called again later.
 */
package com.garlanix.tg.ent.common.camera;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements android.view.SurfaceHolder.Callback {
	private static final String TAG = "CameraService";
	private CameraService cameraService;
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed, after the preview has been stopped.
	 */
	private boolean surfaceReady;
	/**
	 * Guards against starting the preview twice and against stopping it when nothing is running.
	 */
	private boolean previewing;
	private OrientationListener orientationListener;
	private int orientationState;


	public CameraPreview(Context context, CameraService cameraService) {
		super(context);
		this.cameraService = cameraService;
		getHolder().addCallback(this);
		orientationListener = new OrientationListener(context);
	}


	public void startPreview(PreviewStartType start_type) {

		if (start_type == null)
			start_type = PreviewStartType.FULL;

		if (cameraService.isCameraOpen() && surfaceReady && !previewing) {
			// FULL gives the service this view's size and surface, so it recomputes orientation
			// and preview size. QUICK only restarts the preview already bound to a surface.
			if(start_type == PreviewStartType.FULL) {
				Log.e(TAG, "width:"+getWidth() + ",height:"+getHeight());
				cameraService.setScreenSize(getWidth(),getHeight());
				cameraService.startPreviewOnSurface(getHolder());
			}
			else {
				cameraService.startPreview();
			}

			this.orientationState = -1;
			orientationListener.enable();
			previewing = true;
			Log.i(TAG, "startPreview(): The preview is started!");
		} else {

			if (!surfaceReady) {
				Log.w(TAG, "startPreview(): The surface isn't ready yet...");
			} else if (previewing) {
				Log.w(TAG, "startPreview(): The preview is already started!");
			} else if (!cameraService.isCameraOpen()) {
				Log.w(TAG, "startPreview(): The camera isn't open yet...");
			}
		}
	}


	public void switchCamera() {
		if (previewing) {
			cameraService.switchCamera();
			// Cleared because the service switch releases the old camera; without this,
			// startPreview would refuse to run on the new one.
			previewing = false;
			startPreview(PreviewStartType.FULL);
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d(TAG, "Surface changed!!");
		if (holder.getSurface() != null) {
			startPreview(PreviewStartType.FULL);
		}
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.surfaceReady = true;
		Log.d(TAG, "Surface created with res: x: " + getWidth() + ", y: " + getHeight());
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopPreview();
		this.surfaceReady = false;
		Log.d(TAG, "Surface destroyed!!");
	}


	public void stopPreview() {
		if (previewing) {
			orientationListener.disable();
			cameraService.stopPreview();
			previewing = false;
			Log.i(TAG, "Preview stopped...");
		}
	}

	public enum PreviewStartType{
		FULL,
		QUICK;
	}

	private class OrientationListener extends OrientationEventListener {
		public OrientationListener(Context context) {
			super(context);
		}

		@Override
		public void onOrientationChanged(int orientation) {
		}
	}
}
