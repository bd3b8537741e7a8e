/*
 * Lists the students of one class, lets the user tick some of them and, after a confirmation
 * dialog, asks the presenter to remove the ticked ones. Each load goes through setCurrentPage to
 * the presenter, and the result comes back in onDataReceived. onDataReceived keeps the ticks of
 * rows that are still present. The menu action gathers the ticked rows into one comma-joined id
 * string for the presenter. The presenter answers in onDeletePriraVoStudent, which reloads the
 * list and posts a PriraVoEvent.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoEvent;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentBean;
import com.garlanix.tg.ent.ui.priravo.widget.DeletePriraVoDialog;
import com.pelratro.soft.httplibrary.bean.Result;

import app.priravo.adapter.PriraVoStudentAdapter;
import app.priravo.contract.StudentListContract;
import app.priravo.presenter.StudentListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeletePriraVoStudentFragment extends BaseToolbarListFragment<StudentListPresenterImpl> implements StudentListContract.StudentListView {

    /**
     * Read from the "priraVoId" argument and sent with every list request.
     */
    private String priraVoId;
    private String enterpriseId;
    /**
     * Stays null until getListConfig first runs, so deleteSelectedStudents does nothing before
     * then.
     */
    private PriraVoStudentAdapter studentAdapter;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_student_change_shift);
    }

    /**
     * Part of the view contract; this screen takes no action on that result.
     */
    @Override
    public void onAddStudentToClass(boolean success, Result result, String errorResult) {
    }

    /**
     * On success the list reloads, and a new PriraVoEvent is handed to the default EventBus so
     * other screens can react. On failure the server's error text is shown.
     */
    @Override
    public void onDeletePriraVoStudent(boolean success, Result result, String errorResult) {
        if (success) {
            onRefresh();
            EventBus.getDefault().post(new PriraVoEvent());
            ToastUtils.showBottom("学员调离成功");
        } else {
            ToastUtils.showBottom(errorResult);
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Bundle.getString gives null for a missing key, so a bundle without "eId" or "priraVoId"
        // leaves the field null.
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        enterpriseId = bundle.getString("eId");
        priraVoId = bundle.getString("priraVoId");
    }

    @Override
    protected void initParams() {
        // The injection sets presenter, which setCurrentPage and the confirm callback depend on.
        createComponent().inject(this);
    }

    /**
     * The bundle should carry "eId" and "priraVoId", the keys read in onBeforeInflate.
     */
    public static DeletePriraVoStudentFragment newInstance(Bundle bundle) {
        DeletePriraVoStudentFragment fragment = new DeletePriraVoStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_transfer, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The transfer action starts the removal flow, and the item is still passed on to the base
        // class.
        if (item.getItemId() == R.id.action_transfer) {
           deleteSelectedStudents();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses getClassStudentId, not getId, for each ticked row. For example, ticked rows with ids 12
     * and 15 build "12,15,", and the confirm callback trims this to "12,15". With no ticked row it
     * shows a toast and returns before any dialog is built.
     */
    private void deleteSelectedStudents() {
        if (studentAdapter != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PriraVoStudentBean classStudentBean : studentAdapter.getData()) {
                if (classStudentBean.isSelected()) {
                    stringBuilder.append(classStudentBean.getClassStudentId() + ",");
                }
            }

            // An empty builder means that no row is ticked.
            if (stringBuilder.toString().equals("")) {
                ToastUtils.showBottom("请选择学员");
                return;
            }

            DeletePriraVoDialog deletePriraVoDialog = new DeletePriraVoDialog(activity);
            // The builder is local and is not changed after this point, so the ids sent are the
            // ones gathered when the menu item was tapped.
            deletePriraVoDialog.setConfirmListener(() -> {
                // drop the trailing comma
                String ids = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                // The check above ensures the builder holds at least one comma, so length - 1 is
                // never negative.
                presenter.deletePriraVoStudent(ids);
            });
            deletePriraVoDialog.show();
            deletePriraVoDialog.setDialogTitle("调离确认");
            deletePriraVoDialog.setDialogContent("是否确定把学生调离该分班？");
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // One adapter instance is kept across reloads, so onDataReceived can read the ticks of the
        // rows shown before.
        if (studentAdapter == null) {
            studentAdapter = new PriraVoStudentAdapter(activity, true);
            // A tap on the row and a tap on its select icon both toggle the same position.
            studentAdapter.setOnItemClickListener((view, position) -> studentAdapter.toggleSelected(position));
            studentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_select_student) {
                    studentAdapter.toggleSelected(position);
                }
            });
        }
        return studentAdapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is ignored, and the whole list for priraVoId is requested each time.
        presenter.getPriraVoStudentList(priraVoId);
    }

    @Override
    protected void onDataReceived(Object data) {
        // The cast assumes the presenter delivers a list of PriraVoStudentBean.
        List<PriraVoStudentBean> studentBeanList = (List<PriraVoStudentBean>) data;
        if (studentBeanList != null && studentBeanList.size() > 0) {
            // carry over the selection of students already shown
            for (int i = 0; i < studentBeanList.size(); i++) {
                // Compares each new row with every row now shown. If the row with id 7 was ticked
                // before the reload, the new row with id 7 comes in ticked. Ticks are only added
                // here, never cleared.
                for (PriraVoStudentBean classStudentBean : studentAdapter.getData()) {
                    if (classStudentBean.getId() == studentBeanList.get(i).getId()) {
                        if (classStudentBean.isSelected()) {
                            studentBeanList.get(i).setSelected(true);
                        }
                    }
                }
            }
            super.onDataReceived(studentBeanList);
        } else {
            // A null or empty result reaches the base class as an empty list, never as null.
            super.onDataReceived(new ArrayList<>());
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }
}
