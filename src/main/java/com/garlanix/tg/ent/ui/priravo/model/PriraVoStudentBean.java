package com.garlanix.tg.ent.ui.priravo.model;

import java.util.List;

/**
 * A student of a care class: the student, its place in the class (classStudentId), its care courses, and whether it is picked in the list.
 */
public class PriraVoStudentBean {

    private long id;
    private long classStudentId;
    private String name;
    private String headUrl;
    private List<String> catalogList;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getClassStudentId() {
        return classStudentId;
    }

    public void setClassStudentId(long classStudentId) {
        this.classStudentId = classStudentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public List<String> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(List<String> catalogList) {
        this.catalogList = catalogList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
