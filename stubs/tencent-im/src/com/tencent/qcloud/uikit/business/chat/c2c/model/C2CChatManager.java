// Stand-in for the Tencent IM UI kit (not served): sends messages into the open one-to-one chat.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class C2CChatManager {
    private static final C2CChatManager INSTANCE = new C2CChatManager();
    private C2CChatInfo currentChatInfo;

    public static C2CChatManager getInstance() {
        return INSTANCE;
    }

    public C2CChatInfo getC2CChatInfo(String peer) {
        return new C2CChatInfo(peer);
    }

    public void setCurrentChatInfo(C2CChatInfo info) {
        currentChatInfo = info;
    }

    public void destroyC2CChat() {
        currentChatInfo = null;
    }

    /**
     * Sends to the current chat's peer; on success the message's status is MSG_STATUS_SEND_SUCCESS.
     */
    public void sendC2CMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callback) {
        if (currentChatInfo == null || message == null || message.getTIMMessage() == null) {
            if (message != null) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            }
            if (callback != null) {
                callback.onError("C2CChatManager", TIMManager.ERR_INVALID_PARAMETERS, "no chat or message");
            }
            return;
        }
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, currentChatInfo.getPeer())
                .sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (callback != null) {
                            callback.onError("C2CChatManager", code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setMsgTime(timMessage.timestamp() * 1000);
                        message.setFromUser(timMessage.getSender());
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }
                });
    }
}
