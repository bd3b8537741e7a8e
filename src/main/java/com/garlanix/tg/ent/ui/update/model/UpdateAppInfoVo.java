/*
 * A serializable holder for one app release: name, download URL, file size, id, force flag, MD5
 * string, version text, version number and description, each kept in a private field behind its
 * accessor.
 */
package com.garlanix.tg.ent.ui.update.model;

import java.io.Serializable;

public class UpdateAppInfoVo implements Serializable {
    public static final int UPDATE_FORCE = 2;

    private String appName;

    private String appUrl;

    /**
     * fileSize and id are boxed Long and Integer, so they can stay null when unset. isForce and
     * versionNum are primitives and default to 0.
     */
    private Long fileSize;

    private Integer id;

    private int isForce;

    private String md5;

    /**
     * versionCode is stored as text, separate from the numeric versionNum.
     */
    private String versionCode;

    private String versionDesc;
    private int versionNum;

    public String getAppName() {
        return this.appName;
    }

    public String getAppUrl() {
        return this.appUrl;
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public Integer getId() {
        return this.id;
    }

    public int getIsForce() {
        return this.isForce;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public String getVersionDesc() {
        return this.versionDesc;
    }

    public int getVersionNum() {
        return this.versionNum;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
