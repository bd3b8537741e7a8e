/*
 * Toolbar list of classes for sign-in or sign-out, chosen by signType from the arguments. It loads
 * the class list for eId through AttendClassPresenterImpl, reloads on every resume after the
 * first, and opens AttendSummaryActivity for the tapped class with its id and attendance counts.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.sign.activity.AttendSummaryActivity;
import com.garlanix.tg.ent.ui.sign.adapter.AttendClassAdapter;

import app.attend.contract.AttendClassContract;
import app.attend.presenter.AttendClassPresenterImpl;

public class ClassSelectFragment extends BaseToolbarListFragment<AttendClassPresenterImpl> implements AttendClassContract.AttendClassView {

    /**
     * Takes a prepared Bundle, which must hold eId and signType because onCreate reads both from
     * it.
     */
    public static ClassSelectFragment newInstance(Bundle args) {
        ClassSelectFragment f = new ClassSelectFragment();
        f.setArguments(args);
        return f;
    }

    private String eId;
    private int signType;

    @Override
    protected String getToolbarTitle() {
        // Only signType 1 gets the sign-in title; every other value, including a missing one read
        // as 0, shows the sign-out title.
        if (this.signType == 1)
            return getString(R.string.title_select_sign_in_classes);
        return getString(R.string.title_select_sign_out_classes);
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = BundleUtils.getFragmentArguments(this);
        eId = args.getString("eId");
        signType = args.getInt("signType");
    }

    /**
     * Stays true until the first onResume has run.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every later resume, so the list is fetched again after returning from the
        // summary screen; the first one follows the lazy load, which a second load of the first
        // page would append to.
        if (!firstResume) {
            onRefresh();
        }
        firstResume = false;
    }

    private AttendClassAdapter adapter;

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new AttendClassAdapter(activity);
            // Passes eId and signType, then the tapped class's counts in the order unsignout,
            // unsignin, signout, then its id.
            adapter.setOnItemClickListener((v, position) ->
                    startActivity(AttendSummaryActivity.newIntent(activity, ClassSelectFragment.this.eId, ClassSelectFragment.this.signType, adapter.getItem(position).getUnsignoutCount(), adapter.getItem(position).getUnsigninCount(), adapter.getItem(position).getSignoutCount(), adapter.getItem(position).getId()))
            );
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is ignored; the whole class list for eId comes in one request.
        presenter.getAttendClassList(ClassSelectFragment.this.eId);
    }

    @Override
    public View createFooterView(ViewGroup h) {
        // Inflated without being attached to h; the base list places the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.attend_class_list_empty_view, h, false);
        return view;
    }

}
