package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import g.DiModule;
import g.DiProvides;
import app.core.scope.FragmentScope;

@DiModule
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }


    /**
     * getActivity() returns null while the fragment is detached, and FragmentActivityFactory then
     * throws.
     */
    @FragmentScope
    @DiProvides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

}
