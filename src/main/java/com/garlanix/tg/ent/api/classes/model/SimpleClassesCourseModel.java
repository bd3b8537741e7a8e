/*
 * Course summary used as an entry of OTOClassesPagerModel's page and as the classInfo of
 * OTOClassesDetailModel, and passed between Android components as a Parcelable. When Gson reads it
 * through those models, JSON keys must match the field names, since there are no SerializedName
 * annotations. Parceling writes thirteen fields plus the selection flag in a fixed order,
 * including the nested ClassTeacher and the assistant list. The Parcel constructor reads them back
 * in that same order.
 */
package com.garlanix.tg.ent.api.classes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SimpleClassesCourseModel implements Parcelable {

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
    /**
     * catalogId is an int here but a String in ClassesCourseModel, so the two cannot be compared
     * without conversion.
     */
    private int catalogId;
    private int type;
    /**
     * transient keeps it out of Gson, yet writeToParcel still writes it, so selection survives
     * parceling but not JSON.
     */
    private transient boolean isSelected;//选中状态

    public SimpleClassesCourseModel() {
    }

    public ArrayList<ClassTeacher> getAssistTeacherList() {
        return assistTeacherList;
    }

    public int getCatalogId() {
        return catalogId;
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

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAssistTeacherList(ArrayList<ClassTeacher> assistTeacherList) {
        this.assistTeacherList = assistTeacherList;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logoUrl);
        dest.writeString(this.note);
        dest.writeInt(this.checkInStudentNum);
        dest.writeString(this.shopId);
        dest.writeInt(this.status);
        dest.writeLong(this.dateCreated);
        dest.writeLong(this.lastUpdated);
        // writeParcelable records the class name before the data. A null teacher is written as a
        // null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.classTeacher, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList returns null for it,
        // so null and empty lists stay distinct after a round trip.
        dest.writeTypedList(this.assistTeacherList);
        dest.writeInt(this.catalogId);
        dest.writeInt(this.type);
        // The boolean travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field means
     * inserting the matching call at the same position on both sides.
     */
    protected SimpleClassesCourseModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logoUrl = in.readString();
        this.note = in.readString();
        this.checkInStudentNum = in.readInt();
        this.shopId = in.readString();
        this.status = in.readInt();
        this.dateCreated = in.readLong();
        this.lastUpdated = in.readLong();
        // The class loader of ClassTeacher is passed so readParcelable can resolve the class named
        // in the Parcel and its CREATOR.
        this.classTeacher = in.readParcelable(ClassTeacher.class.getClassLoader());
        this.assistTeacherList = in.createTypedArrayList(ClassTeacher.CREATOR);
        this.catalogId = in.readInt();
        this.type = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<SimpleClassesCourseModel> CREATOR = new Creator<SimpleClassesCourseModel>() {
        @Override
        public SimpleClassesCourseModel createFromParcel(Parcel source) {
            return new SimpleClassesCourseModel(source);
        }

        @Override
        public SimpleClassesCourseModel[] newArray(int size) {
            return new SimpleClassesCourseModel[size];
        }
    };
}
