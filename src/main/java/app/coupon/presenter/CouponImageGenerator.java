/*
 * Builds two-sided coupon images for two layouts, draws them onto background resources on a single
 * worker thread, saves each side as a JPEG and adds it to the gallery. generate turns amount and
 * limit into whole numbers and then queues the chosen layout. Each layout method draws and saves
 * the front, then the back, and turns any exception from either side into one failure result.
 * Every result goes through notifyResult, which moves to the main thread so the one shared
 * callback runs there. Layout coordinates and sizes are background pixels multiplied by the shared
 * scale field. setContext must come before generate, because every resource decode and Glide load
 * uses that context.
 */
package app.coupon.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 优惠券模板图片生成并保存到相册
 */

public class CouponImageGenerator {

    private static final String TAG = "b";
    /**
     * Lazily created singleton with double-checked locking; volatile keeps a half-built instance
     * from being seen by another thread.
     */
    private static volatile CouponImageGenerator Instance = null;

    public static CouponImageGenerator getInstance() {
        if (Instance == null) {
            synchronized (CouponImageGenerator.class) {
                if (Instance == null) {
                    Instance = new CouponImageGenerator();
                }
            }
        }
        return Instance;
    }

    /**
     * Held by the singleton and used by every resource decode and logo load, so it must be set
     * before the first generate.
     */
    private Context context = null;

    /**
     * A single thread runs queued requests one at a time, in the order they were submitted, so two
     * saves never write the same file names at once.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Only one listener slot exists; a newer setCallback replaces the older one.
     */
    private Callback callback = null;
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILURE = 2;

    /**
     * Multiplier applied to every layout coordinate and text size; no method here assigns it, so
     * it stays 1.
     */
    private float scale = 1;

    /**
     * Bound to the main looper, so handleMessage runs on the main thread and notifyResult then
     * takes its direct branch.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SUCCESS:
                    notifyResult(true, (String) msg.obj);
                    break;
                case MSG_FAILURE:
                    notifyResult(false, (String) msg.obj);
                    break;
            }
        }
    };


    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Clears the callback only if it is still owner, so a later presenter's stays. */
    public void clearCallback(Callback owner) {
        if (callback == owner) {
            callback = null;
        }
    }

    public interface Callback {
        void onResult(boolean isSuccess, String message);
    }

    /**
     * On the main thread it calls the callback at once; from the worker it posts a message
     * carrying the flag in what and the text in obj. The null check runs at delivery time, so a
     * callback cleared after posting gets nothing.
     */
    private void notifyResult(boolean success, String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (callback != null) {
                callback.onResult(success, message);
            }
        } else {
            Message msg = Message.obtain();
            msg.obj = message;
            msg.what = success ? MSG_SUCCESS : MSG_FAILURE;
            handler.sendMessage(msg);
        }
    }

    /**
     * 生成优惠券图像，index 为 0 时生成模板一，为 1 时生成模板二
     */
    public void generate(int index, CouponTemplateOptions options) {
        // Null options are reported at once on the calling thread, not through the worker.
        if (options == null) {
            Log.e(TAG, "无效的模板参数");
            if (callback != null) {
                callback.onResult(false, "无效的模板参数");
            }
            return;
        }
        // The (int) cast truncates, so a parsed 12.8 becomes "12". This writes back into the
        // caller's options object, so the drawing code only sees whole numbers.
        options.setAmount(String.valueOf((int) NumberUtils.parseFloatOrZero(options.getAmount())));
        options.setLimit(String.valueOf((int) NumberUtils.parseFloatOrZero(options.getLimit())));

        // A shut-down executor rejects new tasks, so a fresh one is created first.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        // An index other than 0 or 1 draws nothing and sends no result, so a waiting progress
        // dialog is never dismissed.
        executor.submit(() -> {
            if (index == 0) {
                generateTemplate01(options);
            } else if (index == 1) {
                generateTemplate02(options);
            }
        });
    }

    /**
     * The front is saved before the back is drawn, so if the back fails the front image is already
     * in the gallery while a failure is reported.
     */
    private void generateTemplate01(CouponTemplateOptions options) {
        try {
            drawTemplate01Front(options);
            drawTemplate01Back(options);
            notifyResult(true, "优惠券模板已保存到系统相册");
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(false, "下载优惠券模板失败");
        }
    }

    private void generateTemplate02(CouponTemplateOptions options) {
        try {
            drawTemplate02Front(options);
            drawTemplate02Back(options);
            notifyResult(true, "优惠券模板已保存到系统相册");
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(false, "下载优惠券模板失败");
        }
    }

    /**
     * loadLogo blocks on Glide, so this must run on the worker thread.
     */
    private void drawTemplate01Front(CouponTemplateOptions options) throws ExecutionException, InterruptedException, IOException {

        final String logoUrl = options.getLogo();

        // The background is decoded as mutable so the Canvas below can draw into it.
        Bitmap background = loadResourceBitmapWithFlag(R.mipmap.bg_coupon_template_01_front, true);

        int size = (int) (100 * scale);
        Bitmap logo = loadLogo(logoUrl, size);
        Matrix matrix = new Matrix();
        // Forces the logo width to 100 whatever size Glide returned; for example, a 200-pixel-wide
        // logo gets a factor of 0.5, and its height keeps the same aspect ratio.
        float logoScale = size * 1.0f / logo.getWidth();
        matrix.postScale(logoScale, logoScale);
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, false);

        Canvas canvas = new Canvas(background);

        // 绘制 logo
        Matrix logoMatrix = new Matrix();
        setMatrixOffset(logoMatrix, 1375, 56);
        canvas.drawBitmap(logo, logoMatrix, new Paint());

        // postTranslate adds to what is already there, so the matrix is cleared before it is
        // reused for the QR code.
        logoMatrix.reset();

        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(37);
        // drawCenteredText sets the size to 37 itself and centres the name on x 1425.
        drawCenteredText(canvas, options.getName(), 1425, 183, paint);

        // 用位图绘制金额数字
        drawDigitImages(canvas, options.getAmount(), 1401, 399);

        // 绘制二维码
        int qrCodeSize = (int) (179 * scale);
        // The resized logo is passed in with the link to build a 179-pixel QR code.
        Bitmap qrCode = QrCodeUtils.createQrCode(options.getLink(), qrCodeSize, logo);
        setMatrixOffset(logoMatrix, 1256, 554);
        canvas.drawBitmap(qrCode, logoMatrix, new Paint());

        saveBitmap(background, getSaveDirectory() + File.separator, "coupon_template_01_front.jpg");
    }

    private void drawTemplate01Back(CouponTemplateOptions options) throws InterruptedException, ExecutionException, IOException {
        final String logoUrl = options.getLogo();

        Bitmap background = loadResourceBitmapWithFlag(R.mipmap.bg_coupon_template_01_back, true);
        int size = (int) (100 * scale);
        Bitmap logo = loadLogo(logoUrl, size);
        Matrix matrix = new Matrix();
        float logoScaled = size * 1.0f / logo.getWidth();
        matrix.postScale(logoScaled, logoScaled);
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, false);

        Canvas canvas = new Canvas(background);

        // 绘制 logo
        Matrix logoMatrix = new Matrix();
        // The back places the same resized logo at a different position.
        setMatrixOffset(logoMatrix, 178, 50);
        canvas.drawBitmap(logo, logoMatrix, new Paint());

        logoMatrix.reset();

        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        drawCenteredText(canvas, options.getName(), 229, 178, paint);

        // 用位图绘制金额数字
        setMatrixOffset(logoMatrix, 61, 549);
        drawDigitImages(canvas, options.getAmount(), 207, 393);


        // 绘制二维码
        int qrCodeSize = (int) (179 * scale);
        Bitmap qrCode = QrCodeUtils.createQrCode(options.getLink(), qrCodeSize, logo);
        // logoMatrix still holds the (61, 549) offset set above; drawDigitImages uses its own
        // matrices and leaves it untouched.
        canvas.drawBitmap(qrCode, logoMatrix, new Paint());

        logoMatrix.reset();

        // 绘制打勾图标
        drawCheckmark(canvas, 587, 193, logoMatrix);
        // drawCheckmark resets the matrix it is given before each placement, so the four icons at
        // y 193, 255, 356 and 417 are placed at absolute positions and do not add up.
        drawCheckmark(canvas, 587, 255, logoMatrix);
        drawCheckmark(canvas, 587, 356, logoMatrix);
        drawCheckmark(canvas, 587, 417, logoMatrix);


        paint.setColor(Color.WHITE);

        setScaledTextSize(paint, 30);
        // drawScaledText treats y as the top of the line, so with size 30 the baseline lands at
        // 221.
        drawScaledText(canvas, "扫码可领取优惠券", 632, 191, paint);
        drawScaledText(canvas, "领取成功后可登录星光家长端APP", 632, 251, paint);
        drawScaledText(canvas, "使用优惠券", 632, 291, paint);
        // The limit was already truncated in generate, so this shows for example "100", never
        // "100.0".
        drawScaledText(canvas, String.format("满%s元才可以使用此优惠券", options.getLimit()), 632, 354, paint);
        drawScaledText(canvas, String.format("有效日期:%s", options.getRange()), 632, 416, paint);

        saveBitmap(background, getSaveDirectory() + File.separator, "coupon_template_01_back.jpg");
        Log.e(TAG, "create coupon template success");
    }

    private void drawTemplate02Front(CouponTemplateOptions options) throws IOException {
        Bitmap background = loadResourceBitmapWithFlag(R.mipmap.bg_coupon_template_02_front, true);

        Canvas canvas = new Canvas(background);
        TextPaint paint = new TextPaint();
        paint.setColor(Color.WHITE);
        // 绘制文字
        drawFittedText(canvas, options.getAmount(), 256, 185, 530, 290, paint);

        // reset clears the bold typeface and large size left by drawFittedText and also the
        // colour, so white is set again.
        paint.reset();
        paint.setColor(Color.WHITE);

        // 优惠券有效时间
        setScaledTextSize(paint, 24);
        // This label and the date range below share x 423 and size 24, 38 units apart.
        drawScaledText(canvas, "优惠券有效时间", 423, 510, paint);

        // 有效日期
        drawScaledText(canvas, options.getRange(), 423, 548, paint);

        // 名称
        setScaledTextSize(paint, 43);
        drawScaledText(canvas, options.getName(), 801, 205, paint);


        // 代金券
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Bold is set before the size, and both stay on the paint until the reset below.
        setScaledTextSize(paint, 167);
        drawScaledText(canvas, "代金券", 801, 262, paint);

        paint.reset();
        paint.setColor(Color.WHITE);
        // The size is set unscaled here only so measureText gives the width used for centring.
        paint.setTextSize(37);
        // 满 x
        String text = String.format("满%s元可以使用", options.getLimit());

        int limitOffsetX = (int) paint.measureText(text);
        // Centres the text in a 433-wide region that starts at x 817; a width of 233 gives an
        // offset of 100 and a start of 917. Text wider than 433 gives a negative offset and moves
        // left of 817.
        int offset = (433 - limitOffsetX) / 2;

        setScaledTextSize(paint, 37);
        drawScaledText(canvas, text, 817 + offset, 475, paint);

        // 更多优惠等你来享
        setScaledTextSize(paint, 35);
        // Each character is placed by hand 42 units apart, which is the size of 35 plus a gap of
        // 7.
        drawScaledText(canvas, "更", 850, 549, paint);
        drawScaledText(canvas, "多", 892, 549, paint);
        drawScaledText(canvas, "优", 934, 549, paint);
        drawScaledText(canvas, "惠", 976, 549, paint);
        drawScaledText(canvas, "等", 1018, 549, paint);
        drawScaledText(canvas, "你", 1060, 549, paint);
        drawScaledText(canvas, "来", 1102, 549, paint);
        drawScaledText(canvas, "享", 1144, 549, paint);

        saveBitmap(background, getSaveDirectory() + File.separator, "coupon_template_02_front.jpg");
    }


    private void drawTemplate02Back(CouponTemplateOptions options) throws IOException, ExecutionException, InterruptedException {
        Bitmap background = loadResourceBitmapWithFlag(R.mipmap.bg_coupon_template_02_back, true);
        // LOGO
        int size = (int) (100 * scale);
        // The logo is not resized here; Glide is asked for a 100 by 100 image, while the default
        // resource is used at its own size.
        Bitmap logo = loadLogo(options.getLogo(), size);

        Canvas canvas = new Canvas(background);

        // 绘制二维码
        int qrCodeSize = (int) (179 * scale);
        Bitmap qrCode = QrCodeUtils.createQrCode(options.getLink(), qrCodeSize, logo);

        Matrix matrix = new Matrix();

        setMatrixOffset(matrix, 200, 263);
        canvas.drawBitmap(qrCode, matrix, new Paint());

        matrix.reset();

        TextPaint paint = new TextPaint();
        paint.setColor(0xFF1D96D5);

        setScaledTextSize(paint, 62);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        drawScaledText(canvas, "使", 493, 167, paint);
        drawScaledText(canvas, "用", 573, 167, paint);
        drawScaledText(canvas, "说", 653, 167, paint);
        drawScaledText(canvas, "明", 733, 167, paint);

        // reset also clears the colour and the bold typeface, so the colour is set again for the
        // normal-weight list.
        paint.reset();

        paint.setColor(0xFF1D96D5);
        setScaledTextSize(paint, 37);
        drawScaledText(canvas, "1.扫码可领取优惠券", 495, 263, paint);
        drawScaledText(canvas, "2.领取成功后可登录星光家长端APP使用优惠券", 495, 324, paint);
        drawScaledText(canvas, String.format("3.满%s元才可以使用此优惠券", options.getLimit()), 495, 391, paint);
        drawScaledText(canvas, String.format("4.有效日期:%s", options.getRange()), 495, 453, paint);

        saveBitmap(background, getSaveDirectory() + File.separator, "coupon_template_02_back.jpg");
    }

    /**
     * Applies the scale to every size, so the paint's size is already in canvas pixels when
     * drawScaledText adds it to y.
     */
    private void setScaledTextSize(TextPaint paint, int textSize) {
        paint.setTextSize(textSize * scale);
    }

    /**
     * 绘制适应大小并靠右的文字
     */
    private void drawFittedText(Canvas canvas, String text, int startX, int startY, int width, int height, TextPaint paint) {
        // Measures at a base size of 334 and shrinks only when the text is wider than the box. For
        // a width of 530 and a measured 795, the factor is 0.667 and the size becomes 222. Empty
        // text measures 0, the float division gives infinity, and the factor is capped at 1.
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(334);

        float widthScale = width * 1.0f / (int) paint.measureText(text);
        if (widthScale > 1) {
            widthScale = 1;
        }

        float size = (int) (334 * widthScale);
        paint.setTextSize(size);

        // Right-aligns by measuring again at the final size and subtracting from the box's right
        // edge.
        int x = (int) (startX + width - paint.measureText(text));
        // Full-size text sits with its baseline on the bottom of the box; shrunken text is roughly
        // centred vertically, with height / 2 using integer division.
        float y = widthScale == 1 ? startY + height : (int) (startY + height / 2 + paint.getTextSize() / 2);

        setScaledTextSize(paint, (int) size);

        canvas.drawText(text, x * scale, (int) (y * scale), paint);
    }

    /**
     * Null or empty text draws nothing. Text over 10 characters is split once: a 14-character name
     * becomes lines of 10 and 4, each centred on start, the second 47 units lower (size 37 plus
     * 10). The rest is not split again.
     */
    private void drawCenteredText(Canvas canvas, String text, int start, int y, TextPaint paint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Measuring happens at the unscaled size, and the scaled size is set just before drawing.
        paint.setTextSize(37);
        if (text.length() > 10) {
            String subTitle1 = text.substring(0, 10);
            int offset1 = (int) (start - paint.measureText(subTitle1) / 2);
            String subTitle2 = text.substring(10);
            int offset2 = (int) (start - paint.measureText(subTitle2) / 2);
            setScaledTextSize(paint, 37);
            drawScaledText(canvas, subTitle1, offset1, y, paint);
            drawScaledText(canvas, subTitle2, offset2, y + 37 + 10, paint);
        } else {
            int offset = (int) (start - paint.measureText(text) / 2);
            setScaledTextSize(paint, 37);
            drawScaledText(canvas, text, offset, y, paint);
        }
    }

    /**
     * 绘制字符集图片
     */
    private void drawDigitImages(Canvas canvas, String amount, int offsetX, int offsetY) {
        char[] chars = amount.toCharArray();
        // Compound assignment truncates the scaled float back to int.
        offsetX *= scale;
        offsetY *= scale;
        // The glyph width budget shrinks by 5 per character to leave room for the 5-pixel gaps:
        // "128" gets 165, so glyphs plus two gaps take at most 175.
        float maxWidth = 180 - chars.length * 5;
        // From here on, scale means the local digit factor, not the field.
        float scale = computeDigitScale(chars, (int) maxWidth);
        int scaledHeight = 0;
        Matrix matrix = new Matrix();
        Matrix logoMatrix = new Matrix();
        for (char c : chars) {
            int id = getDigitResId(c);
            if (id == -1) {
                // Characters without a glyph image are skipped and leave no gap.
                continue;
            }
            matrix.reset();
            Bitmap bitmap = loadResourceBitmap(id);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            if (c != '.') {
                logoMatrix.postTranslate(offsetX, offsetY);
            } else {
                // A dot is bottom-aligned with the previous glyph by moving down that glyph's
                // scaled height minus its own; as the first character it would sit above offsetY.
                // Amounts from generate have no dot.
                logoMatrix.postTranslate(offsetX, (int) (offsetY + scaledHeight - height * scale));
            }
            scaledHeight = (int) Math.floor(height * scale);
            canvas.drawBitmap(bitmap, logoMatrix, new Paint());
            // The next x advances by the scaled width of this glyph plus a fixed 5 pixels.
            offsetX = (int) (offsetX + width * scale * 1.0f) + 5;
            bitmap.recycle();
            logoMatrix.reset();
        }
    }

    /**
     * inJustDecodeBounds reads only the dimensions, so summing the widths allocates no pixels.
     * With no known characters the total is 0 and the factor stays 1; a factor above 1 is capped,
     * so glyphs are only ever shrunk.
     */
    private float computeDigitScale(char[] chars, int targetWidth) {
        int width = 0;
        for (char c : chars) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            int id = getDigitResId(c);
            if (id != -1) {
                BitmapFactory.decodeResource(context.getResources(), id, options);
                width += options.outWidth;
            }
        }
        float scale = 1;
        if (width > 0) {
            scale = targetWidth * 1.0f / width;
        }
        if (scale > 1) {
            scale = 1;
        }
        return scale;
    }

    /**
     * 绘制打勾图标
     */
    private void drawCheckmark(Canvas canvas, int offsetX, int offsetY, Matrix matrix) {
        // The caller's matrix is cleared first, so each call places the icon at an absolute
        // offset.
        matrix.reset();
        Bitmap checkmark = loadResourceBitmap(R.mipmap.ic_dagou);
        setMatrixOffset(matrix, offsetX, offsetY);
        canvas.drawBitmap(checkmark, matrix, new Paint());
    }

    private void setMatrixOffset(Matrix logoMatrix, int offsetX, int offsetY) {
        // postTranslate adds to the existing transform, so callers reset the matrix before giving
        // it a new position.
        logoMatrix.postTranslate(offsetX * scale, offsetY * scale);
    }

    private Bitmap loadLogo(String logoUrl, int size) throws ExecutionException, InterruptedException {
        // A null or empty URL falls back to the bundled default logo. Otherwise the Glide get()
        // blocks, and a failed load throws ExecutionException, which the template methods turn
        // into a failure result.
        if (!TextUtils.isEmpty(logoUrl)) {
            return Glide.with(context).asBitmap().load(logoUrl).submit(size, size).get();
        }
        return loadResourceBitmap(R.mipmap.ic_default_logo);
    }

    private Bitmap loadResourceBitmap(int id) {
        // Overlay images are decoded immutable because they are only drawn, never drawn into.
        return loadResourceBitmapWithFlag(id, false);
    }

    private Bitmap loadResourceBitmapWithFlag(int id, boolean isMultable) {
        return QrCodeUtils.decodeResourceBitmap(context, id, isMultable);
    }

    private Bitmap decodeTemplateBackground(String path) {
        return decodeTemplateResource(path, false);
    }

    private Bitmap decodeTemplateResource(String path, boolean isMultable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap background = null;
        try {
            options.inMutable = isMultable;
            background = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_coupon_template_01_back, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return background;
    }

    /**
     * Any character other than the digits and '.' maps to -1, which both callers skip.
     */
    private int getDigitResId(char c) {
        switch (c) {
            case '0':
                return R.mipmap.ic_0;
            case '1':
                return R.mipmap.ic_1;
            case '2':
                return R.mipmap.ic_2;
            case '3':
                return R.mipmap.ic_3;
            case '4':
                return R.mipmap.ic_4;
            case '5':
                return R.mipmap.ic_5;
            case '6':
                return R.mipmap.ic_6;
            case '7':
                return R.mipmap.ic_7;
            case '8':
                return R.mipmap.ic_8;
            case '9':
                return R.mipmap.ic_9;
            case '.':
                return R.mipmap.ic_dot;
        }
        return -1;
    }

    private void saveBitmap(Bitmap bitmap, String fullPath, String fileName) throws IOException {
        // Writes the image to a memory buffer as a quality-100 JPEG. Any older file is deleted
        // first. writeBytesToFile only prints its I/O errors, so comparing the file length with
        // the byte count is how a failed or partial write turns into an IOException; a missing
        // file has length 0.
        Bitmap cloned = cloneBitmap(bitmap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        cloned.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String saveFullPath = fullPath + fileName;
        byte[] bytes = baos.toByteArray();
        File saved = new File(saveFullPath);
        // Fixed file names mean each generate overwrites the images from the previous run.
        saved.delete();
        writeBytesToFile(saveFullPath, bytes);
        cloned.recycle();
        baos.close();
        if (saved.length() != bytes.length) {
            throw new IOException("failed to write " + saveFullPath);
        }
        addToGallery(saveFullPath, fileName);
    }

    private void saveRecycledBitmap(Bitmap bitmap, String fullPath, String fileName) throws IOException {
        String saveFullPath = fullPath + fileName;
        bitmap.recycle();
        addToGallery(saveFullPath, fileName);
    }

    private void addToGallery(String fullPath, String name) throws IOException {
        // Adds a gallery entry from the saved file and asks the media scanner to index the same
        // path.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), fullPath, name, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fullPath))));
    }

    private Bitmap cloneBitmap(Bitmap bitmap) {
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    private void drawScaledText(Canvas canvas, String text, int startX, int startY, TextPaint paint) {
        // startY is the top of the line; adding the text size gives the baseline, so y 510 at size
        // 24 draws on 534.
        canvas.drawText(text, startX * scale, startY * scale + paint.getTextSize(), paint);
    }

    public static void writeBytesToFile(String path, byte[] mByte) {
        if (mByte != null && mByte.length == 1) {
            throw new IllegalArgumentException("invalid image content");
        }
        File file = new File(path);
        // Missing parent folders are created before the stream is opened.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Exceptions are printed, not rethrown, so callers cannot tell from this call whether the
        // write worked.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(mByte);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String getSaveDirectory() {
        String path;
        String state = Environment.getExternalStorageState();
        // Saves to the root of the public DCIM folder when external storage is mounted, otherwise
        // to the cache template folder.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        } else {
            path = CacheDirManager.getInstance().getTemplateDir();
        }
        return path;
    }
}
