package attend.contract;

import app.attendance.model.AttendanceOption;
import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * Each sign outcome reaches the view as a success flag plus a message.
 */
public interface SignContract {
	interface SignView extends ApiRequestView {
		/**
		 * message accompanies the flag whether result is true or false.
		 */
		void showSignResult(boolean result, String message);

		String getSessionId();
	}
	interface SignPresenter extends MvpPresenter<SignView> {
		void resetDetect();

		void loadFaceResult(AttendanceOption option);
	}
}
