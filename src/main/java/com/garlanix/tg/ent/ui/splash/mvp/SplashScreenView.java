package com.garlanix.tg.ent.ui.splash.mvp;

import android.graphics.Bitmap;

/**
 * 启动页界面回调
 */
public interface SplashScreenView {

    /**
     * 启动页播完之后跳转并关闭界面
     */
     void onSplashFinished();

    /**
     * 更新跳过倒计时
     */
     void updateCountDown(int second);

    /**
     * 显示广告图
     */
     void showAdImage(Bitmap adImage);

    /**
     * 启动页广告图加载完成
     */
    void onAdLoadComplete();


}
