/*
 * Shows attendance grouped by ResultBean. Each outer row gives the group name, the number of
 * children whose signin equals 1, the number of the rest, and a four-column grid of child names
 * drawn by the nested ChildCheckAdapter. A child tap travels from the inner adapter's listener to
 * this adapter's listener. That link is made when a row binds, so setListener must be called
 * before rows bind for their taps to arrive. Both adapters keep the lists they are given by
 * reference, so edits to those lists show only after a notify call.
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
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.widget.recycle.NoScrollGridLayoutManager;
import com.garlanix.tg.ent.ui.children.model.AttendBean;

import java.util.List;

public class AttendBeanCheckAdapter extends RecyclerView.Adapter<AttendBeanCheckAdapter.CheckViewHolder> {

    private Context context;
    private List<AttendBean.ResultBean> beans;
    /**
     * Refers only to the inner adapter made for the row bound most recently, because every bind
     * replaces it.
     */
    private ChildCheckAdapter childAdapter;

    public AttendBeanCheckAdapter(Context context, List<AttendBean.ResultBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, int position) {
        AttendBean.ResultBean bean=beans.get(position);
        List<AttendBean.ResultBean.UserCouresBean> children=bean.getUser_coures();
        // Example: signin values 1, 0, 1 give a checkedCount of 2, so the row shows 2 checked and
        // 3 - 2 = 1 unchecked.
        int checkedCount = countChecked(children);
        holder.tvCareType.setText(bean.getName());
        holder.tvChecked.setText("" + checkedCount);
        holder.txtUnchecked.setText("" + (children.size() - checkedCount));

        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the children of the group it showed before.
        childAdapter = new ChildCheckAdapter(context, children);
        holder.recyclerViewChild.setLayoutManager(new NoScrollGridLayoutManager(context, 4));
        holder.recyclerViewChild.setAdapter(childAdapter);

        // The outer listener is read at bind time, not at tap time, so a listener set later takes
        // effect only once the row binds again.
        if (listener != null) {
            childAdapter.setListener(child -> listener.onChildClick(child));
        }


    }

    @Override
    public int getItemCount() {
        return beans.size();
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
        private List<AttendBean.ResultBean.UserCouresBean> children;

        public ChildCheckAdapter(Context context, List<AttendBean.ResultBean.UserCouresBean> children) {
            this.context = context;
            this.children = children;
        }

        @Override
        public void onBindViewHolder(ChildCheckViewHolder holder, int position) {
            holder.txtName.setText(children.get(position).getChild_name());

            // Only a signin of exactly 1 counts as checked, the same test countChecked uses. Any
            // other value, 0 included, gets the unselected colour and background.
            if (children.get(position).getSignin() == 1) {
                holder.txtName.setTextColor(ResourceUtils.getColor(R.color.text_selected));
                holder.txtName.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_item_selected));
            } else {
                holder.txtName.setTextColor(ResourceUtils.getColor(R.color.text_content));
                holder.txtName.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_item_unselected));
            }

            // The tap reports the child at the position given to this bind. It is passed on only
            // if a listener was set on this inner adapter.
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
            void onChildClick(AttendBean.ResultBean.UserCouresBean child);
        }

        private OnChildClickListener listener;

        public void setListener(OnChildClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Counts children whose signin is 1 with a single pass over the list. An empty list gives 0.
     */
    private int countChecked(List<AttendBean.ResultBean.UserCouresBean> children) {
        int checked = 0;
        for (AttendBean.ResultBean.UserCouresBean child : children) {
            if (child.getSignin() == 1) {
                checked++;
            }
        }
        return checked;
    }


    /**
     * The outer callback that receives the tapped child from the inner adapter of any row.
     */
    public interface OnChildClickListener {
        void onChildClick(AttendBean.ResultBean.UserCouresBean child);
    }

    private OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }


}
