/*
 * Shows a paged, catalog-filterable list of class courses for one enterprise. The arguments "eId"
 * and "type" are read before inflation and fix the title and the starting catalog filter. Tapping
 * the main title opens a ClassFilterPopup; choosing a different catalog updates the title and
 * refreshes the list. Each page request goes through setCurrentPage to the presenter. Returning
 * with RESULT_OK from the add screen (request 11) or the detail screen (request 16) reloads the
 * list.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.classes.activity.AddOrEditClassesCourseActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesDetailActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import app.classes.contract.CourseListContract;
import app.classes.popup.ClassFilterPopup;
import app.classes.presenter.ClassesCoursePresenter;
import app.studentlist.CourseListAdapter;

import java.util.HashMap;
import java.util.Map;

public class ClassesCourseListFragment extends BaseToolbarListFragment<ClassesCoursePresenter>
        implements CourseListContract.View {
    /**
     * Values expected in the "type" argument; any other value, including the default -1, selects
     * the "all classes" title and no catalog filter.
     */
    public static final int TYPE_INTEREST = 1;
    public static final int TYPE_COACH = 2;
    private RelativeLayout titleContainer;
    private TextView mainTitleView;

    private ClassFilterPopup catalogPopup;
    /**
     * "-1" means no catalog filter: setCurrentPage leaves catalogId out of the request while it
     * holds this value.
     */
    private String catalogId = "-1";
    private String enterpriseId;
    private int type;
    private CourseListAdapter classesAdapter;

    public static ClassesCourseListFragment newInstance(Bundle bundle) {
        ClassesCourseListFragment fragment = new ClassesCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_course_list;
    }

    @Override
    protected String getToolbarTitle() {
        if (type == -1) {
            return getString(R.string.title_all_classes);
        }
        return type == TYPE_INTEREST ? getString(R.string.title_interest_classes)
                : getString(R.string.title_coach_classes);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = getArguments();
        enterpriseId = bundle.getString("eId");
        type = bundle.getInt("type", -1);
        // Derives the starting filter from type. For example, type 1 gives the string form of
        // INTEREST_ELITE's code, 2 gives COACH_ELITE's code, and a missing type (-1) gives "-1".
        // Any other type also falls to COACH_ELITE.
        catalogId = String.valueOf(type == -1 ? -1
                : type == TYPE_INTEREST ? ProductTypeCode.INTEREST_ELITE.getCode()
                        : ProductTypeCode.COACH_ELITE.getCode());
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleContainer = rootView.findViewById(R.id.rl_container);
        mainTitleView = rootView.findViewById(R.id.tv_main_title);
        // The popup is built once, on the first tap, and reused. Later taps toggle it open or
        // closed.
        mainTitleView.setOnClickListener(v -> {
            if (catalogPopup == null) {
                catalogPopup = new ClassFilterPopup(activity);
                catalogPopup.setDismissListener(() -> {
                    // Reloads only when the chosen item's id differs from the current filter, so
                    // picking the same catalog again does not trigger a reload.
                    if (!StringUtils.isEqual(catalogId, catalogPopup.getSelectedItem().getId())) {
                        catalogId = catalogPopup.getSelectedItem().getId();
                        setMainTitle(catalogPopup.getSelectedItem().getName());
                        refreshWithDelay();
                    }
                    // Runs on every dismiss, whether or not the selection changed, so the arrow
                    // always returns to its closed look.
                    updateArrowIcon(true);
                });
            }
            if (catalogPopup.isShowing()) {
                catalogPopup.dismiss();
            } else {
                catalogPopup.show(titleContainer);
                updateArrowIcon(false);
            }
        });
        mainTitleView.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
        // Sets the closed-arrow icon before the popup has ever been opened.
        updateArrowIcon(true);
    }

    private void setMainTitle(String title) {
        mainTitleView.setText(title);
    }

    /**
     * close=true shows ic_zank (popup hidden); false shows ic_zank_1 while the popup is open.
     */
    private void updateArrowIcon(boolean close) {
        if (close) {
            UiUtils.setRightDrawable(mainTitleView, R.mipmap.ic_zank);
        } else {
            UiUtils.setRightDrawable(mainTitleView, R.mipmap.ic_zank_1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 and 16 are the request codes used by onOptionsItemSelected and by the item click
        // listener.
        if ((requestCode == 11 || requestCode == 16) && resultCode == Activity.RESULT_OK) {
            refreshWithDelay();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only members get the add-class menu, so non-members cannot reach
        // AddOrEditClassesCourseActivity from here.
        if (UserTypeUtils.isMember()) {
            inflater.inflate(R.menu.menu_add_classes, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_classes) {
            startActivityForResult(
                    AddOrEditClassesCourseActivity.buildIntent(activity, enterpriseId), 11);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is created once and cached. Later calls return the same instance, keeping
        // the click listener and loaded items.
        if (classesAdapter == null) {
            classesAdapter = new CourseListAdapter(activity, false);
            classesAdapter.setShowStatus(true);
            // Sends the tapped course's id as a string and its title to the detail screen, under
            // request code 16.
            classesAdapter.setOnItemClickListener((view, position) -> {
                // 跳转到课程详情
                startActivityForResult(ClassesDetailActivity.buildIntent(activity, enterpriseId,
                        String.valueOf(classesAdapter.getItem(position).getId()),
                        classesAdapter.getItem(position).getTitle()), 16);
            });
        }
        return classesAdapter;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Example: with catalogId "-1", page 2 and a page size of 20, params is {page:"2",
        // pageSize:"20"}. With catalogId "5", it also holds catalogId:"5".
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEqual("-1", catalogId)) {
            params.put("catalogId", catalogId);
        }
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(getPageSize()));
        presenter.getClassesCourseList(enterpriseId, params);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }
}
