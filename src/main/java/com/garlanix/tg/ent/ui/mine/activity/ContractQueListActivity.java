/*
 * Single-fragment screen that shows the cooperation fragment from its no-argument factory; it adds
 * nothing else to the base activity.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mine.fragment.CooperationFragment;

/**
 * 描述:合作签订
 */
public class ContractQueListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CooperationFragment.newInstance();
    }
}
