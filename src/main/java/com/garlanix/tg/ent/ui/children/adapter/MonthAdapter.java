/*
 * Shows a grid of CheckDay cells in a RecyclerView. Each bind styles a cell from three checks in a
 * fixed order: checking days get a dot and a click handler, the current day gets a highlighted
 * background with no dot, and days of the neighbouring months get a muted text color that
 * overrides both. Clicking a checking day calls selectDay, which moves the current-day flag to
 * that cell and redraws the grid, then passes the click on to the listener.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.ui.children.model.CheckDay;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    /**
     * Compared with CheckDay.getMonthStatus() to tell cells of the previous, shown and next month
     * apart.
     */
    private static final int STATUS_LAST_MONTH = 0;
    private static final int STATUS_CURRENT_MONTH = 1;
    private static final int STATUS_NEXT_MONTH = 2;

    private Context context;
    private List<CheckDay> days;
    private OnItemClickListener onItemClickListener;

    public MonthAdapter(Context context, List<CheckDay> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public void onBindViewHolder(final MonthViewHolder holder, final int position) {
        final CheckDay day = days.get(position);
        holder.txtNumber.setText("" + day.getDate());
        if (day.isChecking()) {

            holder.viewDot.setVisibility(View.VISIBLE);
            holder.txtNumber.setTextColor(Color.parseColor("#333333"));

            // Nothing happens on click until a listener is set, and selectDay is also skipped in
            // that case; position is the value captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    selectDay(day);
                    onItemClickListener.onItemClick(view, day, position);
                }
            });

        } else {
            holder.viewDot.setVisibility(View.GONE);
            holder.txtNumber.setTextColor(Color.parseColor("#666666"));
            // Holders are recycled, so the listener must be cleared here or a cell last bound as a
            // checking day would stay clickable.
            holder.itemView.setOnClickListener(null);
        }

        // This runs after the checking block, so the current day's white text and hidden dot
        // replace the color and dot set there.
        if (day.isCurrentDay()) {
            holder.txtNumber.setTextColor(ResourceUtils.getColor(R.color.white));
            holder.txtNumber.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_current_day));
            holder.viewDot.setVisibility(View.GONE);
        } else {
            holder.txtNumber.setBackgroundDrawable(null);
        }

        // Applied last, so a day from the previous or next month keeps the muted color even when
        // it is checking or current.
        if (day.getMonthStatus() == STATUS_LAST_MONTH || day.getMonthStatus() == STATUS_NEXT_MONTH) {
            holder.txtNumber.setTextColor(ResourceUtils.getColor(R.color.last_next_month_days));
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_month, parent, false);

        return new MonthViewHolder(view);
    }


    /**
     * 点击Item被选中
     *
     * @param day
     */
    public void selectDay(CheckDay day) {
        // Both date and month status must match, so day 1 of the next month and day 1 of the shown
        // month count as different cells, and only one of them can be current.
        for (int i = 0; i < days.size(); i++) {
            // Days are matched by date value and month status. The matching cell becomes current and
            // all others are cleared.
            if (days.get(i).getDate() == day.getDate()
                    && days.get(i).getMonthStatus() == day.getMonthStatus()) {
                days.get(i).setCurrentDay(true);
            } else {
                days.get(i).setCurrentDay(false);
            }
        }
        // The whole grid is redrawn because the cell that was current before may be anywhere and
        // must lose its highlight.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CheckDay checkDay, int position);
    }


    static class MonthViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_number)
        TextView txtNumber;
        @BindView(R.id.layout_number)
        LinearLayout layoutNumber;
        @BindView(R.id.view_dot)
        View viewDot;

        public MonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
