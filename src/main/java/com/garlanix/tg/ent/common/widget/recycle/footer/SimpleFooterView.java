/*
 * Builds in code a centred horizontal row of a 20dp spinner and a grey label, padded 12dp on each
 * side; each show method switches the spinner on or off and sets the label text.
 */
package com.garlanix.tg.ent.common.widget.recycle.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlanix.tg.ent.common.utils.DensityUtils;

/**
 * Footer of a small spinner and one line of text.
 */
public class SimpleFooterView extends BaseFooterView {

    protected ProgressBar progressBar;
    protected TextView textView;

    public SimpleFooterView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // dp2px converts dp to pixels for this screen's density, so the padding and spinner keep
        // their physical size across densities.
        int padding = DensityUtils.dp2px(context, 12);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        int size = DensityUtils.dp2px(context, 20);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        // This left padding is the gap between spinner and text; when the spinner is GONE the text
        // still starts 8dp in.
        textView.setPadding(DensityUtils.dp2px(context, 8), 0, 0, 0);
        layout.addView(textView);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在加载...");
        // Clears any tap handler, so tapping the label while a page loads runs nothing.
        textView.setOnClickListener(null);
    }

    @Override
    public void showFailure(boolean clickLoad) {
        progressBar.setVisibility(View.GONE);
        // Only the spinner and text change and no click listener is set here, so a retry tap
        // relies on a listener the caller has put on textView, which this method leaves in place.
        textView.setText(clickLoad ? "加载失败，点击重试" : "加载失败");
    }

    @Override
    public void showErrorMessage(CharSequence message) {
        progressBar.setVisibility(View.GONE);
        textView.setText(message);
    }

    @Override
    public void showText(CharSequence message) {
        progressBar.setVisibility(View.GONE);
        textView.setText(message);
        // Removes the tap handler as well, so tapping a plain message such as the end of the list
        // runs nothing.
        textView.setOnClickListener(null);
    }
}
