/*
 * Declares the recruit point screen's presenter, which loads point details and paged,
 * parameter-filtered resume lists, and its view, which receives the detail result.
 */
package resume.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.resume.model.RecruitPointDetail;

import app.core.mvp.MvpPresenter;

import java.util.Map;

public interface RecruitPointContract {
    interface View extends ApiRequestView {

        void onRecruitPointDetailLoaded(boolean success, RecruitPointDetail detail);
    }

    interface Presenter extends MvpPresenter<View> {

        void getRecruitPointDetail();

        void getResumeList(int page, int pageSize, Map<String, String> params);
    }
}
