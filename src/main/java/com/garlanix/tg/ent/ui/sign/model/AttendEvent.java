/*
 * Fieldless event, posted by MultiAttendRecordFragment each time it receives batch attendance
 * data.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

public class AttendEvent implements Serializable{

    public AttendEvent() {
    }
}
