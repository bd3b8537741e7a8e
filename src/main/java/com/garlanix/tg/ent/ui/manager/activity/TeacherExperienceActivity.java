/*
 * Lists a teacher's teaching-experience entries and lets the user add, edit or delete them through
 * AddTeacherExperienceActivity. The StoreTeacher arrives in the "storeTeacher" extra, and its list
 * backs the adapter. onActivityResult changes that list in place, switches between the list and
 * the empty view, and refreshes the adapter. After each successful result, the updated
 * StoreTeacher is set as this activity's own result so the caller receives it when this screen
 * closes.
 */
package com.garlanix.tg.ent.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;
import com.garlanix.tg.ent.ui.manager.model.TeacherExperienceListBean;

import app.teacher.adapter.TeacherExperienceAdapter;

import java.util.ArrayList;

public class TeacherExperienceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_experience)
    RecyclerView rvExperience;
    @BindView(R.id.ll_teacher_empty_view)
    LinearLayout llEmptyView;
    /**
     * These request codes tell onActivityResult whether a returned entry is new or replaces or
     * removes an existing position.
     */
    private static final int REQUEST_EDIT_EXPERIENCE = 10001;
    private static final int REQUEST_ADD_EXPERIENCE = 10002;

    private TeacherExperienceAdapter experienceAdapter;
    /**
     * The list handed to the adapter through setData is also the one written back into
     * storeTeacher.
     */
    private ArrayList<TeacherExperienceListBean> experienceList;
    private StoreTeacher storeTeacher;

    public static Intent newIntent(Context context, StoreTeacher storeTeacher){
        Intent intent = new Intent(context, TeacherExperienceActivity.class);
        intent.putExtra("storeTeacher",storeTeacher);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_experience);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new,menu);
        return  true;
    }
    private void initViews() {
        setupToolbarWithTitleRes(toolbar,R.string.title_teaching_experience);
        // A StoreTeacher extra is required, because getTeacherExperienceList is called on it
        // directly.
        storeTeacher = (StoreTeacher) getIntent().getSerializableExtra("storeTeacher");
        experienceList = storeTeacher.getTeacherExperienceList();
        // A null or empty list is replaced by a new ArrayList so later adds have somewhere to go,
        // and the empty view is shown instead of the RecyclerView.
        if(null != experienceList&&experienceList.size()>0){
            rvExperience.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
        }else {
            experienceList = new ArrayList<>();
            rvExperience.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }
        experienceAdapter = new TeacherExperienceAdapter();
        experienceAdapter.setOnItemClickListener((view, position) -> {
            // Tapping a row opens the editor in edit mode with that row's position and entry and a
            // 100-character intro cap. The position comes back in the result.
            startActivityForResult(AddTeacherExperienceActivity.newEditIntent(this,true,position,experienceAdapter.getItem(position),100),REQUEST_EDIT_EXPERIENCE);
        });
        experienceAdapter.setData(experienceList);
        rvExperience.setLayoutManager(new LinearLayoutManager(this));
        rvExperience.setAdapter(experienceAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_new) {
            // The add-new menu item opens the editor in add mode with the same 100-character cap.
            startActivityForResult(AddTeacherExperienceActivity.newAddIntent(this,false,100),REQUEST_ADD_EXPERIENCE);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave both the list and this screen's result unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_EXPERIENCE:
                    // A new entry is appended at the end; a null extra is ignored.
                    TeacherExperienceListBean addedExperience = (TeacherExperienceListBean) data.getSerializableExtra("experience");
                    if( null != addedExperience){
                        experienceList.add(addedExperience);
                        // After an append the list holds at least one entry, so this branch always
                        // shows the RecyclerView.
                        if(null != experienceList&&experienceList.size()>0){
                            rvExperience.setVisibility(View.VISIBLE);
                            llEmptyView.setVisibility(View.GONE);
                        }else {
                            rvExperience.setVisibility(View.GONE);
                            llEmptyView.setVisibility(View.VISIBLE);
                        }
                        experienceAdapter.setData(experienceList);
                        experienceAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_EDIT_EXPERIENCE:
                    TeacherExperienceListBean experienceBean = (TeacherExperienceListBean) data.getSerializableExtra("experience");
                    // Edit results carry the original position, which defaults to 0 if missing.
                    int experienceIndex = data.getIntExtra("index", 0);
                    boolean isDelete = data.getBooleanExtra("isDelete", false);
                    // The old entry is always removed first. For a save, the returned bean is then
                    // inserted at the same position. For example, editing row 2 of 4 leaves 3
                    // entries and re-inserts at 2, keeping the order, while a delete simply leaves
                    // 3.
                    experienceList.remove(experienceIndex);
                    if(!isDelete&&null != experienceBean){
                        experienceList.add(experienceIndex,experienceBean);
                    }
                    // A delete can empty the list, so the visibility is recomputed.
                    if(null != experienceList&&experienceList.size()>0){
                        rvExperience.setVisibility(View.VISIBLE);
                        llEmptyView.setVisibility(View.GONE);
                    }else {
                        rvExperience.setVisibility(View.GONE);
                        llEmptyView.setVisibility(View.VISIBLE);
                    }
                    experienceAdapter.setData(experienceList);
                    experienceAdapter.notifyDataSetChanged();
                    break;
            }
            // Each successful result rewrites the whole StoreTeacher and sets it as the result.
            // Every later call replaces the earlier result, so the caller sees the state after the
            // last change.
            storeTeacher.setTeacherExperienceList(experienceList);
            Intent intent = new Intent();
            intent.putExtra("storeTeacher",storeTeacher);
            setResult(RESULT_OK,intent);
        }
    }
}
