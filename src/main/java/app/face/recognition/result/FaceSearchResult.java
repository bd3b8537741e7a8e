/*
 * Outcome of one search: a code, defaulting to -100, the matched students and a label that
 * FaceCompareTask fills with the course id.
 */
package app.face.recognition.result;

import java.util.List;

public class FaceSearchResult extends BaseResult {


    private List<FaceMatch> matches;

    private String label;

    /**
     * The implicit super() call leaves the code at -100.
     */
    public FaceSearchResult() {
    }
    public FaceSearchResult(int code) {
        super(code);
    }
    public void setMatches(List<FaceMatch> matches) {
        this.matches = matches;
    }

    public List<FaceMatch> getMatches() {
        return matches;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
