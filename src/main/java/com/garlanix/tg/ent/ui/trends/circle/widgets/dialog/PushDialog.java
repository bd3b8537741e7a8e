/*
 * A cancelable chooser with three rows. Tapping a row reports TYPE_DYNAMIC, TYPE_FEEDBACK or
 * TYPE_HOMEWORK to the PushListener and then dismisses the dialog. Row views are bound in onCreate
 * after setContentView, and click handlers are attached only after binding.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;

public class PushDialog extends Dialog {
	public static int TYPE_DYNAMIC = 1;
	public static int TYPE_FEEDBACK = 2;
	public static int TYPE_HOMEWORK = 3;

	@BindView(R.id.ll_dynamic)
	LinearLayout llDynamic;
	@BindView(R.id.ll_feedback)
	LinearLayout llFeedback;
	@BindView(R.id.ll_homework)
	LinearLayout llHomework;
	private PushListener listener;

	public PushDialog(@NonNull Context context) {
		super(context, R.style.dialog_common);
	}

	private void bindClicks() {
		llDynamic.setOnClickListener(view -> {
			// With no listener set, a tap neither reports nor dismisses, so the dialog stays open
			// until the user cancels it.
			if (listener != null) {
				// The listener runs before dismiss, so during the callback the dialog is still
				// showing.
				listener.onItemSelected(TYPE_DYNAMIC);
				dismiss();
			}
		});
		llFeedback.setOnClickListener(view -> {
			if (listener != null) {
				listener.onItemSelected(TYPE_FEEDBACK);
				dismiss();
			}
		});
		llHomework.setOnClickListener(view -> {
			if (listener != null) {
				listener.onItemSelected(TYPE_HOMEWORK);
				dismiss();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_dialog_layout);
		ButterKnife.bind(this);
		setCancelable(true);
		bindClicks();
	}


	public void setListener(PushListener listener) {
		this.listener = listener;
	}

	public interface PushListener {
		void onItemSelected(int type);
	}

}
