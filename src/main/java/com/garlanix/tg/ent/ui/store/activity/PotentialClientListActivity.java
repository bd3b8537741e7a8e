/*
 * Hosts the potential-client list as a single fragment. newIntent puts the store id under the key
 * eId, and createFragment passes all intent extras to PotentialClientListFragment, so that id
 * arrives in its arguments.
 */
package com.garlanix.tg.ent.ui.store.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.store.fragment.PotentialClientListFragment;

public class PotentialClientListActivity extends SingleFragmentActivity {

	public static Intent newIntent(Context context, String eId) {
		Intent intent = new Intent(context, PotentialClientListActivity.class);
		intent.putExtra("eId", eId);
		return intent;
	}

	@Override
	protected Fragment createFragment() {
		return PotentialClientListFragment.newInstance(getIntent().getExtras());
	}
}
