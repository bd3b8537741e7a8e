/*
 * Lets the user pick students from two tabbed lists or from a name search, then returns the picks
 * to the caller. initViews builds two StudentGroupListFragment pages that share this activity as
 * their listener, binds a MagicIndicator tab strip to the ViewPager and sets up the search list.
 * The selection lives in one map keyed by student id. Each click updates the map, then asks every
 * page and the search adapter to redraw, and they read the selection back through
 * shouldShowStudent. Students delivered by onStudentsLoaded feed the search list, and the confirm
 * menu text returns the selected students in a result Intent.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.student.fragment.StudentGroupListFragment;
import com.garlanix.tg.ent.ui.student.model.Student;
import com.garlanix.tg.ent.ui.student.widget.SearchView;

import app.studentlist.StudentSectionAdapter;
import app.studentlist.StudentTabAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 学生分类选择界面
 */
public class StudentGroupListActivity extends BaseActivity implements StudentGroupListFragment.StudentListener {

    /**
     * Key under which onViewClicked puts the ArrayList of selected students in the result Intent.
     */
    public static final String SELECT_STUDENT_LIST_KEY = "select_student_list";
    public static final int SELECT_REQUEST_CODE = 0x3331;

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_menu_manager)
    TextView tvMenuManager;
    private List<Fragment> fragments;
    private StudentTabAdapter pagerAdapter;

    public static final int TAB_ONE = 1;
    public static final int TAB_TWO = 2;
    /**
     * Starts true and is not changed anywhere in this class, so onStudentClicked keeps at most one
     * student selected.
     */
    private boolean singleSelectMode = true;
    /**
     * Selected students keyed by getId(). It is created in initViews, so it is null until onCreate
     * has run. Being a HashMap, it does not keep the order of the clicks.
     */
    private Map<String, Student> selectedStudents;

    @BindView(R.id.ed_search_key_words)
    SearchView mSearchEditor;
    @BindView(R.id.search_list)
    RecyclerView mSearchList;
    @BindView(R.id.fl_search_container)
    FrameLayout mSearchContainer;
    private StudentSectionAdapter studentAdapter;
    /**
     * The last list passed to onStudentsLoaded, which filterStudents searches. It stays null until
     * a page reports its students.
     */
    private List<Student> students;

    /**
     * Uses the bound search views, so it must run after ButterKnife binding; initViews calls it
     * last.
     */
    private void initSearch() {
        // Focusing the search box swaps the pager for the search results. Losing focus does not
        // swap back; a tab title click does.
        mSearchEditor.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                setSearchVisible(true);
            }
        });
        mSearchEditor.setOnEditorActionListener((v, actionId, event) -> {
            // Filtering runs only on the keyboard's search action, not on each keystroke.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this);
                filterStudents();
                return true;
            }
            return false;
        });
        mSearchList.setLayoutManager(new LinearLayoutManager(this));
        // Row highlighting is delegated to the activity, so the search list and the tab pages show
        // the same selection.
        studentAdapter = new StudentSectionAdapter(false) {
            @Override
            protected boolean isStudentSelected(Student item) {
                return StudentGroupListActivity.this.shouldShowStudent(item);
            }
        };
        // Only clicks on the row's container child view count as a pick.
        studentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_student_container) {
                onStudentClicked(studentAdapter.getItem(position));
            }
        });
        studentAdapter.setEmptyView(createEmptyView(mSearchList));
        mSearchList.setAdapter(studentAdapter);
    }

    /**
     * Shows either the pager or the search container, never both. Hiding also clears focus, so a
     * later focus on the search box opens the search view again.
     */
    private void setSearchVisible(boolean visible) {
        if (!visible) {
            mSearchEditor.clearFocus();
        }
        viewPager.setVisibility(visible?View.GONE:View.VISIBLE);
        mSearchContainer.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    private void initViews() {
        setupToolbarWithTitle(toolbar, "");
        // The enterprise id set by newIntent, passed to both pages; it is null if the caller left
        // the extra out.
        String enterpriseId = getIntent().getStringExtra("eId");
        fragments = new ArrayList<>();
        // The first page gets TAB_TWO and the second gets TAB_ONE, so page index 0 shows the
        // TAB_TWO group.
        StudentGroupListFragment fragment1 = StudentGroupListFragment.newInstance(enterpriseId, TAB_TWO);
        fragment1.setListener(this);
        StudentGroupListFragment fragment2 = StudentGroupListFragment.newInstance(enterpriseId, TAB_ONE);
        fragment2.setListener(this);
        fragments.add(fragment1);
        fragments.add(fragment2);
        pagerAdapter = new StudentTabAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps both pages alive off screen, so the refresh calls in onStudentClicked reach an
        // existing fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        indicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#566383"));
                simplePagerTitleView.setTextSize(14f);
                // Tapping a tab title also closes the search view before switching pages.
                simplePagerTitleView.setOnClickListener(view -> {
                    setSearchVisible(false);
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line has no vertical offset, a fixed 35dp width in exact mode and a 2dp
                // height.
                indicator.setYOffset(DensityUtils.dp2px(context, 0.0F));
                indicator.setRoundRadius(1.0f);
                indicator.setLineWidth(DensityUtils.dp2px(context, 35.0F));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2.0F));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(indicator, viewPager);
        tvMenuManager.setVisibility(View.VISIBLE);
        tvMenuManager.setText("确定");
        selectedStudents = new HashMap<>();
        initSearch();
    }

    /**
     * Case-sensitive substring match of each name against the trimmed query. For example, "Li"
     * keeps "Li Wei" but not "li ming". An empty query shows the full list again. If students is
     * null, a non-empty query yields an empty list, which shows the empty view.
     */
    private void filterStudents() {
        String content = mSearchEditor.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            studentAdapter.setData(students);
        } else {
            List<Student> filterList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(students)) {
                for (Student student : students) {
                    // A student whose getName() is null would throw a NullPointerException here.
                    if (student.getName().contains(content)) {
                        filterList.add(student);
                    }
                }
            }

            studentAdapter.setData(filterList);
        }
    }

    @Override
    public void onStudentClicked(Student student) {
        if (student == null) {
            return;
        }
        String studentId = student.getId();
        //选择列表为空，进行添加处理
        boolean containsStudent = selectedStudents.containsKey(studentId);
        // An empty map always gains the student, whatever the mode.
        if (selectedStudents.isEmpty()) {
            selectedStudents.put(studentId, student);
        } else {
            if (singleSelectMode) {
                if (selectedStudents.containsKey(studentId)) {
                    selectedStudents.remove(studentId);
                } else {
                    selectedStudents.clear();
                    selectedStudents.put(studentId, student);
                }
            } else {
                if (containsStudent) {
                    selectedStudents.remove(studentId);
                } else {
                    selectedStudents.put(studentId, student);
                }
            }
        }
        // Each page receives the changed id so it can redraw. The cast relies on initViews filling
        // the list only with StudentGroupListFragment pages.
        if (!CollectionUtils.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                ((StudentGroupListFragment) fragment).refresh(studentId);
            }
        }
        // The search adapter rereads the selection through shouldShowStudent when it redraws.
        if (studentAdapter != null) {
            studentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_group_list);
        // Binding has to come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.tv_menu_manager)
    public void onViewClicked() {
        if (selectedStudents.isEmpty()) {
            ToastUtils.showBottom("请选择学生");
            return;
        }
        // Copies the map's values into an ArrayList for the extra. Its order follows the HashMap,
        // not the order of the clicks.
        ArrayList<Student> students = new ArrayList<>(selectedStudents.values());
        Intent intent = new Intent();
        intent.putExtra(SELECT_STUDENT_LIST_KEY, students);
        // The caller reads the list under SELECT_STUDENT_LIST_KEY when it gets RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the launch Intent; initViews reads the "eId" extra back.
     */
    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent(context, StudentGroupListActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    private View createEmptyView(ViewGroup parent) {
        // Inflated with attachToRoot false so the adapter can place the view itself.
        return LayoutInflater.from(this).inflate(R.layout.layout_page_empty, parent, false);
    }

    @Override
    public boolean shouldShowStudent(Student student) {
        return student != null && selectedStudents.containsKey(student.getId());
    }

    @Override
    public void onStudentsLoaded(List<Student> list) {
        this.students = list;
        if (studentAdapter != null) {
            studentAdapter.setData(list);
        }
    }
}
