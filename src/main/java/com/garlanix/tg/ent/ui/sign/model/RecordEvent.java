package com.garlanix.tg.ent.ui.sign.model;

/**
 * EventBus event: the check records should be shown for another date ("yyyy-MM-dd").
 */
public class RecordEvent {
    private final String date;

    public RecordEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
