/*
 * Shows only how many likes a trend has, as text, and forwards any tap on the whole view as
 * position 0. The click handler is installed once in the constructor and reads the listener at tap
 * time.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;

import java.util.List;

/**
 * A trend's likes, shown as their count; a tap reports position 0.
 */
public class PraiseListView extends AppCompatTextView {

    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set here so a listener attached later is still reached; the view is a single text, so no
        // real row index exists.
        setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(0);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDatas(List<LikeModel> likes) {
        // A null list counts as zero, giving "0人觉得很赞".
        int count = likes == null ? 0 : likes.size();
        setText(count + "人觉得很赞");
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
