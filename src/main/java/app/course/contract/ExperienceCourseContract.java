/*
 * MVP contract that loads, for a start and end date range, either a QR coupon bean or a list of
 * experience courses. Each result comes back to the view with a success flag and a message.
 */
package app.course.contract;

import com.garlanix.tg.ent.api.course.ExperienceCourse;

import java.util.List;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import app.common.base.core.course.coupon.model.QrCouponBean;

public interface ExperienceCourseContract {

    interface View extends MvpView {
        void showQrCouponBean(boolean isSuccess, QrCouponBean qrCouponBean, String message);
        void showExperienceCourseList(boolean isSuccess, List<ExperienceCourse> list, String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void getQrCouponBean(String startDate, String endDate);
        void getExperienceCourse(String startDate,String endDate);
    }
}
