package resume.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.Map;

public interface ResumeListContract {
    interface View extends ApiRequestView {
         /**
          * Delivers the recharge's payment parameters as a raw map, with a message for failures.
          */
         void onRechargeResult(boolean success, Map result, String message);
     }

    interface Presenter extends MvpPresenter<ResumeListContract.View> {

        void getRecruitPointDetail();

        void rechargePoint(String pointKey);
    }
}
