/*
 * Shared base for publishing or editing a homework: it collects photos, videos and audio
 * recordings, uploads them, and passes the finished form to the presenter once the uploads are
 * done. beforeInit reads the homework to edit from the arguments, and afterInit sets up the video
 * grid and audio list and then restores any existing media. The three add buttons open pickers or
 * recorders, and their results come back through onExtraActivityResult. Video progress, success
 * and failure reach videoAdapter through this fragment's onProgress, onSuccess and onFailure,
 * matched by uploadId, while audio uploads behind a progress dialog and joins its list only on
 * success. Subclasses supply the submit parameters in fillSubmitParams and may react to restored
 * media in onHomeworkLoaded.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.PhotoGridFragment;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.file.model.AudioItem;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.record.activity.AudioRecordActivity;
import com.garlanix.tg.ent.ui.record.activity.VideoRecordActivity;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.garlanix.tg.ent.ui.work.model.MediaWork;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.upload.adapter.ImageUploadAdapter;
import app.homework.adapter.AudioUploadAdapter;
import app.homework.adapter.VideoUploadAdapter;
import f.f.a.c.k.o0.homeworkcontract.ListContract;
import app.homework.HomeworkEditPresenter;
import app.voice.util.AudioPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 作业发布/编辑的基类.
 * 需要子类实现具体的行为
 */
public abstract class HomeworkPublishFragment extends PhotoGridFragment<HomeworkEditPresenter> implements ListContract.ListView, View.OnClickListener {
    //最大支持视频数量
    public static final int MAX_VIDEO_COUNT = 5;

    //最大支持音频数量
    public static final int MAX_AUDIO_COUNT = 5;

    //最大支持图片数量
    public static final int MAX_PHOTO_COUNT = 10;
    //最大录制时长
    public static final int MAX_VIDEO_DURATION_MS = 120000;
    //最大音频录制时长
    public static final int MAX_AUDIO_DURATION_SECONDS = 300;
    /**
     * Argument key for the Homework being edited; when it is absent, homework stays null and
     * restoreHomeworkMedia restores nothing.
     */
    public static final String EXTRA_HOMEWORK = "extra_homework";
    /**
     * Request codes that onExtraActivityResult switches on: 4 brings back one recorded video and 5
     * brings back a list of selected videos.
     */
    public static final int REQUEST_VIDEO_RECORD = 4;
    public static final int REQUEST_VIDEO_SELECT = 5;
    //录音请求码
    public static final int MAX_VIDEO_RECORD_REQUEST = 6;
    public static final int PICK_MODE_SINGLE = 1;
    public static final int PICK_MODE_MULTI = 2;
    //需要修改的作业
    protected Homework homework;
    //音频列表控件
    protected RecyclerView audioListView;
    //视频列表控件
    protected RecyclerView videoListView;
    //视频的适配器
    protected VideoUploadAdapter videoAdapter;
    //音频的适配器
    protected AudioUploadAdapter audioAdapter;

    /**
     * The image adapter is subclassed so that an image list with no uploads shows no cells at all,
     * not even the placeholder.
     */
    @Override
    protected ImageUploadAdapter createAdapter() {
        return new ImageUploadAdapter(getPlaceholderImage()) {
            @Override
            public void remove(int position) {
                // When one upload is left, removing it makes getItemCount fall straight to zero,
                // so the data is edited directly and the whole list is refreshed instead of going
                // through the parent's removal.
                if (getUploadCount() == 1) {
                    data.remove(position);
                    notifyDataSetChanged();
                } else {
                    super.remove(position);
                }
            }

            @Override
            public int getItemCount() {
                // With at least one upload, the parent's count is used; otherwise the count
                // reported is 0, which lets updateEmptyState hide the image list.
                return getUploadCount() > 0 ? super.getItemCount() : getUploadCount();
            }
        };
    }

    //读取传入的参数
    @Override
    protected void beforeInit() {
        super.beforeInit();
        // homework may be null here, for example when creating new work; every later use checks
        // for that.
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        //作业
        homework = (Homework) bundle.getSerializable(EXTRA_HOMEWORK);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        //视频列表
        videoListView = rootView.findViewById(R.id.video_list);
        videoListView.setNestedScrollingEnabled(false);
        // Videos are laid out two per row, while audio below uses a single vertical list.
        videoListView.setLayoutManager(new GridLayoutManager(activity, 2));

        //音频列表
        audioListView = rootView.findViewById(R.id.audio_list);
        audioListView.setNestedScrollingEnabled(false);
        audioListView.setLayoutManager(new LinearLayoutManager(activity));

        //选择按钮
        rootView.findViewById(R.id.ll_publish_image).setOnClickListener(this);
        rootView.findViewById(R.id.ll_publish_video).setOnClickListener(this);
        rootView.findViewById(R.id.ll_publish_audio).setOnClickListener(this);

        videoAdapter = new VideoUploadAdapter();
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The delete icon asks for confirmation first; tapping the status label retries the
            // upload, which only has an effect when the item failed.
            if (view.getId() == R.id.iv_delete) {
                confirmDeleteVideo(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                retryUpload(videoAdapter.getItem(position));
            }
        });
        videoAdapter.setOnItemClickListener((view, position) -> {
            // The preview plays the uploaded URL when one exists and falls back to the local file
            // path otherwise; both cases pass the same cover image.
            if (videoAdapter.getItem(position).getUploadUrl() != null) {
                startActivity(VideoPreviewActivity.createIntent(activity, videoAdapter.getItem(position).getUploadUrl(), videoAdapter.getItem(position).getCoverImagePath()));
            } else {
                startActivity(VideoPreviewActivity.createIntent(activity, videoAdapter.getItem(position).getFilePath(), videoAdapter.getItem(position).getCoverImagePath()));
            }
        });
        videoListView.setAdapter(videoAdapter);

        audioAdapter = new AudioUploadAdapter();
        audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                confirmDeleteAudio(position);
            }
        });
        audioListView.setAdapter(audioAdapter);

        // Restoring has to come after both adapters are created, because it fills them and updates
        // their visibility.
        restoreHomeworkMedia();
    }

    /**
     * 最多能选择的视频条数
     */
    protected int getMaxVideoCount() {
        return MAX_VIDEO_COUNT;
    }

    /**
     * 根据适配器的数据条数显示或隐藏列表
     */
    protected void updateEmptyState(final RecyclerView videoListView) {
        // Used for the image, video and audio lists alike. An adapter with no items hides the list
        // (GONE), any item shows it again, and a list with no adapter is left as it is.
        RecyclerView.Adapter adapter = videoListView.getAdapter();
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                if (videoListView.getVisibility() == View.VISIBLE) {
                    videoListView.setVisibility(View.GONE);
                }
            } else {
                if (videoListView.getVisibility() == View.GONE) {
                    videoListView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    protected void retryUpload(UploadModel model) {
        // Only a model in FAIL state is retried: it goes back to UPLOAD, the grid redraws to show
        // that, and the same model, with the same uploadId, is resubmitted with no callback
        // attached.
        if (model != null && model.getStatus() == UploadStatus.FAIL) {
            model.setStatus(UploadStatus.UPLOAD);
            videoAdapter.notifyDataSetChanged();
            //提交上传任务
            UploadHelper.getInstance().submitTask(model);
        }
    }

    @Override
    protected synchronized void removeImage(int position) {
        // After the parent removes the image, the list is hidden if that was the last one.
        super.removeImage(position);
        //检测是否需要隐藏图片列表
        updateEmptyState(recyclerView);
    }

    /**
     * 显示一个确认删除对话框
     *
     * @param listener 删除按钮的点击处理
     */
    protected void showConfirmDialog(DialogInterface.OnClickListener listener) {
        new CommonAlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否确定删除？")
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    protected void onExtraActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent handles its own codes first. For the codes below, a result other than
        // RESULT_OK is ignored.
        super.onExtraActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_VIDEO_RECORD:
                //视频录制
                if (resultCode == Activity.RESULT_OK) {
                    VideoItem item = (VideoItem) data.getSerializableExtra("result");
                    addVideoItems(Arrays.asList(item));
                }
                break;
            case REQUEST_VIDEO_SELECT:
                //视频选择
                if (resultCode == Activity.RESULT_OK) {
                    // The selector returns its whole selection as one serializable list under this
                    // key, so several videos can be added at once.
                    List<VideoItem> results = (List<VideoItem>) data.getExtras().getSerializable("GET_VIDEO_LIST_FLAG");
                    addVideoItems(results);
                }
                break;
            case MAX_VIDEO_RECORD_REQUEST:
                //录音结果
                if (resultCode == Activity.RESULT_OK) {
                    AudioItem item = (AudioItem) data.getSerializableExtra("result");
                    addAudioItem(item);
                }
                break;
        }
    }

    protected void uploadAudio(final UploadModel model) {
        // The dialog text is replaced on each progress tick, for example "正在上传录音(40%)", and is
        // dismissed on both success and failure.
        showProgressDialog("正在上传录音");
        UploadHelper.getInstance().submitTask(model, new UploadCallback() {
            @Override
            public void onProgress(String uploadId, int progress) {
                showProgressDialog("正在上传录音" + "(" + progress + "%)");
            }

            @Override
            public void onFailure(String uploadId, Throwable throwable) {
                dismissProgressDialog();
                // A failed recording is not kept anywhere; the retry dialog is the only way to
                // upload it again.
                showRetryUploadDialog(model);
            }

            @Override
            public void onSuccess(String uploadId, Object obj) {
                dismissProgressDialog();
                // The server result's toString() becomes the media URL, and the local path and
                // duration are copied from the model. The item is added only while the audio list
                // view exists.
                MediaWork audio = new MediaWork();
                audio.setDuration(model.getDuration());
                audio.setMediaUrl(obj.toString());
                audio.setLocalPath(model.getFilePath());
                if (audioListView != null) {
                    audioAdapter.addData(audio);
                    updateEmptyState(audioListView);
                }
            }
        });
    }

    protected void addAudioItem(AudioItem item) {
        //提交上传
        final UploadModel model = new UploadModel(item.path, UUID.randomUUID().toString());
        model.setType(UploadModel.TYPE_AUDIO);
        model.setDuration(item.duration);
        //上传音频
        uploadAudio(model);
    }

    protected void showRetryUploadDialog(UploadModel model) {
        new CommonAlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("上传录音失败，是否重试？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // Retrying passes the same model again, so the uploadId and file path stay the
                    // same.
                    uploadAudio(model);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * 确认删除音频
     */
    protected void confirmDeleteAudio(final int position) {
        showConfirmDialog((dialog, which) -> {
            dialog.dismiss();
            // If the recording being deleted is the one playing, playback stops before the item
            // leaves the list. The position is the one captured when the dialog opened.
            if (AudioPlayer.getInstance().isCurrentUrl(audioAdapter.getItem(position).getMediaUrl())) {
                AudioPlayer.getInstance().stop();
            }
            audioAdapter.remove(position);
            updateEmptyState(audioListView);
        });
    }

    /**
     * 确认删除视频
     */
    protected void confirmDeleteVideo(final int position) {
        showConfirmDialog((dialog, which) -> {
            dialog.dismiss();
            // Removing a video only updates the grid and hides it when empty; nothing here cancels
            // an upload that is still running.
            videoAdapter.remove(position);
            updateEmptyState(videoListView);
        });
    }

    /**
     * 显示选择视频的弹窗
     */
    protected void showVideoSourceDialog(int maxCount) {
        MediaSourcePopup.createRecordAndVideo(getActivity())
                .setOnItemSelectedListener(position -> {
                    //2: 录制视频，3: 选择视频
                    if (2 == position) {
                        Intent intent = new Intent(getActivity(), VideoRecordActivity.class);
                        //给定一个最大的录制时长
                        intent.putExtra("extra_max_duration", getMaxVideoDuration() / 1000);
                        startActivityForResult(intent, REQUEST_VIDEO_RECORD);
                    } else if (3 == position) {
                        Intent intent = new Intent(getActivity(), VideoSelectActivity.class);
                        intent.putExtra("max_video_duration", getMaxVideoDuration());
                        // maxCount is the number of free slots computed in addVideos, so the
                        // selector cannot exceed the overall limit.
                        intent.putExtra("max_video_size", maxCount);
                        startActivityForResult(intent, REQUEST_VIDEO_SELECT);
                    }
                });
    }

    /**
     * 视频的最长时长
     */
    protected int getMaxVideoDuration() {
        return MAX_VIDEO_DURATION_MS;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any picker opens so it does not stay over the next screen.
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.ll_publish_image:
                addPhotos();
                break;
            case R.id.ll_publish_video:
                addVideos();
                break;
            case R.id.ll_publish_audio:
                addAudio();
                break;
        }
    }

    /**
     * 添加图片
     */
    protected void addPhotos() {
        // Free slots are the limit minus the current uploads; with 10 allowed and 7 present, the
        // picker allows 3. At 10 or more, a toast is shown instead.
        int maxCount = getMaxCount() - adapter.getUploadCount();
        if (maxCount <= 0) {
            showLongToast(String.format("最多支持%d张图片", getMaxCount()));
            return;
        }
        showPickDialog(maxCount);
    }

    /**
     * 添加音频
     **/
    protected void addAudio() {
        // initRecyclerView supplies the audio limit (5 by default); with 5 items already listed,
        // only the toast appears and no permission is requested.
        if (initRecyclerView() - audioAdapter.getItemCount() <= 0) {
            showLongToast(String.format("最多支持%d个音频", initRecyclerView()));
            return;
        }
        PermissionHelper.request(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, AudioRecordActivity.class);
                intent.putExtra(AudioRecordActivity.EXTRA_RECORD_DIR, CacheDirManager.getInstance().getAudioDir());
                // initListeners supplies the maximum recording length in seconds, 300 by default.
                // A denied audio permission does nothing.
                intent.putExtra("extra_max_duration", initListeners());
                startActivityForResult(intent, MAX_VIDEO_RECORD_REQUEST);
            }

            @Override
            public void onDenied() {

            }
        }, PermissionRequester.AUDIO_PERMISSIONS);
    }

    /**
     * 定义最多选择的音频的条数
     */
    protected int initRecyclerView() {
        return MAX_AUDIO_COUNT;
    }

    /**
     * 定义最大的录音时间
     */
    protected int initListeners() {
        return MAX_AUDIO_DURATION_SECONDS;
    }

    /**
     * 添加视频
     */
    protected void addVideos() {
        // For example, with 5 allowed and 2 in the grid, the source popup is told 3 slots remain.
        int maxCount = getMaxVideoCount() - videoAdapter.getItemCount();
        if (maxCount <= 0) {
            showLongToast(String.format("最多支持%d个视频", getMaxVideoCount()));
            return;
        }
        //显示选择视频弹窗
        showVideoSourceDialog(maxCount);
    }

    /**
     * 添加视频
     */
    protected void addVideoItems(List<VideoItem> videoItems) {
        List<UploadModel> models = new ArrayList<>();
        for (VideoItem item : videoItems) {
            // Each video becomes an UploadModel with a new random uploadId and UPLOAD status, and
            // is submitted right away. That uploadId is what later progress, success and failure
            // calls are matched on.
            final UploadModel model = new UploadModel();
            model.setCoverImagePath(item.thumbnailPath);
            model.setUploadId(UUID.randomUUID().toString());
            model.setFilePath(item.vedioPath);
            model.setStatus(UploadStatus.UPLOAD);
            model.setType(UploadModel.TYPE_VIDEO);
            models.add(model);
            //提交上传任务
            UploadHelper.getInstance().submitTask(model);
        }
        // The models are added in one batch after all of them are submitted; if the adapter does
        // not exist yet, the uploads still run but are not shown.
        if (videoAdapter != null) {
            videoAdapter.addData(models);
            updateEmptyState(videoListView);
        }
    }

    @Override
    protected int getMaxCount() {
        return MAX_PHOTO_COUNT;
    }

    @Override
    protected int getPlaceholderImage() {
        return R.mipmap.ic_add_photo;
    }

    @Override
    protected void addUploads(ArrayList<String> imagePathList) {
        super.addUploads(imagePathList);
        //检测是否需要隐藏图片列表
        updateEmptyState(recyclerView);
    }

    //上传完成后回调，uploadId 对应每一个上传任务
    @Override
    public void onSuccess(String uploadId, Object obj) {
        // The parent handles image uploads first; the same uploadId is then passed to
        // videoAdapter, whose models carry their own random ids.
        super.onSuccess(uploadId, obj);
        if (videoAdapter != null) {
            videoAdapter.completeUploadWithResult(uploadId, obj);
        }
    }

    @Override
    public void onFailure(String uploadId, Throwable error) {
        super.onFailure(uploadId, error);
        if (videoAdapter != null) {
            videoAdapter.markUploadFailed(uploadId);
        }
    }

    /**
     * 上传回调方法，对应着id和进度
     */
    @Override
    public void onProgress(String uploadId, int progress) {
        super.onProgress(uploadId, progress);
        if (videoAdapter != null) {
            videoAdapter.updateUploadProgress(uploadId, progress);
        }
    }

    /**
     * 提交作业前的数据检测
     */
    protected boolean isReadyToSubmit() {
        // This is the check that gates submitHomework; it asks both the image adapter and the
        // video adapter whether their uploads are finished.
        return adapter.verifyAllComplete() && videoAdapter.canSubmit();
    }

    /**
     * 当上传完成后，提交表单数据。否则不处理
     */
    protected void submitHomework() {
        //所有上传都完成了
        if (isReadyToSubmit()) {
            //准备提交作业
            Map<String, Object> params = new HashMap<>();
            //子类需要实现，填充不同的提交参数
            fillSubmitParams(params);
            // If the check fails, nothing is sent and no message is shown. Otherwise the subclass
            // fills the map and the presenter submits it, and the reply arrives in onSubmitResult.
            presenter.submitHomework(params);
        }
    }

    @Override
    public void onSubmitResult(boolean success, String message) {
        // The server message is shown either way; only on success does the host activity finish
        // with RESULT_OK.
        showLongToast(message);
        if (success) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * 所有的数据（图片、视频和音频）都准备完成了
     */
    protected boolean isAllUploadsComplete() {
        // Audio items enter their list only once uploaded, so only images and videos are checked.
        return adapter.isAllComplete() && videoAdapter.isAllUploaded();
    }

    /**
     * 填充提交表单里面的值
     */
    protected abstract void fillSubmitParams(Map<String, Object> params);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared AudioPlayer is released when the fragment is destroyed, which also ends any
        // recording that is still playing.
        AudioPlayer.getInstance().release();
    }

    /**
     * 恢复已有的作业媒体信息
     */
    protected void restoreHomeworkMedia() {
        // Existing media are given new random uploadIds and COMPLETE status, so they count as
        // already uploaded and are never submitted to UploadHelper.
        if (homework != null) {
            List<MediaWork> photos = homework.getPhotoList();
            if (!CollectionUtils.isEmpty(photos)) {
                List<UploadModel> list = new ArrayList<>();
                for (MediaWork photo : photos) {
                    list.add(new UploadModel(photo.getMediaUrl(), UploadStatus.COMPLETE, UUID.randomUUID().toString()));
                }
                adapter.setData(list);
                updateEmptyState(recyclerView);
            }
            List<MediaWork> videoList = homework.getVideoList();
            if (!CollectionUtils.isEmpty(videoList)) {
                List<UploadModel> models = new ArrayList<>();
                for (MediaWork video : videoList) {
                    UploadModel model = new UploadModel(video.getMediaUrl(), UploadStatus.COMPLETE, UUID.randomUUID().toString());
                    model.setType(UploadModel.TYPE_VIDEO);
                    // Restored videos use their media URL as the cover image because no separate
                    // thumbnail is available here.
                    model.setCoverImagePath(video.getMediaUrl());
                    models.add(model);
                }
                videoAdapter.setData(models);
                updateEmptyState(videoListView);
            }
            List<MediaWork> audioList = homework.getAudioList();
            if (!CollectionUtils.isEmpty(audioList)) {
                // Audio items are already MediaWork objects, so they go into the adapter without
                // being wrapped in UploadModel.
                audioAdapter.setData(audioList);
                updateEmptyState(audioListView);
            }
        }
        // This is called even when homework is null, so overrides must accept null.
        onHomeworkLoaded(homework);
    }

    /**
     * 作业媒体恢复后回调，子类按需处理
     */
    protected void onHomeworkLoaded(Homework homework) {

    }

}
