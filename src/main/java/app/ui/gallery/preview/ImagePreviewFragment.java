/*
 * Shows a swipeable pager of images taken from an ImageItem list passed in the fragment arguments.
 * onCreateView inflates the layout, finds the ViewPager, then runs setupPager. setupPager reads
 * the list, installs a PreviewPagerAdapter that builds one zoomable PhotoView per page, and
 * registers a page-change listener. That listener forwards each selected position to the
 * PageSelectListener in the listener field. The field is read when a page is selected, so
 * setPageListener can be called after setup. onDestroy removes the page-change listeners.
 */
package app.ui.gallery.preview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.file.model.ImageItem;

import app.ui.gallery.listener.PageSelectListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewFragment extends BaseFragment {
    public static final String TAG = ImagePreviewFragment.class.getSimpleName();

    /**
     * Argument key whose value must be a Serializable List of ImageItem; setupPager casts it
     * without checking.
     */
    public static final String IMAGE_LIST_KEY = "current_image_list";

    /**
     * Stays null when the argument is missing, and then the pager never gets an adapter.
     */
    private List<ImageItem> imageItems;
    private ViewPager viewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        // initViews must run before setupPager, which dereferences viewPager.
        initViews(view);
        setupPager();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewPager is only assigned once onCreateView has run, so it can still be null here.
        if (viewPager != null)
            viewPager.clearOnPageChangeListeners();
    }

    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.image_preview_viewpager);
    }

    /**
     * Package-private; a null value means page selections are ignored.
     */
    PageSelectListener listener;

    private void setupPager() {

        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // The list is assigned inside the condition; a missing list returns early and leaves the
        // pager empty.
        if ((imageItems = (List<ImageItem>) bundle.getSerializable(IMAGE_LIST_KEY)) == null) {
            return;
        }
        viewPager.setAdapter(new PreviewPagerAdapter(getActivity(), imageItems));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setPageListener(PageSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Static, so it holds no reference to the fragment. Each page is a PhotoView created on
     * demand, and its object key is the view itself.
     */
    static class PreviewPagerAdapter extends PagerAdapter {
        private List<ImageItem> items;
        private Context context;

        public PreviewPagerAdapter(Context context, List<ImageItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // Gives zero pages when CollectionUtils reports the list as empty, and otherwise the
            // list size.
            return CollectionUtils.isEmpty(items) ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view as its key, so an identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context);
            // CENTER_CROP fills the page and crops the overflow instead of letting the image
            // letterbox.
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // A null path leaves the PhotoView blank, but it is still added so the page exists.
            if (items.get(position).imagePath != null)
                Glide.with(context).load(items.get(position).imagePath).into(photoView);
            // The view must be in the container before it is returned; destroyItem later removes
            // that same object.
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
