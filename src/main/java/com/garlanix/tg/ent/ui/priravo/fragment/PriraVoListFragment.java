/*
 * Shows the care classes of the enterprise given by the "eId" argument and opens detail or add
 * screens from them. The enterprise id is read before inflation and then passed to every presenter
 * request and every started activity. On each resume the presenter fetches the student counts, and
 * the reply arrives in onPriraVoStudentNum; pages are requested through setCurrentPage. Only
 * member users see the add entries, both in the options menu and in the empty-list footer.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.ui.priravo.activity.AddPriraVoActivity;
import com.garlanix.tg.ent.ui.priravo.activity.PriraVoDetailActivity;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoEvent;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoListBean;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentNumBean;
import com.garlanix.tg.ent.ui.priravo.widget.PriraVoDialog;
import com.pelratro.soft.httplibrary.bean.Result;

import app.priravo.adapter.PriraVoListAdapter;
import app.priravo.contract.PriraVoListContract;
import app.priravo.presenter.PriraVoListPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of the care classes for one enterprise, with a header line of student counts. It
 * reloads whenever a PriraVoEvent is posted.
 */
public class PriraVoListFragment
        extends BaseToolbarListFragment<PriraVoListPresenterImpl>
        implements PriraVoListContract.PriraVoListView {

    /**
     * Header text, written only by onPriraVoStudentNum on a successful reply.
     */
    @BindView(R.id.tv_care_class_student_num)
    TextView tvPriraVoStudentNum;

    /**
     * Null if the argument bundle has no "eId" key; passed unchanged to the presenter and to both
     * target activities.
     */
    private String enterpriseId;

    private PriraVoListAdapter adapter;

    /**
     * The given bundle becomes the fragment arguments as it is, and onBeforeInflate later reads
     * "eId" from it.
     */
    public static PriraVoListFragment newInstance(Bundle bundle) {
        PriraVoListFragment fragment = new PriraVoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_trusteeship_divide_classes);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();

        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // Read before the layout is inflated, so the id is in place before any page request or
        // menu action can use it.
        enterpriseId = bundle.getString("eId");
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so PriraVoEvent refreshes reach
        // the fragment for its whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The add-class action is offered only to member users; for others the menu gets nothing
        // from this fragment.
        if (UserTypeUtils.isMember()) {
            menuInflater.inflate(R.menu.menu_add_care_class, menu);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_care_class) {
            // Starts the same add screen with the same arguments as the footer's add button.
            startActivity(AddPriraVoActivity.newIntent(activity, enterpriseId, null, false));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts are fetched again on every resume, so the header picks up changes made in
        // screens opened from this list.
        presenter.getPriraVoStudentNum(enterpriseId);
    }


    @OnClick(R.id.iv_care_class)
    public void onViewClicked() {
        new PriraVoDialog(activity).show();
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter and its item listener are created on the first call only, and later calls
        // return the same instance.
        if (adapter == null) {
            adapter = new PriraVoListAdapter(activity);
            adapter.setOnItemClickListener((view, position) -> {
                PriraVoListBean item = adapter.getItem(position);
                // An item with no class teacher passes a fixed placeholder label instead of a
                // name, so the detail screen never receives a null teacher name.
                String clssTeacher =
                        (item.getClassTeacher() != null) ? item.getClassTeacher().getTeacherName() : "未分配";
                startActivity(PriraVoDetailActivity
                        .newIntent(activity,
                                enterpriseId,
                                item.getId() + "",
                                clssTeacher,
                                item.getName(),
                                item.getCheckInStudentNum(),
                                item.getLogoUrl()));
            });
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_care_class_toolbar_list;
    }

    public boolean hasToolbar() {
        return true;
    }

    @Override
    public View createFooterView(ViewGroup container) {
        // The footer serves as the empty-list view. Its add button is hidden for non-members, but
        // the click listener is set either way.
        View view =
                LayoutInflater
                        .from(getActivity())
                        .inflate(R.layout.care_class_list_empty_view, container, false);
        TextView tvAddPriraVo = view.findViewById(R.id.tv_add_care_class);
        if (UserTypeUtils.isMember()) {
            tvAddPriraVo.setVisibility(View.VISIBLE);
        } else {
            tvAddPriraVo.setVisibility(View.GONE);
        }
        tvAddPriraVo.setOnClickListener((v) -> {
            startActivity(AddPriraVoActivity.newIntent(activity, enterpriseId, null, false));
        });
        return view;
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        // pageIndex is passed through unchanged, with the page size.
        presenter.getPriraVoList(enterpriseId, pageIndex, getPageSize());
    }

    /**
     * Any PriraVoEvent triggers a full refresh, whatever it carries; the student-list screen posts
     * one after students join a class.
     */
    @Subscribe
    public void eventMessage(PriraVoEvent event) {
        onRefresh();
    }

    @Override
    public void onPriraVoStudentNum(boolean success, Result<PriraVoStudentNumBean> result, String message) {
        // A failure or a null result leaves the previous header text in place.
        if (success && result.getResult() != null) {
            tvPriraVoStudentNum.setText("总学员数" + result.getResult().getMerchantStudentNum() + "人，未入班" + result.getResult().getNotInStudentNum() + "人");
        }
    }
}
