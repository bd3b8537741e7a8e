/*
 * Holds one child record as a serializable bean, together with an optional sign-in entry and the
 * parent's UserInfo. Every field is read and written through a matching getter and setter, with no
 * validation and no syncing between related fields. Most values are boxed types that stay null
 * until set. feedbackId, growthRecordId and oId are primitive longs that start at 0, and selected
 * starts false. getFirstChar is the one accessor that derives a value instead of returning a
 * field, and toString prints every field, handing the nested SigninInfo and UserInfo to their own
 * toString.
 */
package com.garlanix.tg.ent.api.children;

import com.garlanix.tg.ent.api.login.UserInfo;
import com.garlanix.tg.ent.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Accessor names copy the field spellings, underscores and a lowercase letter after get/set
 * included (geteId, setoId). The one exception is signin_info, whose accessors are getSigninInfo
 * and setSigninInfo.
 */
public class ChildrenInfo implements Serializable {
    private Long id;
    private Long u_id;
    private String name;
    private Long brithday;
    private Integer gender;
    private String id_card;
    private Integer province_id;
    private Integer city_id;
    private Integer area_id;
    private Integer street_id;
    private String school_name;
    /**
     * 年级
     */
    private Integer grade;
    /**
     * 年级
     */
    private String gradeName;

    private Long cdate;
    private String head_url;
    private Integer has_allergy;
    private String first_char;
    /**
     * allergies is a single string and allergy is a list of maps, and they are stored separately.
     * Setting one changes neither the other nor has_allergy.
     */
    private String allergies;
    private Integer care_type_id;
    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * getAllergy.
     */
    private List<Map<String, Object>> allergy;
    /**
     * Primitive, so an unset value reads as 0 rather than null. growthRecordId and oId behave the
     * same way.
     */
    private long feedbackId;
    private long growthRecordId;

    private long oId;
    /**
     * Starts false on each new instance and changes only through setSelected.
     */
    private boolean selected = false;
    private String linkman;
    private String linkman_phone;
    private Long eId;
    private Integer courseId;
    /**
     * Its type is the non-static inner class below, so every SigninInfo stored here is bound to
     * some enclosing ChildrenInfo instance.
     */
    private SigninInfo signin_info;
    /**
     * Java serialization writes this object along with the child, so a non-null UserInfo must
     * itself be serializable or writing fails with NotSerializableException.
     */
    private UserInfo parentInfo;

    public String getAllergies() {
        return allergies;
    }

    public List<Map<String, Object>> getAllergy() {
        return allergy;
    }

    public Integer getArea_id() {
        return area_id;
    }

    public Long getBrithday() {
        return brithday;
    }

    public Integer getCare_type_id() {
        return care_type_id;
    }

    public Long getCdate() {
        return cdate;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public long getFeedbackId() {
        return feedbackId;
    }

    /**
     * Derives a one-letter index key from first_char. When StringUtils.isEmpty reports the field
     * empty, it returns "#". Otherwise it takes the first character and upper-cases it with the
     * default locale, so "li" gives "L" and "7a" gives "7". The stored field is not changed, and
     * getFirst_char still returns it raw.
     */
    public String getFirstChar() {
        return StringUtils.isEmpty(first_char) ? "#" : first_char.substring(0, 1).toUpperCase();
    }

    public String getFirst_char() {
        return first_char;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public long getGrowthRecordId() {
        return growthRecordId;
    }

    public Integer getHas_allergy() {
        return has_allergy;
    }

    public String getHead_url() {
        return head_url;
    }

    public Long getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public String getName() {
        return name;
    }

    public UserInfo getParentInfo() {
        return parentInfo;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    /**
     * Returns signin_info as stored, which is null until setSigninInfo is called with a value.
     */
    public SigninInfo getSigninInfo() {
        return signin_info;
    }

    public Integer getStreet_id() {
        return street_id;
    }

    public Long getU_id() {
        return u_id;
    }

    /**
     * eId is a boxed Long and can be null, unlike the primitive oId returned by getoId, which
     * reads 0 when unset.
     */
    public Long geteId() {
        return eId;
    }

    public long getoId() {
        return oId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public void setAllergy(List<Map<String, Object>> allergy) {
        this.allergy = allergy;
    }

    public void setArea_id(Integer area_id) {
        this.area_id = area_id;
    }

    public void setBrithday(Long brithday) {
        this.brithday = brithday;
    }

    public void setCare_type_id(Integer care_type_id) {
        this.care_type_id = care_type_id;
    }

    public void setCdate(Long cdate) {
        this.cdate = cdate;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setFeedbackId(long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGrowthRecordId(long growthRecordId) {
        this.growthRecordId = growthRecordId;
    }

    public void setHas_allergy(Integer has_allergy) {
        this.has_allergy = has_allergy;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentInfo(UserInfo parentInfo) {
        this.parentInfo = parentInfo;
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSigninInfo(SigninInfo signin_info) {
        this.signin_info = signin_info;
    }

    public void setStreet_id(Integer street_id) {
        this.street_id = street_id;
    }

    public void setU_id(Long u_id) {
        this.u_id = u_id;
    }

    public void seteId(Long eId) {
        this.eId = eId;
    }

    public void setoId(long oId) {
        this.oId = oId;
    }

    /**
     * Builds a one-line dump of all fields in declaration order, wrapping string values in single
     * quotes and printing unset boxed fields as null, for example ChildrenInfo{id=5, u_id=null,
     * name='Amy', ...}. The nested signin_info and parentInfo add their own toString output.
     */
    @Override
    public String toString() {
        return "ChildrenInfo{" +
                "id=" + id +
                ", u_id=" + u_id +
                ", name='" + name + '\'' +
                ", brithday=" + brithday +
                ", gender=" + gender +
                ", id_card='" + id_card + '\'' +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", area_id=" + area_id +
                ", street_id=" + street_id +
                ", school_name='" + school_name + '\'' +
                ", grade=" + grade +
                ", gradeName='" + gradeName + '\'' +
                ", cdate=" + cdate +
                ", head_url='" + head_url + '\'' +
                ", has_allergy=" + has_allergy +
                ", first_char='" + first_char + '\'' +
                ", allergies='" + allergies + '\'' +
                ", care_type_id=" + care_type_id +
                ", allergy=" + allergy +
                ", feedbackId=" + feedbackId +
                ", growthRecordId=" + growthRecordId +
                ", oId=" + oId +
                ", selected=" + selected +
                ", linkman='" + linkman + '\'' +
                ", linkman_phone='" + linkman_phone + '\'' +
                ", eId=" + eId +
                ", courseId=" + courseId +
                ", signin_info=" + signin_info +
                ", parentInfo=" + parentInfo +
                '}';
    }

    /**
     * As a non-static inner class, each instance must be created from an existing ChildrenInfo
     * (outer.new SigninInfo()) and keeps a hidden reference to it. Java serialization writes that
     * outer object along with it.
     */
    public class SigninInfo implements Serializable {
        private Long cdate;
        private Long c_id;
        private Long e_id;
        /**
         * A primitive int, so an unset id reads as 0, while cdate, c_id and e_id are boxed Longs
         * that stay null.
         */
        private int id;
        private String url;

        public Long getC_id() {
            return c_id;
        }

        public Long getCdate() {
            return cdate;
        }

        public Long getE_id() {
            return e_id;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setC_id(Long c_id) {
            this.c_id = c_id;
        }

        public void setCdate(Long cdate) {
            this.cdate = cdate;
        }

        public void setE_id(Long e_id) {
            this.e_id = e_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "SigninInfo{" +
                    "cdate=" + cdate +
                    ", c_id=" + c_id +
                    ", e_id=" + e_id +
                    ", id=" + id +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
