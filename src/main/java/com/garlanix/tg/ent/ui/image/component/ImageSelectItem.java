/*
 * Grid cell for picking images, with a thumbnail and a checkbox. setData binds one image item: it
 * always syncs the checkbox but reloads the thumbnail only when the path differs from the item
 * shown last. hideCheckBox turns the cell into a view-only thumbnail.
 */
package com.garlanix.tg.ent.ui.image.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.ui.file.model.ImageItem;

public class ImageSelectItem extends FrameLayout {

    private static final String TAG = ImageSelectItem.class.getSimpleName();

    private ImageView imageView;
    private CheckBox checkBox;
    private Context context;
    private ImageItem imageItem;
    private String imagePath;
    private Bitmap bitmap;

    /**
     * initView uses its parameter rather than the field, so storing the context after it works;
     * setData relies on the field being set by then.
     */
    public ImageSelectItem(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.item_image_select, this);
        imageView = root.findViewById(R.id.image_item);
        checkBox = root.findViewById(R.id.image_select);
    }

    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    /**
     * GONE removes the checkbox from layout entirely, instead of leaving an empty gap as INVISIBLE
     * would.
     */
    public void hideCheckBox() {
        checkBox.setVisibility(GONE);
    }

    public void setData(ImageItem iteminfo) {
        if (iteminfo == null) return;
        // The checkbox is set before the same-path check, so a change in selection still shows
        // when the image is not reloaded.
        checkBox.setChecked(iteminfo.isSelected);
        //如果与前一张图片一样，则不更新
        if (imageItem != null && imageItem.imagePath.equals(iteminfo.imagePath)) {
            return;
        }
        imageItem = iteminfo;
        // Loading at 300 by 300 caps the decoded size for a small cell.
        ImageLoader.loadImageSized(context, iteminfo.imagePath, imageView, 300, 300);
    }

}
