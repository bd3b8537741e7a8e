/*
 * Shows a list of menu items in a scale-animated popup anchored below a view and hands the tapped
 * item to a listener. The constructor inflates the layout, attaches a MenuAdapter to a vertical
 * RecyclerView and creates the window once. show and showAsDropDown only display that window, and
 * a tap closes it before calling back.
 */
package app.classes.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.ui.classes.adapter.MenuAdapter;
import com.garlanix.tg.ent.ui.classes.model.MenuItem;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.List;

public class ClassesMenuPopup {
    private PopupWindow popupWindow;

    public ClassesMenuPopup(Activity activity, List<MenuItem> items, final ItemSelectListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_classes_menu, null);
        RecyclerView listView = contentView.findViewById(R.id.menu_list);

        MenuAdapter adapter = new MenuAdapter();
        adapter.setData(items);
        // The window closes before the callback runs; with a null listener a tap only closes the
        // menu.
        adapter.setOnItemClickListener((holder, position) -> {
            dismiss();
            if (listener != null) {
                listener.onItemSelected(adapter.getItem(position));
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(adapter);

        // The window is created 125dp wide, converted to pixels by DensityUtils.
        popupWindow = PopupWindowFactory.createPopupWindow(activity, DensityUtils.dp2px(125f),
                contentView, PopUpWindowAnimation.SCALE);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void show(View anchor) {
        // Shifts the drop-down right by the screen width minus 140dp to push it toward the right
        // edge. For example, a 1080px-wide screen where 140dp is 420px gives xoff 660. yoff -1
        // raises it one pixel onto the anchor.
        int screenWith = DensityUtils.getScreenWidth();
        int xdiff = DensityUtils.dp2px(140f);
        showAsDropDown(anchor, screenWith - xdiff, -1);
    }


    public void dismiss() {
        // Checking isShowing makes dismiss on a closed menu a no-op.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(MenuItem item);
    }
}
