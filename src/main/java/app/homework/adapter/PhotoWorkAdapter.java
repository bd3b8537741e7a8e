/*
 * Shows a supplied list of MediaWork photos. Each item's media URL is loaded with Glide into the
 * row image, center-cropped, with the default image color shown while loading and when the load
 * fails.
 */
package app.homework.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.work.model.MediaWork;

import java.util.List;

public class PhotoWorkAdapter extends BaseRecyclerAdapter<MediaWork> {
    public PhotoWorkAdapter(List<MediaWork> data) {
        super(R.layout.item_work_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaWork mediaWork) {
        // Center-crop fills the whole cell and trims any overflow, so photos of any aspect ratio
        // fill their cell.
        Glide.with(context)
                .load(mediaWork.getMediaUrl())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .centerCrop()
                .into((ImageView) holder.findView(R.id.iv_photo));
    }
}
