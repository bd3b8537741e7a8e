/*
 * Dagger module that binds the Activity hosting the given fragment, read when provided rather than
 * when the module is built.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;
import app.core.scope.FragmentScope;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }


    @FragmentScope
    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

}
