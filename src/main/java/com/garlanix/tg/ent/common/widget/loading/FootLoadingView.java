/*
 * List-footer indicator that switches between a loading child and a failure child, both inflated
 * from layout_footer_loading. showLoading and showError change which child is visible and record
 * the status. A click anywhere on the footer calls the reload listener only while the status is
 * ERROR, so the failure state doubles as a retry button.
 */
package com.garlanix.tg.ent.common.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.network.NetworkError;

public class FootLoadingView extends RelativeLayout implements LoadingView, View.OnClickListener {

    private LoadingStatus status = LoadingStatus.LOADING;
    private ReloadListener reloadListener;
    private View loadingView;
    private View loadFailView;

    public FootLoadingView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_footer_loading, this, true);
        loadingView = findViewById(R.id.load_more_loading_view);
        loadFailView = findViewById(R.id.load_more_load_fail_view);
        // The listener covers the whole footer, not just the failure child.
        setOnClickListener(this);
    }

    @Override
    public void hideLoading() {
         // Only resets the status; neither child's visibility nor the footer's own changes, so
         // whatever was shown stays on screen.
         status = LoadingStatus.LOADING;
    }

    @Override
    public void showLoading(String message) {
        status = LoadingStatus.LOADING;
        loadFailView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public boolean isVisible() {
        return (getVisibility() == VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps while loading are ignored, so a load in progress is not restarted.
        if (status == LoadingStatus.ERROR) {
            if (reloadListener != null) {
                reloadListener.reload();
            }
        }
    }

    @Override
    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }


    public FootLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void showError(NetworkError error) {
        // Setting the status first arms the click-to-reload path. The error's details are not
        // displayed.
        status = LoadingStatus.ERROR;
        loadingView.setVisibility(GONE);
        loadFailView.setVisibility(VISIBLE);
    }

}
