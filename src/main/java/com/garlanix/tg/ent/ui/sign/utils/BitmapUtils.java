/*
 * Camera and bitmap helpers for the sign screens: they choose a preview size, turn NV21 preview
 * frames into bitmaps through a JPEG round trip, and rotate, crop or mirror bitmaps. Each
 * transform method returns a new bitmap and recycles the source when the result is a different
 * object. Callers must use the returned bitmap and stop using the one they passed in.
 */
package com.garlanix.tg.ent.ui.sign.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Log;

import com.garlanix.tg.ent.common.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class BitmapUtils {
	
	/**
	 * Picks the supported preview size nearest to screenPoint through findClosestSize. If none is
	 * found, it falls back to screenPoint with each side rounded down to a multiple of 8, so
	 * 1081x1921 becomes 1080x1920.
	 */
	public static Point getBestPreviewSize(Camera.Parameters parameters, Point screenPoint) {

        Point bestPreviewSize = null;

        Point suggestedRatio = screenPoint;

        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        bestPreviewSize = findClosestSize(sizes, screenPoint);

        if (bestPreviewSize == null) {
            // 无匹配尺寸时按 8 对齐
            bestPreviewSize = new Point(suggestedRatio.x >> 3 << 3, suggestedRatio.y >> 3 << 3);
        }

        return bestPreviewSize;
    }
    
	/**
	 * 将bitmap以某种角度进行旋转（正数为顺时针旋转，负数为逆时针旋转）
	 */
	public static Bitmap rotateBitmap(Bitmap src, int degrees) {
		if (src == null) {
			return null;
		}

		int w = src.getWidth();
		int h = src.getHeight();

		Matrix m = new Matrix();
		// 旋转角度
		m.setRotate(degrees);
		// createBitmap may hand back src itself when the transform changes nothing, as with 0
		// degrees. The equals check stops that bitmap from being recycled just before it is
		// returned.
		Bitmap retBmp = Bitmap.createBitmap(src, 0, 0, w, h, m, false);

		if (retBmp.equals(src)) {
			return retBmp;
		}

		src.recycle();

		return retBmp;
	}
	
    /**
     * Closeness is the sum of the absolute width and height differences, and the loop stops at an
     * exact match. With sizes 640x480 and 1280x720 and a target of 1200x700, the diffs are 780 and
     * 100, so 1280x720 wins. On a tie the earlier size is kept. An empty list leaves both results
     * at 0 and yields null.
     */
    private static Point findClosestSize(List<Camera.Size> sizes, Point suggestedRatio) {
        int resultWidth = 0;
        int resultHeight = 0;
        int minDiff = Integer.MAX_VALUE;

        for (Camera.Size size : sizes) {
            int width = size.width;
            int height = size.height;

            int diff = Math.abs(width - suggestedRatio.x) + Math.abs(height - suggestedRatio.y);
            if (diff == 0) {
                resultWidth = width;
                resultHeight = height;
                break;
            } else if (diff < minDiff) {
                minDiff = diff;
                resultWidth = width;
                resultHeight = height;
            }
        }

        if (resultWidth > 0 && resultHeight > 0) {
            return new Point(resultWidth, resultHeight);
        }

        return null;
    }
    
    /**
     * data must be an NV21 frame of width by height. It is JPEG-encoded in memory at quality 80
     * and decoded back, so the result carries JPEG loss, and BitmapFactory returns null if
     * decoding fails.
     */
    public static Bitmap yuvToBitmap(byte[] data, int width, int height) {
		YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		yuvImage.compressToJpeg(new Rect(0, 0, width, height), 80, bos); //质量
		byte[] rawImage = bos.toByteArray();
		Log.d("fileSize", "conver2Picture: " + StringUtils.formatFileSize(rawImage.length));
		// 将rawImage转换成bitmap
		Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
		return bitmap;
    }
    
    /**
     * Keeps the top height rows at full width. A height larger than the bitmap returns it
     * untouched, and a height of zero or less makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap cropToHeight(Bitmap sourceBitmap, int height) {
		if (sourceBitmap == null) {
			return null;
		}

		int w = sourceBitmap.getWidth();
		int h = sourceBitmap.getHeight();

		if (height > h) {
			return sourceBitmap;
		}
		Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, w, height, null, false);
		if (!sourceBitmap.equals(outputBitmap) && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
		}
		return outputBitmap;
    }
    
	/**
	 * 将bitmap水平翻转
	 */
	public static Bitmap flipHorizontal(Bitmap sourceBitmap) {
		if (sourceBitmap == null) {
			return null;
		}

		int w = sourceBitmap.getWidth();
		int h = sourceBitmap.getHeight();
		// 水平翻转
		Matrix m = new Matrix();
		m.postScale(-1, 1);
		Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, w, h, m, false);
		// A negative x scale is not the identity, so createBitmap yields a new bitmap here and the
		// source is recycled without a sameness check.
		sourceBitmap.recycle();

		return outputBitmap;
	}

}
