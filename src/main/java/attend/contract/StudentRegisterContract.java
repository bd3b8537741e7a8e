package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface StudentRegisterContract {
	interface StudentRegisterView extends ApiRequestView {
		/**
		 * faceId is echoed back so the view can tell which face the result belongs to.
		 */
		void showDeleteResult(boolean result, String faceId, String message);
	}
	interface StudentRegisterPresenter extends MvpPresenter<StudentRegisterView> {
		void getStudentRegisterInfo(String entId, String studentId);
		
		void deleteFace(String studentId, String faceId);
	}
}
