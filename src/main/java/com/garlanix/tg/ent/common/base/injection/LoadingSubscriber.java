/*
 * Subscriber base that ties a progress dialog on an MvpView to the subscription's life. onStart
 * shows the dialog with the tag and onCompleted dismisses it, each only when a view was given and
 * the dialog is enabled.
 */
package com.garlanix.tg.ent.common.base.injection;

import app.core.mvp.MvpView;

import com.pelratro.soft.httplibrary.http.ResultSubscriber;

/**
 * 封装可显示加载动画的Subscriber, 创建Subscriber时，需要设置实现 MvpView接口，
 * 当处于订阅状态并且 MvpView 需要显示加载动画时，根据设置的标签或者默认标签，
 * 显示对话框，并在完成时隐藏对话框
 */
public abstract class LoadingSubscriber <T>  extends ResultSubscriber<T> {

    private String tag = null;
    private MvpView view;
    //展示加载框
    private boolean enabled = true;

    /**
     * With this constructor the tag stays null and the dialog is enabled.
     */
    public LoadingSubscriber(MvpView view) {
        this.view = view;
    }

    public LoadingSubscriber(MvpView view, String tag) {
        this(view, tag, true);
    }

    /**
     * Passing visible as false keeps the subscriber working but never touches the view's dialog.
     */
    public LoadingSubscriber(MvpView view, String tag, boolean visible) {
        this.view = view;
        this.tag = tag;
        this.enabled = visible;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (view != null && enabled) {
            view.dismissProgressDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (view != null && enabled) {
            view.showProgressDialog(tag);
        }
    }
}
