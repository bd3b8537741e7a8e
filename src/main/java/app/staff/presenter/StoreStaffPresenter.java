/*
 * Fetches the staff list for a keyword from the staff API and gives each staff member a first
 * character taken from PinyinUtils on the sub name. It caches mobile-to-status pairs in local
 * storage and hands the list, sorted by that character, to the view. Failures reach the view as a
 * null list plus a NetworkError built from the throwable.
 */
package app.staff.presenter;

import com.garlanix.tg.ent.api.staff.StaffManageApi;
import com.garlanix.tg.ent.common.utils.PinyinUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.manager.model.StoreStaff;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.staff.contract.StoreStaffContract;
import app.storage.LocalStorage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @描述 门店员工
 */
public class StoreStaffPresenter extends MvpPresenterImpl<StoreStaffContract.View> implements StoreStaffContract.Presenter {

    StaffManageApi staffApi;

    @Inject
    public StoreStaffPresenter(StaffManageApi staffApi) {
        this.staffApi = staffApi;
    }

    @Override
    public void loadStaffList(String keyWord) {
        addSubscription(staffApi.getStaffListV2(keyWord)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<List<StoreStaff>>() {
                    @Override
                    public void onSuccess(List<StoreStaff> staffs) {
                        //门店员工本地缓存
                        Map<String, Integer> cacheMap = new HashMap<>();
                        for (StoreStaff staff : staffs) {
                            // Entries with a null id stay in the list, but they get no first
                            // character and no cache entry here.
                            if (staff.getId() == null) {
                                continue;
                            }
                            String subName = staff.getSubName();
                            // An empty sub name yields "", which sorts ahead of every letter.
                            staff.setFirstChar(!StringUtils.isEmpty(subName) ? PinyinUtils.getFirstChar(subName) : "");
                            // When two staff share a mobile number, only the later one's status is
                            // kept.
                            cacheMap.put(staff.getMobile(), staff.getStatus());
                        }
                        // The old entry is removed before the new map is written, so the stored
                        // map holds only this response's entries.
                        LocalStorage.getInstance().remove("CACHE_STAFF_LIST");
                        LocalStorage.getInstance().putObject("CACHE_STAFF_LIST", cacheMap);
                        Collections.sort(staffs, (o1, o2) -> (o1.getFirstChar().compareTo(o2.getFirstChar())));
                        view.onStaffListLoaded(true, staffs, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onStaffListLoaded(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
