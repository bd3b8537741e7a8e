/*
 * Glide module that sets a 10 MB in-memory LRU cache and a 100 MB disk cache under
 * IMAGE_CACHE_DIR, and registers no extra components.
 */
package com.garlanix.tg.ent.common.base.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.garlanix.tg.ent.common.utils.CacheDirManager;

import java.io.File;

public class GlideConfig implements GlideModule {

    /**
     * 缓存大小
     */
    private static final int DISK_CACHE_SIZE = 100 * 1024 * 1024;

    /**
     * 内存缓存大小
     */
    private static final int MEMORY_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * 色彩模式
     */
    private static final DecodeFormat DECODE_FORMAT = DecodeFormat.PREFER_ARGB_8888;

    /**
     * Resolved once, at class load, from CacheDirManager's root directory plus an IMAGE_CACHE
     * segment.
     */
    public static final String IMAGE_CACHE_DIR = CacheDirManager.getInstance().getRootDir()
            + File.separator+ "IMAGE_CACHE";

    /**
     * Left empty, so this module adds nothing to the registry.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }

    /**
     * Sizes are in bytes: 100 * 1024 * 1024 = 104857600 for disk and 10485760 for memory.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // 内存缓存
        builder.setMemoryCache(new LruResourceCache(MEMORY_CACHE_SIZE));

        // 硬盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,IMAGE_CACHE_DIR, DISK_CACHE_SIZE));

    }

}
