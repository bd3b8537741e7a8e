/*
 * Lets the user pick a course for a group-buying offer from a paged, lazily loaded course list for
 * the enterprise given under the argument key "eId". Tapping a row puts that row's CourseListBean
 * into the result intent under "result", sets RESULT_OK and finishes the host activity. Pages are
 * requested through the presenter's group-buying course list call. The upload, status and delete
 * callbacks of the course list contract have empty bodies here.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.course.adapter.CourseListAdapter;
import app.course.contract.CourseListContract;
import app.course.presenter.CourseListPresenter;

public class SelectGroupBuyingCourseFragment extends BaseToolbarListFragment<CourseListPresenter>
        implements CourseListContract.View {

    private String enterpriseId;
    private CourseListAdapter adapter;

    public static SelectGroupBuyingCourseFragment newInstance(Bundle bundle) {
        SelectGroupBuyingCourseFragment fragment = new SelectGroupBuyingCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.title_select_group_buying_course);
    }

    @Override protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        this.enterpriseId = bundle.getString("eId");
    }

    @Override protected void initParams() {
        createComponent().inject(this);
    }

    @Override public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            // The adapter is built once with the host activity, and its row click is the only way
            // this screen returns a result.
            adapter = new CourseListAdapter(activity);
            adapter.setOnItemClickListener((view, position) -> {
                CourseListBean item = adapter.getItem(position);
                returnSelectedCourse(item);
            });
        }
        return adapter;
    }

    private void returnSelectedCourse(CourseListBean courseListBean) {
        Intent intent = new Intent();
        // The caller reads the chosen course from the result intent under the key "result".
        intent.putExtra("result", courseListBean);
        // setResult comes before finish so the result is delivered to the caller when this
        // activity closes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override public void setCurrentPage(int currentPage) {
        // The currentPage argument is not used; the page comes from getPageNumber(). The presenter
        // must already be injected through initParams, or this throws a NullPointerException.
        presenter.getGroupBuyingCourseList(enterpriseId, getPageNumber(), getPageSize());
    }

    /**
     * Upload, status and delete results from the shared course list contract have empty bodies
     * here.
     */
    @Override public void showUploadResult(boolean success, String courseId) {

    }

    @Override public void showCourseStatus(boolean success, Result result) {

    }

    @Override public void showCourseDeleted(boolean success, String courseId, String msg) {

    }

    /**
     * Passes the data straight to the base list fragment, which handles it the same as without
     * this override.
     */
    @Override protected void onDataReceived(Object data) {
        super.onDataReceived(data);
    }

    @Override public boolean shouldLazyLoad() {
        return true;
    }
}
