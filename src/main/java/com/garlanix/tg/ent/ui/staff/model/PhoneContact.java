package com.garlanix.tg.ent.ui.staff.model;

/**
 * One number from the phone's contacts, filed under the first letter of its sort key.
 */
public class PhoneContact {
    private String name;
    private String number;
    private String firstChar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }
}
