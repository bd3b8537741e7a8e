/*
 * Pads every item of a list run by a GridLayoutManager by the same amount on all four sides; other
 * layout managers get no offsets.
 */
package com.garlanix.tg.ent.common.widget.recycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Both sides of every cell are padded, so neighbouring cells end up 2 × spacing apart
            // while the outer edges get 1 ×. A horizontalSpacing of 8 leaves 16 between columns
            // and 8 at the list edges.
            outRect.left = outRect.right = horizontalSpacing;
            outRect.bottom = outRect.top = verticalSpacing;

        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
