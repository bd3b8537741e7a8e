package app.di;

import android.app.Activity;

import app.core.scope.ActivityScope;
import g.DiModule;
import g.DiProvides;

/**
 * Returns the instance passed to the constructor; a null activity passes through here unchecked.
 */
@DiModule
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @DiProvides
    public Activity getActivity() {
        return activity;
    }
}
