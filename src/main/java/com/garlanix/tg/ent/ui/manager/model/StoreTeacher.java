/*
 * StoreTeacher is a teacher record built by Gson from JSON and passed around through Java
 * serialization. The simple fields are annotated with their JSON keys. The detail object and the
 * experience, media and picture lists have no annotation, so they bind by their own field names.
 * The accessors store and return references as given, so changing a returned list also changes
 * this object.
 */
package com.garlanix.tg.ent.ui.manager.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreTeacher implements Serializable {
    /**
     * These match the values of mStatus, which comes from the "del" key: 0 means stopped and 1
     * means enabled.
     */
    public static final int STATUS_STOP = 0;
    public static final int STATUS_LUNCH = 1;

    /**
     * Boxed fields stay null when the JSON omits them. getId, getEId, getCaste and getStatus can
     * return null, and unboxing that result throws.
     */
    @SerializedName("id")
    private Long mId;

    /**
     * 门店ID.
     */
    @SerializedName("eId")
    private Long mEId;
    /**
     * 老师名称.
     */
    @SerializedName("subName")
    private String mName;

    /**
     * 老师手机号.
     */
    @SerializedName("mobile")
    private String mMobile;

    /**
     * 角色.
     */
    @SerializedName("roleId")
    private Integer mCaste;

    /**
     * 老师照片.
     */
    @SerializedName("tLogo")
    private String mAvatar;

    /**
     * 老师簡介.
     */
    @SerializedName("content")
    private String mContent;

    /**
     * 老师标签.
     */
    @SerializedName("labels")
    private List<String> mLabels;

    /**
     * 老师图片.
     */
    @SerializedName("tUrls")
    private List<String> mPhotos;

    /**
     * These are bound by field name, not by annotation, so renaming one breaks JSON binding. For
     * Java serialization, every element type here must also be Serializable.
     */
    private TeacherDetail teacherDetail;
    private ArrayList<TeacherExperienceListBean> teacherExperienceList;
    private ArrayList<TeacherMediaListBean> teacherMediaList;
    private ArrayList<TeacherPictureListBean> teacherPictureList;
    /**
     * 状态: 0 表示停用 1 表示启用.
     */
    @SerializedName("del")
    private Integer mStatus;

    /**
     * 支持即时聊天.
     */
    @SerializedName("instantMessaging")
    private int mChatEnableState;

    /**
     * 顾问标志.
     */
    @SerializedName("defaultLinkman")
    private int mDefaultLinkManState;


    public Long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getMobile() {
        return mMobile;
    }

    public Integer getCaste() {
        return mCaste;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * Returns the stored list itself, with no copy. It may be null when "labels" was absent.
     */
    public List<String> getLabels() {
        return mLabels;
    }

    public void setLabels(List<String> labels) {
        mLabels = labels;
    }

    public List<String> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<String> photos) {
        mPhotos = photos;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public void setCaste(Integer caste) {
        mCaste = caste;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public TeacherDetail getTeacherDetail() {
        return teacherDetail;
    }

    public void setTeacherDetail(TeacherDetail teacherDetail) {
        this.teacherDetail = teacherDetail;
    }

    public ArrayList<TeacherExperienceListBean> getTeacherExperienceList() {
        return teacherExperienceList;
    }

    public void setTeacherExperienceList(ArrayList<TeacherExperienceListBean> teacherExperienceList) {
        this.teacherExperienceList = teacherExperienceList;
    }

    public ArrayList<TeacherMediaListBean> getTeacherMediaList() {
        return teacherMediaList;
    }

    public void setTeacherMediaList(ArrayList<TeacherMediaListBean> teacherMediaList) {
        this.teacherMediaList = teacherMediaList;
    }

    public ArrayList<TeacherPictureListBean> getTeacherPictureList() {
        return teacherPictureList;
    }

    public void setTeacherPictureList(ArrayList<TeacherPictureListBean> teacherPictureList) {
        this.teacherPictureList = teacherPictureList;
    }

    public Integer getStatus() {
        return mStatus;
    }


    public void setStatus(Integer status) {
        mStatus = status;
    }


    public Long getEId() {
        return mEId;
    }

    public void setEId(Long EId) {
        mEId = EId;
    }

    public int getChatEnableState() {
        return mChatEnableState;
    }

    public void setChatEnableState(int chatEnableState) {
        mChatEnableState = chatEnableState;
    }

    public int getDefaultLinkManState() {
        return mDefaultLinkManState;
    }

    public void setDefaultLinkManState(int defaultLinkManState) {
        mDefaultLinkManState = defaultLinkManState;
    }
}
