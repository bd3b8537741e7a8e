/*
 * Image of a course, with its address, title, sort index, status and pixel size, read from JSON by
 * Gson or built in code. The four-argument constructor fills a new image for sending.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程图片
 */
public class ProductImage implements Serializable {

    @SerializedName("imgUrl")
    private String mImage;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("indexSort")
    private int mIndex;

    @SerializedName("status")
    private int mStatus;

    @SerializedName("width")
    private int mWidth;

    /**
     * Width and height have no getters or setters. They are set only by the four-argument
     * constructor or from JSON, and are seen only in toString.
     */
    @SerializedName("height")
    private int mHeight;


    public ProductImage() {
    }

    /**
     * Status is set to 1 and the title to an empty string rather than null. The index, width and
     * height are stored exactly as passed.
     */
    public ProductImage(String image, int index,int width,int height) {
        mImage = image;
        mIndex = index;
        mStatus = 1;
        mTitle = "";
        mWidth = width;
        mHeight = height;
    }

    public String getImage() {
        return mImage;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        return "ProductImage{" +
                "mImage='" + mImage + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mIndex=" + mIndex +
                ", mStatus=" + mStatus +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                '}';
    }
}
