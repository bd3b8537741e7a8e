/*
 * Overlay that stays hidden until an error, then shows a message and an icon chosen by error type;
 * a tap on it can trigger a reload. It starts GONE after inflating layout_dialog_loading.
 * hideLoading hides the whole overlay, while showLoading only hides the status area and changes
 * neither the overlay's visibility nor its status. isVisible always reports false.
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

public class ProxyLoadingView extends RelativeLayout implements LoadingView, View.OnClickListener {

    private LoadingStatus status = LoadingStatus.LOADING;
    private ReloadListener reloadListener;
    private View statusLayout;
    private TextView messageView;
    private ImageView imageView;

    public ProxyLoadingView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void hideLoading() {
        // Leaves the status unchanged.
        setVisibility(GONE);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, this, true);
        statusLayout = findViewById(R.id.status_layout);
        messageView = (TextView) findViewById(R.id.status_msg);
        imageView = (ImageView) findViewById(R.id.status_img);
        // Starts hidden so nothing covers the content until showError is called.
        setVisibility(GONE);
        setOnClickListener(this);
    }

    @Override
    public void showLoading(String message) {
        // The status stays as it was, so after an error a tap can still call reload.
        statusLayout.setVisibility(GONE);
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

    public ProxyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProxyLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void showError(NetworkError error) {
        status = LoadingStatus.ERROR;
        setVisibility(VISIBLE);
        statusLayout.setVisibility(VISIBLE);
        // The error must be non-null; its message is shown as is.
        messageView.setText(error.getMessage());
        // CLIENT errors get the network icon, and every other type gets the page error icon.
        if (error.getType() == ErrorType.CLIENT) {
            imageView.setImageResource(R.mipmap.ic_error_network);
        } else {
            imageView.setImageResource(R.mipmap.ic_page_error);
        }
    }

    @Override
    public boolean isVisible() {
        // Returns false whatever the real visibility, so LoadingLayout.isVisible reports false
        // when this view is its loading view.
        return false;
    }


}
