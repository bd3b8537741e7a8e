/*
 * Supplies the Activity held by an ActivityModule through Dagger's Factory interface, so a
 * component can request it as a Provider.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    
    this.module = module;
  }

  @Override
  public Activity get() {
    // Throws NullPointerException with this message if the module holds a null Activity.
    return Preconditions.checkNotNull(
  
    module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
