/*
 * Request body for registering one student's face, which Gson serializes under the keys studentId,
 * entId, imgUrl and features. The constructor seeds each list with one image URL and one feature
 * string. The getters return the live lists, so callers can append more entries before the body is
 * sent.
 */
package com.garlanix.tg.ent.ui.face.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生注册人脸
 */
public class FaceRegisterBody {
    @SerializedName("studentId" )
    private String mStudentId;
    @SerializedName("entId" )
    private String mEntId;
    @SerializedName("imgUrl" )
    private List<String> mFaceList = new ArrayList<>();
    @SerializedName("features" )
    private List<String> mFeatureList= new ArrayList<>();

    /**
     * This single call fills index 0 of both lists, so an image and its feature line up by
     * position. A null argument is still added as an element.
     */
    public FaceRegisterBody(String studentId, String entId, String imgUrl,  String feaures) {
        mStudentId = studentId;
        mEntId = entId;
        mFaceList.add(imgUrl);
        mFeatureList.add(feaures);
    }

    public String getEntId() {
        return mEntId;
    }

    public List<String> getFaceList() {
        return mFaceList;
    }

    public List<String> getFeatureList() {
        return mFeatureList;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setEntId(String entId) {
        mEntId = entId;
    }

    /**
     * The list is stored by reference and not copied, so later changes the caller makes to
     * faceList appear in the serialized body.
     */
    public void setFaceList(List<String> faceList) {
        mFaceList = faceList;
    }

    public void setFeatureList(List<String> featureList) {
        mFeatureList = featureList;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }
}
