/*
 * Pairs the publish screen with its presenter: publishNotice sends a map of form fields, and the
 * outcome returns through onPublishResult along with a message.
 */
package notice.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface PublishContract {

    interface PublishView extends MvpView {
        void onPublishResult(boolean success, String message);
    }

    interface PublishPresenter extends MvpPresenter<PublishView> {
        void publishNotice(Map<String, String> map);

    }
}
