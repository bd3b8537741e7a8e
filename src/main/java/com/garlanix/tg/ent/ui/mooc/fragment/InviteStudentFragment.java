/*
 * Lists students who can be invited to a live room, filtered by a search box, and lets the user
 * tick rows and send the ticked accounts as an invitation through the presenter. initParams reads
 * roomId, eId and title from the arguments given to newInstance. eId scopes the student query and
 * the add-student screen, while roomId and title go only into the invite request. Search-text
 * changes and onResume both call onRefresh, and setCurrentPage builds each query from the current
 * keywords. A successful invite finishes the host activity.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.student.activity.StudentListActivity;
import com.garlanix.tg.ent.ui.student.widget.SearchView;

import course.adapter.InviteStudentAdapter;
import course.contract.InviteContract;
import app.mooc.presenter.InviteStudentPresenter;

import java.util.List;

public class InviteStudentFragment extends BaseToolbarListFragment<InviteStudentPresenter> implements InviteContract.InviteView {

    @BindView(R.id.ed_search_key_words)
    SearchView edSearchKeyWords;

    /**
     * Live room the invitation targets; passed unchanged to requestInviteStudents.
     */
    private String roomId;
    /**
     * Sent with every student list query and handed to the add-student screen opened from the
     * footer.
     */
    private String eId;
    /**
     * Sent as the invitation title.
     */
    private String title;

    /**
     * Holds the per-item selection read when the invite menu item is pressed; it is null until
     * getListConfig first runs, which onOptionsItemSelected checks for.
     */
    private InviteStudentAdapter adapter;

    /**
     * The bundle should carry "roomId", "eId" and "title" strings; a missing key leaves the
     * matching field null.
     */
    public static InviteStudentFragment newInstance(Bundle bundle) {
        InviteStudentFragment fragment = new InviteStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_invite_student);
    }

    @Override
    public View createFooterView(ViewGroup container) {
        // The footer's add button opens the student list for the same eId; when the user comes
        // back, onResume reloads this list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_invite_student_page_empty, container, false);
        view.findViewById(R.id.tv_btn_add).setOnClickListener(v->{
            startActivity(StudentListActivity.newIntent(activity,eId));
        });
        return view;
    }

    @Override
    protected void initParams() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        roomId = bundle.getString("roomId");
        eId = bundle.getString("eId");
        title = bundle.getString("title");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only afterTextChanged acts, so each edit, including clearing the box, issues a new query
        // with the current keywords.
        edSearchKeyWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onRefresh();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_initiate_invite, menu);
    }

    /**
     * Paging beyond the first page is turned off for this list.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_initiate_invite) {
            // Sending needs at least one ticked student; otherwise a bottom toast prompts for a
            // selection and nothing is sent.
            if (adapter!=null&&adapter.getSelectedAccounts().size() > 0) {
                inviteStudents(adapter.getSelectedAccounts());
            } else {
                ToastUtils.showBottom("请选择学生");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up students added in StudentListActivity.
        onRefresh();
    }

    @Override
    public void showInviteResult(boolean success, String msg) {
        // The message is shown either way, but the host activity finishes only on success, so
        // after a failure the user stays on the list and can retry.
        showLongToast(msg);
        if(success){
            getActivity().finish();
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if(adapter==null){
            adapter = new InviteStudentAdapter(activity);
            // Tapping a student toggles its selection
            adapter.setOnItemClickListener((view, position) -> {
                adapter.getItem(position).setSelect(!adapter.getItem(position).isSelect());
                // Redraws just the tapped row's select icon instead of the whole list.
                adapter.refreshSelectIcon(position);
            });
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int pageNum) {
        // The search text is read at request time, so every page load uses the keywords currently
        // typed.
        presenter.getInviteStudentList(edSearchKeyWords.getText().toString(), eId, pageNum, getPageSize());
    }

    private void inviteStudents(List<String> selectedAccounts) {
        // Returns without a request when the selection is empty.
        if (CollectionUtils.isEmpty(selectedAccounts)) {
            return;
        }
        // The message's title is the live room's share title.
        presenter.requestInviteStudents(title, selectedAccounts, roomId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_student;
    }
}
