/*
 * Runs the screen for commenting on one student's submitted homework, on top of
 * HomeworkPublishFragment. The student's work arrives as a Serializable argument and is shown
 * through StudentHomeworkHolder in afterInit. Its id goes into the request as linkedId. The
 * inherited homework, when loaded, fills the comment box, and its id is sent as "id".
 * fillSubmitParams builds the request from the comment text and the photo, audio and video
 * adapters, and a successful submit closes the activity with RESULT_OK.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.feature.base.common.ui.widget.text.WordCountWatcher;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.garlanix.tg.ent.ui.work.model.MediaWork;

import f.f.a.c.k.o0.homeworkview.StudentHomeworkHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckHomeworkFragment extends HomeworkPublishFragment {
    /**
     * These equal AssignHomeworkFragment's MODE_NEW and MODE_EDIT, but mode here is read from the
     * "mode" key rather than EXTRA_MODE.
     */
    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    public static final String EXTRA_STUDENT_HOMEWORK = "extra_student_homework";
    @BindView(R.id.et_work_comments)
    EditText mEtWorkComments;
    @BindView(R.id.tv_editor_num)
    TextView mTvEditorNum;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * The submission being commented on, kept apart from the inherited homework, which holds the
     * comment being written or edited.
     */
    private Homework studentHomework;
    private String enterpriseId;
    private StudentHomeworkHolder studentHomeworkView;
    private int mode;

    @Override
    protected boolean isReadyToSubmit() {
        if (UiUtils.isTextEmpty(mEtWorkComments) && isAllUploadsComplete()) {
            showToast("内容不能为空");
            return false;
        }

        return super.isReadyToSubmit();
    }

    @Override
    public void onSubmitResult(boolean success, String errorMessage) {
        // The message is shown whatever the outcome. Only when success is true does the activity
        // return RESULT_OK and close.
        showToast(errorMessage);
        if (success) {
            activity.setResult(Activity.RESULT_OK);

            activity.finish();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_publish, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The publish item starts submission, and the item is still passed on to the base class.
        if (item.getItemId() == R.id.action_publish) {
            submitHomework();
        }
        return super.onOptionsItemSelected(item);
    }

    public static CheckHomeworkFragment newInstance(Bundle bundle) {
        CheckHomeworkFragment fragment = new CheckHomeworkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_homework;
    }


    @Override
    protected void beforeInit() {
        super.beforeInit();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        enterpriseId = bundle.getString("eId");
        // studentHomework must be present, because afterInit and fillSubmitParams dereference it
        // without a check.
        studentHomework = (Homework) bundle.getSerializable(EXTRA_STUDENT_HOMEWORK);
        mode = bundle.getInt("mode");
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // For a publisher name X, the title reads X的作业.
        setupToolbar(mToolbar, String.format("%s的作业", studentHomework.getPublisherName()));
        // The holder is built over the ll_student_homework block of the inflated root and then
        // filled from studentHomework.
        studentHomeworkView = new StudentHomeworkHolder(activity, rootView.findViewById(R.id.ll_student_homework));

        studentHomeworkView.bind(studentHomework);

    }

    @Override
    protected void onHomeworkLoaded(Homework homework) {
        super.onHomeworkLoaded(homework);
        // The comment is capped at 500 characters and has a live counter; when a homework exists,
        // its content is restored and the cursor is moved to the end.
        mEtWorkComments.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mEtWorkComments.addTextChangedListener(new WordCountWatcher(mTvEditorNum, 500));
        if (homework != null) {
            mEtWorkComments.setText(homework.getContent());
            mEtWorkComments.setSelection(mEtWorkComments.getText().toString().length());
        }
    }

    @Override
    protected void fillSubmitParams(Map<String, Object> params) {
        // The media is converted as in assignment: photos become URL-only MediaWork items, videos
        // keep their duration, and audio goes as the adapter data.
        params.put("content", UiUtils.getTrimmedText(mEtWorkComments));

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

        params.put("linkedId", studentHomework.getId());
        // The id is added whenever a homework was loaded, whatever the mode.
        if (homework != null)
            params.put("id", homework.getId());
        params.put("eId", enterpriseId);

    }


    @Override
    public int getType() {
        // 2 marks a check; AssignHomeworkFragment returns 1.
        return 2;
    }


}
