/*
 * Pages through a list of ImageInfo entries, one zoomable PhotoView per page. Each page first
 * shows a cached bitmap, taken from the big image if cached, else from the thumbnail, else a
 * placeholder. It then asks the NineGridView image loader to display the big image. A tap is
 * forwarded to the hosting ImagePreviewActivity, and a long press opens a dialog that saves the
 * big image. setPrimaryItem records the page the ViewPager treats as current, which getImageView
 * and getCurrentView then read.
 */
package app.elrinix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.ImagePreviewActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览适配器
 */

public class PhotoPreviewAdapter extends PagerAdapter implements PhotoViewAttacher.OnViewTapListener {

    private List<ImageInfo> imageInfos;

    private Context context;

    /**
     * The page view last passed to setPrimaryItem. It is null until the ViewPager first calls that
     * method, so getImageView fails if called earlier.
     */
    private View currentView;

    public PhotoPreviewAdapter(Context context, @NonNull List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
        this.context = context;
    }

    public ImageView getImageView() {
        return currentView.findViewById(R.id.pv);
    }

    public View getCurrentView(){
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the inflated page view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageInfos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        PhotoView photoView = inflate.findViewById(R.id.pv);
        final ImageInfo imageInfo = imageInfos.get(position);
        photoView.setOnViewTapListener(this);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonAlertDialog.Builder builder = DialogFactory.createBuilder(context);
                builder.setNegativeButton("取消", (dialog, which) -> {
                });
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // On confirm, the big image URL of this page is saved, not the thumbnail.
                    ImageSaver.saveImage(context, imageInfo.bigImageUrl);
                    ToastUtils.showBottom("图片已保存到手机");
                });
                builder.setMessage("保存图片？");
                builder.create().show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // The cached bitmap goes in first so the page is not empty while the loader fetches the
        // full image.
        loadImage(imageInfo, photoView);
        // Without a registered loader, the page keeps only the cached bitmap or the placeholder.
        if (NineGridView.getImageLoader() != null)
            NineGridView.getImageLoader().onDisplayImage(inflate.getContext(),
                    photoView, imageInfo.bigImageUrl);
        container.addView(inflate);
        return inflate;
    }


    @Override
    public void onViewTap(View view, float x, float y) {
        ((ImagePreviewActivity) context).onPhotoTap();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    //加载图片
    private void loadImage(ImageInfo imageInfo, PhotoView imageView) {
        // With no loader, no cache can be read, and the PhotoView is left as inflated.
        if (NineGridView.getImageLoader() == null)
            return;
        Bitmap bitmap = NineGridView.getImageLoader().getCacheImage(imageInfo.bigImageUrl);
        if (bitmap == null)
            bitmap = NineGridView.getImageLoader().getCacheImage(imageInfo.thumbnailUrl);

        if (bitmap == null) {
            imageView.setImageResource(R.drawable.ic_default_color);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key, because instantiateItem returns the inflated view.
        return view == object;
    }
}
