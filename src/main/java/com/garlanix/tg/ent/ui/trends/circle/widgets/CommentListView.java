/*
 * Renders a list of comment models as a vertical stack of plain TextViews, one per comment. Each
 * row's click and long-click handlers capture the row's index, and look up the current listener
 * only when the tap happens. Every setDatas call rebuilds all rows from scratch.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;

import java.util.List;

/**
 * A trend's comments, one line each ("name: text", or "name回复other: text" for a reply); rows
 * report taps and long presses by position.
 */
public class CommentListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setDatas(List<CommentModel> comments) {
        // Clearing first means each call replaces the rows rather than adding to them, and a null
        // list leaves the view empty.
        removeAllViews();
        if (comments == null) {
            return;
        }
        for (int i = 0; i < comments.size(); i++) {
            CommentModel comment = comments.get(i);
            TextView row = new TextView(getContext());
            // A null or empty refUserName shows only the author. For example, userName "A" with
            // refUserName "B" gives the prefix "A回复B", while refUserName "" gives just "A".
            String who = TextUtils.isEmpty(comment.getRefUserName()) ? comment.getUserName()
                    : comment.getUserName() + "回复" + comment.getRefUserName();
            // The name part and the content are joined by a full-width colon "：".
            row.setText(who + "：" + comment.getContent());
            // Each lambda needs its own final copy of the index, so a tap on the third row reports
            // 2.
            final int position = i;
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            row.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                }
                // The long press is consumed even when no listener is set, so a long press never
                // also fires the row's click.
                return true;
            });
            addView(row);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
