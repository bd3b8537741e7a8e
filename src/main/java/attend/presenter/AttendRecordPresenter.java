/*
 * Fetches a day's attendance records for the view's shop and gives them to the profile view as one
 * flat list ready for sectioned display. getAttendRecordList sends the request through the
 * login-retry transformer. On success it runs convertRecords and calls requestData with true. On
 * failure it calls requestData with false, the throwable and the error that NetworkHelper derives
 * from it.
 */
package attend.presenter;

import attend.contract.ProfileContract;
import app.attendance.model.SchoolAttendanceData;
import app.attendance.model.StudentSchoolAttendance;
import app.core.mvp.MvpPresenterImpl;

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

public class AttendRecordPresenter extends MvpPresenterImpl<ProfileContract.ProfileView>
        implements ProfileContract.ProfilePresenter {

    /**
     * Supplies the attendance-record request and is set once by the injected constructor.
     */
    private final AttendRecordApi attendRecordApi;

    @Inject
    public AttendRecordPresenter(AttendRecordApi attendRecordApi) {
        this.attendRecordApi = attendRecordApi;
    }

    @Override
    public void getAttendRecordList(String date) {
        // The request uses the view's shop id. Results are delivered only while the view is
        // still attached.
        addSubscription(attendRecordApi.getAttendRecordList(view.getShopId(), date)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<SchoolAttendanceData>>>() {
                    @Override
                    public void onSuccess(Result<List<SchoolAttendanceData>> listResult) {
                        if (isViewAttached()) {
                            // Conversion runs only when a view will receive the result, so a
                            // detached view causes no work beyond the request itself.
                            List<StudentSchoolAttendance> records = convertRecords(listResult.getResult());
                            view.requestData(true, records, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // The view gets both the raw throwable and NetworkHelper's reading of
                            // it.
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }

    // Flattens the groups; the first record of each group carries the group's header
    private List<StudentSchoolAttendance> convertRecords(List<SchoolAttendanceData> result) {

        // Example: groups A{s1, null, s2}, B{} and A{s3} give [s1 headed A, s2, s3]. The null is
        // skipped, B has no records, and the second A group adds s3 with no header because A is
        // already in headers. An empty or null input yields an empty list, never null.
        List<StudentSchoolAttendance> records = new ArrayList<>();
        if (!CollectionUtils.isEmpty(result)) {
            Set<String> headers = new HashSet<>();
            for (SchoolAttendanceData schoolAttendanceData : result) {
                if (schoolAttendanceData == null) {
                    continue;
                }
                String chart = schoolAttendanceData.getChart();
                // A group with no chart loses all its records; they are not moved into another
                // section.
                if (StringUtils.isEmpty(chart)) {
                    continue;
                }
                if (CollectionUtils.isEmpty(schoolAttendanceData.getStudentAttendanceList())) {
                    continue;
                }
                for (StudentSchoolAttendance studentSchoolAttendance : schoolAttendanceData.getStudentAttendanceList()) {
                    if (studentSchoolAttendance == null) {
                        continue;
                    }
                    records.add(studentSchoolAttendance);
                    // The header goes on the first non-null record of a chart, so when a group
                    // starts with a null entry, the next record gets it.
                    if (!headers.contains(chart)) {
                        headers.add(chart);
                        studentSchoolAttendance.setSectionHeader(chart);
                    }

                }
            }
        }
        return records;
    }


}
