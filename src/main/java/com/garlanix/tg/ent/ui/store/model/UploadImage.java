/*
 * Holds one image before and after upload as two plain strings with no Gson mapping; both stay
 * null until their setters are called.
 */
package com.garlanix.tg.ent.ui.store.model;

public class UploadImage {

    /**
     * 图片本地路径
     */
    private String mImagePath;

    /**
     * 图片上传后的图片链接
     */
    private String mImageUrl;

    public String getImagePath() {
        return mImagePath;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }
}
