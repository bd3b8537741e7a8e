/*
 * Gson target for a shop's certification record. It holds the issuing body, an integer grade code,
 * a direct list of certificate photos, a nested photo album and a nested merchant object, each
 * mapped from its own JSON key. Fields missing from the JSON stay null, or 0 for the grade code.
 */
package com.garlanix.tg.ent.ui.store.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertificateAuthInfo {

    /**
     * 资质发证机构
     */
    @SerializedName("authSchool")
    private String mAuthSchool;

    /**
     * 资质等级
     */
    @SerializedName("authEducation")
    private int mEducationCode;

    /**
     * 认证照片列表
     */
    @SerializedName("shopCertFileModels")
    private List<CertificatePhoto> mPhotoList;

    /**
     * 相册
     */
    @SerializedName("albumModel")
    private CertificateAlbum mCertificateAlbum;

    /**
     * 视频模型
     */
    @SerializedName("shopModel")
    private MerchantInfo mMerchantInfo;

    public String getAuthSchool() {
        return mAuthSchool;
    }

    public CertificateAlbum getCertificateAlbum() {
        return mCertificateAlbum;
    }

    public int getEducationCode() {
        return mEducationCode;
    }

    /**
     * Returns the object read from shopModel; MerchantInfo holds only a video URL.
     */
    public MerchantInfo getMerchantInfo() {
        return mMerchantInfo;
    }

    /**
     * These photos come from shopCertFileModels and are separate from the album's own photoList.
     */
    public List<CertificatePhoto> getPhotoList() {
        return mPhotoList;
    }

    public void setAuthSchool(String authSchool) {
        mAuthSchool = authSchool;
    }

    public void setCertificateAlbum(CertificateAlbum certificateAlbum) {
        mCertificateAlbum = certificateAlbum;
    }

    public void setEducationCode(int educationCode) {
        mEducationCode = educationCode;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        mMerchantInfo = merchantInfo;
    }

    public void setPhotoList(List<CertificatePhoto> photoList) {
        mPhotoList = photoList;
    }
}
