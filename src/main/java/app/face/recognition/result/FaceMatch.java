/*
 * Carries one recognized student for Gson serialization: the student's id, profile and best
 * similarity score, which starts at 0 and is raised by FaceCompareTask as better scores arrive.
 */
package app.face.recognition.result;

import com.google.gson.annotations.SerializedName;

import app.attendance.model.StudentProfile;

public class FaceMatch {

    @SerializedName("studentId")
    private String studentId;
    @SerializedName("studentInfo")
    private StudentProfile studentInfo;

    @SerializedName("similar")
    private float similar;

    public StudentProfile getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentProfile studentInfo) {
        this.studentInfo = studentInfo;
    }

    public float getSimilar() {
        return similar;
    }

    public void setSimilar(float similar) {
        this.similar = similar;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String id) {
        studentId = id;
    }
}
