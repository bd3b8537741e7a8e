/*
 * Grid layout manager whose scrolling in each direction is switched by a flag. Both flags default
 * to false, so the two-argument constructor gives a grid that cannot scroll either way. The
 * four-argument constructor lets the caller turn vertical or horizontal scrolling on.
 */
package com.garlanix.tg.ent.common.widget.recycle;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {

    private boolean scrollVerticallyEnabled;
    private boolean scrollHorizontallyEnabled;

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollHorizontallyEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollVerticallyEnabled;
    }

    public NoScrollGridLayoutManager(Context context, int spanCount, boolean scrollVerticallyEnabled, boolean scrollHorizontallyEnabled) {
        super(context, spanCount);
        this.scrollVerticallyEnabled = scrollVerticallyEnabled;
        this.scrollHorizontallyEnabled = scrollHorizontallyEnabled;
    }


}
