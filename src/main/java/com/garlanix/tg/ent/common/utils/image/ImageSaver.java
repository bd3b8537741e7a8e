package com.garlanix.tg.ent.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Saves pictures: into the phone's gallery (saveImage) or into a file of the app's cache for
 * sharing (saveBitmap).
 */
public class ImageSaver {

    /** The picture at the address (or local path) into the gallery; false when it can't be read. Blocks: call it off the main thread. */
    public static boolean saveImage(Context context, String url) {
        if (url == null) {
            return false;
        }
        Bitmap bitmap;
        if (url.startsWith("http")) {
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return false;
            }
        } else {
            bitmap = BitmapFactory.decodeFile(url);
        }
        return saveImage(context, bitmap);
    }

    public static boolean saveImage(Context context, Bitmap bitmap) {
        return saveImage(context, bitmap, "IMG_" + System.currentTimeMillis());
    }

    /** The picture into the gallery under the title; false when there is none or the gallery refuses it. */
    public static boolean saveImage(Context context, Bitmap bitmap, String title) {
        if (bitmap == null) {
            return false;
        }
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title) != null;
    }

    /** The picture as a JPEG file in the app's cache (to share it); null when it can't be written. */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
