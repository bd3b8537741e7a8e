/*
 * Pairs a view and a presenter for checking whether a post may be published and then publishing
 * it; each result reaches the view with a success flag and a message.
 */
package f.f.a.c.k.i.contract;

import com.garlanix.tg.ent.ui.dynamic.model.CanPublishBean;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface CanPublishContract {

    interface View extends MvpView {

        void onPublishResult(boolean isSuccess, String msg);

        void onCanPublishResult(boolean isSuccess, CanPublishBean canPublishBean, String msg);

    }


    interface Presenter extends MvpPresenter<View> {

        void publishTrends(Map<String, Object> map);

        /**
         * The answer arrives through View.onCanPublishResult.
         */
        void isCanPublish(String ruleId);
    }
}
