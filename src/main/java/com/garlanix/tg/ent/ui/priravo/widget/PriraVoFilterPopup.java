/*
 * Shows a list of filter items in a dropdown popup under an anchor view. Tapping a row hides the
 * popup, reports that item to the listener, and then updates the selection. Tapping the empty area
 * of the layout also hides it. All of this is set up once in the constructor, after which showAt,
 * showAtOffset and hide can be called any number of times.
 */
package com.garlanix.tg.ent.ui.priravo.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.ui.priravo.model.FilterItem;

import app.priravo.adapter.FilterMenuAdapter;

import java.util.List;

/**
 * 托管筛选 popup
 */
public class PriraVoFilterPopup {

    /**
     * Assigned once in the constructor and reused for every show.
     */
    private PopupWindow popupWindow;

    public PriraVoFilterPopup(Activity mActivity, List<FilterItem> filterItemList, FilterSelectListener listener) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_care_class_filter, null);
        View menuView = view.findViewById(R.id.id_ll_empty);
        // The empty region of the layout acts as a dismiss area.
        menuView.setOnClickListener(v -> hide());
        RecyclerView recyclerView = view.findViewById(R.id.menu_list);
        FilterMenuAdapter filterMenuAdapter = new FilterMenuAdapter();
        filterMenuAdapter.setData(filterItemList);
        // The handler hides the popup first, so the list is updated while it is off screen.
        filterMenuAdapter.setOnItemClickListener((itemView, position) -> {
            hide();
            // Selection flags change only when a listener was given; without one, a tap just hides
            // the popup.
            if (listener != null) {
                // The listener gets the item before its flag changes, so it still sees the old
                // selected state.
                listener.onItemSelected(filterMenuAdapter.getItem(position));

                // 修改选中状态
                boolean itemSelected = filterMenuAdapter.getItem(position).isSelected();
                // All flags are cleared first, so at most one item ends up selected.
                for (FilterItem item : filterMenuAdapter.getData()) {
                    item.setSelected(false);
                }
                // This uses the flag captured before the clear, so it toggles. With A selected,
                // tapping A leaves nothing selected, while tapping B makes only B selected.
                filterMenuAdapter.getItem(position).setSelected(!itemSelected);
                // The whole list is refreshed, because the item that was selected before may sit
                // at any position.
                filterMenuAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(filterMenuAdapter);
        // Height is the screen width minus 120dp. If those give 1080 and 360 px, height is 720.
        // Focusable, so outside taps dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(mActivity) - com.garlanix.tg.ent.common.utils.DensityUtils.dp2px(120f), true);
        popupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.transparent));
        popupWindow.setAnimationStyle(R.style.popupWindow_animation_alpha);
        // An alpha of 1 means the background is not dimmed when the popup opens.
        ScreenUtils.setWindowAlpha(mActivity, 1f);
        // On every dismiss the window alpha is restored to 1, whether the popup was closed by hide
        // or by an outside tap.
        popupWindow.setOnDismissListener(() -> ScreenUtils.setWindowAlpha(mActivity, 1f));
    }

    public void showAt(View anchor) {
        showAtOffset(anchor, 0, 0);
    }

    /**
     * The popup is placed below the anchor's bottom-left corner, shifted by xOff and yOff pixels.
     */
    public void showAtOffset(View anchor, int xOff, int yOff) {
        if (popupWindow != null)
            popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public interface FilterSelectListener {
        void onItemSelected(FilterItem filterItem);
    }

    public void hide() {
        // Calling hide before the popup is shown, or again after it is hidden, does nothing.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }
}
