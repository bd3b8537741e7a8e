/*
 * Draws layered images onto a bitmap, saves them as JPEG files and registers them with the media
 * store; it also downloads and shrinks images into temporary files. init must run first to store a
 * context, and each public entry point reports a failure otherwise. The first generate runs on a
 * single-thread executor and reports to the shared callback. The second generate and compressImage
 * run on an Rx IO thread and deliver to the caller's callback on the main thread. savePalette
 * holds the drawing and saving work that both generate methods share.
 */
package app.core.palette;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextPaint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;
import com.garlanix.tg.ent.common.utils.CodeGenerator;
import com.garlanix.tg.ent.common.utils.StringUtils;

import app.image.layer.ImageLayer;
import app.image.util.BitmapUtils;
import app.ui.gallery.refresh.ImageEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaletteManager {

    private static final String TAG = "f";

    private static volatile PaletteManager instance;

    private Context context;

    private ExecutorService executor;

    /**
     * Set while an executor task runs. generate without a callback returns at once, with no report
     * at all, while this is true.
     */
    private boolean running;

    private PaletteCallback defaultCallback = new LogPaletteListener();

    /**
     * getCallback falls back to the logging listener while this is null.
     */
    private PaletteCallback callback = null;

    private PaletteManager() {
    }

    public static PaletteManager getInstance() {
        if (instance == null) {
            synchronized (PaletteManager.class) {
                if (instance == null) {
                    instance = new PaletteManager();
                }
            }
        }
        return instance;
    }

    private String savePalette(PaletteOptions options) throws Exception {
        Bitmap bitmap;
        // A nonzero resource id uses that image as the base. Otherwise a blank ARGB_8888 bitmap is
        // made, so width and height must then both be positive, or createBitmap throws.
        if (options.resourceId != 0) {
            bitmap = BitmapUtils.decodeResource(context, options.resourceId, true);
        } else {
            bitmap = Bitmap.createBitmap(options.width, options.height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        // Layers draw in the order they were added, each over the previous ones, sharing one
        // paint.
        for (ImageLayer layer : options.filters) {
            layer.draw(canvas, paint);
        }
        // The path joins the directory and name, so a directory "out" and name "a.jpg" give
        // "out/a.jpg" on Android.
        String file = options.outputDir + File.separator + options.fileName;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 100, buffering the whole image in memory before writing it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] buffer = baos.toByteArray();
        writeFile(file, buffer);
        // The bitmap is recycled once its bytes are written, so it must not be used after this
        // point.
        bitmap.recycle();
        baos.close();

        // 发送广播，通知刷新图库的显示
        MediaStore.Images.Media.insertImage(context.getContentResolver(), file, options.fileName, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file))));
        return file;
    }

    public void init(Context context) {
        // Keeps the application context rather than the given one, so the long-lived singleton
        // holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Reports to getCallback instead of to a per-call callback, and returns as soon as the task is
     * queued.
     */
    public synchronized void generate(PaletteOptions options) {
        if (running) {
            return;
        }
        if (context == null) {
            getCallback().onFailure("your must init");
            return;
        }
        if (options == null) {
            getCallback().onFailure("empty palette options hint");
            return;
        }

        ensureExecutor();
        // The task body runs on the executor thread, so the callback also fires there, not on the
        // main thread.
        executor.submit(() -> {
            running = true;
            try {
                String file = savePalette(options);
                getCallback().onSuccess(file);
            } catch (Exception e) {
                e.printStackTrace();
                getCallback().onFailure(e.getMessage());
            } finally {
                // Cleared in finally so that a failed render still lets later calls through.
                running = false;
            }
        });
    }

    /**
     * Returns silently when callback is null. This overload neither reads nor sets running, so its
     * calls are independent of the executor path.
     */
    public void generate(PaletteOptions options, PaletteCallback callback) {
        if (callback == null) {
            return;
        }
        if (context == null) {
            callback.onFailure("your must init");
            return;
        }
        if (options == null) {
            callback.onFailure("empty palette options hint");
            return;
        }

        // savePalette runs on an IO thread, and the file path or error is moved to the main thread
        // before the callback sees it.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                String file = savePalette(options);
                subscriber.onNext(file);
            } catch (Exception e) {
                subscriber.onError(e);
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(String file) {
                        callback.onSuccess(file);
                    }
                });
    }

    private void ensureExecutor() {
        // A single thread runs queued generate tasks one at a time, in submission order.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Loads the url through Glide, center-crops it to 300 by 300 and writes a compressed JPEG to a
     * temp file. The file's absolute path reaches the callback on the main thread.
     */
    public synchronized void compressImage(String url, PaletteCallback callback) {
        if (callback == null) {
            return;
        }
        if (context == null) {
            callback.onFailure("your must init");
            return;
        }
        if (StringUtils.isEmpty(url)) {
            callback.onFailure("invalid compress url");
            return;
        }

        Observable.create((Observable.OnSubscribe<File>) subscriber -> {
            try {
                File file = compressToFile(url);
                // A null or missing file is turned into an error, so onSuccess receives only paths
                // that existed when checked.
                if (file != null && file.exists()) {
                    subscriber.onNext(file);
                } else {
                    subscriber.onError(new Throwable("compress failure"));
                }
            } catch (Exception e) {
                subscriber.onError(e);
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(File file) {
                        callback.onSuccess(file.getAbsolutePath());
                    }
                });
    }

    private File compressToFile(String url) throws Exception {
        // submit returns a future whose get blocks, which is why this is called only inside the
        // IO-thread observable.
        FutureTarget<Bitmap> target = Glide.with(context)
                .asBitmap()
                .load(url)
                .transform(new CenterCrop())
                .submit(300, 300);
        try {
            Bitmap bitmap = target.get();

            // Creates the file in the default temp directory with a url-derived prefix and a .jpg
            // suffix; createTempFile throws if that prefix is shorter than three characters.
            File cacheFile = File.createTempFile(CodeGenerator.generate(url), ".jpg");
            // The limit argument works out to 32 × 1024 × 1024 = 33554432.
            ImageEncoder.compress(bitmap, 32.0 * 1024 * 1024, cacheFile.getAbsolutePath());
            return cacheFile;
        } finally {
            // Clearing in finally releases the Glide request whether or not encoding succeeded.
            Glide.with(context).clear(target);
        }
    }

    /**
     * 写文件数据到本地文件
     *
     * @param file 本地文件
     * @param buf  写入的数据 byte[]
     */
    private static void writeFile(String file, byte[] buf) {
        // A one-byte buffer is rejected. A null buffer passes this check and then fails at write,
        // surfacing as a RuntimeException.
        if (buf != null && buf.length == 1) {
            throw new IllegalArgumentException("invalid image content");
        }
        File destFile = new File(file);
        // Missing parent directories are created so that opening the stream does not fail on a new
        // output folder.
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            out.write(buf);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing lets the caller's catch in generate report the write failure to its
            // callback.
            throw new RuntimeException(e);
        } finally {
            if (out != null) {
                try {
                    // This close matters when write threw before the close inside try was reached.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * This affects only the generate overload without a callback; passing null restores the
     * logging default.
     */
    public void setCallback(PaletteCallback callback) {
        this.callback = callback;
    }

    public PaletteCallback getCallback() {
        return callback == null ? defaultCallback : callback;
    }
}
