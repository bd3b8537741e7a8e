/*
 * Single-line row for a selection dialog's list. Each constructor inflates the row layout into
 * this LinearLayout and keeps its text view, and setItem replaces the shown text.
 */
package com.garlanix.tg.ent.ui.image.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

public class SelectDialogListItem extends LinearLayout {

    private TextView textView;

    public SelectDialogListItem(Context context) {
        super(context);
        initView(context);
    }

    public SelectDialogListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectDialogListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.item_dialog_listview, this);
        textView = root.findViewById(R.id.dialog_item);
    }

    /**
     * Nothing is cached, so a reused row simply overwrites its previous label.
     */
    public void setItem(String text) {
        textView.setText(text);
    }
}
