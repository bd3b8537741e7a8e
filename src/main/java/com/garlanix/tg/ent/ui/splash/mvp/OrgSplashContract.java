/*
 * Pairs a view that receives the organization splash result, as a success flag plus the data, with
 * a presenter that fetches it and saves files locally.
 */
package com.garlanix.tg.ent.ui.splash.mvp;

import com.garlanix.tg.ent.ui.splash.model.OrgSplash;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface OrgSplashContract {

    interface OrgSplashView extends MvpView {
        void onOrgSplashLoaded(boolean success, OrgSplash orgSplash);

    }

    interface OrgSplashPresenter extends MvpPresenter<OrgSplashView> {
        /**
         * 获取启动图
         */
        void loadOrgSplash();

        void downloadFile(String url, String localPath);
    }
}
