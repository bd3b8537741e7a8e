/*
 * Shows an enterprise's verification records as a paged list, without a toolbar of its own. The
 * enterprise id comes from the "eId" argument, and each page request goes to the presenter with
 * the page number and the base class's page size. Tapping a record opens the student detail page
 * only for records of type 1.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;

import app.course.adapter.VerificationRecordAdapter;
import app.course.contract.RecordListContract;
import app.course.presenter.MemberRecordPresenter;

public class VerificationCourseFragment extends BaseListFragment<MemberRecordPresenter>
        implements RecordListContract.View {


    private String enterpriseId;

    private VerificationRecordAdapter adapter;

    public static VerificationCourseFragment newInstance(Bundle bundle) {
        VerificationCourseFragment fragment = new VerificationCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        if (adapter == null) {
            adapter = new VerificationRecordAdapter();
            adapter.setOnItemClickListener((v, position) -> {
                // Any other record type does nothing on tap. The student id is passed exactly as
                // the record holds it, together with the current user type.
                if (adapter.getItem(position).getRecordType() == 1) {
                    startActivity(
                            H5Navigator.openStudentDetail(activity,
                                    adapter.getItem(position).getStudentId(),
                                    UserTypeUtils.getUserType()));
                }
            });
        }

        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        presenter.getVerificationRecordList(enterpriseId, page, getPageSize());
    }
}
