/*
 * Wraps a focusable PopupWindow that shows the tip layout at wrap-content size below an anchor
 * view. The constructor sets a transparent background and a fade animation. It sets the activity
 * window alpha to full both at creation and on dismissal. show offsets the popup 100 dp to the
 * right and 45 px up from the normal drop-down position.
 */
package f.f.a.c.k.s.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.ScreenUtils;

public class TipPopupWindow {

    private PopupWindow popupWindow;

    public TipPopupWindow(final Activity activity){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent)); //popupwindow后背透明色
        popupWindow.setAnimationStyle(R.style.popupWindow_animation_alpha);
        // Alpha 1.0 leaves the activity window undimmed; the dismiss listener applies the same
        // value again.
        ScreenUtils.setWindowAlpha(activity, 1.0f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setWindowAlpha(activity, 1.0f);
            }
        });

    }

    public void showBelow(View parent, int xoff, int yoff){
        if(popupWindow != null){
            popupWindow.showAsDropDown(parent, xoff, yoff);
        }
    }

    public void show(View parent) {
        // The x offset is 100 dp converted to pixels, while -45 is raw pixels, so the vertical
        // shift covers a different dp distance on each screen density.
        showBelow(parent, DensityUtils.dp2px(100), -45);
    }

    public void dismiss() {
        // Does nothing when the popup is not showing, so repeated calls do no harm.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
