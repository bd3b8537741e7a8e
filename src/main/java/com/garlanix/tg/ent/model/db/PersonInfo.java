/*
 * Holds one person's descriptive data and face-match results in plain mutable fields with getters
 * and setters and no logic of its own. The nine-argument constructor fills the descriptive fields;
 * the two FaceMatch fields are set only through their setters.
 */
package com.garlanix.tg.ent.model.db;

import app.face.recognition.result.FaceMatch;

import java.util.List;

public class PersonInfo {
    private Long id;//id
    private String name;//名称
    private String logo;//logo
    private String address;//地址
    private int type;//类型
    private String phone;//电话
    private long time;//日期
    private String profile;//简介
    private String intro;//介绍

    /**
     * Neither constructor touches the two face fields, so both stay null until setFaceInfo or
     * setFaceInfoList is called.
     */
    private FaceMatch faceInfo;
    private List<FaceMatch> faceInfoList;


    /**
     * The parameter order differs from the field order. Logo comes seventh, after phone and time,
     * so positional calls must follow this signature and not the field list.
     */
    public PersonInfo(Long id, String name, String address, int type, String phone, long time,
                      String logo, String profile, String intro) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.type = type;
        this.phone = phone;
        this.time = time;
        this.logo = logo;
        this.profile = profile;
        this.intro = intro;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProfile() {
        return profile;
    }

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public String getIntro() {
        return intro;
    }

    public String getPhone() {
        return phone;
    }
    public FaceMatch getFaceInfo() {
        return faceInfo;
    }

    public List<FaceMatch> getFaceInfoList() {
        return faceInfoList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setFaceInfo(FaceMatch faceInfo) {
        this.faceInfo = faceInfo;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getFaceInfoList.
     */
    public void setFaceInfoList(List<FaceMatch> faceInfoList) {
        this.faceInfoList = faceInfoList;
    }

    /**
     * Leaves every reference field null and type and time at 0, for callers to fill through the
     * setters.
     */
    public PersonInfo() {
    }

}
