/*
 * Pairs the chat record screen's view, which receives request results through the ApiRequestView
 * callbacks, with a presenter that loads records by keyword, tag and type.
 */
package app.chat.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface ChatRecordContract {

    interface ChatRecordView extends ApiRequestView {

    }

    interface ChatRecordPresenter extends MvpPresenter<ChatRecordView> {

        void loadChatRecords(String keyword, String tag, int type);
    }

}
