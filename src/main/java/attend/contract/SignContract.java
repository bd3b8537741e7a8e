package attend.contract;

import app.attendance.model.AttendanceOption;
import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * Each save outcome reaches the view as a success flag plus a message.
 */
public interface SignContract {
	interface SignView extends ApiRequestView {
		/**
		 * message accompanies the flag whether result is true or false.
		 */
		void showSaveResult(boolean result, String message);

		String getShopId();
	}
	interface SignPresenter extends MvpPresenter<SignView> {
		void getAttendTimeSettings();

		void saveAttendTimeSettings(AttendanceOption option);
	}
}
