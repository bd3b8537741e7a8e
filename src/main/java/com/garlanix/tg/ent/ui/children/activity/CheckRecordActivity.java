package com.garlanix.tg.ent.ui.children.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.children.fragment.CheckRecordFragment;

public class CheckRecordActivity extends SingleFragmentActivity {

    /**
     * The extras bundle goes whole to CheckRecordFragment.newInstance, so these three keys and
     * their types are what the fragment receives.
     */
    public static Intent createIntentWithArgs(Context context,String eId,long childId,String childName){
        Intent intent = new Intent(context, CheckRecordActivity.class);
        intent.putExtra("eId",eId);
        intent.putExtra("childId",childId);
        intent.putExtra("childName",childName);
        return intent;
    }

    /**
     * No extras are put here, so getExtras() in createFragment returns null and newInstance is
     * passed null.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CheckRecordActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return CheckRecordFragment.newInstance(getIntent().getExtras());
    }
}
