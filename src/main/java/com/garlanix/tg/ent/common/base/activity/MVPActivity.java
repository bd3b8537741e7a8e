/*
 * onCreate's order matters: the layout must be set before ButterKnife binds views, and initToolbar
 * runs before initPresenter because subclasses inject the presenter there. Without injection the
 * presenter stays null and is neither attached nor detached. onDestroy releases the presenter and
 * view bindings before BaseActivity drops the activity from the stack.
 */
package com.garlanix.tg.ent.common.base.activity;

import android.os.Bundle;

import com.garlanix.tg.ent.common.base.BaseApplication;

import javax.inject.Inject;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import app.di.ActivityModule;
import app.di.component.ActivityComponent;
import app.di.component.ActivityComponentImpl;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity with a presenter: the layout is set and bound, initToolbar() runs (subclasses inject
 * there through createComponent()), the presenter is attached, then initViews().
 */
public abstract class MVPActivity<T extends MvpPresenter> extends BaseActivity implements MvpView {

    @Inject
    public T presenter;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        initViews();
    }

    /**
     * Attaching here, after injection and before initViews, lets initViews already talk to the
     * presenter.
     */
    protected void initPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    public T getPresenter() {
        return presenter;
    }

    /**
     * Each call builds a new component on top of the application component, tied to this activity
     * through ActivityModule.
     */
    protected ActivityComponent createComponent() {
        return ActivityComponentImpl.builder()
                .setAppComponent(BaseApplication.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops the presenter from calling back into views that are about to be
        // unbound.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
