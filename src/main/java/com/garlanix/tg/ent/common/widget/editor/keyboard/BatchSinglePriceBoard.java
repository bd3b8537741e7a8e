/*
 * Adds a filter panel to the single-price board for batch edits, opened from the batch-setting
 * view and closed from a close view that starts hidden. Confirming sends the filter selections and
 * the one price text through onFilterConfirm, once the inherited validation has let it pass.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.filter.FilterPanel;

public class BatchSinglePriceBoard extends PriceEditBoard {

    private TextView closeBatchView;
    private LinearLayout filterContainer;
    private FilterPanel filter;

    public BatchSinglePriceBoard(Context context) {
        super(context);
    }

    private void hideFilterPanel() {
        filterContainer.setVisibility(View.GONE);
        closeBatchView.setVisibility(View.INVISIBLE);

    }

    private void showFilterPanel() {
        filterContainer.setVisibility(View.VISIBLE);
        closeBatchView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs createContentView to have run so that filterContainer exists. Set the panel before
     * confirming, because notifyListener reads it without a null check.
     */
    public void addFilter(FilterPanel filter) {
        this.filter = filter;
        filterContainer.addView(filter.getFilterLayout());
    }


    @Override
    protected View createContentView() {
        // The parent inflates the layout and binds the price views first, so they exist before the
        // batch listeners are attached here.
        final View contentView = super.createContentView();
        contentView.findViewById(R.id.tv_batch_setting).setOnClickListener(view -> showFilterPanel());
        // This is the same view that closeBatchView binds below, so it is both the close button
        // and the label that stays hidden until the panel opens.
        contentView.findViewById(R.id.tv_grade_settings).setOnClickListener(view -> hideFilterPanel());
        filterContainer = (LinearLayout) contentView.findViewById(R.id.ll_filter_container);
        closeBatchView = (TextView) contentView.findViewById(R.id.tv_grade_settings);
        closeBatchView.setVisibility(View.INVISIBLE);
        closeBatchView.setText("关闭批量设置");
        return contentView;
    }


    @Override
    protected void notifyListener() {
        if (listener != null) {
            listener.onFilterConfirm(filter.getAllSelectFilter(), priceInput.getText().toString());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.batch_single_price_edit_board;
    }

}
