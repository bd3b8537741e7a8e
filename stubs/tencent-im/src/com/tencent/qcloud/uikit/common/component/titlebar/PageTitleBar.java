// Stand-in for the Tencent IM UI kit (not served): a title bar with a back button, a title and a right-hand group.
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageTitleBar extends LinearLayout {
    public enum POSITION {
        LEFT, CENTER, RIGHT
    }

    private final TextView leftView;
    private final TextView titleView;
    private final LinearLayout rightGroup;

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setPadding(24, 24, 24, 24);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        rightGroup = new LinearLayout(context);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title, POSITION position) {
        // In this stub, POSITION.RIGHT also sets the centre title, because the bar has no
        // right-hand text view. The kit's own bar shows that text on its right side.
        TextView target = position == POSITION.LEFT ? leftView : titleView;
        target.setText(title);
    }

    public void setLeftClick(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
