/*
 * Holds the current user's profile as parsed from JSON, and is the payload type of
 * MyInfoApi.getUserInfo. Gson fills the private fields directly by reflection, so the getters and
 * setters play no part in parsing. Keys match the field names except where @SerializedName gives a
 * snake_case key. The object is mutable and makes no checks, so every parsed value is kept as it
 * arrives.
 */
package com.garlanix.tg.ent.api.mine;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyInfo  implements Serializable {

    /**
     * A primitive double, so a missing or null totalIncome key leaves 0.0 rather than null, unlike
     * the boxed fields below.
     */
    private double totalIncome;
    /**
     * Boxed, so it is null when the key is absent; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer gender;
    private String address;
    private String invitationCode;
    private String phone;
    private String nickname;
    /**
     * Boxed Long, null when the key is absent.
     */
    private Long birthday;
    /**
     * Degrees with their fraction, such as 116.4.
     */
    private Double lon;
    private String email;
    private String linkman;
    /**
     * Boxed like lon, so both coordinates are null when the server omits them.
     */
    private Double lat;
    /**
     * Maps the JSON key img_url. Renaming the Java field leaves the wire name unchanged, but
     * editing this annotation breaks parsing of that key.
     */
    @SerializedName("img_url")
    private String imgUrl;
    private String profile;
    @SerializedName("door_num")
    private String doorNum;
    @SerializedName("linkman_phone")
    private String linkmanPhone;
    private String name;
    private String imNickName;
    private String userSignature;


    /**
     * Parses one JSON object into a new MyInfo, using a fresh Gson each call. Gson returns null
     * for a null or empty string and throws JsonSyntaxException for malformed JSON. Unknown keys
     * are ignored.
     */
    public static MyInfo objectFromData(String str) {

        return new Gson().fromJson(str, MyInfo.class);
    }

    public String getAddress() {
        return address;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public String getEmail() {
        return email;
    }

    public Integer getGender() {
        return gender;
    }

    public String getImNickName() {
        return imNickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Double getLat() {
        return lat;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public Double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile() {
        return profile;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setImNickName(String imNickName) {
        this.imNickName = imNickName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }
}
