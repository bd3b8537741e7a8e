/*
 * Draws a shop share poster onto a bundled template image and saves it as a file; the class also
 * holds small view, store and date helpers. createShareImage decodes the template, then draws the
 * logo, the background photo, a white outlined frame and the centered store name, and hands the
 * bitmap to ImageSaver. Positions are template pixel units, multiplied by widthScale in
 * translateMatrix, drawTextLine and setScaledTextSize. Remote images load through blocking Glide
 * get() calls, so poster creation must run off the main thread.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;

import app.session.StoreManager;

import java.io.File;
import java.util.Calendar;

/**
 * 图片工具类
 */
public final class ShareImageUtils {

    private ShareImageUtils() {
    }

    /**
     * 生成分享图片
     */
    public static File createShareImage(Context context, String logoUrl, String backgroundImageUrl, String storeName, float widthScale) throws Exception {
        // Setting density 1 for input, target and screen turns off density scaling, so the
        // template decodes at its stored pixel size. inMutable is required because the Canvas
        // draws into this bitmap.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inDensity = 1;
        opt.inTargetDensity = 1;
        opt.inScreenDensity = 1;
        opt.inMutable = true;
        Bitmap shareShopImg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_shop_img, opt);
        Canvas canvas = new Canvas(shareShopImg);

        // Logo side in output pixels; at widthScale 1.5 it is 330.
        int logoWidth = (int) (220 * widthScale);
        /* Logo */
        Bitmap headerBitmap = loadScaledBitmap(context, logoUrl, logoWidth);
        Matrix matrix = new Matrix();
        // Glide may deliver a bitmap of another size, so the logo is rescaled to exactly logoWidth
        // wide, keeping its aspect ratio; a 440-pixel-wide result at widthScale 1 gets scale 0.5.
        float scale = logoWidth * 1.0f / headerBitmap.getWidth();
        matrix.postScale(scale, scale);
        headerBitmap = Bitmap.createBitmap(headerBitmap, 0, 0, headerBitmap.getWidth(), headerBitmap.getHeight(), matrix, false);

        matrix = new Matrix();
        // The logo's top-left corner goes at template point (265, 932), scaled by widthScale.
        translateMatrix(matrix, 265, 932, widthScale);
        canvas.drawBitmap(headerBitmap, matrix, new Paint());
        matrix.reset();

        /* 背景图 */
        Bitmap backgroundBitmap = loadBitmapOrDefault(context, backgroundImageUrl, 597, 336);
        matrix = new Matrix();
        // Stretches the background to exactly 597 by 336 pixels, ignoring its aspect ratio.
        matrix.postScale(597f / backgroundBitmap.getWidth(), 336f / backgroundBitmap.getHeight());
        backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, false);

        matrix = new Matrix();
        translateMatrix(matrix, 77, 512, widthScale);
        canvas.drawBitmap(backgroundBitmap, matrix, new Paint());
        matrix.reset();

        /* 矩形框-Rect */
        if (storeName.length() <= 10) {
            // Names of up to 10 characters take one line in a frame from y 208 to 338; longer
            // names get a taller frame from 176 to 376 for two lines. x is 37 + 677 / 2 = 375, the
            // middle of the frame's 37 to 713 span. storeName must be non-null, because length()
            // is read here before drawWrappedText's empty check.
            drawRoundedRect(canvas, (int) (37 * widthScale), (int) (208 * widthScale), (int) (713 * widthScale), (int) (338 * widthScale));
            drawWrappedText(canvas, storeName, 37 + 677 / 2, 209, widthScale);
        } else {
            drawRoundedRect(canvas, (int) (37 * widthScale), (int) (176 * widthScale), (int) (713 * widthScale), (int) (376 * widthScale));
            drawWrappedText(canvas, storeName, 37 + 677 / 2, 200, widthScale);
        }

        return ImageSaver.saveBitmap(context, shareShopImg);
    }

    private static void drawRoundedRect(Canvas canvas, int left, int top, int right, int bottom) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        // The overload with corner radii exists from API 21, so older devices get square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(left, top, right, bottom, 6, 6, paint);
        } else {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * x is the text's center and y the top of the first line, both unscaled. Widths are measured
     * at the unscaled size 60, so each startX stays in template units, and drawTextLine applies
     * widthScale afterwards.
     */
    private static void drawWrappedText(Canvas canvas, String text, int x, int y, float widthScale) {
        if (TextUtils.isEmpty(text)) return;

        TextPaint paint = new TextPaint();
        paint.setShadowLayer(2, 2, 2, Color.parseColor("#660000"));
        paint.setAntiAlias(true);
        paint.setTextSize(60);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setFakeBoldText(true);
        // With 11 to 20 characters, the first 10 form line one and the rest form line two, each
        // centered on x; line two is 70 units lower (60 text height plus a 10 gap).
        if (text.length() > 10 && text.length() <= 20) {
            String text1 = text.substring(0, 10);
            int startX1 = (int) (x - paint.measureText(text1) / 2);
            String text2 = text.substring(10);

            int startX2 = (int) (x - paint.measureText(text2) / 2);
            int textSize = 60;
            setScaledTextSize(paint, textSize, widthScale);
            drawTextLine(canvas, text1, startX1, y, paint, widthScale);
            drawTextLine(canvas, text2, startX2, y + 60 + 10, paint, widthScale);
        } else if (text.length() > 20) {
            // Longer text keeps its first 19 characters plus "...". A 25-character name becomes 22
            // characters, drawn as characters 0-9, then 10-18 followed by the dots.
            text = text.substring(0, 19) + "...";
            String text1 = "";
            text1 += text;
            text1 = text1.substring(0, 10);
            int startX1 = (int) (x - paint.measureText(text1) / 2);
            text = text.substring(10);
            int startX2 = (int) (x - paint.measureText(text) / 2);
            int textSize = 60;
            setScaledTextSize(paint, textSize, widthScale);
            drawTextLine(canvas, text1, startX1, y, paint, widthScale);
            drawTextLine(canvas, text, startX2, y + 60 + 10, paint, widthScale);
        } else {
            int startX1 = (int) (x - paint.measureText(text) / 2);
            int textSize = 60;
            setScaledTextSize(paint, textSize, widthScale);
            // A single line sits 30 units lower, inside the shorter frame.
            drawTextLine(canvas, text, startX1, y + 30, paint, widthScale);
        }
    }

    private static void drawTextLine(Canvas canvas, String text, int startX1, int y, TextPaint paint, float widthScale) {
        // y is the top of the line, so the scaled text size is added to reach the baseline that
        // drawText expects: y 200 at widthScale 1 and size 60 gives baseline 260.
        canvas.drawText(text, startX1 * widthScale, y * widthScale + paint.getTextSize(), paint);
    }

    private static void setScaledTextSize(TextPaint paint, int textSize, float widthScale) {
        paint.setTextSize(textSize * widthScale);
    }

    private static void translateMatrix(Matrix matrix, int x, int y, float widthScale) {
        matrix.postTranslate(x * widthScale, y * widthScale);
    }

    /**
     * Blocks until Glide delivers a bitmap fitted to width by width. An empty or null URL uses the
     * bundled default logo, while a failed load throws out of createShareImage.
     */
    private static Bitmap loadScaledBitmap(Context context, String url, int width) throws Exception {
        if (!TextUtils.isEmpty(url)) {
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(width, width)
                    .get();
        } else {
            return loadResourceBitmap(context, R.mipmap.ic_default_logo);
        }
    }

    /**
     * Decoded without density scaling like the template, but immutable, since these bitmaps are
     * only read and rescaled.
     */
    private static Bitmap loadResourceBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inDensity = 1;
        opt.inTargetDensity = 1;
        opt.inScreenDensity = 1;
        opt.inMutable = false;

        return BitmapFactory.decodeResource(context.getResources(), resId, opt);
    }

    /**
     * Unlike the logo loader, any exception here falls back to the bundled default background, so
     * a bad background URL does not abort the poster.
     */
    private static Bitmap loadBitmapOrDefault(Context context, String url, int width, int height) {
        try {
            if (!TextUtils.isEmpty(url)) {
                return Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit(width, height)
                        .get();
            } else {
                return loadResourceBitmap(context, R.mipmap.share_shop_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return loadResourceBitmap(context, R.mipmap.share_shop_default);
        }
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast; a wrong type
     * fails with ClassCastException at the assignment.
     */
    public static <T extends View> T findView(View parent, int resId) {
        return parent.findViewById(resId);
    }

    /**
     * findViewById returns null for an absent id, which makes setOnClickListener throw
     * NullPointerException.
     */
    public static void bindClickListener(View parent, int resId, View.OnClickListener listener) {
        View btn = findView(parent, resId);
        btn.setOnClickListener(listener);
    }

    public static boolean isVipUser() {
        StoreInfoEntity store = StoreManager.getInstance().getCurrentStore();
        // True only when a current store exists and can recruit, and either its max capacity is 1
        // or the user type is 1.
        return store != null && (store.getMaxCapacity() == 1 || UserTypeUtils.getUserType() == 1) && store.isCanRecruit();
    }

    public static void bindScrollTopMargin(RecyclerView recyclerView, View topHeader) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topHeader.getLayoutParams();
                // Each scroll delta is subtracted, so the header follows the content: scrolling
                // down 40 pixels lowers topMargin by 40. The margin is not clamped, and the header
                // must have RelativeLayout.LayoutParams or the cast throws.
                layoutParams.topMargin -= dy;
                topHeader.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 判断时间是否不晚于7天后当天的最后一刻
     * @return {@code true} 不晚于该时刻  {@code false} 晚于该时刻
     */
    public static boolean isWithinSevenDays(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        // The limit is the local end of the day seven days ahead. A call on the 3rd at 10:00 gives
        // the 10th at 23:59:59.999, and add rolls over month ends.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Past times also return true, since only the upper bound is checked.
        return timeMillis <= calendar.getTimeInMillis();
    }
}
