/*
 * Describes one list entry with a catalog id and name, a duration, two section counters and a
 * hasClass value. It also holds a nested MerchantStudentBean carrying a name and headUrl. Both
 * classes are Serializable holders without logic, so an entry can be written with Java
 * serialization as a whole.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

/**
 * oto列表数据
 *
 */
public class OTOCourseStudent implements Serializable {

    /**
     * All int fields start at 0 and merchantStudent starts at null until set, so readers of
     * getMerchantStudent must check for null.
     */
    private int catalogId;
    private MerchantStudentBean merchantStudent;
    private int duration;
    private String catalogName;
    private int section;
    private int currentSection;
    /**
     * hasClass is an int, not a boolean, and this class attaches no meaning to its values.
     */
    private int hasClass;

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public int getCurrentSection() {
        return currentSection;
    }

    public int getDuration() {
        return duration;
    }

    public int getHasClass() {
        return hasClass;
    }

    public MerchantStudentBean getMerchantStudent() {
        return merchantStudent;
    }

    public int getSection() {
        return section;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCurrentSection(int currentSection) {
        this.currentSection = currentSection;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHasClass(int hasClass) {
        this.hasClass = hasClass;
    }

    public void setMerchantStudent(MerchantStudentBean merchantStudent) {
        this.merchantStudent = merchantStudent;
    }

    public void setSection(int section) {
        this.section = section;
    }

    /**
     * As a static nested class, it holds no reference to the enclosing entry and can be created
     * and serialized on its own. It must stay Serializable, because serializing an entry also
     * writes its merchantStudent.
     */
    public static class MerchantStudentBean implements Serializable {

        private String name;
        private String headUrl;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
