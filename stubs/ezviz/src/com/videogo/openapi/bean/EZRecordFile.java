// Stand-in for the Ezviz camera SDK (vendor SDK, not served): one recorded stretch of video (start and end in ms, type).
package com.videogo.openapi.bean;

public class EZRecordFile {
    private final long startTime;
    private final long endTime;
    private final int recType;

    public EZRecordFile(long startTime, long endTime, int recType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.recType = recType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRecType() {
        return recType;
    }
}
