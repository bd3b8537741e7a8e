/*
 * Loads pages of one student's attendance records and prepares them for a sectioned list.
 * getStudentAttendRecordList reads the shop and student ids from the view and runs the request
 * through loginRetryTransformer. While the view is attached, it hands the view either a flat item
 * list built by flattenRecords or the failure together with NetworkHelper's reading of it.
 */
package attend.presenter;

import app.attendance.model.AttendanceRecordDay;
import app.attendance.model.AttendanceRecordItem;
import app.core.mvp.MvpPresenterImpl;
import attend.contract.FaceCheckContract;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 人脸识别记录查看
 */
public class StudentAttendRecordPresenter extends MvpPresenterImpl<FaceCheckContract.FaceCheckView>
        implements FaceCheckContract.FaceCheckPresenter {

    private final AttendRecordApi attendApi;

    @Inject
    public StudentAttendRecordPresenter(AttendRecordApi attendApi) {
        this.attendApi = attendApi;
    }

    /**
     * Loads one page of the student's records by student id. The per-day groups are flattened
     * before they reach the view.
     */
    @Override
    public void getStudentAttendRecordList(int pageNum, int pageSize) {
        // The view's ids are read when the request is built, so a view must be attached at that
        // moment; pageNum and pageSize are passed through unchanged.
        addSubscription(attendApi.getStudentAttendRecordList(view.getShopId(), view.getStudentId(), pageNum, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<AttendanceRecordDay>>>() {
                    @Override
                    public void onSuccess(Result<List<AttendanceRecordDay>> attendRecordDayResult) {
                        if (isViewAttached()) {
                            List<AttendanceRecordDay> result = attendRecordDayResult.getResult();
                            List<AttendanceRecordItem> items = flattenRecords(result);
                            view.requestData(true, items, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    /**
     * Concatenates each day's items in order and marks the first item of each distinct date with
     * that date as its section header, skipping days with an empty date or no items, and null
     * items. Example: days d1 [a, b], d2 [c], d1 [e] give [a, b, c, e] with headers only on a (d1)
     * and c (d2), since d1 was already seen. The items are modified in place, and an empty day
     * list yields an empty list, not null.
     */
    private List<AttendanceRecordItem> flattenRecords(List<AttendanceRecordDay> days) {
        List<AttendanceRecordItem> recordItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(days)) {
            Set<String> nameSet = new HashSet<>();
            for (AttendanceRecordDay day : days) {
                String date = day.getDate();
                if (StringUtils.isEmpty(date)) {
                    continue;
                }
                List<AttendanceRecordItem> items = day.getRecordItems();
                if (CollectionUtils.isEmpty(items)) {
                    continue;
                }
                for (AttendanceRecordItem recordItem : items) {
                    if (recordItem == null) {
                        continue;
                    }
                    recordItems.add(recordItem);
                    String name = date;
                    if (!nameSet.contains(name)) {
                        nameSet.add(name);
                        recordItem.setSectionHeader(name);
                    }
                }
            }
        }
        return recordItems;
    }
}
