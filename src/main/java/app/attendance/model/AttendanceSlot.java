/*
 * Holds a labelled time span as start and end Long values, with no check on their order.
 */
package app.attendance.model;

/**考勤时间段*/
public class AttendanceSlot {

    /**
     * These are boxed Long values, so an unset start or end is null, and unboxing it into a long
     * throws NullPointerException.
     */
    private Long startTime;
    private Long endTime;
    private String label;

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getLabel() {
        return label;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
