/*
 * Glide compares transforms through equals, hashCode and updateDiskCacheKey to decide whether
 * cached results fit. This transform has no parameters, so all instances count as equal and share
 * one key built from the class name.
 */
package com.garlanix.tg.ent.common.base.config;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a picture to a circle (avatars).
 */
public class CircleGlideTransform extends BitmapTransformation {

    private static final String ID = CircleGlideTransform.class.getName();

    public CircleGlideTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // circleCrop draws into a bitmap taken from Glide's pool at the requested output size.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleGlideTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key is the UTF-8 class name, so renaming or moving the class makes earlier
        // cached circles miss.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
