package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.newsqr.activity.NewsWriteOffMemberActivity;
import com.garlanix.tg.ent.api.course.ExperienceCourse;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.course.fragment.VerificationCourseListFragment;

import app.common.base.core.course.coupon.model.QrCouponBean;
import app.course.contract.ExperienceCourseContract;
import app.course.presenter.ExperienceCoursePresenter;

import java.io.Serializable;
import java.util.List;

/**
 * 课程核销: looks up the courses of the code a customer shows; one course opens its verification,
 * several are listed to pick from (VerificationCourseListFragment), none: the member e-coupon card write-off.
 */
public class CourseVerificationRecognizeActivity extends MVPActivity<ExperienceCoursePresenter> implements ExperienceCourseContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_verification_code)
    EditText mCodeEditor;

    private String eId;
    private String serialNumber;

    public static Intent createIntent(Context context, String eId) {
        Intent intent = new Intent(context, CourseVerificationRecognizeActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_verification_recognize;
    }

    @Override
    protected void initToolbar() {
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarWithTitle(mToolbar, getString(R.string.title_verification_course));
        eId = getIntent().getStringExtra("eId");
    }

    @OnClick(R.id.tv_verify)
    public void onVerifyClick() {
        serialNumber = mCodeEditor.getText().toString().trim();
        if (StringUtils.isEmpty(serialNumber)) {
            showLongToast("请输入核销码");
            return;
        }
        presenter.getExperienceCourse(eId, serialNumber);
    }

    @Override
    public void showQrCouponBean(boolean isSuccess, QrCouponBean qrCouponBean, String message) {
        if (!isSuccess) {
            showLongToast(message);
        }
    }

    @Override
    public void showExperienceCourseList(boolean isSuccess, List<ExperienceCourse> list, String message) {
        if (!isSuccess) {
            showLongToast(message);
        } else if (CollectionUtils.isEmpty(list)) {
            // no course on the code: it may be a member's e-coupon card, written off on its own screen
            startActivity(NewsWriteOffMemberActivity.createIntent(this, eId, serialNumber));
        } else if (list.size() == 1) {
            startActivityForResult(CourseVerificationActivity.createIntent(this, eId, serialNumber, list.get(0)),
                    CourseVerificationActivity.REQUEST_VERIFY);
        } else {
            Bundle args = new Bundle();
            args.putString("eId", eId);
            args.putString("serialNumber", serialNumber);
            args.putSerializable("courseList", (Serializable) list);
            VerificationCourseListFragment fragment = VerificationCourseListFragment.newInstance(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A verified course clears the code for the next customer.
        if (requestCode == CourseVerificationActivity.REQUEST_VERIFY && resultCode == RESULT_OK) {
            mCodeEditor.setText("");
        }
    }
}
