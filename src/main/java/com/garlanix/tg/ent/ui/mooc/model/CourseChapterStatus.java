package com.garlanix.tg.ent.ui.mooc.model;

/**  
 * 直播 CLOSE 点播 视频类型：hls 直播回放 HLS_REPLAY 直播回放LIVE_REPLAY
 * 点播课程：  成功 READY 审核失败 AUDIT_FAULT
 * 直播课程：未开播 CLOSE 开播 LIVE 初始化状态 INIT 回放 REPLAY
 */
public class CourseChapterStatus {
    /**
     * The same CLOSE string marks both a live chapter not yet on air and a live video type, so the
     * field it sits in decides its meaning.
     */
    public static final String CLOSE = "CLOSE";
    public static final String LIVE = "LIVE";
    public static final String INIT = "INIT";
    public static final String REPLAY = "REPLAY";

    public static final String READY = "READY";
    public static final String AUDIT_FAULT = "AUDIT_FAULT";

    public static final String HLS_REPLAY = "HLS_REPLAY";
    public static final String LIVE_REPLAY = "LIVE_REPLAY";

}
