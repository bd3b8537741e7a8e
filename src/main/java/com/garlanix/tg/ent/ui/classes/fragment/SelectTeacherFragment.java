/*
 * Lets the user pick teachers from the list that loadTeacherList returns for eId and hands them
 * back to the calling activity. teacherType from the arguments sets the mode: 11 picks one teacher
 * and pre-selects teacherId, while 12 toggles any number and pre-selects those in classTeachers.
 * onDataReceived marks these pre-selections before the list reaches the superclass, and the
 * confirm action returns every selected row under 'teacherList' with RESULT_OK, then finishes.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.ClassTeacher;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.classes.adapter.TeacherListAdapter;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;

import app.classes.contract.ClassesSettingsContract;
import app.classes.presenter.TeacherSelectPresenter;

import java.util.ArrayList;

public class SelectTeacherFragment extends BaseToolbarListFragment<TeacherSelectPresenter> implements ClassesSettingsContract.View {

    private String eId;
    private int teacherType;
    private String teacherId;      //预选中的主班老师id
    private ArrayList<ClassTeacher> classTeachers;  //已选择的副班老师
    private TeacherListAdapter adapter;

    @Override
    protected String getToolbarTitle() {
        if (teacherType == 11)
            return getString(R.string.title_select_main_teacher);
        else if (teacherType == 12)
            return getString(R.string.title_select_assistant_teacher);
        return getString(R.string.title_select_teacher);
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        eId = bundle.getString("eId");
        // A missing 'teacherType' gives 0, so taps select nothing and the generic title is shown.
        teacherType = bundle.getInt("teacherType");
        teacherId = bundle.getString("teacherId");
        classTeachers = bundle.getParcelableArrayList("classTeachers");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item runs the confirm step before the superclass sees it.
        onConfirmClick();
        return super.onOptionsItemSelected(item);
    }

    private void onConfirmClick() {
        ArrayList<TeacherListBean> teacherList = new ArrayList<>();
        // Walks the adapter's current rows, so the result keeps list order and may be empty when
        // nothing is selected; the activity finishes either way.
        for (TeacherListBean teacher : adapter.getData()) {
            if (teacher.isSelected())
                teacherList.add(teacher);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("teacherList", teacherList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new TeacherListAdapter(activity);
            // Type 11 hands the tapped row to selectSingle, type 12 flips that row's flag and
            // redraws the whole list, and other types ignore taps.
            adapter.setOnItemClickListener((view, position) -> {
                //单选
                if (teacherType == 11)
                    adapter.selectSingle(adapter.getData(), adapter.getItem(position));
                else if (teacherType == 12) {
                    adapter.getItem(position).setSelected(!adapter.getItem(position).isSelected());
                    adapter.notifyDataSetChanged();
                }
            });
        }
        return adapter;
    }

    @Override
    protected void onDataReceived(Object data) {
        ArrayList<TeacherListBean> teachers = (ArrayList<TeacherListBean>) data;
        // Main-teacher pre-selection matches by getId; an empty or absent teacherId marks nothing.
        if (teacherType == 11 && teacherId != null && !teacherId.equals("")){
            for(TeacherListBean teacher : teachers){
                if(teacher.getId().equals(teacherId))
                    teacher.setSelected(true);
            }
        }
        // Each loaded teacher is compared with every classTeacher's teacherId, so n teachers and m
        // class teachers cost n times m comparisons; repeated matches just set the flag again.
        if (teacherType == 12 && classTeachers != null && classTeachers.size() > 0) {
            for (TeacherListBean teacher : teachers) {
                for (ClassTeacher classTeacher : classTeachers) {
                    if (teacher.getId().equals(classTeacher.getTeacherId()))
                        teacher.setSelected(true);
                }
            }
        }
        // Marking happens before the list is handed to the superclass, so the objects it receives
        // already carry their selected flags.
        super.onDataReceived(teachers);
    }

    @Override
    public void setCurrentPage(int page) {
        presenter.loadTeacherList(eId);
    }

    /**
     * The whole list comes from one loadTeacherList call, so the page number is not used.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Arguments read by initParams: 'eId', 'teacherType', 'teacherId' and 'classTeachers'.
     */
    public static SelectTeacherFragment newInstance(Bundle bundle) {
        SelectTeacherFragment fragment = new SelectTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean shouldSkipLoading() {
        return true;
    }
}
