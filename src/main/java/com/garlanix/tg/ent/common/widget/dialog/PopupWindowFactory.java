/*
 * Creates focusable popup windows that dim the host activity while they are open. Both create
 * methods build the popup from the given content view, set a transparent background and an
 * optional animation style, and dim the activity window to half alpha at once. The popup's dismiss
 * listener restores full alpha.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ScreenUtils;

public class PopupWindowFactory {

    /**
     * 创建PopupWindow
     *
     * @param contentView 内容view
     * @param anim 动画
     */
    public static PopupWindow createPopupWindow(Activity activity, View contentView, @Nullable PopUpWindowAnimation anim) {
        // A full-width, content-height popup; the true argument makes it focusable so it receives
        // key events.
        PopupWindow mPopWindow = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(activity.getResources()
                .getDrawable(R.color.transparent));

        if(anim != null){
            mPopWindow.setAnimationStyle(anim.getAnimResId());
        }

        //让弹框出现的时候背景变暗
        ScreenUtils.setWindowAlpha(activity, 0.5f);
        // The dim starts when the popup is created, not when it is shown, so it is lifted only by
        // a dismiss. Replacing this dismiss listener also drops the restore to full alpha.
        mPopWindow.setOnDismissListener(() -> ScreenUtils.setWindowAlpha(activity, 1f));
        return mPopWindow;
    }


    /**
     * 创建PopupWindow
     *
     * @param width 窗口宽度
     * @param contentView 内容view
     * @param anim 动画
     */
    public static PopupWindow createPopupWindow(Activity activity, int width, View contentView, @Nullable PopUpWindowAnimation anim) {
        // Same as the method above, except the width is the caller's value: pixels or a
        // LayoutParams constant.
        PopupWindow mPopWindow = new PopupWindow(contentView,
                width, LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(activity
                .getResources().getDrawable(R.color.transparent));

        if(anim != null){
            mPopWindow.setAnimationStyle(anim.getAnimResId());
        }

        //让弹框出现的时候背景变暗
        ScreenUtils.setWindowAlpha(activity, 0.5f);
        mPopWindow.setOnDismissListener(() -> ScreenUtils.setWindowAlpha(activity, 1f));
        return mPopWindow;
    }

    /**
     * 关闭PopupWindow
     */
    public static void dismissPopupWindow(PopupWindow mPopWindow) {
        // Does nothing for null or for a popup that is already closed.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }
}
