/*
 * Carries the filter for an attendance query: page number, timestamp, date range string and search
 * keyword. They are plain mutable fields with no checks.
 */
package app.attendance.model;

/**考勤筛选数据*/
public class AttendanceFilter {

    /**
     * Page number and timestamp default to 0 until set; dateRange and keyword start as null.
     */
    private int pageNumber;
    private long timestamp;

    private String dateRange;

    private String keyword;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
