/*
 * Binds the item cells of one FilterCategoryView, taking selection state from the owning
 * FilterPanel rather than from the list itself, and sizing each label by its text.
 */
package app.resume.filter.menu;

import android.content.Context;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.filter.FilterListAdapter;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

import java.util.List;

import app.resume.format.ResumeTextUtils;

class FilterItemAdapter extends FilterListAdapter {
    final FilterCategoryView categoryView;

     FilterItemAdapter(FilterCategoryView categoryView,Context context, List data) {
        super(context, data);
        this.categoryView = categoryView;
    }

    @Override
    protected boolean isItemSelected(IFilterItem item) {
        // Looks the item up in the panel's draft selection under the category's token, so a
        // refresh after a toggle shows the panel's current state.
        return this.categoryView.panel.isItemSelected(this.categoryView.itemCategory.getToken(), item);
    }

    @Override
    protected void bindText(TextView textView, IFilterItem item) {
        textView.setTextSize(ResumeTextUtils.textSizeFor(item.getName()));
        super.bindText(textView, item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_item_filter;
    }
}
