package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * Loads one date's attendance records; the view supplies the shop id for requests.
 */
public interface ProfileContract {
	interface ProfileView extends ApiRequestView {
		String getShopId();
	}

	interface ProfilePresenter extends MvpPresenter<ProfileView> {

		void getAttendRecordList(String date);
	}
}
