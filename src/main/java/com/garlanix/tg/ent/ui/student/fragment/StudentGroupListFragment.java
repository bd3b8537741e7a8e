/*
 * Shows an enterprise's students in one unpaged list grouped by section header, with a SideBar
 * letter index for jumping between groups. setCurrentPage asks the presenter for the whole list by
 * type; onDataReceived records the first position of each section header, which the sidebar
 * listener uses to scroll, and then hands the list to the base class. Which students appear
 * selected, what a tap does and, for type 1, the loaded list itself all go to the host through
 * StudentListener, set with setListener.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.garlanix.tg.ent.ui.student.model.Student;

import app.studentlist.StudentSectionAdapter;
import student.contract.StudentGroupContract;
import student.presenter.StudentGroupPresenterImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可选的学生列表界面
 */

public class StudentGroupListFragment extends BaseListFragment<StudentGroupPresenterImpl> implements StudentGroupContract.StudentGroupView {

    /**
     * Optional; every use is null-checked, and while it is null no student is reported as selected
     * and taps do nothing.
     */
    private StudentGroupListFragment.StudentListener listener;

    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;

    private String enterpriseId;
    private int type;//1：加载后回调全部学生
    private StudentSectionAdapter adapter;

    /**
     * Maps each section header to the list index of its first student; cleared and rebuilt on
     * every data delivery.
     */
    private Map<String, Integer> sectionIndexMap = new HashMap<>();

    public static StudentGroupListFragment newInstance(String eId, int type) {

        StudentGroupListFragment fragment = new StudentGroupListFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("eId", eId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Redraws the current rows without requesting new data.
     */
    public void refresh(String eId) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        final Bundle bundle = BundleUtils.getFragmentArguments(this);
        enterpriseId = bundle.getString("eId");
        type = bundle.getInt("type");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSidebar.setTextView(mTvShowchar);
        mSidebar.setOnTouchingLetterChangedListener(letter -> {
            // A letter with no section in the current list leaves the scroll position unchanged.
            Integer position = sectionIndexMap.get(letter);
            if (position == null) {
                position = -1;
            }
            if (position != -1) {
                scrollToPosition(position);
            }
        });
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_group_list;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            // Selection state of each row comes from the host's shouldShowStudent answer.
            adapter = new StudentSectionAdapter(true) {
                @Override
                protected boolean isStudentSelected(Student student) {
                    return listener != null && listener.shouldShowStudent(student);
                }
            };
            // Only taps on the student container view are forwarded to the host.
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.rl_student_container:
                        if (listener != null) {
                            listener.onStudentClicked(adapter.getItem(position));
                        }
                        break;
                    default:
                        break;
                }
            });
        }
        return adapter;
    }

    @Override
    public String getClassId() {
        return enterpriseId;
    }

    @Override
    public void setCurrentPage(int mIndex) {
        // The page index is not passed on; the presenter gets only type and loads the whole list.
        presenter.loadStudentGroupList(type);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }


    private void scrollToPosition(int position) {
        // Scrolls only when the layout manager is a LinearLayoutManager; any exception is printed
        // and not rethrown, so a failed jump leaves the list as it was.
        try {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Offset 0 puts the section's first student at the top edge of the list.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDataReceived(Object data) {
        final List<Student> list = (List<Student>) data;
        sectionIndexMap.clear();
        if (!CollectionUtils.isEmpty(list)) {
            // Only the first occurrence of a header is kept. Example: headers A, A, B give A
            // mapped to 0 and B to 2.
            for (int i = 0; i < list.size(); i++) {
                if (!sectionIndexMap.containsKey(list.get(i).getSectionHeader())) {
                    sectionIndexMap.put(list.get(i).getSectionHeader(), i);
                }
            }
        }
        // With type 1 the host receives the list, which may be null or empty, before the base
        // class does.
        if (type == 1) {
            if (listener != null) {
                listener.onStudentsLoaded(list);
            }
        }
        super.onDataReceived(list);
    }

    public void setListener(StudentListener listener) {
        this.listener = listener;
    }

    public interface StudentListener {

        void onStudentsLoaded(List<Student> list);

        boolean shouldShowStudent(Student student);

        void onStudentClicked(Student student);

    }

}
