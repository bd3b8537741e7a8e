/*
 * Connects ContactSearchFragment to its layout. The constructor stores three required views in the
 * fragment's fields and routes clicks on the ensure button to onViewClicked. unbind undoes both
 * steps and works only once.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ContactSearchFragment_ViewBinding implements Unbinder {
  private ContactSearchFragment target;

  private View txtEnsureView;

  @UiThread
  public ContactSearchFragment_ViewBinding(final ContactSearchFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, naming the field or method involved.
    target.editSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'editSearchName'", EditText.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.phone_contact_list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.txt_ensure, "method 'onViewClicked'");
    txtEnsureView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
    // quick taps do not start several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearchName = null;
    target.layoutEmpty = null;
    target.mListView = null;

    // Clearing the listener stops a later tap from calling into a fragment whose views were
    // unbound.
    txtEnsureView.setOnClickListener(null);
    txtEnsureView = null;
  }
}
