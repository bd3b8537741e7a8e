/*
 * Plain bean for one store type option with a display name, a code and an int selection flag;
 * because it implements Serializable, it can travel in an Intent or Bundle extra.
 */
package com.garlanix.tg.ent.ui.store.model;

import java.io.Serializable;

public class StoreTypeBean implements Serializable{

    private String name;
    private String code;
    private int isSelected;

    public String getCode() {
        return code;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Debug text listing all three fields, with name and code in single quotes.
     */
    @Override
    public String toString() {
        return "StoreTypeBean{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
