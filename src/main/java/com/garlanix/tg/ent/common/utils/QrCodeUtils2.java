package com.garlanix.tg.ent.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils2 {


    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_TYPE_STRING = 1;
    public static final int RESULT_TYPE_BITMAP = 2;
    public static final String LAYOUT_ID = "layout_id";

    /**
     * 创建二维码，可在中间叠加 LOGO
     */


    public static Bitmap createQrCode(String content, int width, int height, Bitmap logoBitmap) {
        return createQrCode(content, width, height, logoBitmap, Color.BLACK, Color.WHITE);
    }

    /**
     * Returns null for empty content or when encoding throws WriterException. The output is always
     * width × height, with one int per pixel.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logoBitmap, int codeColor, int backGroundColor) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Bitmap bitmap = null;
            int codeWidth = 0;
            int codeHeight = 0;
            // Without a logo, codeWidth and codeHeight stay 0, so the logo-region test below never
            // matches.
            int logoLeft = width / 2;
            int logoTop = height / 2;
            if (logoBitmap != null) {
                bitmap = scaleBitmap(logoBitmap, width, height);
                codeWidth = bitmap.getWidth();
                codeHeight = bitmap.getHeight();
                // Centres the scaled logo. For a 500×500 code and a 200×100 logo: scale =
                // min(100/200, 100/100) = 0.5, giving 100×50, left 200, top 225.
                logoLeft = (width - codeWidth) / 2;
                logoTop = (height - codeHeight) / 2;
            }
            //参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code recover about 30% of damaged modules, which leaves room for
            // the centred logo. The logo covers at most 1/5 of each side.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // No quiet zone is added around the code.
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
                        // Fully transparent logo pixels (value 0) take the same code or background
                        // colour as pixels outside the logo. All other logo pixels, including
                        // partly transparent ones, are copied as they are.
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
        // The (float) cast makes this float division. The logo fits within a fifth of the width
        // and a fifth of the height and keeps its aspect ratio.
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
