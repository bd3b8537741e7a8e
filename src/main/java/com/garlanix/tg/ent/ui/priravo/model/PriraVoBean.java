package com.garlanix.tg.ent.ui.priravo.model;

import com.garlanix.tg.ent.api.classes.model.ClassTeacher;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A care class record. It is Serializable, so it can be put into a Bundle or Intent. In this class
 * id and shopId are strings, while PriraVoListBean uses an int id and a long shopId, so the two
 * types cannot be converted without parsing. classTeacher and assistTeacherList stay null unless
 * they are set. toString prints every field, including the nested teachers.
 */
public class PriraVoBean implements Serializable{

    private String id;
    private String name;
    private String logoUrl;
    private String note;
    private int checkInStudentNum;
    private String shopId;
    private int status;
    private long dateCreated;
    private long lastUpdated;
    private ClassTeacher classTeacher;
    private ArrayList<ClassTeacher> assistTeacherList;

    public ArrayList<ClassTeacher> getAssistTeacherList() {
        return assistTeacherList;
    }

    public int getCheckInStudentNum() {
        return checkInStudentNum;
    }

    public ClassTeacher getClassTeacher() {
        return classTeacher;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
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

    public String getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public void setAssistTeacherList(ArrayList<ClassTeacher> assistTeacherList) {
        this.assistTeacherList = assistTeacherList;
    }

    public void setCheckInStudentNum(int checkInStudentNum) {
        this.checkInStudentNum = checkInStudentNum;
    }

    public void setClassTeacher(ClassTeacher classTeacher) {
        this.classTeacher = classTeacher;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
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

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PriraVoBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", note='" + note + '\'' +
                ", checkInStudentNum=" + checkInStudentNum +
                ", shopId=" + shopId +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                ", classTeacher=" + classTeacher +
                ", assistTeacherList=" + assistTeacherList +
                '}';
    }
}
