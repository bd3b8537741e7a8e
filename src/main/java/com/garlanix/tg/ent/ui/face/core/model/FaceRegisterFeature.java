/*
 * Holds a feature file path together with its FaceFeature so the two can be passed around as one
 * value. With the no-argument constructor, both fields stay null until their setters run.
 */
package com.garlanix.tg.ent.ui.face.core.model;

import com.arcsoft.face.FaceFeature;

public class FaceRegisterFeature {
    private String mFeaturePath;
    private FaceFeature mFaceFeature;

    public FaceRegisterFeature() {
    }

    public FaceFeature getFaceFeature() {
        return mFaceFeature;
    }

    public String getFeaturePath() {
        return mFeaturePath;
    }

    public void setFaceFeature(FaceFeature faceFeature) {
        mFaceFeature = faceFeature;
    }

    public void setFeaturePath(String feaurePath) {
        mFeaturePath = feaurePath;
    }

    public FaceRegisterFeature(String path, FaceFeature feature) {
        mFeaturePath = path;
        mFaceFeature = feature;
    }
}
