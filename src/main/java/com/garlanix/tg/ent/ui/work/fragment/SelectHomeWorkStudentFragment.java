/*
 * Lets the user pick students from a list loaded for shopId and filtered by the keyword field, and
 * returns the picks to the calling activity. The selection lives in a set of ids that is seeded
 * from the "selectIds" argument. The adapter's isSelected is overridden to read that set, so every
 * toggle only edits the set, redraws the list and relabels the toolbar menu. Each load prunes the
 * set down to the ids present in the new data. Submitting copies the selected rows into
 * StudentCommitter objects and finishes the activity with RESULT_OK.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.ui.work.model.HomeWorkStudentBean;
import com.garlanix.tg.ent.ui.work.model.StudentCommitter;

import app.homework.adapter.HomeWorkStudentAdapter;
import f.f.a.c.k.o0.homeworkcontract.StudentListContract;
import app.homework.HomeworkStudentListPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SelectHomeWorkStudentFragment extends BaseToolbarListFragment<HomeworkStudentListPresenter> implements StudentListContract.StudentListCallback {
    @BindView(R.id.tv_btn_filter)
    TextView tvBtnFilter;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.ed_key_words)
    EditText edKeyWords;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.iv_delete_text)
    ImageView ivDeleteText;
    @BindView(R.id.tv_toolbar_menu)
    TextView tvToolbarMenu;
    /**
     * The arguments must carry a set under "selectIds", because the methods here use it without a
     * null check. onDataLoaded may swap it for a pruned copy.
     */
    private HashSet<String> selectedIds;
    private HomeWorkStudentAdapter adapter;
    /**
     * args.getString can overwrite this default with null when "shopId" is absent.
     */
    private String shopId = "";

    @OnClick({ R.id.iv_delete_text, R.id.tv_all_select, R.id.tv_btn_search, R.id.tv_toolbar_menu, R.id.tv_btn_filter})
    public void onViewClicked(View view) {
        // tv_btn_filter is routed here but has no case, so its clicks do nothing. tv_all_select
        // submits, and tv_toolbar_menu toggles select-all.
        switch (view.getId()) {
            case R.id.tv_all_select:
                submitSelectedStudents();
                break;
            case R.id.iv_delete_text:
                edKeyWords.setText("");
                break;
            case R.id.tv_toolbar_menu:
                toggleSelectAll();
                break;
            case R.id.tv_btn_search:
                KeyboardUtils.hideKeyboard(activity);
                refreshWithDelay();
                break;
        }
    }

    private void toggleSelectAll() {
        // When every row is selected the whole set is cleared; otherwise every loaded id is added.
        // Adding again has no effect because the set drops duplicates.
        boolean selectedAll = adapter.isAllSelected();
        if (selectedAll) {
            this.selectedIds.clear();
        } else {
            List<HomeWorkStudentBean> list = adapter.getData();
            for (HomeWorkStudentBean bean : list) {
                selectedIds.add(bean.getId());
            }
        }
        // The adapter reads selection from the set, so a full redraw is needed to show the new
        // check states.
        adapter.notifyDataSetChanged();
        updateSelectAllText();
    }

    private void toggleStudent(String id) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        adapter.notifyDataSetChanged();
        updateSelectAllText();
    }

    public void updateSelectAllText() {
        // With no rows the label always offers select-all, whatever the set holds.
        if (adapter.isEmpty()) {
            tvToolbarMenu.setText("全选");
        } else {
            boolean selectedAll = adapter.isAllSelected();
            if (!selectedAll) {
                tvToolbarMenu.setText("全选");
            } else {
                tvToolbarMenu.setText("取消全选");
            }
        }
    }

    private void submitSelectedStudents() {
        if (adapter != null) {
            // Students are collected in list order, not in the order they were picked.
            List<HomeWorkStudentBean> list = adapter.getData();
            ArrayList<StudentCommitter> students = new ArrayList<>();
            for (HomeWorkStudentBean bean : list) {
                if (isSelected(bean.getId())) {
                    StudentCommitter student = new StudentCommitter();
                    student.setId(bean.getId());
                    student.setAvatar(bean.getHeadUrl());
                    student.setPhone(bean.getParentMobile());
                    student.setUserId(bean.getUserId());
                    students.add(student);
                }
            }
            // The check runs after the list is built. When nothing is selected the user gets a
            // toast and the screen stays open.
            if (adapter.isNoneSelected()) {
                showLongToast("请选择学生");
                return;
            }
            Intent intent = new Intent();
            // The ArrayList travels as a Serializable extra under "result".
            intent.putExtra("result", students);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    private boolean isSelected(String id) {
        return selectedIds.contains(id);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            // The anonymous subclass makes the adapter ask the fragment's set whether a row is
            // checked.
            adapter = new HomeWorkStudentAdapter(activity) {
                @Override
                protected boolean isSelected(HomeWorkStudentBean item) {
                    return SelectHomeWorkStudentFragment.this.isSelected(item.getId());
                }
            };
            adapter.setOnItemClickListener((v, position) -> {
                HomeWorkStudentBean student = adapter.getItem(position);
                toggleStudent(student.getId());
            });
        }
        return adapter;
    }

    public static SelectHomeWorkStudentFragment newInstance(Bundle bundle) {
        SelectHomeWorkStudentFragment fragment = new SelectHomeWorkStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDataLoaded(List data, boolean isRefresh) {
        // A null result becomes an empty list, so the pruning below and super both get a list.
        if (data == null) {
            data = new ArrayList();
        }
        //清除已经不在列表中的学生
        if (!selectedIds.isEmpty()) {
            List<HomeWorkStudentBean> list = data;
            HashSet<String> set = new HashSet<>();
            for (HomeWorkStudentBean student : list) {
                if (selectedIds.contains(student.getId())) {
                    set.add(student.getId());
                }
            }
            selectedIds = set;
        }
        super.onDataLoaded(data, isRefresh);
        // Runs after super so the label reflects the rows just handed to the adapter.
        updateSelectAllText();
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        // This is an unchecked cast of whatever Serializable was stored under "selectIds".
        selectedIds = (HashSet<String>) args.getSerializable("selectIds");
        shopId = args.getString("shopId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvToolbarMenu.setText("全选");
        edKeyWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear-text icon is visible only while the field holds text.
                if (!TextUtils.isEmpty(s)) {
                    ivDeleteText.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edKeyWords.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search key press refreshes only once a presenter is injected. Returning false
                // leaves the event unconsumed.
                if (presenter != null) {
                    KeyboardUtils.hideKeyboard(activity);
                    refreshWithDelay();
                }
            }
            return false;
        });
    }

    @Override
    protected void initParams() {
        // The presenter field is null until this injection runs.
        createComponent().inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return "选择学生";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_home_work_student;
    }

    public boolean isRootPage() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Load-more is off, so the list shows only what the refresh request returns.
        return false;
    }

    @Override
    public void setCurrentPage(int page) {
       // The keyword is read from the field on each request, so every refresh uses the current
       // text.
       presenter.getHomeWorkStudentList(shopId,page,getPageSize(),edKeyWords.getText().toString());
    }
}
