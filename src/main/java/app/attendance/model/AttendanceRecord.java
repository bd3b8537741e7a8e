/*
 * Maps one attendance record from JSON. It holds the student and shop, when the attendance
 * happened, and its method and type as numeric codes with server labels. It also holds pick-up,
 * identity and teacher details. The class only stores and exposes values; it derives nothing.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceRecord {

    /**
     * The JSON key id is stored in recordId, so getRecordId and setRecordId are its accessors.
     */
    @SerializedName("id")
    private String recordId;

    @SerializedName("shopId")
    private String shopId;

    /**
     * faceUrl and studentHeadUrl come from separate keys, and neither falls back to the other.
     */
    @SerializedName("faceUrl")
    private String faceUrl;

    @SerializedName("studentHeadUrl")
    private String studentHeadUrl;

    @SerializedName("studentId")
    private String studentId;

    @SerializedName("studentName")
    private String studentName;

    /**
     * Kept as the string the server sends; it is not parsed into a date here.
     */
    @SerializedName("attendanceTime")
    private String attendanceTime;

    /**
     * A missing key leaves this at 0, the same value as a real code 0.
     */
    @SerializedName("attendanceMethod")
    private int attendanceMethod;

    /**
     * Like attendanceMethod, this is an int that defaults to 0 when the key is absent.
     */
    @SerializedName("attendanceType")
    private int attendanceType;

    /**
     * These labels are display text paired with the numeric codes; nothing checks that a label
     * matches its code.
     */
    @SerializedName("attendanceTypeLabel")
    private String attendanceTypeLabel;

    @SerializedName("attendanceMethodLabel")
    private String attendanceMethodLabel;

    @SerializedName("teacherName")
    private String teacherName;

    /**
     * The pick-up identity and phone stay null when the JSON omits them.
     */
    @SerializedName("pickUpIdentity")
    private String pickUpIdentity;

    @SerializedName("pickUpPhone")
    private String pickUpPhone;

    /**
     * Unlike the int attendanceMethod, identityMethod is a string code, and its text is in
     * identityMethodLabel.
     */
    @SerializedName("identityMethod")
    private String identityMethod;

    @SerializedName("identityMethodLabel")
    private String identityMethodLabel;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setAttendanceMethodLabel(String attendanceMethodLabel) {
        this.attendanceMethodLabel = attendanceMethodLabel;
    }

    public void setAttendanceTypeLabel(String attendanceTypeLabel) {
        this.attendanceTypeLabel = attendanceTypeLabel;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setStudentHeadUrl(String studentHeadUrl) {
        this.studentHeadUrl = studentHeadUrl;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setPickUpIdentity(String pickUpIdentity) {
        this.pickUpIdentity = pickUpIdentity;
    }

    public void setPickUpPhone(String pickUpPhone) {
        this.pickUpPhone = pickUpPhone;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getAttendanceMethodLabel() {
        return attendanceMethodLabel;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public String getAttendanceTypeLabel() {
        return attendanceTypeLabel;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public String getStudentHeadUrl() {
        return studentHeadUrl;
    }

    public void setIdentityMethod(String identityMethod) {
        this.identityMethod = identityMethod;
    }

    public void setIdentityMethodLabel(String identityMethodLabel) {
        this.identityMethodLabel = identityMethodLabel;
    }

    public String getIdentityMethod() {
        return identityMethod;
    }

    public String getIdentityMethodLabel() {
        return identityMethodLabel;
    }

    public String getPickUpIdentity() {
        return pickUpIdentity;
    }

    public String getPickUpPhone() {
        return pickUpPhone;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setAttendanceMethod(int attendanceMethod) {
        this.attendanceMethod = attendanceMethod;
    }

    public int getAttendanceMethod() {
        return attendanceMethod;
    }
}
