/*
 * Mutable holder of an IM user's face URL, identifier, remark and nickname. The nickname has a
 * setter but no getter, so callers read it only through getDisplayName, which prefers a non-empty
 * remark.
 */
package com.garlanix.tg.im.provider;

import android.text.TextUtils;

public class UserProfile {
    private String faceUrl;
    private String identifier;
    private String remark;
    private String nickName;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * The remark wins unless it is null or empty. For example, remark "" with nickname "x" gives
     * "x".
     */
    public String getDisplayName(){
        // Both null gives null; remark null with nickname "x" gives "x".
        return TextUtils.isEmpty(remark) ? nickName : remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
