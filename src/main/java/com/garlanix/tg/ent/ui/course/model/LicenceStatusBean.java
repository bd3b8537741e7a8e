/*
 * Holds a status record of five numeric fields with plain accessors. The getters and setters keep
 * the fields' underscore names, such as getCert_type and setU_id.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

public class LicenceStatusBean implements Serializable {

    /**
     * u_id and e_id are long while cert_type, id and status are int, so only the first two can
     * hold values beyond the int range. All five read 0 until set.
     */
    private int cert_type;
    private long u_id;
    private long e_id;
    private int id;
    private int status;

    public int getCert_type() {
        return cert_type;
    }

    public long getE_id() {
        return e_id;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getU_id() {
        return u_id;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public void setE_id(long e_id) {
        this.e_id = e_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setU_id(long u_id) {
        this.u_id = u_id;
    }

    /**
     * Lists all five fields by name, in declaration order.
     */
    @Override
    public String toString() {
        return "LicenceStatusBean{" +
                "cert_type=" + cert_type +
                ", u_id=" + u_id +
                ", e_id=" + e_id +
                ", id=" + id +
                ", status=" + status +
                '}';
    }
}
