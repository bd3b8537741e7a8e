/*
 * Wraps the body that ImApi's getTeacherChatRecordList and getUserChatRecordList return inside
 * Result. It holds three lists and two single entries of ChatRecordUserInfo, each bound by
 * @SerializedName to its JSON key. The class only stores what Gson writes. It does no merging,
 * sorting or de-duplication across the lists, so nothing here stops one person from appearing in
 * more than one of them.
 */
package com.garlanix.tg.ent.api.im;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRecordWrapperUserInfo {
    /**
     * Each list is null, not empty, when its key is absent from the JSON, so callers that iterate
     * need a null check first.
     */
    @SerializedName("historyIMUserItemList")
    private List<ChatRecordUserInfo> mChatRecordUserInfoList;
    @SerializedName("schoolTeacherIMUserItemList")
    private List<ChatRecordUserInfo> mSchoolChatRecordUserInfoList;
    @SerializedName("shopTeacherIMUserItemList")
    private List<ChatRecordUserInfo> mShopChatRecordUserInfoList;
    /**
     * The two single entries sit beside the lists rather than inside them, and either one stays
     * null when its key is missing.
     */
    @SerializedName("teacherHistoryIMUserItem")
    private ChatRecordUserInfo mTeacherInfo;
    @SerializedName("userHistoryIMUserItem")
    private ChatRecordUserInfo mUserInfo;

    public List<ChatRecordUserInfo> getChatRecordUserInfoList() {
        return mChatRecordUserInfoList;
    }

    public List<ChatRecordUserInfo> getSchoolChatRecordUserInfoList() {
        return mSchoolChatRecordUserInfoList;
    }

    public List<ChatRecordUserInfo> getShopChatRecordUserInfoList() {
        return mShopChatRecordUserInfoList;
    }

    public ChatRecordUserInfo getTeacherInfo() {
        return mTeacherInfo;
    }

    public ChatRecordUserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Setters store the given list reference as is, so later changes to that list show through the
     * matching getter.
     */
    public void setChatRecordUserInfoList(List<ChatRecordUserInfo> chatRecordUserInfoList) {
        mChatRecordUserInfoList = chatRecordUserInfoList;
    }

    public void setSchoolChatRecordUserInfoList(List<ChatRecordUserInfo> schoolChatRecordUserInfoList) {
        mSchoolChatRecordUserInfoList = schoolChatRecordUserInfoList;
    }

    public void setShopChatRecordUserInfoList(List<ChatRecordUserInfo> shopChatRecordUserInfoList) {
        mShopChatRecordUserInfoList = shopChatRecordUserInfoList;
    }

    public void setTeacherInfo(ChatRecordUserInfo teacherInfo) {
        mTeacherInfo = teacherInfo;
    }

    public void setUserInfo(ChatRecordUserInfo userInfo) {
        mUserInfo = userInfo;
    }
}
