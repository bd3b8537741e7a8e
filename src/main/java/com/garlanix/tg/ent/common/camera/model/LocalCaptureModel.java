/*
 * Capture upload model for a locally taken photo; it adds nothing and only forwards both
 * constructor forms.
 */
package com.garlanix.tg.ent.common.camera.model;

import com.garlanix.tg.ent.common.upload.model.UploadStatus;

public class LocalCaptureModel extends CaptureUploadModel {
    public LocalCaptureModel(String id, String localPath) {
        super(id, localPath);
    }

    public LocalCaptureModel(String uploadId, UploadStatus status, String localPath) {
        super(uploadId, status, localPath);
    }
}
