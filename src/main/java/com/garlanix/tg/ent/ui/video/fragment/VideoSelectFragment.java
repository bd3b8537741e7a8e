/*
 * Lets the user pick videos from device albums in a three-column grid and returns them to the
 * calling activity. A worker thread loads the album buckets and the first bucket's items, then
 * posts a message so the handler fills the adapter. Taps toggle items in a path-keyed map capped
 * at maxSelectCount, and the title-bar label tracks the count. The album popup swaps buckets while
 * keeping selections, and submitting puts the chosen items in the result intent and finishes the
 * activity.
 */
package com.garlanix.tg.ent.ui.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.ui.file.model.FileAlbumHelper;
import com.garlanix.tg.ent.ui.file.model.ImageBucket;
import com.garlanix.tg.ent.ui.file.model.VideoBucket;
import com.garlanix.tg.ent.ui.file.model.VideoItem;

import app.file.util.LoadingDialogHelper;
import app.ui.gallery.listener.ImageSelectCallback;
import app.video.album.adapter.VideoItemAdapter;
import app.video.album.popup.VideoAlbumPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoSelectFragment extends BaseFragment {
    private static final int MSG_LOAD_VIDEOS = 1111;
    /**
     * Result key under which submitSelection stores an ArrayList of the chosen VideoItem objects.
     */
    public static final String EXTRA_VIDEO_LIST = "GET_VIDEO_LIST_FLAG";
    /**
     * Read as an int and passed to getVideosBucketList; defaults to 30 * 1000 when absent.
     */
    public static final String EXTRA_MAX_VIDEO_DURATION = "max_video_duration";
    /**
     * Despite its name, this key sets maxSelectCount, the number of videos that may be chosen;
     * when absent the count stays 1.
     */
    public static final String EXTRA_MAX_VIDEO_SIZE = "max_video_size";

    public static final String TAG = VideoSelectFragment.class.getSimpleName();

    @BindView(R.id.title_bar_common_right_text)
    TextView mSend;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_common_title)
    TextView mTitle;
    @BindView(R.id.select_video_album)
    TextView mVideoAlbum;

    Unbinder unbinder;

    private VideoItemAdapter adapter;
    private List<VideoItem> videoItems;
    /**
     * Keyed by vedioPath, so one file counts once. The map lasts across bucket switches, and
     * showBucket uses it to restore each item's isSelected flag.
     */
    private Map<String, VideoItem> selectedVideos = new HashMap<String, VideoItem>();
    private List<VideoBucket> videoBuckets;// 全部相册信息

    private Activity activity;
    private FileAlbumHelper albumHelper;
    private int maxSelectCount = 1;
    private String sendText = "完成";

    /**
     * The album helper is initialised with the activity here and cleared in onDestroy, so it is
     * ready before onCreateView starts loading.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        albumHelper = FileAlbumHelper.getHelper();
        albumHelper.init(this.activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_video, container, false);
        // Order matters: initViews needs the bound views, and it creates the adapter that the
        // handler later fills.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        loadVideos();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != albumHelper) {
            albumHelper.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void finishActivity() {
        // Finishes the host activity and applies a slide-out transition; any exception is printed
        // and swallowed.
        try {
            activity.finish();
            activity.overridePendingTransition(R.anim.in_from_left,
                    R.anim.out_to_right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadVideos() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        int videoSize = bundle.getInt(EXTRA_MAX_VIDEO_DURATION, 30 * 1000);
        maxSelectCount = bundle.getInt(EXTRA_MAX_VIDEO_SIZE, maxSelectCount);
        //加载视频可能会慢，做一个加载进度框
        final LoadingDialogHelper ldh = new LoadingDialogHelper(activity);
        ldh.showMessageRes(R.string.videos_loading);
        // The album query runs off the main thread. The posted message carries no data, so
        // videoItems must be assigned before it is sent.
        new Thread(() -> {
            // Expects at least one bucket, because the first one becomes the initial grid
            // contents.
            videoBuckets = albumHelper.getVideosBucketList(videoSize);
            // 默认显示第一组相册数据
            VideoBucket defaultAlbum = videoBuckets.get(0);
            videoItems = defaultAlbum.videoList;
            handler.obtainMessage(MSG_LOAD_VIDEOS).sendToTarget();
            ldh.dismiss();
        }).start();
    }

    private void initViews() {
        adapter = new VideoItemAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mRecyclerView.setAdapter(adapter);
        // Clicks report the adapter position, which toggleSelection resolves back to the item.
        adapter.setOnItemClickListener((v, pos) -> toggleSelection(pos));
        mTitle.setText(R.string.select_video);
        mSend.setVisibility(View.VISIBLE);
        // Only the text is set here; the colour first changes in updateSendButton after a tap.
        mSend.setText(sendText);
    }

    private void submitSelection() {
        Intent it = new Intent();
        // Items come out in HashMap order, not the order they were chosen. An empty map still
        // returns RESULT_OK, with an empty list.
        ArrayList<VideoItem> lis = new ArrayList<>(selectedVideos.values());
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_VIDEO_LIST, lis);
        it.putExtras(b);
        activity.setResult(Activity.RESULT_OK, it);
        finishActivity();
    }

    private void showBucket(VideoBucket bucket) {
        if (bucket != null) {
            // Flags are recomputed from the map by path, so videos chosen earlier show as selected
            // when their bucket is shown again.
            for (VideoItem videoEntity : bucket.videoList) {
                videoEntity.isSelected = selectedVideos.containsKey(videoEntity.vedioPath);
            }
            adapter.setData(bucket.videoList);
            mVideoAlbum.setText(bucket.bucketName);
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * The loader thread's message is handled there, so setData runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_VIDEOS) {
                if (null != adapter) {
                    adapter.setData(videoItems);
                }
            }
        }
    };

    @OnClick({R.id.title_bar_common_back, R.id.preview,
            R.id.title_bar_common_right_text, R.id.select_video_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_back:
                finishActivity();
                break;
            case R.id.select_video_album:
                showAlbumPicker();
                break;
            case R.id.preview:
                break;
            case R.id.title_bar_common_right_text:
                submitSelection();
                break;
        }
    }

    private void toggleSelection(int pos) {
        // Example: with maxSelectCount 2 and two videos chosen, tapping a third shows a toast and
        // changes nothing. Tapping a chosen video always deselects it and frees a slot.
        if (!adapter.getItem(pos).isSelected) {
            if (selectedVideos.size() == maxSelectCount) {
                showLongToast(String.format("最多选择%d个视频", maxSelectCount));
                return;
            }
            adapter.getItem(pos).isSelected = true;
            adapter.notifyItemChanged(pos);
            selectedVideos.put(adapter.getItem(pos).vedioPath, adapter.getItem(pos));
        } else {
            adapter.getItem(pos).isSelected = false;
            adapter.notifyItemChanged(pos);
            selectedVideos.remove(adapter.getItem(pos).vedioPath);
        }
        updateSendButton();
    }

    private void updateSendButton() {
        int size = selectedVideos.size();
        // With nothing chosen, the label is dimmed with the half_transparent colour.
        if (size == 0) {
            mSend.setText(sendText);
            mSend.setTextColor(getResources().getColor(R.color.half_transparent));
        } else {
            String newText;
            if (maxSelectCount == 1) {
                newText = sendText;
            } else {
                // Example: with a maximum of 3 and 2 chosen, the label is sendText followed by
                // (2/3). With a maximum of 1, no counter is shown.
                newText = sendText + "(" + size + "/" + maxSelectCount + ")";
            }
            mSend.setText(newText);
            mSend.setTextColor(ResourceUtils.getColor(R.color.text_title));
        }
    }


    /**
     * The popup receives the full bucket list. Choosing an entry returns its index, which is
     * looked up in the same list; bucket updates are ignored.
     */
    private void showAlbumPicker() {
        // 弹出选择相册窗口
        new VideoAlbumPopup(activity, videoBuckets,
                new ImageSelectCallback() {
                    @Override
                    public void setBucketIndex(int index) {
                        VideoBucket bucket = videoBuckets
                                .get(index);
                        showBucket(bucket);
                    }

                    @Override
                    public void updateBuckets(List<ImageBucket> buckets) {
                    }

                });
    }

    /**
     * The bundle becomes the arguments from which loadVideos reads the duration limit and the
     * selection cap.
     */
    public static VideoSelectFragment newInstance(Bundle bundle) {
        VideoSelectFragment fragment = new VideoSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
