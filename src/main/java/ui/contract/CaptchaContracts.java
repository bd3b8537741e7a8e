/*
 * Captcha contract layered on the login contract. The view adds a captcha result callback to
 * showResult, and the presenter adds SMS code requests and captcha checks to saveLoginInfo.
 */
package ui.contract;

import ui.contract.LoginContracts.LoginPresenter;
import ui.contract.LoginContracts.LoginView;

public interface CaptchaContracts {

    interface CaptchaView extends LoginView {
        void onCaptchaResult(boolean success, String msg);
    }

    interface CaptchaPresenter<T extends CaptchaView> extends LoginPresenter<T> {

        void requestSmsCode(String phoneNumber);

        void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId);
    }
}
