/*
 * Full-page list from which the user picks one complaint reason and confirms it. Every constructor
 * inflates the layout and wires a RecyclerView to an inner adapter that remembers the single
 * selected text. That text goes to an OnComplainConfirmListener when the confirm button is
 * pressed. Reasons come from setComplaints or from the three built-in ones in
 * loadDefaultComplaints, and the title bar's left button finishes the hosting Activity.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

import app.im.R;

public class ComplainPanel extends LinearLayout {
    private PageTitleBar titleBar;
    private TextView confirmButton;
    private RecyclerView complainList;

    private ComplainAdapter adapter;
    /**
     * Read at click time, so it can be set before or after the views are built.
     */
    private OnComplainConfirmListener confirmListener;

    public ComplainPanel(Context context) {
        super(context);
        initViews();
    }

    public void setOnComplainConfirmListener(OnComplainConfirmListener listener) {
        confirmListener = listener;
    }

    private void initViews() {
        inflate(getContext(), R.layout.im_complain_panel, this);

        titleBar = findViewById(R.id.complain_page_title);
        confirmButton = findViewById(R.id.tv_complain_confirm);
        complainList = findViewById(R.id.complain_list);
        complainList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ComplainAdapter();
        complainList.setAdapter(adapter);

        // The confirm handler sends the adapter's current selection, which is null until a row is
        // tapped; this code only ever enables the button, and only when a row is clicked.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onComplainConfirm(adapter.getSelectedItem());
                }
            }
        });

        titleBar.setTitle("选择投诉原因", PageTitleBar.POSITION.CENTER);
        titleBar.setLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only works when the panel's context is an Activity; with any other
                // context the back click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // INVISIBLE hides the right-side group but keeps its space in the bar.
        titleBar.getRightGroup().setVisibility(INVISIBLE);
    }

    public void loadDefaultComplaints() {
        List<String> data = new ArrayList<>();
        data.add("发布色情、淫秽、低俗等不适内容");
        data.add("发布辱骂、中伤、诽谤他人的内容");
        data.add("发布垃圾广告信息");

        setComplaints(data);
    }

    public ComplainPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ComplainPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setComplaints(List<String> complaints) {
        adapter.setItems(complaints);
    }

    public interface OnComplainConfirmListener {
        void onComplainConfirm(String reason);
    }

    /**
     * The selection is stored as the item text, not as a position, so it persists through
     * rebinding, and two equal strings would both show as selected.
     */
    private class ComplainAdapter extends RecyclerView.Adapter<ComplainViewHolder> {
        private List<String> items = new ArrayList<>();
        private String selectedItem;

        @Override
        public int getItemCount() {
            return items.size();
        }

        public String getSelectedItem() {
            return selectedItem;
        }

        /**
         * Copies the given elements into the adapter's own list, so later changes to the caller's
         * list are not seen. The selection is not cleared, so an earlier choice survives a new
         * list.
         */
        public void setItems(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public ComplainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ComplainViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.im_item_complain, parent, false));
        }

        @Override
        public void onBindViewHolder(ComplainViewHolder holder, int position) {
            final String text = items.get(position);
            holder.label.setText(text);
            holder.rowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = text;
                    // A full rebind after a click makes every visible row recompute its radio
                    // visibility, so the mark disappears from the previously chosen row.
                    notifyDataSetChanged();
                    confirmButton.setEnabled(true);
                }
            });
            // Radio visibility is set on every bind because holders are recycled and may carry
            // another row's state.
            holder.radioButton.setVisibility(text.equals(selectedItem) ? VISIBLE : INVISIBLE);
        }

    }

    public static class ComplainViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView radioButton;
        View rowView;

        public ComplainViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_complain);
            radioButton = itemView.findViewById(R.id.iv_complain_radio);
            rowView = itemView.findViewById(R.id.rl_complain);
        }
    }

}
