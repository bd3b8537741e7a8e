/*
 * Renders each VideoBucket as an album row: its name, the number of videos with the 张 suffix, and
 * a cover image.
 */
package app.video.album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.file.model.VideoBucket;

public class VideoAlbumAdapter extends BaseRecyclerAdapter<VideoBucket> {
    public VideoAlbumAdapter() {
        super(R.layout.item_image_album, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBucket item) {
        helper.setText(R.id.image_total, String.format("%d张", CollectionUtils.size(item.videoList)))
                .setText(R.id.image_album_name, item.bucketName);
        // A bucket without videos shows the placeholder shape; otherwise the first video's path is
        // loaded as a center-cropped cover, with the same shape while loading or on error.
        if (CollectionUtils.isEmpty(item.videoList)) {
            helper.setImageResource(R.id.album_image, R.drawable.shape_image_holder);
        } else {
            Glide.with(context).load(item.videoList.get(0).vedioPath)
                    .centerCrop()
                    .placeholder(R.drawable.shape_image_holder)
                    .error(R.drawable.shape_image_holder)
                    .into((ImageView) helper.findView(R.id.album_image));
        }
    }
}
