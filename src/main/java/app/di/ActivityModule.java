/*
 * Dagger module that exposes the Activity passed to its constructor as an @ActivityScope binding.
 */
package app.di;

import android.app.Activity;

import app.core.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    /**
     * Returned exactly as stored, so a null here makes ActivityFactory.get() throw.
     */
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public Activity getActivity() {
        return activity;
    }
}
