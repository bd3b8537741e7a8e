/*
 * Shows three tabbed pages for one store id: a recorded course list, a live course list and a
 * recommended list. All three are built once in onCreate and kept in fragments. The menu's single
 * action asks for recorded or live and opens the course editor for a result. onActivityResult then
 * refreshes every page that is a BaseListFragment and has a view, both after that request and
 * after request code 69.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseListFragment;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.google.android.material.tabs.TabLayout;

/**
 * The store's online courses: recorded and live courses (OnlineCourseListFragment per online type)
 * and the platform's recommended courses. The toolbar's action creates a course.
 */
public class OnlineCourseListActivity extends BaseActivity {

    /**
     * Request code for creating a course. onActivityResult accepts it together with 69.
     */
    private static final int REQUEST_CREATE_COURSE = 68;
    /**
     * Tab titles in page order. The first two also label the create dialog's choices, so this
     * order must match the fragments array.
     */
    private static final String[] TITLES = {"录播课程", "直播课程", "平台推荐"};

    private String eId;
    private ViewPager viewPager;
    /**
     * Built once in onCreate. The adapter indexes this array and onActivityResult walks it, so its
     * order must match TITLES.
     */
    private Fragment[] fragments;

    public static Intent buildIntent(Activity activity, String eId) {
        Intent intent = new Intent(activity, OnlineCourseListActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_course_list);
        eId = getIntent().getStringExtra("eId");
        setupToolbarWithTitle((Toolbar) findViewById(R.id.toolbar), "线上教学");
        fragments = new Fragment[]{
                OnlineCourseListFragment.newInstance(eId, Constants.COURSE_RECORD),
                OnlineCourseListFragment.newInstance(eId, Constants.COURSE_LIVE),
                RecommendCourseListFragment.newInstance(eId)};
        viewPager = findViewById(R.id.view_pager);
        // With the limit equal to the page count, all three pages stay attached, so each keeps its
        // view and onActivityResult can refresh every one.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is this single item's id, and onOptionsItemSelected matches on it.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "新建课程").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog's index picks the online type: 0 gives COURSE_RECORD and 1 gives COURSE_LIVE.
        // Every new course starts with TYPE_COACH.
        if (item.getItemId() == Menu.FIRST) {
            // A new course is a recorded or a live one; the subject is chosen on the editor.
            new AlertDialog.Builder(this)
                    .setItems(new String[]{TITLES[0], TITLES[1]}, (dialog, which) -> startActivityForResult(
                            AddOrEditOnlineCourseActivity.buildCreateIntent(this, eId,
                                    which == 0 ? Constants.COURSE_RECORD : Constants.COURSE_LIVE, Constants.TYPE_COACH),
                            REQUEST_CREATE_COURSE))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first, so results for requests that fragments started themselves still reach
        // those fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // A created course, or a timetable the list fragments opened through this activity (69).
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CREATE_COURSE || requestCode == 69)) {
            for (Fragment current : fragments) {
                // Pages without a view, whether never created or already destroyed, are skipped
                // because there is nothing on screen to refresh.
                if (current instanceof BaseListFragment && current.getView() != null) {
                    ((BaseListFragment) current).refreshWithDelay();
                }
            }
        }
    }
}
