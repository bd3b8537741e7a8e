package com.garlanix.tg.ent.ui.course.model;

/**
 * 课程列表事件: type 1 switches the course list's edit mode, type 2 asks it to reload.
 */
public class CourseListEvent {

    private final int type;

    public CourseListEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
