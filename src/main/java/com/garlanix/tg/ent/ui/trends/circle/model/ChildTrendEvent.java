/*
 * Serializable holder that bundles a trend kind, an event code, a visibility value, an input hint
 * and a CommentConfig. Each constructor fills a different subset of these and leaves the rest at
 * null or 0.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import com.garlanix.tg.ent.enums.TrendsType;

import java.io.Serializable;

/**
 * 孩子动态操作的点击事件
 */
public class ChildTrendEvent implements Serializable {

    public TrendsType trendsType;//评论类型
    public int eventType;//点击事件的类型
    public int visibility;//输入框和键盘的动画过渡
    public String hintMsg;//输入框提示的内容
    public CommentConfig commentConfig;//评论的配置

    /**
     * Leaves visibility at 0, and hintMsg and commentConfig at null.
     */
    public ChildTrendEvent(TrendsType trendsType, int eventType) {
        this.trendsType = trendsType;
        this.eventType = eventType;
    }

    public ChildTrendEvent(TrendsType trendsType, int eventType, int visibility) {
        this.trendsType = trendsType;
        this.eventType = eventType;
        this.visibility = visibility;
    }

    /**
     * Leaves trendsType, hintMsg and commentConfig null, so a reader of this form finds no trend
     * kind.
     */
    public ChildTrendEvent(int eventType, int visibility) {
        this.eventType = eventType;
        this.visibility = visibility;
    }

    /**
     * The only constructor that sets hintMsg and commentConfig; trendsType stays null here.
     */
    public ChildTrendEvent(int eventType, int visibility, String hintMsg, CommentConfig commentConfig) {
        this.eventType = eventType;
        this.visibility = visibility;
        this.hintMsg = hintMsg;
        this.commentConfig = commentConfig;
    }
}
