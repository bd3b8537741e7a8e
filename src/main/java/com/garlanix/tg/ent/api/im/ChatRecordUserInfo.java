/*
 * Carries one person entry of a chat-record response as a Gson bean: each private field is bound
 * to the JSON key named in its @SerializedName, and the getters and setters only read and write
 * those fields.
 */
package com.garlanix.tg.ent.api.im;

import com.google.gson.annotations.SerializedName;

public class ChatRecordUserInfo {
    @SerializedName("alias")
    private String mAlias;
    /**
     * The nested imUser object is parsed into a ChatUserInfo; if the key is missing, this field
     * stays null.
     */
    @SerializedName("imUser")
    private ChatUserInfo mChatUserInfo;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("shopId")
    private String mShopId;

    public String getAlias() {
        return mAlias;
    }

    public ChatUserInfo getChatUserInfo() {
        return mChatUserInfo;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getShopId() {
        return mShopId;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public void setChatUserInfo(ChatUserInfo chatUserInfo) {
        mChatUserInfo = chatUserInfo;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }
}
