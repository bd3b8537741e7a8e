package attend.contract;

import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;

public interface LeaveContract {
	interface LeaveView extends Marker {
		void showLeaveResult(boolean b, String msg);
	}
	interface LeavePresenter extends BasePresenter<LeaveView> {
		/**
		 * The leave names the student by its stored face entity, with reason as free text.
		 */
		void submitLeave(StudentFaceInfoEntity studentFaceInfoEntity, String reason);
	}
}
