/*
 * Drives the attendance sign-in screen by sending three kinds of AttendApi requests and reporting
 * each response back to the view. Every request passes through loginRetryTransformer and is
 * registered with addSubscription. Cancelling a sign-in and manual sign-in use a LoadingSubscriber
 * bound to the view, and they echo the childId back with a success flag and a message. Loading
 * class records keeps only the children with the requested entry status, tags each one with its
 * pinyin first letter, sorts them by that letter and hands the list to the view.
 */
package app.attend.presenter;

import app.attend.contract.AttendSignContract;
import app.core.mvp.MvpPresenterImpl;
import com.garlanix.tg.ent.api.attend.AttendApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.PinyinUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.sign.model.ChildrenSignRecord;
import com.garlanix.tg.ent.ui.sign.model.ClassSignRecord;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SignInPresenter extends MvpPresenterImpl<AttendSignContract.AttendSignView> implements AttendSignContract.AttendSignPresenter {
    private final AttendApi attendApi;

    @Inject
    public SignInPresenter(AttendApi attendApi) {
        // The API is the presenter's only dependency, and SignInPresenterFactory supplies it
        // through the constructor.
        this.attendApi = attendApi;
    }

    /**
     * childId goes to the API and also back to the view, so the view can update that child's row
     * once the result arrives.
     */
    @Override
    public void cancelSignIn(final int childId, int classId, String eId, String date) {
        addSubscription(attendApi.cancelSignIn(childId, classId, eId, date)
                .compose(RxTransformers.<HttpResult>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onCancelSignIn(true, childId, "撤销签到成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // If the failure arrives with no throwable, the fixed failure text is
                        // shown; otherwise the exception's own message is passed on.
                        view.onCancelSignIn(false, childId, e == null ? "撤销签到失败" : e.getMessage());
                    }
                }));
    }

    /**
     * This loads the class's sign records and keeps only the children whose entry status equals
     * entryStatus.
     */
    @Override
    public void getClassSignRecord(int classId, final int entryStatus, String eId, String date) {
        //获取班级考勤记录
        addSubscription(attendApi.getClassSignRecord(eId, classId, date)
                .compose(RxTransformers.<HttpResult<List<ClassSignRecord>>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<ClassSignRecord>>>() {

                    @Override
                    public void onSuccess(HttpResult<List<ClassSignRecord>> result) {
                        List<ChildrenSignRecord> showList = new ArrayList<>();
                        if (result.getResult() != null && !result.getResult().isEmpty()) {
                            // Only the first ClassSignRecord in the response is read, and any
                            // later entries are ignored.
                            ClassSignRecord record = result.getResult().get(0);
                            if (record != null && record.getRecordList() != null && !record.getRecordList().isEmpty()) {
                                for (ChildrenSignRecord rec : record.getRecordList()) {
                                    // Entry statuses are compared as ints, and a status that
                                    // toIntOrDefault cannot convert becomes -1. Such a record is
                                    // therefore kept only when entryStatus is -1. Null records are
                                    // skipped.
                                    if (rec != null && NumberUtils.toIntOrDefault(rec.getEntryStatus(), -1) == entryStatus) {
                                        //设置首字母信息
                                        rec.setFirstChar(PinyinUtils.getFirstChar(rec.getName()));
                                        showList.add(rec);
                                    }
                                }
                                // Every kept record was given its first letter on the line above.
                                // Collections.sort is stable, so for first letters "W", "L", "L",
                                // "Z" the order becomes L, L, W, Z, and the two L records keep
                                // their server order.
                                Collections.sort(showList, (o1, o2) -> o1.getFirstChar().compareTo(o2.getFirstChar()));
                                view.requestData(true, showList, null);
                            } else {
                                view.requestData(true, showList, null);
                            }
                        } else {
                            // A null or empty response still counts as success, and the view gets
                            // an empty list rather than an error.
                            view.requestData(true, showList, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the list is null, and the error is the value NetworkHelper
                        // builds from the throwable.
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }

    @Override
    public void signInWithParams(final int childId, Map<String, Object> params) {
        // The params map goes to manualSignIn unchanged. childId is not sent here and is used only
        // to tell the view which row the result belongs to.
        addSubscription(attendApi.manualSignIn(params)
                .compose(RxTransformers.<HttpResult>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onSignIn(true, childId, "签到成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onSignIn(false, childId, e == null ? "签到失败" : e.getMessage());
                    }
                }));
    }
}
