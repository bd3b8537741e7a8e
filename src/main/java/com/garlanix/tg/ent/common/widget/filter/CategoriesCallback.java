/*
 * Callback interface that takes a list of filter categories through onCategoriesChanged.
 */
package com.garlanix.tg.ent.common.widget.filter;

import java.util.List;

public interface CategoriesCallback {
	void onCategoriesChanged(List<IFilterCategory> categories);
}
