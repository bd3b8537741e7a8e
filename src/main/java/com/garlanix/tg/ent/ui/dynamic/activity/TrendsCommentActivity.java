/*
 * Shows a one-field comment editor that a fragment opens for a result, prefilled with a draft and
 * a hint. Both the send button and the back key end the screen through finishWith, so the caller
 * always gets the current text back. Only the result code tells a send from a back press.
 */
package com.garlanix.tg.ent.ui.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;

/**
 * The comment input of the trends list: a draft (kept across openings) and a send button. The
 * text comes back under "extra_result_comment"; RESULT_OK means send, back keeps it as a draft.
 */
public class TrendsCommentActivity extends BaseActivity {

    public static final int REQUEST_COMMENT = 111;

    private EditText commentEdit;

    /**
     * Starting through the fragment rather than its activity sends the result to that fragment's
     * onActivityResult under REQUEST_COMMENT.
     */
    public static void start(Fragment fragment, String draft, String hint) {
        Intent intent = new Intent(fragment.getActivity(), TrendsCommentActivity.class);
        intent.putExtra("draft", draft);
        intent.putExtra("hint", hint);
        fragment.startActivityForResult(intent, REQUEST_COMMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trends_comment);
        commentEdit = findViewById(R.id.et_comment);
        commentEdit.setHint(getIntent().getStringExtra("hint"));
        String draft = getIntent().getStringExtra("draft");
        if (draft != null) {
            commentEdit.setText(draft);
            // Puts the cursor after the draft so that typing continues it.
            commentEdit.setSelection(draft.length());
        }
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Whitespace-only text is refused with a toast, yet the text sent back is the
            // untrimmed field content.
            if (TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                showLongToast("请输入评论内容");
                return;
            }
            finishWith(Activity.RESULT_OK);
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, because finishWith finishes the activity itself while still
        // returning the typed text so the caller can keep it.
        finishWith(Activity.RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        Intent data = new Intent();
        data.putExtra("extra_result_comment", commentEdit.getText().toString());
        setResult(resultCode, data);
        finish();
    }
}
