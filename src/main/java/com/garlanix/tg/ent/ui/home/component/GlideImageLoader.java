/*
 * Shows banner images with Glide, taking either a URL string or an Advertisement whose thumbnail
 * is loaded. Both cases centre-crop the image, skip the fade animation, and show the same default
 * picture while loading and on failure. Any other path type loads nothing and leaves the ImageView
 * as it was.
 */
package com.garlanix.tg.ent.ui.home.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof String){
            // The application context ties the request to the app's lifecycle rather than to the
            // hosting screen's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.jpg_morentupian)
                    .error(R.mipmap.jpg_morentupian)
                    .into(imageView);
        }else if(path instanceof Advertisement){
            // Only the thumbnail is loaded, so an Advertisement is shown exactly like a plain URL
            // once its address is read.
            Glide.with(context.getApplicationContext())
                    .load(((Advertisement) path).getThumb())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.jpg_morentupian)
                    .error(R.mipmap.jpg_morentupian)
                    .into(imageView);
        }

    }
}
