/*
 * Describes one homework item as read from JSON by Gson through the @SerializedName keys on its
 * fields. It implements IHomework, so its content and its photo, video and audio MediaWork lists
 * can be read the same way as those of HomeworkCommitDetail. Student entries arrive as
 * HomeworkStudent objects, and the workCommitModels key yields further Homework objects. One
 * Homework can therefore carry others of its own type. The item type returned to the
 * MultiItemEntity base is not read from JSON and must be set by callers after parsing.
 */
package com.garlanix.tg.ent.ui.work.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.common.base.recycler.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Homework extends MultiItemEntity implements Serializable, IHomework {
    @SerializedName("id")
    private String mId;
    @SerializedName("publisherId")
    private String mPublisherId;
    @SerializedName("publisherName")
    private String mPublisherName;
    @SerializedName("publisherUrl")
    private String mPublisherUrl;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("createdTime")
    private long mCreateTime;
    @SerializedName("homeworkStudentList")
    private List<HomeworkStudent> mStudentList;
    /**
     * Parsed from the workCommitModels key as further Homework objects, so this type nests itself.
     * Each nested entry has its own lists and its own item type, and that item type is not filled
     * from JSON either.
     */
    @SerializedName("workCommitModels")
    private List<Homework> mCommentList;
    @SerializedName("content")
    private String mContent;
    @SerializedName("photoList")
    private List<MediaWork> mPhotoList;
    @SerializedName("videoList")
    private List<MediaWork> mVideoList;
    @SerializedName("audioList")
    private List<MediaWork> mAudioList;
    /**
     * Transient, so both Gson and Java serialization skip it. After parsing or deserializing it
     * stays 0 until setItemType is called.
     */
    private transient int mItemType;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public void setPublisherId(String publisherId) {
        mPublisherId = publisherId;
    }

    public String getPublisherName() {
        return mPublisherName;
    }

    public void setPublisherName(String publisherName) {
        mPublisherName = publisherName;
    }

    public String getPublisherUrl() {
        return mPublisherUrl;
    }

    public void setPublisherUrl(String publisherUrl) {
        mPublisherUrl = publisherUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createdTime) {
        this.mCreateTime = createdTime;
    }

    public List<HomeworkStudent> getStudentList() {
        return mStudentList;
    }

    public void setStudentList(List<HomeworkStudent> studentList) {
        this.mStudentList = studentList;
    }

    /**
     * Returns null, not an empty list, when the JSON had no workCommitModels key, because Gson
     * leaves an absent field unset. The same holds for the other list getters.
     */
    public List<Homework> getCommentList() {
        return mCommentList;
    }

    public void setCommentList(List<Homework> commentList) {
        this.mCommentList = commentList;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    @Override
    public List<MediaWork> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<MediaWork> photoList) {
        this.mPhotoList = photoList;
    }

    @Override
    public List<MediaWork> getVideoList() {
        return mVideoList;
    }

    public void setVideoList(List<MediaWork> videoList) {
        this.mVideoList = videoList;
    }

    @Override
    public List<MediaWork> getAudioList() {
        return mAudioList;
    }

    public void setAudioList(List<MediaWork> audioList) {
        this.mAudioList = audioList;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }
}
