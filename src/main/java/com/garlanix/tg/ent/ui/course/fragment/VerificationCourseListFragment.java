/*
 * Toolbar list of courses awaiting confirmation, shown from a list passed in the arguments rather
 * than fetched. onBeforeInflate reads eId, serialNumber and the serialized courseList, and
 * setCurrentPage hands that whole list to requestData. Refresh and load-more are off and loading
 * is lazy. Tapping a row opens CourseVerificationActivity for a result, and an OK result is passed
 * on to the host activity, which then finishes.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.course.ExperienceCourse;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationActivity;

import app.core.mvp.MvpPresenter;
import app.course.adapter.ExperienceCourseAdapter;

import java.util.List;

/**
 * description : 待确认课程列表
 */
public class VerificationCourseListFragment extends BaseToolbarListFragment<MvpPresenter> {

    private String eId;

    private String serialNumber;

    /**
     * Whole list supplied by the caller under "courseList"; null if the arguments lack that key.
     */
    private List<ExperienceCourse> courseList;

    private ExperienceCourseAdapter adapter;


    public static VerificationCourseListFragment newInstance(Bundle bundle) {
        VerificationCourseListFragment fragment = new VerificationCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_verification_course);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        eId = args.getString("eId");
        serialNumber = args.getString("serialNumber");
        //noinspection unchecked
        courseList = (List<ExperienceCourse>) args.getSerializable("courseList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_experience_course_list;
    }

    /**
     * Nothing is injected; the presenter type is the bare MvpPresenter and no code in this class
     * calls it.
     */
    @Override
    protected void initParams() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used when a row opens the verification screen; any other
        // code or a non-OK result leaves this screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new ExperienceCourseAdapter();
            adapter.setOnItemClickListener((view, position) -> {
                startActivityForResult(CourseVerificationActivity.createIntent(getActivity(),
                        eId, serialNumber, adapter.getItem(position)), 1);
            });
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page argument is ignored and the same full list is delivered each time, so load-more
        // below stays disabled.
        requestData(true, courseList, null);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
