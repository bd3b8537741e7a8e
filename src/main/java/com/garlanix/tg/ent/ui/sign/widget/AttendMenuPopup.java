/*
 * Drop-down menu, 125dp wide, that fades in near the top-right of the activity window and offers
 * check-in, leave and record entries. The constructor shows it. Each entry calls the matching
 * listener callback and then closes the popup.
 */
package com.garlanix.tg.ent.ui.sign.widget;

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

public class AttendMenuPopup implements View.OnClickListener {

    private PopupWindow popupWindow;
    private AttendMenuListener listener;
    private Activity activity;

    /**
     * Shows the popup immediately, so setListener must be called right after construction for taps
     * to be reported.
     */
    public AttendMenuPopup(Activity activity) {
        this.activity = activity;
        showPopup();
    }

    /**
     * Inflates the menu, wires its three entries to this object and shows it with top-right
     * gravity. With that gravity the window offsets count from the right and top edges. The menu
     * therefore sits 15dp in from the right and 48dp plus the status bar height down from the top.
     */
    private void showPopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_attend_menu, null);
        contentView.findViewById(R.id.ll_attend).setOnClickListener(this);
        contentView.findViewById(R.id.ll_attend_leave).setOnClickListener(this);
        contentView.findViewById(R.id.ll_record).setOnClickListener(this);
        popupWindow = PopupWindowFactory.createPopupWindow(activity, DensityUtils.dp2px(activity, 125.0F),
                contentView, PopUpWindowAnimation.ALPHA);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_common_page));
        // 计算popup 窗口显示的x，y值
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT,
                DensityUtils.dp2px(activity, 15.0F), DensityUtils.dp2px(activity, 48.0F) + ScreenUtils.getStatusBarHeight(activity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_attend:
                if (listener != null) {
                    listener.onAttend();
                }
                break;
            case R.id.ll_attend_leave:
                if (listener != null) {
                    listener.onAttendLeave();
                }
                break;
            case R.id.ll_record:
                if (listener != null) {
                    listener.onRecord();
                }
                break;
            default:
                break;
        }
        // Dismisses after every click, whether or not a listener was notified.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public void setListener(AttendMenuListener listener) {
        this.listener = listener;
    }

    public interface AttendMenuListener {
        void onAttend();

        void onAttendLeave();

        void onRecord();
    }
}
