/*
 * Row view for one image album. Each constructor stores the context and inflates the row layout
 * into this view. setImageAlbum then fills in the album name, a formatted picture count and a
 * cover thumbnail from a bucket. The stored context is what setImageAlbum uses later for string
 * formatting and image loading.
 */
package com.garlanix.tg.ent.ui.image.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.ui.file.model.ImageBucket;
import com.garlanix.tg.ent.ui.file.model.ImageItem;

import app.image.adapter.ImageAlbumAdapter;

import java.util.List;

public class ImageAlbumItem extends RelativeLayout {

    private static final String TAG = ImageAlbumAdapter.class.getSimpleName();

    private ImageView imageView;
    private TextView albumNameView;
    private TextView imageTotalView;

    private Context context;

    public ImageAlbumItem(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ImageAlbumItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ImageAlbumItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's views as children of this
     * RelativeLayout, so the three lookups below search this view's own tree.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.item_image_album, this);
        imageView = root.findViewById(R.id.album_image);
        albumNameView = root.findViewById(R.id.image_album_name);
        imageTotalView = root.findViewById(R.id.image_total);
    }

    /**
     * Returns without touching the views when the bucket or its image list is null, so a reused
     * row keeps whatever it showed before. An empty list still sets the name and a count of 0 but
     * loads no cover.
     */
    public void setImageAlbum(final ImageBucket bucket) {
        if (bucket == null) return;
        List<ImageItem> imageItems = bucket.imageList;
        if (imageItems == null) return;
        int total = imageItems.size();
        // The count is turned into a string before it goes into the format pattern, e.g. 12 images
        // become "12".
        imageTotalView.setText(String.format(context.getString(R.string.total_page), total + ""));
        albumNameView.setText(bucket.bucketName);
        // 用第一张非空图片作为相册封面
        for (final ImageItem item : imageItems) {
            if (item != null) {
                ImageLoader.loadImage(context, item.imagePath, imageView);
                // Stopping after the first load means one image request per call.
                break;
            }
        }
    }
}
