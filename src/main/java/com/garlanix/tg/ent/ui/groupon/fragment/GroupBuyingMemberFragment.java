/*
 * Shows a paged, lazily loaded list of the members of one group-buying group, and opens an order
 * detail page when a member row is tapped. The enterprise, template and group ids come from the
 * fragment arguments in onBeforeInflate, and the presenter is injected in initParams. After that,
 * each page the base list fragment asks for goes through setCurrentPage to the presenter with the
 * template and group ids. The enterprise id is used only to build the order detail intent.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingMemberModel;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;

import app.groupon.adapter.SpellPeopleAdapter;
import groupon.contract.ProgressContract;
import groupon.presenter.MemberListPresenter;

public class GroupBuyingMemberFragment
        extends BaseToolbarListFragment<MemberListPresenter> implements ProgressContract.View {

    /**
     * Read from the argument keys "eId", "templateId" and "groupId"; each is null if its key is
     * absent from the bundle.
     */
    private String templateId, enterpriseId, groupId;
    private SpellPeopleAdapter adapter;

    public static GroupBuyingMemberFragment newInstance(Bundle bundle) {
        GroupBuyingMemberFragment fragment = new GroupBuyingMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.title_group_buying_member);
    }

    @Override protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        this.enterpriseId = args.getString("eId");
        this.templateId = args.getString("templateId");
        this.groupId = args.getString("groupId");
    }

    @Override protected void initParams() {
        // Until this runs, presenter is null, which is why setCurrentPage checks it before
        // requesting a page.
        createComponent().inject(this);
    }

    @Override public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once and reused, so the click listener is attached only once
        // however often the base class asks for the list config.
        if (adapter == null) {
            adapter = new SpellPeopleAdapter();
            adapter.setOnItemClickListener((view, position) -> showOrderDetail(adapter.getItem(position)));
        }
        return adapter;
    }

    private void showOrderDetail(GroupBuyingMemberModel item) {
        // Any exception raised while building or starting the intent, including one from a null
        // item, is printed and swallowed, so a failed tap leaves the list on screen.
        try {
            startActivity(H5Navigator.openOrderDetail(getActivity(), enterpriseId, item.getOrderId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void setCurrentPage(int currentPage) {
        // The page number is passed exactly as the base class supplies it, together with the page
        // size.
        if (presenter != null)
        presenter.requestProgress(templateId,groupId, currentPage, getPageSize());
    }

    @Override public boolean shouldLazyLoad() {
        return true;
    }

}
