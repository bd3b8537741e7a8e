/*
 * Configures the shared authorization-info upload screen with the lease-contract title, the
 * fragment_estate_auth layout and its hint, and allows up to nine images, which the base class
 * shows in a four-column grid.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import com.garlanix.tg.ent.R;

public class LeaseContractAuthInfoFragment extends UpdateAuthInfoFragment {
    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.title_lease_contract);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_estate_auth;
    }

    @Override
    protected String getSelectHint() {
        return "请选择房产证/租赁合同";
    }

    @Override
    protected int getMaxCount() {
        return 9;
    }
}
