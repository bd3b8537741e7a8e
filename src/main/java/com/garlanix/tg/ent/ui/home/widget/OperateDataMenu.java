/*
 * Pops up a small three-item action menu (edit, copy, status) as soon as it is constructed,
 * anchored to the activity's decor view. Each tap on an item is forwarded to an optional
 * OnOperateDataListener, and then the popup is dismissed, so one instance serves a single
 * selection. showMenu runs inside the constructor, but a listener set with setListener right
 * afterwards is still in place before any tap can reach onClick.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;

public class OperateDataMenu implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Activity activity;
    private OnOperateDataListener listener;

    /**
     * The menu is shown immediately; yOff is a pixel amount added to its vertical position.
     */
    public OperateDataMenu(Activity activity, int yOff) {
        this.activity = activity;
        showMenu(yOff);
    }


    // Shows the menu at the top right, below the title bar and status bar, shifted down by yOff
    private void showMenu(int yOff) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_operate_data_menu, null);
        contentView.findViewById(R.id.tv_course_edit).setOnClickListener(this);
        contentView.findViewById(R.id.tv_course_copy).setOnClickListener(this);
        contentView.findViewById(R.id.tv_course_status).setOnClickListener(this);
        // The popup is 125dp wide, converted to pixels for the current screen density.
        popupWindow = PopupWindowFactory.createPopupWindow(activity, DensityUtils.dp2px(activity, 125f), contentView, PopUpWindowAnimation.ALPHA);
        // With Gravity.RIGHT the x value counts from the right edge, so the menu sits 15dp in from
        // it. The y value is 48dp plus the status bar height plus yOff, minus 20 pixels; at
        // density 3 with a 72 px status bar and yOff 0 that is 144 + 72 + 0 - 20 = 196 px.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, DensityUtils.dp2px(activity, 15f), DensityUtils.dp2px(activity, 48f) + ScreenUtils.getStatusBarHeight(activity) + yOff -20);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_course_edit:
                if (listener != null) {
                    listener.onEdit();
                }
                break;
            case R.id.tv_course_copy:
                if (listener != null) {
                    listener.onCopy();
                }
                break;
            case R.id.tv_course_status:
                if (listener != null) {
                    listener.onStatus();
                }
                break;
            default:
                break;
        }
        // The popup is dismissed after every tap, including unmatched ids, and whether or not a
        // listener is set.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public void setListener(OnOperateDataListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three menu items; each runs before the popup is dismissed.
     */
    public interface OnOperateDataListener {

        void onEdit();

        void onCopy();

        void onStatus();
    }
}
