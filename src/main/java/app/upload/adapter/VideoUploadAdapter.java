/*
 * Single-item variant of ImageUploadAdapter for video: the cap is 1, an empty list passes the
 * completion check, and items are submitted under the key "videos".
 */
package app.upload.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

import java.util.Map;

public class VideoUploadAdapter extends ImageUploadAdapter {

    public VideoUploadAdapter(int addIconResId) {
        super(addIconResId);
        setMaxCount(1);
    }

    @Override
    public void markComplete(String taskId, Object object) {
        if (object instanceof String) {
            markComplete(taskId, (String) object);
        }
    }

    @Override
    protected void loadImage(BaseViewHolder holder, UploadModel item) {
        String path = item.getCoverImagePath();
        if (TextUtils.isEmpty(path)) {
            Glide.with(context)
                    .load(item.getFilePath())
                    .centerCrop()
                    .into((ImageView) holder.findView(R.id.iv_upload));
        } else {
            super.loadImage(holder, item);
        }
    }

    @Override
    public boolean verifyAllComplete() {
        if (isEmpty()) {
            return true;
        }
        boolean complete = isAllComplete();
        if (!complete) {
            ToastUtils.showBottom("视频还没上传完哦");
        }
        return complete;
    }

    public VideoUploadAdapter(int layoutResId, int addIconResId) {
        super(layoutResId, addIconResId);
        setMaxCount(1);
    }

    @Override
    public void addImagesTo(Map<String, Object> params) {
        if (params != null)
            params.put("videos", getData());
    }
}
