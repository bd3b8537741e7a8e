/*
 * Shows a supplied list of MediaWork videos as center-cropped cover images loaded with Glide. The
 * default image color is shown while loading and when the load fails.
 */
package app.homework.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.work.model.MediaWork;

import java.util.List;

public class VideoWorkAdapter extends BaseRecyclerAdapter<MediaWork> {
    public VideoWorkAdapter(List<MediaWork> data){
        super(R.layout.item_work_video,data);
    }

    /**
     * For example, a media URL ending in clip.mp4 loads clip.mp4.jpg. If the cover does not exist,
     * the error color is shown.
     */
    @Override
    protected void convert(BaseViewHolder holder, MediaWork mediaWork) {
        //视频cover图规则： 视频地址 + .jpg
        Glide.with(context)
                .load(mediaWork.getMediaUrl() + ".jpg")
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .centerCrop()
                .into((ImageView) holder.findView(R.id.iv_video));
    }
}
