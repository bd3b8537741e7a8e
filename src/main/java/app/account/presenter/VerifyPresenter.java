/*
 * Requests verification codes for the login flow and reports every outcome through the view's
 * onCaptchaResult. captcha sends the five verification values to the inherited loginApi field, and
 * requestSmsCode asks for an SMS code for a phone number. Both run on the scheduler transformer
 * and turn failure messages into display text with HttpUtils.translateErrorMessage.
 */
package app.account.presenter;

import android.util.Log;

import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpUtils;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import ui.contract.CaptchaContracts;

public abstract class VerifyPresenter<T extends CaptchaContracts.CaptchaView> extends BaseLoginPresenter<T> implements CaptchaContracts.CaptchaPresenter<T> {

    @Override
    public void captcha(final String mobile, final String ticket, final String randstr, final String sceneId, final String businessId){
        Log.d("执行了吗","b");
        // The try block only catches exceptions thrown while the call is built or subscribed;
        // failures of the request itself arrive in onFailure.
        try {
            addSubscription(loginApi.captcha(mobile, ticket, randstr, sceneId, businessId)
                    .compose(RxTransformers.schedulerTransformer())
                    .subscribe(new LoadingSubscriber<Result>(view) {
                        @Override
                        public void onSuccess(Result result) {
                            // Appending an empty string turns a null message into the text null
                            // instead of passing null on.
                            view.onCaptchaResult(true, result.getMessage()+"");
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // A null message skips translation and uses a fixed fallback text.
                            if (e.getMessage() != null) {
                                view.onCaptchaResult(false, HttpUtils.translateErrorMessage(e.getMessage()));
                            } else {
                                view.onCaptchaResult(false, "验证码获取失败");
                            }
                        }
                    }));
        } catch (Exception e) {
            Log.d("执行了吗",e.toString());
        }

    }

    @Override
    public void requestSmsCode(String mobile_phone) {
        addSubscription(loginApi.getSmsCode(mobile_phone)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The response body is ignored and a fixed success text is shown.
                        view.onCaptchaResult(true, "验证码获取成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e.getMessage() != null) {
                            view.onCaptchaResult(false, HttpUtils.translateErrorMessage(e.getMessage()));
                        } else {
                            view.onCaptchaResult(false, "验证码获取失败");
                        }
                    }
                }));
    }

}
