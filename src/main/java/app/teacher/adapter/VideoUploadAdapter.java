/*
 * Adapts the image upload list to videos. Only String results are accepted as completion values.
 * When an item has no cover image, the video file itself is used as its thumbnail. Completion is
 * checked with its own video message, and the whole data list is exported under a "videos" key.
 */
package app.teacher.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

import app.upload.adapter.ImageUploadAdapter;

import java.util.Map;

/**
 * 视频上传适配器
 */
public class VideoUploadAdapter extends ImageUploadAdapter {
    public VideoUploadAdapter(int maxImages) {
        super(maxImages);
    }

    @Override
    public void markComplete(String key, Object value) {
        // Values that are not Strings are dropped silently, and the item keeps its incomplete
        // state.
        if (value instanceof String) {
            markComplete(key, (String) value);
        }
    }

    @Override
    protected void loadImage(BaseViewHolder holder, UploadModel item) {
        // An item without a cover path has Glide load its local file path, centre-cropped, into
        // iv_upload. Items with a cover use the parent's image loading.
        if (TextUtils.isEmpty(item.getCoverImagePath())) {
            ImageView imageView = holder.findView(R.id.iv_upload);
            ((RequestBuilder) Glide
                    .with(context)
                    .load(item.getFilePath())
                    .centerCrop())
                    .into(imageView);
        } else {
            super.loadImage(holder, item);
        }
    }

    @Override
    public boolean verifyAllComplete() {
        // An empty list counts as complete, so a form with no videos passes. Otherwise a toast is
        // shown only when at least one upload is unfinished.
        if (isEmpty()) {
            return true;
        }
        boolean ret = isAllComplete();
        if (!ret) {
            ToastUtils.showBottom("视频还没上传完哦");
        }
        return ret;
    }

    @Override
    public void addImagesTo(Map<String, Object> params) {
        if (params != null) {
            // The data list object itself is put into the map, not a list of URLs. A null map is
            // ignored.
            params.put("videos", getData());
        }
    }
}
