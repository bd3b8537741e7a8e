/*
 * Supplies the hosting Activity from a FragmentModule as a Dagger Factory, rejecting a null
 * result.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    
    this.module = module;
  }

  @Override
  public Activity get() {
    // Fragment.getActivity() is null while the fragment is not attached, and in that case this
    // throws NullPointerException.
    return Preconditions.checkNotNull(
  
    module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }
}
