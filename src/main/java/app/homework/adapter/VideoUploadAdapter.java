/*
 * Tracks video uploads as a list of UploadModel rows and draws each row from its status. Upload
 * callbacks find rows by upload id to set progress, a finished URL or a failure, then rebind the
 * whole list. canSubmit only allows submission once every row is COMPLETE. Each bind also loads a
 * cover image, using the explicit cover path when there is one and the video file path otherwise.
 */
package app.homework.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

public class VideoUploadAdapter extends BaseRecyclerAdapter<UploadModel> {

    public VideoUploadAdapter() {
        super(R.layout.item_video_upload, null);
    }

    /**
     * 加载封面
     */
    protected void loadCover(BaseViewHolder holder, UploadModel item) {
        // TextUtils.isEmpty treats null and an empty string alike. Either one falls back to
        // loading the file path itself.
        if (TextUtils.isEmpty(item.getCoverImagePath())) {
            Glide.with(context).load(item.getFilePath()).centerCrop().into((ImageView) holder.findView(R.id.iv_upload));
        } else {
            Glide.with(context).load(item.getCoverImagePath()).centerCrop().into((ImageView) holder.findView(R.id.iv_upload));
        }
    }

    @Deprecated
    public boolean isAllUploaded() {
        // Returns true for an empty list.
        for (UploadModel model : getData()) {
            if (model.getStatus() != UploadStatus.COMPLETE) {
                return false;
            }
        }
        return true;
    }

    public boolean canSubmit() {
        // With no videos there is nothing to wait for, so submission is allowed and no toast is
        // shown.
        if (isEmpty()) return true;
        boolean allUploaded = isAllUploaded();
        if (!allUploaded) {
            // The bottom toast appears only when submission is refused.
            ToastUtils.showBottom("\u89c6\u9891\u8fd8\u6ca1\u4e0a\u4f20\u5b8c\u54e6");
        }

        return allUploaded;
    }

    @Override
    protected void convert(BaseViewHolder holder, UploadModel item) {
        // The delete icon is shown and wired for every status.
        holder.setVisible(R.id.iv_delete, true).setClickHandler(R.id.iv_delete, new ChildClickListener());
        // While uploading, the overlay and progress bar are shown and the play icon is hidden. The
        // status text puts the progress percent in parentheses, so progress 45 ends in "(45%)".
        if (item.getStatus() == UploadStatus.UPLOAD) {
            holder.setVisible(R.id.fl_shadow, true).setVisible(R.id.iv_play, false);

            holder.setVisible(R.id.tv_upload_status, true).setText(R.id.tv_upload_status, "\u4e0a\u4f20\u4e2d(" + item.getProgress() + "%)");
            holder.setVisible(R.id.progressBar, true);
        } else if (item.getStatus() == UploadStatus.FAIL) {
            // On failure, the status text also gets a click handler, so tapping it reaches the
            // child-click listener.
            holder.setVisible(R.id.fl_shadow, true).setVisible(R.id.iv_play, false);
            holder.setVisible(R.id.progressBar, false);
            holder.setVisible(R.id.tv_upload_status, true).setText(R.id.tv_upload_status, "\u4e0a\u4f20\u5931\u8d25,\u8bf7\u70b9\u51fb\u91cd\u8bd5");
            holder.setClickHandler(R.id.tv_upload_status, new ChildClickListener());

        } else if (item.getStatus() == UploadStatus.COMPLETE) {
            // A COMPLETE row hides the overlay and shows the play icon, while a PREPARE row hides
            // both.
            holder.setVisible(R.id.fl_shadow, false).setVisible(R.id.iv_play, true);

        } else if (item.getStatus() == UploadStatus.PREPARE) {
            holder.setVisible(R.id.fl_shadow, false).setVisible(R.id.iv_play, false);
        }
        loadCover(holder, item);
    }


    public void completeUpload(String uploadId, String uploadUrl) {
        // Every row with a matching id is updated, not only the first. uploadId must be non-null
        // because equals is called on it, and nothing is redrawn when no row matches.
        boolean isChanged = false;
        for (UploadModel uploadModel : getData()) {
            if (uploadId.equals(uploadModel.getUploadId())) {
                uploadModel.setUploadUrl(uploadUrl);
                uploadModel.setStatus(UploadStatus.COMPLETE);
                isChanged = true;
            }
        }
        if (isChanged) notifyDataSetChanged();
    }

    public void completeUploadWithResult(String uploadId, Object aliyunResp) {
        // Only a String response is used, as the upload URL. Any other type, including null, is
        // ignored.
        if (aliyunResp instanceof String) {
            completeUpload(uploadId, (String) aliyunResp);
        }
    }

    public void markUploadFailed(String uploadId) {
        // Unlike completeUpload, this stops at the first row whose id matches.
        boolean isChanged = false;
        for (UploadModel uploadModel : getData()) {
            if (uploadId.equals(uploadModel.getUploadId())) {
                uploadModel.setStatus(UploadStatus.FAIL);
                isChanged = true;
                break;
            }
        }
        if (isChanged) notifyDataSetChanged();
    }

    public void updateUploadProgress(String uploadId, int progress) {
        boolean isChanged = false;
        for (UploadModel uploadModel : getData()) {
            if (uploadId.equals(uploadModel.getUploadId())) {
                uploadModel.setProgress(progress);
                // Progress of 100 or more marks the row COMPLETE. Lower values mark it UPLOAD
                // unless it is already COMPLETE, so PREPARE with 45 becomes UPLOAD, then 100 makes
                // it COMPLETE, and a later 60 leaves it COMPLETE.
                if (progress >= 100) {
                    uploadModel.setStatus(UploadStatus.COMPLETE);
                } else if (uploadModel.getStatus() != UploadStatus.COMPLETE) {
                    uploadModel.setStatus(UploadStatus.UPLOAD);
                }
                isChanged = true;
            }
        }
        // Every progress tick rebinds all rows.
        if (isChanged) notifyDataSetChanged();
    }
}
