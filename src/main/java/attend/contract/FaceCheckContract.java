package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface FaceCheckContract {
	interface FaceCheckView extends ApiRequestView {
		String getShopId();
		
		String getStudentId();
		
	}

	interface FaceCheckPresenter extends MvpPresenter<FaceCheckView> {

		/**
		 * Loads one page of the student's records: the page number and the page size.
		 */
		void getStudentAttendRecordList(int pageNum, int pageSize);
		
	}
	
}
