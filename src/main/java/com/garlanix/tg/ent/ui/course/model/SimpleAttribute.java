package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

/**
 * One chosen attribute value of a course product (a week day, a subject, a grade, a recruit object): its code and name.
 */
public class SimpleAttribute implements Serializable {

    private String code;
    private String name;

    public SimpleAttribute() {
    }

    public SimpleAttribute(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
