/*
 * Edit page for a single remark string, with a text field, a live length counter and a save action
 * in the title bar. All constructors inflate and wire the views. setRemark or setRemarkWithLimit
 * fills the editor, which fires the text watcher that rewrites the counter. The save click hands
 * the trimmed text to an OnRemarkSaveListener.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.im.R;

public class RemarkPanel extends LinearLayout {
    protected LinearLayout titleBarLayout;
    private TextView titleText;
    private EditText remarkEditor;
    private TextView countText;
    private TextView saveButton;

    private OnRemarkSaveListener saveListener;
    /**
     * Only feeds the counter text; nothing here stops input past this length.
     */
    private int maxLength = 12;

    public RemarkPanel(Context context) {
        super(context);
        initViews();
    }

    public EditText getRemarkEditor() {
        return remarkEditor;
    }

    public interface OnRemarkSaveListener {
        void onRemarkSave(String remark);
    }

    public void setOnRemarkSaveListener(OnRemarkSaveListener listener) {
        saveListener = listener;
    }

    private void initViews() {
        inflate(getContext(), R.layout.im_remark_panel, this);

        titleBarLayout = findViewById(R.id.remark_page_title);
        titleText = findViewById(R.id.page_title);
        findViewById(R.id.page_title_left_icon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        remarkEditor = findViewById(R.id.et_remark);
        countText = findViewById(R.id.tv_remark_count);
        saveButton = findViewById(R.id.page_title_right_text);

        titleText.setText("编辑备注");
        saveButton.setText("保存");
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveListener != null) {
                    // Surrounding whitespace is removed before saving, so "  Tom " is delivered as
                    // "Tom".
                    saveListener.onRemarkSave(remarkEditor.getText().toString().trim());
                }
            }
        });

        remarkEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including a programmatic setText, so the counter follows
                // the content; 3 characters with the default limit read "3/12". Until the first
                // change the counter shows whatever the layout holds.
                countText.setText(s.length() + "/" + maxLength);
            }
        });
    }

    public RemarkPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RemarkPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setRemarkWithLimit(String remark, int maxLength) {
        // The limit is stored before setText so that the watcher triggered by that setText already
        // uses it; remark "abc" with limit 20 shows "3/20".
        this.maxLength = maxLength;
        remarkEditor.setText(remark);
    }

    public void setRemark(String remark) {
        remarkEditor.setText(remark);
    }

}
