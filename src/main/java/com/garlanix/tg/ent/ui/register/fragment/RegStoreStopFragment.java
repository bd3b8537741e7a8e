/*
 * Shows a store-stopped screen: its toolbar gets a title from a string resource, and its back
 * button finishes the host activity. Views are bound in onCreateView and released in
 * onDestroyView. onViewCreated casts the host to SingleFragmentActivity, so the fragment must be
 * hosted by one.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;

public class RegStoreStopFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    Unbinder binder;

    public static RegStoreStopFragment newInstance() {
        return new RegStoreStopFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.reg_fragment_store_stop, null);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the view's fields are null afterwards.
        binder.unbind();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SingleFragmentActivity) getActivity()).setupToolbarWithTitle(mToolbar, getString(R.string.txt_store_stop));
    }
}
