/*
 * A RecyclerView adapter listing child names from its own list of CourseChildBeanV2. setItems
 * replaces the entries, addItems appends to them, and each change rebinds every row. A row tap
 * sends the view and the row's item to the OnItemClickListener.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.sign.model.CourseChildBeanV2;

import java.util.ArrayList;
import java.util.List;

public class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.ChildListHolder> {
    private OnItemClickListener listener;
    private Context context;
    /**
     * setItems copies entries into this list, so later changes to the caller's list do not show.
     * getItems returns this live list.
     */
    private List<CourseChildBeanV2> items=new ArrayList<>();
    private boolean showSignStatus;

    public ChildListAdapter(Context context){
        this.context=context;
    }

    @Override
    public void onBindViewHolder(ChildListHolder holder, int position) {
        final CourseChildBeanV2 item = getItems().get(position);
        // When showSignStatus is on, the name is followed by a bracketed status: "已录入" when
        // getSignInfoStatus() is 1, and "未录入" for any other value.
        holder.childName.setText(item.getName() + (showSignStatus?"（ " + (item.getSignInfoStatus() == 1 ? "已录入" : "未录入") + " ）":""));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        });
    }

    /**
     * Does not notify the adapter, so the change appears only when rows are next bound.
     */
    public void setShowSignStatus(boolean showSignStatus) {
        this.showSignStatus = showSignStatus;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<CourseChildBeanV2> getItems() {
        return items;
    }

    public void setItems(List<CourseChildBeanV2>list){
        // A null list leaves the current items unchanged, while an empty list clears them.
        if(list==null){
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ChildListHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_list, parent, false);

        return new ChildListHolder(view);
    }


    public void addItems(List<CourseChildBeanV2> items){
        // There is no null check here, so a null argument makes ArrayList.addAll throw.
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    static public class ChildListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child_name)
        TextView childName;


        public ChildListHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }


    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CourseChildBeanV2 model);
    }
}
