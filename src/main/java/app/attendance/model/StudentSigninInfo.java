/*
 * Holds one student's sign-in entry from JSON: name, id, grade, avatar URL and a list of child
 * sign-in entries.
 */
package app.attendance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**学生签到信息*/
public class StudentSigninInfo {

    @SerializedName("studentName")
    private String studentName;

    @SerializedName("studentId")
    private String studentId;

    @SerializedName("grade")
    private String grade;

    @SerializedName("studentHeadUrl")
    private String studentHeadUrl;

    /**
     * The key childrenSigninInfoList is parsed into StudentFace objects, so each entry keeps only
     * its url, feature, id and studentId keys, and Gson drops any other keys. The list is null
     * when the key is absent.
     */
    @SerializedName("childrenSigninInfoList")
    private List<StudentFace> childrenSigninInfos;

    public String getStudentHeadUrl() {
        return studentHeadUrl;
    }

    public List<StudentFace> getChildrenSigninInfos() {
        return childrenSigninInfos;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentHeadUrl(String studentHeadUrl) {
        this.studentHeadUrl = studentHeadUrl;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setChildrenSigninInfos(List<StudentFace> childrenSigninInfos) {
        this.childrenSigninInfos = childrenSigninInfos;
    }
}
