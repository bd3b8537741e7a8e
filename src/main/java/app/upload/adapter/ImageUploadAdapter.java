/*
 * Shows a list of upload items as a grid with an extra trailing add cell, up to maxCount cells.
 * Each item's UploadStatus selects its overlay, progress text and retry handler. markComplete,
 * markFailed and updateProgress find items by upload id, change their status or progress and
 * refresh the list only on a match. verifyAllComplete and addImagesTo let a form check the uploads
 * and submit the item list.
 */
package app.upload.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

import java.util.Map;

public class ImageUploadAdapter extends BaseRecyclerAdapter<UploadModel> {

    public final static int MAX_IMAGES = 9;
    private int maxCount = MAX_IMAGES;
    private int addIconResId;

    /**
     * Chains to the layout constructor with item_upload and the default add icon.
     */
    public ImageUploadAdapter(Context context) {
        this(R.drawable.shiziicon);
    }

    /**
     * Image source fallback: cover path, then local file path, then uploaded URL.
     */
    protected void loadImage(BaseViewHolder holder, UploadModel item) {
        String path = item.getCoverImagePath();
        if (TextUtils.isEmpty(path)) {
            path = item.getFilePath();
        }
        if (TextUtils.isEmpty(path)) {
            path = item.getUploadUrl();
        }
        Glide.with(context)
                .load(path)
                .centerCrop()
                .into((ImageView) holder.findView(R.id.iv_upload));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // The add cell exists only while below the cap. With a cap of 9, three items give 4 cells,
        // and nine items give 9 cells with no add cell.
        return getData().size() < maxCount ? getData().size() + 1 : maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position equal to the data size is the add cell, bound with a null item. Other
        // positions subtract the header count to index the data.
        if (data.isEmpty() || position == getData().size()) {
            convert((BaseViewHolder) holder, null);
        } else {
            convert((BaseViewHolder) holder, data.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }

    public int getMaxCount() {
        return maxCount;
    }


    public int getUploadCount() {
        return getData().size();
    }

    /**
     * An empty list counts as all complete.
     */
    @Deprecated
    public boolean isAllComplete() {
        for (UploadModel model : getData()) {
            if (model.getStatus() != UploadStatus.COMPLETE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether any item is still being uploaded.
     */
    public boolean isUploading() {
        for (UploadModel model : getData()) {
            if (model.getStatus() == UploadStatus.UPLOAD) {
                return true;
            }
        }
        return false;
    }

    public boolean verifyAllComplete() {
        boolean complete = isAllComplete();
        if (!complete) {
            ToastUtils.showBottom("图片还没上传完哦");
        }
        return complete;
    }

    public ImageUploadAdapter(int addIconResId) {
        this(R.layout.item_upload, addIconResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadModel item) {
        // The add cell is found by adapter position and its item is null, so only the icon is set
        // and the delete and shadow views are hidden.
        if (helper.getAdapterPosition() == getData().size()) {
            helper.setVisible(R.id.fl_shadow, false);
            helper.setVisible(R.id.iv_delete, false);
            helper.setImageResource(R.id.iv_upload, addIconResId);
        } else {
            helper.setVisible(R.id.iv_delete, true)
                    .setClickHandler(R.id.iv_delete, new BaseRecyclerAdapter.ChildClickListener());
            UploadStatus status = item.getStatus();
            if (status == UploadStatus.UPLOAD) {
                helper.setVisible(R.id.fl_shadow, true);
                helper.setVisible(R.id.tv_upload_status, true)
                        .setText(R.id.tv_upload_status, "上传中(" + item.getProgress() + "%)");
                helper.setVisible(R.id.progressBar, true);
            } else if (status == UploadStatus.FAIL) {
                helper.setVisible(R.id.fl_shadow, true);
                helper.setVisible(R.id.progressBar, false).setVisible(R.id.tv_upload_status, true)
                        .setText(R.id.tv_upload_status, "上传失败,请点击重试");
                // In the failed state the status text becomes clickable, so a retry can be handled
                // through the child click listener.
                helper.setClickHandler(R.id.tv_upload_status, new ChildClickListener());
            } else if (status == UploadStatus.COMPLETE) {
                helper.setVisible(R.id.fl_shadow, false);
            } else if (status == UploadStatus.PREPARE) {
                helper.setVisible(R.id.fl_shadow, false);
            }
            loadImage(helper, item);
        }
    }

    public ImageUploadAdapter(int layoutResId, int addIconResId) {
        super(layoutResId, null);
        this.addIconResId = addIconResId;
    }

    /**
     * Every item with a matching id is updated, and a miss causes no refresh.
     */
    public void markComplete(String taskId, String url) {
        boolean update = false;
        for (UploadModel model : getData()) {
            if (taskId.equals(model.getUploadId())) {
                model.setUploadUrl(url);
                model.setStatus(UploadStatus.COMPLETE);
                update = true;
            }
        }
        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Results that are not strings are ignored.
     */
    public void markComplete(String taskId, Object object) {
        if (object instanceof String) {
            markComplete(taskId, (String) object);
        }
    }

    /**
     * Unlike markComplete, this stops at the first matching id.
     */
    public void markFailed(String taskId) {
        boolean update = false;
        for (UploadModel model : getData()) {
            if (taskId.equals(model.getUploadId())) {
                model.setStatus(UploadStatus.FAIL);
                update = true;
                break;
            }
        }
        if (update) {
            notifyDataSetChanged();
        }
    }

    public void updateProgress(String taskId, int progress) {
        Log.d("UploadManager", "adapter updateProgress taskId:" + taskId + ",progress:" + progress);
        boolean update = false;
        for (UploadModel model : getData()) {
            if (taskId.equals(model.getUploadId())) {
                model.setProgress(progress);
                // A value of 100 or more marks the item complete. Lower values never move a
                // completed item back to UPLOAD.
                if (progress >= 100) {
                    model.setStatus(UploadStatus.COMPLETE);
                } else {
                    if (model.getStatus() != UploadStatus.COMPLETE) {
                        model.setStatus(UploadStatus.UPLOAD);
                    }
                }
                update = true;
            }
        }
        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Puts the adapter's own item list under the key "images".
     */
    public void addImagesTo(Map<String, Object> params) {
        if (params != null)
            params.put("images", getData());
    }

}
