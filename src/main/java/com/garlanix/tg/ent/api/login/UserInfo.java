/*
 * Holds a user's profile as a Serializable bean that Gson fills from JSON and that UserLoginInfo
 * carries as its nested userInfo. Each field has a plain getter and setter with no checks or
 * conversion. Gson writes the fields directly, so no setter code runs during parsing. Every
 * numeric field is boxed, so a key absent from the response leaves its field null rather than
 * zero.
 */
package com.garlanix.tg.ent.api.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户基本信息
 */

@SuppressWarnings("all")
public class UserInfo implements Serializable {

    /**
     * These constants hold 1 and 2, the values listed in the comment on type; no code in this
     * class compares type against them.
     */
    public static final int ACCOUNT_PERSION = 1;  //个人用户
    public static final int ACCOUNT_ENT = 2; //企业用户

    private String address; // 详细地址
    private Long area_id; // 镇ID
    private Long birthday; // "birthday":1407121229,
    private Long city_id; // 市ID
    private String company; // 公司
    private String door_num; // 门牌号
    private String email;
    private Long expired; //java时间戳
    /**
     * finishGuide and regCaptial are the only fields whose Java name differs from their key; the
     * annotation fixes finish_guide and reg_captial whatever the field is called.
     */
    @SerializedName("finish_guide") private Integer finishGuide;

    private Integer gender; // "gender":1

    /**
     * id is a Long, so compare two ids with equals; == on Long compares object identity outside
     * the small range of cached values.
     */
    private Long id; // 用户ID
    private String idnum;

    private String imNickName;

    private String img_url; // 头像

    private Integer industry_id; // 行业
    /**
     * lat and lon are Double, so an omitted key gives null, which is distinct from the 0 noted in
     * their comments; code that unboxes them to double throws NullPointerException on null.
     */
    private Double lat; // 纬度获取不到用0数字
    private String linkman; // 联系人姓名
    private String linkman_phone;
    private Double lon; // 经度获取不到用0数字
    private String name; // 真实姓名
    private String nickname; // 昵称
    private String phone;
    private String profession; // 所在行业
    private String profile; // 个性签名
    private Long province_id; // 省ID
    @SerializedName("reg_captial") private String regCaptial;

    private Long street_id; // 街道ID
    /**
     * type is an Integer, so comparing it with ACCOUNT_PERSION or ACCOUNT_ENT using == unboxes it
     * and throws NullPointerException when it is null.
     */
    private Integer type; // "type":1,//1个人(普通用户)2企业(教练)

    public String getAddress() {
        return address;
    }

    public Long getArea_id() {
        return area_id;
    }

    public Long getBirthday() {
        return birthday;
    }

    public Long getCity_id() {
        return city_id;
    }

    public String getCompany() {
        return company;
    }

    public String getDoor_num() {
        return door_num;
    }

    public String getEmail() {
        return email;
    }

    public Long getExpired() {
        return expired;
    }

    public Integer getFinishGuide() {
        return finishGuide;
    }

    public Integer getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getImNickName() {
        return imNickName;
    }

    public String getImg_url() {
        return img_url;
    }

    public Integer getIndustry_id() {
        return industry_id;
    }

    public Double getLat() {
        return lat;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkman_phone() {
        return linkman_phone;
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

    public String getProfession() {
        return profession;
    }

    public String getProfile() {
        return profile;
    }

    public Long getProvince_id() {
        return province_id;
    }

    public String getRegCaptial() {
        return regCaptial;
    }

    public Long getStreet_id() {
        return street_id;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Setters assign without validation, so a value set here is not checked against the codes or
     * ranges that the field comments describe.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setCity_id(Long city_id) {
        this.city_id = city_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDoor_num(String door_num) {
        this.door_num = door_num;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpired(Long expired) {
        this.expired = expired;
    }

    public void setFinishGuide(Integer finishGuide) {
        this.finishGuide = finishGuide;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public void setImNickName(String imNickName) {
        this.imNickName = imNickName;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIndustry_id(Integer industry_id) {
        this.industry_id = industry_id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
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

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setProvince_id(Long province_id) {
        this.province_id = province_id;
    }

    public void setRegCaptial(String regCaptial) {
        this.regCaptial = regCaptial;
    }

    public void setStreet_id(Long street_id) {
        this.street_id = street_id;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
