/*
 * Fills a homework item's photo, video and audio sections, each a nested RecyclerView that is
 * hidden when its list is empty. bind runs the three setups in the order photo, video, audio.
 * Subclasses change which views are found by overriding initViews, and how a section is built by
 * overriding its setup method. Photo and video taps open full-screen preview activities through
 * the stored context.
 */
package f.f.a.c.k.o0.homeworkview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;
import com.garlanix.tg.ent.ui.work.model.IHomework;
import com.garlanix.tg.ent.ui.work.model.MediaWork;

import app.homework.adapter.AudioWorkAdapter;
import app.homework.adapter.PhotoWorkAdapter;
import app.homework.adapter.VideoWorkAdapter;

import java.util.ArrayList;

public class BaseHomeworkHolder {
    protected RecyclerView photoList;
    protected RecyclerView audioList;
    protected RecyclerView videoList;
    protected TextView contentText;
    protected Context context;

    public BaseHomeworkHolder(Context context, View itemView) {
        // initViews runs before context is assigned, so an override must not use context; fields
        // it sets in a subclass must have no initializers, because those run after this
        // constructor returns.
        initViews(itemView);
        this.context = context;
    }

    protected void initViews(View itemView) {
        photoList = (RecyclerView) itemView.findViewById(R.id.work_photo_list);
        audioList = (RecyclerView) itemView.findViewById(R.id.work_audio_list);
        videoList = (RecyclerView) itemView.findViewById(R.id.work_video_list);
        contentText = (TextView) itemView.findViewById(R.id.tv_content);

        // Nested scrolling and touch focus are turned off so these inner lists neither scroll on
        // their own nor take focus inside the enclosing list.
        photoList.setNestedScrollingEnabled(false);
        audioList.setNestedScrollingEnabled(false);
        videoList.setNestedScrollingEnabled(false);

        photoList.setFocusableInTouchMode(false);
        audioList.setFocusableInTouchMode(false);
        videoList.setFocusableInTouchMode(false);
    }

    public void bind(IHomework homework) {
        bindSections(homework);
    }

    protected void bindSections(IHomework homework) {
        setupPhotoList(homework);
        setupVideoList(homework);
        setupAudioList(homework);
    }

    protected void setupPhotoList(IHomework homework) {
        // Each bind builds a new adapter, so a recycled row drops the previous homework's items.
        if (CollectionUtils.isEmpty(homework.getPhotoList())) {
            photoList.setVisibility(View.GONE);
        } else {
            photoList.setVisibility(View.VISIBLE);
            PhotoWorkAdapter photoWorkAdapter = new PhotoWorkAdapter(homework.getPhotoList());
            photoWorkAdapter.setLoadMoreEnabled(false);

            // The click rebuilds the full URL list from the homework and passes the tapped index
            // i, so the preview opens on that photo and can page through the rest.
            photoWorkAdapter.setOnItemClickListener((view, i) -> {
                ArrayList<String> imageUrls = new ArrayList<>();
                for (MediaWork mediaWork : homework.getPhotoList()) {
                    imageUrls.add(mediaWork.getMediaUrl());
                }
                Intent mIntent = new Intent(context, PreviewActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putStringArrayList("IMAGE_INFO", imageUrls);
                mBundle.putInt("CURRENT_ITEM", i);
                mIntent.putExtras(mBundle);
                context.startActivity(mIntent);
            });

            // Photos are laid out four per row.
            photoList.setLayoutManager(new GridLayoutManager(context, 4));
            photoList.setAdapter(photoWorkAdapter);

        }
    }

    protected void setupVideoList(IHomework homework) {
        if (CollectionUtils.isEmpty(homework.getVideoList())) {
            videoList.setVisibility(View.GONE);
        } else {
            videoList.setVisibility(View.VISIBLE);
            VideoWorkAdapter videoAdapter = new VideoWorkAdapter(homework.getVideoList());
            videoAdapter.setLoadMoreEnabled(false);
            videoAdapter.setOnItemClickListener((view, i) -> {
                // The thumbnail URL is the media URL with .jpg appended, so a/b.mp4 becomes
                // a/b.mp4.jpg.
                Intent intent = VideoPreviewActivity.createIntent(context, videoAdapter.getItem(i).getMediaUrl(), videoAdapter.getItem(i).getMediaUrl() + ".jpg");
                context.startActivity(intent);
            });
            // Videos are laid out two per row.
            videoList.setLayoutManager(new GridLayoutManager(context, 2));
            videoList.setAdapter(videoAdapter);
        }
    }

    protected void setupAudioList(IHomework homework) {
        if (CollectionUtils.isEmpty(homework.getAudioList())) {
            audioList.setVisibility(View.GONE);
        } else {
            audioList.setVisibility(View.VISIBLE);
            AudioWorkAdapter audioWorkAdapter = new AudioWorkAdapter(homework.getAudioList());
            audioWorkAdapter.setLoadMoreEnabled(false);
            // Audio items stack one per row, and no item click listener is set here.
            audioList.setLayoutManager(new LinearLayoutManager(context));
            audioList.setAdapter(audioWorkAdapter);
        }
    }
}
