/*
 * Selectable, paged list of students for one enterprise and class, narrowed by a type filter code
 * and the search text; selected students can be added to the class. The ids in the arguments are
 * read before inflation, and each page request sends them together with filterId and the current
 * search text. Tapping a row toggles its selection. The join menu item collects the selected ids,
 * asks for confirmation, and calls the presenter. A successful join posts a PriraVoEvent, which
 * reloads this list and any other registered subscriber. Selections carry over on reload, because
 * onDataReceived copies the selected flags from the adapter's current items to matching new items.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoEvent;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentBean;
import com.garlanix.tg.ent.ui.priravo.model.FilterItem;
import com.garlanix.tg.ent.ui.priravo.widget.DeletePriraVoDialog;
import com.garlanix.tg.ent.ui.priravo.widget.PriraVoFilterPopup;
import com.pelratro.soft.httplibrary.bean.Result;

import app.priravo.adapter.PriraVoStudentAdapter;
import app.priravo.contract.StudentListContract;
import app.priravo.presenter.StudentListPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PriraVoStudentListFragment extends
        BaseListFragment<StudentListPresenterImpl>
        implements StudentListContract.StudentListView {

    @BindView(R.id.ed_key_words)
    EditText edKeyWords;

    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;

    @BindView(R.id.tv_btn_filter)
    TextView tvBtnFilter;

    private PriraVoStudentAdapter adapter;

    private String enterpriseId;

    private String classId;

    private String queryType;

    /**
     * An empty string means no type filter. The filter popup sets it, and the new value only takes
     * effect on the next page request.
     */
    private String filterId = "";

    private String keyWords = "";

    /**
     * Stores the three values under the same keys that onBeforeInflate reads back.
     */
    public static PriraVoStudentListFragment newInstance(String eId, String classId, String queryType) {
        PriraVoStudentListFragment fragment = new PriraVoStudentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eId", eId);
        bundle.putString("classId", classId);
        bundle.putString("queryType", queryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        enterpriseId = bundle.getString("eId");
        classId = bundle.getString("classId");
        queryType = bundle.getString("queryType");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The join action is always shown, with no check on user type.
        menuInflater.inflate(R.menu.menu_join, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_join) {
            joinSelectedStudents();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAddStudentToClass(boolean success, Result result, String message) {
        // On success, the posted event also reaches this fragment's eventMessage, so the list
        // reloads; on failure, the presenter's message is shown as it is.
        if (success) {
            EventBus.getDefault().post(new PriraVoEvent());
            ToastUtils.showBottom("学员已入班");
        } else {
            ToastUtils.showBottom(message);
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new PriraVoStudentAdapter(activity, true);
            // A tap only toggles the row's selection and opens nothing.
            adapter.setOnItemClickListener((view, position) -> adapter.toggleSelected(position));
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_care_class_student_list;
    }

    @Override
    public void setCurrentPage(int page) {
        // The search text is read live from the field at request time, so text typed without
        // pressing search still applies to any later page load, such as paging.
        presenter.getPriraVoStudentList(enterpriseId, classId, filterId,queryType, edKeyWords.getText().toString(), page, this.getPageSize());
    }

    @Override
    protected void onDataReceived(Object object) {
        // object is cast to List; a value that is not a List throws ClassCastException here, and
        // null goes to the empty-list branch.
        List<PriraVoStudentBean> tmpList = (List<PriraVoStudentBean>) object;
        if (tmpList != null && tmpList.size() > 0) {
            // keep the selection of students already selected in the adapter
            for (int i = 0; i < tmpList.size(); i++) {
                for (PriraVoStudentBean p : adapter.getData()) {
                    if (p.getId() == tmpList.get(i).getId()) {
                        if (p.isSelected()) {
                            tmpList.get(i).setSelected(true);
                        }
                    }
                }
            }
            super.onDataReceived(tmpList);
        } else {
            // A null or empty result is passed on as an empty list, so the base class always
            // receives a list.
            super.onDataReceived(new ArrayList<PriraVoStudentBean>());
        }
    }

    private void joinSelectedStudents() {
        if (adapter != null) {
            // Appends "id," for each selected item; for example, selected ids 3 and 7 give "3,7,".
            StringBuilder studentIds = new StringBuilder();
            List<PriraVoStudentBean> items = adapter.getData();
            for (PriraVoStudentBean priraVoStudentBean : items) {
                if (priraVoStudentBean.isSelected()) {
                    studentIds.append(priraVoStudentBean.getId() + ",");
                }
            }
            // With nothing selected, only a toast is shown and no dialog opens.
            if (studentIds.toString().equals("")) {
                ToastUtils.showBottom("请选择学员");
            } else {
                DeletePriraVoDialog noticeDialog = new DeletePriraVoDialog(activity);
                noticeDialog.setConfirmListener(() -> {
                    // Drops the trailing comma when the user confirms, so "3,7," becomes "3,7".
                    // This cannot hit an empty string, because this branch runs only when at least
                    // one id was appended.
                    String sIds = studentIds.toString().substring(0,
                            studentIds.length() - 1);
                    presenter.addStudentToClass(enterpriseId,
                            classId, sIds);
                });
                noticeDialog.show();
                // The title and content are set after show() has been called.
                noticeDialog.setDialogTitle("调入确认");
                noticeDialog.setDialogContent("选择学员入班后，学员将加入到该班级");
            }
        }
    }

    @Override
    public void onDeletePriraVoStudent(boolean success, Result result, String message) {

    }

    @OnClick({R.id.tv_btn_filter, R.id.tv_btn_search})
    public void onViewClicked(View view) {
        // Search hides the keyboard and then reloads through onRefresh, which sends the current
        // field text with the request.
        switch (view.getId()) {
            case R.id.tv_btn_filter:
                showFilterMenu();
                break;
            case R.id.tv_btn_search:
                KeyboardUtils.hideKeyboard(activity);
                onRefresh();
                break;
        }
    }

    private void showFilterMenu() {
        // Each entry pairs a display label with the code that is sent as filterId without change;
        // the first entry's empty code means no filter.
        List<FilterItem> filterItemList = new ArrayList<>();
        filterItemList.add(new FilterItem("全部", ""));
        filterItemList.add(new FilterItem("午托", "8"));
        filterItemList.add(new FilterItem("晚托", "9"));
        filterItemList.add(new FilterItem("早教", "11"));
        filterItemList.add(new FilterItem("临托", "12"));
        // Choosing an entry updates the button label and filterId but starts no reload; the new
        // filter applies on the next search, refresh or page request.
        PriraVoFilterPopup popup = new PriraVoFilterPopup(activity, filterItemList, mMenuEntry -> {
            tvBtnFilter.setText(mMenuEntry.getmMenuTitle());
            filterId = mMenuEntry.getId();
        });
        popup.showAt(llSearchView);
    }

    /**
     * Reloads on any PriraVoEvent, including the one this fragment posts after a successful join.
     */
    @Subscribe
    public void eventMessage(PriraVoEvent event) {
        onRefresh();
    }
}
