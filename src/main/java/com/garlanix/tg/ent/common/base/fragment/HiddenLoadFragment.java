/*
 * Defers a fragment's data loading until it is first shown, for fragments switched with show and
 * hide. onAttach keeps the host activity and context, and onCreateView inflates the subclass
 * layout and runs initViews. onViewCreated binds views with ButterKnife and loads at once if the
 * fragment starts visible. Otherwise onHiddenChanged loads on the first switch to visible. The
 * hasLoaded flag is shared by both paths so that later show and hide switches do not call initData
 * again.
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

import app.di.FragmentModule;
import app.di.component.DaggerMainComponent;
import app.di.component.FragmentComponent;

/**
 * Description :懒加载Fragment
 */
public abstract class HiddenLoadFragment extends BaseFragment {

    protected View rootView;
    /**
     * Set to true just before each initData call; once true, onHiddenChanged returns early, so
     * hiding and showing again does not reload.
     */
    private boolean hasLoaded = false;
    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected abstract void initData();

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
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent because the fragment framework attaches the returned view to
        // the container itself.
        rootView = inflater.inflate(getLayoutId(), null);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onViewCreated, which is the only place
        // unbinder is assigned, so it must have run first.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hasLoaded) {
            return;
        }
        if (!hidden) {
            hasLoaded = true;
            initData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // On a fresh creation, only a fragment that starts visible loads here; a hidden one waits
        // for onHiddenChanged(false).
        if (savedInstanceState == null) {
            if (!isHidden()) {
                hasLoaded = true;
                initData();
            }
        } else { // 内存重启
            // After a restore from saved state, visibility is taken from isStateVisible() instead
            // of isHidden(), and data loads only when that returns false.
            boolean isSupportHidden = isStateVisible();

            if (!isSupportHidden) {
                hasLoaded = true;
                initData();
            }
        }
    }
}
