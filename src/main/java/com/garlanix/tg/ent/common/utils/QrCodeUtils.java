/*
 * Builds QR code bitmaps with ZXing, optionally with a logo in the middle, and loads bitmaps from
 * files and resources. Each encoder asks for UTF-8 text and error-correction level H, the highest,
 * so modules hidden behind a logo can still be recovered, and each scales the logo to at most a
 * fifth of the code's width or height. Two generators merge the logo into the pixel array, letting
 * fully transparent logo pixels show the code beneath, while the square variant renders the
 * finished code and then paints the logo over it on a Canvas. Empty content or an encoding failure
 * gives null.
 */
package com.garlanix.tg.ent.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils {


    /**
     * The stream is closed in finally whether decoding succeeds or throws; a missing file throws
     * FileNotFoundException to the caller, and data BitmapFactory cannot decode gives null.
     */
    public static Bitmap decodeFile(String path) throws Exception {
        BufferedInputStream bufferedInputStream =
                new BufferedInputStream(new FileInputStream(path));
        try {
            return BitmapFactory.decodeStream(bufferedInputStream);
        } finally {
            bufferedInputStream.close();
        }
    }


    /**
     * 生成二维码，并在二维码中间添加Logo图案
     */
    public static Bitmap createQrCodeWithLogo(String content, int widthPix, int heightPix, Bitmap logoBitmap) {
        if (TextUtils.isEmpty(content))
            return null;

        // Without a logo these stay as the start corner but width and height remain 0, so the logo
        // rectangle is empty and every pixel comes from the code.
        int logoWidthPix = widthPix / 2;
        int logoHeightPix = heightPix / 2;

        // 配置参数
        Bitmap logoBm = null;
        if (logoBitmap != null) {
            Matrix matrix = new Matrix();
            // Fits the logo into a fifth of the code: a 500x500 code and a 200x100 logo give s_w =
            // 0.5 and s_h = 1.0, so s = 0.5 and the logo becomes 100x50.
            float s_w = widthPix * 1.0f / 5.0f / logoBitmap.getWidth();
            float s_h = heightPix * 1.0f / 5.0f / logoBitmap.getHeight();
            float s = Math.min(s_w, s_h);
            matrix.postScale(s, s); //长和宽放大缩小的比例
            logoBm = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
        }

        int width = 0;
        int height = 0;

        if (logoBm != null) {
            width = logoBm.getWidth();
            height = logoBm.getHeight();
            // Centres the scaled logo: for a 100x50 logo on 500x500 the top-left corner is (200,
            // 225).
            logoWidthPix = (widthPix - width) / 2;
            logoHeightPix = (heightPix - height) / 2;
        }
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // MARGIN 0 removes the quiet-zone border, so the modules fill the whole requested size.
        hst.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
                                                             widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    int color = Color.BLACK;
                    if (x >= logoWidthPix && x < logoWidthPix + width
                            && y >= logoHeightPix && y < logoHeightPix + height) {
                        // Only a fully transparent black pixel (value 0) lets the code module
                        // beneath show through; any other value, even partly transparent, replaces
                        // it.
                        color = logoBm != null ? logoBm.getPixel(x - logoWidthPix, y - logoHeightPix) : Color.BLACK;
                        if (color == 0)
                            color = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        // pixels is row-major: entry y * widthPix + x is column x of row y,
                        // matching setPixels with stride widthPix.
                        pixels[y * widthPix + x] = color;
                    } else {
                        if (matrix.get(x, y)) {
                            color = Color.BLACK;
                            pixels[y * widthPix + x] = color;
                        } else {
                            color = Color.WHITE;
                            pixels[y * widthPix + x] = color;
                        }
                    }

                }

            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }


        return null;
    }


    /**
     * 生成二维码，并在二维码中间添加Logo图案
     */
    public static Bitmap createQrCode(String content, int widthPix, Bitmap logoBitmap) {
        // 配置参数
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        try {
            // No MARGIN hint here, so ZXing's default quiet zone surrounds the code inside the
            // widthPix square.
            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, widthPix, hints);
            int[] pixels = new int[widthPix * widthPix];
            for (int y = 0; y < widthPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Opaque black for set modules and opaque white for the rest, in ARGB
                        // form.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }

                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, widthPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, widthPix);
            if (logoBitmap != null)
                bitmap = overlayBitmap(bitmap, logoBitmap);

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    // 在二维码图片中间缩放叠加Logo图片
    private static Bitmap overlayBitmap(Bitmap background, Bitmap foreground) {
        if (background == null)
            return null;
        if (foreground == null)
            return background;

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();

        if (bgWidth == 0 || bgHeight == 0)
            return null;

        if (fgWidth == 0 || fgHeight == 0)
            return background;

        // Shrinks the logo to a fifth of the background width: a 500-pixel code and a
        // 200-pixel-wide logo give 500 / 5 / 200 = 0.5; only widths enter the scale.
        float scale = bgWidth / (5.0f / 1.0f) / fgWidth;
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas cv = new Canvas(newbmp);
            cv.drawBitmap(background, 0, 0, null);
            // Scaling about the centre and then drawing at the offset that would centre the
            // unscaled logo keeps it centred: with 500 and 200 the logo spans 150..350 before
            // scaling and 200..300 on the bitmap.
            cv.scale(scale, scale, bgWidth / 2, bgHeight / 2);
            cv.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);
            cv.save();
            cv.restore();
            return newbmp;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return null;

    }

    //加载bitmap
    public static Bitmap decodeResourceBitmap(Context context, int resId, boolean can_evited) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Equal density values of 1 switch off density scaling, so the bitmap keeps the resource's
        // pixel size; can_evited sets whether the result is mutable.
        options.inDensity = 1;
        options.inTargetDensity = 1;
        options.inScreenDensity = 1;
        options.inMutable = can_evited;

        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }


    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_TYPE_STRING = 1;
    public static final int RESULT_TYPE_BITMAP = 2;
    public static final String LAYOUT_ID = "layout_id";

    /**
     * 创建二维码，可在中间叠加 LOGO
     */


    public static Bitmap createQrCode(String content, int width, int height, Bitmap logoBitmap) {
        // Draws black modules on a white background.
        return createQrCode(content, width, height, logoBitmap, Color.BLACK, Color.WHITE);
    }

    public static Bitmap createQrCode(String content, int width, int height, Bitmap logoBitmap, int codeColor, int backGroundColor) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Bitmap bitmap = null;
            int codeWidth = 0;
            int codeHeight = 0;
            int logoLeft = width / 2;
            int logoTop = height / 2;
            if (logoBitmap != null) {
                // scaleBitmap returns a copy sized to at most a fifth of the code; it stays in
                // bitmap until the output image takes over the variable.
                bitmap = scaleBitmap(logoBitmap, width, height);
                codeWidth = bitmap.getWidth();
                codeHeight = bitmap.getHeight();
                logoLeft = (width - codeWidth) / 2;
                logoTop = (height - codeHeight) / 2;
            }
            //参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix;
            //二维码
            bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            //转化成像素点
            int[] pixels = new int[width * height];
            for (int m = 0; m < height; m++) {
                for (int n = 0; n < width; n++) {
                    if (n >= logoLeft && n < logoLeft + codeWidth && m >= logoTop && m < logoTop + codeHeight) {
                        int color = bitmap.getPixel(n - logoLeft, m - logoTop);
                        // Fully transparent logo pixels take codeColor or backGroundColor from the
                        // module beneath, so a logo with a transparent background blends into the
                        // code.
                        if (color == 0) {
                            if (bitMatrix.get(n, m)) {
                                color = codeColor;
                            } else {
                                color = backGroundColor;
                            }
                        }
                        pixels[m * width + n] = color;
                    } else {
                        //二维码的像素点
                        if (bitMatrix.get(n, m)) {
                            pixels[m * width + n] = codeColor;
                        } else {
                            pixels[m * width + n] = backGroundColor;
                        }
                    }
                }
            }
            // The variable is reused for the output; after this the scaled logo is no longer
            // referenced here.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    //缩放LOGO的bitmap
    private static Bitmap scaleBitmap(Bitmap logoBitmap, int width, int height) {
        if (logoBitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The cast makes the division floating point, so a 300-pixel code and a 120-pixel logo
        // give 300 / 5 / 120 = 0.5.
        float sx = (float) 1 * width / 5 / logoBitmap.getWidth();
        float sy = (float) 1 * height / 5 / logoBitmap.getHeight();
        float scale = Math.min(sx, sy);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(),
                logoBitmap.getHeight(), matrix, true);
    }


    public interface QrCodeCallback {
        void onResult(Bitmap result, String text);

        void onFinish();
    }


}
