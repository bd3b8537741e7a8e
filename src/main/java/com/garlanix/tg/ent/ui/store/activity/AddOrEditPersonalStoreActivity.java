/*
 * Hosts the personal-store add/edit screen as a single fragment. newIntent stores the isAdded flag
 * as an extra, and createFragment passes the whole extras bundle to AddOrEditPersonalStoreFragment
 * as its arguments.
 */
package com.garlanix.tg.ent.ui.store.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.store.fragment.AddOrEditPersonalStoreFragment;

/**
 * 新增/编辑个人门店
 */
public class AddOrEditPersonalStoreActivity extends SingleFragmentActivity {

	public static Intent newIntent(Context context, boolean isAdded) {
		Intent intent = new Intent(context, AddOrEditPersonalStoreActivity.class);
		intent.putExtra("isAdded", isAdded);
		return intent;
	}

	@Override
	protected Fragment createFragment() {
		return AddOrEditPersonalStoreFragment.newInstance(getIntent().getExtras());
	}
}
