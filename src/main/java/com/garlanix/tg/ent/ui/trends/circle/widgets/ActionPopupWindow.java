/*
 * Horizontal popup of text labels built from actionItems, which starts with the like and comment
 * actions. update() rebuilds a label for each item in order, and a tap dismisses the popup and
 * then tells the listener the item and its index. Callers change an item's title through
 * getActionItems and call update() to show it; show() measures the row and places it to the left
 * of the anchor, level with its top.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.ui.trends.circle.model.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The like/comment popup of a trend: item 0 is the like action ("赞" or "已赞"), item 1 comments;
 * update() redraws the labels after a caller changes them.
 */
public class ActionPopupWindow extends PopupWindow {

    private final Context context;

    private final LinearLayout content;

    private final List<ActionItem> actionItems = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public ActionPopupWindow(Context context) {
        // Wrap-content size lets the popup take the measured size of the label row.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        setContentView(content);
        setFocusable(true);
        setOutsideTouchable(true);
        // The order fixes the positions the listener receives: 0 for like, 1 for comment.
        actionItems.add(new ActionItem("赞"));
        actionItems.add(new ActionItem("评论"));
        update();
    }

    public List<ActionItem> getActionItems() {
        return actionItems;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void update() {
        // Content is final but still null if update runs before the constructor has assigned it.
        if (content == null) {
            return;
        }
        // All labels are rebuilt from scratch, so changes to titles or to the list itself show
        // after this call.
        content.removeAllViews();
        for (int i = 0; i < actionItems.size(); i++) {
            ActionItem item = actionItems.get(i);
            TextView label = new TextView(context);
            label.setText(item.mTitle);
            // 12 dp of horizontal padding and half that vertically: at density 3 that is 36 and 18
            // pixels.
            int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
            label.setPadding(pad, pad / 2, pad, pad / 2);
            final int position = i;
            label.setOnClickListener(v -> {
                // The popup closes before the listener runs, so a listener can show another popup
                // or dialog without this one still open.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
            });
            content.addView(label);
        }
        super.update();
    }

    /** Shows the popup to the left of the anchor (the trend's action button). */
    public void show(View anchor) {
        // Measured unconstrained because the row has no size before the popup is shown, and its
        // width is needed for the offset.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A negative x offset of the row's width puts its right edge at the anchor's left edge;
        // subtracting the anchor's height moves it up from below the anchor to the anchor's top.
        showAsDropDown(anchor, -content.getMeasuredWidth(), -anchor.getHeight());
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
