/*
 * Lists selectable videos, each with a formatted duration, a check state taken from isSelected and
 * a center-cropped cover loaded from the video path.
 */
package app.video.album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.file.model.VideoItem;

public class VideoItemAdapter extends BaseRecyclerAdapter<VideoItem> {

    public VideoItemAdapter() {
        super(R.layout.item_video_select,null);
    }
    /**
     * Counts selected items by scanning all data on each call, so the cost grows with the list
     * length.
     */
    public int getSelectedCount() {
        int count = 0;
        for (VideoItem item : getData()) {
            if (item.isSelected) {
                ++count;
            }
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        helper.setText(R.id.tv_duration,
                DateTimeUtils.formatDuration(item.duration))
                .setChecked(R.id.iv_select, item.isSelected);
        Glide.with(context).load(item.vedioPath).centerCrop()
                .into((ImageView) helper.findView(R.id.iv_cover));
    }


}
