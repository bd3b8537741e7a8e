/*
 * Hosts a VideoSelectFragment as its single fragment and passes the launching intent's extras
 * straight through as the fragment's arguments.
 */
package com.garlanix.tg.ent.ui.video.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.video.fragment.VideoSelectFragment;

// 点播选择界面
public class VideoSelectActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return VideoSelectFragment.newInstance(this.getIntent().getExtras());
    }
}
