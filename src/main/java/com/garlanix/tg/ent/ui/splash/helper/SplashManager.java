/*
 * A process-wide singleton that fetches the organisation splash through OrgSplashPresenterImpl,
 * downloads its image to the SplashCache path for its URL and saves the URL. The loading flag
 * allows one request at a time. Failures retry at once up to the limit, and reset clears both
 * counters. An empty URL in a successful result clears the cached splash.
 */
package com.garlanix.tg.ent.ui.splash.helper;

import android.text.TextUtils;

import com.garlanix.tg.ent.ui.splash.mvp.OrgSplashContract;
import com.garlanix.tg.ent.ui.splash.mvp.OrgSplashPresenterImpl;
import com.garlanix.tg.ent.ui.splash.model.OrgSplash;

public class SplashManager implements OrgSplashContract.OrgSplashView {

    private static final String TAG = "b";
    private static final int MAX_RETRY = 5;
    /**
     * volatile lets double-checked locking hand other threads a fully built instance.
     */
    private static volatile SplashManager _instance;
    private OrgSplashPresenterImpl presenter;
    private boolean loading;
    private int retryCount;

    private SplashManager() {
    }

    public static SplashManager getInstance() {
        if (_instance == null) {
            synchronized (SplashManager.class) {
                if (_instance == null)
                    _instance = new SplashManager();
            }
        }
        return _instance;
    }

    public void loadSplash() {
        if (presenter == null) {
            presenter = new OrgSplashPresenterImpl();
            presenter.attachView(this);
        }
        // A call while a request is running does nothing and is not counted.
        if (!loading) {
            loading = true;
            presenter.loadOrgSplash();
            retryCount++;
        }
    }

    public void reset() {
        retryCount = 0;
        loading = false;
    }

    public void clearSplashCache() {
        SplashCache.saveSplashUrl("");
    }

    @Override
    public void onOrgSplashLoaded(boolean success, OrgSplash result) {
        loading = false;
        if (success) {
            String orgSplashUrl = result.getOrgSplash();
            if (TextUtils.isEmpty(orgSplashUrl)) {
                SplashCache.saveSplashUrl("");
            } else {
                if (SplashCache.hasCachedSplash()) {
                    // download again only when the splash file differs from the cached one
                    if (!SplashCache.getSplashFilePath(orgSplashUrl).equals(SplashCache.getCachedSplashPath()))
                        presenter.downloadFile(orgSplashUrl, SplashCache.getSplashFilePath(orgSplashUrl));
                } else {
                    presenter.downloadFile(orgSplashUrl, SplashCache.getSplashFilePath(orgSplashUrl));
                }
                // The URL is saved as soon as the download starts. hasCachedSplash stays false
                // until the file exists.
                SplashCache.saveSplashUrl(result.getOrgSplash());
            }
        } else {
            // Trace: the first request sets retryCount to 1, and failures at counts 1 to 5 each
            // retry. The failure at count 6 stops, so there are at most six requests until reset
            // is called.
            if (retryCount > MAX_RETRY)
                return;
            loadSplash();
        }
    }

    /**
     * The interface requires the progress and toast callbacks; here they do nothing.
     */
    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showLongToast(String msg) {

    }
}
