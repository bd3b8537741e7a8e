/*
 * Shows a bottom popup with man, woman and cancel options as soon as it is constructed, and
 * reports man as 1 and woman as 0 to the SexSelectListener. Every click, cancel included,
 * dismisses the popup.
 */
package resume.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;

/**
 * 性别选择弹出窗
 */

public class SexPopup implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Activity activity;
    private SexSelectListener listener;


    public SexPopup(Activity activity, int... titleResID) {
        this.activity = activity;
        // The popup is already visible when the constructor returns, so setListener is called
        // afterwards; clicks read the listener only when they happen.
        initView(titleResID);
    }

    private void initView(int... titleResIDs) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_sex_popup, null);
        View manView = view.findViewById(R.id.layout_man);
        View womanView = view.findViewById(R.id.layout_woman);
        manView.setOnClickListener(this);
        womanView.setOnClickListener(this);
        view.findViewById(R.id.layout_cancel).setOnClickListener(this);
        popupWindow = PopupWindowFactory.createPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_common_page));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {

        // Cancel matches neither case and reports nothing; with a null listener, reporting is
        // skipped as well.
        switch (v.getId()) {
            case R.id.layout_man:
                if (listener != null) {
                    listener.onItemSelected(1);
                }
                break;
            case R.id.layout_woman:
                if (listener != null) {
                    listener.onItemSelected(0);
                }
                break;
        }

        // Reached for every click, so the popup closes whether or not a choice was reported.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选择监听器
     */
    public interface SexSelectListener {
        void onItemSelected(int id);

    }
}
