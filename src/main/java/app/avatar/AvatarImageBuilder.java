/*
 * Draws a user's avatar onto a background image and saves the result to a file. buildAvatarImage
 * decodes the background and gets the avatar from loadAvatarBitmap, which is a QR code of the user
 * id, or a default logo when the id is empty. It then scales the avatar to the requested width,
 * draws it at the given offset and passes the bitmap to ImageSaver.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;

import java.io.File;

public final class AvatarImageBuilder {

    private AvatarImageBuilder() {
    }

    /**
     * 构建头像图片
     */
    public static File buildAvatarImage(Context context,
                                        String userId,
                                        int size,
                                        int left,
                                        int top,
                                        int backgroundResId) throws Exception {
        // Equal densities of 1 stop BitmapFactory from rescaling for screen density, so left, top
        // and size are in the resource's own pixels; inMutable is required because a Canvas draws
        // into this bitmap.
        final BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inDensity = 1;
        ops.inTargetDensity = 1;
        ops.inScreenDensity = 1;
        ops.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), backgroundResId, ops);
        Canvas canvas = new Canvas(bitmap);
        Bitmap avatarBitmap = loadAvatarBitmap(context, userId, size);
        Matrix matrix = new Matrix();
        // Both axes use the width ratio, which keeps the aspect ratio: a 400 px wide avatar with
        // size 200 gives 0.5.
        float scaleFactor = size * 1.0f / avatarBitmap.getWidth();
        matrix.postScale(scaleFactor, scaleFactor);
        avatarBitmap = Bitmap.createBitmap(avatarBitmap, 0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight(), matrix, false);
        matrix = new Matrix();
        // A scale factor of 1 leaves the offset as given, putting the avatar's top-left corner at
        // (left, top).
        translateMatrix(matrix, left, top, 1.0f);
        Paint paint = new Paint();
        canvas.drawBitmap(avatarBitmap, matrix, paint);
        matrix.reset();
        return ImageSaver.saveBitmap(context, bitmap);
    }

    private static void translateMatrix(final Matrix dst, int left, int top, final float scaleFactor) {
        dst.postTranslate(left * scaleFactor, top * scaleFactor);
    }

    private static Bitmap loadAvatarBitmap(Context context, String userId, int size) throws Exception {
        if (TextUtils.isEmpty(userId)) {
            return loadDefaultLogo(context, R.mipmap.ic_default_logo);
        }
        Bitmap qrCode = QrCodeUtils.createQrCode(userId, size, size, null);
        // get() blocks until Glide has loaded the bitmap, so this path must run off the main
        // thread.
        return Glide.with(context)
                .asBitmap()
                .load(qrCode)
                .submit(size, size)
                .get();
    }

    private static Bitmap loadDefaultLogo(Context context, int resId) {
        final BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inDensity = 1;
        ops.inTargetDensity = 1;
        ops.inScreenDensity = 1;
        ops.inMutable = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, ops);
        return bitmap;
    }
}
