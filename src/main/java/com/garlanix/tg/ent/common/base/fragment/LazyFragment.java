/*
 * Base for MVP fragments whose initData can wait until a pager marks them visible through
 * setUserVisibleHint. onCreateView inflates the layout, runs injectDependencies and then
 * initViews. onViewCreated attaches the presenter and binds views, then loads data unless lazy
 * mode is on and the fragment is not visible. In that case a later setUserVisibleHint(true) loads
 * through lazyLoadIfReady. onDestroyView clears the view and load flags so a recreated view loads
 * again. onDestroy detaches the presenter and onDetach drops the activity and context references.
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
import app.di.FragmentModule;
import app.di.component.DaggerMainComponent;
import app.di.component.FragmentComponent;

import javax.inject.Inject;

public abstract class LazyFragment<T extends MvpPresenter> extends BaseFragment implements MvpView {
    protected View rootView;
    protected boolean viewCreated = false;
    /**
     * Starts true, so a fragment that never receives setUserVisibleHint counts as visible and
     * loads in onViewCreated.
     */
    protected boolean userVisible = true;
    @Inject
    protected T presenter;
    /**
     * Off by default; setLazyLoad(true) must be called before onViewCreated to delay loading.
     */
    private boolean lazyLoad = false;
    public boolean dataLoaded = false;
    protected Bundle savedState;
    protected Context context;
    public Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * All four conditions must hold. For example, a visible hint that arrives before the view
     * exists does nothing because viewCreated is false; onViewCreated then loads because
     * userVisible is already true.
     */
    private void lazyLoadIfReady() {
        if (lazyLoad && viewCreated && userVisible && !dataLoaded) {
            initData();
            dataLoaded = true;
        }
    }

    protected void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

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
    public void onAttach(Context context) {
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        // Injection runs before initViews, so views can be set up with the presenter already
        // available.
        injectDependencies();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets subclasses without an injected presenter skip attach and detach.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset so that when the view is recreated, for example from the back
        // stack, data loads again into the new views.
        viewCreated = false;
        dataLoaded = false;
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        context = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Kept so subclasses can read restored state in initData.
        savedState = savedInstanceState;
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;
        // A fragment without lazy mode always loads here. A lazy one loads here only if visible;
        // with lazyLoad true and userVisible false, loading waits for setUserVisibleHint(true).
        if (!lazyLoad || userVisible) {
            initData();
            dataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            // Data is loaded before onUserVisible, so that hook runs after the first load.
            lazyLoadIfReady();
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }
}
