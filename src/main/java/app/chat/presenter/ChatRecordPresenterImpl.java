/*
 * Loads chat contact records for either teachers or ordinary users and hands them to the attached
 * view. loadChatRecords picks the request by type. The teacher request may reshape the response
 * into one flat list of ChatRecord with two labelled sections, while the user request forwards the
 * raw wrapper. Each request is registered through addSubscription. Every callback first checks
 * that a view is still attached, so results that arrive after detach are dropped.
 */
package app.chat.presenter;

import com.garlanix.tg.ent.api.im.ChatRecordUserInfo;
import com.garlanix.tg.ent.api.im.ChatRecordWrapperUserInfo;
import com.garlanix.tg.ent.api.im.ChatUserInfo;
import com.garlanix.tg.ent.api.im.ImApi;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.im.model.ChatRecord;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.chat.contract.ChatRecordContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatRecordPresenterImpl extends MvpPresenterImpl<ChatRecordContract.ChatRecordView> implements ChatRecordContract.ChatRecordPresenter {

    /**
     * API client supplied through the constructor and shared by both record requests.
     */
    ImApi imApi;

    @Inject
    public ChatRecordPresenterImpl(ImApi imApi) {
        this.imApi = imApi;
    }

    /**
     * The first argument comes from the caller's keyword and is passed as the API's first
     * parameter.
     */
    private void loadTeacherChatRecords(String type, String tag) {
        addSubscription(imApi.getTeacherChatRecordList(type, tag).compose(RxTransformers.<Result<ChatRecordWrapperUserInfo>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<ChatRecordWrapperUserInfo>>() {


                    @Override
                    public void onSuccess(Result<ChatRecordWrapperUserInfo> result) {
                        // Without this guard, a response that arrives after the screen has gone
                        // would call into a missing view.
                        if (isViewAttached()) {
                            // With no tag, the shop list and the school list are converted with
                            // type 2 and merged into one list; with a tag, the unconverted wrapper
                            // is sent instead.
                            if (StringUtils.isEmpty(tag)) {
                                List<ChatRecord> shopChatRecordUserInfoList = convertChatRecords(result.getResult().getShopChatRecordUserInfoList(), 2);
                                List<ChatRecord> schoolChatRecordUserInfoList = convertChatRecords(result.getResult().getSchoolChatRecordUserInfoList(), 2);
                                // The first item carries the section header text. The emptiness
                                // check avoids get(0) on an empty list, so an empty group simply
                                // has no header.
                                if (!CollectionUtils.isEmpty(shopChatRecordUserInfoList)) {
                                    shopChatRecordUserInfoList.get(0).setSection("机构老师");
                                }

                                if (!CollectionUtils.isEmpty(schoolChatRecordUserInfoList)) {
                                    schoolChatRecordUserInfoList.get(0).setSection("校内老师");
                                }
                                // Shop teachers always come before school teachers. For example, 2
                                // shop and 3 school records give 5 rows, with headers on rows 0
                                // and 2.
                                List<ChatRecord> chatRecordList = new ArrayList<>();
                                chatRecordList.addAll(shopChatRecordUserInfoList);
                                chatRecordList.addAll(schoolChatRecordUserInfoList);
                                view.requestData(true, chatRecordList, null);
                            } else {
                                // The view receives a ChatRecordWrapperUserInfo here, not a List,
                                // so it must handle both payload types.
                                view.requestData(true, result.getResult(), null);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On failure the Throwable is the payload, and NetworkHelper supplies
                            // the third argument derived from it.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));

    }

    /**
     * Unlike the teacher path, the wrapper is always forwarded as is, whatever the tag.
     */
    private void loadUserChatRecords(String type, String tag) {
        addSubscription(imApi.getUserChatRecordList(type, tag).compose(RxTransformers.<Result<ChatRecordWrapperUserInfo>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<ChatRecordWrapperUserInfo>>() {

                    @Override
                    public void onSuccess(Result<ChatRecordWrapperUserInfo> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult(), null);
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
     * Returns a new list, which is empty for null or empty input. Entries without chat user info
     * are skipped, so 3 inputs with one null getChatUserInfo give 2 records. The alias comes from
     * the outer entry, the other fields come from the inner user info, and the given type is
     * stamped on every record.
     */
    public List<ChatRecord> convertChatRecords(List<ChatRecordUserInfo> chatRecordUserInfoList, int type) {
        List<ChatRecord> chatRecordList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(chatRecordUserInfoList)) {
            for (ChatRecordUserInfo chatRecordUserInfo : chatRecordUserInfoList) {
                if (chatRecordUserInfo.getChatUserInfo() != null) {
                    ChatRecord chatRecord = new ChatRecord();
                    chatRecord.setAlias(chatRecordUserInfo.getAlias());
                    ChatUserInfo chatUserInfo = chatRecordUserInfo.getChatUserInfo();
                    chatRecord.setNickName(chatUserInfo.getNickName());
                    chatRecord.setAvatar(chatUserInfo.getAvatar());
                    chatRecord.setType(type);
                    // The record's userId is the chat ID, not a separate user ID.
                    chatRecord.setUserId(chatUserInfo.getChatId());
                    chatRecord.setSignature(chatUserInfo.getUserSignature());
                    chatRecordList.add(chatRecord);
                }
            }
        }
        return chatRecordList;
    }

    @Override
    public void loadChatRecords(String keyword, String tag, int type) {
        // Type 2 loads teacher records and type 1 loads user records. Any other value makes no
        // request, and the view is never called.
        if (type == 2) {
            loadTeacherChatRecords(keyword, tag);
        } else if (type == 1) {
            loadUserChatRecords(keyword, tag);
        }
    }
}
