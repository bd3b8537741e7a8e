/*
 * Parcelable entry describing one selectable child: name, avatar URL, gender, id, course name,
 * course list and a selection flag. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order and with the same types; adding a field means changing both. CREATOR is
 * what Android uses to rebuild the object from a Parcel.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudentSelectItemsBean implements Parcelable {

    /**
     * name : 宝贝名称
     * headUrl : 宝贝头像
     * gender : 性别
     * childId : 宝贝ID
     * courseName : 课程名称
     * courseList : ["课程名称1"]
     * select : true
     */

    private String name;
    private String headUrl;
    /**
     * The int and long fields default to 0 when never set.
     */
    private int gender;
    private long childId;
    private String courseName;
    private List<String> courseList;
    /**
     * Toggled by setSelect and sent through the Parcel as one byte.
     */
    private boolean select;


    public long getChildId() {
        return childId;
    }

    public List<String> getCourseList() {
        return courseList;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setCourseList(List<String> courseList) {
        this.courseList = courseList;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "StudentSelectItemsBean{" +
                "name='" + name + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", gender=" + gender +
                ", childId=" + childId +
                ", courseName='" + courseName + '\'' +
                ", courseList=" + courseList +
                ", select=" + select +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.headUrl);
        dest.writeInt(this.gender);
        dest.writeLong(this.childId);
        dest.writeString(this.courseName);
        // writeStringList writes a marker for a null list, so createStringArrayList gives back
        // null rather than an empty list.
        dest.writeStringList(this.courseList);
        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    protected StudentSelectItemsBean(Parcel in) {
        this.name = in.readString();
        this.headUrl = in.readString();
        this.gender = in.readInt();
        this.childId = in.readLong();
        this.courseName = in.readString();
        this.courseList = in.createStringArrayList();
        this.select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StudentSelectItemsBean> CREATOR = new Parcelable.Creator<StudentSelectItemsBean>() {
        @Override
        public StudentSelectItemsBean createFromParcel(Parcel source) {
            return new StudentSelectItemsBean(source);
        }

        @Override
        public StudentSelectItemsBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator expects.
            return new StudentSelectItemsBean[size];
        }
    };
}
