/*
 * Hosts the store form on one screen and picks the add or the edit fragment from the launch
 * extras. The static starters fill extras that createFragment reads back: "eId", a title under
 * "name", and "rewrite" for edits. startEdit is startEditWithRewrite with rewrite set to false.
 * When the screen is destroyed, an app cache cleaner runs on the application.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.store.fragment.AddStoreFragment;
import com.garlanix.tg.ent.ui.store.fragment.EditStoreFragment;

public class AddOrEditStoreActivity extends SingleFragmentActivity {

    public static void startEdit(Context context, String id) {
        startEditWithRewrite(context, id, false);
    }

    /**
     * addFlags keeps any flags already on the intent and adds CLEAR_TOP. The id goes into "eId",
     * which createFragment uses to choose the edit fragment, so an empty id here would open the
     * add form instead.
     */
    public static void startEditWithRewrite(Context context, String id, boolean rewrite) {
        Intent intent = new Intent();
        intent.setClass(context, AddOrEditStoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eId", id);
        intent.putExtra("name", "编辑门店");
        intent.putExtra("rewrite", rewrite);
        context.startActivity(intent);
    }

    public static void startNewStore(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddOrEditStoreActivity.class);
        // setFlags replaces every flag with CLEAR_TOP alone. No "eId" is put on this intent, so
        // createFragment falls through to the add fragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("name", "新建门店");
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // The whole extras bundle goes to whichever fragment is chosen, so that fragment also sees
        // the title and, for edits, the rewrite flag.
        Bundle bundle = getIntent().getExtras();
        String eid = bundle.getString("eId");
        // No store id means a new store is being created
        if(StringUtils.isEmpty(eid)){
            return AddStoreFragment.newInstance(bundle); }
        return EditStoreFragment.newInstance(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cleaner runs after the base class has finished its own teardown.
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
