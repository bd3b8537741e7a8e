package com.garlanix.tg.ent.ui.student.model;

import java.io.Serializable;

/**
 * The care (托管) course the server created for a student (answer of StudentApi.addCareCourse).
 */
public class CareCourseBean implements Serializable {
    private long id;
    private String studentId;
    private String catalogCode;
    private String startTime;
    private String endTime;

    public long getId() {
        return id;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
