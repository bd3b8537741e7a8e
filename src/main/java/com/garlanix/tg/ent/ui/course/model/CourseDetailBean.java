/*
 * Pairs a course product with the children who have classes in it, each typed as OTOCourseStudent.
 * CourseDetailBeanV2 carries the same two fields but types the children as CourseStudent.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {

    /**
     * Null until set. The setter stores the given list reference, so later edits by the caller are
     * visible through the getter.
     */
    private List<OTOCourseStudent> havingClassChildren;
    private CourseProductModel product;

    public List<OTOCourseStudent> getHavingClassChildren() {
        return havingClassChildren;
    }

    public CourseProductModel getProduct() {
        return product;
    }

    public void setHavingClassChildren(List<OTOCourseStudent> havingClassChildren) {
        this.havingClassChildren = havingClassChildren;
    }

    public void setProduct(CourseProductModel product) {
        this.product = product;
    }
}
