/*
 * Lists an enterprise's special-offer courses page by page with pull-to-refresh, and lets each one
 * be deleted after confirmation. The enterprise id comes from the "eId" argument, and page
 * requests go to the presenter with the base class's page size. A tap on a row's delete icon opens
 * a confirm dialog whose positive button asks the presenter to delete that course. The presenter
 * reports the outcome through showCourseState.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;

import app.course.adapter.SpecialOfferCourseAdapter;
import app.course.contract.CourseStatusContract;
import app.course.presenter.SpecialCoursePresenter;

public class SpecialOfferCourseListFragment
        extends BaseToolbarListFragment<SpecialCoursePresenter>
        implements CourseStatusContract.View {


    private String enterpriseId;
    private SpecialOfferCourseAdapter adapter;

    public static SpecialOfferCourseListFragment newInstance(Bundle bundle) {
        SpecialOfferCourseListFragment fragment = new SpecialOfferCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_offer_course_list;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_special_course);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        enterpriseId = BundleUtils.getFragmentArguments(this).getString("eId");

    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Built once; the child-click listener reacts only to the delete icon and ignores taps on
        // any other child view.
        if (adapter == null) {
            adapter = new SpecialOfferCourseAdapter();
            adapter.setOnItemChildClickListener((v, view, position) -> {
                int id = view.getId();
                if (id == R.id.ic_product_delete) {
                    showDeleteDialog(adapter.getItem(position).getId());
                }
            });
        }

        return adapter;
    }

    @Override
    public void showCourseState(boolean state, String msg) {
        showLongToast(msg);
        if (state) {
            refreshWithDelay();
        }
    }

    /**
     * The id is captured by the dialog's lambdas, and nothing is sent to the presenter until the
     * positive button is pressed.
     */
    private void showDeleteDialog(final String id) {
        new CommonAlertDialog.Builder(getActivity())
                .setMessage("是否删除该特价课程？")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    presenter.deleteCourse(id);
                })
                .create()
                .show();

    }

    @Override
    public void setCurrentPage(int page) {
        presenter.getSpecialCourseList(enterpriseId, page, getPageSize());
    }
}
