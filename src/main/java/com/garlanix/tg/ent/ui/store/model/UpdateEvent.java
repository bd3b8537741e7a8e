/*
 * Event object with public type, content and video URL fields; the two-argument constructor sets
 * the URL to an empty string, not null.
 */
package com.garlanix.tg.ent.ui.store.model;

public class UpdateEvent {
    public int type;
    public String content;
    public String videoUrl;

    public UpdateEvent(int type, String content, String videoUrl) {
        this.type = type;
        this.content = content;
        this.videoUrl = videoUrl;
    }

    public UpdateEvent(int type, String content) {
        this(type, content, "");
    }

}
