/*
 * Static wrappers over the push SDK's PushManager singleton, each passing the application context
 * from BaseApplication. Tag and alias calls that need a serial number get the current time in
 * milliseconds as a string when the caller gives none. setTags is the only wrapper that interprets
 * the result, turning the SDK's return code into a message string; the others return the SDK's
 * boolean or value as is.
 */
package com.garlanix.tg.ent.common.service;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.garlanix.tg.ent.common.base.BaseApplication;

/**
 * 推送SDK调用的帮助类
 */
public class PushHelper {

    public static String setTags(String[] tags, String sn) {
        String text;

        // Each tag name is wrapped in its own Tag object in the same order; an empty array is
        // passed on as a zero-length Tag array.
        Tag[] t = new Tag[tags.length];
        for (int i = 0; i < tags.length; i++) {

            Tag tag = new Tag();
            tag.setName(tags[i]);

            t[i] = tag;
        }

        int ret = PushManager.getInstance().setTag(BaseApplication.getInstance().getApplicationContext(), t, sn);
        // Zero maps to the success text and each listed code to its own failure reason; for
        // example, 20002 gives the message asking for more than a second between calls. Any code
        // not listed, such as 20007, falls to the generic failure text.
        switch (ret) {
            case 0:
                text = "设置标签成功";
                break;
            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s";
                break;
            case 20003:
                text = "设置标签失败, 标签重复";
                break;
            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                text = "设置标签失败, 未知异常";
                break;
            case 20006:
                text = "设置标签失败, tag 为空";
                break;
            case 20008:
                text = "还未登陆成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                text = "设置标签失败,未知异常";
                break;
        }

        return text;
    }

    //解绑定别名
    public static boolean unbindAlias(String alias) {
        // Passes true as the is-self flag and the current time as the serial number, both of which
        // the three-argument overload lets callers choose.
        return PushManager.getInstance()
                .unBindAlias(BaseApplication.getInstance().getApplicationContext(), alias, true, System.currentTimeMillis() + "");
    }

    public static void turnOnPush() {
        PushManager.getInstance().turnOnPush(BaseApplication.getInstance().getApplicationContext());
    }

    public static void turnOffPush() {
        PushManager.getInstance().turnOffPush(BaseApplication.getInstance().getApplicationContext());
    }

    public static void stopService() {
        PushManager.getInstance().stopService(BaseApplication.getInstance().getApplicationContext());
    }

    public static boolean isPushTurnedOn() {
        return PushManager.getInstance().isPushTurnedOn(BaseApplication.getInstance().getApplicationContext());
    }

    public static boolean setSilentTime(int beginHours, int duration) {
        return PushManager.getInstance().setSilentTime(BaseApplication.getInstance().getApplicationContext(), beginHours, duration);
    }


    public static boolean sendFeedback(String taskid, String messageid, int actionid) {
        return PushManager.getInstance()
                .sendFeedbackMessage(BaseApplication.getInstance().getApplicationContext(), taskid, messageid, actionid);
    }

    public static boolean bindAlias(String alias, String cid) {
        return PushManager.getInstance().bindAlias(BaseApplication.getInstance().getApplicationContext(), alias, cid);
    }


    public static boolean bindAlias(String alias) {
        // Uses the current time in milliseconds as the second argument, where the other overload
        // takes a caller-given cid.
        return PushManager.getInstance().bindAlias(BaseApplication.getInstance().getApplicationContext(), alias, System.currentTimeMillis() + "");
    }

    public static boolean unbindAlias(String alias, boolean is_self, String sn) {
        return PushManager.getInstance().unBindAlias(BaseApplication.getInstance().getApplicationContext(), alias, is_self, sn);
    }


    public static String getClientId() {
        return PushManager.getInstance().getClientid(BaseApplication.getInstance().getApplicationContext());
    }

    public static String setTags(String[] tags) {
        return setTags(tags,System.currentTimeMillis() + "");
    }



}
