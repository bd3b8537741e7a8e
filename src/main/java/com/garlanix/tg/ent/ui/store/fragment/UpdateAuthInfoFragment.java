/*
 * Lets the user capture, pick or record media for one certificate type, uploads each file through
 * the shared UploadHelper, and saves the resulting URLs. initData reads the type and enterprise id
 * from the arguments, wires the image and video lists when the layout has them, and asks the
 * presenter for existing data, which returns through showCertificateInfo into fillCertificate.
 * Camera and picker results come back through onActivityResult into addImages or addVideos, which
 * tag each file with a UUID and submit an upload task. The UploadCallback methods route progress,
 * failure and success by that id to both adapters. submit checks that uploads are complete, then
 * saves certType plus the uploaded URLs.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.camera.activity.CapturePreviewActivity;
import com.garlanix.tg.ent.common.camera.activity.LocalCaptureActivity;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.record.activity.VideoRecordActivity;
import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;
import com.garlanix.tg.ent.ui.store.model.CertificatePhoto;
import com.garlanix.tg.ent.ui.store.model.MerchantInfo;
import com.garlanix.tg.ent.ui.store.model.UpdateEvent;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;

import app.store.contract.CertificateContract;
import app.store.presenter.CertificatePresenterImpl;
import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.upload.adapter.ImageUploadAdapter;
import app.upload.adapter.VideoUploadAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 更新认证信息基类
 */
public abstract class UpdateAuthInfoFragment extends LazyFragment<CertificatePresenterImpl> implements UploadCallback, CertificateContract.CertificateView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Request codes are matched in onActivityResult, so each must stay distinct. The non-album
     * camera path expects its result under REQUEST_CAPTURE_IMAGE, where capturedImagePath is read
     * back.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 0;

    private static final int REQUEST_SELECT_IMAGE = 1;

    private static final int REQUEST_RECORD_VIDEO = 4;

    private static final int REQUEST_SELECT_VIDEO = 5;
    private static final int REQUEST_CAPTURE_PREVIEW = 6;

    /**
     * Used by getMaxCount when a subclass does not override it.
     */
    public static final int DEFAULT_MAX_COUNT = 99;
    public static final int TYPE_IMAGE_LIMIT = 6;
    /**
     * When certType equals this value, camera and gallery results pass through
     * CapturePreviewActivity before being added, and fillCertificate reads photos from the
     * certificate album instead of the plain photo list.
     */
    public static final int TYPE_CERTIFICATE_ALBUM = 8;
    /**
     * Type set on every video UploadModel, both for new files and for a video restored in
     * fillCertificate.
     */
    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_IMAGE = 4;


    /**
     * Both are read from the arguments keys "eId" and "type", and both go to the presenter when
     * loading and saving. certType is also put into the save params and into the UpdateEvent.
     */
    private String enterpriseId;
    private int certType;

    protected RecyclerView imageList;

    protected RecyclerView videoList;

    /**
     * Holds the path returned by CameraUtils.captureImage when the plain camera is started, and is
     * used again when the REQUEST_CAPTURE_IMAGE result arrives.
     */
    private String capturedImagePath;

    /**
     * Built once by createImageAdapter and left null when the layout has no image_list, which is
     * why the code checks it for null before use.
     */
    protected ImageUploadAdapter imageAdapter;

    protected VideoUploadAdapter videoAdapter;
    /**
     * Show "(count/max)" from the adapters' getUploadCount. The video limit is fixed at 1.
     */
    protected TextView imageSizeText;

    protected TextView videoSizeText;


    /**
     * The load request is issued last, after both adapters exist, so fillCertificate has lists to
     * fill when the reply arrives.
     */
    @Override
    protected void initData() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        certType = bundle.getInt("type");
        enterpriseId = bundle.getString("eId");
        setToolbarTitle(getTitleText());
        imageList = rootView.findViewById(R.id.image_list);
        videoList = rootView.findViewById(R.id.video_list);
        if (videoList != null) {
            videoList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            videoAdapter = createVideoAdapter();
            if (videoAdapter != null) {
                videoList.setAdapter(videoAdapter);
            }
        }

        imageSizeText = rootView.findViewById(R.id.tv_image_size);

        if (imageList != null) {
            // A limit of 1 gives one horizontal row with the large item layout. Any other limit
            // gives a 4-column grid, for example 9 for the lease screen.
            if (getMaxCount() == 1) {
                imageList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            } else {
                imageList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }
            imageAdapter = createImageAdapter();
            if (imageAdapter != null) {
                imageList.setAdapter(imageAdapter);
            }
        }

        videoSizeText = rootView.findViewById(R.id.tv_video_size);

        // Every subclass layout must contain btn_finished, because the result of findViewById is
        // used here without a null check.
        rootView.findViewById(R.id.btn_finished).setOnClickListener(v -> submit());
        presenter.getCertificateAuthInfo(enterpriseId, certType);
    }

    /**
     * The presenter used by initData, submit and the load call is set only through this component
     * injection.
     */
    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // For the album type the camera returns a list under "capture_result", which
                    // goes to the preview screen. Other types add the single file whose path was
                    // stored when the camera started.
                    if (certType == TYPE_CERTIFICATE_ALBUM) {
                        ArrayList<String> resultArray = data.getStringArrayListExtra("capture_result");
                        openCapturePreview(resultArray);
                    } else {
                        addImage(capturedImagePath);
                    }
                }
                break;
            case REQUEST_SELECT_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // Selected ImageItems are reduced to their paths, and a null or empty
                    // selection gives an empty list. addImages then ignores it, while the album
                    // type still opens the preview with that empty list.
                    final List<ImageItem> selectedPhotoList = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    ArrayList<String> resultArray = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(selectedPhotoList)) {
                        for (ImageItem imageItem : selectedPhotoList) {
                            resultArray.add(imageItem.imagePath);
                        }
                    }
                    if (certType == TYPE_CERTIFICATE_ALBUM) {
                        openCapturePreview(resultArray);
                    } else {
                        addImages(resultArray);
                    }
                }
                break;
            case REQUEST_SELECT_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    final List<VideoItem> selectedVideoList = (List<VideoItem>) data.getExtras().getSerializable("GET_VIDEO_LIST_FLAG");
                    addVideos(selectedVideoList);
                }
                break;
            case REQUEST_RECORD_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    VideoItem videoItem = (VideoItem) data.getSerializableExtra("result");
                    addVideo(videoItem);
                }
                break;
            case REQUEST_CAPTURE_PREVIEW:
                if (resultCode == Activity.RESULT_OK) {
                    // Images confirmed on the preview screen are added here. This is the only
                    // point where album-type images enter the adapter.
                    ArrayList<String> resultArray = data.getStringArrayListExtra("capture_result");
                    addImages(resultArray);
                }
            default:
                break;
        }
    }

    /**
     * The message is toasted in every case. On success an UpdateEvent carrying certType is posted
     * on the default EventBus and the host activity finishes.
     */
    @Override
    public void showSaveResult(boolean success, String message) {
        this.showLongToast(message);
        if (success) {
            EventBus.getDefault().post(new UpdateEvent(certType, "已录入"));
            getActivity().finish();
        }
    }

    /**
     * The title goes into tv_main_title inside the toolbar, and any exception there is only
     * printed, so setup continues. The casts below require the host activity to be an
     * AppCompatActivity.
     */
    protected void setToolbarTitle(CharSequence title) {
        if (toolbar != null && toolbar.getId() == R.id.toolbar) {
            try {
                TextView toolbarTitle = toolbar.findViewById(R.id.tv_main_title);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    protected abstract CharSequence getTitleText();


    /**
     * An index at or beyond the data size, such as the add cell, removes nothing, but the count
     * text is still refreshed.
     */
    protected synchronized void removeImageAt(int index) {
        if (index < CollectionUtils.size(imageAdapter.getData())) {
            imageAdapter.remove(index);
        }
        if (imageSizeText != null) {
            imageSizeText.setText("(" + imageAdapter.getUploadCount() + "/" + getMaxCount() + ")");
        }
    }

    /**
     * Removes with no range check and shows the video count against a fixed limit of 1.
     */
    protected void removeVideoAt(int index) {
        videoAdapter.remove(index);
        videoSizeText.setText("(" + videoAdapter.getUploadCount() + "/1)");
    }


    /**
     * Registers with the UploadHelper singleton so upload callbacks reach this fragment. onDetach
     * removes it, so callbacks stop once the fragment is detached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    /**
     * Builds the save parameters: certType; videoUrl from the first video only when one exists;
     * and images, the upload URL of every image model in adapter order. For example, two finished
     * images give images=[url1, url2]. The images key is present, possibly empty, whenever the
     * image adapter exists.
     */
    protected Map<String, Object> tryLoadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("certType", certType);
        if (videoAdapter != null && !videoAdapter.isEmpty()) {
            params.put("videoUrl", videoAdapter.getItem(0).getUploadUrl());
        }
        if (imageAdapter != null) {
            List<String> images = new ArrayList<>();
            for (UploadModel model : imageAdapter.getData()) {
                images.add(model.getUploadUrl());
            }
            params.put("images", images);
        }
        return params;
    }

    /**
     * Returns the existing adapter on repeat calls. The item layout and the limit both follow
     * getMaxCount.
     */
    protected ImageUploadAdapter createImageAdapter() {
        if (imageAdapter == null) {

            imageAdapter = new ImageUploadAdapter(getMaxCount() == 1 ? R.layout.item_upload_large : R.layout.item_upload,
                    R.drawable.shiziicon);
            imageAdapter.setMaxCount(getMaxCount());
            imageAdapter.setOnItemClickListener((view, position) -> {
                // A click at a position equal to the data size falls past the last item and is
                // treated as the add action.
                if (position == imageAdapter.getData().size()) {
                    showImageSourceDialog();
                }
            });

            // The delete icon removes the row. Tapping the status text retries a failed upload and
            // then redraws the list so the new status shows.
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete) {
                    removeImageAt(position);
                } else if (view.getId() == R.id.tv_upload_status) {
                    //重新上传
                    retryFailedUpload(imageAdapter.getItem(position));
                    imageAdapter.notifyDataSetChanged();
                }
            });
        }
        return imageAdapter;
    }

    /**
     * Returns 0 when the layout has no image list, so the remaining-slot maths in
     * showImageSourceDialog still works.
     */
    protected int getImageCount() {
        if (imageAdapter != null) {
            return imageAdapter.getUploadCount();
        } else {
            return 0;
        }
    }

    /**
     * A click past the last item opens the video source dialog. A click on an existing item
     * previews it, using the remote upload URL when one is set and the local file path otherwise.
     */
    protected VideoUploadAdapter createVideoAdapter() {
        if (videoAdapter == null) {
            videoAdapter = new VideoUploadAdapter(R.layout.item_upload_large, R.mipmap.ic_shipinshangchuan_);
            videoAdapter.setOnItemClickListener((view, position) -> {
                if (position == videoAdapter.getData().size()) {
                    showVideoSourceDialog();
                } else {
                    if (videoAdapter.getItem(position).getUploadUrl() != null) {
                        startActivity(VideoPreviewActivity.createIntent(activity,videoAdapter.getItem(position).getUploadUrl(),
                                videoAdapter.getItem(position).getCoverImagePath()));
                    } else {
                        startActivity(VideoPreviewActivity.createIntent(activity,videoAdapter.getItem(position).getFilePath(),
                                videoAdapter.getItem(position).getCoverImagePath()));
                    }
                }
            });

            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete) {
                    removeVideoAt(position);
                } else if (view.getId() == R.id.tv_upload_status) {
                    ///重新上传
                    retryFailedUpload(videoAdapter.getItem(position));
                    videoAdapter.notifyDataSetChanged();
                }
            });
        }
        return videoAdapter;
    }

    /**
     * At least one image is required when the image adapter exists, and every image must pass
     * verifyAllComplete. Videos are checked only with verifyAllComplete, with no emptiness check
     * here.
     */
    protected boolean isInputValid() {

        if (imageAdapter != null) {
            if (CollectionUtils.isEmpty(imageAdapter.getData())) {
                showLongToast(getSelectHint());
                return false;
            }
            if (!imageAdapter.verifyAllComplete()) {
                return false;
            }
        }
        if (videoAdapter != null) {
            return videoAdapter.verifyAllComplete();
        }
        return true;

    }

    protected abstract String getSelectHint();

    /**
     * Saves only after isInputValid passes. The result comes back through showSaveResult.
     */
    protected void submit() {
        if (isInputValid()) {
            presenter.saveAuthInfo(enterpriseId, tryLoadData());
        }
    }

    /**
     * 打开照片或相机
     */
    protected void showImageSourceDialog() {
        new MediaSourcePopup(getActivity())
                .setOnItemSelectedListener(position -> {
                    switch (position) {
                        case 0:
                            if (getMaxCount() - getImageCount() > 0) {
                                if (certType == TYPE_CERTIFICATE_ALBUM) {
                                    Intent intent = new Intent(getActivity(), LocalCaptureActivity.class);
                                    intent.putExtra("max_capture_size", getMaxCount() - getImageCount());
                                    startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                                } else {
                                    capturedImagePath = CameraUtils.captureImage(this);
                                }
                            } else {
                                showLongToast(String.format("最多可选择%d张图片", getMaxCount()));
                            }
                            break;
                        default:
                            if (getMaxCount() - getImageCount() > 0) {
                                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                                intent.putExtra("size", getMaxCount() - getImageCount());
                                startActivityForResult(intent, REQUEST_SELECT_IMAGE);
                            } else {
                                showLongToast(String.format("最多可选择%d张图片", getMaxCount()));
                            }
                            break;
                    }
                });
    }

    /**
     * 添加一个图片
     *
     * @param capturedImagePath 文件地址
     */
    protected void addImage(String capturedImagePath) {
        if (StringUtils.isEmpty(capturedImagePath)) {
            return;
        }
        addImages(Arrays.asList(capturedImagePath));
    }

    /**
     * Only models in FAIL status are resubmitted. The status is set to UPLOAD first so the row
     * shows it as uploading again.
     */
    protected void retryFailedUpload(UploadModel model) {
        if (model != null && model.getStatus() == UploadStatus.FAIL) {
            model.setStatus(UploadStatus.UPLOAD);
            UploadHelper.getInstance().submitTask(model);
        }
    }

    /**
     * Subclasses override this value. It drives the layout choice, the item layout, the
     * remaining-slot count, the count text and the cap in fillCertificate.
     */
    protected int getMaxCount() {
        return DEFAULT_MAX_COUNT;
    }


    /**
     * Each video gets a fresh UUID as its upload id, which the UploadCallback methods later match
     * on. Each task is submitted as the model is built, and the models are added to the adapter
     * together afterwards.
     */
    protected void addVideos(List<VideoItem> selectedVideoList) {

        List<UploadModel> models = new ArrayList<>();
        for (VideoItem videoItem : selectedVideoList) {
            UploadModel model = new UploadModel();
            model.setCoverImagePath(videoItem.thumbnailPath);
            model.setUploadId(UUID.randomUUID().toString());
            model.setFilePath(videoItem.vedioPath);
            model.setStatus(UploadStatus.PREPARE);
            model.setType(TYPE_VIDEO);
            models.add(model);
            UploadHelper.getInstance().submitTask(model);
        }
        if (videoAdapter != null) {
            videoAdapter.addData(models);
        }
        videoSizeText.setText("(" + videoAdapter.getUploadCount() + "/1)");
    }

    /**
     * A null result is ignored. Otherwise the single video is wrapped in a list for addVideos.
     */
    protected void addVideo(VideoItem selectedVideo) {
        if (selectedVideo == null) {
            return;
        }
        List<VideoItem> videoItems = new ArrayList<>();
        videoItems.add(selectedVideo);
        addVideos(videoItems);
    }

    /**
     * The preview receives the paths plus the slots still free, so it can limit what the user
     * keeps.
     */
    protected void openCapturePreview(ArrayList<String> resultArray) {
        Intent intent = new Intent(activity, CapturePreviewActivity.class);
        intent.putStringArrayListExtra("capture_list", resultArray);
        intent.putExtra("max_capture_size", getMaxCount() - getImageCount());
        startActivityForResult(intent, REQUEST_CAPTURE_PREVIEW);
    }

    /**
     * Each path becomes a model with a random UUID id, marked original and in UPLOAD status. Its
     * task is submitted before the model reaches the adapter, and later callbacks carrying that id
     * update the matching row.
     */
    protected void addImages(List<String> paths) {
        if (CollectionUtils.isEmpty(paths)) {
            return;
        }
        List<UploadModel> models = new ArrayList<>();
        for (String path : paths) {
            UploadModel model = new UploadModel(path, UUID.randomUUID().toString());
            model.setCoverImagePath(path);
            model.setOriginal(true);
            model.setStatus(UploadStatus.UPLOAD);
            models.add(model);
            UploadHelper.getInstance().submitTask(model);
        }
        if (imageAdapter != null) {
            imageAdapter.addData(models);
            if (imageSizeText != null) {
                imageSizeText.setText("(" + imageAdapter.getUploadCount() + "/" + getMaxCount() + ")");
            }
        }
    }

    /**
     * 视频资源
     */
    private void showVideoSourceDialog() {
        MediaSourcePopup.createRecordAndVideo(getActivity())
                .setOnItemSelectedListener(position -> {
                    if (2 == position) {
                        startActivityForResult(new Intent(getActivity(), VideoRecordActivity.class), REQUEST_RECORD_VIDEO);
                    } else if (3 == position) {
                        startActivityForResult(new Intent(getActivity(), VideoSelectActivity.class), REQUEST_SELECT_VIDEO);
                    }
                });
    }

    /**
     * Each upload id is sent to both adapters. Since ids are UUIDs given to the models when they
     * were created, the adapter holding that model is the one whose row matches.
     */
    @Override
    public void onProgress(String id, int progress) {
        if (imageAdapter != null) {
            imageAdapter.updateProgress(id, progress);
        }
        if (videoAdapter != null) {
            videoAdapter.updateProgress(id, progress);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        if (imageAdapter != null) {
            imageAdapter.markFailed(id);
        }
        if (videoAdapter != null) {
            videoAdapter.markFailed(id);
        }
    }

    @Override
    public void onSuccess(String id, Object result) {
        if (imageAdapter != null) {
            imageAdapter.markComplete(id, result);
        }
        if (videoAdapter != null) {
            videoAdapter.markComplete(id, result);
        }
    }


    /**
     * On success the reply fills the lists. On failure only the message is toasted and the lists
     * keep their current data.
     */
    @Override
    public void showCertificateInfo(boolean success, CertificateAuthInfo data, String message) {
        if (success) {
            fillCertificate(data);
        } else {
            this.showLongToast(message);
        }
    }

    /**
     * 填写认证数据
     *
     * @param data 认证数据
     */
    protected void fillCertificate(CertificateAuthInfo data) {
        if (data == null) {
            return;
        }
        List<UploadModel> uploadList = new ArrayList<>();
        List<CertificatePhoto> photos;
        if (certType == TYPE_CERTIFICATE_ALBUM) {
            photos = data.getCertificateAlbum() == null ? null : data.getCertificateAlbum().getPhotoList();
        } else {
            photos = data.getPhotoList();
        }
        if (!CollectionUtils.isEmpty(photos)) {
            int count = 0;
            for (CertificatePhoto photo : photos) {
                if (StringUtils.isEmpty(photo.getImageUrl())) {
                    continue;
                }
                if (count == getMaxCount()) {
                    break;
                }
                uploadList.add(new UploadModel(photo.getImageUrl(), UploadStatus.COMPLETE, photo.getId()));
                count++;
            }
        }
        if (imageAdapter != null) {
            imageAdapter.setData(uploadList);
            if (imageSizeText != null) {
                imageSizeText.setText("(" + imageAdapter.getUploadCount() + "/" + getMaxCount() + ")");
            }
        }
        List<UploadModel> videoItems = new ArrayList<>();
        // A stored merchant video becomes one COMPLETE model whose cover path is the video URL
        // with ".jpg" appended. With no video, the video list is cleared.
        MerchantInfo merchantInfo = data.getMerchantInfo();
        if (merchantInfo != null && !StringUtils.isEmpty(merchantInfo.getVideoUrl())) {
            UploadModel model = new UploadModel();
            model.setUploadId(UUID.randomUUID().toString());
            model.setStatus(UploadStatus.COMPLETE);
            model.setType(TYPE_VIDEO);
            model.setUploadUrl(merchantInfo.getVideoUrl());
            model.setCoverImagePath(merchantInfo.getVideoUrl() + ".jpg");

            videoItems.add(model);
        }
        if (videoAdapter != null) {
            videoAdapter.setData(videoItems);
            videoSizeText.setText("(" + videoAdapter.getUploadCount() + "/1)");
        }
    }
}
