/*
 * Outcome of registering one face: the result code, defaulting to -100, plus local feature-file
 * and face-image paths. Either path may stay null, for example when registration comes from a
 * feature URL.
 */
package app.face.recognition.result;

public class FaceRegisterResult extends BaseResult {

    private String featurePath;
    private String facePath;

    public FaceRegisterResult() {
        this(-100);
    }
    public FaceRegisterResult(int code) {
        super(code);
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setFeaturePath(String featurePath) {
        this.featurePath = featurePath;
    }

    public String getFeaturePath() {
        return featurePath;
    }

    @Override
    public String toString() {
        return "FaceRegisterResult{" +
                "mFeaturePath='" + featurePath + '\'' +
                ", mFacePath='" + facePath + '\'' +
                ", mErrorCode=" + code +
                '}';
    }
}
