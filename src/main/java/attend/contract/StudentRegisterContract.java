package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface StudentRegisterContract {
	interface StudentRegisterView extends ApiRequestView {
		/**
		 * studentId is echoed back so the view can tell which student the result belongs to.
		 */
		void showRegisterResult(boolean result, String message, String studentId);
	}
	interface StudentRegisterPresenter extends MvpPresenter<StudentRegisterView> {
		void getStudentRegisterInfo(String attendId, String studentId);
		
		void submitRegisterInfo(String schoolId, String toString);
	}
}
