/*
 * Runs the splash screen in two stages: a cached organisation splash shown for 2 seconds, if one
 * exists, then an advertisement image with a 4-second countdown, after which the view is told the
 * splash is finished. initSplash starts the ad request through SplashAdPresenterImpl and loads the
 * cached splash first. The presenter calls back into showAd, onAdDownloaded, showAdBitmap and
 * onNoAd. displayState decides which stage a loaded bitmap belongs to. setView must come before
 * results arrive, or they are dropped, and release detaches the presenter and clears the view, so
 * later timer callbacks change nothing on screen.
 */
package com.garlanix.tg.ent.ui.splash.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.splash.mvp.SplashAdContract;
import com.garlanix.tg.ent.ui.splash.mvp.SplashAdPresenterImpl;
import com.garlanix.tg.ent.ui.splash.mvp.SplashScreenView;

public class SplashController implements SplashAdContract.SplashAdView {

    // displayState while the cached organisation splash is being shown
    private static final int STATE_ORG_SPLASH = 1;
    private Advertisement advertisement;
    private CountdownTimer countdownTimer;
    SplashAdPresenterImpl imageLoader;
    private SplashScreenView view;
    /**
     * STATE_ORG_SPLASH while the cached splash is up, -1 once the ad image is being loaded, and 0
     * before either.
     */
    private int displayState;
    private int screenWidth;
    /**
     * Target height for scaled bitmaps. initSplash reads it from the cache, and setSplashHeight
     * changes it for later loads.
     */
    private int splashHeight;
    /**
     * Set by skipSplash so that the forced onFinish does not also report the end of the splash.
     */
    private boolean skipped;

    private DelayTimer delayTimer;

    private SplashController() {
    }

    private void showOrgSplash() {
        if (imageLoader != null) {
            displayState = STATE_ORG_SPLASH;
            imageLoader.loadScaledBitmap(SplashCache.getCachedSplashPath(), screenWidth, splashHeight);
        }
    }

    /**
     * Runs when the delay timer ends. The ad is used only if its image is already on disk;
     * otherwise the splash ends at once, without waiting for a download.
     */
    private void showAdImage() {
        if (view == null)
            return;
        if (advertisement != null && isLocalFileExists(advertisement.getThumb())) {
            if (imageLoader != null) {
                // Leaving the org-splash state sends the coming bitmap to displayAdBitmap and the
                // countdown.
                displayState = -1;
                imageLoader.loadScaledBitmap(SplashCache.getSplashFilePath(advertisement.getThumb()), screenWidth, splashHeight);
            }
        } else {
            view.onSplashFinished();
        }
    }

    public static SplashController newInstance() {
        return new SplashController();
    }

    private void startDelayTimer() {
        if (delayTimer == null)
            delayTimer = new DelayTimer(2000L, 1000);
        delayTimer.start();
    }

    private void startCountdown() {
        if (countdownTimer == null)
            countdownTimer = new CountdownTimer(4000L, 1000);
        countdownTimer.start();
    }

    @Override
    public void onAdDownloaded() {
        // While the org splash is up, a finished download is not shown; showAdImage picks the file
        // up when the delay ends.
        if (imageLoader != null && advertisement != null && displayState != STATE_ORG_SPLASH) {
            imageLoader.loadScaledBitmap(SplashCache.getSplashFilePath(advertisement.getThumb()), screenWidth, splashHeight);
        }
    }

    private void displayOrgSplash(Bitmap bitmap) {
        if (bitmap != null && view != null) {
            view.showAdImage(bitmap);
            startDelayTimer();
        } else {
            // A failed decode or a missing view still reports load complete, so the screen moves
            // on.
            onNoAd();
            Log.e("SplashActivity", "displayOrgSplash failure");
        }
    }

    private void displayAdBitmap(Bitmap bitmap) {
        if (bitmap != null && view != null) {
            view.showAdImage(bitmap);
            startCountdown();
        } else {
            onNoAd();
        }
    }

    public void initSplash(Context context, int splashPosition) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        splashHeight = SplashCache.getCachedSplashHeight();
        if (imageLoader == null) {
            imageLoader = new SplashAdPresenterImpl();
            imageLoader.attachView(this);
        }
        // The ad request goes out before the cached splash is loaded. Because that load sets
        // STATE_ORG_SPLASH, an ad that arrives meanwhile is downloaded but not shown.
        imageLoader.loadAdByPosition(splashPosition);
        if (SplashCache.hasCachedSplash())
            showOrgSplash();
    }

    public void skipSplash() {
        if (countdownTimer != null) {
            // skipped is set before onFinish so that it skips updateCountDown and
            // onSplashFinished. This has effect only once the countdown exists, that is, after the
            // ad image was shown.
            skipped = true;
            countdownTimer.cancel();
            countdownTimer.onFinish();
        }
    }

    private boolean isLocalFileExists(String url) {
        return SplashCache.isPathExists(SplashCache.getSplashFilePath(url));
    }

    public void release() {
        if (imageLoader != null) {
            imageLoader.detachView();
        }
        // The view is cleared before the forced onFinish, so that call reports nothing.
        view = null;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.onFinish();
        }
    }

    public void setView(SplashScreenView view) {
        this.view = view;
    }

    public void setSplashHeight(int splashHeight) {
        this.splashHeight = splashHeight;
        SplashCache.saveSplashHeight(splashHeight);
    }

    private void showImage(String thumb) {
        if (imageLoader != null)
            imageLoader.loadScaledBitmap(SplashCache.getSplashFilePath(thumb), screenWidth, splashHeight);
    }

    @Override
    public void showAd(Advertisement item) {
        // A null ad, or one with no thumb, ends the ad wait through onNoAd.
        if (item == null || TextUtils.isEmpty(item.getThumb())) {
            onNoAd();
        } else {
            advertisement = item;
            String thumb = item.getThumb();
            // During the org splash this takes the download branch even when the file exists. The
            // downloaded ad then waits for showAdImage instead of being shown at once.
            if (isLocalFileExists(thumb) && displayState != STATE_ORG_SPLASH) {
                showImage(thumb);
            } else {
                imageLoader.downloadAdImage(thumb, SplashCache.getSplashFilePath(thumb));
            }
        }
    }

    @Override
    public void showAdBitmap(Bitmap bmp) {
        if (displayState == STATE_ORG_SPLASH) {
            displayOrgSplash(bmp);
        } else {
            displayAdBitmap(bmp);
        }
    }

    @Override
    public void onNoAd() {
        if (view != null)
            view.onAdLoadComplete();
    }

    public Intent getAdIntent(Context context) {
        // No ad link while the org splash is up, so a tap then does not open the ad page.
        if (advertisement == null || TextUtils.isEmpty(advertisement.getUrl()) || displayState == STATE_ORG_SPLASH)
            return null;
        return CommonH5Activity.newIntent(context, advertisement.getUrl());
    }

    private class CountdownTimer extends CountDownTimer {

        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (view != null && !skipped) {
                view.updateCountDown(0);
                view.onSplashFinished();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (view != null) {
                // Integer division truncates: with 3500 ms left the view shows 3.
                view.updateCountDown((int) (millisUntilFinished / 1000));
            }
        }
    }

    // after the organisation splash, switches to the advertisement image
    private class DelayTimer extends CountDownTimer {

        public DelayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showAdImage();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
