/*
 * Lists one-to-one classes for a shop page by page. Depending on the "isSelectClass" argument it
 * runs in one of two modes. In browse mode, members see a header with the shop's total student
 * count and an add-class menu, and tapping a class opens its students. In select mode, tapping
 * marks a class through the adapter, and the confirm menu returns the selected classes to the
 * calling activity as a result. After the first resume, every resume reloads the list.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.OTOClassesPagerModel;
import com.garlanix.tg.ent.api.classes.model.SimpleClassesCourseModel;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.ui.classes.activity.AddOrEditOTOClassesCourseActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOClassesStudentListActivity;
import com.garlanix.tg.ent.ui.classes.adapter.CourseSelectAdapter;

import app.classes.contract.ClassStatusContract;
import app.classes.presenter.OtoClassesListPresenter;

import java.util.ArrayList;
import java.util.List;

public class OTOClassesListFragment extends BaseToolbarListFragment<OtoClassesListPresenter>
        implements ClassStatusContract.View {
    private String shopId;

    private CourseSelectAdapter classesAdapter;
    /**
     * Browse-mode header holding the student count. It is separate from headView, the select-mode
     * header below.
     */
    private View headerView;
    private TextView memberCountView;
    /**
     * Read once before inflation. It decides the title, the menu, what a click does and which
     * header is shown.
     */
    private boolean selectMode;
    private View headView;
    // 首次onResume时不刷新
    private boolean firstResume = true;

    public static OTOClassesListFragment newInstance(Bundle bundle) {
        OTOClassesListFragment fragment = new OTOClassesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        if (!selectMode) {
            return getString(R.string.title_oto);
        }
        return getString(R.string.title_select_classes);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Arguments come through BundleUtils here, not getArguments as in the sibling fragments.
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        shopId = bundle.getString("shopId");
        selectMode = bundle.getBoolean("isSelectClass");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In browse mode only members get the add action; select mode always shows confirm.
        if (!selectMode) {
            if (UserTypeUtils.isMember()) {
                inflater.inflate(R.menu.menu_add_classes, menu);
            }
        } else {
            inflater.inflate(R.menu.menu_confirm, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_classes) {
            // Started without a result code; the new class appears because onResume refreshes on
            // return.
            startActivity(AddOrEditOTOClassesCourseActivity.buildIntent(activity, shopId));
        } else if (item.getItemId() == R.id.action_confirm) {
            confirmSelection();
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSelection() {
        // Walks every loaded item and keeps those flagged selected, in list order. The list is
        // built as an ArrayList because putParcelableArrayListExtra requires one. The result goes
        // under "classCourse" with RESULT_OK, then the host activity finishes. With nothing
        // selected, an empty list is returned.
        List<SimpleClassesCourseModel> data = classesAdapter.getData();
        ArrayList<SimpleClassesCourseModel> selected = new ArrayList<>();
        for (SimpleClassesCourseModel model : data) {
            if (model.isSelected()) {
                selected.add(model);
            }
        }
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("classCourse", selected);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume after the first, such as on return from the add screen or the
        // student list.
        if (!firstResume) {
            refreshWithDelay();
        }
        firstResume = false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (classesAdapter == null) {
            // The adapter is created once with the current selectMode, which does not change
            // afterward.
            classesAdapter = new CourseSelectAdapter(selectMode);
            classesAdapter.setOnItemClickListener((view, position) -> {
                if (!selectMode) {
                    // 查看班级学生
                    OTOClassesStudentListActivity.startWithClasses(activity, shopId, classesAdapter.getItem(position).getId(),
                            classesAdapter.getItem(position).getName());
                } else {
                    // In select mode the tap is passed to selectOnly with the full loaded data and
                    // the tapped item.
                    classesAdapter.selectOnly(classesAdapter.getData(), classesAdapter.getItem(position));
                }
            });
        }
        return classesAdapter;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Paging is delegated to the presenter using shopId, the page number and the base class's
        // page size.
        presenter.getClassesList(shopId, currentPage, getPageSize());
    }

    @Override
    protected void onDataReceived(Object object) {
        // The payload must be an OTOClassesPagerModel; anything else fails this cast.
        OTOClassesPagerModel data = (OTOClassesPagerModel) object;
        // A missing pager is treated as an empty page.
        List<SimpleClassesCourseModel> classesCoursePager =
                data.getClassesCoursePager() == null ? new ArrayList<>() : data.getClassesCoursePager().getList();
        super.onDataReceived(classesCoursePager);
        // Browse mode shows the count header only for members. Select mode adds the column header
        // only when the page has at least one class.
        if (!selectMode) {
            // add student count in list header
            if (UserTypeUtils.isMember()) {
                showMemberCount(data.getTotalStudentCount());
            }
        } else if (classesCoursePager.size() > 0) {
            addHeadView();
        }
    }

    private void addHeadView() {
        // Inflated once with no parent and reused on later pages.
        if (headView == null) {
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_oto_classes_list_head_view, null);
        }
        classesAdapter.addHeaderView(headView);
    }

    private void showMemberCount(int count) {
        // Built on first use. Its click opens the student list for the whole shop, passing 2 as
        // the mode argument.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_oto_classes_list_header, null);
            memberCountView = headerView.findViewById(R.id.tv_classes_member_count);
            // 查看全部学生
            headerView.findViewById(R.id.rl_oto_header_container).setOnClickListener(v ->
                    OTOClassesStudentListActivity.start(getActivity(), shopId, 2));
        }
        // Example: a count of 8 shows "共8名学生". The text is updated on every load, even when the
        // view already exists.
        memberCountView.setText(String.format("共%d名学生", count));
        classesAdapter.addHeaderView(headerView);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }
}
