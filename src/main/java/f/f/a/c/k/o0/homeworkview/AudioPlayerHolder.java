/*
 * Binds one audio item to a row, showing its duration and toggling playback through the shared
 * AudioPlayer singleton when the container is tapped. The icon switches from a still frame to an
 * animation while the clip plays.
 */
package f.f.a.c.k.o0.homeworkview;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.work.model.MediaWork;

import app.voice.util.AudioPlayer;

public class AudioPlayerHolder {
    protected TextView durationText;
    protected ImageView playIcon;
    protected ProgressBar progressBar;
    protected RelativeLayout container;
    /**
     * Set only by bind and null until then, so taps before the first bind do nothing.
     */
    private MediaWork mediaWork;

    public AudioPlayerHolder(View itemView) {
        this(itemView, R.drawable.bg_audio_play_progress);
    }

    public AudioPlayerHolder(View itemView, int progressDrawableResId) {
        container = (RelativeLayout) itemView.findViewById(R.id.rl_audio_container);
        playIcon = (ImageView) itemView.findViewById(R.id.audio_play);
        durationText = (TextView) itemView.findViewById(R.id.tv_duration);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(
                itemView.getContext(), progressDrawableResId));
        playIcon.setImageResource(R.drawable.voice_msg_playing_self_3);
        container.setOnClickListener(v -> {
            if (mediaWork != null) {
                // A tap on the clip whose URL is already current stops it; a tap on any other clip
                // first stops whatever is playing, so only one clip sounds at a time.
                if (AudioPlayer.getInstance().isCurrentUrl(mediaWork.getMediaUrl())) {
                    AudioPlayer.getInstance().stop();
                } else {
                    AudioPlayer.getInstance().stop();
                    playIcon.setImageResource(R.drawable.play_voice_message_self);
                    // The cast assumes play_voice_message_self is an animation-list drawable; the
                    // animation runs until the completion callback stops it and restores the still
                    // frame.
                    AnimationDrawable animation = (AnimationDrawable) playIcon.getDrawable();
                    animation.start();
                    AudioPlayer.getInstance().play(mediaWork.getMediaUrl(), () -> {
                        Log.d("MediaPlayer", "onVoiceCompleted");
                        animation.stop();
                        playIcon.setImageResource(R.drawable.voice_msg_playing_self_3);
                    });
                }
            }
        });
    }

    public void bind(MediaWork mediaWork) {
        this.mediaWork = mediaWork;
        // getDuration is multiplied by 1000, so it is read as seconds and formatted as
        // milliseconds; a value of 7 becomes 7000.
        durationText.setText(DateTimeUtils.formatDuration(mediaWork.getDuration() * 1000));
    }
}
