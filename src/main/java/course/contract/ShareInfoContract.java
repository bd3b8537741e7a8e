package course.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.pelratro.soft.httplibrary.bean.Result;

public interface ShareInfoContract {

    interface ShareInfoView extends ApiRequestView {
        void showShareDetail(boolean success, OnlineCourseShareInfo shareBean, String result);
        /**
         * The shelves result is a raw Result, not an OnlineCourseShareInfo.
         */
        void showShelvesResult(boolean success, Result result, String msg);
    }

    interface ShareInfoPresenter extends MvpPresenter<ShareInfoView> {
        /**
         * Share info is fetched by course id and shop id.
         */
        void getShareInfo(String courseId,String shopId);
        void getOnlineCourseDetail(String courseId,String shopId);
        /**
         * The new shelves status goes as a String.
         */
        void toggleShelvesStatus(String courseId,String shopId, String status);
    }

}
