/*
 * Lets the user pick up to five teacher specialty tags and hands them back to the caller.
 * newIntent packs the full tag categories, the current selection and an optional custom tag as
 * serializable extras. initViews reads them back, merges them through CoursePriceUtils and builds
 * one grid section per merged category inside a FilterLayout. Tapping "其他" opens an inline editor
 * that turns typed text into a new selected tag, and the editor closes whenever the soft keyboard
 * hides. The menu save action returns the selected categories under EXTRA_SELECT_FILTERS with
 * RESULT_OK.
 */
package com.garlanix.tg.ent.ui.manager.activity;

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
import com.garlanix.tg.ent.common.widget.filter.FilterPanel;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.keyboard.SoftKeyboardSizeWatchLayout;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;

import app.course.cache.CoursePriceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑老师特长
 */
public class TeacherSkillActivity extends BaseActivity {

    /**
     * The caller must put an ArrayList of IFilterCategory here, since initViews casts the extra to
     * that type.
     */
    public static final String EXTRA_ALL_FILTERS = "extra_all_filters"; //全部标签

    public static final String EXTRA_SELECT_FILTERS = "extra_select_filters"; //已选的标签

    /**
     * Optional: newIntent only stores it when a custom item is given, so initViews may read null
     * for this key.
     */
    public static final String EXTRA_CUSTOM_FILTER = "extra_custom_filter"; //自定义筛选标签

    private EditText editText;

    private View editorLayout;

    /**
     * Set in initViews and used by every later handler, so initViews must run before any tap or
     * menu action.
     */
    private FilterPanel filterLayout;

    /**
     * Turns the editor text into a new selected tag in the first category. The checks run in
     * order: empty text or "其他" is ignored silently, more than four characters is rejected, and
     * the trimmed text must then pass isInvalidSkill. Only after all three checks pass does the
     * keyboard close and the box empty.
     */
    private void addCustomSkill() {
        String customSkillString = editText.getText().toString();
        if (TextUtils.isEmpty(customSkillString) || customSkillString.equals("其他")) {
            return;
        }
        //最多四个字
        if (customSkillString.length() > 4) {
            ToastUtils.showBottom("特长不能超过4个字");
            return;
        }
        // Text rejected by isInvalidSkill stays in the box so the user can correct it.
        if (isInvalidSkill(customSkillString.trim())) {
            ToastUtils.showBottom("特长只能包含中文、字母或数字");
            return;
        }
        KeyboardUtils.hideKeyboard(editText);

        editText.setText("");
        customSkillString = customSkillString.trim();
        if (!isInvalidSkill(customSkillString)) {
            List<IFilterItem> filterItems = filterLayout.getAllFilter().get(0).getFilterItems();
            // insert before the last item ("其他")
            int insertIndex = filterItems.size() - 1;
            // The option's code comes from CodeGenerator applied to the tag text, and the item is
            // marked selected before it goes into the live list returned by getAllFilter.
            ProductAttributeOption attributeOption = new ProductAttributeOption(CodeGenerator.generate(customSkillString));
            attributeOption.setName(customSkillString);
            attributeOption.setSelect(true);
            filterItems.add(insertIndex, attributeOption);
            filterLayout.clearSelection();
        }
    }

    /**
     * Returns true for empty text or for text holding any character outside CJK ideographs
     * U+4E00–U+9FA5, ASCII digits and ASCII letters. Because the pattern is anchored at both ends,
     * find succeeds only when the whole string matches: "ab1" passes, while "a b" and "a-b" fail.
     */
    private boolean isInvalidSkill(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        Pattern p = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z]+$");

        Matcher m = p.matcher(str);
        return !m.find();

    }

    /**
     * The cursor is placed after any leftover text before the keyboard opens, so a rejected entry
     * can be corrected in place.
     */
    private void showEditor() {
        editorLayout.setVisibility(View.VISIBLE);
        editText.setSelection(editText.getText().length());
        KeyboardUtils.showKeyboard(editText);
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitleRes(toolbar, R.string.title_teacher_specialty);

    }

    /**
     * However the keyboard is dismissed (the back key, or hideKeyboard in addCustomSkill), the
     * editor is hidden with it, so the editor is only visible while typing.
     */
    private void initKeyboardWatcher() {

        SoftKeyboardSizeWatchLayout watchLayout = findViewById(R.id.rl_keyboard_watch);

        watchLayout.watchWindow(getWindow());

        watchLayout.addStateListener(new SoftKeyboardSizeWatchLayout.SoftKeyboardStateListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {

            }

            @Override
            public void onKeyboardHidden() {
                if (editorLayout.getVisibility() == View.VISIBLE) {
                    editorLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Both lists are ArrayLists, so putExtra stores them as Serializable values, and initViews
     * reads them back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, ArrayList<IFilterCategory> allFilters, ArrayList<IFilterCategory> selectFilters,
                                   IFilterItem customFilterItem) {


        Intent intent = new Intent(context, TeacherSkillActivity.class);

        intent.putExtra(EXTRA_ALL_FILTERS, allFilters);
        intent.putExtra(EXTRA_SELECT_FILTERS, selectFilters);
        if (customFilterItem != null)
            intent.putExtra(EXTRA_CUSTOM_FILTER, customFilterItem);

        return intent;
    }

    /**
     * Refuses to finish when nothing is selected. Otherwise it returns the selected categories as
     * the result and closes. The list is cast to ArrayList so it can go into the intent as a
     * serializable extra.
     */
    private void saveSelection() {

        ArrayList<IFilterCategory> selectFilterList = (ArrayList<IFilterCategory>) filterLayout.getAllSelectFilter();
        if (filterLayout.isNoneSelected()){
            ToastUtils.showBottom("请选择要保存的老师特点");
            return;
        }

        Intent intent = new Intent();

        intent.putExtra(EXTRA_SELECT_FILTERS, selectFilterList);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void initViews() {

        editorLayout = findViewById(R.id.ll_filter_editor);

        editText = findViewById(R.id.et_editor);

        LinearLayout filtersContainer = findViewById(R.id.ll_keyboard_container);

        filterLayout = new FilterLayout(this);

        List<FilterView> allFilter = new ArrayList<>();

        ArrayList<IFilterCategory> allFilters = (ArrayList<IFilterCategory>) getIntent().getSerializableExtra(EXTRA_ALL_FILTERS);

        ArrayList<IFilterCategory> selectFilters = (ArrayList<IFilterCategory>) getIntent().getSerializableExtra(EXTRA_SELECT_FILTERS);

        IFilterItem customFilterItem = (IFilterItem) getIntent().getSerializableExtra(EXTRA_CUSTOM_FILTER);


        // The combined result of catalog, prior selection and custom tag is what the screen shows;
        // each category becomes one GridFilterSection below.
        List<IFilterCategory> mergedFilters = CoursePriceUtils.mergeFilterCategories
                (allFilters, selectFilters, customFilterItem);


        for (IFilterCategory category : mergedFilters) {
            final GridFilterSection gridSection = new GridFilterSection(category);
            gridSection.setEnabled(true);

            gridSection.setListener(new FilterItemListener() {
                @Override
                public void onItemSelected(IFilterItem item) {

                }

                // Decides each tap. A tap on an unselected item first counts the selected items
                // across every section, and with five already chosen the tap is refused with a
                // toast. Taps on selected items skip the count, so deselecting is never blocked by
                // the limit.
                @Override
                public boolean canSelectItem(IFilterItem item) {

                    if (!item.isSelect()) {

                        int selectCount = 0;

                        ArrayList<IFilterCategory> allSelectFilter = (ArrayList<IFilterCategory>) filterLayout.getAllSelectFilter();
                        for (IFilterCategory filter : allSelectFilter) {
                            int size = filter.getFilterItems().size();
                            selectCount = selectCount + size;
                        }

                        if (selectCount >= 5) {
                            ToastUtils.showBottom("最多可选5个");

                            return false;
                        }
                    }

                    // "其他" is never selected itself; it opens the editor instead. Because the
                    // count check comes first, with five tags chosen a tap on "其他" shows the limit
                    // toast and the editor stays closed.
                    if (item.getName().equals("其他")) {

                        showEditor();
                        return false;
                    }

                    return true;
                }
            });
            allFilter.add(gridSection);

        }
        filterLayout.setFilters(allFilter);

        filtersContainer.addView(filterLayout.getFilterLayout());


        // This click only adds the typed text as a tag; the result is returned solely by the
        // action_save menu item through saveSelection.
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            addCustomSkill();
        });
    }

    /**
     * Order matters: initKeyboardWatcher and initViews both look up views in the layout set here,
     * and the keyboard listener reads editorLayout, which initViews assigns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_skill);
        initToolbar();
        initKeyboardWatcher();

        initViews();
    }


    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);

        return true;

    }


    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_save) {

            saveSelection();

        }

        // Runs even after saveSelection has called finish, so the superclass still sees every menu
        // item.
        return super.onOptionsItemSelected(item);

    }
}
