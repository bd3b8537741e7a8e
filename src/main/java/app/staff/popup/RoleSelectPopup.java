/*
 * Lists every StaffRoleType as a tappable row in a bottom popup and hands the tapped role to a
 * RoleSelectListener. Nothing is built until show is called, and each call creates a fresh
 * inflater and window. Both the role rows and the cancel button close the window they belong to.
 */
package app.staff.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.enums.StaffRoleType;

public class RoleSelectPopup {
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private RoleSelectListener storeListener;

    public RoleSelectPopup() {
    }

    public void show(Activity activity) {
        inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_select_store_list, null);
        // The popup reuses the store list layouts, and one role row goes into this container for
        // each role.
        LinearLayout layoutAdd = (LinearLayout) view.findViewById(R.id.layout_store_list);
        popupWindow = PopupWindowFactory.createPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        TextView selectType = (TextView) view.findViewById(R.id.tv_title);
        TextView selectCancel = (TextView) view.findViewById(R.id.txt_select_cancel);

        selectType.setText("");
        fillRoles(layoutAdd);


        selectCancel.setOnClickListener(v -> {
            PopupWindowFactory.dismissPopupWindow(popupWindow);
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds one row for each enum constant, in declaration order, and gives each row its own
     * listener holding that role. It relies on inflater having been set by show.
     */
    private void fillRoles(LinearLayout layoutAdd){
        for (StaffRoleType v: StaffRoleType.values()){
            View item = inflater.inflate(R.layout.item_select_store_list,null);
            TextView nameTv = (TextView) item.findViewById(R.id.tv_name);
            nameTv.setText(v.getName());
            layoutAdd.addView(item);
            item.setOnClickListener(new RoleItemClickListener(v));
        }

    }

    public void setListener(RoleSelectListener storeListener) {
        this.storeListener = storeListener;
    }

    /**
     * Holds a single role so that a tap reports it. storeListener is called without a null check,
     * so setListener must be called before the user taps a row.
     */
    public class RoleItemClickListener implements View.OnClickListener{
        StaffRoleType roleType;
        public RoleItemClickListener(StaffRoleType roleType){
            this.roleType=roleType;
        }

        @Override
        public void onClick(View v) {
            storeListener.onRoleSelected(roleType);
            PopupWindowFactory.dismissPopupWindow(popupWindow);
        }
    }

    public interface RoleSelectListener {
        void onRoleSelected(StaffRoleType type);
    }
}
