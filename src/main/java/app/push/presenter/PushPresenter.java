package app.push.presenter;

import app.conversation.unread.PushUnreadCounter;
import app.core.mvp.MvpPresenterImpl;
import app.push.contract.PushContract;
import com.garlanix.tg.ent.network.NetworkError;

import javax.inject.Inject;

public class PushPresenter extends MvpPresenterImpl<PushContract.View> implements PushContract.Presenter, PushContract.View {

    @Inject
    public PushPresenter() {
    }

    @Override
    public void showLongToast(String message) {

    }

    @Override
    public void showProgressDialog(String title) {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void requestData(boolean ok, Object pagination, NetworkError error) {
        if (view != null) {
            view.requestData(ok, pagination, error);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        PushUnreadCounter.getInstance().clearCallback();
    }

    @Override
    public void getConversationList(int type, int current, int size) {
        PushUnreadCounter.getInstance().loadConversationList(type, current, size);
    }

    @Override
    public void attachView(PushContract.View view) {
        super.attachView(view);
        PushUnreadCounter.getInstance().setCallback(this);
    }
}
