/*
 * Opens the success screen shown after a group buying is created. start() puts the template model
 * under "model" and the course item under "product", and createFragment passes those extras to
 * GroupBuyingCreateSuccessFragment. Activity results go to the superclass first and are then
 * forwarded to the Umeng share API.
 */
package com.garlanix.tg.ent.ui.groupon.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingCreateSuccessFragment;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.umeng.socialize.UMShareAPI;

public class GroupBuyingCreateSuccessActivity extends SingleFragmentActivity {


    /**
     * The extra keys "model" and "product" are what the fragment receives through the extras
     * bundle.
     */
    public static void start(Context context, GroupBuyingTemplateModel model, CourseListBean productItems){
        Intent intent = new Intent(context, GroupBuyingCreateSuccessActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("product", productItems);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return GroupBuyingCreateSuccessFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK so that share flows started from this screen
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
