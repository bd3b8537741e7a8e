/*
 * Binds the fragment's search view from the inflated layout and clears it again on unbind; a
 * second unbind throws because the first one nulls the target.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.student.widget.SearchView;

public class InviteStudentFragment_ViewBinding implements Unbinder {
    private InviteStudentFragment target;

    @UiThread
    public InviteStudentFragment_ViewBinding(InviteStudentFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a SearchView.
        target.edSearchKeyWords = Utils.findRequiredViewAsType(source, R.id.ed_search_key_words, "field 'edSearchKeyWords'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteStudentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearchKeyWords = null;
    }
}
