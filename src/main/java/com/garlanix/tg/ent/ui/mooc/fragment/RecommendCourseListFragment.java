/*
 * Lists recommended courses for the id passed to newInstance, with a sale-status switch on each
 * row and a detail screen that opens on a row tap. Each page request goes through setCurrentPage
 * to the presenter with that id. Flipping a switch sends the new status through
 * toggleShelvesStatus. The answer arrives in showShelvesResult, which reloads the list on success
 * or shows the message on failure.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.mooc.activity.RecommendCourseActivity;
import com.garlanix.tg.ent.ui.mooc.model.RecommendCourse;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;

import app.mooc.presenter.RecommendCoursePresenter;
import app.session.StoreManager;

import course.adapter.RecommendCourseAdapter;
import course.contract.CourseStatusContract;

public class RecommendCourseListFragment extends BaseListFragment<RecommendCoursePresenter> implements CourseStatusContract.CourseStatusView {
    private RecommendCourseAdapter adapter;

    /**
     * Set from the "eId" argument in initParams and sent with every list and status request.
     */
    private String eId;

    public static RecommendCourseListFragment newInstance(String eId) {
        RecommendCourseListFragment fragment = new RecommendCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eId", eId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        // Inflated against parent without attaching, so the layout params come from parent while
        // the caller adds the view itself.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        TextView emptyMessageView = emptyView.findViewById(R.id.tv_page_empty_msg);
        emptyMessageView.setText("暂无推荐课程");
        return emptyView;
    }

    @Override
    protected void initParams() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        eId = arguments.getString("eId");
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            // An anonymous subclass keeps the base row binding from super.convert and adds the
            // switch handling on top of it.
            adapter = new RecommendCourseAdapter() {
                @Override
                protected void convert(BaseViewHolder helper, RecommendCourse item) {
                    super.convert(helper, item);
                    SwitchButton shelvesSwitchButton = (SwitchButton) helper.findView(R.id.shelves_switch);
                    // The switch shows on only when saleStatus is 1; any other value shows off.
                    shelvesSwitchButton.setChecked(item.getSaleStatus() == 1);
                    shelvesSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (presenter != null) {
                            // Sends 1 when switched on and 0 when off. The reply arrives in
                            // showShelvesResult.
                            presenter.toggleShelvesStatus(eId, item.getId(), isChecked ? 1 : 0);
                        }
                    });
                }
            };
            // Concatenation with an empty string turns the current store id into a string, which
            // is passed along with the tapped course's id.
            adapter.setOnItemClickListener((view, i) -> startActivity(RecommendCourseActivity.buildIntent(activity, "" + StoreManager.getInstance().getCurrentStoreId(), adapter.getItem(i).getId())));
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        presenter.requestCourseList(eId, page, getPageSize());
    }

    @Override
    public void showShelvesResult(boolean success, String data, String msg) {
        // On failure only the message is shown; nothing here resets the switch, so it keeps the
        // position the user set.
        if (success) {
            refreshWithDelay();
        } else {
            showLongToast(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_recommend_online_course_list;
    }
}
