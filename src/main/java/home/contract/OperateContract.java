/*
 * Pairs a view that receives results through ApiRequestView's requestData with a presenter that
 * loads one page of operate data per call.
 */
package home.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

public interface OperateContract {

    /**
     * The view declares nothing beyond ApiRequestView.
     */
    interface OperateView extends ApiRequestView {

    }

    interface OperatePresenter extends MvpPresenter<OperateView> {

        /**
         * 获取运营数据列表
         */
        void getOperateDataList(String shopId, String timeCode, int page, int pageSize);
    }
}
