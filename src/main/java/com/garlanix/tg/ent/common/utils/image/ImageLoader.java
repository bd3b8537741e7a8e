/*
 * Builds Glide requests for avatars, logos and pictures, and rewrites image URLs to request scaled
 * copies. Most loaders start from buildRequest, which center-crops and keeps the fetched data in
 * the disk cache, then add a circle crop or a placeholder before into(). Avatar URLs containing
 * /user/head/ get a time query so they reload every five minutes. The remaining methods clear
 * Glide's caches on the thread each one requires and size the image cache folder.
 */
package com.garlanix.tg.ent.common.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.config.ColorFilterTransformation;
import com.garlanix.tg.ent.common.base.config.GlideConfig;
import com.garlanix.tg.ent.common.utils.StringUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 使用Glide加载图片的工具类
 */
public final class ImageLoader {
    /**
     * The host whose images getResizedUrl scales by appending a query string.
     */
    private  static final String QINIU_HOST = "image-cdn.example";

    public static void loadAvatar(Context ctx,
                                  String url,
                                  ImageView imageView,
                                  boolean round) {
        // Null becomes an empty string so contains() below cannot throw.
        url = url == null ? "" : url;
        // The t value counts whole five-minute spans since the epoch. Example: 600000 ms gives 2,
        // so the URL, and with it Glide's cache key, stays the same within a span and changes at
        // its end.
        if (url.contains("/user/head/")) {
            // 头像地址每5分钟变化一次，避免一直使用旧的缓存
            url = url + "?t=" + (System.currentTimeMillis() / (5 * 60 * 1000));
        }

        RequestBuilder<Drawable> builder = buildRequest(ctx, url);
        if (round) {
            // Both branches show touxiang_3 while loading; only round adds a circle crop.
            builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.touxiang_3);
        } else {
            builder.placeholder(R.mipmap.touxiang_3);
        }
        builder.into(imageView);
    }

    public static void loadAvatarSource(Context ctx,
                                        String url,
                                        ImageView imageView,
                                        boolean round){
        // The URL is used unchanged, with no time query, and buildSourceRequest writes nothing to
        // the disk cache.
        RequestBuilder<Drawable> builder = buildSourceRequest(ctx, url);
        if (round) {
            builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.touxiang_3);
        } else {
            builder.placeholder(R.mipmap.touxiang_3);
        }
        builder.into(imageView);
    }

    public static void loadAvatarTinted(Context ctx,
                                        String url,
                                        ImageView imageView,
                                        boolean round) {
        if (url == null) {
            // A null URL makes no request and shows the placeholder with the same tint color that
            // the round branch's ColorFilterTransformation uses.
            imageView.setColorFilter(0xE6999999);
            imageView.setImageResource(R.mipmap.touxiang_3);
            return;
        }
        if (url.contains("/user/head/")) {
            url = url + "?t=" + (System.currentTimeMillis() / (5 * 60 * 1000));
        }

        RequestBuilder<Drawable> builder = buildRequest(ctx, url);
        // Only the round branch circles and tints the picture and sets an error image; the square
        // branch loads it plain.
        if (round) {
            //圆角
            builder
                    .transform(new Transformation[]{new CircleGlideTransform(ctx),
                            new ColorFilterTransformation(ctx, 0xE6999999)})
                    .placeholder(R.mipmap.touxiang_3)
                    .error(R.mipmap.touxiang_3);
        } else {
            //正方形
            builder
                    .placeholder(R.mipmap.touxiang_3);
        }
        builder.into(imageView);
    }

    public static void loadDefaultAvatar(Context ctx,
                                         String url,
                                         ImageView imageView) {
        // Skips buildRequest's disk setting. The center crop runs before the circle, and
        // icon_morentouxiang shows both while loading and on failure.
        Glide.with(ctx)
                .load(url)
                .placeholder(R.mipmap.icon_morentouxiang)
                .error(R.mipmap.icon_morentouxiang)
                .transform(new Transformation[]{new CenterCrop(), new CircleGlideTransform(ctx)})
                .into(imageView);
    }

    public static void loadLogo(Context ctx,
                                String url,
                                ImageView imageView) {
        url = url == null ? "" : url;
        if (url.contains("/user/head/")) {
            url = url + "?t=" + (System.currentTimeMillis() / (5 * 60 * 1000));
        }

        RequestBuilder<Drawable> builder = buildRequest(ctx, url);
        // Logos are always circled, with ic_default_logo for both loading and failure.
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo);
        builder.into(imageView);
    }

    public static void loadImageSized(Context ctx,
                                      String url,
                                      ImageView imageView,
                                      int width,
                                      int height) {
        // override decodes at exactly width by height, and DiskCacheStrategy.NONE keeps these
        // sized copies out of the disk cache.
        Glide.with(ctx)
                .load(url)
                .centerCrop()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadImage(Context ctx,
                                 String url,
                                 ImageView imageView) {
        buildRequest(ctx, url)
                .placeholder(R.mipmap.touxiang_3)
                .into(imageView);
    }

    public static void loadImageCropped(Context ctx,
                                        String url,
                                        ImageView imageView,
                                        boolean crop) {
        // Here crop means a circle crop, and the url is taken as relative to
        // AppConfig.CACHED_APP_URL.
        loadImageWithBase(ctx, url, imageView, crop, true);
    }

    public static void loadImageWithBase(Context ctx,
                                         String url,
                                         ImageView imageView,
                                         boolean crop,
                                         boolean withBaseURL) {
        if (withBaseURL) {
            // Plain concatenation adds no separator, so the relative url must fit onto the base as
            // written.
            url = AppConfig.CACHED_APP_URL + url;
        }
        RequestBuilder<Drawable> builder = buildRequest(ctx, url);
        if (crop) {
            builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.touxiang_3);
        } else {
            builder.placeholder(R.mipmap.touxiang_3);
        }
        builder.into(imageView);
    }


    public static RequestBuilder<Drawable> buildSourceRequest(Context ctx, String url){
        // No disk caching, so a reload after memory eviction fetches again.
        return Glide.with(ctx)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public static RequestBuilder<Drawable> buildRequest(Context ctx, String url) {
        // DATA stores the downloaded bytes rather than the transformed result, so different crops
        // of the same URL reuse one download.
        return Glide.with(ctx)
                .load(url)
                .centerCrop()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
    }

    public static String getResizedPath(String path, int width, int height) {
        // Empty or null input gives null here, while getResizedUrl gives "" for the same input.
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        int dot = path.lastIndexOf(".");
        // A dot before the last slash belongs to a folder name, so a path like a.b/c is returned
        // unchanged.
        if (dot < 0 || dot < path.lastIndexOf("/")) {
            return path;
        }
        // Example: "img/a.jpg" at 100 by 200 gives "img/a_r100x200.jpg".
        return path.substring(0, dot) + "_r" + width + "x" + height + path.substring(dot);
    }

    public static String getResizedUrl(String url, int width, int height) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // Hosts are compared exactly, so URLs on any other host, or with no host, come back
            // unchanged.
            if (QINIU_HOST.equals(host)) {
                // The size is added as a query string, so a URL that already has one ends up with
                // a second "?".
                url = url + "?imageView2/1/w/" + width + "/h/" + height;
            } else if ("file250.example".equals(host) ||
                    "file.example".equals(host)) {
                // These two hosts take the size inside the file name instead of a query.
                url = getResizedPath(url, width, height);
            }
        } catch (Exception e) {
            // On a parse failure the URL is returned as rewritten so far.
            e.printStackTrace();
        }
        return url;
    }

    public static String getDefaultThumbnail(String url) {
        // Asks for a 300 by 300 copy in the file-name form; empty input gives null.
        return getResizedPath(url, 300, 300);
    }

    /**
     * 清空内存缓存（必须在主线程中执行）
     *
     * @param ctx 应用上下文
     */
    public static void clearMemoryCache(Context ctx) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Glide clears its memory cache only on the main thread, so other threads fail fast
            // here with IllegalArgumentException.
            throw new IllegalArgumentException("clearMemoryCache() 方法必须在主线程中执行");
        }
        Glide.get(ctx).clearMemory();
    }

    /**
     * 清空磁盘缓存（必须在子线程中执行）
     *
     * @param ctx 应用上下文
     */
    public static void clearDiskCache(Context ctx) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Clearing the disk cache does file I/O and Glide forbids it on the main thread.
            throw new IllegalArgumentException("clearDiskCache() 方法必须在子线程中执行");
        }
        Glide.get(ctx).clearDiskCache();
    }


    public static long getCacheSize(Context context) {
        // The folder is the GlideConfig.IMAGE_CACHE_DIR name under the external cache directory.
        File file = new File(context.getExternalCacheDir(), GlideConfig.IMAGE_CACHE_DIR);
        try {
            if (!file.exists()) { //路径不存在直接返回
                return 0L;
            } else {
                long size = 0;
                // Only direct entries are summed, so a subfolder adds its own File.length, not its
                // contents. If listFiles returns null, the exception is caught below and the size
                // is 0.
                File[] files = file.listFiles();
                for (File f : files) { //遍历所有缓存文件
                    size += f.length();
                }
                return size;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String getCacheSizeText(Context context) {
        // Formats with formatSize, not StringUtils.formatFileSize, so the text style differs, as
        // in "512.0B" against "512B".
        return formatSize(getCacheSize(context));
    }

    // 格式化单位
    public static String formatSize(double size) {
        if (size < 1.0) {
            // Anything under one byte, including 0 and negative values, shows as "0B".
            return "0B";
        }
        double kiloByte = size / 1024.0;
        if (kiloByte < 1.0) {
            // The raw double is printed, so 512 bytes reads "512.0B".
            return size + "B";
        }
        double megaByte = kiloByte / 1024.0;
        if (megaByte < 1.0) {
            // Building the BigDecimal from Double.toString rounds the printed decimal rather than
            // the binary value. Example: 1.005 KB gives "1.01KB", and 1536 bytes give "1.50KB".
            BigDecimal value = new BigDecimal(Double.toString(kiloByte));
            return value.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024.0;
        if (gigaByte < 1.0) {
            BigDecimal value = new BigDecimal(Double.toString(megaByte));
            return value.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        BigDecimal value = new BigDecimal(Double.toString(gigaByte));
        return value.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB";
    }
}
