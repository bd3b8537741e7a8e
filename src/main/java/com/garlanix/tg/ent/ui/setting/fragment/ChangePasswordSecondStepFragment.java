/*
 * Second step of a password change. The user enters a new password twice, tryLoadData checks it
 * locally, and a valid password goes to the presenter through modifyPassword. When
 * onModifyPasswordResult reports success, the password is passed to savePassword and the activity
 * is finished. The presenter's message is shown as a toast in both cases.
 */
package com.garlanix.tg.ent.ui.setting.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import user.contract.AccountContract;
import user.presenter.AccountPresenter;

public class ChangePasswordSecondStepFragment extends LazyFragment<AccountPresenter> implements AccountContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_password)
    LinearLayout layoutInputPassword;
    @BindView(R.id.edit_input_password)
    EditText editInputPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;

    /**
     * Set from the first field on each attempt and kept until the reply arrives, so savePassword
     * receives the value that was submitted.
     */
    private String newPassword;

    private static final int MSG_TICK = 1;

    public static ChangePasswordSecondStepFragment newInstance() {
        return new ChangePasswordSecondStepFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pass_word_step2;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(toolbar, R.string.title_modify_password);
    }


    private void tryLoadData() {
        // The new password is taken as typed while the confirmation is trimmed, so a leading or
        // trailing space in the first field makes the two differ.
        newPassword = editInputPassword.getText().toString();
        String confirmPassword = UiUtils.getTrimmedText(editConfirmPassword);

        // The checks run in order and stop at the first failure with its toast: new password
        // empty, format rejected by isValidPassword, confirmation empty, then mismatch.
        if (StringUtils.isEmpty(newPassword)) {
            showLongToast("请输入新密码");
            return;
        } else if (!StringUtils.isValidPassword(newPassword)) {
            showLongToast("密码由6～16为英文字母、数字或字符组成，请重新输入");
            return;
        } else if (StringUtils.isEmpty(confirmPassword)) {
            showLongToast("请再次输入密码");
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            showLongToast("密码不一致，请重新输入");
            return;
        }

        // The keyboard is hidden only once every check has passed.
        KeyboardUtils.hideKeyboard(editInputPassword);
        presenter.modifyPassword(newPassword);
    }

    @OnClick(R.id.btn_ensure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                tryLoadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsCodeResult(boolean success, String message) {

    }

    @Override
    public void onModifyPasswordResult(boolean success, String message) {
        // On success, the password is saved and the hosting activity closes. The toast below still
        // shows the message in both cases.
        if (success) {
            presenter.savePassword(newPassword);
            getActivity().finish();
        }

        showLongToast(message);
    }

    @Override
    public void onLoginResult(boolean success, String message) {

    }
}
