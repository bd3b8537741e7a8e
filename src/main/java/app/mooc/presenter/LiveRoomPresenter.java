/*
 * Checks a live room's state and either opens the live screen or shows an ended dialog. The
 * MoocApi comes from the application component in the constructor, not by injection, and the work
 * is done on the activity from Utils.getTopActivity() rather than on the view. A LoadingDialog is
 * shown for the request and dismissed in both callbacks. The top activity is read again at each
 * step and checked for null or finishing before it is used.
 */
package app.mooc.presenter;

import android.app.Activity;

import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseLiveActivity;
import com.garlanix.tg.ent.ui.mooc.model.LiveRoomState;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.BasePresenterImpl;
import course.contract.CommentContract;

public class LiveRoomPresenter extends BasePresenterImpl<CommentContract.CommentView> implements CommentContract.CommentPresenter {
    private final MoocApi moocApi;

    public LiveRoomPresenter() {
        this.moocApi = BaseApplication.getAppComponent().getMoocApi();
    }

    @Override
    public void requestLiveRoomState(String roomId) {
        // Nothing happens, not even the dialog, when there is no top activity or it is finishing.
        if (isActivityFinishing()) {
            return;
        }
        Activity activity = Utils.getTopActivity();
        // Only the callbacks below hold this dialog, and each of them dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        addSubscription(moocApi.getLiveRoomState(roomId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<LiveRoomState>>() {
                    @Override
                    public void onSuccess(Result<LiveRoomState> response) {
                        dismissLoadingDialog(loadingDialog);
                        // Status 1 opens the live screen with the returned URL. Any other status,
                        // or a missing result, shows the ended dialog instead.
                        LiveRoomState state = response.getResult();
                        if (state != null && state.getStatus() == 1) {
                            startLiveActivity(roomId, state.getLiveUrl());
                        } else {
                            showLiveEndedDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure only closes the dialog; nothing is reported to the user.
                        dismissLoadingDialog(loadingDialog);
                    }
                }));
    }

    private void startLiveActivity(String roomId, String liveUrl) {
        Activity activity = Utils.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(OnlineCourseLiveActivity.buildIntent(activity, liveUrl, roomId));
        }
    }

    /**
     * A missing top activity counts as finishing, so callers stop in both cases.
     */
    private boolean isActivityFinishing() {
        Activity activity = Utils.getTopActivity();
        if (activity == null) {
            return true;
        }
        return activity.isFinishing();
    }

    private void dismissLoadingDialog(LoadingDialog loadingDialog) {
        // Dismisses only a dialog still on screen, so a repeated call has no effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLiveEndedDialog() {
        if (isActivityFinishing()) {
            return;
        }
        // The dialog's single button only closes it.
        Activity activity = Utils.getTopActivity();
        new CommonAlertDialog.Builder(activity)
                .setPositiveButton((CharSequence) "确定", (dialog, which) -> dialog.dismiss())
                .setMessage("直播已结束")
                .create().show();
    }
}
