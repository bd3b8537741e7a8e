/*
 * GridFilterSection variant that only swaps in the horizontal container layout resource.
 */
package com.garlanix.tg.ent.common.widget.filter;

import com.garlanix.tg.ent.R;

public class HorizontalFilterView extends GridFilterSection {

	public HorizontalFilterView(
			IFilterCategory category) {
		super(category);
	}



	@Override
	protected int getLayoutResId() {
		return R.layout.item_horizontal_filter_container;
	}

}
