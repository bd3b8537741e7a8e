/*
 * Shows a list of price rows in a dialog whose window height follows the number of rows. onCreate
 * inflates the layout, binds the recycler view and fills a new adapter with the list passed to the
 * constructor. When the window is attached, updateHeight sizes it to a 48dp header plus 50dp per
 * row, capped at seven rows, or to 292dp when there are no rows.
 */
package com.garlanix.tg.ent.ui.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.course.model.PriceList;
import com.garlanix.tg.ent.ui.sign.widget.MaxHeightRecyclerView;

import app.course.adapter.PriceListAdapter;

import java.util.List;

public class CourseDetailDialog extends Dialog {
    @BindView(R.id.rv_course_detail)
    MaxHeightRecyclerView rvCourseDetail;
    private PriceListAdapter adapter;
    private List<PriceList> priceList;
    private Context context;
    /**
     * Rows beyond this count do not add to the window height.
     */
    private int maxVisibleCount = 7;

    public CourseDetailDialog(@NonNull Context context, List<PriceList> priceList) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.priceList = priceList;
    }


    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        adapter = new PriceListAdapter();
        rvCourseDetail.setLayoutManager(linearLayoutManager);
        rvCourseDetail.setAdapter(adapter);
        adapter.setData(priceList);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sizing happens here because the window must exist to take new attributes. A dialog runs
        // onCreate during show, before attachment, so the adapter is normally set by this point.
        updateHeight();
    }

    private void updateHeight() {
        WindowManager.LayoutParams layoutParams;
        Window window = getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
        } else {
            return;
        }
        int contentHeight = DensityUtils.dp2px(context, 292.0F); //默认高度

        int perHeight = DensityUtils.dp2px(context, 50.0F); //每列的高度

        // If the adapter is not set or has no data, the 292dp default stays.
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {

            // Example: 3 rows give 48 + 3 × 50 = 198dp; 10 rows are capped to 7, giving 48 + 350 =
            // 398dp.
            int itemCount = adapter.getItemCount() <= maxVisibleCount ? adapter.getItemCount() : maxVisibleCount;
            int autoHeadHeight = DensityUtils.dp2px(context, 48.0F); //自带的高度
            contentHeight = autoHeadHeight + perHeight * itemCount;
        }

        layoutParams.height = contentHeight;
        // setAttributes makes the window apply the new height.
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_detail_dialog_layout);
        ButterKnife.bind(this);
        initList();
    }
}
