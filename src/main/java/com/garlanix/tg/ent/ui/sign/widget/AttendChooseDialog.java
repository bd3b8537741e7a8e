/*
 * Bottom sheet that offers face check-in, manual check-in or cancel. The constructor inflates it
 * and shows it at once. A tap on any of its three items reports the choice to the listener, if one
 * is set, and then dismisses the sheet.
 */
package com.garlanix.tg.ent.ui.sign.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;

public class AttendChooseDialog implements View.OnClickListener {

    private PopupWindow popupWindow;
    private AttendChooseListener listener;
    private Activity activity;

    /**
     * The popup is already showing when this returns, so setListener should follow directly. A tap
     * made before a listener is set only dismisses the sheet.
     */
    public AttendChooseDialog(Activity activity) {
        this.activity = activity;
        showPopup();
    }

    private void showPopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_attend_choose, null);
        contentView.findViewById(R.id.tv_face_attend).setOnClickListener(this);
        contentView.findViewById(R.id.tv_manual_attend).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        popupWindow = PopupWindowFactory.createPopupWindow(activity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_common_page));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_face_attend:
                if (listener != null) {
                    listener.onFaceAttend();
                }
                break;
            case R.id.tv_manual_attend:
                if (listener != null) {
                    listener.onManualAttend();
                }
                break;
        }
        // Runs for every click, including tv_cancel. That item has no case in the switch, so it
        // only closes the popup.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public void setListener(AttendChooseListener listener) {
        this.listener = listener;
    }

    public interface AttendChooseListener {
        void onFaceAttend();

        void onManualAttend();
    }
}
