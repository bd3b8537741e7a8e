/*
 * Shows a bottom popup with a wheel picker that lists children by name, and hands the confirmed
 * child to a registered callback. show fills the picker with one name per list entry, so picker
 * index i maps to childLst.get(i), then displays the window at the bottom of the activity's decor
 * view. setCallback must be called before the user confirms, because the confirm handler uses the
 * stored callback directly.
 */
package f.f.a.c.k.leave.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.common.widget.picker.CommonPicker;
import com.garlanix.tg.ent.ui.leave.model.LeaveChildListBean;

import java.util.List;

public class ChildPickerDialog {

    private Callback callback;

    public void show(Activity activity, final List<LeaveChildListBean> childLst) {
        final View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_child_list_popup, null);
        final PopupWindow popupWindow = PopupWindowFactory.createPopupWindow(activity, popupView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        CommonPicker childPicker = popupView.findViewById(R.id.picker_children);
        TextView ensure = popupView.findViewById(R.id.txt_ensure);
        TextView cancel = popupView.findViewById(R.id.txt_cancel);
        String[] childs = new String[childLst.size()];
        for (int i = 0; i < childLst.size(); i++) {
            childs[i] = childLst.get(i).getName();
        }
        childPicker.setDisplayedValues(childs);
        // The picker range is 0 to size minus 1: for three children the values are 0, 1 and 2,
        // which match the indexes of both the names array and childLst.
        childPicker.setMaxValue(childLst.size() - 1);
        childPicker.setMinValue(0);
        childPicker.setDividerColor(childPicker, R.color.transparent);
        View parentView = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Confirm closes the popup first, then reads the picker's current value and passes the
        // child at that index to the callback.
        ensure.setOnClickListener(view -> {
            PopupWindowFactory.dismissPopupWindow(popupWindow);
            this.callback.onChildSelected(childLst.get(childPicker.getValue()));
        });
        cancel.setOnClickListener(view ->{
            popupWindow.dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onChildSelected(LeaveChildListBean item);
    }
}
