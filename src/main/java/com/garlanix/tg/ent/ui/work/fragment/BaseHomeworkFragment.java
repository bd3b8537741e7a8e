/*
 * Turns loaded homework records into one flat, typed row list for a shared adapter, and handles
 * row actions that subclasses inherit. Each record becomes a type-1 row, followed by its comments
 * as type-2 rows and then a new type-3 divider row. Child clicks on a row either open the check
 * screen with request code 113 or ask for a delete confirmation. A confirmed delete goes to the
 * injected presenter, and onDeleteResult removes the row by id. The eId read from the arguments
 * before inflation is passed into every check intent.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.work.activity.CheckHomeworkActivity;
import com.garlanix.tg.ent.ui.work.model.Homework;

import app.voice.util.AudioPlayer;
import app.homework.adapter.HomeworkAdapter;
import f.f.a.c.k.o0.homeworkcontract.DetailContract;
import app.homework.HomeworkCommitDeletePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeworkFragment<P extends HomeworkCommitDeletePresenter> extends BaseListFragment<P>
        implements DetailContract.DetailCallback {
    protected HomeworkAdapter adapter;
    protected String eId;


    /**
     * Example: two records, the first with two comments and the second with none, become rows
     * typed 1,2,2,3,1,3. The incoming objects are changed in place by setItemType. Null or empty
     * data still passes an empty list to super, so a refresh clears the rows.
     */
    @Override
    protected void onDataLoaded(List data, boolean isRefresh) {
        List<Homework> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (Homework item : (List<Homework>) data) {
                item.setItemType(1);
                result.add(item);
                if (!CollectionUtils.isEmpty(item.getCommentList())) {
                    for (Homework comment : item.getCommentList()) {
                        comment.setItemType(2);
                        result.add(comment);
                    }
                }
                Homework divider = new Homework();
                divider.setItemType(3);
                result.add(divider);
            }
        }
        super.onDataLoaded(result, isRefresh);
    }

    @Override
    public void onDeleteResult(boolean success, String id, String message) {
        showLongToast(message);
        // The message is shown whether or not the delete worked, but the row is removed only on
        // success.
        if (success && adapter != null) {
            adapter.removeItemById(id);
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        // This is null when the arguments carry no "eId"; it is forwarded as-is into the check
        // intents.
        eId = args.getString("eId");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player so audio started from these rows stops when the fragment is
        // no longer visible.
        AudioPlayer.getInstance().release();
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter and its click listener are created once and reused by later calls.
        if (adapter == null) {
            adapter = new HomeworkAdapter();
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.ll_correct) {
                    // The lambda parameter named adapter hides the field, so this.adapter is
                    // needed to reach the fragment's adapter.
                    startActivityForResult(CheckHomeworkActivity.createIntent(activity, eId, this.adapter.getItem(position)), 113);
                } else if (view.getId() == R.id.ll_edit) {
                    // Edit passes two items to the check screen: the one findLastCorrectable
                    // returns for this position, and the clicked row itself.
                    startActivityForResult(CheckHomeworkActivity.createIntent(activity, eId, this.adapter.findLastCorrectable(position), this.adapter.getItem(position)), 113);
                } else if (view.getId() == R.id.ll_delete) {
                    confirmDelete(position);
                }
            });
        }
        return adapter;
    }

    /**
     * deleteCommitHomework is called with the row's id only after confirmation, and not at all while
     * no presenter is injected.
     */
    protected void confirmDelete(int position) {
        new CommonAlertDialog.Builder(activity).setTitle("提示")
                .setMessage("是否确定删除？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (null!=presenter){
                        presenter.deleteCommitHomework(adapter.getItem(position).getId());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public int getPageSize() {
        // Subclasses pass this value as the page size to their presenter requests.
        return 10;
    }
}
