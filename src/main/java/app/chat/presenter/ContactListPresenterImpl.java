/*
 * Fetches the contact list through ImApi and reports the outcome to the attached ContactListView.
 * The request goes through the login-retry transformer and is registered with addSubscription.
 * Both callbacks check isViewAttached first, so a reply after detach is ignored. On success the
 * view gets the ContactListBean itself; on failure it gets the Throwable and a value derived from
 * it by NetworkHelper.
 */
package app.chat.presenter;

import com.garlanix.tg.ent.api.im.ImApi;
import com.garlanix.tg.ent.ui.im.model.ContactListBean;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.chat.contract.ContactListContract;
import app.core.mvp.MvpPresenterImpl;

import javax.inject.Inject;

public class ContactListPresenterImpl extends MvpPresenterImpl<ContactListContract.ContactListView> implements ContactListContract.ContactListPresenter {

    /**
     * Supplied by the constructor and used only by getContactList.
     */
    ImApi imApi;


    @Inject
    public ContactListPresenterImpl(ImApi imApi) {

        this.imApi = imApi;
    }

    @Override
    public void getContactList() {

        // Each call starts a new request, and repeated calls are not merged or cancelled here.
        addSubscription(imApi.getContactList().compose(RxTransformers.<Result<ContactListBean>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<ContactListBean>>() {

                    @Override
                    public void onSuccess(Result<ContactListBean> contactListBeanResult) {
                        if (isViewAttached()) {
                            // The bean is passed on unchanged, and any shaping of the list is left
                            // to the view.
                            view.requestData(true, contactListBeanResult.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // The first argument false tells the view that the payload is the
                            // error and not data.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));

    }
}
