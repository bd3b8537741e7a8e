/*
 * Single-fragment screen whose only content is the contract list fragment from its no-argument
 * factory.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mine.fragment.ContractFragment;

/**
 * 描述:合同列表
 */
public class ContractListActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return ContractFragment.newInstance();
    }
}
