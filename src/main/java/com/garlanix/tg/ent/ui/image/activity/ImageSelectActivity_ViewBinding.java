/*
 * Binds the picker's title-bar and bottom-bar views for ButterKnife. The constructor assigns seven
 * view fields from the given root. Click handling is not wired here, because ImageSelectActivity
 * sets its own listener in setupTitleBar. unbind nulls the fields once and throws if it is called
 * again.
 */
package com.garlanix.tg.ent.ui.image.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ImageSelectActivity_ViewBinding implements Unbinder {
    private ImageSelectActivity target;

    @UiThread
    public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageSelectActivity_ViewBinding(ImageSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws with its quoted description if the id is missing or the view has
        // another type.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.title_bar_common_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
        target.mSend = Utils.findRequiredViewAsType(source, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
        target.mImageAlbum = Utils.findRequiredViewAsType(source, R.id.select_image_album, "field 'mImageAlbum'", TextView.class);
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", TextView.class);
        target.mSelectedLayout = Utils.findRequiredViewAsType(source, R.id.album_select_layout, "field 'mSelectedLayout'", RelativeLayout.class);
        target.mChangeAlbumLayout = Utils.findRequiredViewAsType(source, R.id.change_album_area, "field 'mChangeAlbumLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSelectActivity target = this.target;
        // target marks whether the bindings are live, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mSend = null;
        target.mImageAlbum = null;
        target.mPreview = null;
        target.mSelectedLayout = null;
        target.mChangeAlbumLayout = null;
    }
}
