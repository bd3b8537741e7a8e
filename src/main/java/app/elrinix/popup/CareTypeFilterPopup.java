/*
 * Shows a narrow dropdown list of FilterItem choices under an anchor view. Clicking a row closes
 * the popup and reports the item to the listener. It then updates the selected flags so that at
 * most the clicked row stays selected.
 */
package app.elrinix.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elrinix.adapter.CareFilterAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.ui.priravo.model.FilterItem;

import java.util.List;

/**
 * 托管班类型筛选弹出框
 */
public class CareTypeFilterPopup {

    /**
     * Created once in the constructor; the show and dismiss methods both go through it.
     */
    private PopupWindow popupWindow;

    public interface OnFilterSelectListener {
        void onFilterSelected(FilterItem item);
    }

    public CareTypeFilterPopup(Activity activity, List<FilterItem> list, final OnFilterSelectListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_care_type_filter, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.menu_list);
        //筛选
        CareFilterAdapter adapter = new CareFilterAdapter();
        adapter.setData(list);
        adapter.setOnItemClickListener(((itemView, position) -> {
            // The popup is dismissed before the listener runs. When no listener is given, a click
            // only closes it.
            dismiss();
            if (listener != null) {
                // The listener receives the item before its flag is flipped, so it sees the item's
                // old selected state.
                listener.onFilterSelected(adapter.getItem(position));
                // A toggle. If the clicked item was selected, every item ends unselected.
                // Otherwise it becomes the only selected one. Example: with item 2 selected,
                // clicking 2 clears all, and clicking 0 leaves only 0 selected.
                boolean opened = adapter.getItem(position).isSelected();
                List<FilterItem> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    FilterItem filterItem = data.get(i);
                    filterItem.setSelected(false);
                }
                adapter.getItem(position).setSelected(!opened);
                // All rows are redrawn, so a previously selected row loses its selected look.
                adapter.notifyDataSetChanged();
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Fixed width of 75dp, height fitted to the list. The last argument makes the popup
        // focusable.
        popupWindow = new PopupWindow(view, DensityUtils.dp2px(75), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));//背景设为透明
        popupWindow.setAnimationStyle(R.style.popupWindow_animation_alpha);
        // The window alpha is set to 1 both here and on dismiss, so the screen behind is not
        // dimmed.
        ScreenUtils.setWindowAlpha(activity, 1f);
        popupWindow.setOnDismissListener(() -> ScreenUtils.setWindowAlpha(activity, 1f));

    }

    public void showAt(View anchor, int xoff, int yoff) {
        if(popupWindow != null){
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void showAlignedRight(View anchor) {
        // The offset is measured from the anchor's left edge. Example: a 1080px-wide screen at
        // density 3 gives 1080 − 600 = 480px, and the y offset is −1px.
        int xOff = DensityUtils.getScreenWidth() - DensityUtils.dp2px(200);
        showAt(anchor, xOff, -1);
    }

    public void dismiss(){
        // Calling dismiss when the popup is not showing does nothing.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
