package app.common.base.core.course.coupon.model;

/**
 * One use of a member's coupon (the verification record list).
 */
public class MemberCouponRecord {
    private String couponName;
    private String userName;
    private String userPhone;
    private long usedTime;
    private String serialNumber;

    public String getCouponName() {
        return couponName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public long getUsedTime() {
        return usedTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
