/*
 * Groups one day's attendance entries under its date string, as parsed from JSON.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceRecordDay {

    @SerializedName("date")
    private String date;

    /**
     * Read from the key attendanceRecordItemList. It is null when the key is absent, so an empty
     * list cannot be assumed.
     */
    @SerializedName("attendanceRecordItemList")
    private List<AttendanceRecordItem> recordItems;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public List<AttendanceRecordItem> getRecordItems() {
        return recordItems;
    }

    public void setRecordItems(List<AttendanceRecordItem> recordItems) {
        this.recordItems = recordItems;
    }
}
