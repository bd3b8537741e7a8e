/*
 * TeacherDetail holds a teacher's extra profile fields and is nested inside StoreTeacher. It
 * implements Serializable so it can go along when its parent is serialized. All fields are plain
 * values with getters and setters.
 */
package com.garlanix.tg.ent.ui.manager.model;

import java.io.Serializable;

public class TeacherDetail implements Serializable{
    /**
     * This is an int code. Its meaning is not defined in this class.
     */
    private int displayStatus; //展示方式
    private String introduce; //简介
    private String motto; //座右铭
    /**
     * Age and teaching age are kept as strings, so whatever text the source provides passes
     * through unparsed.
     */
    private String age;  //年龄
    private String subject; //科目
    private String speciality; //特长
    private String teachingAge; //教龄
    /**
     * Stored as an int, even though its comment names a school. Callers get a number, not text.
     */
    private int graduation; //毕业院校
    /**
     * This is an int identity code, separate from StoreTeacher's status, which is boxed.
     */
    private int status; //老师身份

    public String getAge() {
        return age;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public int getGraduation() {
        return graduation;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMotto() {
        return motto;
    }

    public String getSpeciality() {
        return speciality;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeachingAge() {
        return teachingAge;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setGraduation(int graduation) {
        this.graduation = graduation;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The parameter name differs from the field name, but it writes teachingAge.
     */
    public void setTeachingAge(String teacherAges) {
        this.teachingAge = teacherAges;
    }
}
