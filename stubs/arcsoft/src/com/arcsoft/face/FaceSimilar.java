// Stand-in for the ArcSoft face engine (vendor SDK, not served): the similarity score of two compared features.
package com.arcsoft.face;

public class FaceSimilar {
    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
