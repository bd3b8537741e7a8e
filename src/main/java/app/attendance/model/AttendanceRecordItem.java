/*
 * Holds a single attendance entry parsed from JSON, plus a display-only section header that code
 * sets after parsing. AttendRecordItemAdapter reads its time, type, labels and header to fill a
 * row.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

/**考勤项记录*/
public class AttendanceRecordItem {

    @SerializedName("id")
    private String id;

    @SerializedName("attendanceTime")
    private String attendanceTime;

    /**
     * AttendRecordItemAdapter draws type 1 in green and every other value in red, including the
     * default 0 from a missing key.
     */
    @SerializedName("attendanceType")
    private int attendanceType;

    @SerializedName("attendanceTypeLabel")
    private String attendanceTypeLabel;

    @SerializedName("attendanceMethodLabel")
    private String attendanceMethodLabel;

    /**
     * Transient, so Gson skips it. It stays null unless setSectionHeader is called, and the
     * adapter hides the header view when it is empty.
     */
    private transient String sectionHeader;

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setAttendanceTypeLabel(String attendanceTypeLabel) {
        this.attendanceTypeLabel = attendanceTypeLabel;
    }

    public String getAttendanceTypeLabel() {
        return attendanceTypeLabel;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public String getId() {
        return id;
    }

    public String getSectionHeader() {
        return sectionHeader;
    }

    public String getAttendanceMethodLabel() {
        return attendanceMethodLabel;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSectionHeader(String sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public void setAttendanceMethodLabel(String attendanceMethodLabel) {
        this.attendanceMethodLabel = attendanceMethodLabel;
    }
}
