/*
 * Maps a child attendance entry from JSON with Gson and passes it between Android components as a
 * Parcelable, with the nested ChildInfoBean holding the child's profile. Gson fills the fields by
 * reflection, so the no-argument constructors and the field names or SerializedName keys decide
 * which JSON keys are read. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and ChildInfoBean follows the same rule for its own fields.
 */
package com.garlanix.tg.ent.api.attend;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AttendChild implements Parcelable {

    public static int DONE = 1;

    /**
     * Boxed Long, so a missing JSON key or a null value stays null; writeValue and readValue keep
     * that null across a Parcel, which writeLong could not.
     */
    private Long id;
    @SerializedName("course_id")
    private Long courseId;
    @SerializedName("care_type_id")
    private int careTypeId;
    private ChildInfoBean childInfo;
    /**
     * Plain ints default to 0 when the JSON lacks hadIn or hadOut, and they go through writeInt,
     * so a Parcel round trip gives back 0 rather than null.
     */
    private int hadIn;
    private int hadOut;

    public AttendChild() {
    }

    /**
     * Builds a fresh Gson on each call; Gson returns null for null or empty text and throws
     * JsonSyntaxException on malformed JSON, so callers must handle both.
     */
    public static AttendChild objectFromData(String str) {

        return new Gson().fromJson(str, AttendChild.class);
    }


    public int getCareTypeId() {
        return careTypeId;
    }

    public ChildInfoBean getChildInfo() {
        return childInfo;
    }

    public Long getCourseId() {
        return courseId;
    }

    public int getHadIn() {
        return hadIn;
    }

    public int getHadOut() {
        return hadOut;
    }

    public Long getId() {
        return id;
    }

    public void setCareTypeId(int careTypeId) {
        this.careTypeId = careTypeId;
    }

    public void setChildInfo(ChildInfoBean childInfo) {
        this.childInfo = childInfo;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setHadIn(int hadIn) {
        this.hadIn = hadIn;
    }

    public void setHadOut(int hadOut) {
        this.hadOut = hadOut;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, courseId, careTypeId, childInfo, hadIn, hadOut, and the Parcel
        // constructor reads in the same order, so adding or moving a field means changing both
        // places.
        dest.writeValue(this.id);
        dest.writeValue(this.courseId);
        dest.writeInt(this.careTypeId);
        // writeParcelable records a null marker when childInfo is absent, and readParcelable then
        // yields null again.
        dest.writeParcelable(this.childInfo, flags);
        dest.writeInt(this.hadIn);
        dest.writeInt(this.hadOut);
    }

    protected AttendChild(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.careTypeId = in.readInt();
        // The class loader of ChildInfoBean lets the Parcel find the nested class while
        // unparceling.
        this.childInfo = in.readParcelable(ChildInfoBean.class.getClassLoader());
        this.hadIn = in.readInt();
        this.hadOut = in.readInt();
    }

    /**
     * Android finds this field by its exact name CREATOR and uses it to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AttendChild> CREATOR = new Parcelable.Creator<AttendChild>() {
        @Override
        public AttendChild createFromParcel(Parcel source) {
            return new AttendChild(source);
        }

        @Override
        public AttendChild[] newArray(int size) {
            return new AttendChild[size];
        }
    };

    public static class ChildInfoBean implements Parcelable{

        private Integer gender;
        /**
         * Only head_url, school_name and grade_name are renamed; gender, id and name are read from
         * keys that match the field names.
         */
        @SerializedName("head_url")
        private String headUrl;
        private Long id;
        @SerializedName("school_name")
        private String schoolName;
        private String name;
        @SerializedName("grade_name")
        private String gradeName;

        public ChildInfoBean() {
        }

        public static ChildInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, ChildInfoBean.class);
        }


        public Integer getGender() {
            return gender;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // gender and id go through writeValue so that null survives, and writeString also
            // keeps null strings; the constructor below must read these six values in this same
            // order.
            dest.writeValue(this.gender);
            dest.writeString(this.headUrl);
            dest.writeValue(this.id);
            dest.writeString(this.schoolName);
            dest.writeString(this.name);
            dest.writeString(this.gradeName);
        }

        protected ChildInfoBean(Parcel in) {
            this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
            this.headUrl = in.readString();
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.schoolName = in.readString();
            this.name = in.readString();
            this.gradeName = in.readString();
        }

        public static final Creator<ChildInfoBean> CREATOR = new Creator<ChildInfoBean>() {
            @Override
            public ChildInfoBean createFromParcel(Parcel source) {
                return new ChildInfoBean(source);
            }

            @Override
            public ChildInfoBean[] newArray(int size) {
                return new ChildInfoBean[size];
            }
        };
    }
}
