/*
 * Builds the fragment's view once, connects the injected presenter to it and loads data lazily.
 * onCreateView inflates the layout, lets subclasses inject dependencies and read parameters,
 * attaches the presenter, binds views and calls initViews. Data loads once, from whichever of
 * onCreateView or setUserVisibleHint(true) first finds the view created and the fragment visible.
 * The presenter is detached in onDestroy and view bindings are released in onDestroyView.
 */
package com.garlanix.tg.ent.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.tg.ent.common.base.BaseApplication;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import app.di.component.DaggerMainComponent;
import app.di.component.FragmentComponent;
import app.di.FragmentModule;

import javax.inject.Inject;

/**
 * Fragment基类
 */
public abstract class BaseMvpFragment<T extends MvpPresenter> extends BaseFragment implements MvpView {

    @Inject
    public T presenter;
    protected View rootView;
    protected Activity activity;
    /**
     * Works together with viewCreated and dataLoaded to decide lazy loading. viewCreated and
     * dataLoaded are never reset, so shouldLazyLoad stays false after the first load for the life
     * of the instance.
     */
    protected boolean userVisible;
    protected boolean viewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    protected abstract void initParams();

    protected abstract void initViews();

    protected abstract void loadData();

    protected void onBeforeInflate() {

    }

    protected abstract int getLayoutId();


    protected boolean dataLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls. On reuse it is removed from its old
        // parent, because a view can have only one parent, and only the view bindings run again.
        if (rootView != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null)
                group.removeView(rootView);
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
        viewCreated = true;
        onBeforeInflate();
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied.
        rootView = inflater.inflate(getLayoutId(), null);
        // Injection comes before attachView so the presenter is already set; a fragment that
        // injects nothing attaches no presenter.
        injectDependencies();
        initParams();
        if (presenter != null)
            presenter.attachView(this);
        // Views are bound before initViews so it can use them.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();

        if (shouldLazyLoad()) {
            lazyLoad();
        }
        return rootView;
    }

    protected void lazyLoad() {
        loadData();
        dataLoaded = true;
    }

    private Unbinder unbinder;


    /**
     * Builds a new component on each call from the application component and a module holding this
     * fragment.
     */
    protected FragmentComponent createComponent() {
        return DaggerMainComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fragmentModule(createModule())
                .build();
    }

    protected FragmentModule createModule() {
        return new FragmentModule(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is always set by onCreateView, including on the reuse path, before this runs.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    public boolean shouldLazyLoad() {
        // For example, a pager may call setUserVisibleHint(true) before the view exists.
        // userVisible becomes true but viewCreated is still false, so loading waits for
        // onCreateView.
        return userVisible && viewCreated && !dataLoaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            userVisible = true;
            if (shouldLazyLoad()) {
                lazyLoad();
            }
        } else {
            userVisible = false;
        }
    }


}
