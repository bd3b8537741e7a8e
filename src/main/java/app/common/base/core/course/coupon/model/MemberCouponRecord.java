package app.common.base.core.course.coupon.model;

/**
 * One use of a member's coupon (the verification record list).
 */
public class MemberCouponRecord {
}
