/*
 * Runs the form for adding a one-to-one course to a student. It reads eId, catalogId and studentId
 * from the arguments, counts the intro's characters, and lets the user choose a class in a list
 * activity that returns its pick through onActivityResult. The "next" menu item calls
 * submitCourse. That method validates the name, lesson count and lesson length, builds a request
 * map and asks for confirmation in a dialog. Only a confirmed submit reaches the presenter.
 * showOneToOneCourseResult then posts a StudentEvent, closes the H5 activity and opens the student
 * detail page.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.SimpleClassesCourseModel;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import student.contract.OneToOneCourseContract;
import student.presenter.OneToOneCoursePresenterImpl;
import com.garlanix.tg.ent.ui.classes.activity.OTOClassesCourseListActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.student.model.StudentEvent;
import com.pelratro.soft.httplibrary.bean.Result;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加一对一课程
 *
 */
public class AddOneToOneFragment extends LazyFragment<OneToOneCoursePresenterImpl> implements OneToOneCourseContract.OneToOneCourseView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_course_name)
    EditText editCourseName;
    @BindView(R.id.edit_course_time)
    EditText editCourseTime;
    @BindView(R.id.edit_course_length)
    EditText editCourseLength;
    @BindView(R.id.txt_child_class)
    TextView txtChildClass;
    @BindView(R.id.edit_intro)
    EditText editIntro;
    @BindView(R.id.tv_editor_num)
    TextView tvEditorNum;

    /**
     * Ties the class-list launch in onViewClicked to the branch that handles its reply in
     * onActivityResult.
     */
    private static final int REQUEST_CHILD_CLASS = 10012;
    private int catalogId;
    private String eId;
    private String studentId;
    /**
     * Starts empty, so the request carries an empty classId when no class was picked.
     */
    private String classId = "";

    public static AddOneToOneFragment newInstance(Bundle bundle) {
        AddOneToOneFragment fragment = new AddOneToOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_one_to_one;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, "添加1对1课程");
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        eId = bundle.getString("eId");
        // Bundle.getInt returns 0 when the key is missing, so catalogId defaults to 0.
        catalogId = bundle.getInt("catalogId");
        studentId = bundle.getString("studentId");
        tryLoadData();
        editIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tryLoadData();
            }
        });

    }

    //更新简介字数
    protected final void tryLoadData() {
        String stringBuilder = editIntro.getText().toString();
        // The counter is shown against 20. For example, 12 characters display as "12/20".
        tvEditorNum.setText(stringBuilder.length() + "/20");
    }
    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to this fragment's own request is handled. Other replies leave
        // the class unchanged.
        if (requestCode == REQUEST_CHILD_CLASS && resultCode == Activity.RESULT_OK) {
            ArrayList<SimpleClassesCourseModel> classCourses = data.getParcelableArrayListExtra("classCourse");
            // Only the first returned class is used. An empty list clears the choice, and a null
            // list keeps the previous one.
            if (classCourses != null && classCourses.size() > 0) {
                txtChildClass.setText(classCourses.get(0).getName());
                classId = classCourses.get(0).getId();
            } else {
                if (classCourses != null) {
                    txtChildClass.setText("");
                    classId = "";
                }
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_next, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Submitting starts from this menu item, which comes from the inflated menu_next.
        if (item.getItemId() == R.id.action_next) {
            submitCourse();

        }
        return super.onOptionsItemSelected(item);
    }

    //提交课程
    private void submitCourse() {
        if (TextUtils.isEmpty(editCourseName.getText().toString())) {
            showToast("请填写课程名");
            return;
        } else if (TextUtils.isEmpty(editCourseTime.getText().toString())) {
            showToast("请填写课程节数");
            return;
        } else if (NumberUtils.parseIntOrZero(editCourseTime.getText().toString()) < 1) {
            showToast("数量不能小于1");
            return;
        } else if (TextUtils.isEmpty(editCourseLength.getText().toString())) {
            showToast("每节课时长不能为空");
            return;
        } else if (NumberUtils.parseIntOrZero(editCourseLength.getText().toString()) < 1) {
            showToast("每节课时长不能小于0");
            return;
        }
        String courseName = editCourseName.getText().toString();
        String courseTime = editCourseTime.getText().toString();
        String courseLength = editCourseLength.getText().toString();
        String intro = editIntro.getText().toString();
        // section and duration are sent as the raw text typed, while catalogId is sent as an int.
        Map<String, Object> map = new HashMap<>();
        map.put("title", courseName);
        map.put("section", courseTime);
        map.put("duration", courseLength);
        map.put("description", intro);
        map.put("studentId", studentId);
        map.put("catalogId", catalogId);
        map.put("classId", classId);
        // The request is sent only from the positive button. Cancel just closes the dialog.
        new CommonAlertDialog.Builder(context)
                .setTitle("添加确认")
                .setMessage("是否确定为该学生添加课程，课程节数为" + courseTime + "节")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    //提交添加课程
                    presenter.addOneToOneCourse(eId + "", map);
                }).create().show();
    }

    //接受添加1对1课程结果
    @Override
    public void showOneToOneCourseResult(boolean isSuccess, Result model) {
        // This follows the same success rule as the care-course screen: the call succeeded, the
        // code is 200 and the result is non-null. Any other outcome shows the network toast.
        if (isSuccess) {
            if (model.getCode() == 200 && model.getResult() != null) {
                showToast("成功添加课程");
                EventBus.getDefault().post(new StudentEvent(true, studentId));
                ActivityStackUtils.finishActivityByName(CommonH5Activity.class.getSimpleName());
                startActivity(H5Navigator.openStudentDetail(activity, studentId, UserTypeUtils.getUserType()));
                activity.finish();
                UserTypeUtils.isMember();
            } else {
                showToast("网络异常，稍后再试");
            }
        } else {
            showToast("网络异常，稍后再试");
        }

    }

    @OnClick(R.id.txt_child_class)
    public void onViewClicked() {
        // The true flag and eId configure the class list. Its pick comes back under
        // REQUEST_CHILD_CLASS.
        Intent intent = OTOClassesCourseListActivity.buildIntent(context, eId + "", true);
        startActivityForResult(intent, REQUEST_CHILD_CLASS);
    }
}
