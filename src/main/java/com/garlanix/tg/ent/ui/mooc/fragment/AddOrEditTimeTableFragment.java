/*
 * Screen for creating or editing one timetable entry (lesson) of an online course, in one of two
 * modes chosen by onlineType. In live mode the user picks a date and a time; in record mode the
 * user picks a video, which is uploaded through the singleton UploadHelper. The arguments are read
 * in onBeforeInflate; initViews builds the widgets for the chosen mode and prefills them when an
 * existing TimeTable was passed. Saving validates the input into a parameter map for
 * TimeTablePresenter, whose results return through showSaveResult and showDeleteResult. Upload
 * progress reaches the video adapter through the UploadCallback methods, while the fragment is
 * registered between onAttach and onDetach.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseMvpFragment;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.picker.DatePicker;
import com.garlanix.tg.ent.common.widget.picker.DatePickerPopup;
import com.garlanix.tg.ent.common.widget.picker.date.DateUtils;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.garlanix.tg.ent.ui.mooc.model.TimeTable;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;

import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.upload.adapter.VideoUploadAdapter;
import course.contract.TimeTableContract;
import app.mooc.presenter.TimeTablePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AddOrEditTimeTableFragment extends BaseMvpFragment<TimeTablePresenter> implements TimeTableContract.TimeTableView, UploadCallback {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_time_table_name)
    EditText mEtTimeTableName;
    @BindView(R.id.tv_delete_time_table)
    TextView mTvDeleteTimeTable;
    @BindView(R.id.rl_subscribe_switch)
    RelativeLayout mRlSubscribeSwitch;
    @BindView(R.id.subscribe_switch)
    SwitchButton mSubscribeSwitch;
    /**
     * Arguments read in onBeforeInflate. Missing int keys default to 0 and missing strings to
     * null.
     */
    private String courseId;
    private String eId;
    private int onlineType;

    /**
     * Set only in live mode; they stay null in record mode.
     */
    private TextView liveDateView;
    private TextView liveTimeView;
    /**
     * Set only in record mode. This is why every upload callback checks videoAdapter for null.
     */
    private RecyclerView videoList;
    private VideoUploadAdapter videoAdapter;
    private int subscribeType;
    /**
     * Null means add mode. Non-null means edit mode, which shows the delete button and prefills
     * the fields.
     */
    private TimeTable timeTable;
    /**
     * Metadata (type, size, duration) of the chosen or existing video, sent with videoUrl on save.
     */
    private VideoItem selectedVideo;
    private String tips;

    public static AddOrEditTimeTableFragment newInstance(Bundle bundle) {
        AddOrEditTimeTableFragment addOrEditTimeTableFragment = new AddOrEditTimeTableFragment();
        addOrEditTimeTableFragment.setArguments(bundle);
        return addOrEditTimeTableFragment;
    }

    @Override
    protected int getLayoutId() {
        // Depends on onlineType having already been loaded from the arguments by onBeforeInflate.
        return onlineType == Constants.COURSE_LIVE ? R.layout.fragment_add_or_edit_live_time_table : R.layout.fragment_add_or_edit_record_time_table;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        onlineType = bundle.getInt("onlineType");
        courseId = bundle.getString("courseId");
        subscribeType = bundle.getInt("subscribeType");
        timeTable = (TimeTable) bundle.getSerializable("timeTable");
        eId = bundle.getString("eId");
        tips = bundle.getString("tips");
    }

    @Override
    protected void initViews() {
        // The title follows the mode: add when no TimeTable was passed, edit otherwise.
        setupToolbarWithResId(mToolbar, timeTable == null ? R.string.title_add_time_table : R.string.title_edit_time_table);
        // The free-trial switch row appears only when subscribeType is 1. Otherwise
        // submitTimeTable forces freeTryFlag to 1.
        if (subscribeType == 1) {
            mRlSubscribeSwitch.setVisibility(View.VISIBLE);
        }
        // Lesson names are capped at 20 characters as they are typed.
        mEtTimeTableName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        TextView tipsView = rootView.findViewById(R.id.tv_tips);
        if (StringUtils.isEmpty(tips)) {
            rootView.findViewById(R.id.ll_tip_layout).setVisibility(View.GONE);
        } else {
            tipsView.setText(tips);
        }
        if (onlineType == Constants.COURSE_LIVE) {
            liveDateView = rootView.findViewById(R.id.tv_live_date);
            liveTimeView = rootView.findViewById(R.id.tv_live_time);
            rootView.findViewById(R.id.ll_live_date)
                    .setOnClickListener(view -> {
                        // The keyboard is hidden first so that the picker popup is not covered.
                        KeyboardUtils.hideKeyboard(mEtTimeTableName);
                        showDatePicker();
                    });
            rootView.findViewById(R.id.ll_live_time)
                    .setOnClickListener(view -> {
                        KeyboardUtils.hideKeyboard(mEtTimeTableName);
                        showTimePicker();
                    });
        } else {
            videoList = rootView.findViewById(R.id.video_list);
            videoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            videoAdapter = new VideoUploadAdapter(R.mipmap.ic_shipinshangchuan_);
            videoAdapter.setOnItemClickListener((view, position) -> {
                // A position equal to the data size is one past the last video, which is the add
                // cell drawn with the upload icon.
                if (position == videoAdapter.getData().size()) {
                    openVideoSelector();
                } else {
                    // 预览视频
                    if (videoAdapter.getItem(position).getUploadUrl() != null) {
                        startActivity(VideoPreviewActivity.createIntent(activity, videoAdapter.getItem(position).getUploadUrl(), videoAdapter.getItem(position).getCoverImagePath()));
                    } else {
                        startActivity(VideoPreviewActivity.createIntent(activity, videoAdapter.getItem(position).getFilePath(), videoAdapter.getItem(position).getCoverImagePath()));
                    }
                }
            });

            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        removeVideo(position);
                        break;
                    case R.id.tv_upload_status:
                        UploadModel uploadModel = videoAdapter.getItem(position);
                        // retryUpload acts only on FAIL items. The full refresh then redraws the
                        // status label.
                        retryUpload(uploadModel);
                        videoAdapter.notifyDataSetChanged();
                        break;
                    default:
                }
            });
            videoList.setAdapter(videoAdapter);
        }
        if (timeTable != null) {
            mTvDeleteTimeTable.setVisibility(View.VISIBLE);
            mEtTimeTableName.setText(timeTable.getName());
            if (onlineType == Constants.COURSE_LIVE) {
                // The stored date and time are numeric millisecond strings. Long.valueOf throws
                // NumberFormatException if either is not numeric.
                liveDateView.setText(DateTimeUtils.formatTime(Long.valueOf(timeTable.getLiveDate()), "yyyy-MM-dd"));
                liveTimeView.setText(DateTimeUtils.formatTime(Long.valueOf(timeTable.getLiveTime()), "HH:mm"));
            } else {
                if (!StringUtils.isEmpty(timeTable.getVideoUrl())) {
                    // An existing video is wrapped as an already COMPLETE upload, so isAllComplete
                    // passes on save without uploading it again. Its cover is the video URL with
                    // ".jpg" appended.
                    UploadModel uploadModel = new UploadModel(timeTable.getVideoUrl(), UploadStatus.COMPLETE, UUID.randomUUID().toString());
                    uploadModel.setType(UploadModel.TYPE_VIDEO);
                    uploadModel.setCoverImagePath(timeTable.getVideoUrl() + ".jpg");
                    videoAdapter.setNewData(Arrays.asList(uploadModel));
                    // The metadata is rebuilt from the TimeTable so that an unchanged edit sends
                    // the same type, size and duration back.
                    selectedVideo = new VideoItem();
                    selectedVideo.vedioType = timeTable.getVideoType();
                    selectedVideo.duration = timeTable.getVideoDuration();
                    selectedVideo.size = timeTable.getVideoSize();
                }
            }
            if (subscribeType == 1) {
                mSubscribeSwitch.setChecked(timeTable.getFreeTryFlag() == 1);
            }
        }
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    protected void loadData() {
    }

    private void openVideoSelector() {
        Intent videoSelectIntent = new Intent(getActivity(), VideoSelectActivity.class);
        // Integer.MAX_VALUE removes any practical duration limit. Request code 3 is matched in
        // onActivityResult.
        videoSelectIntent.putExtra("max_video_duration", Integer.MAX_VALUE);
        startActivityForResult(videoSelectIntent, 3);
    }

    private void submitTimeTable() {
        // Validation runs in this order: name, then live date and time (live mode) or upload state
        // (record mode). The first failure returns without calling the presenter.
        String name = UiUtils.getTextString((TextView) mEtTimeTableName);
        Map<String, Object> params = new HashMap<>();
        if (timeTable != null) {
            // "id" is added only in edit mode, to identify the entry being saved.
            params.put("id", timeTable.getTimeTableId());
        }
        if (StringUtils.isEmpty(name)) {
            showToast("请输入课次名称");
            return;
        }
        if (subscribeType == 0) {
            params.put("freeTryFlag", 1);
        } else {
            params.put("freeTryFlag", mSubscribeSwitch.isChecked() ? 1 : 0);
        }
        params.put("name", name);
        if (onlineType == Constants.COURSE_LIVE) {
            String liveDate = UiUtils.getTextString(liveDateView);
            if (StringUtils.isEmpty(liveDate)) {
                showToast("请选择直播日期");
                return;
            }
            params.put("startDate", liveDate);
            String liveTime = UiUtils.getTextString(liveTimeView);
            if (StringUtils.isEmpty(liveTime)) {
                showToast("请选择直播时间");
                return;
            }
            // Date and time are joined into one "yyyy-MM-dd HH:mm" string so that a start earlier
            // than now can be rejected. A lesson today at a time that has already passed fails
            // even though the date is allowed.
            long longTime = DateTimeUtils.parseDateToMillis(liveDate + " " + liveTime, "yyyy-MM-dd HH:mm");
            if (longTime < System.currentTimeMillis()) {
                showToast("直播时间不能早于当前时间");
                return;
            }

            // For a date D and the time 09:30 the string is "DT09:30:00+0800": seconds are fixed
            // at 00 and the offset is always +08:00, whatever the device zone.
            params.put("startTime", String.format("%sT%s:00+0800", liveDate, liveTime));
        } else {
            // record video url
            if (!videoAdapter.isEmpty()) {
                if (videoAdapter.isAllComplete()) {
                    // 已上传视频
                    params.put("videoUrl", videoAdapter.getItem(0).getUploadUrl());
                    if (selectedVideo != null) {
                        if (!StringUtils.isEmpty(selectedVideo.vedioType))
                            params.put("videoType", selectedVideo.vedioType);
                        // Size and duration are sent whenever metadata exists; the type is sent
                        // only if it is non-empty.
                        params.put("videoSize", selectedVideo.size);
                        params.put("videoDuration", selectedVideo.duration);
                    }
                } else {
                    return;
                }
            }
        }

        params.put("courseId", courseId);
        params.put("onlineType", onlineType);
        // The outcome returns asynchronously through showSaveResult.
        presenter.submitTimeTable(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first returned video is used. It becomes selectedVideo and replaces
                // whatever the adapter held.
                List<VideoItem> mMediaItems = (List<VideoItem>) data.getExtras().getSerializable("GET_VIDEO_LIST_FLAG");
                if (CollectionUtils.size(mMediaItems) > 0) {
                    selectedVideo = mMediaItems.get(0);
                    addVideoToUpload(mMediaItems.get(0));
                }
            }
        }
    }

    private void addVideoToUpload(VideoItem item) {
        // A new single-item list replaces the adapter data, so choosing again discards the
        // previous video from the list.
        List<UploadModel> mDatas = new ArrayList<UploadModel>();
        UploadModel imageInfo = new UploadModel();
        imageInfo.setCoverImagePath(item.thumbnailPath);
        // A random upload id per task gives each upload a unique identity, matching the uid that
        // the progress, failure and success callbacks report.
        imageInfo.setUploadId(UUID.randomUUID().toString());
        imageInfo.setFilePath(item.vedioPath);
        imageInfo.setStatus(UploadStatus.PREPARE);
        imageInfo.setType(UploadModel.TYPE_VIDEO);
        mDatas.add(imageInfo);

        // The task is queued before the adapter shows it, in PREPARE state.
        UploadHelper.getInstance().submitTask(imageInfo);
        videoAdapter.setNewData(mDatas);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment listens to the singleton only while it is attached. Removing it in onDetach
        // stops the helper from keeping a reference to a detached fragment.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            submitTimeTable();
        }
        // The save action still falls through to the superclass, whose return value is passed
        // back.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_delete_time_table})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete_time_table) {
            new CommonAlertDialog.Builder(getActivity())
                    .setMessage("确定删除该课次？")
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .setPositiveButton("确定", (dialog, which) -> presenter.deleteTimeTable(eId, courseId, timeTable.getTimeTableId())).create().show();
        }
    }

    @Override
    public void showSaveResult(boolean success, String msg) {
        // On success the host activity closes with RESULT_OK so that the caller can reload. On
        // failure the screen stays open and shows the message.
        if (success) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showDeleteResult(boolean success, String msg) {
        // Unlike a save, a delete shows the message on both outcomes before closing on success.
        showToast(msg);
        if (success) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    protected void removeVideo(int position) {
        // The metadata is cleared with the item, so a later save cannot send the size or duration
        // of a removed video.
        selectedVideo = null;
        videoAdapter.remove(position);
    }

    /**
     * 重试
     *
     * @param uploadModel
     */
    protected void retryUpload(UploadModel uploadModel) {
        // Only FAIL items are resubmitted. Taps on items that are still uploading or already
        // complete do nothing.
        if (uploadModel != null && uploadModel.getStatus() == UploadStatus.FAIL) {
            uploadModel.setStatus(UploadStatus.UPLOAD);
            UploadHelper.getInstance().submitTask(uploadModel);
        }
    }

    @Override
    public void onProgress(String uid, int progress) {
        // These callbacks can arrive in live mode, or before initViews has run, when there is no
        // adapter; the null check ignores them then.
        if (videoAdapter != null) {
            videoAdapter.updateProgress(uid, progress);
        }
    }

    @Override
    public void onFailure(String uid, Throwable cause) {
        if (videoAdapter != null) {
            videoAdapter.markFailed(uid);
        }
    }

    @Override
    public void onSuccess(String uid, Object url) {
        if (videoAdapter != null) {
            videoAdapter.markComplete(uid, url);
        }
    }

    private void showDatePicker() {
        new DatePickerPopup.Builder(getActivity())
                .setMinDate(DateUtils.fromMillis(System.currentTimeMillis()))
                .setType(DatePicker.Y_M_D)
                .setTitle("选择直播日期")
                .setListener(date -> {
                    liveDateView.setText(date);
                })
                .build()
                .show();
    }

    private void showTimePicker() {
        new DatePickerPopup.Builder(getActivity())
                .setType(DatePicker.H_M)
                .setSelectedDate(DateUtils.fromMillis(DateTimeUtils.getStartOfToday() + 32400000L))
                .setTitle("选择直播时间")
                .setUnitPattern("时%s分")
                .setFormat("%s:%s")
                .setListener(date -> {
                    liveTimeView.setText(date);
                })
                .build()
                .show();
    }
}
