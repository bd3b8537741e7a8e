/*
 * A plain holder with a getter and a setter per field and no checks. A field that is never set
 * keeps 0 or null.
 */
package com.garlanix.tg.ent.ui.priravo.model;

import com.garlanix.tg.ent.api.classes.model.ClassTeacher;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Another Serializable care class shape. Here status is a String and id is a long. It has no
 * checkInStudentNum or lastUpdated field. Values moved to or from PriraVoBean or
 * PriraVoListBean need type conversion for id, status and shopId.
 */
public class PriraVoModel implements Serializable{

    private String name;
    private String logoUrl;
    private String note;
    /**
     * A string, so toString quotes it, unlike the int status of the other class types.
     */
    private String status;
    private long shopId;
    /**
     * A long. Because of the type, an id read from PriraVoListBean fits without loss, but a
     * PriraVoBean string id has to be parsed.
     */
    private long id;
    private long dateCreated;
    private ClassTeacher classTeacher;
    /**
     * An ArrayList, like PriraVoBean, so it can be passed to PriraVoBean.setAssistTeacherList
     * directly. The reference is stored without a copy.
     */
    private ArrayList<ClassTeacher> assistTeacherList;

    public ArrayList<ClassTeacher> getAssistTeacherList() {
        return assistTeacherList;
    }

    public ClassTeacher getClassTeacher() {
        return classTeacher;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public long getShopId() {
        return shopId;
    }

    public String getStatus() {
        return status;
    }

    public void setAssistTeacherList(ArrayList<ClassTeacher> assistTeacherList) {
        this.assistTeacherList = assistTeacherList;
    }

    public void setClassTeacher(ClassTeacher classTeacher) {
        this.classTeacher = classTeacher;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Starts with name, where the other class types start with id. Status is quoted because it
        // is a string.
        return "PriraVoModel{" +
                "name='" + name + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", note='" + note + '\'' +
                ", status='" + status + '\'' +
                ", shopId=" + shopId +
                ", id=" + id +
                ", dateCreated=" + dateCreated +
                ", classTeacher=" + classTeacher +
                ", assistTeacherList=" + assistTeacherList +
                '}';
    }
}
