/*
 * Declares a presenter that loads paged progress data for a template and group, with a view that
 * only needs the standard API request callbacks.
 */
package groupon.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

public interface ProgressContract {
    interface Presenter extends MvpPresenter<View> {
        void requestProgress(String templateId, String groupId, int currentPage, int pageSize);
    }

    interface View extends ApiRequestView {

    }
}
