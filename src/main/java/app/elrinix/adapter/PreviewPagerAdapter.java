/*
 * Pages through a list of image URLs, loading each one into a zoomable PhotoView with Glide.
 * Tapping any page calls back into the hosting PreviewActivity.
 */
package app.elrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnViewTapListener {

    private List<String> imageUrls;

    private Context context;

    public PreviewPagerAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added and returned as its key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        PhotoView photoView = inflate.findViewById(R.id.pv);
        // Glide loads the image asynchronously, so the page may show empty until the load
        // finishes.
        Glide.with(context).load(imageUrls.get(position)).into(photoView);

        photoView.setOnViewTapListener(this);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        ((PreviewActivity) context).returnDeleteItem(-1);
    }
}
