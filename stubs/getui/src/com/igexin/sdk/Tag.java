// Stand-in for the Getui push SDK (vendor SDK, not served): a tag the device is grouped by.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
