/*
 * Upload model for a captured photo that adds a selected flag used by the capture list; both
 * constructors pass straight to UploadModel, and the flag starts false.
 */
package com.garlanix.tg.ent.common.camera.model;

import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;

public class CaptureUploadModel extends UploadModel {
    private boolean mSelected;
    public CaptureUploadModel(String id, String localPath) {
        super(id, localPath);

    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean isSelected) {
        this.mSelected = isSelected;
    }

    public CaptureUploadModel(String uploadId, UploadStatus status, String localPath) {
        super(uploadId,status,localPath);
    }
}
