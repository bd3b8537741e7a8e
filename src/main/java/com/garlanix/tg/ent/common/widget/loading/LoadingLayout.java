/*
 * Container that holds a content view first and an optional LoadingView second, and forwards every
 * LoadingView call to that second child. The child is found after XML inflation in onFinishInflate
 * or supplied later through setLoadingView. Until then, forwarded calls do nothing and isVisible
 * reports true. The reload listener is also kept here so that a loading view attached later
 * receives it.
 */
package com.garlanix.tg.ent.common.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlanix.tg.ent.network.NetworkError;

public class LoadingLayout extends RelativeLayout implements LoadingView {

    private ReloadListener reloadListener;
    private LoadingView loadingView;
    /**
     * Full-size params so that an added loading view covers the whole layout on top of the
     * content.
     */
    private RelativeLayout.LayoutParams layoutParams;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void showLoading(String message) {
        if (loadingView != null) {
            loadingView.showLoading(message);
        }
    }

    @Override
    public boolean isVisible() {
        if (loadingView != null) {
            return loadingView.isVisible();
        }
        // With no loading view, isVisible answers true.
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Two shapes are accepted: one child that is not a LoadingView, or a content view followed
        // by a LoadingView. Anything else throws during inflation.
        int count = getChildCount();
        if (count == 0) {
            throw new IllegalArgumentException("content view不能为空");

        } else if (count > 2) {
            throw new IllegalArgumentException("子节点数量不能大于2");
        } else if (count == 1) {
            // A lone child that is itself a LoadingView leaves no content, so it is rejected.
            if (getChildAt(0) instanceof LoadingView) {
                throw new IllegalArgumentException("content view不能为空");
            }
        } else if (count == 2) {
            if (getChildAt(0) instanceof LoadingView) {
                throw new IllegalArgumentException("first child view must be content view");
            }

            View childat = getChildAt(1);
            if (childat instanceof LoadingView) {
                loadingView = (LoadingView) childat;
            } else {
                throw new IllegalArgumentException("second child view must be instance ILoadingView");
            }
        }
    }

    public void setLoadingView(LoadingView loadingView) {

        // Null is ignored and the current loading view stays.
        if (loadingView == null)
            return;

        // Replaces an existing second child so the layout never holds more than two children, with
        // index 0 kept as the content.
        if (getChildCount() == 2) {
            removeViewAt(1);
        }
        // The cast requires the LoadingView to also be a View. Index 1 places it after the
        // content, so it draws on top.
        addView((View) loadingView, 1, layoutParams);
        this.loadingView = loadingView;
        // Hands over a listener that was set before this view was attached.
        if (reloadListener != null) {
            loadingView.setReloadListener(reloadListener);
        }
    }

    @Override
    public void setReloadListener(ReloadListener reloadListener) {
        // The listener is always stored locally so a later loading view receives the latest one.
        this.reloadListener = reloadListener;
        if (loadingView != null) {
            loadingView.setReloadListener(reloadListener);
        } else {
            this.reloadListener = reloadListener;
        }
    }

    @Override
    public void showError(NetworkError error) {
        if (loadingView != null) {
            loadingView.showError(error);
        }
    }
}
