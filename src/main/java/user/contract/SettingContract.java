/*
 * Pairs a presenter for logging out, cancelling the account and checking for an app update with a
 * view that receives a flag and message for the first two and the update details for the last.
 */
package user.contract;

import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface SettingContract {

    interface View extends MvpView {
        /**
         * 退出结果
         *
         * @param result
         * @param msg
         */
        void onExitResult(boolean result, String msg);

        void onWrittenOffResult(boolean result, String msg);

        void onAppVersionResult(UpdateAppInfoVo vo);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * 退出
         */
        void exit();

        void writtenOff();

        void checkAppVersion();
    }
}
