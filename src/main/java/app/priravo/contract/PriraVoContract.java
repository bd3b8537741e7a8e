/*
 * Declares the MVP pair for a single care class. The presenter loads a class's details, adds one
 * through a request URL, and deletes one by URL and id. The view receives each outcome as a
 * success flag, the server Result and a message.
 */
package app.priravo.contract;

import com.garlanix.tg.ent.ui.priravo.model.PriraVoBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface PriraVoContract {

    interface PriraVoView extends MvpView {
        void onPriraVoDetail(boolean result, Result<PriraVoBean> cReslut, String msg);

        void onAddPriraVo(boolean result, Result<PriraVoBean> cReslut, String msg);

        void onDeletePriraVo(boolean result, Result cReslut, String msg);
    }

    interface PriraVoPresenter extends MvpPresenter<PriraVoView> {
        void getPriraVoDetail(String priraVoId);

        void addPriraVo(String url, PriraVoBean priraVo);

        void deletePriraVo(String url , String priraVoId);
    }
}
