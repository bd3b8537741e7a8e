/*
 * Draws a centred face-capture frame: a semi-transparent mask covers everything outside a
 * fixed-size rectangle, and a frame image is drawn over that rectangle. The frame size is fixed at
 * construction from dp values times a scale. The rectangle's position is computed when the view
 * gets its size, after which an optional listener is told so callers can read getFaceRect. Until
 * that first size change the rectangle is null and nothing is drawn.
 */
package com.garlanix.tg.ent.ui.face.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.R;

import app.face.image.DebugLog;

/**
 * <p> 人脸区域绘制试图
 */
public class FaceFrameView extends View {
    private Paint maskPaint;
    private Paint bitmapPaint;
    private Bitmap frameBitmap;
    /**
     * Null until onSizeChanged runs, so callers of getFaceRect must handle null before layout.
     */
    private Rect faceRect;

    private int frameWidth;
    private int frameHeight;

    private OnFaceRectChangeListener faceRectListener;

    public FaceFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaintsAndBitmap();
    }

    /**
     * 更新区域
     */
    private void updateFaceRect() {
        // Centres the frame; if the view is smaller than the frame, left or top goes negative.
        int left = (getWidth() - frameWidth) / 2;
        int top = (getHeight() - frameHeight) / 2;
        faceRect = new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * 创建可伸缩的图片
     */
    private Bitmap createFrameBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 密度一致, 解码时不做密度缩放
        options.inDensity = 1;
        options.inTargetDensity = 1;
        options.inScreenDensity = 1;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_shape_face_rect, options);
        Matrix matrix = new Matrix();
        // Stretches the decoded image non-uniformly to exactly frameWidth by frameHeight pixels.
        matrix.postScale(1.0f * frameWidth / bitmap.getWidth(), 1.0f * frameHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }


    /**
     * 初始化画笔和框框图片
     */
    private void initPaintsAndBitmap() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setDither(true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        float bestScale = getBestScale();
        DebugLog.debug("best scale:" + bestScale);
        // With a scale of 1.2 the frame is 273.6 by 354 dp before conversion to pixels.
        frameWidth = DensityUtils.dp2px(228 * bestScale);
        frameHeight = DensityUtils.dp2px(295 * bestScale);
        frameBitmap = createFrameBitmap();
    }

    private float getBestScale() {
        float density = getContext().getResources().getDisplayMetrics().density;
        int densityDpi = getContext().getResources().getDisplayMetrics().densityDpi;
        DebugLog.debug("system densityDpi:" + densityDpi + ",density:" + density);
        // The density values are only logged; the returned scale is the fixed 1.2.
        return 1.2F;
    }

    /**
     * 获取区域
     */
    public Rect getFaceRect() {
        return faceRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (faceRect == null) {
            return;
        }
        // #80000000 is black with alpha 0x80, roughly half opacity.
        maskPaint.setColor(Color.parseColor("#80000000"));
        drawMask(canvas);
        canvas.drawBitmap(frameBitmap, faceRect.left, faceRect.top, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFaceRect();
        // The listener is notified after the rectangle is recomputed, so getFaceRect already
        // returns the new value inside the callback.
        if (faceRectListener != null) {
            faceRectListener.onFaceRectChanged();
        }
    }

    public void setOnFaceRectChangeListener(OnFaceRectChangeListener listener) {
        faceRectListener = listener;
    }

    /**
     * 绘制遮罩
     */
    private void drawMask(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        maskPaint.setStyle(Paint.Style.FILL);
        // Four rectangles tile the area around the hole: a full-width band above, left and right
        // strips level with the frame, and a full-width band below, leaving the frame area
        // undimmed.
        canvas.drawRect(0, 0, width, faceRect.top, maskPaint);
        canvas.drawRect(0, faceRect.top, faceRect.left, faceRect.bottom, maskPaint);
        canvas.drawRect(faceRect.right, faceRect.top, width, faceRect.bottom, maskPaint);
        canvas.drawRect(0, faceRect.bottom, width, height, maskPaint);
    }

    public interface OnFaceRectChangeListener {
        void onFaceRectChanged();
    }
}
