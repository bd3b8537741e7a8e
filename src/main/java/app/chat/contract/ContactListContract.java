/*
 * Pairs the contact list view, which receives request results, with a presenter whose single call
 * fetches the whole contact list.
 */
package app.chat.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface ContactListContract {

    interface ContactListView extends ApiRequestView {

    }

    interface ContactListPresenter extends MvpPresenter<ContactListView> {

        void getContactList();
    }

}
