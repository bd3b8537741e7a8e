package com.garlanix.tg.ent.common.base.config;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops a picture to a circle (avatars): Glide's CircleCrop, made from a Context like the other
 * transformations here.
 */
public class CircleGlideTransform extends CircleCrop {

    public CircleGlideTransform(Context context) {
        super();
    }
}
