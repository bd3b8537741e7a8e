/*
 * Runs the screen where a homework's title, body and recipient students are entered, on top of
 * HomeworkPublishFragment, which supplies the photo, audio and video adapters, the loaded homework
 * and the submit hooks. beforeInit reads the mode and enterprise id from the arguments.
 * onHomeworkLoaded sets the input limits and, when a homework exists, fills the fields; in edit
 * mode it also fills the student selection. Students are picked in SelectHomeWorkStudentActivity,
 * and onExtraActivityResult replaces the selection with what comes back. isReadyToSubmit checks
 * the form and fillSubmitParams turns the form into the request map.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.feature.base.common.ui.widget.text.WordCountWatcher;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.work.activity.SelectHomeWorkStudentActivity;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.garlanix.tg.ent.ui.work.model.HomeworkStudent;
import com.garlanix.tg.ent.ui.work.model.MediaWork;
import com.garlanix.tg.ent.ui.work.model.StudentCommitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * description ：布置作业
 */
public class AssignHomeworkFragment extends HomeworkPublishFragment {
    /**
     * Request code that pairs the picker launch in onViewClicked with the check in
     * onExtraActivityResult.
     */
    public static final int REQUEST_SELECT_STUDENT = 7;
    public static final String EXTRA_MODE = "extra_mode";
    /**
     * Values for the EXTRA_MODE argument; here only MODE_EDIT changes behaviour, adding the
     * homework id on submit and restoring the student list on load.
     */
    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    public static final int MODE_DRAFT = 3;
    @BindView(R.id.et_work_title)
    EditText mEtWorkTitle;
    @BindView(R.id.et_work_intro)
    EditText mEtWorkIntroduce;
    @BindView(R.id.tv_work_student)
    TextView mTvWorkStudent;
    @BindView(R.id.tv_editor_num)
    TextView mTvEditorNum;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Read from EXTRA_MODE in beforeInit; Bundle.getInt gives 0 when the key is absent, which
     * matches none of the MODE constants.
     */
    private int mode;
    /**
     * Recipient students: null until a pick or an edit-mode load, and replaced whole by each OK
     * picker result.
     */
    private List<StudentCommitter> selectedStudents;
    /**
     * From the "eId" argument; passed to the student picker and sent with the request.
     */
    private String enterpriseId;


    public static AssignHomeworkFragment newInstance(Bundle bundle) {
        AssignHomeworkFragment fragment = new AssignHomeworkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isReadyToSubmit() {
        if (UiUtils.isTextEmpty(mEtWorkTitle)) {
            showToast("标题不能为空");
            return false;
        }
        // The body counts as missing only when isAllUploadsComplete also returns true.
        if (UiUtils.isTextEmpty(mEtWorkIntroduce) && isAllUploadsComplete()) {
            showToast("内容不能为空");
            return false;
        }

        // A null list and an empty list both fail, so an empty picker result blocks submission.
        if (CollectionUtils.isEmpty(selectedStudents)) {
            showToast("选择学生");
            return false;
        }

        return super.isReadyToSubmit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_publish, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The publish item starts submission, and the item is still passed on to the base class
        // afterwards.
        if (item.getItemId() == R.id.action_publish) {
            submitHomework();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assign_homework;
    }

    @OnClick(R.id.ll_work_student)
    public void onViewClicked() {
        // Collects the ids of the current selection for the picker; the set is empty when nothing
        // is selected, and duplicate ids collapse.
        HashSet<String> selectedIds = new HashSet<>();
        if (!CollectionUtils.isEmpty(selectedStudents)) {
            for (StudentCommitter selectedStudent : selectedStudents) {
                selectedIds.add(selectedStudent.getId());
            }
        }
        startActivityForResult(SelectHomeWorkStudentActivity.createIntent(context, enterpriseId, selectedIds), REQUEST_SELECT_STUDENT);
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // When the keys are absent, mode falls back to 0 and enterpriseId to null.
        mode = bundle.getInt(EXTRA_MODE);
        enterpriseId = bundle.getString("eId");
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        setupToolbar(mToolbar, "布置作业");
    }


    @Override
    protected void fillSubmitParams(Map<String, Object> params) {
        params.put("title", UiUtils.getTrimmedText(mEtWorkTitle));
        params.put("content", UiUtils.getTrimmedText(mEtWorkIntroduce));


        // The id is added only in edit mode with a loaded homework; new and draft modes send no
        // id.
        if (mode == MODE_EDIT && homework != null) {
            params.put("id", homework.getId());
        }
        params.put("eId", enterpriseId);

        // Photos go as MediaWork items that carry only the upload URL. Videos also carry their
        // duration, and audio is sent as the adapter's own data list.
        if (!adapter.isEmpty()) {
            List<MediaWork> photoList = new ArrayList<>();
            for (UploadModel uploadModel : adapter.getData()) {
                MediaWork mediaWork = new MediaWork();
                mediaWork.setMediaUrl(uploadModel.getUploadUrl());

                photoList.add(mediaWork);
            }
            params.put("photoList", photoList);
        }

        if (!audioAdapter.isEmpty()) {

            params.put("audioList", audioAdapter.getData());
        }

        if (!videoAdapter.isEmpty()) {
            List<MediaWork> videoList = new ArrayList<>();
            for (UploadModel uploadModel : videoAdapter.getData()) {
                MediaWork mediaWork = new MediaWork();
                mediaWork.setMediaUrl(uploadModel.getUploadUrl());
                mediaWork.setDuration(uploadModel.getDuration());
                videoList.add(mediaWork);
            }
            params.put("videoList", videoList);
        }

        // Sent as the same StudentCommitter list that the picker result or the edit-mode load
        // stored.
        params.put("homeworkStudentList", selectedStudents);


    }

    @Override
    protected void onHomeworkLoaded(Homework homework) {
        super.onHomeworkLoaded(homework);
        // The limits are set on every load: 20 characters for the title and 5000 for the body,
        // with the counter tracking the body against 5000.
        mEtWorkTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        mEtWorkIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
        mEtWorkIntroduce.addTextChangedListener(new WordCountWatcher(mTvEditorNum, 5000));
        if (homework != null) {
            mEtWorkTitle.setText(homework.getTitle());
            mEtWorkIntroduce.setText(homework.getContent());
            // Only edit mode restores recipients. Each HomeworkStudent is copied into a
            // StudentCommitter whose id is the merchant student id, the same kind of id
            // onViewClicked hands to the picker. With three students the label reads 已选择3人.
            if (mode == MODE_EDIT && !CollectionUtils.isEmpty(homework.getStudentList())) {
                selectedStudents = new ArrayList<>();
                for (HomeworkStudent student : homework.getStudentList()) {
                    StudentCommitter studentCommitter = new StudentCommitter();
                    studentCommitter.setId(student.getMerchantStudentId());
                    studentCommitter.setUserId(student.getUserId());
                    studentCommitter.setPhone(student.getPhone());
                    studentCommitter.setAvatar(student.getAvatar());
                    selectedStudents.add(studentCommitter);
                }
                mTvWorkStudent.setText(String.format("已选择%d人", homework.getStudentList().size()));
            }
            // Places the cursor after the loaded title.
            mEtWorkTitle.setSelection(mEtWorkTitle.getText().toString().length());
        }
    }

    @Override
    protected void onExtraActivityResult(int requestCode, int resultCode, Intent data) {
        super.onExtraActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_STUDENT) {
            // Only an OK result changes anything, so a cancel keeps the earlier selection and
            // label.
            if (resultCode == Activity.RESULT_OK) {
                List<StudentCommitter> result = (List<StudentCommitter>) data.getSerializableExtra("result");

                // A null or empty result clears the label and is still stored, so the student
                // check in isReadyToSubmit then fails.
                if (CollectionUtils.isEmpty(result)) {
                    mTvWorkStudent.setText("");
                } else {
                    mTvWorkStudent.setText(String.format("已选择%d人", result.size()));
                }
                selectedStudents = result;
            }
        }
    }

    @Override
    public int getType() {
        // 1 marks assignment; CheckHomeworkFragment returns 2.
        return 1;
    }

}
