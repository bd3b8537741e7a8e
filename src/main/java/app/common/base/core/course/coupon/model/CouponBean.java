package app.common.base.core.course.coupon.model;

/**
 * A coupon a customer shows to be used (read by the coupon verification).
 */
public class CouponBean {
}
