package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * The view names the record (getSessionId, getRecordId) that each call loads, deletes or updates.
 */
public interface FaceRegisterContract {
	interface FaceRegisterView extends ApiRequestView {
		void showUpdateResult(boolean result, String msg);
		
		String getSessionId();
		
		String getRecordId();
		
		void showDeleteResult(boolean success, String msg);

	}

	interface FaceRegisterPresenter extends MvpPresenter<FaceRegisterView> {
		void updateAttendRecord(String studentId, int attendanceType);

		void deleteAttendRecord();
		
		void getAttendRecordDetail();
		
	}
}
