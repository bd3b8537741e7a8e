/*
 * Confirmation screen shown after a checkout: it shows the passed tip followed by a fixed suffix
 * and offers two exits. Both buttons and the toolbar's back arrow finish PhoneLeaveActivity by
 * name before finishing this screen. The back button also finishes LeaveScanActivity, so the user
 * either leaves the scanner behind or returns to it.
 */
package com.garlanix.tg.ent.ui.leave.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;

public class LeaveSuccessActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sign_out_tip)
    TextView tvSignOutTip;

    public static Intent newIntent(Context context, String tip) {
        Intent intent = new Intent();
        intent.setClass(context, LeaveSuccessActivity.class);
        intent.putExtra("tip", tip);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_success);
        ButterKnife.bind(this);
        setupToolbarWithTitleRes(toolbar, R.string.title_leave_school_success);
        String tip = getIntent().getStringExtra("tip");
        // The tip extra set by newIntent comes first, followed by the fixed suffix.
        tvSignOutTip.setText(tip + "已被接退");
        // The navigation arrow does the same as the continue button and leaves the scanner
        // underneath.
        toolbar.setNavigationOnClickListener(view -> {
            ActivityStackUtils.finishActivityByName(PhoneLeaveActivity.class.getSimpleName());
            finish();
        });
    }

    @OnClick({R.id.tv_btn_back, R.id.tv_btn_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_back:
                ActivityStackUtils.finishActivityByName(PhoneLeaveActivity.class.getSimpleName());
                // Finishing the scanner as well returns the user past the whole checkout flow.
                ActivityStackUtils.finishActivityByName(LeaveScanActivity.class.getSimpleName());
                finish();
                break;
            case R.id.tv_btn_continue:
                ActivityStackUtils.finishActivityByName(PhoneLeaveActivity.class.getSimpleName());
                finish();
                break;
        }
    }
}
