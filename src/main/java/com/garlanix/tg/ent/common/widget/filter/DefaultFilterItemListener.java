/*
 * No-op listener that lets every item be selected and ignores selection events.
 */
package com.garlanix.tg.ent.common.widget.filter;

public class DefaultFilterItemListener implements FilterItemListener {

	@Override
	public void onItemSelected(IFilterItem item) {

	}

	@Override
	public boolean canSelectItem(IFilterItem item) {
		return true;
	}

}
