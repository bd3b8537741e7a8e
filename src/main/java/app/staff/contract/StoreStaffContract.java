/*
 * Pairs the store staff view and presenter: loadStaffList(keyWord) starts a load whose result
 * comes back through onStaffListLoaded as a success flag, a staff list and a network error.
 */
package app.staff.contract;

import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.manager.model.StoreStaff;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.List;

/**
 * @描述 门店员工
 */
public interface StoreStaffContract {

    interface View extends MvpView {

        void onStaffListLoaded(boolean isSuccess, List<StoreStaff> staffs, NetworkError error);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadStaffList(String keyWord);

    }
}
