package com.garlanix.tg.ent.common.utils;

import android.app.Application;

import com.bumptech.glide.Glide;

/**
 * Helpers for screens as they close.
 */
public class ActivityUtils {

    /** Frees the picture memory an image-heavy screen filled (Glide's memory cache) when it is destroyed. */
    public static class AppCacheCleaner {

        public static void clean(Application application) {
            Glide.get(application).clearMemory();
        }
    }
}
