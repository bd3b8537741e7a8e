/*
 * Shows one of two lists, chosen by the "serviceType" argument: VIP service products, whose rows
 * open a detail page in CommonH5Activity, or paged records loaded for the "eId" entity.
 * newInstance packs both arguments and onBeforeInflate reads them back. setCurrentPage and
 * getListConfig branch on the same value, so the data request and the adapter always agree. Each
 * adapter is built on first use and returned again on later calls.
 */
package com.garlanix.tg.ent.ui.vip.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.vip.model.VipProductBean;

import app.vip.adapter.VipBuyListAdapter;
import app.vip.adapter.VipServiceListAdapter;
import app.vip.contract.VipServiceContract;
import app.vip.presenter.VipServicePresenterImpl;

public class VipServiceFragment extends BaseListFragment<VipServicePresenterImpl> implements VipServiceContract.VipServiceView {

    /**
     * Values of the "serviceType" argument. They pick both the data call in setCurrentPage and the
     * adapter in getListConfig.
     */
    public static final int TYPE_VIP_LIST = 1;
    public static final int TYPE_STORE_LIST = 2;

    private String entityId;
    private int serviceType;

    private VipServiceListAdapter vipServiceAdapter;
    private VipBuyListAdapter shopAdapter;

    public static VipServiceFragment newInstance(String eId, int type) {
        VipServiceFragment fragment = new VipServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eId", eId);
        bundle.putInt("serviceType", type); //1表示vip列表，2表示门店列表
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        entityId = bundle.getString("eId");
        // getInt gives 0 when the key is missing. That matches neither type, so setCurrentPage does
        // nothing and getListConfig returns null.
        serviceType = bundle.getInt("serviceType");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    /**
     * 请求数据
     */
    @Override
    public void setCurrentPage(int page) {
        if (serviceType == TYPE_VIP_LIST) {
            // The product list is not paged, so page and page size go unused here; the other
            // branch passes both, along with the entity id.
            presenter.getVipServiceList();
        } else if (serviceType == TYPE_STORE_LIST) {
            presenter.loadVipBuyList(page, getPageSize(), entityId);
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {

        if (serviceType == TYPE_VIP_LIST) {
            if (vipServiceAdapter == null) {
                vipServiceAdapter = new VipServiceListAdapter(activity);
                vipServiceAdapter.setOnItemClickListener((view, position) -> {
                    VipProductBean model = vipServiceAdapter.getItem(position);
                    // The page address is detailUrl followed by "?shopId=" and the entity id;
                    // detailUrl "/detail/5" with entityId "42" gives "/detail/5?shopId=42".
                    startActivity(CommonH5Activity.newIntent(activity, model.getDetailUrl() + "?shopId=" + entityId));
                });
            }
            return vipServiceAdapter;
        } else if (serviceType == TYPE_STORE_LIST) {
            if (shopAdapter == null) {
                // This adapter gets no click listener, so its rows open nothing.
                shopAdapter = new VipBuyListAdapter();
            }
            return shopAdapter;
        }
        return null;
    }

}
