/*
 * Shows MediaWork audio items in rows built from the upload layout, starting with no data. Each
 * bind hands the row view to a new AudioPlayerHolder and routes taps on the delete icon to the
 * child-click listener.
 */
package app.homework.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.work.model.MediaWork;
import f.f.a.c.k.o0.homeworkview.AudioPlayerHolder;

public class AudioUploadAdapter extends BaseRecyclerAdapter<MediaWork> {

    public AudioUploadAdapter() {
        super(R.layout.item_audio_upload, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaWork mediaWork) {
        // A new holder wraps the recycled row view on every bind, and no holder instance is kept
        // between binds.
        new AudioPlayerHolder(holder.itemView).bind(mediaWork);
        //点击子view
        holder.setClickHandler(R.id.iv_delete,new ChildClickListener());
    }
}
