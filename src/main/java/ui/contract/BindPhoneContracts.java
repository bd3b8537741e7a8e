/*
 * Phone binding contract that reuses the captcha view and presenter and adds only bindAccount,
 * taking a phone number and a code.
 */
package ui.contract;

import ui.contract.CaptchaContracts.CaptchaPresenter;
import ui.contract.CaptchaContracts.CaptchaView;

public interface BindPhoneContracts {

    interface BindPhoneView extends CaptchaView {
    }

    interface BindPhonePresenter extends CaptchaPresenter<BindPhoneView> {
        void bindAccount(String phoneNumber, String vCode);
    }
}
