/*
 * Shows the same paged list as its parent in a layout with a toolbar, whose title comes from the
 * subclass.
 */
package com.garlanix.tg.ent.common.base.fragment;

import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;

import app.core.mvp.MvpPresenter;

public abstract class BaseToolbarListFragment<T extends MvpPresenter> extends BaseListFragment<T> {

    @Override
    protected void initViews() {
        super.initViews();
        Log.d("FDSFSD", "BaseToolbarListFragment");
        // Needs R.id.toolbar in the layout and a BaseActivity host, and runs after the list views
        // are set up.
        setupToolbar((Toolbar) rootView.findViewById(R.id.toolbar), getToolbarTitle());
    }

    protected abstract String getToolbarTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_toolbar_list;
    }
}
