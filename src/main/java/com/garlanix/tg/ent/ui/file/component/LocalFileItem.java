/*
 * Row for a local-file category, made of an icon, a name line built from a format string and a
 * count, and a top spacer and divider that are hidden together. Every constructor inflates
 * item_local_file into this layout and caches its child views, so the setters can be called right
 * after construction.
 */
package com.garlanix.tg.ent.ui.file.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

public class LocalFileItem extends LinearLayout {

    private Context context;
    private View topView;
    private View dividerView;
    private RelativeLayout containerLayout;
    private ImageView iconView;
    private TextView nameView;

    public LocalFileItem(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_local_file, this);

        topView = view.findViewById(R.id.item_file_topview);
        dividerView = view.findViewById(R.id.v_common_divider);
        containerLayout = view.findViewById(R.id.item_file_layout);
        iconView = view.findViewById(R.id.item_file_icon);
        nameView = view.findViewById(R.id.item_file_name);
    }

    /**
     * title must be a format pattern with one %s slot. A count of 0 fills it with nothing and any
     * other count with the count in brackets, e.g. "Videos%s" with 4 gives "Videos(4)". A title
     * with no slot drops the count.
     */
    public void setTitle(String title,int num) {
        String tex = "";
        if (num == 0) {
            tex = String.format(title, "");
        } else {
            tex = String.format(title, "(" + num + ")");
        }
        nameView.setText(tex);
    }

    public void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);

    }

    public LocalFileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LocalFileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }


    /**
     * Shows or hides the spacer and the divider as a pair.
     */
    public void setDividerVisible(boolean toVisible) {
        if (toVisible) {
            topView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the row body out of the layout; nothing in this class makes it visible again.
     */
    public void hideContainer() {
        containerLayout.setVisibility(View.GONE);
    }
}
