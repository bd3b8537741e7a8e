/*
 * Mutable record of one file upload, holding the source file, media metadata, server id and
 * address, progress and a status. A new instance starts as PREPARE with type image and zero
 * progress. Callers update status and progress through setters as the upload moves on, and no
 * setter checks or limits its value.
 */
package com.garlanix.tg.ent.common.upload.model;

/**
 * 上传model
 */

public class UploadModel {


    /**
     * Values for mType. setType accepts any int, so these three are the only types defined here.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /**
     * 上传地址
     */
    private String mUploadUrl;

    private String mUploadId;

    /**
     * 文件路径
     */
    private String mFilePath;

    /**
     * 上传进度
     */
    private int mProgress;

    /**
     * 上传状态
     */
    private UploadStatus mStatus = UploadStatus.PREPARE;

    /**
     * 文件的类型
     */
    private int mType = TYPE_IMAGE;

    /**
     * 视频的时长
     */
    private int mDuration;

    /**
     * 媒体文件的宽度
     */
    private int mWidth;
    /**
     * 媒体文件的高度
     */
    private int mHeight;

    /**
     * 封面的路径
     */
    private String mCoverImagePath;

    /**
     * 是否是原图
     */
    private boolean isOriginal = false;

    public UploadModel() {

    }

    /**
     * For an upload known by its address and id: the file path stays null and the status is
     * whatever the caller passes.
     */
    public UploadModel(String uploadUrl, UploadStatus status, String uploadId) {
        mUploadUrl = uploadUrl;
        mStatus = status;
        mUploadId = uploadId;
    }

    /**
     * For a local file about to be uploaded: the status keeps its PREPARE default and the upload
     * address stays null.
     */
    public UploadModel(String filePath, String uploadId) {
        mFilePath = filePath;
        mUploadId = uploadId;
    }

    public String getCoverImagePath() {
        return mCoverImagePath;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getProgress() {
        return mProgress;
    }

    public UploadStatus getStatus() {
        return mStatus;
    }

    public int getType() {
        return mType;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public String getUploadUrl() {
        return mUploadUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setCoverImagePath(String coverImagePath) {
        mCoverImagePath = coverImagePath;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    /**
     * No range is enforced, so the caller decides the scale and must keep the values consistent.
     */
    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setStatus(UploadStatus status) {
        mStatus = status;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    public void setUploadUrl(String uploadUrl) {
        mUploadUrl = uploadUrl;
    }

    public void setWidth(int width) {
        mWidth = width;
    }
}
