package com.garlanix.tg.ent.model.db;

/**
 * A student's registered face, one row of table "student_face_info". The field names differ from
 * the columns; StudentFaceInfoEntityDao maps them (the comment of each field names its column).
 */
public class StudentFaceInfoEntity {

    private Long studentId; // id
    private String studentName; // student_id
    private String className; // image_url
    private String photoUrl; // feature_path
    private String schoolName; // face_path
    private String faceFeature; // group_id

    public StudentFaceInfoEntity() {
    }

    public StudentFaceInfoEntity(Long studentId, String studentName, String className, String photoUrl, String schoolName, String faceFeature) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.className = className;
        this.photoUrl = photoUrl;
        this.schoolName = schoolName;
        this.faceFeature = faceFeature;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getFaceFeature() {
        return faceFeature;
    }

    public void setFaceFeature(String faceFeature) {
        this.faceFeature = faceFeature;
    }

    /** The face image file (face_path). */
    public void setFacePath(String facePath) {
        this.schoolName = facePath;
    }

    /** The feature file (feature_path). */
    public void setFeaturePath(String featurePath) {
        this.photoUrl = featurePath;
    }
}
