/*
 * A cancelable dialog for entering a review, with one text field and two buttons. Both buttons
 * pass the field's current text to the registered ReviewListener, tagged TYPE_OK or TYPE_CANCEL.
 * Neither button closes the dialog, so dismissing it is left to the listener.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;

public class NewReviewDialog extends Dialog {
	public static int TYPE_OK = 1;
	public static int TYPE_CANCEL = 2;
	private ReviewListener listener;


	@BindView(R.id.ed_content_review)
	EditText edContentReview;
	@BindView(R.id.tv_btn_cancel)
	TextView tvBtnCancel;
	@BindView(R.id.tv_btn_ok)
	TextView tvBtnOk;

	public NewReviewDialog(@NonNull Context context) {
		super(context, R.style.dialog_common);
	}

	private void bindListeners() {
		// With no listener set, taps do nothing. The listener is read at click time, so
		// setListener works whether it is called before or after the dialog is shown.
		tvBtnOk.setOnClickListener(view -> {
			if (listener != null)
				listener.onResult(TYPE_OK, edContentReview.getText().toString());
		});
		tvBtnCancel.setOnClickListener(view -> {
			if (listener != null)
				listener.onResult(TYPE_CANCEL, edContentReview.getText().toString());
		});
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_review_dialog_layout);
		// Binding must follow setContentView so the views exist, and must precede bindListeners,
		// which uses the bound fields.
		ButterKnife.bind(this);
		setCancelable(true);
		bindListeners();
	}


	public void setListener(ReviewListener listener) {
		this.listener = listener;
	}

	public interface ReviewListener {
		void onResult(int type, String content);
	}

}
