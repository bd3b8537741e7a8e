/*
 * Extends the capture-and-upload model with a name and an attend id for a face sign-in. Both
 * constructors only pass their arguments through to CaptureUploadModel.
 */
package com.garlanix.tg.ent.ui.sign.model;

import com.garlanix.tg.ent.common.camera.model.CaptureUploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;

public class FaceAttendModel extends CaptureUploadModel {

    /**
     * These fields start as null until their setters run, since neither constructor assigns them.
     */
    private String mName;
    private String mAttendId;

    public FaceAttendModel(String path, String uploadPrefix) {
        super(path, uploadPrefix);
    }

    public FaceAttendModel(String path, UploadStatus status, String uploadPrefix) {
        super(path, status, uploadPrefix);
    }

    public String getAttendId() {
        return mAttendId;
    }

    public String getName() {
        return mName;
    }

    public void setAttendId(String attendId) {
        mAttendId = attendId;
    }

    public void setName(String name) {
        mName = name;
    }

}
