/*
 * Gives the view two template preview pairs and passes save requests to the shared image
 * generator. While a view is attached it is the generator's callback, so results reach the view on
 * the main thread. A progress dialog shown at save time is dismissed when the result arrives.
 */
package app.coupon.presenter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplate;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateOptions;

import app.coupons.contract.CouponTemplateContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouponTemplatePresenter extends MvpPresenterImpl<CouponTemplateContract.View>
        implements CouponTemplateContract.Presenter, CouponImageGenerator.Callback {

    @Inject
    public CouponTemplatePresenter() {
    }

    @Override
    public void loadTemplates() {
        List<CouponTemplate> list = new ArrayList<>();
        // Each entry pairs a front and back preview; list position matches the generate index, 0
        // then 1.
        list.add(new CouponTemplate(R.mipmap.ic_youhuiuqanmuban1zheng, R.mipmap.ic_youhuiuqanmuban1fan));
        list.add(new CouponTemplate(R.mipmap.ic_youhuiuqanmuban1fan2zheng, R.mipmap.ic_youhuiuqanmuban1fan2fan));
        if (isViewAttached()) {
            view.requestData(true, list, null);
        }
    }

    @Override
    public void saveTemplateOptions(int index, CouponTemplateOptions options) {
        // The view is used without an attach check; the dialog stays up until onResult arrives.
        view.showProgressDialog("正在生成优惠券模板");
        CouponImageGenerator.getInstance().generate(index, options);
    }

    @Override
    public void attachView(CouponTemplateContract.View view) {
        super.attachView(view);
        // Replaces whatever callback the shared generator held.
        CouponImageGenerator.getInstance().setCallback(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clears the callback only if it is still this presenter.
        CouponImageGenerator.getInstance().clearCallback(this);
    }

    @Override
    public void onResult(boolean success, String message) {
        // The result may arrive after the view is gone, so it is dropped when no view is attached.
        if (isViewAttached()) {
            view.dismissProgressDialog();
            view.showTemplateResult(success, message);
        }
    }
}
