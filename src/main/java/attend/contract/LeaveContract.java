package attend.contract;

import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;

public interface LeaveContract {
	interface LeaveView extends Marker {
		void showRegisterResult(boolean b, String msg);
	}
	interface LeavePresenter extends BasePresenter<LeaveView> {
		/**
		 * Registers the student's face from its stored face entity and the uploaded feature's url.
		 */
		void registerFace(StudentFaceInfoEntity studentFaceInfoEntity, String featureUrl);
	}
}
