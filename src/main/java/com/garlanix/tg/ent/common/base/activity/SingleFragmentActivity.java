package com.garlanix.tg.ent.common.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseMvpFragment;

/**
 * Hosts the one fragment that createFragment() makes.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = createFragment();
            // The one fragment is what the user sees, so its lazy load may start; one that loads
            // with its view (shouldLazyLoad() already true) gets no hint, which would load it viewless.
            if (!(fragment instanceof BaseMvpFragment) || !((BaseMvpFragment<?>) fragment).shouldLazyLoad())
                fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
