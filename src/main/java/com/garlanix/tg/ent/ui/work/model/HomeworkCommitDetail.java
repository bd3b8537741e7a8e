/*
 * Carries the detail of one homework as parsed by Gson. It has the same content and photo, video
 * and audio MediaWork lists exposed through IHomework as Homework does, plus counts and a
 * per-student WorkCommitter list. Unlike Homework, it does not implement Serializable and has no
 * item type. The counts and the list are each filled from their own JSON keys, so nothing here
 * keeps the commit count equal to the number of WorkCommitter entries with a committed status.
 */
package com.garlanix.tg.ent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkCommitDetail implements IHomework {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("content")
    private String mContent;
    @SerializedName("createdTime")
    private long mCreateTime;
    @SerializedName("workCommitNum")
    private int mCommitNum;
    @SerializedName("remindNum")
    private int mRemindNum;
    /**
     * Filled from studentCount; a missing key leaves 0, as it does for mCommitNum and mRemindNum.
     */
    @SerializedName("studentCount")
    private int mTotalCount;
    /**
     * Parsed from homeworkStudentItems. Each WorkCommitter carries its own commitStatus, which
     * callers can compare with the WorkCommitter status constants.
     */
    @SerializedName("homeworkStudentItems")
    private List<WorkCommitter> mWorkCommitterList;
    @SerializedName("photoList")
    private List<MediaWork> mPhotoList;
    @SerializedName("videoList")
    private List<MediaWork> mVideoList;
    @SerializedName("audioList")
    private List<MediaWork> mAudioList;
    /**
     * Filled from the teacherName key, though it is exposed as the author name.
     */
    @SerializedName("teacherName")
    private String mAuthorName;
    /**
     * The id key lands here rather than in a field named mId, so getWorkId is the accessor for it.
     */
    @SerializedName("id")
    private String mWorkId;

    public String getWorkId() {
        return mWorkId;
    }

    public void setWorkId(String workId) {
        mWorkId = workId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public int getCommitNum() {
        return mCommitNum;
    }

    public void setCommitNum(int commitNum) {
        mCommitNum = commitNum;
    }

    public int getRemindNum() {
        return mRemindNum;
    }

    public void setRemindNum(int remindNum) {
        mRemindNum = remindNum;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public List<WorkCommitter> getWorkCommitterList() {
        return mWorkCommitterList;
    }

    public void setWorkCommitterList(List<WorkCommitter> workCommitterList) {
        mWorkCommitterList = workCommitterList;
    }

    @Override
    public List<MediaWork> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<MediaWork> photoList) {
        mPhotoList = photoList;
    }

    @Override
    public List<MediaWork> getVideoList() {
        return mVideoList;
    }

    public void setVideoList(List<MediaWork> videoList) {
        mVideoList = videoList;
    }

    @Override
    public List<MediaWork> getAudioList() {
        return mAudioList;
    }

    public void setAudioList(List<MediaWork> audioList) {
        mAudioList = audioList;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public void setAuthorName(String authorName) {
        mAuthorName = authorName;
    }
}
