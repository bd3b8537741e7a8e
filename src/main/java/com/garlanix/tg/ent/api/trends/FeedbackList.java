/*
 * Holds one feedback record about a child, covering daily counts, notes, identifiers and two lists
 * of nested items, and lets Android pass it between components as a Parcelable. Each of the three
 * classes writes its fields in a fixed order in writeToParcel and reads them back in the same
 * order in its protected Parcel constructor. The static CREATOR of each class builds new instances
 * from a Parcel. The outer record writes its details and knowledges lists element by element, so
 * each nested class must keep its own write and read order in step as well.
 */
package com.garlanix.tg.ent.api.trends;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活动态详情
 */

public class FeedbackList implements Parcelable {

    /**
     * Every numeric field is boxed, so null means "not set". The Parcel code uses writeValue and
     * readValue for these fields because they carry null across, which writeInt or writeLong would
     * not.
     */
    private String summary; // 小结
    private Long c_u_id;  // 宝宝用户id
    private String study; // 作业完成
    private Integer drinks; // 饮水量
    private Long back_date; // 返回时间
    private Integer urines; // 小便次数
    private Long u_id; // 用户id
    private String head_url;  // 客户图片
    private String c_school; // 学校
    private Integer shits; // 大便次数
    private Integer care_type_id;  // 动态类型：1，生活动态
    private String c_gender; // 性别
    private Long o_id; // 机构id
    private Long c_id; // 宝宝id
    private Long ctime; // 创建时间
    private Long e_id; // 老师id
    private String c_name; // 宝宝名称
    private Long id; // id
    private String c_grade; // 班级
    /**
     * After unparcelling this list is never null, though it may be empty. A record built with the
     * no-arg constructor keeps null here until setDetails is called.
     */
    private List<DetailsBean> details;
    private List<KnowledgesBean> knowledges;

    public Long getBack_date() {
        return back_date;
    }

    public String getC_gender() {
        return c_gender;
    }

    public String getC_grade() {
        return c_grade;
    }

    public Long getC_id() {
        return c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_school() {
        return c_school;
    }

    public Long getC_u_id() {
        return c_u_id;
    }

    public Integer getCare_type_id() {
        return care_type_id;
    }

    public Long getCtime() {
        return ctime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * record and in any later parcel of it.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public Integer getDrinks() {
        return drinks;
    }

    public Long getE_id() {
        return e_id;
    }

    public String getHead_url() {
        return head_url;
    }

    public Long getId() {
        return id;
    }

    public List<KnowledgesBean> getKnowledges() {
        return knowledges;
    }

    public Long getO_id() {
        return o_id;
    }

    public Integer getShits() {
        return shits;
    }

    public String getStudy() {
        return study;
    }

    public String getSummary() {
        return summary;
    }

    public Long getU_id() {
        return u_id;
    }

    public Integer getUrines() {
        return urines;
    }

    public void setBack_date(Long back_date) {
        this.back_date = back_date;
    }

    public void setC_gender(String c_gender) {
        this.c_gender = c_gender;
    }

    public void setC_grade(String c_grade) {
        this.c_grade = c_grade;
    }

    public void setC_id(Long c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setC_school(String c_school) {
        this.c_school = c_school;
    }

    public void setC_u_id(Long c_u_id) {
        this.c_u_id = c_u_id;
    }

    public void setCare_type_id(Integer care_type_id) {
        this.care_type_id = care_type_id;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list change this record.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setDrinks(Integer drinks) {
        this.drinks = drinks;
    }

    public void setE_id(Long e_id) {
        this.e_id = e_id;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKnowledges(List<KnowledgesBean> knowledges) {
        this.knowledges = knowledges;
    }

    public void setO_id(Long o_id) {
        this.o_id = o_id;
    }

    public void setShits(Integer shits) {
        this.shits = shits;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setU_id(Long u_id) {
        this.u_id = u_id;
    }

    public void setUrines(Integer urines) {
        this.urines = urines;
    }

    /**
     * One element of the outer details list. Its fields travel in the order select_id,
     * select_type, select_name, id, back_id, and the constructor below must read them in that same
     * order.
     */
    public static class DetailsBean implements Parcelable {

        private Integer select_id;
        private Integer select_type;
        private String select_name;
        private Long id;
        private Long back_id;

        public Long getBack_id() {
            return back_id;
        }

        public Long getId() {
            return id;
        }

        public Integer getSelect_id() {
            return select_id;
        }

        public String getSelect_name() {
            return select_name;
        }

        public Integer getSelect_type() {
            return select_type;
        }

        public void setBack_id(Long back_id) {
            this.back_id = back_id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setSelect_id(Integer select_id) {
            this.select_id = select_id;
        }

        public void setSelect_name(String select_name) {
            this.select_name = select_name;
        }

        public void setSelect_type(Integer select_type) {
            this.select_type = select_type;
        }

        /**
         * Returns 0 because the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue writes a type tag before the value, so a null Integer or Long comes back
            // as null rather than 0.
            dest.writeValue(this.select_id);
            dest.writeValue(this.select_type);
            dest.writeString(this.select_name);
            dest.writeValue(this.id);
            dest.writeValue(this.back_id);
        }

        /**
         * Leaves every field null. It is used when building an element by hand, as opposed to
         * unparcelling it.
         */
        public DetailsBean() {
        }

        protected DetailsBean(Parcel in) {
            // The reads mirror writeToParcel one to one. If the order is swapped, a value lands in
            // the wrong field, and a cast such as Long to Integer throws ClassCastException.
            this.select_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.select_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.select_name = in.readString();
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.back_id = (Long) in.readValue(Long.class.getClassLoader());
        }

        /**
         * Android finds this field by its exact name CREATOR when readList rebuilds elements of
         * the outer details list. newArray serves callers that need a typed array.
         */
        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel source) {
                return new DetailsBean(source);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };
    }

    /**
     * One element of the outer knowledges list. Its fields travel in the order subject_id, score,
     * subject_name, id, back_id, content. Its layout matches Scores apart from grow_record_id and
     * o_id, which it has in place of back_id.
     */
    public static class KnowledgesBean implements Parcelable {

        private Integer subject_id;
        private Float score;
        private String subject_name;
        private Long id;
        private Long back_id;
        private String content;

        public Long getBack_id() {
            return back_id;
        }

        public String getContent() {
            return content;
        }

        public Long getId() {
            return id;
        }

        public Float getScore() {
            return score;
        }

        public Integer getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setBack_id(Long back_id) {
            this.back_id = back_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setScore(Float score) {
            this.score = score;
        }

        public void setSubject_id(Integer subject_id) {
            this.subject_id = subject_id;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.subject_id);
            // A Float score goes through writeValue, so a null score is kept as null.
            dest.writeValue(this.score);
            dest.writeString(this.subject_name);
            dest.writeValue(this.id);
            dest.writeValue(this.back_id);
            dest.writeString(this.content);
        }

        public KnowledgesBean() {
        }

        /**
         * The read order mirrors writeToParcel above. Adding a field means inserting the write and
         * the read at the same position in both places.
         */
        protected KnowledgesBean(Parcel in) {
            this.subject_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.score = (Float) in.readValue(Float.class.getClassLoader());
            this.subject_name = in.readString();
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.back_id = (Long) in.readValue(Long.class.getClassLoader());
            this.content = in.readString();
        }

        /**
         * Looked up by name when the outer record reads its knowledges list back.
         */
        public static final Creator<KnowledgesBean> CREATOR = new Creator<KnowledgesBean>() {
            @Override
            public KnowledgesBean createFromParcel(Parcel source) {
                return new KnowledgesBean(source);
            }

            @Override
            public KnowledgesBean[] newArray(int size) {
                return new KnowledgesBean[size];
            }
        };
    }

    /**
     * Returns 0 because no file descriptors are written, directly or through the nested lists.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: Strings go through writeString, boxed numbers through
        // writeValue, and the lists come last. The constructor at the end of the class reads them
        // back in exactly this sequence.
        dest.writeString(this.summary);
        dest.writeValue(this.c_u_id);
        dest.writeString(this.study);
        dest.writeValue(this.drinks);
        dest.writeValue(this.back_date);
        dest.writeValue(this.urines);
        dest.writeValue(this.u_id);
        dest.writeString(this.head_url);
        dest.writeString(this.c_school);
        dest.writeValue(this.shits);
        dest.writeValue(this.care_type_id);
        dest.writeString(this.c_gender);
        dest.writeValue(this.o_id);
        dest.writeValue(this.c_id);
        dest.writeValue(this.ctime);
        dest.writeValue(this.e_id);
        dest.writeString(this.c_name);
        dest.writeValue(this.id);
        dest.writeString(this.c_grade);
        // writeList writes the element count and then each element through writeValue. That stores
        // each element's class name and calls its own writeToParcel, so a DetailsBean follows its
        // own five-field layout. A null list is written as count -1.
        dest.writeList(this.details);
        dest.writeList(this.knowledges);
    }

    /**
     * Leaves every field null, including both lists, unlike the Parcel constructor, which always
     * creates the lists.
     */
    public FeedbackList() {
    }

    /**
     * Reads fields in the same order as writeToParcel. For example, the first String read is
     * summary and the second value read is c_u_id as a Long; any drift shifts every later field.
     */
    protected FeedbackList(Parcel in) {
        this.summary = in.readString();
        this.c_u_id = (Long) in.readValue(Long.class.getClassLoader());
        this.study = in.readString();
        this.drinks = (Integer) in.readValue(Integer.class.getClassLoader());
        this.back_date = (Long) in.readValue(Long.class.getClassLoader());
        this.urines = (Integer) in.readValue(Integer.class.getClassLoader());
        this.u_id = (Long) in.readValue(Long.class.getClassLoader());
        this.head_url = in.readString();
        this.c_school = in.readString();
        this.shits = (Integer) in.readValue(Integer.class.getClassLoader());
        this.care_type_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.c_gender = in.readString();
        this.o_id = (Long) in.readValue(Long.class.getClassLoader());
        this.c_id = (Long) in.readValue(Long.class.getClassLoader());
        this.ctime = (Long) in.readValue(Long.class.getClassLoader());
        this.e_id = (Long) in.readValue(Long.class.getClassLoader());
        this.c_name = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.c_grade = in.readString();
        // readList appends into an existing list, so the list must be created first. Otherwise the
        // read would throw NullPointerException. If the writer had a null list, the count -1 adds
        // nothing and this list stays empty.
        this.details = new ArrayList<DetailsBean>();
        // The DetailsBean class loader lets Parcel resolve the element class name written by
        // writeList and find its CREATOR.
        in.readList(this.details, DetailsBean.class.getClassLoader());
        this.knowledges = new ArrayList<KnowledgesBean>();
        in.readList(this.knowledges, KnowledgesBean.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a FeedbackList, for example from an
     * Intent extra or a Bundle. Renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<FeedbackList> CREATOR = new Creator<FeedbackList>() {
        @Override
        public FeedbackList createFromParcel(Parcel source) {
            return new FeedbackList(source);
        }

        @Override
        public FeedbackList[] newArray(int size) {
            return new FeedbackList[size];
        }
    };
}
