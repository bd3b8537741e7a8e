/*
 * Binds a homework shown as one line of text prefixed by the publisher's name, with audio rows
 * drawn on a white progress background. It changes only bind and the audio setup, so the photo and
 * video sections come unchanged from the base holder.
 */
package f.f.a.c.k.o0.homeworkview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.garlanix.tg.ent.ui.work.model.IHomework;
import com.garlanix.tg.framework.utils.RichTextUtils;

import app.homework.adapter.AudioWorkAdapter;

public class TextHomeworkHolder extends BaseHomeworkHolder {
    public TextHomeworkHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initViews(View itemView) {
        super.initViews(itemView);
    }

    @Override
    public void bind(IHomework homework) {
        super.bind(homework);
        // The name plus a full-width colon forms the prefix; a name A and content B give "A：B",
        // with only "A：" highlighted. Java concatenation turns a null content into the text null.
        String name = ((Homework) homework).getPublisherName() + "：";
        String content = name + homework.getContent();
        contentText.setText(RichTextUtils.highlightKeyword(content, name, 0xFF566383, false));

    }

    @Override
    protected void setupAudioList(IHomework homework) {
        if (CollectionUtils.isEmpty(homework.getAudioList())) {
            audioList.setVisibility(View.GONE);
        } else {
            audioList.setVisibility(View.VISIBLE);
            AudioWorkAdapter audioWorkAdapter = new AudioWorkAdapter(homework.getAudioList()) {
                @Override
                protected int getProgressDrawableId() {
                    return R.drawable.bg_audio_play_progress_white;
                }
            };
            audioWorkAdapter.setLoadMoreEnabled(false);
            audioList.setLayoutManager(new LinearLayoutManager(context));
            audioList.setAdapter(audioWorkAdapter);
        }
    }


}
