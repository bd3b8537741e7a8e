package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface FaceCheckContract {
	interface FaceCheckView extends ApiRequestView {
		String getSessionId();
		
		String getFaceCode();
		
	}

	interface FaceCheckPresenter extends MvpPresenter<FaceCheckView> {

		/**
		 * Ids are ints here, unlike the String course ids in the other contracts.
		 */
		void checkFaceOrder(int courseId, int chatId);
		
	}
	
}
