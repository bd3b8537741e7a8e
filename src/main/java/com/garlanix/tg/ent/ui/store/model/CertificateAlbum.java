/*
 * Holds the list of certificate photos that Gson reads from the JSON key photoList; if the key is
 * absent, the list stays null.
 */
package com.garlanix.tg.ent.ui.store.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertificateAlbum {

    @SerializedName("photoList")
    private List<CertificatePhoto> mPhotoList;

    public List<CertificatePhoto> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<CertificatePhoto> photoList) {
        mPhotoList = photoList;
    }
}
