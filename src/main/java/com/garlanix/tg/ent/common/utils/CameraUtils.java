/*
 * Creates timestamp-named image files in the app's external pictures directory and starts the
 * camera app with a content URI for that file as EXTRA_OUTPUT, so the photo is written to the file
 * rather than returned in the result Intent. The capture methods return the file's absolute path,
 * which the caller keeps so it can read the image once the fragment or activity gets its result
 * for the request code. A separate helper writes an in-memory Bitmap to a JPEG temp file in the
 * external cache.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.provider.FileUriProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils {
    private static final int DEFAULT_REQUEST_CODE = 0;

    public static String captureImage(Fragment fragment) {
        File imageFile = createImageFile(fragment.getActivity());
        if (imageFile != null) {
            // Uses request code 0, so the fragment's onActivityResult must check for 0 to tell
            // this capture apart from other results.
            dispatchCaptureIntent(fragment, FileUriProvider.getUriForFile(fragment.getActivity(), imageFile), DEFAULT_REQUEST_CODE);
        }
        return imageFile.getAbsolutePath();
    }

    /**
     * 存放照片的目录
     */
    public static String getCameraPath(Context context) {
        return CacheDirManager.getInstance().getCustomDir("camera");
    }

    public static void dispatchCaptureIntent(Fragment fragment, Uri imageFileUri, int requestCode) {
        Intent captureIntent = new Intent();

        // Android 7.0 及以上需授予对输出 URI 的读权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        // The result is delivered to this fragment's onActivityResult with requestCode, and the
        // photo itself is in the file behind imageFileUri.
        fragment.startActivityForResult(captureIntent, requestCode);
    }

    public static File createImageFile(Context context) {
        String picturePath = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
        File tmpDir = new File(picturePath);
        if (!tmpDir.exists()) {
            tmpDir.getParentFile().mkdirs();
        }
        // 照片的命名，目标文件夹下，以 "JPEG_"+当前时间 为照片名称


        File f = null;
        try {
            // Names are precise to the second, so two calls within one second get the same name,
            // and the existing file is reused instead of being created.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            f = new File(tmpDir, "JPEG_" + timestamp + ".png");
            if (!f.exists()) {
                //抛出IO异常
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 返回创建的照片文件
        return f;
    }

    public static String generateFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "JPEG_" + sdf.format(new Date());
    }

    public static File saveBitmapToTempFile(Bitmap bitmap) {
        File imageFile = null;
        File storaDir = AppUtils.getApplication().getExternalCacheDir();
        try {
            // createTempFile inserts random characters between prefix and suffix, so names from
            // the same second still differ; if it throws, null is returned.
            imageFile = File.createTempFile(generateFileName(), ".jpg", storaDir);
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }


    public static String startCaptureForActivity(Activity context, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = createImageFile(context);
        if (imageFile != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags, which has the same effect as addFlags here because
                // the Intent is new.
                captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriProvider.getUriForFile(context, imageFile));
            context.startActivityForResult(captureIntent, requestCode);
        }
        return imageFile.getAbsolutePath();
    }
}
