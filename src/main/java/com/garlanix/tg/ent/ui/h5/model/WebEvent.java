/*
 * Holds one integer event type, set by the constructor and publicly mutable.
 */
package com.garlanix.tg.ent.ui.h5.model;

public class WebEvent {

    public int eventType;

    public WebEvent(int eventType) {
        this.eventType = eventType;
    }
}
