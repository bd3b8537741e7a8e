/*
 * Reads phone number rows from the device contacts provider, optionally filtered by name, and
 * turns them into PhoneContact items grouped by an initial letter. The sorted list goes to the
 * view. It also posts sub-user creation requests to the staff API. Both paths report only through
 * view callbacks that carry a success flag.
 */
package app.staff.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.garlanix.tg.ent.api.staff.StaffManageApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.staff.model.PhoneContact;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.staff.contract.PhoneContactContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PhoneContactPresenter extends MvpPresenterImpl<PhoneContactContract.View> implements PhoneContactContract.Presenter {

    StaffManageApi staffApi;

    @Inject
    public PhoneContactPresenter(StaffManageApi staffApi) {
        this.staffApi = staffApi;
    }

    /**
     * Returns the first character in upper case if it falls between A and Z, and "#" otherwise:
     * "bob" gives "B" and "9lives" gives "#". substring(0, 1) needs the input to hold at least one
     * character.
     */
    private String firstLetter(String character) {
        String firstLetter = character.substring(0, 1).toUpperCase();
        if (firstLetter.matches("[A-Z]")) {
            return firstLetter;
        } else {
            return "#";
        }
    }

    @Override
    public void addSubUser(Map<String, Object> params) {

        // On success the view gets the response's result object; on failure it gets the exception
        // message, with an empty string in place of a result.
        addSubscription(staffApi.addSubUser(params)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult model) {
                        view.onAddSubUserResult(true, "", model.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onAddSubUserResult(false, e.getMessage(), "");
                    }
                }));
    }

    @Override
    public void loadPhoneContacts(Context context, String keyWord) {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String orderBy = "sort_key";
        String selection = null;
        String selectionArgs[] = null;
        //过滤关键字
        if (!StringUtils.isEmpty(keyWord)) {
            selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "  like ?";
            selectionArgs = new String[1];
            selectionArgs[0] = "%" + keyWord + "%";
        }
        List<PhoneContact> phoneContactList = new ArrayList<>();
        try {
            String[] PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, "sort_key"};
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, selection, selectionArgs, orderBy);
            // A null cursor is reported as a failure, together with the list, which is still
            // empty.
            if (cursor == null) {
                LogUtils.error("PhoneContactsPresenter", "获取手机通讯失败");
                view.onPhoneContactsLoaded(false, phoneContactList);
                return;
            }
            //联系人姓名在第一列：索引0；联系人电话在第2列：索引1； 联系人id列：索引2
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Index 3 is sort_key, the fourth entry of PROJECTION.
                String letter = cursor.getString(3);
                if (StringUtils.isEmpty(number)) {
                    continue;
                }
                // Removes only spaces: "123 456 789" becomes "123456789".
                number = number.replaceAll(" ", "");//获取到改过滤的号码。
                PhoneContact phoneContact = new PhoneContact();
                phoneContact.setNumber(number);
                phoneContact.setName(name);
                phoneContact.setFirstChar(firstLetter(letter));
                phoneContactList.add(phoneContact);
            }
            cursor.close();
            // Collections.sort is stable, so contacts that share a letter keep the sort_key order
            // from the query. "#" (0x23) sorts ahead of "A" (0x41).
            Collections.sort(phoneContactList, (o1, o2) -> (o1.getFirstChar().compareTo(o2.getFirstChar())));
            view.onPhoneContactsLoaded(true, phoneContactList);
        } catch (Exception e) {
            LogUtils.error("PhoneContactsPresenter", "获取手机通讯失败", e);
            view.onPhoneContactsLoaded(false, phoneContactList);
        }
    }
}
