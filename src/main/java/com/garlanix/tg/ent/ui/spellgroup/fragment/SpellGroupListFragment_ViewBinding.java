/*
 * Binds SpellGroupListFragment's views. It looks up the tip layout field and routes clicks on the
 * create and delete buttons to onViewClicked. Both button views are kept so that unbind can detach
 * their listeners and drop every reference.
 */
package com.garlanix.tg.ent.ui.spellgroup.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SpellGroupListFragment_ViewBinding implements Unbinder {
  private SpellGroupListFragment target;

  private View createSpellGroupView;

  private View deleteLayoutView;

  @UiThread
  public SpellGroupListFragment_ViewBinding(final SpellGroupListFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // missing from source, so the layout must contain all three views.
    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_create_spell_group, "method 'onViewClicked'");
    createSpellGroupView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_layout, "method 'onViewClicked'");
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellGroupListFragment target = this.target;
    // target is set to null by the first unbind, so a second call fails here instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTipLayout = null;

    createSpellGroupView.setOnClickListener(null);
    createSpellGroupView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
