/*
 * Shows a popup at the bottom of the screen as soon as the object is built, with two device
 * entries and a cancel entry, and reports the chosen entry as an integer code to an optional
 * listener. The constructor already displays the window, and the listener is read only when a
 * click arrives, so a listener set through setListener right after construction still gets every
 * click. Any click closes the window, after any listener call.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;

public class DevicePopupMenu implements View.OnClickListener {
    /**
     * Codes passed to ItemSelectedListener. Cancel has no code and fires no callback.
     */
    public static final int ITEM_MY_DEVICE = 1;
    public static final int ITEM_SHARE_DEVICE = 2;

    private PopupWindow popupWindow;
    private Activity activity;
    private ItemSelectedListener listener;

    public DevicePopupMenu(Activity activity) {
        this.activity = activity;
        showPopup();
    }

    private void showPopup() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_device_popup, null);
        popupView.findViewById(R.id.tv_my_device).setOnClickListener(this);
        popupView.findViewById(R.id.tv_share_device).setOnClickListener(this);
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        popupWindow = PopupWindowFactory.createPopupWindow(activity, popupView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_common_page));
        // The window is anchored to the decor view with Gravity.BOTTOM and zero offsets, so it
        // sits at the bottom edge of the whole activity window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_device:
                if (listener != null) {
                    listener.onItemSelected(ITEM_MY_DEVICE);
                }
                break;
            case R.id.tv_share_device:
                if (listener != null) {
                    listener.onItemSelected(ITEM_SHARE_DEVICE);
                }
                break;
            default:
                break;
        }
        // Runs after the switch for every id, so both item clicks and cancel (the default branch)
        // close the popup. A missing listener only skips the callback.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public void setListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectedListener {
        void onItemSelected(int itemId);
    }
}
