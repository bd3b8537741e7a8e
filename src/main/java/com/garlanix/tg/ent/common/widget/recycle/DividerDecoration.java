/*
 * Reserves a fixed gap after every RecyclerView item except the last: below it in vertical lists,
 * to its right in horizontal ones. It hands the superclass a drawable in the page background
 * colour to paint there. The gap comes from the caller in pixels, or defaults to 1dp converted by
 * dpToPx.
 */
package com.garlanix.tg.ent.common.widget.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;

public class DividerDecoration extends DividerItemDecoration {
    private Context context;
    private int dividerHeight;
    private int orientation = DividerItemDecoration.VERTICAL;

    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        this.context = context;
        dividerHeight = dpToPx(context, 1);
        init();
    }

    private void init() {
        setDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_common_page)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager. Any other manager
        // makes this cast throw ClassCastException, and a null manager fails with a
        // NullPointerException on getItemCount.
        int count = ((LinearLayoutManager) parent.getLayoutManager()).getItemCount();
        // The item at getItemCount() - 1 gets no divider space. Every other item gets dividerHeight
        // below it, or to its right for a horizontal orientation.
        if (parent.getChildAdapterPosition(view) == count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == DividerItemDecoration.HORIZONTAL) {
            outRect.set(0, 0, dividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    /**
     * Rounds to the nearest pixel: 1dp at density 2.75 gives 2.75 + 0.5 = 3.25, truncated to 3.
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Leaves orientation at its VERTICAL default, so dividerHeight is taken as raw pixels placed
     * below each item.
     */
    public DividerDecoration(Context context, int dividerHeight) {
        super(context, DividerItemDecoration.VERTICAL);
        this.context = context;
        this.dividerHeight = dividerHeight;
        init();
    }

    /**
     * The orientation goes to the superclass and decides whether getItemOffsets reserves space below
     * or to the right of each item.
     */
    public DividerDecoration(Context context, int orientation, int dividerHeight) {
        super(context, orientation);
        this.context = context;
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        init();
    }
}
