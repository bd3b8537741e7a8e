/*
 * Holds the login response that LoginApi's register, login and loginBySmsCode return inside
 * HttpResult: session and account metadata plus the nested UserInfo profile. It is Serializable
 * together with that UserInfo, so the whole object can be written out as one unit. Neither class
 * declares a serialVersionUID, so the JVM derives one from the class shape, and changing fields
 * stops older serialized copies from reading back.
 */
package com.garlanix.tg.ent.api.login;

import java.io.Serializable;

/**
 * 登录返回的用户信息
 */

@SuppressWarnings("all")
public class UserLoginInfo implements Serializable {

    private Long ctime;
    private Long id;

    private String invitationCode; //邀请码
    /**
     * Unlike the boxed fields, lastUpdateOnline is a primitive long. It reads 0 rather than null
     * when the key is absent, so a caller cannot tell a zero value from a missing one.
     */
    private long lastUpdateOnline;
    private Long last_visit;

    private String name; //登入的帐号信息，可能是手机或邮箱
    private Integer reg_from;
    private String ssokey; //session_id 后台校验

    private Integer status; //1 代表新浪， 1 微信， 1 qq,2邮箱 3手机
    private UserInfo userInfo;

    public Long getCtime() {
        return ctime;
    }

    public Long getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public long getLastUpdateOnline() {
        return lastUpdateOnline;
    }

    public Long getLast_visit() {
        return last_visit;
    }

    public String getName() {
        return name;
    }

    public Integer getReg_from() {
        return reg_from;
    }

    public String getSsokey() {
        return ssokey;
    }

    public Integer getStatus() {
        return status;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLastUpdateOnline(long lastUpdateOnline) {
        this.lastUpdateOnline = lastUpdateOnline;
    }

    public void setLast_visit(Long last_visit) {
        this.last_visit = last_visit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReg_from(Integer reg_from) {
        this.reg_from = reg_from;
    }

    public void setSsokey(String ssokey) {
        this.ssokey = ssokey;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
