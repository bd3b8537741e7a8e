/*
 * A plain holder with one getter and one setter per field and no other logic. Nothing checks the
 * values, so a field that is never set keeps the Java default: 0 for the numbers and null for the
 * strings, the teacher and the list.
 */
package com.garlanix.tg.ent.ui.priravo.model;

import com.garlanix.tg.ent.api.classes.model.ClassTeacher;

import java.util.List;

/**
 * One row of the care class list. Unlike PriraVoBean, it is not Serializable, so it cannot be
 * put into a Bundle as it stands. It also uses an int id and a long shopId, where PriraVoBean
 * uses strings. The field set otherwise matches PriraVoBean. assistTeacherList is declared as a
 * List rather than an ArrayList.
 */
public class PriraVoListBean {

    /**
     * Defaults to 0 when unset, so a 0 here cannot be told apart from a missing id.
     */
    private int id;
    private String name;
    private String logoUrl;
    private String note;
    /**
     * An int count taken as given. No code here keeps it in step with any list.
     */
    private int checkInStudentNum;
    private long shopId;
    private int status;
    /**
     * dateCreated and lastUpdated are plain longs. Nothing here checks that lastUpdated is not
     * earlier than dateCreated.
     */
    private long dateCreated;
    private long lastUpdated;
    /**
     * Null until set, and toString then prints classTeacher=null.
     */
    private ClassTeacher classTeacher;
    /**
     * The setter stores the list reference that was passed in, and the getter returns that same
     * reference. A change to the returned list therefore changes this bean.
     */
    private List<ClassTeacher> assistTeacherList;

    public List<ClassTeacher> getAssistTeacherList() {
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

    public int getId() {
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

    public long getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public void setAssistTeacherList(List<ClassTeacher> assistTeacherList) {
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

    public void setId(int id) {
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

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Quotes the string fields and leaves the numbers and nested objects unquoted. A null name
        // prints as name='null', and the nested values use their own toString.
        return "PriraVoListBean{" +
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
