/*
 * Defines the splash ad contract. The presenter loads the ad for a position, downloads its image
 * and decodes a scaled bitmap, and the view receives the ad, the bitmap, a download signal or a
 * no-ad signal.
 */
package com.garlanix.tg.ent.ui.splash.mvp;

import android.graphics.Bitmap;

import com.garlanix.tg.ent.api.home.Advertisement;

import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;

public interface SplashAdContract {

    interface SplashAdView extends Marker {
        void showAd(Advertisement ad);

        void showAdBitmap(Bitmap bitmap);

        void onNoAd();

        void onAdDownloaded();
    }

    interface SplashAdPresenter extends BasePresenter<SplashAdView> {
        void loadAdByPosition(int position);

        void downloadAdImage(String url, String localPath);

        void loadScaledBitmap(String localPath, int width, int maxHeight);
    }
}
