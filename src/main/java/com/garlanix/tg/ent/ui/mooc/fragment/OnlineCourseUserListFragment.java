/*
 * Shows a paged list of the users in one online course under a toolbar, and opens a chat with a
 * user when the row or its chat icon is tapped. initParams reads the two ids from the arguments
 * first. setCurrentPage then passes them, with the page number and getPageSize(), to the injected
 * presenter.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.im.activity.ChatActivity;

import app.mooc.presenter.OnlineCourseUserPresenter;

import course.adapter.CourseUserAdapter;
import course.contract.UserListContract;

public class OnlineCourseUserListFragment extends BaseToolbarListFragment<OnlineCourseUserPresenter> implements UserListContract.UserListView {
    /**
     * Read from the argument keys "courseId" and "id"; either one stays null if its key is absent.
     */
    private String courseId, onlineCourseId;
    private CourseUserAdapter adapter;

    /**
     * @return 实例。
     */
    public static OnlineCourseUserListFragment newInstance(Bundle arguments) {
        OnlineCourseUserListFragment fragment = new OnlineCourseUserListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_in_the_class);
    }

    @Override
    protected void initParams() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        courseId = arguments.getString("courseId");
        onlineCourseId = arguments.getString("id");
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter and its two listeners are built once and reused on later calls.
        if (adapter == null) {
            adapter = new CourseUserAdapter(activity);
            adapter.setOnItemClickListener((view, i) -> {
                ChatActivity.startChat(activity, adapter.getItem(i).getImaccount());
            });
            // Only taps on the iv_go_chat child open a chat here; taps on other child views are
            // ignored.
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                if (view.getId() == R.id.iv_go_chat) {
                    ChatActivity.startChat(activity, adapter.getItem(position).getImaccount());
                }
            });
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        presenter.getOnlineCourseUserList(courseId, onlineCourseId, page, getPageSize());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_course_user_list;
    }

}
