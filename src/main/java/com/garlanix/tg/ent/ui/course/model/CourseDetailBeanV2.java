/*
 * Has the same shape as CourseDetailBean, one product plus the children who have classes in it,
 * except that each child is a CourseStudent. The two beans are not interchangeable because their
 * list element types differ.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBeanV2 implements Serializable {

    /**
     * Null until setHavingClassChildren runs, which stores the given list as is.
     */
    private List<CourseStudent> havingClassChildren;
    private CourseProductModel product;

    public List<CourseStudent> getHavingClassChildren() {
        return havingClassChildren;
    }

    public CourseProductModel getProduct() {
        return product;
    }

    public void setHavingClassChildren(List<CourseStudent> havingClassChildren) {
        this.havingClassChildren = havingClassChildren;
    }

    public void setProduct(CourseProductModel product) {
        this.product = product;
    }
}
