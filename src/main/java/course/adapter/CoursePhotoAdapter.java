/*
 * Binds course photos into a list, each image as wide as the screen minus two 15 dp margins. When
 * the photo's pixel size is known, the view height is scaled to keep its aspect ratio and Glide is
 * asked for exactly that size. Otherwise the view wraps its content and the image loads without an
 * animation.
 */
package course.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetail;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.List;

/**
 * 动态图片
 */
public class CoursePhotoAdapter extends BaseRecyclerAdapter<OnlineCourseDetail.Photo> {

    //图片宽度
    private int imageWidth;

    public CoursePhotoAdapter(List<OnlineCourseDetail.Photo> datas) {
        super(R.layout.item_dynamic_image, datas);

        // Computed once here, so every row uses the width from construction time; for example a
        // 1080 px screen at 3x density gives 1080 - 45 * 2 = 990 px.
        imageWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(15) * 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineCourseDetail.Photo photo) {

        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(imageWidth, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Both sides must be positive, since a zero width would break the ratio below; for example
        // a 990 px target and an 800x600 photo give ratio 1.2375 and a height of 742 after
        // truncation.
        if (photo.getWidth() > 0 && photo.getHeight() > 0) {
            //根據图片宽高比计算高度
            float ratio = imageWidth * 1.0F / photo.getWidth();
            llp.height = (int) (ratio * photo.getHeight());

            helper.findView(R.id.iv_thumb).setLayoutParams(llp);
            Glide.with(context).load(photo.getUrl())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .centerCrop()
                    .override(llp.width, llp.height)
                    .into((ImageView) helper.findView(R.id.iv_thumb));

        } else {
            // Same width, but the height stays WRAP_CONTENT, so the view's height follows whatever
            // image Glide delivers.
            helper.findView(R.id.iv_thumb).setLayoutParams(llp);
            Glide.with(context).load(photo.getUrl())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .dontAnimate()
                    .into((ImageView) helper.findView(R.id.iv_thumb));
        }

    }
}
