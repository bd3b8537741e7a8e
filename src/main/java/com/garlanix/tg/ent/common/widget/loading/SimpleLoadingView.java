/*
 * Loading view that shows either a progress area with a message or a status area with an error
 * message and icon, inflated from layout_simple_loading. The status becomes LOADING on
 * showLoading, ERROR on showError and SUCCESS on hideLoading. Only ERROR makes a tap call the
 * reload listener. show and hide change the view's own visibility only when needed, and subclasses
 * may reuse them.
 */
package com.garlanix.tg.ent.common.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.network.ErrorType;
import com.garlanix.tg.ent.network.NetworkError;

public class SimpleLoadingView extends RelativeLayout implements LoadingView, View.OnClickListener {

    /**
     * Starts as LOADING, so taps before the first error do nothing.
     */
    private LoadingStatus status = LoadingStatus.LOADING;
    private ReloadListener reloadListener;
    private View statusLayout;
    private TextView messageView;
    private View progressLayout;
    private TextView progressText;
    private ImageView statusImage;

    public SimpleLoadingView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_loading, this, true);
        statusLayout = findViewById(R.id.status_layout);
        messageView = (TextView) findViewById(R.id.status_msg);
        progressLayout = findViewById(R.id.progress_layout);
        progressText = (TextView) findViewById(R.id.progress_txt);
        statusImage = (ImageView) findViewById(R.id.status_img);
        setOnClickListener(this);
    }

    @Override
    public void hideLoading() {
        hide();
        // SUCCESS disarms the reload tap, so a hidden view will not trigger a reload.
        status = LoadingStatus.SUCCESS;
    }

    protected void show() {
        // isVisible compares with VISIBLE, so an INVISIBLE view is also made VISIBLE here.
        if (!isVisible())
            setVisibility(VISIBLE);
    }

    @Override
    public void showLoading(String message) {
        status = LoadingStatus.LOADING;
        show();
        // Hides any earlier error panel so that progress and error never show together.
        if (statusLayout.getVisibility() == VISIBLE) {
            statusLayout.setVisibility(GONE);
        }

        if (progressLayout.getVisibility() == GONE) {
            progressLayout.setVisibility(VISIBLE);
        }
        // The message replaces any earlier progress text on each call.
        progressText.setText(message);
    }

    @Override
    public boolean isVisible() {
        return (getVisibility() == VISIBLE);
    }


    @Override
    public void onClick(View v) {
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

    public SimpleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void showError(NetworkError error) {
        // Setting ERROR first means a tap is honoured as soon as the panel appears.
        status = LoadingStatus.ERROR;
        if (!isVisible())
            setVisibility(VISIBLE);

        if (progressLayout.getVisibility() == VISIBLE) {
            progressLayout.setVisibility(GONE);
        }
        if (statusLayout.getVisibility() == GONE) {
            statusLayout.setVisibility(VISIBLE);
        }
        messageView.setText(error.getMessage());
        // CLIENT maps to the network icon, and all other types use the page error icon.
        if (error.getType() == ErrorType.CLIENT) {
            statusImage.setImageResource(R.mipmap.ic_error_network);
        } else {
            statusImage.setImageResource(R.mipmap.ic_page_error);
        }

    }


    protected void hide() {

        // Acts only when the view is VISIBLE, so an INVISIBLE view stays INVISIBLE.
        if (isVisible()) {
            setVisibility(GONE);
        }
    }


}
