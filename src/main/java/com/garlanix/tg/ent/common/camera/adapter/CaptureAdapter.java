/*
 * Backs a RecyclerView list of captured photos and shows each one's upload state. Callers mark
 * items by upload id with markUploadFailed or markUploadComplete, which redraw the whole list only
 * when an id matched. convert then shows a shadow with a spinner while uploading, a tap-to-retry
 * label on failure, and no shadow when complete or preparing. The select-mode and child-name flags
 * are read only during binding, and their setters trigger no refresh.
 */
package com.garlanix.tg.ent.common.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.camera.model.CaptureUploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.ui.sign.model.FaceAttendModel;

//选择拍照的适配器
public class CaptureAdapter extends BaseRecyclerAdapter<CaptureUploadModel> {
    private boolean selectMode;
    private boolean showChildName;
    /**
     * -1 means no cap; any other value is the most items getItemCount reports.
     */
    public int maxCount = -1;

    public CaptureAdapter() {
        super(R.layout.item_camera_capture, null);
    }

    /**
     * 标记图片上传失败
     */
    public void markUploadFailed(String uploadId) {
        // Stops at the first matching item; uploadId must be non-null because equals is called on
        // it.
        boolean isExist = false;
        for (UploadModel uloadItem : getData()) {
            if (uploadId.equals(uloadItem.getUploadId())) {
                uloadItem.setStatus(UploadStatus.FAIL);
                isExist = true;
                break;
            }
        }

        if (isExist) {
            notifyDataSetChanged();
        }
    }

    public void setSelectMode(boolean isSelect) {
        this.selectMode = isSelect;
    }

    public void setShowChildName(boolean show) {
        this.showChildName = show;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    //设置了最大个数时，最多显示maxCount个
    @Override
    public int getItemCount() {
        // Example: maxCount 3 with 5 items reports 3, so only the first three are drawn; 2 items,
        // or maxCount -1, report the real size.
        if (maxCount != -1 && super.getItemCount() > maxCount)
            return maxCount;
        return super.getItemCount();
    }

    /**
     * Returns the first item whose selected flag is set, or null if none is.
     */
    public CaptureUploadModel getSelectedModel() {
        for (CaptureUploadModel upload : getData()) {
            if (upload.isSelected()) {
                return upload;
            }
        }
        return null;
    }

    public int getMaxCount() {
        return maxCount;
    }

    //标记已经上传完成的图片
    public void markUploadComplete(String uploadId, String uploadUrl) {
        boolean isExist = false;
        for (UploadModel uloadItem : getData()) {
            // There is no break here, so every item sharing the id gets the url and COMPLETE
            // status.
            if (uploadId.equals(uloadItem.getUploadId())) {
                uloadItem.setUploadUrl(uploadUrl);
                uloadItem.setStatus(UploadStatus.COMPLETE);
                isExist = true;
            }
        }

        if (isExist) {
            notifyDataSetChanged();
        }
    }

    public int indexOfModel(CaptureUploadModel model) {
        for (int i = 0; i < getData().size(); i++) {
            // Matches by upload id, not identity, so another instance with the same id finds the
            // same index.
            if (model.getUploadId().equals(getData().get(i).getUploadId())) {
                return i;
            }
        }
        return -1;
    }

    public CaptureUploadModel findModel(String uploadId) {
        for (CaptureUploadModel model : getData()) {
            if (model.getUploadId().equals(uploadId)) {
                return model;
            }
        }
        return null;
    }

    /*是否所有上传操作均已完成*/
    public boolean isAllComplete() {
        // An empty list counts as all complete; any PREPARE, UPLOAD or FAIL item gives false.
        for (CaptureUploadModel configItem : getData()) {
            if (configItem.getStatus() != UploadStatus.COMPLETE) {
                return false;
            }
        }
        return true;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, CaptureUploadModel item) {
        holder.setClickHandler(R.id.iv_delete, new ChildClickListener());
        holder.setClickHandler(R.id.fl_capture_thumb, new ChildClickListener());
        // The thumbnail is highlighted only when select mode is on and the item itself is
        // selected.
        holder.findView(R.id.fl_capture_thumb).setSelected(selectMode && item.isSelected());
        UploadStatus uploadStatus = item.getStatus();
        if (uploadStatus == UploadStatus.UPLOAD) {
            holder.setVisible(R.id.fl_shadow, true);
            holder.setVisible(R.id.tv_upload_status, false);
            holder.setVisible(R.id.progressBar, true);
        } else if (uploadStatus == UploadStatus.FAIL) {
            holder.setVisible(R.id.fl_shadow, true);
            holder.setVisible(R.id.progressBar, false)
                    .setVisible(R.id.tv_upload_status, true)
                    .setText(R.id.tv_upload_status, "上传失败,请点击重试");
            //监听结果中的错误按钮点击
            holder.setClickHandler(R.id.tv_upload_status, new ChildClickListener());
        } else if (uploadStatus == UploadStatus.COMPLETE) {
            holder.setVisible(R.id.fl_shadow, false);

        } else if (uploadStatus == UploadStatus.PREPARE) {
            holder.setVisible(R.id.fl_shadow, false);
        }

        //加载缩略图
        Glide.with(context).load(item.getCoverImagePath()).centerCrop().into((ImageView) holder.findView(R.id.iv_thumb));

        if (showChildName) {
            // The cast requires every item to be a FaceAttendModel whenever showChildName is on.
            holder.setVisible(R.id.tv_child_name, true).setText(R.id.tv_child_name, ((FaceAttendModel) item).getName());
        }
    }


}
