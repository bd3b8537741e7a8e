/*
 * Backs the notice list by calling NoticeApi to fetch a page of notices or delete one, then
 * reporting the results to the attached NoticeListView. Each request goes through the login-retry
 * transformer and is registered with addSubscription. Every callback checks isViewAttached before
 * it touches the view, so a detached view receives nothing. Fetched PushConversation items are
 * mapped one by one into NoticeBean objects, and the sender is pulled from a userModel object
 * inside each item's JSON content.
 */
package notice.presenter;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.notice.NoticeApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.conversation.model.PushConversation;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;

import notice.bean.NoticeBean;
import notice.contract.NoticeContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 处理公告获取推送标题,公告发送人,删除公告
 */
public class NoticePresenter extends MvpPresenterImpl<NoticeContract.NoticeListView> implements NoticeContract.NoticeListPresenter {

    /**
     * Package-private and set only by the injected constructor; both requests go through it.
     */
    NoticeApi noticeApi;

    @Inject
    public NoticePresenter(NoticeApi noticeApi) {
        this.noticeApi = noticeApi;
    }

    @Override
    public void deleteNotice(String eId, final String id) {

        // The delete uses a LoadingSubscriber that takes the view, while the list fetch uses a
        // plain ResultSubscriber. The id is final so both callbacks can echo it back, which lets
        // the view tell which row a result belongs to.
        addSubscription(noticeApi.deleteNotice(eId, id).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (isViewAttached()) {
                            view.onDeleteResult(true, id, httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (isViewAttached()) {
                            // The throwable's message is passed unchanged, and getMessage can
                            // return null, so the view must accept a null message here.
                            view.onDeleteResult(false, id, t.getMessage());
                        }

                    }
                }));
    }

    @Override
    public void getNoticeList(String eId,
                              final int pageNum,
                              final int pageSize) {

        addSubscription(noticeApi.getNoticeList(eId, pageNum, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<HttpPager<PushConversation>>>() {

                    @Override
                    public void onSuccess(HttpResult<HttpPager<PushConversation>> httpPagerHttpResult) {
                        if (isViewAttached()) {
                            // A null result and an empty list are handled the same way: both
                            // report success with a new empty list instead of a failure.
                            if (httpPagerHttpResult.getResult() == null || CollectionUtils.isEmpty(httpPagerHttpResult.getResult().getList())) {
                                view.requestData(true, new ArrayList<NoticeBean>(), null);
                                return;
                            }
                            List<NoticeBean> noticeBeanList = new ArrayList<>();
                            // A bad jsonContent leaves that notice's author fields unfilled. The
                            // notice itself and all later ones are still added to the list.
                            try {
                                for (PushConversation conversation : httpPagerHttpResult.getResult().getList()) {
                                    NoticeBean bean = new NoticeBean();
                                    bean.setContent(conversation.getContent());
                                    bean.setTitle(conversation.getTitle());
                                    bean.setDate(conversation.getPushTime());
                                    bean.setNoticeId(conversation.getId());
                                    bean.setAttachImage(conversation.getBanner());
                                    if (!TextUtils.isEmpty(conversation.getJsonContent())) {
                                        try {
                                            // The sender sits under the userModel key of
                                            // jsonContent. getJSONObject and getString throw when
                                            // a key is missing or the text is not valid JSON, and
                                            // the inner catch absorbs that.
                                            JSONObject jsonObject = new JSONObject(conversation.getJsonContent()).getJSONObject("userModel");
                                            bean.setAuthor(jsonObject.getString("name"));
                                            // If img_url is missing, the author is already set and
                                            // the remaining author fields stay null.
                                            bean.setAvatar(jsonObject.getString("img_url"));
                                            bean.setAuthorId(jsonObject.getString("id"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    noticeBeanList.add(bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            view.requestData(true, noticeBeanList, null);

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (isViewAttached()) {
                            // On failure the throwable itself goes in the data argument, and
                            // NetworkHelper.fromThrowable supplies the third argument from it.
                            view.requestData(false, t, NetworkHelper.fromThrowable(t));
                        }

                    }
                }));
    }

}
