/*
 * A capture screen that keeps pictures on the device. Each capture is marked COMPLETE and listed
 * without being uploaded, up to max_capture_size items (default 9). The finish button returns
 * every file path as the "capture_result" extra with RESULT_OK. The shutter background and counter
 * colour switch to a disabled look once the list is full. The preview height comes from the crop
 * container on its first layout.
 */
package com.garlanix.tg.ent.common.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.camera.adapter.CaptureAdapter;
import com.garlanix.tg.ent.common.camera.model.CaptureUploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.BundleUtils;

import app.core.mvp.DefaultPresenter;

import java.util.ArrayList;

public class LocalCaptureFragment extends CaptureFragment<DefaultPresenter> {

    @BindView(R.id.preview_container)
    FrameLayout mPreviewContainer;
    @BindView(R.id.rl_crop_container)
    RelativeLayout mCropContainer;
    @BindView(R.id.iv_capture)
    ImageView mCapture;
    @BindView(R.id.tv_capture_count)
    TextView mCaptureCount;
    @BindView(R.id.rl_take)
    RelativeLayout mTakeLayout;
    @BindView(R.id.iv_finish)
    ImageView mFinish;
    private int previewHeight;
    private int maxCaptureSize;

    public static LocalCaptureFragment newInstance(Bundle bundle) {
        LocalCaptureFragment fragment = new LocalCaptureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_capture;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected boolean isFull() {
        // Full once the list holds maxCaptureSize items, which also stops takePicture.
        return adapter.getItemCount() >= maxCaptureSize;
    }

    @Override
    protected int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    protected void addModelToList(CaptureUploadModel model) {
        super.addModelToList(model);
        refreshState();
    }

    @Override
    protected boolean shouldShowFace() {
        return false;
    }

    @Override
    protected void showFullPreview() {
        super.showFullPreview();
        showView(mFinish);
    }

    @Override
    protected CaptureAdapter createAdapter() {
        CaptureAdapter captureAdapter = super.createAdapter();
        captureAdapter.setMaxCount(maxCaptureSize);
        return captureAdapter;
    }

    @Override
    protected void onCaptureDone() {
        super.onCaptureDone();
        hideView(mFinish);
    }

    @Override
    protected void removeModel(CaptureUploadModel model) {
        super.removeModel(model);
        refreshState();
    }

    @Override
    protected void refreshState() {
        super.refreshState();
        boolean full = isFull();
        if (adapter.isEmpty()) {
            mFinish.setEnabled(false);
            hideView(mCaptureCount);
            showView(mCapture);
        } else {
            mFinish.setEnabled(true);
            hideView(mCapture);
            showView(mCaptureCount);
            int maxCount = maxCaptureSize;
            // Above 99 the counter shows how many were taken; otherwise it shows how many remain.
            // Example: max 9 with 3 items shows "6".
            if (maxCount > 99) {
                mCaptureCount.setText(String.valueOf(adapter.getItemCount()));
            } else {
                mCaptureCount.setText(String.valueOf(maxCount - adapter.getItemCount()));
            }
        }
        if (full) {
            mCaptureCount.setTextColor(0xFF999999);
            mTakeLayout.setBackgroundResource(R.drawable.shape_face_take_disable);
        } else {
            mCaptureCount.setTextColor(0xFFFFFFFF);
            mTakeLayout.setBackgroundResource(R.drawable.shape_face_take);
        }
    }

    @Override
    protected ViewGroup getPreviewContainer() {
        return mPreviewContainer;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // Read before createAdapter in initData, so setMaxCount gets this value.
        maxCaptureSize = BundleUtils.getFragmentArguments(this).getInt("max_capture_size", 9);
    }

    @Override
    protected void initListeners() {
        // previewHeight stays 0 until the first layout pass. The listener removes itself, so the
        // height is measured only once.
        mCropContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mCropContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                previewHeight = mCropContainer.getMeasuredHeight();
            }
        });
        mFinish.setOnClickListener(v -> finishActivity());
        mFinish.setEnabled(false);
    }

    @Override
    protected void submitModel(CaptureUploadModel model) {
        // Replaces the base submit, so nothing is handed to UploadHelper.
        model.setStatus(UploadStatus.COMPLETE);
        addModelToList(model);
    }

    /**
     * The base class's finishActivity is private, so this does not override it: the close button
     * still ends the activity without a result, and only mFinish returns the paths. With a null
     * adapter nothing happens.
     */
    protected void finishActivity() {
        Intent intent = new Intent();
        ArrayList<String> list = new ArrayList<>();
        if (adapter != null) {
            for (CaptureUploadModel model : adapter.getData()) {
                list.add(model.getFilePath());
            }
            intent.putStringArrayListExtra("capture_result", list);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

}
