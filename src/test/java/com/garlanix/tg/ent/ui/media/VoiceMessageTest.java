/*
 * Drives AudioRecordActivity through recording, playback and saving on Robolectric's paused main
 * looper, with the record directory and a maximum of 60 passed as extras. The single iv_record
 * button changes role with state: the first tap starts recording, the second stops it and the
 * third plays the take, while the hint text shows the current state. Advancing the looper clock is
 * what moves the recording and playback timers, so each assertion follows an idle call. Between
 * recording and playback the test writes a header into the file and registers a 3000 ms duration
 * with ShadowMediaPlayer, so the player can prepare that path.
 */
package com.garlanix.tg.ent.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.file.model.AudioItem;
import com.garlanix.tg.ent.ui.record.activity.AudioRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.voice.util.AudioPlayer;
import app.voice.util.VoiceRecorder;

/** A voice message: recorded for three seconds, played back to its end, and saved with its file and length. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {

    @Test
    public void recordPlayAndSave() throws Exception {
        File dir = Files.createTempDirectory("voice").toFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioRecordActivity.class)
                .putExtra(AudioRecordActivity.EXTRA_RECORD_DIR, dir.getAbsolutePath())
                .putExtra(AudioRecordActivity.EXTRA_MAX_DURATION, 60);
        AudioRecordActivity activity = Robolectric.buildActivity(AudioRecordActivity.class, intent).setup().get();
        TextView hint = activity.findViewById(R.id.tv_state_hint);
        TextView time = activity.findViewById(R.id.tv_duration);

        activity.findViewById(R.id.iv_record).performClick();
        // 2500 ms pass between start and stop; after this the counter is expected to read 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        activity.findViewById(R.id.iv_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击试听", hint.getText().toString());
        assertEquals("00:03", time.getText().toString());
        // The recorder singleton keeps the path of the last take, which must lie in the directory
        // passed through the extra.
        File recorded = new File(VoiceRecorder.getInstance().getRecordPath());
        assertEquals(dir, recorded.getParentFile());
        // Robolectric's MediaRecorder writes no sound: put in the bytes the microphone would have given
        Files.write(recorded.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // ShadowMediaPlayer looks up media info per data source; here the clip lasts 3000 ms with
        // a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));

        activity.findViewById(R.id.iv_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayer.getInstance().isPlaying());
        assertEquals("点击暂停", hint.getText().toString());
        // 3100 ms runs past the 3000 ms clip, so completion fires, playback stops and the hint
        // returns to the listen prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(AudioPlayer.getInstance().isPlaying());
        assertEquals("点击试听", hint.getText().toString());

        activity.findViewById(R.id.ll_save).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The saved AudioItem carries the recorded path and a duration of 3, matching the 00:03
        // counter.
        AudioItem item = (AudioItem) shadow.getResultIntent().getSerializableExtra("result");
        assertEquals(recorded.getAbsolutePath(), item.path);
        assertEquals(3, item.duration);
    }
}
