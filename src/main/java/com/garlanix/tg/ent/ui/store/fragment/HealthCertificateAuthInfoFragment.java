/*
 * Configures the shared authorization-info upload screen for a health certificate, with its own
 * title, layout and empty-selection hint, and a one-image limit that makes the base class show one
 * horizontal row of large items.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import com.garlanix.tg.ent.R;

public class HealthCertificateAuthInfoFragment extends UpdateAuthInfoFragment {
    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.title_health_certificate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_auth;
    }

    @Override
    protected String getSelectHint() {
        return "请选择健康证";
    }

    @Override
    protected int getMaxCount() {
        return 1;
    }
}
