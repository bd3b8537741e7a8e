/*
 * Pairs a view and a presenter for searching children. The presenter's getChildList ends by
 * calling the view's onChildListLoaded.
 */
package app.elrinix.contract;

import com.garlanix.tg.ent.ui.trends.elrinix.model.ChildBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface ElriNixContract {

    interface View extends MvpView {

        /**
         * On failure, succeed is false and bean is null.
         */
        void onChildListLoaded(boolean succeed, Result<ChildBean> bean);

    }

    interface Presenter extends MvpPresenter<View> {

        void getChildList(String searchContent);
    }
}
