/*
 * Lists CheckRecord entries one per row, in list order. Each row shows the record time split into
 * a date and a time of day, the attend text, and a dot whose background depends on that text. The
 * list is kept by reference, so changes show only after a notify call.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.children.model.CheckRecord;

import java.util.List;

public class CheckRecordAdapter extends RecyclerView.Adapter<CheckRecordAdapter.CheckRecordViewHolder> {

    private Context context;
    private List<CheckRecord> records;

    public CheckRecordAdapter(Context context, List<CheckRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(CheckRecordViewHolder holder, int position) {
        CheckRecord record = records.get(position);

        // The same getRecordTime value is formatted twice: once with a year, month and day
        // pattern, and once as HH:mm:ss in 24-hour form.
        holder.txtDate.setText(DateTimeUtils.formatTime(record.getRecordTime(), "yyyy年MM月dd日"));
        String time = DateTimeUtils.formatTime(record.getRecordTime(), "HH:mm:ss");
        holder.txtTime.setText(time);
        holder.attendMode.setText(record.getAttend());
        // Only an attend text equal to this literal gets the in-dot background, and every other
        // value gets the out-dot background. getAttend must be non-null, because equals is called
        // on it.
        if (record.getAttend().equals("签到")) {
            holder.viewDot.setBackgroundResource(R.drawable.shape_item_check_record_in);
        } else {
            holder.viewDot.setBackgroundResource(R.drawable.shape_item_check_record_out);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public CheckRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_record, parent, false));
    }

    static class CheckRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.tv_attend_mode)
        TextView attendMode;
        @BindView(R.id.view_dot)
        View viewDot;

        public CheckRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
