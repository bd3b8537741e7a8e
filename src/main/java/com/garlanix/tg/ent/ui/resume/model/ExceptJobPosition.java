/*
 * Gson model of a resume's job intention: the expected salary range, job catalog, subject, target
 * province and city, and ids that tie it to its resume. Each JSON key maps to a field through
 * @SerializedName. The getters and setters only read and write those fields and do no checks or
 * conversion.
 */
package com.garlanix.tg.ent.ui.resume.model;

import com.google.gson.annotations.SerializedName;

public class ExceptJobPosition {

    /**
     * Timestamps stay 0 and strings stay null when their key is missing from the JSON, because
     * Gson leaves absent fields at their defaults.
     */
    @SerializedName("dateCreated")
    private long mDataCreated;
    /**
     * Upper bound of the expected salary; it is paired with the lower bound below, and both are 0
     * when absent.
     */
    @SerializedName("expectSalaryMax")
    private int mExceptSalaryMax;
    @SerializedName("expectSalaryMin")
    private int mExceptSalaryMin;
    @SerializedName("id")
    private String mId;
    @SerializedName("jobCatalog")
    private String mJobCatalog;
    @SerializedName("jobCityName")
    private String mJobCityName;
    /**
     * The field is filled from the jobProvinceName key, and its accessors drop the job prefix.
     */
    @SerializedName("jobProvinceName")
    private String mProvinceName;
    @SerializedName("lastUpdated")
    private long mLastUpdated;
    /**
     * Id of the resume this intention belongs to, which is separate from this record's own id.
     */
    @SerializedName("resumeId")
    private String mResumeId;
    @SerializedName("subject")
    private String mSubject;

    public long getDataCreated() {
        return mDataCreated;
    }

    public int getExceptSalaryMax() {
        return mExceptSalaryMax;
    }

    public int getExceptSalaryMin() {
        return mExceptSalaryMin;
    }

    public String getId() {
        return mId;
    }

    public String getJobCatalog() {
        return mJobCatalog;
    }

    public String getJobCityName() {
        return mJobCityName;
    }

    public long getLastUpdated() {
        return mLastUpdated;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getResumeId() {
        return mResumeId;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setDataCreated(long dataCreated) {
        mDataCreated = dataCreated;
    }

    public void setExceptSalaryMax(int exceptSalaryMax) {
        mExceptSalaryMax = exceptSalaryMax;
    }

    public void setExceptSalaryMin(int exceptSalaryMin) {
        mExceptSalaryMin = exceptSalaryMin;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setJobCatalog(String jobCatalog) {
        mJobCatalog = jobCatalog;
    }

    public void setJobCityName(String jobCityName) {
        mJobCityName = jobCityName;
    }

    public void setLastUpdated(long lastUpdated) {
        mLastUpdated = lastUpdated;
    }

    public void setProvinceName(String provinceName) {
        mProvinceName = provinceName;
    }

    public void setResumeId(String resumeId) {
        mResumeId = resumeId;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }
}
