/*
 * Carries seven plain values: ids, a status int, and name, logo and parent phone strings. It makes
 * them passable between Android components as a Parcelable. writeToParcel writes the fields in one
 * fixed order, and the protected Parcel constructor reads them back in that same order. CREATOR is
 * the hook the framework calls to rebuild an instance or to allocate an array.
 */
package com.garlanix.tg.ent.ui.student.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCourseSuccessBean implements Parcelable{
    private int id;
    private int courseId;
    private int status;
    private int merchantStudentId;
    private String name;
    private String logo;
    private String parentPhone;

    public int getCourseId() {
        return courseId;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getMerchantStudentId() {
        return merchantStudentId;
    }

    public String getName() {
        return name;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public int getStatus() {
        return status;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchantStudentId(int merchantStudentId) {
        this.merchantStudentId = merchantStudentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: courseId first, then the three strings, then id, status
     * and merchantStudentId. A new field must go into the same slot here and in the Parcel
     * constructor.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseId);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.parentPhone);
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeInt(this.merchantStudentId);
    }

    /**
     * Reads must mirror writeToParcel exactly, since a Parcel holds no field names; swapping two
     * reads would, for example, put status into id.
     */
    protected AddCourseSuccessBean(Parcel in) {
        this.courseId = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.parentPhone = in.readString();
        this.id = in.readInt();
        this.status = in.readInt();
        this.merchantStudentId = in.readInt();
    }

    /**
     * Required by the Parcelable contract; the framework looks it up by the name CREATOR.
     */
    public static final Parcelable.Creator<AddCourseSuccessBean> CREATOR =
            new Parcelable.Creator<AddCourseSuccessBean>() {
                @Override public AddCourseSuccessBean createFromParcel(Parcel source) {
                    return new AddCourseSuccessBean(source);
                }

                @Override public AddCourseSuccessBean[] newArray(int size) {
                    return new AddCourseSuccessBean[size];
                }
            };
}
