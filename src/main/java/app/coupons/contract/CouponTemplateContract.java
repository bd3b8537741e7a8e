package app.coupons.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateOptions;

/**
 * Contract for listing the coupon templates and saving one with its options. The view gets a success
 * flag and a message.
 */
public interface CouponTemplateContract {

    interface View extends ApiRequestView {

        void showTemplateResult(boolean isSuccess, String message);
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * The options are saved with the index of the template.
         */
        void saveTemplateOptions(int index, CouponTemplateOptions options);

        /**
         * Hands the view the templates to choose from.
         */
        void loadTemplates();
    }
}
