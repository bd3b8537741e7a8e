/*
 * Gson model of one candidate resume. It holds personal details, a self-evaluation, an avatar URL,
 * the job intention, the latest work experience, a follow count, the userOrdered flag and expiry
 * and timing counters. The two nested objects are read from resumeIntention and
 * latestResumeExperience and stay null when those keys are absent. The accessors only get and set
 * fields.
 */
package com.garlanix.tg.ent.ui.resume.model;

import com.google.gson.annotations.SerializedName;

public class Resume {

    /**
     * Dates are raw longs taken from the JSON; when a date is missing it is 0, not null.
     */
    @SerializedName("birth")
    private long mBirth;
    @SerializedName("dateCreated")
    private long mDataCreated;
    @SerializedName("evaluate")
    private String mEvaluate;
    /**
     * The job intention is read from the resumeIntention key rather than from a key that matches
     * the field name.
     */
    @SerializedName("resumeIntention")
    private ExceptJobPosition mExceptJob;
    @SerializedName("expiredDateCount")
    private int mExpiredDateCount;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("graduation")
    private int mGraduation;
    @SerializedName("id")
    private String mId;
    @SerializedName("lastUpdated")
    private long mLastUpdated;
    @SerializedName("name")
    private String name;
    /**
     * Read from the orderedCount key and exposed as the follow count; it is 0 when absent.
     */
    @SerializedName("orderedCount")
    private int mFollowCount;
    /**
     * Read from userOrdered and exposed through isLookOver; it is false when absent.
     */
    @SerializedName("userOrdered")
    private boolean mLookOver;
    /**
     * This is a boxed Long, unlike the other time values, so it is null when the key is missing.
     */
    @SerializedName("workingTime")
    private Long mWorkingTime;
    @SerializedName("headUrl")
    private String headUrl;
    /**
     * Holds only the single entry from latestResumeExperience, not a full list of experience.
     */
    @SerializedName("latestResumeExperience")
    private JobExperience mJobExperience;

    public long getBirth() {
        return mBirth;
    }

    public long getDataCreated() {
        return mDataCreated;
    }

    public String getEvaluate() {
        return mEvaluate;
    }

    public ExceptJobPosition getExceptJob() {
        return mExceptJob;
    }

    public int getExpiredDateCount() {
        return mExpiredDateCount;
    }

    public int getFollowCount() {
        return mFollowCount;
    }

    public String getGender() {
        return mGender;
    }

    public int getGraduation() {
        return mGraduation;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return mId;
    }

    public JobExperience getJobExperience() {
        return mJobExperience;
    }

    public long getLastUpdated() {
        return mLastUpdated;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the boxed value, so assigning it to a long throws NullPointerException when the key
     * was absent.
     */
    public Long getWorkingTime() {
        return mWorkingTime;
    }

    public boolean isLookOver() {
        return mLookOver;
    }

    public void setBirth(long birth) {
        mBirth = birth;
    }

    public void setDataCreated(long dataCreated) {
        mDataCreated = dataCreated;
    }

    public void setEvaluate(String evaluate) {
        mEvaluate = evaluate;
    }

    public void setExceptJob(ExceptJobPosition exceptJob) {
        mExceptJob = exceptJob;
    }

    public void setExpiredDateCount(int expiredDateCount) {
        mExpiredDateCount = expiredDateCount;
    }

    public void setFollowCount(int followCount) {
        mFollowCount = followCount;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setGraduation(int graduation) {
        mGraduation = graduation;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setJobExperience(JobExperience jobExperience) {
        mJobExperience = jobExperience;
    }

    public void setLastUpdated(long lastUpdated) {
        mLastUpdated = lastUpdated;
    }

    public void setLookOver(boolean lookOver) {
        mLookOver = lookOver;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkingTime(Long workingTime) {
        mWorkingTime = workingTime;
    }

}
