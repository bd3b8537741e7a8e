package attend.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * The view keeps the face token between calls: setFaceToken stores it and getFaceToken reads it
 * back.
 */
public interface FaceRegisterContract {
	interface FaceRegisterView extends ApiRequestView {
		void showFaceStatus(boolean result, String msg);
		
		String getSessionId();
		
		String getFaceToken();
		
		void setFaceToken(boolean success, String token);

	}

	interface FaceRegisterPresenter extends MvpPresenter<FaceRegisterView> {
		void uploadFaceImage(String faceCode, int type);

		void checkFaceStatus();
		
		void cancelFaceRegister();
		
	}
}
