/*
 * Holds a student's basic profile from JSON, plus a list of faces attached in code. One
 * constructor is empty, and the other takes id, avatar, name and grade.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**学生人脸档案*/
public class StudentProfile {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("name")
    private String name;

    @SerializedName("grade")
    private String grade;

    @SerializedName("id")
    private String id;

    /**
     * Transient, so Gson neither fills nor writes it; it is null until setFaces is called.
     */
    private transient List<StudentFace> faces;//学生人脸列表

    public StudentProfile(){

    }

    public void setFaces(List<StudentFace> faces) {
        this.faces = faces;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StudentFace> getFaces() {
        return faces;
    }

    /**
     * The argument order is id, avatar, name, grade, which differs from the order the fields are
     * declared. Swapping two of the String arguments still compiles.
     */
    public StudentProfile(String id, String avatar, String name, String grade) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.grade = grade;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
