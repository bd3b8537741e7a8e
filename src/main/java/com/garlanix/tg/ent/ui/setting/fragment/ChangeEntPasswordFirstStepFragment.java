/*
 * First step of a password change that checks the user with an SMS code. initData shows the value
 * stored under "phoneNumber" as the account and the session user's phone. The get-code button asks
 * the presenter to send a code to that phone, and the next button submits the typed code through
 * loginBySmsCode. Results come back through the AccountContract.View callbacks: a sent code starts
 * a 120-second CountdownThread that shares the countdown field with a handler that relabels the
 * button, and a successful login swaps in ChangePasswordSecondStepFragment.
 */
package com.garlanix.tg.ent.ui.setting.fragment;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.base.handler.WeakActivityHandler;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.setting.activity.ChangePassWordActivity;
import app.storage.LocalStorage;
import app.session.SessionManager;
import user.contract.AccountContract;
import user.presenter.AccountPresenter;

public class ChangeEntPasswordFirstStepFragment extends LazyFragment<AccountPresenter> implements AccountContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ent_account)
    TextView entAccountTv;
    @BindView(R.id.tv_ent_phone)
    TextView entPhoneTv;
    @BindView(R.id.edit_input_code)
    EditText editInputCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    /**
     * Only displayed in the account field; the code request and the submission both use phone.
     */
    private String accountPhone;
    /**
     * Seconds left before a new code can be requested. CountdownThread decrements it and the
     * handler reads it on each tick.
     */
    private int countdown;
    private CountdownThread countdownThread;
    private WeakActivityHandler<ChangePassWordActivity> handler;

    /**
     * The session user's phone, used as the target of getSmsCode and loginBySmsCode.
     */
    private String phone;
    private String inputCode;


    /**
     * The countdown thread sends this on every tick. The handler never checks msg.what, so any
     * message refreshes the button.
     */
    private static final int MSG_TICK = 1;

    public static ChangeEntPasswordFirstStepFragment newInstance() {
        return new ChangeEntPasswordFirstStepFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_ent_pass_word_step1;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(toolbar, R.string.title_modify_password);
        accountPhone = LocalStorage.getInstance().getString("phoneNumber");
        entAccountTv.setText(accountPhone);
        phone = SessionManager.getInstance().getUserInfo().getPhone();
        entPhoneTv.setText(phone);

        // The handler holds the activity weakly and only touches the button. Once unbind has set
        // btnGetCode to null, ticks are ignored.
        handler = new WeakActivityHandler<ChangePassWordActivity>((ChangePassWordActivity) getActivity()) {
            @Override
            public void handleActivityMessage(Message msg, ChangePassWordActivity activity) {
                if (btnGetCode == null) {
                    return;
                }

                // At zero the button becomes a resend button and is enabled again. Otherwise it
                // shows the seconds left, for example 119 after the first tick.
                if (countdown == 0) {
                    btnGetCode.setText("重新发送");
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setText(countdown + "秒后重发");
                }
            }
        };
    }


    /**
     * Restarts the countdown. Any earlier thread is told to stop first, so it leaves its loop at
     * its next check and does not keep decrementing the shared counter alongside the new thread.
     */
    private void tryLoadData() {
        if (countdownThread != null) {
            countdownThread.stopCountdown();
        }
        // Trace: the counter starts at 120, and the thread's first pass lowers it to 119 and sends
        // a tick. After 120 passes, about one per second, it reaches 0 and the loop ends.
        countdown = 120;
        countdownThread = new CountdownThread();
        countdownThread.start();

        btnGetCode.setEnabled(false);
    }


    private void showSecondStep() {
        // Replaces the content of fragmentContainer with step two, tagged with its class name. The
        // transaction is not added to the back stack.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, ChangePasswordSecondStepFragment.newInstance(),"ChangePasswordSecondStepFragment");
        transaction.commit();
    }

    private void submitCode() {
        KeyboardUtils.hideKeyboard(editInputCode);

        inputCode = editInputCode.getText().toString();
        // An empty code only raises a toast and sends nothing.
        if (StringUtils.isEmpty(inputCode)) {
            showLongToast("请输入验证码");
            return;
        }
        // The presenter answers through onLoginResult.
        presenter.loginBySmsCode(true,phone,2,inputCode);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Requesting a code does not start the countdown; that waits for onSmsCodeResult
                // to report that the code was sent.
                KeyboardUtils.showKeyboard(editInputCode);
                presenter.getSmsCode(phone);
                break;
            case R.id.btn_next:
                submitCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsCodeResult(boolean success, String message) {
        if (success) {
            tryLoadData();
            showLongToast("验证码已发送，请注意查收");
        } else {
            showLongToast(message);
        }
    }

    /**
     * Unused in this step; ChangePasswordSecondStepFragment handles this result.
     */
    @Override
    public void onModifyPasswordResult(boolean success, String message) {

    }

    @Override
    public void onLoginResult(boolean success, String message) {
        if (success) {
            showSecondStep();
        } else {
            showLongToast(message);
        }
    }


    @Override
    public void onDestroy() {
        // Only clears the running flag, so the thread can still finish its current sleep before it
        // leaves the loop.
        super.onDestroy();
        if (countdownThread != null) {
            countdownThread.stopCountdown();
        }
    }

    /**
     * Background ticker that runs once per second: it lowers the fragment's countdown and sends
     * MSG_TICK. It ends when countdown reaches 0 or stopCountdown clears running.
     */
    private class CountdownThread extends Thread {

        public boolean running = false;

        @Override
        public void run() {
            running = true;
            while (running && countdown > 0) {
                try {
                    countdown--;
                    handler.sendEmptyMessage(MSG_TICK);
                    sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt cuts that second's sleep short and is only logged. The loop
                    // keeps going, so the next tick comes early.
                    e.printStackTrace();
                }
            }
        }

        private void stopCountdown() {
            running = false;
        }
    }
}
