/*
 * Binds QuestionFragment's toolbar and swipe list from the layout root, and wires the ask button
 * to the fragment's no-argument onClick. The button View is kept only so unbind can remove its
 * listener. unbind clears both fields and throws on a second call.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.recycle.SwipeRecyclerView;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    private View viewLlBtnAsk;

    @UiThread
    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_questions, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
        // ll_btn_ask has no fragment field, so this lookup is needed only for its click and is not
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_btn_ask, "method 'onClick'");
        viewLlBtnAsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked View is not passed on, because onClick takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mSwipeRecyclerView = null;
            // Removing the listener drops its captured reference to the fragment.
            this.viewLlBtnAsk.setOnClickListener(null);
            this.viewLlBtnAsk = null;
        }
    }
}
