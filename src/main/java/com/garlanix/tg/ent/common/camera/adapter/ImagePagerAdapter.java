/*
 * Pages through a list of image paths or urls in a ViewPager, one centre-cropped ImageView per
 * page loaded with Glide. The list passed in is kept and changed in place by addImages and
 * removeImage, and getImages returns that same list. Because getItemPosition always answers
 * POSITION_NONE, every notifyDataSetChanged makes the pager drop and rebuild its pages, so added
 * or removed images show at once.
 */
package com.garlanix.tg.ent.common.camera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.common.utils.CollectionUtils;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<String> images;
    private Context context;

    public ImagePagerAdapter(Context context, List<String> images) {
        this.images = images;
        this.context = context;
    }

    /**
     * 添加图片列表
     */
    public void addImages(List<String> addImages) {
        // Null or empty input is ignored without a refresh.
        if (CollectionUtils.isEmpty(addImages))
            return;

        images.addAll(addImages);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a fresh ImageView that is returned as its key, so isViewFromObject can
        // match by identity and destroyItem can remove it directly.
        ImageView imageView = new ImageView(context);
        Glide.with(context)
                .load(images.get(position))
                .centerCrop()
                .into(imageView);
        container.addView(imageView);

        return imageView;
    }

    /**
     * 移除指定位置的图片
     */
    public void removeImage(int position) {
        // Positions at or past the end of the list are ignored.
        if (position < images.size()) {
            images.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * every position has different id
     *
     * @return the position passed has changed, notifyDataSetChanged()
     * will work.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
