package app.common.base.core.course.coupon.model;

/**
 * A coupon found from its QR code (experience course).
 */
public class QrCouponBean {
}
