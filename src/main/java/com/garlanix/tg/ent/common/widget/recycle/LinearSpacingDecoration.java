/*
 * Spaces the items of a LinearLayoutManager list, which includes a GridLayoutManager since it is a
 * subclass. One dp-based gap runs along the scroll axis only, and it also appears before the first
 * item and after the last.
 */
package com.garlanix.tg.ent.common.widget.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public LinearSpacingDecoration(Context context, int spacingDp) {
        // Converted to pixels once, rounded to the nearest pixel: 8dp at density 1.5 gives 12.
        this.spacing = dpToPx(context, spacingDp);
    }

    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //当布局管理器为LinearLayoutManager时设置间距

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            //如果为竖向滑动
            if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // Each item gets the gap before it, and the last one also gets it after. Three
                // items with spacing 12 get 12 above each plus 12 under the third, so both ends
                // match the inner gaps.
                if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    outRect.bottom = spacing;
                }
                outRect.top = spacing;
                outRect.left = 0;
                outRect.right = 0;
            } else {
                //如果为横向滑动
                if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    outRect.right = spacing;
                }
                outRect.top = 0;
                outRect.left = spacing;
                outRect.bottom = 0;
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
