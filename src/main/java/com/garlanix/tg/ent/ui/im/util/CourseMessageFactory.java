/*
 * Builds an outgoing course reminder for the chat UI: the caller's string becomes the payload of a
 * custom element in a new TIMMessage, which is wrapped in a MessageInfo marked as sent by the
 * logged-in user at the current time.
 */
package com.garlanix.tg.ent.ui.im.util;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * Des:    课程消息生成器
 */
public final class CourseMessageFactory {

    /**
     * 生成一种课程提醒消息
     */
    public static MessageInfo createCourseMessage(String data) {
        MessageInfo msg = new MessageInfo();
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes uses the platform default charset, so whatever reads this payload must decode
        // with the same one; a null data throws here.
        elem.setData(data.getBytes());
        elem.setDesc("[在线课程消息]");
        message.addElement(elem);
        msg.setExtra("[在线课程消息]");
        msg.setMsgTime(System.currentTimeMillis());
        msg.setSelf(true);
        msg.setTIMMessage(message);
        msg.setFromUser(TIMManager.getInstance().getLoginUser());
        msg.setMsgType(120);
        return msg;
    }

}
