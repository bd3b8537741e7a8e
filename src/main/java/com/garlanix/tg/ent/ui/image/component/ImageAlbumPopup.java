/*
 * Drop-down that lists image albums and reports the tapped row. The constructor inflates a
 * ListView and gives the album list to an adapter. It sizes the window to full width and 500dp
 * high. On a row tap it passes the row position to the callback as the bucket index, then closes
 * itself.
 */
package com.garlanix.tg.ent.ui.image.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.file.model.ImageBucket;

import app.image.adapter.ImageAlbumAdapter;
import app.ui.gallery.listener.ImageSelectCallback;

import java.util.List;

//值是否正确什么的都没有验证
public class ImageAlbumPopup extends PopupWindow {

    private ListView listView;
    private ImageAlbumAdapter adapter;

    public ImageAlbumPopup(final Activity context, List<ImageBucket> albumImageList, final ImageSelectCallback callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.component_image_album, null);
        listView = view.findViewById(R.id.image_album_listview);
        adapter = new ImageAlbumAdapter(context, albumImageList);
        listView.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 500 is in dp and is converted to pixels for the screen's density, so the physical height
        // is similar across devices.
        setHeight(DensityUtils.dp2px(context, 500));
        // Being focusable lets the popup take key events such as back, which dismisses it.
        this.setFocusable(true);
        this.setContentView(view);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new PaintDrawable());
        // 设置外部可点击
        setOutsideTouchable(true);
        // The tapped row's adapter position is passed through unchanged. The callback runs first,
        // then the window closes.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            callback.setBucketIndex(position);
            dismiss();
        });
    }
}
