/*
 * A ViewFlipper that fills itself from a ListAdapter, with one child per item, and cycles through
 * the children with the scroll-in and scroll-out animations. The observer rebuilds the children
 * whenever the adapter reports a change. setAdapter moves that observer from the old adapter to
 * the new one.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ViewFlipper;

import com.garlanix.tg.ent.R;

public class VerticalScrollLayout extends ViewFlipper {

    /**
     * Milliseconds between flips, so five seconds.
     */
    private int flipInterval = 5000;

    private ListAdapter adapter;

    private DataSetObserver observer = new DataSetObserver() {

        @Override
        public void onChanged() {
            refreshViews();
        }

        @Override
        public void onInvalidated() {
            refreshViews();
        }
    };

    public VerticalScrollLayout(Context context) {
        // Delegates so that initFlipper runs whichever constructor is used.
        this(context, null);
    }

    /**
     * With no adapter or zero items it returns early and keeps the current children. Otherwise
     * every child is rebuilt from getView with a null convertView, and a null view throws.
     */
    private void refreshViews() {
        if (adapter == null) {
            return;
        }

        if (adapter.getCount() == 0) {
            return;
        }

        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, this);
            if (view != null) {
                addView(view);
            } else {
                throw new NullPointerException("View can't be null");
            }
        }

        // Flipping starts only when there are two or more items.
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }

        this.adapter = adapter;

        // A null adapter detaches the observer, and the refresh that follows returns at once.
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(observer);
        }
        refreshViews();
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlipper();
    }

    private void initFlipper() {
        setFlipInterval(flipInterval);
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scroll_in);

        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scroll_out);

        setInAnimation(in);

        setOutAnimation(out);
    }
}
