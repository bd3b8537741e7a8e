/*
 * Overlay that slides a content view down inside a given root view, below a top margin, and slides
 * it back up to hide it. show attaches the inflated popup to the root once, computes the slide
 * distance from the root's screen position, then runs fade and slide animations. dismiss runs the
 * reverse and reports through PopupDismissListener when the slide ends. The popup view's
 * visibility is the showing flag, and a tap on the empty area dismisses it. showWithContent keeps
 * content views as children and shows only the requested one.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garlanix.tg.ent.R;

import app.util.ui.WindowUtils;

public class FilterPopupWindow implements View.OnClickListener
{
    public static final long ANIMATION_DURATION = 500L;

    private Context context;

    private PopupDismissListener dismissListener;

    // 根布局
    private View popupView;

    // 内容显示的父布局，子类布局切换显示
    private LinearLayout contentLayout;

    private View emptyView;


    /**
     * Pixels the content travels, set once on first attach: window height minus the root's top on
     * screen minus topMargin.
     */
    private int slideDistance;

    /**
     * Prevents popupView from being added to a root more than once.
     */
    private boolean attached;

    private int topMargin;

    private ObjectAnimator hideAlphaAnimator;
    private ObjectAnimator hideSlideAnimator;
    private ObjectAnimator showAlphaAnimator;
    private ObjectAnimator showSlideAnimator;

    public FilterPopupWindow(Context context)
    {
        init(context);
    }

    /**
     * 向下滑入显示动画
     */
    private void animateIn()
    {
        // The fade animator is built once and reused; the slide animator is rebuilt on every show.
        if (showAlphaAnimator == null) {
            showAlphaAnimator = ObjectAnimator.ofFloat(emptyView, "alpha", 0f, 1f);
            showAlphaAnimator.setDuration(ANIMATION_DURATION);
        }
        showSlideAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", -slideDistance, 0f);
        showSlideAnimator.setDuration(ANIMATION_DURATION);
        showAlphaAnimator.start();
        showSlideAnimator.start();

        // isShowing reads this visibility, so the popup counts as shown from here on.
        popupView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view)
    {
        // Only the empty area is registered with this listener, so a tap outside the content
        // dismisses the popup.
        switch (view.getId()) {
            case R.id.id_ll_empty:
                dismiss();
                break;
        }
    }


    /**
     * 显示内容布局
     *
     * @param contentView 内容布局
     */
    private void showContent(View contentView)
    {
        // Hides every other child and reveals contentView if it is already a child; otherwise
        // appends it, leaving it at its own visibility.
        boolean isExist = false;
        if (contentLayout.getChildCount() > 0) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                if (contentView == contentLayout.getChildAt(i)) {
                    isExist = true;
                } else {
                    contentLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
        if (isExist) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentLayout.addView(contentView);
        }
    }

    /**
     * Must be set before the first show, because show reads it only while attaching.
     */
    public void setTopMargin(int topMargin)
    {
        this.topMargin = topMargin;
    }

    private void init(Context context)
    {
        this.context = context;
        if (popupView == null) {
            // Inflated without a parent; show attaches it to the root later.
            popupView = LayoutInflater.from(context).inflate(R.layout.layout_filter_popup_window, null);
            contentLayout = popupView.findViewById(R.id.id_ll_content);
            emptyView = popupView.findViewById(R.id.id_ll_empty);
            emptyView.setOnClickListener(this);
        }
    }

    public boolean isShowing()
    {
        return popupView.getVisibility() == View.VISIBLE;
    }

    public void setDismissListener(PopupDismissListener dismissListener)
    {
        this.dismissListener = dismissListener;
    }

    /**
     * root is cast to ViewGroup on first attach, so it must be one.
     */
    public void show(View root)
    {
        if (!attached) {
            Point windowSize = WindowUtils.getWindowSize(context);

            int[] location = new int[2];
            root.getLocationOnScreen(location);
            // Example: a 1920px window, a root top at 200px and a topMargin of 100 give a slide of
            // 1620px.
            slideDistance = windowSize.y - location[1] - topMargin;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = topMargin;
            ((ViewGroup) root).addView(popupView, params);
            // Starts hidden, so the isShowing check below triggers the first animateIn.
            popupView.setVisibility(View.GONE);
            attached = true;
        }
        // If a hide is running, its end listener is removed before cancelling so the dismiss
        // callback does not fire, and the popup is reset to hidden so it animates in again.
        if (hideSlideAnimator != null && hideSlideAnimator.isRunning()) {
            hideSlideAnimator.removeAllListeners();
            hideSlideAnimator.cancel();
            hideAlphaAnimator.cancel();
            popupView.setVisibility(View.GONE);
        }
        if (!isShowing()) {
            animateIn();
        }
    }


    /**
     * 向上滑出消失动画
     */
    public void dismiss()
    {
        // Ignored when already hidden or while a hide is running, so repeated taps start only one
        // animation.
        if (isShowing() && (hideSlideAnimator == null || !hideSlideAnimator.isRunning())) {
            if (hideAlphaAnimator == null) {
                hideAlphaAnimator = ObjectAnimator.ofFloat(emptyView, "alpha", 1f, 0f);
                hideAlphaAnimator.setDuration(ANIMATION_DURATION);
            }
            // Each dismiss gets a fresh slide animator with its own end listener, so listeners
            // never pile up on one instance.
            hideSlideAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0f, -slideDistance);
            hideSlideAnimator.setDuration(ANIMATION_DURATION);
            hideSlideAnimator.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    // Hidden only when the slide finishes, so isShowing stays true during the
                    // animation.
                    popupView.setVisibility(View.GONE);
                    if (dismissListener != null) {
                        dismissListener.dismiss();
                    }
                }
            });
            hideSlideAnimator.start();
            hideAlphaAnimator.start();
        }
    }


    /**
     * Shows the popup first so it is attached, then switches the content.
     */
    public void showWithContent(View attache, View contentView)
    {
        show(attache);
        showContent(contentView);
    }
}
