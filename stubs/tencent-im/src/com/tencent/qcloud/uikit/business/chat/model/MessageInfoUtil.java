// Stand-in for the Tencent IM UI kit (not served): builds MessageInfos for sending and for showing received messages.
package com.tencent.qcloud.uikit.business.chat.model;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return build(elem, MessageInfo.MSG_TYPE_TEXT, text);
    }

    public static MessageInfo buildImageMessage(String path) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        return build(elem, MessageInfo.MSG_TYPE_IMAGE, "[图片]");
    }

    /**
     * A custom message whose data is the card's JSON (CustomInfoBean); its summary is the card's title.
     */
    public static MessageInfo buildCardTextMessage(String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        String title = null;
        try {
            CustomInfoBean bean = new Gson().fromJson(json, CustomInfoBean.class);
            if (bean != null && bean.getResult() != null) {
                title = bean.getResult().getTitle();
            }
        } catch (RuntimeException ignored) {
            // not a card's JSON: the summary stays the plain label
        }
        String desc = title == null ? "[名片]" : "[名片]" + title;
        elem.setDesc(desc);
        return build(elem, MessageInfo.MSG_TYPE_CUSTOM, desc);
    }

    /**
     * The picture's local path or URI of an image message ("" for any other).
     */
    public static String imagePath(MessageInfo info) {
        TIMMessage message = info.getTIMMessage();
        TIMElem elem = message == null ? null : message.getElement(0);
        return elem instanceof TIMImageElem ? ((TIMImageElem) elem).getPath() : "";
    }

    /**
     * The MessageInfo of a stored or received message, from its first element.
     */
    public static MessageInfo fromTIMMessage(TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setSelf(message.isSelf());
        info.setFromUser(message.getSender());
        info.setMsgTime(message.timestamp() * 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        TIMElem elem = message.getElement(0);
        TIMElemType type = elem == null ? TIMElemType.Invalid : elem.getType();
        if (type == TIMElemType.Text) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (type == TIMElemType.Image) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setExtra("[图片]");
        } else if (type == TIMElemType.Custom) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra(((TIMCustomElem) elem).getDesc());
        } else {
            info.setExtra("");
        }
        return info;
    }

    private static MessageInfo build(TIMElem elem, int type, String extra) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setSelf(true);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis());
        return info;
    }
}
