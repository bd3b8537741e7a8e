package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.CodeGenerator;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.filter.FilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterLayout;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;

import app.course.cache.CoursePriceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑筛选项: the template's options of each category with the earlier selection; the custom ("other")
 * item opens an editor that adds an option of the user's own. The selection goes back as
 * EXTRA_SELECT_FILTERS.
 */
public class FilterExtendEditorActivity extends BaseActivity {

    public static final String EXTRA_ALL_FILTERS = "extra_all_filters";

    public static final String EXTRA_SELECT_FILTERS = "extra_select_filters";

    public static final String EXTRA_CUSTOM_FILTER = "extra_custom_filter";

    private EditText editText;

    private View editorLayout;

    private FilterLayout filterLayout;

    public static Intent createIntent(Context context, ArrayList<IFilterCategory> allFilters,
                                      ArrayList<IFilterCategory> selectFilters, IFilterItem customFilterItem) {
        Intent intent = new Intent(context, FilterExtendEditorActivity.class);
        intent.putExtra(EXTRA_ALL_FILTERS, allFilters);
        intent.putExtra(EXTRA_SELECT_FILTERS, selectFilters);
        if (customFilterItem != null) {
            intent.putExtra(EXTRA_CUSTOM_FILTER, customFilterItem);
        }
        return intent;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_extend_editor);
        setupToolbarWithTitleRes((Toolbar) findViewById(R.id.toolbar), R.string.title_filter_extend_editor);
        editorLayout = findViewById(R.id.ll_filter_editor);
        editText = findViewById(R.id.et_editor);
        findViewById(R.id.tv_save).setOnClickListener(v -> addCustomItem());

        ArrayList<IFilterCategory> allFilters = (ArrayList<IFilterCategory>) getIntent().getSerializableExtra(EXTRA_ALL_FILTERS);
        ArrayList<IFilterCategory> selectFilters = (ArrayList<IFilterCategory>) getIntent().getSerializableExtra(EXTRA_SELECT_FILTERS);
        IFilterItem customFilterItem = (IFilterItem) getIntent().getSerializableExtra(EXTRA_CUSTOM_FILTER);

        filterLayout = new FilterLayout(this);
        List<FilterView> sections = new ArrayList<>();
        for (IFilterCategory category : CoursePriceUtils.mergeFilterCategories(allFilters, selectFilters, customFilterItem)) {
            GridFilterSection section = new GridFilterSection(category);
            section.setListener(new FilterItemListener() {
                @Override
                public void onItemSelected(IFilterItem item) {
                }

                @Override
                public boolean canSelectItem(IFilterItem item) {
                    // The custom item is never selected; it opens the editor instead.
                    if (CoursePriceUtils.isOtherCustomItem(item)) {
                        showEditor();
                        return false;
                    }
                    return true;
                }
            });
            sections.add(section);
        }
        filterLayout.setFilters(sections);
        ((LinearLayout) findViewById(R.id.ll_filter_container)).addView(filterLayout.getFilterLayout());
    }

    private void showEditor() {
        editorLayout.setVisibility(View.VISIBLE);
        editText.setSelection(editText.getText().length());
        KeyboardUtils.showKeyboard(editText);
    }

    /**
     * Adds the typed text, selected, to the first category just before its custom item.
     */
    private void addCustomItem() {
        String name = editText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        KeyboardUtils.hideKeyboard(editText);
        editText.setText("");
        editorLayout.setVisibility(View.GONE);
        List<IFilterItem> items = filterLayout.getAllFilter().get(0).getFilterItems();
        int index = items.size();
        if (index > 0 && CoursePriceUtils.isOtherCustomItem(items.get(index - 1))) {
            index--;
        }
        ProductAttributeOption option = new ProductAttributeOption(CodeGenerator.generate(name));
        option.setName(name);
        option.setSelect(true);
        items.add(index, option);
        filterLayout.clearSelection();
    }

    private void saveSelection() {
        if (filterLayout.isNoneSelected()) {
            ToastUtils.showBottom(getString(R.string.filter_none_selected));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_FILTERS, (ArrayList<IFilterCategory>) filterLayout.getAllSelectFilter());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveSelection();
        }
        return super.onOptionsItemSelected(item);
    }
}
