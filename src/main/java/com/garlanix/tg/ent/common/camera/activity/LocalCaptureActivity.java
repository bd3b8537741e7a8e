/*
 * Full-screen host for LocalCaptureFragment: createFragment passes every extra from the launching
 * intent, such as the maximum capture size, to the fragment, and onCreate switches the window to
 * full screen.
 */
package com.garlanix.tg.ent.common.camera.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.camera.fragment.LocalCaptureFragment;
import com.garlanix.tg.ent.common.utils.UiUtils;

public class LocalCaptureActivity extends SingleFragmentActivity {

   @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        return LocalCaptureFragment.newInstance(intent.getExtras());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setFullScreen(this);
    }
}
