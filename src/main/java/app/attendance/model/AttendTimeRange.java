/*
 * Holds a time window, with earlyTime as its start and lastTime as its end, parsed from JSON, plus
 * a display label for the window.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

public class AttendTimeRange {

    @SerializedName("earlyTime")
    private String earlyTime;

    @SerializedName("lastTime")
    private String lastTime;

    /**
     * Transient, so Gson neither reads nor writes it; code must set it before
     * AttendTimeSettingsAdapter shows the row.
     */
    private transient String attendType;

    public String getAttendType() {
        return attendType;
    }

    public String getEarlyTime() {
        return earlyTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setAttendType(String attendType) {
        this.attendType = attendType;
    }

    public void setEarlyTime(String earlyTime) {
        this.earlyTime = earlyTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
