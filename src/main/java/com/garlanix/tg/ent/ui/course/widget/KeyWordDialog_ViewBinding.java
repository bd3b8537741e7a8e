/*
 * Connects KeyWordDialog to its layout by looking up the content, title and OK views by id and
 * storing them in the dialog's fields, failing if any is missing or of the wrong type. The OK view
 * gets a debouncing click listener that calls onViewClicked. unbind clears the fields and removes
 * that listener, and may run only once.
 */
package com.garlanix.tg.ent.ui.course.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class KeyWordDialog_ViewBinding implements Unbinder {
  private KeyWordDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewBtnOk;

  @UiThread
  public KeyWordDialog_ViewBinding(KeyWordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyWordDialog_ViewBinding(final KeyWordDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The OK view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    viewBtnOk = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyWordDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvBtnOk = null;
    target.tvTitle = null;

    // Removes the listener so the view no longer holds a reference back to the dialog.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
