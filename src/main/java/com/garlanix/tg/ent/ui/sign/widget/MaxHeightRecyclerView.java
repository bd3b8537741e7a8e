/*
 * RecyclerView subclass that adds only a maximum visible item count, which starts at
 * DEFAULT_MAX_VISIBLE_ITEMS (7). Each of its three constructors passes its arguments straight to
 * RecyclerView.
 */
package com.garlanix.tg.ent.ui.sign.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    public static final int DEFAULT_MAX_VISIBLE_ITEMS = 7;
    private int maxVisibleItems = DEFAULT_MAX_VISIBLE_ITEMS;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
