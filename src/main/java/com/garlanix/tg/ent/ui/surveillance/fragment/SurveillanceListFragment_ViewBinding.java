/*
 * Binds SurveillanceListFragment's views and its tip-close click from the inflated layout, and
 * undoes that in unbind. The constructor fills the four view fields and attaches a debounced
 * listener to tv_btn_delete_layout that calls onViewClicked. unbind clears those fields and that
 * listener, and may run only once.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.recycle.SwipeRecyclerView;

public class SurveillanceListFragment_ViewBinding implements Unbinder {
	private SurveillanceListFragment target;
	private View deleteLayout;

	@UiThread
	public SurveillanceListFragment_ViewBinding(SurveillanceListFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field in the message.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_surveillance, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
		target.noDevieTv = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'noDevieTv'", TextView.class);
		target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_btn_delete_layout, "method 'onViewClicked'");
		// Kept so that unbind can detach the click listener later.
		deleteLayout = view;
		// DebouncingOnClickListener turns rapid repeat taps into a single onViewClicked call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SurveillanceListFragment target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mSwipeRecyclerView = null;
		target.noDevieTv = null;
		target.llTipLayout = null;

		deleteLayout.setOnClickListener(null);
		deleteLayout = null;
	}
}
