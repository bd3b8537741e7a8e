/*
 * Describes one student's submission state for a homework, as parsed by Gson from a
 * HomeworkCommitDetail's homeworkStudentItems list. It holds a record id, system user id, commit
 * status, first commit time, name, avatar URL, merchant student id and phone. The status constants
 * give the values the commitStatus key is expected to hold.
 */
package com.garlanix.tg.ent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkCommitter implements Serializable {
    /**
     * A commitStatus left unset by JSON reads 0, which matches none of these three values, so code
     * that branches on them needs a fallback for 0.
     */
    public static final int STATUS_COMMIT_REPLY = 2;
    public static final int STATUS_COMMIT = 1;
    public static final int STATUS_UN_COMMIT = -1;
    @SerializedName("id")
    private String mId;

    /**
     * 系统学生id
     */
    @SerializedName("userId")
    private String mCommitterId;
    @SerializedName("commitStatus")//1 已提交 2 已回复 -1 未提交
    private int mCommitStatus;//提交状态
    @SerializedName("firstCommitTime")
    private long mFirstCommitterTime;//首次提交时间
    @SerializedName("studentUrl")
    private String mCommitterAvatar;
    @SerializedName("studentName")
    private String mCommitterName;
    //商家学生id
    @SerializedName("merchantStudentId")
    private String mMerchantStudentId;
    //手机号
    @SerializedName("userPhone")
    private String mPhone;


    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCommitterId() {
        return mCommitterId;
    }

    public void setCommitterId(String committerId) {
        mCommitterId = committerId;
    }

    /**
     * Returns the raw parsed int; for example, 2 equals STATUS_COMMIT_REPLY and -1 equals
     * STATUS_UN_COMMIT, and no value is checked or converted here.
     */
    public int getCommitStatus() {
        return mCommitStatus;
    }

    public void setCommitStatus(int commitStatus) {
        mCommitStatus = commitStatus;
    }

    public long getFirstCommitterTime() {
        return mFirstCommitterTime;
    }

    public void setFirstCommitterTime(long firstCommitterTime) {
        mFirstCommitterTime = firstCommitterTime;
    }

    public String getCommitterAvatar() {
        return mCommitterAvatar;
    }

    public void setCommitterAvatar(String committerAvatar) {
        mCommitterAvatar = committerAvatar;
    }

    public String getCommitterName() {
        return mCommitterName;
    }

    public void setCommitterName(String committerName) {
        mCommitterName = committerName;
    }

    public String getMerchantStudentId() {
        return mMerchantStudentId;
    }

    public void setMerchantStudentId(String merchantStudentId) {
        mMerchantStudentId = merchantStudentId;
    }
}
