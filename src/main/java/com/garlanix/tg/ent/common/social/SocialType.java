/*
 * Share targets a user can pick; CommonShareDialog passes the chosen value to its listener.
 */
package com.garlanix.tg.ent.common.social;

public enum SocialType {

    /**
     * 微信
     */
    WECHAT,

    /**
     * 微信朋友圈
     */
    CIRCLE,

    /**
     * 空间
     */
    QZONE,

    QQ,

    /**
     * 新浪微博
     */
    SINA,

    /**
     * 二维码
     */
    QRCODE,

    GOODS,
    ;

}
