/*
 * Carries out the detail-screen actions through the group-buying API with login retry. Results
 * reach the view only while it is attached. Sharing starts with requestShareInfo: it fetches a
 * share model, lets the view adjust it, then picks one of two routes. Type 1 sends a WeChat
 * mini-program card directly. Type 2 has the shared PaletteManager render a poster, and that
 * manager calls back into onSuccess, which shares the saved image. attachView must run before
 * sharing, because it registers this presenter as the manager's callback; detachView removes it
 * again.
 */
package groupon.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingDetailModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.core.palette.PaletteCallback;
import app.core.palette.PaletteManager;
import app.core.palette.PaletteOptions;
import groupon.contract.GroupBuyingDetailContract;
import groupon.share.GroupBuyingPosterBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GroupBuyingSharePresenter extends MvpPresenterImpl<GroupBuyingDetailContract.View>
        implements GroupBuyingDetailContract.Presenter, PaletteCallback {
    private final GroupBuyingApi groupBuyingApi;
    /**
     * Process-wide instance from getInstance. It holds one callback, and detachView compares that
     * callback against this presenter.
     */
    private PaletteManager shareManager;

    @Inject
    public GroupBuyingSharePresenter(GroupBuyingApi groupBuyingApi) {
        this.groupBuyingApi = groupBuyingApi;
        this.shareManager = PaletteManager.getInstance();
    }

    @Override
    public void deleteGroupBuying(String groupBuyingId) {
        // Runs through a LoadingSubscriber bound to the view. On success the view gets a fixed
        // message. On failure it gets the exception message, or a fixed fallback when the
        // exception is null.
        addSubscription(groupBuyingApi.deleteGroupBuying(groupBuyingId).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (isViewAttached()) {
                    view.onDeleted(true, "删除成功");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.onDeleted(false, e == null ? "删除失败" : e.getMessage());
                }
            }
        }));
    }

    @Override
    public void finishGroupBuying(String groupBuyingId) {
        addSubscription(groupBuyingApi.finishGroupBuying(groupBuyingId).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
            @Override
            public void onSuccess(HttpResult result) {
                if (isViewAttached()) {
                    // Unlike delete, the success message here is whatever the server returned in
                    // the result.
                    view.onFinished(true, result.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.onFinished(false, e == null ? "结束拼团失败" : e.getMessage());
                }
            }
        }));
    }

    @Override
    public void getGroupBuyingDetail(String templateId, String entId, int currentPage, int pageSize) {
        // Uses a plain ResultSubscriber rather than the view-bound LoadingSubscriber used by
        // delete and finish. Failures reach the view as the error object built by
        // NetworkHelper.fromThrowable, with null data.
        addSubscription(groupBuyingApi.getGroupBuyingDetail(templateId, entId, currentPage, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<GroupBuyingDetailModel>>() {
            @Override
            public void onSuccess(HttpResult<GroupBuyingDetailModel> result) {
                if (isViewAttached()) {
                    view.requestData(true, result.getResult(), null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.requestData(false, null, NetworkHelper.fromThrowable(e));
                }
            }
        }));
    }

    /**
     * Both share routes use this listener. Its result, error and cancel callbacks close the
     * progress dialog that shareMiniProgram or shareGroupBuying opened.
     */
    protected UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA media) {
            if (isViewAttached()) {
                view.showProgressDialog("");
            }
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (isViewAttached()) {
                view.dismissProgressDialog();
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            if (isViewAttached()) {
                view.dismissProgressDialog();
                // Only errors whose message contains this fixed code produce a toast, with a
                // platform-specific text for the QQ and WeChat platforms. All other errors just
                // close the dialog.
                if (throwable.getMessage().contains("2008")) {
                    if (media.equals(SHARE_MEDIA.QQ) || media.equals(SHARE_MEDIA.QZONE)) {
                        ToastUtils.showText("未安装QQ应用");
                    } else if (media.equals(SHARE_MEDIA.WEIXIN) || media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtils.showText("未安装微信应用");
                    } else {
                        ToastUtils.showText(throwable.getMessage());
                    }
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (isViewAttached()) {
                view.dismissProgressDialog();
            }
        }
    };

    @Override
    public void detachView() {
        super.detachView();
        // Cleared after detaching so later poster results are not delivered to this presenter;
        // a callback that a newer presenter installed stays.
        if (shareManager.getCallback() == this) {
            shareManager.setCallback(null);
        }
    }

    /**
     * Sends a mini-program card to WEIXIN. The thumbnail is the bundled default logo when the
     * model has no thumb, otherwise the thumbnail URL that ImageLoader derives from it. The
     * model's content becomes the card title, and its link and path fill the card's target. The
     * dialog opened here stays up until shareListener reports back.
     */
    protected void shareMiniProgram(GroupBuyingShareModel model) {
        if (isViewAttached()) {
            view.showProgressDialog("");
            FragmentActivity activity = view.getFragment().getActivity();
            UMImage imageurl = TextUtils.isEmpty(model.getThumb()) ?
                    new UMImage(activity, R.mipmap.ic_default_logo)
                    : new UMImage(activity, ImageLoader.getDefaultThumbnail(model.getThumb()));
            UMMin umMin = new UMMin(model.getLink());
            umMin.setThumb(imageurl);
            umMin.setTitle(model.getContent());
            umMin.setPath(model.getPath());
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            new ShareAction(activity)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
    }

    @Override
    public void onSuccess(String path) {
        if (isViewAttached()) {
            FragmentActivity activity = view.getFragment().getActivity();
            UMImage image = new UMImage(activity, new File(path));
            image.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }
    }

    @Override
    public void onFailure(String e) {
        if (isViewAttached()) {
            view.dismissProgressDialog();
            view.showLongToast("分享失败");
        }
    }

    @Override
    public void attachView(GroupBuyingDetailContract.View view) {
        // super runs first so the view is stored before the manager is initialised with the
        // fragment's activity. This presenter then becomes the receiver of poster results.
        super.attachView(view);
        shareManager.init(view.getFragment().getActivity());
        shareManager.setCallback(this);
    }

    protected void shareGroupBuying(GroupBuyingShareModel model) {
        if (isViewAttached()) {
            PaletteOptions options = GroupBuyingPosterBuilder.buildPoster(model);
            // A null result from buildPoster ends the share silently: no dialog and no generation.
            if (options != null) {
                // Shown only when a poster is generated, before it starts, as its callbacks close it.
                view.showProgressDialog("");
                shareManager.generate(options);
            }
        }
    }

    @Override
    public void requestShareInfo(int type, String courseId, String code, String groupBuyingId) {
        // Joins the ids with "&". For example, courseId "c1" and groupBuyingId "g9" give "c1&g9".
        String redisKey = joinUrl(courseId, groupBuyingId);
        fetchShareInfo(redisKey, type, courseId, code, groupBuyingId);
    }

    protected String joinUrl(String courseId, String groupBuyingId) {
        return courseId + "&" + groupBuyingId;
    }

    protected void fetchShareInfo(String uniqueKey, int type, String courseId, String code, String groupBuyingId) {
        // The query always has entId, taken from the view, and code. groupId is added only for a
        // non-empty groupBuyingId, so an empty id requests course-level share info.
        Map<String, Object> params = new HashMap<>();
        params.put("entId", view.getEntId());
        params.put("code", code);
        if (!TextUtils.isEmpty(groupBuyingId)) {
            params.put("groupId", groupBuyingId);
        }
        addSubscription(groupBuyingApi.getGroupBuyingShareInfo(courseId, params).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<GroupBuyingShareModel>>() {
            @Override
            public void onSuccess(HttpResult<GroupBuyingShareModel> result) {
                if (isViewAttached()) {
                    onShareInfo(type, result.getResult());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.showLongToast((e == null ? "获取分享信息失败" : e.getMessage()));
                }
            }
        }));
    }

    protected void onShareInfo(int type, GroupBuyingShareModel model) {
        // Routes by type. 1 shares a mini program and 2 builds a poster; any other value does
        // nothing after prepareShare has run.
        GroupBuyingShareModel finalModel = view.prepareShare(model);
        if (type == 1) {
            shareMiniProgram(finalModel);
        } else if (type == 2) {
            shareGroupBuying(finalModel);
        }
    }
}
