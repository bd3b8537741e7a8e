/*
 * Shows a list of class sign-in info for the id passed in the fragment arguments under the key
 * "eId", loaded through the injected presenter. The presenter is injected in initParams through
 * createComponent. Loading is lazy, pull-to-refresh is off, and the list is reset and reloaded on
 * every resume except the first. Tapping a row opens ClassSignTypeActivity with that row's item
 * and the same eId.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.recycle.DividerDecoration;
import com.garlanix.tg.ent.ui.sign.activity.ClassSignTypeActivity;
import com.garlanix.tg.ent.ui.sign.adapter.ClassSignInfoAdapter;

import app.attend.presenter.ClassSignInfoPresenterImpl;

public class ClassSignInfoListFragment extends BaseToolbarListFragment<ClassSignInfoPresenterImpl> {

    /**
     * Stays true until the first onResume finishes, so the initial lazy load is not run a second
     * time when the fragment first appears.
     */
    private boolean firstResume = true;
    private String eId;
    private ClassSignInfoAdapter adapter;

    public static ClassSignInfoListFragment newInstance(Bundle bundle) {
        ClassSignInfoListFragment fragment = new ClassSignInfoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_sign_in);
    }

    @Override
    protected void initViews() {
        super.initViews();
        eId = BundleUtils.getFragmentArguments(this).getString("eId");
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every later resume clears the list and loads it again, so data changed while the
        // fragment was hidden is fetched anew.
        if (!firstResume) {
            reset();
            lazyLoad();
        }
        firstResume = false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Built once and reused; the click lambda reads eId when a row is tapped, not when the
        // adapter is made.
        if (adapter == null) {
            adapter = new ClassSignInfoAdapter();
            adapter.setOnItemClickListener((view, position) -> ClassSignTypeActivity.launch(activity, adapter.getItem(position), eId));
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int pageNum) {
        // The page number is ignored; the whole list for eId is requested in one call.
        presenter.getClassSignInfoList(eId);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_sign_info_list;
    }

}
