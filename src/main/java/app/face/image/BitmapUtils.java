/*
 * Turns Android bitmaps into raw NV21 or BGR24 bytes, trims their size to the alignment each
 * layout needs, rotates them and loads them from a content URI. The two code-driven dispatchers
 * pair up: cropByFormat aligns a bitmap for code 2050 or 513, and toBytesByFormat sends 2050
 * through encodeYuv into argbToYuv and 513 to toBgrBytes. The crop helpers may return the input
 * object itself rather than a new bitmap.
 */
package app.face.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Bitmap 到各种格式的转换、裁剪与旋转工具。 */
public class BitmapUtils {

    /** 每个 BGR 像素占用的字节数。 */
    private static final int RGB_CHANNELS = 3;

    /** 单通道数。 */
    private static final int GRAY_CHANNELS = 1;

    // ---------------------------------------------------------------------------
    // Bitmap → 原始字节编码
    // ---------------------------------------------------------------------------

    /** 将 {@code width × height} 的 ARGB8888 Bitmap 编码为 NV21(YUV420 SP，
     *  先 Y 后交织 VU)，返回拼好的字节数组。
     *
     *  <p>NV21 解码要求帧宽高必须是 2 的倍数，否则交织的 VU 会错位。
     *  此入口不会去检查对齐，如需对齐宽高请在调用前处理。 */
    public static byte[] encodeYuv(Bitmap bitmap, int width, int height) {
        // Null for a missing or undersized bitmap; a larger one is encoded from its top-left width
        // × height region only.
        if (bitmap == null || bitmap.getWidth() < width || bitmap.getHeight() < height)
            return null;

        // Stride equals width, so the array is packed row after row with no padding, which
        // argbToYuv relies on when it walks it with one running index.
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        return argbToYuv(argb, width, height);
    }

    /** 把 Bitmap 的宽裁到 4 的倍数、高裁到偶数。
     *
     *  <p>已经对齐的不会重建，直接返回原图引用。 */
    public static Bitmap cropToEvenSize(Bitmap bitmap) {
        // The 4×2 minimum keeps the rounded-down size above zero, so crop never gets an empty
        // rectangle.
        if (bitmap == null || bitmap.getWidth() < 4 || bitmap.getHeight() < 2) return null;

        int cropW = bitmap.getWidth();
        int cropH = bitmap.getHeight();
        boolean needCrop = false;

        // Masking with ~3 rounds down to a multiple of four and ~1 to an even number: 641×481
        // becomes 640×480, cut from the top-left corner.
        if ((cropW & 3) != 0) {
            cropW &= ~3;
            needCrop = true;
        }
        if ((cropH & 1) != 0) {
            cropH &= ~1;
            needCrop = true;
        }
        // Aligned input comes back as the same object, so check the reference before recycling the
        // original.
        if (!needCrop) return bitmap;

        return crop(bitmap, new Rect(0, 0, cropW, cropH));
    }

    /** 把 Bitmap 的宽裁到 4 的倍数，高不变。 */
    public static Bitmap cropToMultipleOfFour(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() < 4) return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        boolean needCrop = false;

        if ((w & 3) != 0) {
            w &= ~3;
            needCrop = true;
        }
        if (!needCrop) return bitmap;

        return crop(bitmap, new Rect(0, 0, w, h));
    }

    /** 把 Bitmap 编码成 BGR24 字节数组(alpha 通道丢弃，顺序 B-G-R)。 */
    public static byte[] toBgrBytes(Bitmap bitmap) {
        if (bitmap == null) return null;

        // Assumes four bytes per pixel, read as R, G, B, alpha and rewritten as B, G, R with alpha
        // dropped; bytes 10, 20, 30, 255 yield 30, 20, 10.
        ByteBuffer buf = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buf);
        byte[] rgba = buf.array();
        byte[] bgr = new byte[rgba.length / 4 * RGB_CHANNELS];

        for (int i = 0; i < rgba.length / 4; i++) {
            bgr[i * RGB_CHANNELS]     = rgba[i * 4 + 2]; // B
            bgr[i * RGB_CHANNELS + 1] = rgba[i * 4 + 1]; // G
            bgr[i * RGB_CHANNELS + 2] = rgba[i * 4];     // R
        }
        return bgr;
    }

    /** ARGB8888 → NV21：先填 Y 平面，再按 VU 交织填色度平面(2×2 采样)。 */
    private static byte[] argbToYuv(int[] argb, int w, int h) {
        // One luma byte per pixel plus half as many chroma bytes: a 4×2 frame takes 8 Y bytes and
        // 4 V/U bytes, 12 in all, with chroma starting at offset w × h.
        int yuvLen = w * h * 3 / 2;
        byte[] yuv = new byte[yuvLen];
        int idx = 0, uvStart = w * h;

        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int r = (argb[idx] & 0xff0000) >> 16;
                int g = (argb[idx] & 0xff00) >> 8;
                int b = argb[idx] & 0xff;

                // Integer BT.601 limited-range formulas: white gives Y 235 and U = V = 128, black
                // gives Y 16; the clamps keep each value within 0–255.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                yuv[idx] = (byte) (y < 0 ? 0 : (y > 255 ? 255 : y));

                // 每隔一个像素填一次 UV(色度通道 2×2 下采样)。
                if (j % 2 == 0 && idx % 2 == 0 && uvStart <= yuvLen - 2) {
                    // Chroma comes from a single pixel rather than an average, V written before U;
                    // in the 4×2 frame, row 0 pixels 0 and 2 fill offsets 8–11 and row 1 adds
                    // nothing.
                    yuv[uvStart++] = (byte) (v < 0 ? 0 : (v > 255 ? 255 : v));
                    yuv[uvStart++] = (byte) (u < 0 ? 0 : (u > 255 ? 255 : u));
                }
                idx++;
            }
        }
        return yuv;
    }

    // ---------------------------------------------------------------------------
    // 按格式分发
    // ---------------------------------------------------------------------------

    /** 通用格式转换入口，根据 imageFormat 分发到对应转换方法。 */
    public static byte[] toBytesByFormat(Bitmap bitmap, int imageFormat) {
        if (imageFormat == 2050) { // NV21
            return encodeYuv(bitmap, bitmap.getWidth(), bitmap.getHeight());
        } else if (imageFormat == 513) { // BGR24
            return toBgrBytes(bitmap);
        }
        return null;
    }

    /** 按整数角度旋转 Bitmap；生成新图时回收原图。 */
    public static Bitmap rotateByDegrees(Bitmap bitmap, int degree) {
        if (bitmap == null) return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);

        // createBitmap may return the same instance when the matrix changes nothing, as at 0°, so
        // that object is not recycled; otherwise the input must not be used after this call.
        if (!result.equals(bitmap)) bitmap.recycle();
        return result;
    }

    /** 按 {@link Matrix#postRotate(float)} 旋转，不回收原图。 */
    public static Bitmap rotateByAngle(Bitmap bitmap, float angle) {
        if (bitmap == null) return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Unlike rotateByDegrees, the source stays alive, so the caller owns both bitmaps.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
    }

    /** 从 Bitmap 中裁剪 {@link Rect} 指定的子矩形。 */
    public static Bitmap crop(Bitmap bitmap, Rect rect) {
        // Rejects rectangles reaching past the right or bottom edge, and empty ones via
        // Rect.isEmpty.
        if (bitmap == null || rect == null || rect.isEmpty() ||
                bitmap.getWidth() < rect.right || bitmap.getHeight() < rect.bottom)
            return null;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), null, false);
    }

    public static Bitmap cropByFormat(Bitmap bitmap, int imageFormat) {
        if (imageFormat == 2050) return cropToEvenSize(bitmap);
        if (imageFormat == 513) return cropToMultipleOfFour(bitmap);
        return bitmap;
    }

    /** 通过 ContentResolver 读取 uri 对应的图片，参数为空或读取失败时返回 null。 */
    public static Bitmap loadBitmap(Uri uri, Context context) {
        if (uri == null || context == null) return null;

        try {
            // Only IOException is caught; runtime exceptions from the resolver reach the caller.
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
