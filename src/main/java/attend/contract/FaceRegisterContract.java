package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * The view names the record (getShopId, getRecordId) that each call loads, deletes or updates.
 */
public interface FaceRegisterContract {
	interface FaceRegisterView extends ApiRequestView {
		void showUpdateResult(boolean result, String msg);
		
		String getShopId();
		
		String getRecordId();
		
		void showDeleteResult(boolean success, String msg);

	}

	interface FaceRegisterPresenter extends MvpPresenter<FaceRegisterView> {
		void updateAttendRecord(String studentId, int attendanceType);

		void deleteAttendRecord();
		
		void getAttendRecordDetail();
		
	}
}
