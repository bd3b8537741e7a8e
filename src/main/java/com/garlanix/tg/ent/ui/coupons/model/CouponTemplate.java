/*
 * Mutable pair of int values, a front and a back template, set together by the constructor and
 * changeable one at a time by setters; it is not Serializable and has no no-argument constructor.
 */
package com.garlanix.tg.ent.ui.coupons.model;

public class CouponTemplate {

    /**
     * The front value comes first and the back value second; because both are int, swapped
     * arguments still compile and mix up the two sides.
     */
    public CouponTemplate(int frontTemplate, int backTemplate) {
        mFrontTemplate = frontTemplate;
        mBackTemplate = backTemplate;
    }


    private int mFrontTemplate;
    private int mBackTemplate;


    public int getBackTemplate() {
        return mBackTemplate;
    }

    public int getFrontTemplate() {
        return mFrontTemplate;
    }

    public void setBackTemplate(int backTemplate) {
        mBackTemplate = backTemplate;
    }

    public void setFrontTemplate(int frontTemplate) {
        mFrontTemplate = frontTemplate;
    }


}
