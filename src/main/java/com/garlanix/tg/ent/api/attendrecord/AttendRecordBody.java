/*
 * Holds the fields of an attendance record for Gson to serialize, with each m-prefixed field
 * mapped by SerializedName to a camelCase JSON key. Every value except the time stamp is text, so
 * numeric codes and ids are converted with String.valueOf before they are stored.
 * newWithdrawRecord fills a record from a leave result, and the getters and setters let callers
 * change any field afterwards.
 */
package com.garlanix.tg.ent.api.attendrecord;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;

public class AttendRecordBody {

    /**
     * Boxed Long, so the time stays null until a caller sets it; newWithdrawRecord never sets it.
     */
    @SerializedName("attendanceTime")
    private Long mAttendTimeStamp;
    @SerializedName("attendanceMethod")
    private String mAttendanceMethod;
    @SerializedName("attendanceType")
    private String mAttendanceType;
    @SerializedName("childId")
    private String mChildId;
    @SerializedName("childName")
    private String mChildName;
    @SerializedName("faceUrl")
    private String mFaceUrl;
    @SerializedName("identityMethod")
    private String mIdentityMethod;
    @SerializedName("merchantId")
    private String mMerchantId;
    @SerializedName("pickUpIdentity")
    private String mPickUpIdentity;
    @SerializedName("pickUpPhone")
    private String mPickUpPhone;
    /**
     * The JSON key is pickUpUserId, while the accessors are named getPickUserId and setPickUserId.
     */
    @SerializedName("pickUpUserId")
    private String mPickUserId;
    @SerializedName("shopId")
    private String mShopId;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("studentId")
    private String mStudentId;

    /**
     * Copies the identity and pick-up details from the leave result and fixes attendanceType and
     * attendanceMethod to "2" and status to "1". attendTimeStamp, faceUrl and merchantId are left
     * null, so a caller that needs them must set them on the returned body. For example, a result
     * whose studentId is 15 yields the studentId text "15".
     */
    public static AttendRecordBody newWithdrawRecord(String shopId, LeaveResultBean result){
        AttendRecordBody body = new AttendRecordBody();
        body.setShopId(shopId);
        body.setStudentId(String.valueOf(result.getStudentId()));
        body.setChildId(String.valueOf(result.getChildId()));
        body.setChildName(String.valueOf(result.getChildName()));
        body.setAttendanceType(String.valueOf(2));
        body.setAttendanceMethod(String.valueOf(2));
        body.setIdentityMethod(String.valueOf(result.getIdentityMethod()));
        body.setPickUserId(String.valueOf(result.getPickUpUserId()));
        // The phone and the family name are passed through without conversion, so a null from the
        // result stays null here; the family name is stored as pickUpIdentity.
        body.setPickUpPhone(result.getFamilyPhone());
        body.setPickUpIdentity(result.getFamilyName());
        body.setStatus(String.valueOf(1));
        return body;
    }

    public Long getAttendTimeStamp() {
        return mAttendTimeStamp;
    }

    public String getAttendanceMethod() {
        return mAttendanceMethod;
    }

    public String getAttendanceType() {
        return mAttendanceType;
    }

    public String getChildId() {
        return mChildId;
    }

    public String getChildName() {
        return mChildName;
    }

    public String getFaceUrl() {
        return mFaceUrl;
    }

    public String getIdentityMethod() {
        return mIdentityMethod;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public String getPickUpIdentity() {
        return mPickUpIdentity;
    }

    public String getPickUpPhone() {
        return mPickUpPhone;
    }

    public String getPickUserId() {
        return mPickUserId;
    }

    public String getShopId() {
        return mShopId;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setAttendTimeStamp(Long attendTimeStamp) {
        mAttendTimeStamp = attendTimeStamp;
    }

    public void setAttendanceMethod(String attendanceMethod) {
        mAttendanceMethod = attendanceMethod;
    }

    public void setAttendanceType(String attendanceType) {
        mAttendanceType = attendanceType;
    }

    public void setChildId(String childId) {
        mChildId = childId;
    }

    public void setChildName(String childName) {
        mChildName = childName;
    }

    public void setFaceUrl(String faceUrl) {
        mFaceUrl = faceUrl;
    }

    public void setIdentityMethod(String identityMethod) {
        mIdentityMethod = identityMethod;
    }

    public void setMerchantId(String merchantId) {
        mMerchantId = merchantId;
    }

    public void setPickUpIdentity(String pickUpIdentity) {
        mPickUpIdentity = pickUpIdentity;
    }

    public void setPickUpPhone(String pickUpPhone) {
        mPickUpPhone = pickUpPhone;
    }

    public void setPickUserId(String pickUserId) {
        mPickUserId = pickUserId;
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }
}
