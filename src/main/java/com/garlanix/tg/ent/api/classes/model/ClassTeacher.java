/*
 * Holds one teacher's id, name, avatar and numeric type, and passes it between Android components
 * as a Parcelable. writeToParcel and the private Parcel constructor must handle the four fields in
 * the same order, because a Parcel carries no field names. ClassesCourseModel and
 * SimpleClassesCourseModel embed it as a main teacher and as an assistant list.
 */
package com.garlanix.tg.ent.api.classes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassTeacher implements Parcelable {

    private String teacherAvatar;
    private String teacherId;
    private String teacherName;
    private int teacherType;

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    @Override
    public String toString() {
        // Only id and name are printed, so avatar and type never appear when a teacher or an
        // enclosing course model is logged.
        return "ClassTeacher{" +
                "teacherId='" + teacherId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, avatar, type, not the declaration order. The constructor below
        // reads in exactly this order, so reordering one side alone shifts every later value.
        dest.writeString(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherAvatar);
        dest.writeInt(this.teacherType);
    }

    public ClassTeacher() {
    }

    private ClassTeacher(Parcel in) {
        this.teacherId = in.readString();
        this.teacherName = in.readString();
        this.teacherAvatar = in.readString();
        this.teacherType = in.readInt();
    }

    public static final Creator<ClassTeacher> CREATOR = new Creator<ClassTeacher>() {
        @Override
        public ClassTeacher createFromParcel(Parcel source) {
            return new ClassTeacher(source);
        }

        @Override
        public ClassTeacher[] newArray(int size) {
            return new ClassTeacher[size];
        }
    };
}
