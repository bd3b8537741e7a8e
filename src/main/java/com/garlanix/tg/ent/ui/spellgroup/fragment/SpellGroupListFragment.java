/*
 * Paged list of group-buying templates for one enterprise. The id arrives as "eId" in the
 * arguments and is read before inflation. It is then used for list requests, the create button and
 * the detail screens. The presenter is injected in initParams, and each page request goes through
 * setCurrentPage. Every resume after the first triggers a delayed refresh. Users who are not VIP
 * see a tip banner that they can close.
 */
package com.garlanix.tg.ent.ui.spellgroup.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.groupon.activity.GroupBuyingDetailActivity;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;

import app.groupon.adapter.GroupBuyingTemplateAdapter;
import groupon.template.GroupBuyingViews;
import app.groupon.contract.GrouponContract;
import app.groupon.presenter.GrouponPresenterImpl;
import app.vip.util.VipStatusHelper;

public class SpellGroupListFragment extends BaseToolbarListFragment<GrouponPresenterImpl>
        implements GrouponContract.GrouponView {

    @BindView(R.id.ll_tip_layout)
    LinearLayout llTipLayout;
    private GroupBuyingTemplateAdapter adapter;
    private String enterpriseId;
    private boolean hasResumed = false;

    public static SpellGroupListFragment newInstance(Bundle bundle) {
        SpellGroupListFragment fragment = new SpellGroupListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_group_buying_course_settings);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        // Bundle.getString returns null when "eId" is absent, and that null would then reach the
        // list request and the create and detail screens.
        enterpriseId = arguments.getString("eId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (VipStatusHelper.isVipUser()) {
            llTipLayout.setVisibility(View.GONE);
        } else {
            llTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spell_group_list;
    }

    @Override
    protected void initParams() {
        // Sets presenter through the component. setCurrentPage calls presenter, so this step must
        // run before any page load.
        createComponent().inject(this);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    protected long getRefreshDelay() {
        // scheduleRefresh uses this as the pause between showing the spinner and calling
        // onRefresh.
        return 1000;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次 onResume 不刷新，之后每次返回页面时刷新
        if (hasResumed) {
            refresh();
        }
        hasResumed = true;
    }

    @OnClick({R.id.tv_btn_create_spell_group, R.id.tv_btn_delete_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_create_spell_group:
                GroupBuyingViews.startAddGroupBuying(activity, enterpriseId);
                break;
            case R.id.tv_btn_delete_layout:
                llTipLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Waits 50 ms, shows the refresh spinner, then waits getRefreshDelay() more, so onRefresh runs
     * about 1050 ms after this call. Nothing happens if refreshLayout is null.
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.postDelayed(() -> {
                refreshLayout.setRefreshing(true);
                scheduleRefresh(refreshLayout);
            }, 50);
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built only once, so later calls return the same instance with its item
        // click listener already attached.
        if (adapter == null) {
            adapter = new GroupBuyingTemplateAdapter();
            adapter.setOnItemClickListener((view, position) -> {
                GroupBuyingTemplateModel itemData = adapter.getItem(position);
                openDetail(itemData);
            });
        }
        return adapter;
    }

    private void scheduleRefresh(View writeableView) {
        if (writeableView != null) {
            writeableView.postDelayed(() -> onRefresh(), getRefreshDelay());
        }
    }

    /**
     * Opens the detail screen with the template id under "templateId" and the enterprise id under
     * "eId".
     */
    private void openDetail(GroupBuyingTemplateModel itemData) {
        Intent intent = new Intent(activity, GroupBuyingDetailActivity.class);
        intent.putExtra("templateId", itemData.getId());
        intent.putExtra("eId", enterpriseId);
        startActivity(intent);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Requests page getPageNumber() of size getPageSize() for enterpriseId.
        presenter.loadGroupBuyingList(enterpriseId, getPageNumber(), getPageSize());
    }

    @Override
    public View createHeaderView(ViewGroup viewGroup) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_group_buying_end, viewGroup, false);
    }
}
