// Stand-in for the MagicIndicator library (not served by the registry): a row of titles from the adapter with the indicator drawn over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selectedIndex;
    private final List<Rect> positions = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** In adjust mode the titles share the width equally and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        // Rebuilds the strip at once in this stub, where the library only stores the flag for its
        // next build.
        build();
    }

    /** Where in the width the selected title is scrolled to: 0 left edge, 0.5 middle, 1 right edge. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        if (adapter == null) return;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                providePositions();
            }
        };
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            selectedIndex = Math.min(selectedIndex, count - 1);
            select(selectedIndex);
        }
    }

    /** Given no fixed height (wrap_content), the strip is as tall as its titles; the indicator draws within that. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && titleContainer != null) {
            titleContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            int height = titleContainer.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void providePositions() {
        positions.clear();
        if (titleContainer == null) return;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            Rect outer = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            Rect inner = new Rect(outer);
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                inner.set(m.getContentLeft(), m.getContentTop(), m.getContentRight(), m.getContentBottom());
            }
            // Two Rects per title go to the indicator here, the outer bounds at index 2i and the
            // content bounds at 2i+1, where the library passes one PositionData object per title
            // that holds both; scrollTo reads the same 2i layout.
            positions.add(outer);
            positions.add(inner);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        scrollTo(selectedIndex);
    }

    private void select(int index) {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == index) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    private void scrollTo(int index) {
        if (scrollView == null || index < 0 || 2 * index + 1 >= positions.size()) return;
        Rect r = positions.get(2 * index);
        int target = (int) (r.left + r.width() / 2f - scrollView.getWidth() * scrollPivotX);
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        // Always passes leftToRight as true and never scrolls the strip with the drag in this
        // stub, unlike the library, which works out the scroll direction and by default makes the
        // strip follow the touch.
        if (position >= 0 && position < count && positionOffset > 0f && position + 1 < count) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        select(position);
        scrollTo(position);
        if (indicator != null) indicator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
