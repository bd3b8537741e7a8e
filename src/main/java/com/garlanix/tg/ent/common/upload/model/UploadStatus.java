/*
 * Stages of an upload as tracked by UploadModel, which starts at PREPARE.
 */
package com.garlanix.tg.ent.common.upload.model;

public enum  UploadStatus {

    /**
     * 准备
     */
    PREPARE,

    /**
     * 上传中
     */
    UPLOAD,

    /**
     * 完成
     */
    COMPLETE,

    /**
     * 上传失败
     */
    FAIL,
}
