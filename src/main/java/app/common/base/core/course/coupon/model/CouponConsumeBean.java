package app.common.base.core.course.coupon.model;

/**
 * The answer to using a coupon.
 */
public class CouponConsumeBean {
}
