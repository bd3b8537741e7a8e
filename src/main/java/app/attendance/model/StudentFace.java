/*
 * Holds one face entry parsed from JSON: the image URL, a feature string, the entry's own id and
 * the owning student's id.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

/**
 * One registered face. StudentFaceAdapter.removeById compares id with StringUtils.isEqual, so a
 * null id can match a null argument.
 */
public class StudentFace {

    /**
     * StudentFaceAdapter loads this URL into each face cell.
     */
    @SerializedName("url")
    private String url;

    /**
     * Kept as a raw string; nothing in this class reads or changes it.
     */
    @SerializedName("feature")
    private String feature;

    /**
     * When ids repeat, StudentFaceAdapter.removeById removes only the first matching entry.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("studentId")
    private String studentId;

    public String getUrl() {
        return url;
    }

    public String getFeature() {
        return feature;
    }

    public String getId() {
        return id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
