/*
 * Shows a supplied list of MediaWork audio items. Each bind wraps the row view in an
 * AudioPlayerHolder and passes it the drawable from getProgressDrawableId, which subclasses can
 * override to change that drawable without rewriting convert.
 */
package app.homework.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.work.model.MediaWork;
import f.f.a.c.k.o0.homeworkview.AudioPlayerHolder;

import java.util.List;

public class AudioWorkAdapter extends BaseRecyclerAdapter<MediaWork> {
    public AudioWorkAdapter(List<MediaWork> data) {
        super(R.layout.item_work_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaWork mediaWork) {
        new AudioPlayerHolder(holder.itemView, getProgressDrawableId())
                .bind(mediaWork);
    }

    /**
     * Called again on every bind, so an override applies to each row as it is bound.
     */
    protected int getProgressDrawableId() {
        return R.drawable.bg_audio_play_progress;
    }
}
