/*
 * Looks up the children tied to a typed phone number and starts a leave for one of them. Tapping
 * OK hides the keyboard and asks the presenter for the child list, using the field text and the
 * eId read from the fragment arguments in initData. onChildListResult then opens a
 * ChildPickerDialog, and the picked child's ids go back to the presenter through leaveByPhone.
 * onLeaveByPhoneResult opens ScanResultActivity on success. The call button instead checks the
 * number and hands it to DialogUtils.showDialog; initViews must inject the presenter before any
 * click can use it.
 */
package com.garlanix.tg.ent.ui.leave.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.leave.activity.ScanResultActivity;
import com.garlanix.tg.ent.ui.leave.model.LeaveChildListBean;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;

import f.f.a.c.k.leave.contract.LeaveChildContract;
import f.f.a.c.k.leave.presenter.LeaveChildPresenter;
import f.f.a.c.k.leave.view.ChildPickerDialog;

import java.util.List;

public class PhoneLeaveFragment extends LazyFragment<LeaveChildPresenter> implements LeaveChildContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    /**
     * Read from the "eId" argument in initData and passed unchanged to both presenter calls and to
     * ScanResultActivity; it is null if the bundle has no such key.
     */
    private String eId;

    public static PhoneLeaveFragment newInstance(Bundle args) {
        PhoneLeaveFragment fragment = new PhoneLeaveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_btn_ok, R.id.tv_btn_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_ok:
                tryLoadData();
                break;
            case R.id.tv_btn_call_phone:
                callPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the raw field text with no check here, unlike callPhone.
     */
    private void tryLoadData() {
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.loadChildList(edPhone.getText().toString(), eId);
    }

    private void callPhone() {
        KeyboardUtils.hideKeyboard(getActivity());

        // An empty field is caught before isValidPhone is asked. Both failures show the same toast
        // and return before any dialog opens.
        if (edPhone.getText().toString().isEmpty()) {
            showLongToast("请输入正确的手机号码");
            return;
        }

        if (!StringUtils.isValidPhone(edPhone.getText().toString())) {
            showLongToast("请输入正确的手机号码");
            return;
        }

        DialogUtils.showDialog(activity, edPhone.getText().toString());
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(toolbar, R.string.title_phone);

        Bundle args = BundleUtils.getFragmentArguments(this);
        eId = args.getString("eId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_phone;
    }

    @Override
    public void onLeaveByPhoneResult(boolean isSuccess, LeaveResultBean data, String msg) {
        if (isSuccess) {
            // On success the result bean and eId are handed to ScanResultActivity, and this
            // fragment is not finished.
            startActivity(ScanResultActivity.newIntent(context, data, eId));
        } else {
            showLongToast(msg);
        }
    }

    @Override
    public void onChildListResult(boolean isSuccess, List<LeaveChildListBean> data, String msg) {
        if (isSuccess) {
            // An empty list shows a no-students toast instead of opening an empty picker.
            if (data.size() > 0) {
                ChildPickerDialog dialog = new ChildPickerDialog();
                dialog.show(getActivity(), data);
                // The lambda captures eId, so the picked child's phone-user id, id and student id
                // go to leaveByPhone with the same eId used for the lookup.
                dialog.setCallback(childBean -> {
                    presenter.leaveByPhone(childBean.getPhoneUserId(),
                        childBean.getId(), childBean.getStudentId(), eId);
                });
            } else {
                showLongToast("暂无学生");
            }
        } else {
            showLongToast(msg);
        }
    }
}
