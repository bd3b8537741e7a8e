package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.pelratro.soft.httplibrary.bean.Result;

public interface ShareInfoContract {

    interface ShareInfoView extends ApiRequestView {
        void showShareDetail(boolean success, OnlineCourseShareInfo shareBean, String result);
        /**
         * The update result is a raw Result, not an OnlineCourseShareInfo.
         */
        void showShareUpdate(boolean success, Result shareBean, String result);
    }

    interface ShareInfoPresenter extends MvpPresenter<ShareInfoView> {
        /**
         * Share info is fetched by token and class id.
         */
        void getShareInfo(String token,String classId);
        void getOnlineCourseDetail(String token,String classArrangeId);
        /**
         * All changed share settings go in one params String.
         */
        void updateShareInfo(String token,String classArrangedId, String params);
    }

}
