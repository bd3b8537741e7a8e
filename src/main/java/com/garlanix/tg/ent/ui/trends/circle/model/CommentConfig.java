/*
 * Mutable holder of the settings for one comment input: whether it is a public comment or a reply,
 * a list position, the replied user, the trend kind, ids and the input hint. All of these are
 * public fields and are set without any checks.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import com.garlanix.tg.ent.enums.TrendsType;

public class CommentConfig {

    /**
     * Each constant carries a lowercase string, which is kept in value.
     */
    public enum Type {PUBLIC("public"), REPLY("reply");

        private String value;

        Type(String value) {
            this.value = value;
        }
    }

    /**
     * 评论的类型（公众评论或回复评论）
     */
    public Type commentType;
    /**
     * 多条评论时的位置
     */
    public int commentPosition;

    /**
     * 回复人的id
     */
    public Long replyUserId;
    /**
     * 回复人的name
     */
    public String replyUserName;
    /**
     * 评论类型
     */
    public TrendsType trendsType;
    /**
     * 评论id
     */
    public Long parentId;

    /**
     * Boxed like replyUserId and parentId, so it stays null until assigned instead of defaulting
     * to 0.
     */
    public Long id;

    /**
     * 评论输入框的hint
     */
    public String hintMsg;

    @Override
    public String toString() {
        return "CommentConfig{" +
                ", commentPosition=" + commentPosition +
                ", commentType=" + commentType +
                ", replyUserId=" + replyUserId +
                ", replyUserName='" + replyUserName + '\'' +
                ", trendsType=" + trendsType +
                ", parentId=" + parentId +
                ", id=" + id +
                ", hintMsg='" + hintMsg + '\'' +
                '}';
    }
}
