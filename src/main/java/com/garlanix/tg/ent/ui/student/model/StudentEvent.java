/*
 * Mutable carrier of a student id and a flag; the no-arg constructor leaves them null and false.
 */
package com.garlanix.tg.ent.ui.student.model;

public class StudentEvent {
    public boolean hasSetCourse;
    public String studentId;

    public StudentEvent(boolean hasSetCourse, String studentId) {
        this.hasSetCourse = hasSetCourse;
        this.studentId = studentId;
    }

    public StudentEvent() {
    }
}
