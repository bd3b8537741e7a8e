/*
 * Builds a trends feed from fragment arguments: getContent returns the job number stored under
 * "eId", and getTrendsType returns the TrendsType stored under "trendsType", which
 * TrendsListFragment reads when it creates its adapter. newInstance writes both keys, so create
 * the fragment through it.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.enums.TrendsType;

import app.trends.contract.TrendsInteractContract;

public class CircleTrendsFragment extends TrendsListFragment implements TrendsInteractContract.View {

    public static CircleTrendsFragment newInstance(String jobNumber, TrendsType trendsType) {
        CircleTrendsFragment fragment = new CircleTrendsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("eId", jobNumber);
        arguments.putSerializable("trendsType", trendsType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initParams() {
        // TrendsListFragment's initParams does nothing, so the presenter is injected here.
        createComponent().inject(this);
    }

    @Override
    public String getContent() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        return bundle.getString("eId");
    }

    @Override
    public TrendsType getTrendsType() {
        // The bundle is read directly and cast, so arguments must have been set by newInstance
        // with a TrendsType value.
        return (TrendsType) getArguments().getSerializable("trendsType");
    }

    @Override
    public void refresh() {
        super.refresh();
    }
}
