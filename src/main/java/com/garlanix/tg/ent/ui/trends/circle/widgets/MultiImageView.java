/*
 * Shows a list of image models as fixed-size square thumbnails in one horizontal row, loading each
 * link with Glide. Each thumbnail's click handler captures its index and reads the listener at tap
 * time, so the listener may be set before or after setList.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.ui.trends.circle.model.ImgModel;

import java.util.List;

/**
 * A trend's pictures in a row of thumbnails; a tap reports the view and its position.
 */
public class MultiImageView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setList(List<ImgModel> images) {
        // The old thumbnails are dropped on every call, and a null list leaves the row empty.
        removeAllViews();
        if (images == null) {
            return;
        }
        // The side length is 96dp in pixels; at density 2.0 it is 192 px, and the right margin is
        // 192/16 = 12 px.
        int size = (int) (getResources().getDisplayMetrics().density * 96);
        for (int i = 0; i < images.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 16;
            addView(image, params);
            // The image view is added before the load starts, so Glide targets a view already in
            // the row.
            Glide.with(getContext()).load(images.get(i).getLink()).into(image);
            final int position = i;
            image.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
