/*
 * Turns each banner item's text into a QR code image with QrCodeUtils and shows it through Glide
 * at a fixed 219 by 219 size, with a default QR picture while loading or on error.
 */
package com.garlanix.tg.ent.ui.home.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 二维码图片加载
 */

public class QRCddeImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so a non-String item throws ClassCastException, and override
        // keeps the decoded size equal to the generated 219-pixel code.
        Glide.with(context.getApplicationContext())
                .load(QrCodeUtils.createQrCode((String) path, 219, 219, null))
                .override(219,219)
                .placeholder(R.mipmap._default_erweima)
                .error(R.mipmap._default_erweima)
                .into(imageView);
    }

}
