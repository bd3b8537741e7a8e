/*
 * Holds one child record with its course and billing ids, as it arrives in JSON, with nested child
 * details in ChildInfoBean and a dt block in DtBean whose type and status are name/id pairs.
 * objectFromData fills an object through Gson reflection, matching each @SerializedName key or
 * else the plain field name. Parcelable lets the same object pass between Android components. Each
 * class's writeToParcel and its Parcel constructor must handle the same fields in the same order,
 * since a Parcel holds values without field names. Some fields travel only through JSON and are
 * never put into a Parcel.
 */
package com.garlanix.tg.ent.api.children;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.api.trends.FeedbackList;
import com.garlanix.tg.ent.api.login.UserInfo;
import com.garlanix.tg.ent.api.trends.GrowthRecord;

/**
 * 关注宝贝
 */
public class Child implements Parcelable {

    /**
     * Primitive int fields such as this one stay 0 when their JSON key is absent, so a missing
     * value cannot be told apart from a real 0.
     */
    @SerializedName("course_id")
    private int courseId;
    /**
     * Boxed Float and Long fields stay null when their key is absent; writeToParcel stores them
     * with writeValue so that null comes back as null.
     */
    private Float lunch;
    private ChildInfoBean childInfo;
    /**
     * Gson fills this field from the key "userInfo". writeToParcel never writes it, so a Child
     * rebuilt from a Parcel has it null.
     */
    @SerializedName("userInfo")
    private UserInfo mUserInfo;
    private int type;
    private Float dinner;
    @SerializedName("child_name")
    private String childName;
    private DtBean dt;
    /**
     * This id is an int here, while DtBean holds a field under the same JSON key as a String.
     */
    @SerializedName("bill_cycle_id")
    private int billCycleId;
    @SerializedName("care_type_id")
    private int careTypeId;
    private Long ctime;
    /**
     * This field is not written to the Parcel, so it is null after unparceling. The same holds for
     * eId and growTerm.
     */
    private FeedbackList feedback;
    private int id;
    @SerializedName("e_id")
    private Long eId;
    @SerializedName("child_id")
    private Long childId;
    @SerializedName("u_id")
    private Long uId;
    private Float breakfast;

    @SerializedName("start_time")
    private Long startTime;
    @SerializedName("end_time")
    private Long endTime;
    private Float leftdays;
    private GrowthRecord growTerm;
    private int status;

    /**
     * Builds a new Gson on each call. Malformed JSON throws Gson's JsonSyntaxException, and a null
     * string returns null.
     */
    public static Child objectFromData(String str) {
        return new Gson().fromJson(str, Child.class);
    }

    public int getCourseId() {
        return courseId;
    }

    public Float getLunch() {
        return lunch;
    }

    public ChildInfoBean getChildInfo() {
        return childInfo;
    }


    public int getType() {
        return type;
    }

    public Float getDinner() {
        return dinner;
    }

    public Float getBreakfast() {
        return breakfast;
    }

    public String getChildName() {
        return childName;
    }

    public DtBean getDt() {
        return dt;
    }

    public Long getCtime() {
        return ctime;
    }

    public FeedbackList getFeedback() {
        return feedback;
    }

    public int getId() {
        return id;
    }

    public Long geteId() {
        return eId;
    }

    public Long getChildId() {
        return childId;
    }

    public Long getuId() {
        return uId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Float getLeftdays() {
        return leftdays;
    }

    public GrowthRecord getGrowTerm() {
        return growTerm;
    }

    public int getBillCycleId() {
        return billCycleId;
    }

    public int getCareTypeId() {
        return careTypeId;
    }

    public int getStatus() {
        return status;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLunch(Float lunch) {
        this.lunch = lunch;
    }

    public void setChildInfo(ChildInfoBean childInfo) {
        this.childInfo = childInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDinner(Float dinner) {
        this.dinner = dinner;
    }

    public void setBreakfast(Float breakfast) {
        this.breakfast = breakfast;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setDt(DtBean dt) {
        this.dt = dt;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setFeedback(FeedbackList feedback) {
        this.feedback = feedback;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void seteId(Long eId) {
        this.eId = eId;
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }

    public void setuId(Long uId) {
        this.uId = uId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setLeftdays(Float leftdays) {
        this.leftdays = leftdays;
    }

    public void setGrowTerm(GrowthRecord growTerm) {
        this.growTerm = growTerm;
    }

    public void setBillCycleId(int billCycleId) {
        this.billCycleId = billCycleId;
    }

    public void setCareTypeId(int careTypeId) {
        this.careTypeId = careTypeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Child details nested under the "childInfo" key. Its Parcel form has nine fields: courseTime
     * is filled from JSON but is not parceled.
     */
    public static class ChildInfoBean implements Parcelable {

        private int gender;
        @SerializedName("u_id")
        private int uId;
        @SerializedName("head_url")
        private String headUrl;
        private Long id;
        @SerializedName("first_char")
        private String firstChar;
        @SerializedName("school_name")
        private String schoolName;
        private String name;
        @SerializedName("grade_name")
        private String gradeName;
        @SerializedName("linkman_phone")
        private String linkmanPhone;
        @SerializedName("courseTime")
        private String courseTime;

        public static ChildInfoBean objectFromData(String str) {
            return new Gson().fromJson(str, ChildInfoBean.class);
        }

        public String getCourseTime() {
            return courseTime;
        }

        public int getGender() {
            return gender;
        }

        public int getuId() {
            return uId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public Long getId() {
            return id;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getName() {
            return name;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setuId(int uId) {
            this.uId = uId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.gender);
            dest.writeInt(this.uId);
            dest.writeString(this.headUrl);
            // writeValue stores a type tag before the value, so a null id survives.
            dest.writeValue(this.id);
            dest.writeString(this.firstChar);
            dest.writeString(this.schoolName);
            dest.writeString(this.name);
            dest.writeString(this.gradeName);
            dest.writeString(this.linkmanPhone);
        }

        public ChildInfoBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: two ints, headUrl, the tagged id value,
         * and then the five strings. Moving one line here without the matching line there shifts
         * every later field.
         */
        protected ChildInfoBean(Parcel in) {
            this.gender = in.readInt();
            this.uId = in.readInt();
            this.headUrl = in.readString();
            // readValue returns an Object, either a Long or null, so it is cast back. The class
            // loader lets the Parcel resolve the stored type.
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.firstChar = in.readString();
            this.schoolName = in.readString();
            this.name = in.readString();
            this.gradeName = in.readString();
            this.linkmanPhone = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR when it unparcels a ChildInfoBean.
         * newArray serves typed arrays.
         */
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

    /**
     * The ids are Strings even though the JSON sample shows numbers. Gson's string adapter reads a
     * number token as its text, so class_size_id 39 becomes "39".
     */
    public static class DtBean implements Parcelable {
        /**
         * status : {"name":"激活","id":4}
         * class_size_id : 39
         * age_id : 50
         * type : {"name":"安全监护","id":41}
         * care_type_id : 90
         * nightcare_point_id : 83
         * bill_cycle_id : 63
         */

        @SerializedName("age_id")
        private String ageId;
        private TypeBean type;
        @SerializedName("care_type_id")
        private String careTypeId;
        @SerializedName("class_size_id")
        private String classSizeId;
        @SerializedName("nightcare_point_id")
        private String nightcarePointId;
        @SerializedName("bill_cycle_id")
        private String billCycleId;
        private StatusBean status;

        public static DtBean objectFromData(String str) {
            return new Gson().fromJson(str, DtBean.class);
        }

        public String getAgeId() {
            return ageId;
        }

        public TypeBean getType() {
            return type;
        }

        public String getCareTypeId() {
            return careTypeId;
        }

        public String getClassSizeId() {
            return classSizeId;
        }

        public String getNightcarePointId() {
            return nightcarePointId;
        }

        public String getBillCycleId() {
            return billCycleId;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setAgeId(String ageId) {
            this.ageId = ageId;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public void setCareTypeId(String careTypeId) {
            this.careTypeId = careTypeId;
        }

        public void setClassSizeId(String classSizeId) {
            this.classSizeId = classSizeId;
        }

        public void setNightcarePointId(String nightcarePointId) {
            this.nightcarePointId = nightcarePointId;
        }

        public void setBillCycleId(String billCycleId) {
            this.billCycleId = billCycleId;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        /**
         * A name/id pair for the dt type, for example id 41 from the sample. Its Parcel form is
         * the name string followed by the int id.
         */
        public static class TypeBean implements Parcelable {
            /**
             * name : 安全监护
             * id : 41
             */

            private String name;
            private int id;

            public static TypeBean objectFromData(String str) {
                return new Gson().fromJson(str, TypeBean.class);
            }


            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeInt(this.id);
            }

            public TypeBean() {
            }

            protected TypeBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readInt();
            }

            public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
                @Override
                public TypeBean createFromParcel(Parcel source) {
                    return new TypeBean(source);
                }

                @Override
                public TypeBean[] newArray(int size) {
                    return new TypeBean[size];
                }
            };
        }

        /**
         * Has the same layout and Parcel order as TypeBean but is a separate class. Gson picks the
         * class from the field type, here the "status" key of dt.
         */
        public static class StatusBean implements Parcelable {
            /**
             * name : 激活
             * id : 4
             */

            private String name;
            private int id;

            public static StatusBean objectFromData(String str) {
                return new Gson().fromJson(str, StatusBean.class);
            }


            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeInt(this.id);
            }

            public StatusBean() {
            }

            protected StatusBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readInt();
            }

            public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
                @Override
                public StatusBean createFromParcel(Parcel source) {
                    return new StatusBean(source);
                }

                @Override
                public StatusBean[] newArray(int size) {
                    return new StatusBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.classSizeId);
            dest.writeString(this.billCycleId);
            dest.writeString(this.careTypeId);
            dest.writeString(this.nightcarePointId);
            dest.writeString(this.ageId);
            // writeParcelable records the class name before the content, and a null type writes
            // only a null marker. readParcelable then returns null, so a missing type or status
            // survives the round trip.
            dest.writeParcelable(this.type, flags);
            dest.writeParcelable(this.status, flags);
        }

        public DtBean() {
        }

        protected DtBean(Parcel in) {
            this.classSizeId = in.readString();
            this.billCycleId = in.readString();
            this.careTypeId = in.readString();
            this.nightcarePointId = in.readString();
            this.ageId = in.readString();
            // The class loader is needed to resolve the class name stored by writeParcelable.
            this.type = in.readParcelable(TypeBean.class.getClassLoader());
            this.status = in.readParcelable(StatusBean.class.getClassLoader());
        }

        public static final Creator<DtBean> CREATOR = new Creator<DtBean>() {
            @Override
            public DtBean createFromParcel(Parcel source) {
                return new DtBean(source);
            }

            @Override
            public DtBean[] newArray(int size) {
                return new DtBean[size];
            }
        };
    }

    /**
     * Returns 0 because no file descriptors are placed in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order does not follow the field declarations, and the Parcel constructor mirrors
     * it line for line. eId, mUserInfo, feedback and growTerm are left out entirely.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseId);
        dest.writeValue(this.lunch);
        dest.writeParcelable(this.childInfo, flags);
        dest.writeValue(this.endTime);
        dest.writeValue(this.leftdays);
        dest.writeInt(this.type);
        dest.writeValue(this.dinner);
        dest.writeString(this.childName);
        dest.writeParcelable(this.dt, flags);
        dest.writeValue(this.startTime);
        dest.writeValue(this.uId);
        dest.writeValue(this.childId);
        dest.writeInt(this.billCycleId);
        dest.writeInt(this.careTypeId);
        dest.writeValue(this.ctime);
        dest.writeInt(this.id);
        dest.writeValue(this.breakfast);
        dest.writeInt(this.status);
    }

    /**
     * Gson uses this no-argument constructor when it builds objects in objectFromData.
     */
    public Child() {
    }

    /**
     * Reads eighteen values in the same order writeToParcel wrote them. For example, the fourth
     * read is endTime because endTime is the fourth write.
     */
    protected Child(Parcel in) {
        this.courseId = in.readInt();
        // readValue returns a boxed Float or null, and the cast keeps that null instead of
        // unboxing it.
        this.lunch = (Float) in.readValue(Float.class.getClassLoader());
        this.childInfo = in.readParcelable(ChildInfoBean.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.leftdays = (Float) in.readValue(Float.class.getClassLoader());
        this.type = in.readInt();
        this.dinner = (Float) in.readValue(Float.class.getClassLoader());
        this.childName = in.readString();
        this.dt = in.readParcelable(DtBean.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.uId = (Long) in.readValue(Long.class.getClassLoader());
        this.childId = (Long) in.readValue(Long.class.getClassLoader());
        this.billCycleId = in.readInt();
        this.careTypeId = in.readInt();
        this.ctime = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readInt();
        this.breakfast = (Float) in.readValue(Float.class.getClassLoader());
        this.status = in.readInt();
    }

    /**
     * Android looks up this field by name to rebuild a Child from a Parcel, including a Child
     * nested in another Parcelable or array.
     */
    public static final Parcelable.Creator<Child> CREATOR = new Parcelable.Creator<Child>() {
        @Override
        public Child createFromParcel(Parcel source) {
            return new Child(source);
        }

        @Override
        public Child[] newArray(int size) {
            return new Child[size];
        }
    };
}
