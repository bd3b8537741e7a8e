/*
 * MVP contract for attendance recording: the presenter submits a record, saves person info, and
 * loads registration info and a shop's records for a date, while the view receives each result
 * through its show callbacks.
 */
package attend.contract;

import app.attendance.model.AttendanceSlot;
import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordBody;
import com.garlanix.tg.ent.model.db.PersonInfo;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;

import java.util.Map;

public interface AttendRecordContract {
	interface AttendRecordPresenter extends BasePresenter<AttendRecordView> {
		void submitAttendRecord(AttendRecordBody attendRecordBody);

		void savePersonInfo(PersonInfo personInfo);
		
		void getAllStudentRegisterInfo(String attendId);

		void getAttendRecordList(String shopId, String date);

	}
	/**
	 * Unlike the ApiRequestView contracts, this view extends Marker and declares its own
	 * result callbacks.
	 */
	interface AttendRecordView extends Marker {

		void showRegisterInfoResult(boolean success);

		/**
		 * Reports the submit outcome with a flag, the returned leave bean and a message.
		 */
		void showSubmitResult(boolean result, LeaveSuccessBean leaveSuccessBean, String msg);

		void showAttendSlots(boolean result, Map<String, AttendanceSlot> stringAttendRecordMap);
	}
}
