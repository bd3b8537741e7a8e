/*
 * Declares a presenter that requests resume index pages by index and size, for a view that adds
 * nothing to ApiRequestView.
 */
package resume.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface ResumeIndexContract {
    interface View extends ApiRequestView {

    }

    interface Presenter extends MvpPresenter<ResumeIndexContract.View> {

        void requestPage(int pageIndex, int pageSize);

    }
}
