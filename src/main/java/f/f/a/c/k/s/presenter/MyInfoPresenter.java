/*
 * Drives the profile screen: loads and saves profile fields through MyInfoApi, uploads a new
 * avatar through UploadApi, and mirrors saved changes into the login info held by SessionManager.
 * An avatar change is a two-step chain. uploadHeader posts the file, and on success calls
 * updateHeader with the returned file URL; when that succeeds, the view is told and the URL is
 * stored in the session. A save first notifies the view and then rewrites the local user info from
 * the same map that was sent. Requests use the login-retry transformer and are registered with
 * addSubscription.
 */
package f.f.a.c.k.s.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.session.SessionManager;
import com.garlanix.tg.ent.api.login.UserInfo;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.api.mine.MyInfo;
import com.garlanix.tg.ent.api.mine.MyInfoApi;
import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.api.upload.UploadBean;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;
import f.f.a.c.k.s.contract.MyInfoContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoPresenter extends MvpPresenterImpl<MyInfoContract.View> implements MyInfoContract.Presenter {

    private final MyInfoApi myInfoApi;

    private final UploadApi uploadApi;
    /**
     * Holds the cached login info that updateLocalUserInfo and updateHeader write back to.
     */
    private SessionManager userRepository;

    @Inject
    public MyInfoPresenter(SessionManager userRepository, MyInfoApi myInfoApi, UploadApi uploadApi) {
        this.userRepository = userRepository;
        this.myInfoApi = myInfoApi;
        this.uploadApi = uploadApi;
    }


    /**
     * Copies the saved fields from the request map into the cached UserInfo and persists it. The
     * map must hold an Integer under gender, because the cast to int throws on null. A non-empty
     * birthday is parsed as yyyy-MM-dd, such as "1990-05-01", and stored as epoch millis; an empty
     * birthday keeps the stored value, while every other field is overwritten.
     */
    public void updateLocalUserInfo(Map<String, Object> map) {
        String name = StringUtils.valueOf(map.get("name"));
        String birthday = StringUtils.valueOf(map.get("birthday"));

        String address = StringUtils.valueOf(map.get("address"));
        String linkman = StringUtils.valueOf(map.get("linkman"));
        String linkman_phone = StringUtils.valueOf(map.get("linkman_phone"));
        String doorNum = StringUtils.valueOf(map.get("doorNum"));
        String imNickName = StringUtils.valueOf(map.get("imNickName"));
        int gender = (int) map.get("gender");
        UserLoginInfo loginInfo = userRepository.getLoginInfo();
        UserInfo userInfo = loginInfo.getUserInfo();
        userInfo.setName(name);
        if (!StringUtils.isEmpty(birthday)) {
            userInfo.setBirthday(DateTimeUtils.parseDateToMillis(birthday, "yyyy-MM-dd"));
        }
        userInfo.setAddress(address);
        userInfo.setLinkman(linkman);
        userInfo.setLinkman_phone(linkman_phone);
        userInfo.setDoor_num(doorNum);
        userInfo.setGender(gender);
        userInfo.setImNickName(imNickName);
        userInfo.setImg_url(StringUtils.valueOf(map.get("img_url")));
        userRepository.saveLoginInfo(loginInfo);
    }

    @Override
    public void saveMyInfo(Map<String, Object> map) {

        addSubscription(myInfoApi.saveMyInfo(map)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure only shows the exception message as a long toast;
                        // onUpdateResult is not called with false.
                        view.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        // The view is notified before the local copy is updated.
                        view.onUpdateResult(true, "");
                        updateLocalUserInfo(map);

                    }
                }));
    }

    @Override
    public void getMyInfo() {
        addSubscription(myInfoApi.getUserInfo()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<MyInfo>>(view) {

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only a toast is shown, so onMyInfo is called only on success
                        // and always with true.
                        view.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResult<MyInfo> httpResult) {
                        view.onMyInfo(true, httpResult.getResult());

                    }
                }));
    }

    @Override
    public void updateHeader(String headUrl) {

        addSubscription(myInfoApi.updateHeader(headUrl)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<Map>>(view, "正在上传头像") {

                    @Override
                    public void onFailure(Throwable e) {

                        // A failure reports a fixed message through onUpdateResult instead of the
                        // exception text.
                        view.onUpdateResult(false, "修改头像失败");
                    }

                    @Override
                    public void onSuccess(HttpResult<Map> httpResult) {
                        Map<String, Object> mapData = httpResult.getResult();
                        // Concatenating with empty text turns the value into a string, so a
                        // missing img_url key yields "null".
                        String imgUrl = mapData.get("img_url") + "";
                        view.onHeaderUpdated(imgUrl);
                        userRepository.updateImgUrl(imgUrl + "");
                    }
                }));
    }

    @Override
    public void uploadHeader(String path) {

        // Sends the file as the multipart part uploadFile, keeping its file name, to the
        // /user/head upload path.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        addSubscription(uploadApi.uploadPicture("/user/head", part)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<UploadBean>() {

                    // The completion and error overrides only defer to the base subscriber, so an
                    // upload failure does not reach the view from here.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        LogUtils.log("", uploadBean.getFUrl());
                        // The uploaded file's URL starts the second step, which registers it as
                        // the new avatar.
                        updateHeader(uploadBean.getFUrl());

                    }

                }));

    }
}
