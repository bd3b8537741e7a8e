/*
 * Serializable holder that carries one public device serial string, set by its constructor.
 */
package com.garlanix.tg.ent.ui.surveillance.model;

import java.io.Serializable;

public class CameraEvent implements Serializable {
    public String deviceSerial;

    public CameraEvent(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
