package ui.contract;

import ui.contract.LoginContracts.LoginPresenter;
import ui.contract.LoginContracts.LoginView;

public interface CaptchaContracts {

    interface CaptchaView extends LoginView {
        void onCaptchaResult(boolean success, String msg);
    }

    interface CaptchaPresenter<T extends CaptchaView> extends LoginPresenter<T> {

        void requestSmsCode(String phoneNumber);

        void captcha(String randstr, String ticket, String phoneNumber, String deviceId, String ip);
    }
}
