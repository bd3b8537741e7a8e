/*
 * Shows a student's registered face records in a four-column grid and lets the user delete one or
 * add another. Records first load through setCurrentPage, which asks the presenter using the
 * register key and student id; later resumes refill the list from FaceInfoCache instead. Deleting
 * goes through a confirm dialog and the presenter, and the item is removed by id once
 * showDeleteResult reports success.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.face.activity.FaceRegisterActivity;
import com.garlanix.tg.ent.ui.face.widget.dialog.CommonDialog;

import app.attendance.adapter.StudentFaceAdapter;
import app.attendance.model.StudentFace;
import app.face.recognition.FaceInfoCache;

import attend.contract.StudentRegisterContract;
import attend.presenter.FaceRecognizePresenter;

public class FaceCaptureFragment extends BaseToolbarListFragment<FaceRecognizePresenter> implements StudentRegisterContract.StudentRegisterView {

    private StudentFaceAdapter adapter;
    /**
     * registerKey, studentId and studentName come from the fragment arguments in initParams and
     * are passed on to the presenter and the register screen.
     */
    private String registerKey;
    private String studentId;
    private String studentName;

    /**
     * Cleared after the first onResume, so only later resumes reload.
     */
    private boolean firstLoad = true;

    @Override
    protected String getToolbarTitle() {
        return studentName;
    }

    @Override
    public void showDeleteResult(boolean success,String faceId,String message) {
        // On failure the list is left as is and the message is shown.
        if (success){
            adapter.removeById(faceId);
        }else {
            showLongToast(message);
        }
    }

    @Override
    protected void initParams() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        registerKey = arguments.getString("");
        studentId = arguments.getString("studentId");
        studentName = arguments.getString("studentName");
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume; on later ones, such as a return from the register screen,
        // records for studentId are read from the cache, provided the adapter exists.
        if (!firstLoad){
            if (adapter != null){
                adapter.setNewData(FaceInfoCache.getInstance().getFaceRecords(studentId));
            }
        }
        firstLoad = false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null){
            adapter = new StudentFaceAdapter();
            adapter.setOnItemChildClickListener((parent, view, position) -> {
                int viewId = view.getId();
                if (viewId == R.id.iv_delete) {
                    showDeleteDialog(adapter.getItem(position));
                }
            });
            adapter.setOnItemClickListener((view, position) -> {
                // Only a click whose position equals the record count, one past the last record,
                // opens registration; clicks on records do nothing here.
                if (position == CollectionUtils.size(adapter.getData())) {
                    openRegister();
                }
            });
        }
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(activity,4);
    }

    private void showDeleteDialog(StudentFace studentFace) {
        //展示删除人脸的dialog
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setTitle("");

        builder.setMessage("");
        builder.setNegativeButton("", (dialog, which) -> {});

        builder.setPositiveButton("", (dialog, which) -> {
            // A null record makes confirming a no-op.
            if (studentFace != null) {
                presenter.deleteFace(studentId,studentFace.getId());
            }
        });

        CommonDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        // pageIndex is ignored; the whole record set for the student is requested.
        presenter.getStudentRegisterInfo(registerKey,studentId);
    }

    private void openRegister() {
        // The current record count is passed along with the student's key, id and name.
        FaceRegisterActivity.start(activity, registerKey, studentId, studentName, "",CollectionUtils.size(adapter.getData()));
    }

    public static FaceCaptureFragment newInstance(Bundle bundle) {
        FaceCaptureFragment faceDetailFragment = new FaceCaptureFragment();
        faceDetailFragment.setArguments(bundle);
        return faceDetailFragment;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

}
