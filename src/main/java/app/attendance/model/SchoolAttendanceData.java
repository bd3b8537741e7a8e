/*
 * Carries arrival and leaving data from JSON: a chart string and a list of per-student attendance
 * rows.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**到离校考勤数据*/
public class SchoolAttendanceData {

    /**
     * Stored as the raw string under the key chart; nothing here parses it.
     */
    @SerializedName("chart")
    private String chart;

    /**
     * The key studentSchoolAttendanceModelList fills this list of StudentSchoolAttendance, the
     * type StudentAttendRecordAdapter binds. It is null when the key is absent.
     */
    @SerializedName("studentSchoolAttendanceModelList")
    private List<StudentSchoolAttendance> studentAttendanceList;

    public void setChart(String chart) {
        this.chart = chart;
    }

    public String getChart() {
        return chart;
    }

    public List<StudentSchoolAttendance> getStudentAttendanceList() {
        return studentAttendanceList;
    }

    public void setStudentAttendanceList(List<StudentSchoolAttendance> studentAttendanceList) {
        this.studentAttendanceList = studentAttendanceList;
    }
}
