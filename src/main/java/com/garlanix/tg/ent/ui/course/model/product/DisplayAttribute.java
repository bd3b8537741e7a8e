package com.garlanix.tg.ent.ui.course.model.product;

/**
 * One label/value line of a course product shown to the user, e.g. "开课日期" and its dates.
 */
public class DisplayAttribute {

    private final String label;
    private final String name;

    public DisplayAttribute(String label, String name) {
        this.label = label;
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }
}
