/*
 * Defines the view and presenter pair for the phone contacts screen: the presenter loads device
 * contacts filtered by keyword and adds sub-users, and both outcomes come back through the view
 * callbacks.
 */
package app.staff.contract;

import android.content.Context;

import com.garlanix.tg.ent.ui.staff.model.PhoneContact;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * @描述 手机通讯录
 */
public interface PhoneContactContract {

    interface View extends MvpView {

        void onPhoneContactsLoaded(boolean isSuccess, List<PhoneContact> phoneContactList);

        void onAddSubUserResult(boolean isSuccess, String msg, Object result);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadPhoneContacts(Context context,String keyWord);

        void addSubUser(Map<String, Object> params);

    }
}
