/*
 * Describes one course entry with schedule, shop, merchant and teacher details, and also serves as
 * a selectable list row by implementing SelectableItem through getId, isSelected and setSelected.
 * As a Parcelable it can travel inside Intents or Bundles. Values arrive through setters and the
 * UI toggles the selection flag. writeToParcel and the protected Parcel constructor copy every
 * field in one shared order, including the nested ClassTeacher and the selection flag. Because
 * isSelected is part of the parcel, a copy rebuilt from a Parcel keeps the selection it had when
 * it was written.
 */
package com.garlanix.tg.ent.ui.student.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlanix.tg.ent.api.classes.model.ClassTeacher;
import com.garlanix.tg.ent.common.base.recycler.SelectableItem;

public class CourseListBean implements Parcelable,SelectableItem {

    private String catalogId;
    private String catalogName;
    private int schoolId;
    private String classroomName;
    private int studentCount;
    private String weekDays;
    private String startTime;
    private String endTime;
    /**
     * startDate and endDate are longs while startTime and endTime are Strings; this class stores
     * and parcels them without converting between the two.
     */
    private long startDate;
    private long endDate;
    private int teacherId;
    private String title;
    private int serviceType;
    private int shopId;
    private String shopName;
    private int merchantId;
    private String merchantName;
    private String merchantPhone;
    private String contentTag;
    private String description;
    private int quantity;
    private String logoUrl;
    private int courseDuration;
    /**
     * The SelectableItem id is this String, so code that compares items by id sees this value and
     * not any of the int ids such as schoolId or shopId.
     */
    private String id;
    private int status;

    /**
     * Nested object written with writeParcelable, so ClassTeacher must be a Parcelable; a null
     * value is allowed and comes back as null.
     */
    private ClassTeacher classTeacher;

    /**
     * Selection state for the list UI, toggled by setSelected rather than describing the course,
     * yet still written into the parcel like the data fields.
     */
    private boolean isSelected;

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public ClassTeacher getClassTeacher() {
        return classTeacher;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getContentTag() {
        return contentTag;
    }

    public int getCourseDuration() {
        return courseDuration;
    }

    public String getDescription() {
        return description;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Satisfies SelectableItem's getId by returning the String id unchanged, which is null if it
     * was never set.
     */
    @Override public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTitle() {
        return title;
    }

    public String getWeekDays() {
        return weekDays;
    }

    /**
     * Reports the flag set by setSelected; a new instance starts with false.
     */
    @Override public boolean isSelected() {
        return isSelected;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setClassTeacher(ClassTeacher classTeacher) {
        this.classTeacher = classTeacher;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public void setCourseDuration(int courseDuration) {
        this.courseDuration = courseDuration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Changes only this instance; nothing here notifies a listener or adapter, so callers must
     * refresh any view themselves.
     */
    @Override public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    /**
     * Zero because no file descriptors are written into the Parcel.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Lists every field in declaration order, including classTeacher through its own toString and
     * the selection flag; a null String prints inside the quotes, e.g. title='null'.
     */
    @Override public String toString() {
        return "CourseListBean{"
                + "catalogId='"
                + catalogId
                + '\''
                + ", catalogName='"
                + catalogName
                + '\''
                + ", schoolId="
                + schoolId
                + ", classroomName='"
                + classroomName
                + '\''
                + ", studentCount="
                + studentCount
                + ", weekDays='"
                + weekDays
                + '\''
                + ", startTime='"
                + startTime
                + '\''
                + ", endTime='"
                + endTime
                + '\''
                + ", startDate="
                + startDate
                + ", endDate="
                + endDate
                + ", teacherId="
                + teacherId
                + ", title='"
                + title
                + '\''
                + ", serviceType="
                + serviceType
                + ", shopId="
                + shopId
                + ", shopName='"
                + shopName
                + '\''
                + ", merchantId="
                + merchantId
                + ", merchantName='"
                + merchantName
                + '\''
                + ", merchantPhone='"
                + merchantPhone
                + '\''
                + ", contentTag='"
                + contentTag
                + '\''
                + ", description='"
                + description
                + '\''
                + ", quantity="
                + quantity
                + ", logoUrl='"
                + logoUrl
                + '\''
                + ", courseDuration="
                + courseDuration
                + ", id='"
                + id
                + '\''
                + ", status="
                + status
                + ", classTeacher="
                + classTeacher
                + ", isSelected="
                + isSelected
                + '}';
    }

    /**
     * Writes 27 values in a fixed sequence that the Parcel constructor replays. A Parcel stores no
     * names, so inserting a field in one method but not the other shifts every later read; for
     * example, an extra String before schoolId would make schoolId decode string data as an int.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catalogId);
        dest.writeString(this.catalogName);
        dest.writeInt(this.schoolId);
        dest.writeString(this.classroomName);
        dest.writeInt(this.studentCount);
        dest.writeString(this.weekDays);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeInt(this.teacherId);
        dest.writeString(this.title);
        dest.writeInt(this.serviceType);
        dest.writeInt(this.shopId);
        dest.writeString(this.shopName);
        dest.writeInt(this.merchantId);
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantPhone);
        dest.writeString(this.contentTag);
        dest.writeString(this.description);
        dest.writeInt(this.quantity);
        dest.writeString(this.logoUrl);
        dest.writeInt(this.courseDuration);
        dest.writeString(this.id);
        dest.writeInt(this.status);
        // writeParcelable records the concrete class name before the object's data, and the
        // caller's flags are forwarded so the nested write follows the same mode.
        dest.writeParcelable(this.classTeacher, flags);
        // The flag is stored as one byte, 1 or 0, matching the readByte check in the constructor.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected, so instances are built from a Parcel through CREATOR or a subclass; it reads the
     * 27 values back in the exact write order.
     */
    protected CourseListBean(Parcel in) {
        this.catalogId = in.readString();
        this.catalogName = in.readString();
        this.schoolId = in.readInt();
        this.classroomName = in.readString();
        this.studentCount = in.readInt();
        this.weekDays = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.teacherId = in.readInt();
        this.title = in.readString();
        this.serviceType = in.readInt();
        this.shopId = in.readInt();
        this.shopName = in.readString();
        this.merchantId = in.readInt();
        this.merchantName = in.readString();
        this.merchantPhone = in.readString();
        this.contentTag = in.readString();
        this.description = in.readString();
        this.quantity = in.readInt();
        this.logoUrl = in.readString();
        this.courseDuration = in.readInt();
        this.id = in.readString();
        this.status = in.readInt();
        // ClassTeacher's class loader is passed so the class named in the parcel can be resolved
        // while unmarshalling; the default loader may not see app classes.
        this.classTeacher = in.readParcelable(ClassTeacher.class.getClassLoader());
        // Any nonzero byte counts as true, so a written 1 restores selected and a written 0
        // restores unselected.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * The framework looks this up by the name CREATOR when it reads a CourseListBean from a Parcel
     * or needs a typed array of them.
     */
    public static final Creator<CourseListBean> CREATOR = new Creator<CourseListBean>() {
        @Override public CourseListBean createFromParcel(Parcel source) {
            return new CourseListBean(source);
        }

        @Override public CourseListBean[] newArray(int size) {
            return new CourseListBean[size];
        }
    };
}
