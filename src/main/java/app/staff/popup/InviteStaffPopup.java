/*
 * Shows a bottom popup offering two ways to invite staff, picking from the phone contacts or
 * typing a number, and reports the choice through InviteListener. The popup is built and shown
 * inside the constructor, so setListener is called on a popup that is already visible. A tap on
 * any of its rows closes it.
 */
package app.staff.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;

/**
 * @描述 邀请员工弹窗
 */
public class InviteStaffPopup implements View.OnClickListener {

    /**
     * These values are what onItemSelected receives; the cancel row sends neither of them.
     */
    public final static int CHOICE_PHONE_CONTACT = 0;//0:电话通讯录
    public final static int CHOICE_PHONE_NUMBER = 1;//1:输入手机号

    private Activity activity;
    private PopupWindow popupWindow;
    private InviteListener listener;
    public interface InviteListener{
        void onItemSelected(int selectedPosition);
    }

    public InviteStaffPopup(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * All three rows use this class as their click handler, and they are wired before the window
     * is created; the window is then anchored to the bottom of the activity's decor view.
     */
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_invite_staff_popup, null);
        view.findViewById(R.id.layout_phone_contact).setOnClickListener(this);
        view.findViewById(R.id.layout_phone_number).setOnClickListener(this);
        view.findViewById(R.id.layout_cancel).setOnClickListener(this);
        popupWindow = PopupWindowFactory.createPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_common_page));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_phone_contact: {
                if (listener != null) {
                    listener.onItemSelected(CHOICE_PHONE_CONTACT);
                }
                break;
            }
            case R.id.layout_phone_number: {
                if (listener != null) {
                    listener.onItemSelected(CHOICE_PHONE_NUMBER);
                }
                break;
            }
            default:
                break;
        }
        // Runs for every click, cancel included, so the popup closes whether or not a listener was
        // set.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }
}
