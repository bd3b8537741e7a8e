/*
 * Holds one student's arrival and leaving times with the name and avatar URL from JSON, and a
 * section header set in code.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

public class StudentSchoolAttendance {

    @SerializedName("headUrl")
    private String headUrl;

    @SerializedName("studentId")
    private String studentId;

    /**
     * StudentAttendRecordAdapter shows 无到校记录 when this is empty and 未离校 when outSchoolTime is
     * empty; otherwise it adds 到校 or 离校 after the time.
     */
    @SerializedName("inSchoolTime")
    private String inSchoolTime;

    @SerializedName("outSchoolTime")
    private String outSchoolTime;

    @SerializedName("name")
    private String name;

    /**
     * Transient, so it is null unless setSectionHeader is called. StudentAttendRecordAdapter reads
     * it only when built with showSectionHeader true.
     */
    private transient String sectionHeader;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getInSchoolTime() {
        return inSchoolTime;
    }

    public String getOutSchoolTime() {
        return outSchoolTime;
    }

    public String getName() {
        return name;
    }

    public String getSectionHeader() {
        return sectionHeader;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setInSchoolTime(String inSchoolTime) {
        this.inSchoolTime = inSchoolTime;
    }

    public void setOutSchoolTime(String outSchoolTime) {
        this.outSchoolTime = outSchoolTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionHeader(String sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
