/*
 * Registration contract on top of the captcha contract. The presenter sends a phone number check
 * and registers with a code and an invite code, and the view receives the check's integer type.
 */
package ui.contract;

import ui.contract.CaptchaContracts.CaptchaPresenter;
import ui.contract.CaptchaContracts.CaptchaView;

public interface RegisterContracts {

    interface RegisterPresenter extends CaptchaPresenter<RegisterView> {

        void checkUser(String phoneNumber);

        void register(String phoneNumber, String password, String validCode, String inviteCode);
    }

    interface RegisterView extends CaptchaView {
        void onCheckUserResult(boolean success, Integer type);
    }
}
