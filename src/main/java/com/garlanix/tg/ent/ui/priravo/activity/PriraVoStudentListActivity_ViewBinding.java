/*
 * Looks up the activity's views by id when constructed, checked against each field's type, and
 * releases them in unbind, which may succeed only once per binding.
 */
package com.garlanix.tg.ent.ui.priravo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the three view fields of PriraVoStudentListActivity and clears them again on unbind.
 */
public class PriraVoStudentListActivity_ViewBinding implements Unbinder {
  private PriraVoStudentListActivity target;

  @UiThread
  public PriraVoStudentListActivity_ViewBinding(PriraVoStudentListActivity target) {
    // With no explicit root view, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriraVoStudentListActivity_ViewBinding(PriraVoStudentListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriraVoStudentListActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.toolbar = null;
    target.viewPager = null;
  }
}
