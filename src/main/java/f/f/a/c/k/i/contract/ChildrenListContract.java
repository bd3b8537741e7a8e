/*
 * Pairs a view that supplies a trends id with a presenter that loads the children for that id.
 */
package f.f.a.c.k.i.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface ChildrenListContract {

    interface View extends ApiRequestView {

        String getTrendsId();


    }


    interface Presenter extends MvpPresenter<View> {

        void loadChildren();
    }

}
