/*
 * Shows a small menu at the top right of the activity as soon as it is constructed, with edit and
 * copy entries and an optional status entry. Each tap is forwarded to the registered
 * CourseMenuListener, if any, and the popup is then dismissed. Because the menu is already visible
 * before setListener is called, any tap that comes first only dismisses it.
 */
package com.garlanix.tg.ent.ui.course.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;

public class CourseMenuPopup implements View.OnClickListener {

    private Activity activity;
    private CourseMenuListener listener;
    private PopupWindow popupWindow;

    /**
     * statusText must not be null, since showMenu calls equals on it.
     */
    public CourseMenuPopup(Activity activity, String statusText) {
        this.activity = activity;
        showMenu(statusText);
    }

    private void showMenu(String statusText) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_course_menu, null);
        view.findViewById(R.id.tv_course_edit).setOnClickListener(this);
        view.findViewById(R.id.tv_course_copy).setOnClickListener(this);
        TextView statusTextView = view.findViewById(R.id.tv_course_status);
        View line = view.findViewById(R.id.view_line);
        // A non-empty status text shows the status entry with its divider and makes it clickable.
        // An empty one hides both.
        if (!statusText.equals("")) {
            line.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(statusText);
            statusTextView.setOnClickListener(this);
        } else {
            statusTextView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        popupWindow = PopupWindowFactory.createPopupWindow(activity, DensityUtils.dp2px(activity, 125.0F), view, PopUpWindowAnimation.ALPHA);
        // Anchors the popup to the decor view at the top right: 15dp in from the right edge, and
        // 48dp plus the status bar height down from the top.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, DensityUtils.dp2px(activity,
                15.0F),
                DensityUtils.dp2px(activity, 48.0F) + ScreenUtils.getStatusBarHeight(activity));
    }

    public void setListener(CourseMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each entry calls only its own callback and skips it when no listener is set.
        switch (view.getId()) {
            case R.id.tv_course_edit:
                if (listener != null) {
                    listener.onEditClick();
                }
                break;
            case R.id.tv_course_copy:
                if (listener != null) {
                    listener.onCopyClick();
                }
                break;
            case R.id.tv_course_status:
                if (listener != null) {
                    listener.onStatusClick();
                }
                break;
        }
        // Runs after every click, whichever entry was tapped.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    /**
     * Declares one callback per menu entry.
     */
    public interface CourseMenuListener {
        void onEditClick();

        void onCopyClick();

        void onStatusClick();
    }

}
