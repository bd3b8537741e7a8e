/*
 * Holds the chat profile nested in a ChatRecordUserInfo, which Gson fills from the imUser object.
 * Every field is a String bound by @SerializedName to a key spelled differently from the field
 * name. Renaming a field therefore leaves parsing unchanged, but editing an annotation string
 * changes which key is read.
 */
package com.garlanix.tg.ent.api.im;

import com.google.gson.annotations.SerializedName;

public class ChatUserInfo {
    @SerializedName("logoURL")
    private String mAvatar;
    /**
     * mChatId is filled from the clientId key, not from a key named chatId.
     */
    @SerializedName("clientId")
    private String mChatId;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("userSignature")
    private String mUserSignature;

    public String getAvatar() {
        return mAvatar;
    }

    public String getChatId() {
        return mChatId;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserSignature() {
        return mUserSignature;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setChatId(String chatId) {
        mChatId = chatId;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserSignature(String userSignature) {
        mUserSignature = userSignature;
    }
}
