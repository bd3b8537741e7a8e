/*
 * Hosts OperateDataFragment as its single fragment and hands it the launch Intent's extras
 * unchanged. Build the launch Intent with createIntent: it puts the string "eId" and an int
 * "type", which is meant to be one of the three TYPE constants.
 */
package com.garlanix.tg.ent.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.home.fragment.OperateDataFragment;

/**
 * @des 经营数据
 */
public class OperateDataActivity extends SingleFragmentActivity {

    public static final int TYPE_BROWSE = 1001;//浏览数

    public static final int TYPE_SIGN_UP = 1002;//报名数
    public static final int TYPE_ORDER = 1003;//订单数

    /**
     * The fragment receives these two keys unchanged as its arguments bundle.
     */
    public static Intent createIntent(Context context, String eId, int type) {
        Intent intent = new Intent(context, OperateDataActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("type",type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // getExtras returns the bundle built by createIntent; an Intent started without extras
        // passes null to newInstance.
        return OperateDataFragment.newInstance(getIntent().getExtras());
    }
}
