/*
 * Extends the two-price board with a collapsible filter panel for batch edits. Tapping the
 * batch-setting view reveals the filter container and the collapse view, and tapping the collapse
 * view hides both again. On confirm it skips listener validation and reports the caller's filter
 * selections with both price texts through onFilterConfirm.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.filter.FilterPanel;

public class BatchDoublePriceBoard extends DoublePriceEditBoard {

    private TextView collapseView;
    private LinearLayout filterContainer;
    private FilterPanel filter;

    public BatchDoublePriceBoard(Context context) {
        super(context);
    }

    private void hideFilterPanel() {
        filterContainer.setVisibility(View.GONE);
        collapseView.setVisibility(View.INVISIBLE);
    }

    private void showFilterPanel() {
        filterContainer.setVisibility(View.VISIBLE);
        collapseView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs onInflated to have bound filterContainer first. Add the panel before confirming,
     * because notifyListener reads it without a null check. A second call adds another layout and
     * keeps only the last panel.
     */
    public void addFilter(FilterPanel filter) {
        this.filter = filter;
        filterContainer.addView(filter.getFilterLayout());
    }


    @Override
    protected void onInflated(View contentView) {
        contentView.findViewById(R.id.tv_batch_setting).setOnClickListener(view -> showFilterPanel());
        filterContainer = (LinearLayout) contentView.findViewById(R.id.ll_filter_container);
        collapseView = (TextView) contentView.findViewById(R.id.tv_grade_settings);
        // Starts hidden because the collapse control only appears once the filter panel has been
        // opened.
        collapseView.setVisibility(View.INVISIBLE);
        collapseView.setText("收起");
        collapseView.setOnClickListener(view -> hideFilterPanel());
    }

    @Override
    protected void notifyListener() {
        if (listener != null) {
            listener.onFilterConfirm(filter.getAllSelectFilter(), firstPriceInput.getText().toString(), secondPriceInput.getText().toString());
        }
    }

    /**
     * Always false, so the inherited onConfirm never stops on listener validation and always
     * reports the filters.
     */
    @Override
    protected boolean isInputEnabled() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.batch_double_price_edit_board;
    }
}
