/*
 * Starts a single-fragment screen for sharing one device, building the fragment's path from the
 * eId and device serial in the intent and forwarding activity results to the Umeng share API.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.surveillance.fragment.ShareDeviceFragment;
import com.umeng.socialize.UMShareAPI;

public class ShareDeviceActivity extends SingleFragmentActivity {

  /**
   * Both starts the activity and returns the intent, so callers must not start the returned intent
   * again.
   */
  public static Intent start(Context context, String eId, String deviceSerial) {
    Intent intent = new Intent();
    intent.setClass(context, ShareDeviceActivity.class);
    // If this activity is already in the task, the activities above it are cleared instead of
    // another copy being stacked.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("eId", eId);
    intent.putExtra("deviceSerial", deviceSerial);
    context.startActivity(intent);
    return intent;
  }

  @Override
  public Fragment createFragment() {
    String deviceSerial = getIntent().getStringExtra("deviceSerial");
    // The values are concatenated into the query without encoding.
    String url = "/share/share_camera?eId=" + getIntent().getStringExtra("eId")
        + "&deviceSerial=" + deviceSerial;

    return ShareDeviceFragment.newInstance(url);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Share results return through this activity, so they are passed on to UMShareAPI after the
    // superclass handles them.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
