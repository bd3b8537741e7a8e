/*
 * Uses the same two-level layout as AttendBeanCheckAdapter but is fed by maps. Each item map holds
 * a careType value, shown through toString, and a child value that is a List of AttendChild. The
 * outer row shows the count of children whose getHadIn equals AttendChild.DONE, the count of the
 * rest, and a four-column grid of names from the inner ChildCheckAdapter. A tap goes from the
 * inner adapter to this adapter's listener, which is attached when a row binds.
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
import com.garlanix.tg.ent.api.attend.AttendChild;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.widget.recycle.NoScrollGridLayoutManager;

import java.util.List;
import java.util.Map;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder> {

    private Context context;
    private List<Map<String, Object>> items;

    public CheckAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, int position) {
        Map<String, Object> map = items.get(position);
        // The cast is unchecked, so the "child" entry must hold AttendChild elements. If the key
        // is missing, the value is null and the loop in countChecked throws.
        List<AttendChild> children = (List<AttendChild>) map.get("child");
        int checkedCount = countChecked(children);
        // The "careType" entry must be present, because toString is called on it directly.
        holder.tvCareType.setText(map.get("careType").toString());
        holder.tvChecked.setText("" + checkedCount);
        // Example: if five children are listed and three of them are DONE, the row reads 3 checked
        // and 5 - 3 = 2 unchecked.
        holder.txtUnchecked.setText("" + (children.size() - checkedCount));

        // A fresh inner adapter and grid are built on each bind, so a recycled row shows only the
        // children of its current map.
        ChildCheckAdapter childCheckAdapter = new ChildCheckAdapter(context, children);
        holder.recyclerViewChild.setLayoutManager(new NoScrollGridLayoutManager(context, 4));
        holder.recyclerViewChild.setAdapter(childCheckAdapter);

        // The outer listener is captured now. A listener set after this row binds reaches it only
        // after the row binds again.
        if (listener != null) {
            childCheckAdapter.setListener(child -> listener.onChildClick(child));
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckViewHolder(LayoutInflater.from(context).inflate(R.layout.item_care_type_check, parent, false));
    }

    static class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_care_type)
        TextView tvCareType;
        @BindView(R.id.tv_checked)
        TextView tvChecked;
        @BindView(R.id.txt_unchecked)
        TextView txtUnchecked;
        @BindView(R.id.recycler_view_child)
        RecyclerView recyclerViewChild;

        public CheckViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ChildCheckAdapter extends RecyclerView.Adapter<ChildCheckAdapter.ChildCheckViewHolder> {
        private Context context;
        private List<AttendChild> children;

        public ChildCheckAdapter(Context context, List<AttendChild> children) {
            this.context = context;
            this.children = children;
        }

        @Override
        public void onBindViewHolder(ChildCheckViewHolder holder, int position) {
            // The name is read from the child's nested getChildInfo object, which must be non-null
            // for each child shown.
            holder.txtName.setText(children.get(position).getChildInfo().getName());

            // Only getHadIn equal to AttendChild.DONE gets the selected style, the same test
            // countChecked uses. Every other value gets the unselected style.
            if (children.get(position).getHadIn() == AttendChild.DONE) {
                holder.txtName.setTextColor(ResourceUtils.getColor(R.color.text_selected));
                holder.txtName.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_item_selected));
            } else {
                holder.txtName.setTextColor(ResourceUtils.getColor(R.color.text_content));
                holder.txtName.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_item_unselected));
            }

            // The click reports the child at the position given to this bind, and is passed on
            // only if this inner adapter has a listener.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChildClick(children.get(position));
                }
            });

        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        @Override
        public ChildCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChildCheckViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_student, parent, false));
        }

        public static class ChildCheckViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_name)
            TextView txtName;

            public ChildCheckViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public interface OnChildClickListener {
            void onChildClick(AttendChild child);
        }

        private OnChildClickListener listener;

        public void setListener(OnChildClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Counts children whose getHadIn equals AttendChild.DONE in one pass. An empty list gives 0.
     */
    private int countChecked(List<AttendChild> children) {
        int checked = 0;
        for (AttendChild child : children) {
            if (child.getHadIn() == AttendChild.DONE) {
                checked++;
            }
        }
        return checked;
    }


    /**
     * The outer callback that receives the child tapped in any row's grid.
     */
    public interface OnChildClickListener {
        void onChildClick(AttendChild child);
    }

    private OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }


}
