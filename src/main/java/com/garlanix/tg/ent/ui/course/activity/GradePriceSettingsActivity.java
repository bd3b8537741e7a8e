/*
 * Edits one price per grade and returns the edited rows to the caller. The rows arrive as a
 * serialized list, are sorted, and are shown through a GradePriceAdapter. Tapping a row opens a
 * single or double price keyboard, chosen by the length of labelAndUnit, together with a grade
 * filter in which that row's grade is preselected. Confirming the keyboard writes the formatted
 * price into every row whose grade appears in the confirmed filters. Save returns the rows under
 * "result" with RESULT_OK, and only when no row has an empty price.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.editor.keyboard.BatchDoublePriceBoard;
import com.garlanix.tg.ent.common.widget.editor.keyboard.BatchSinglePriceBoard;
import com.garlanix.tg.ent.common.widget.editor.keyboard.EmptyValueListener;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.FilterPagerLayout;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.ui.course.model.CourseGrade;
import com.garlanix.tg.ent.ui.course.model.CourseGradePrice;
import com.garlanix.tg.ent.ui.course.model.CourseManager;
import com.garlanix.tg.ent.ui.course.model.Grade;

import app.course.adapter.GradePriceAdapter;
import app.course.cache.CoursePriceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradePriceSettingsActivity extends BaseActivity
{
    /**
     * Read from the "labelAndUnit" extra. A length of 2 picks the single-price board and a length
     * of 4 the double-price board; null, or any other length, opens no board. applyPrice formats
     * prices from its even-indexed entries.
     */
    private String[] labelAndUnit;
    /**
     * Sorted in place in setupList and given to the adapter. markSelectedGrades also reads it to
     * decide which grades in the filter stay enabled.
     */
    private List<CourseGradePrice> gradePriceList;
    private GradePriceAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_price_settings);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(mToolbar, "按年级定价");
        TextView saveTextView = findViewById(R.id.txt_toolbar_small_title);
        saveTextView.setVisibility(View.VISIBLE);
        saveTextView.setText(R.string.save);
        saveTextView.setOnClickListener(v -> submitResult());

        // The caller must put a non-null list under "gradeList", because setupList sorts it
        // without a null check.
        gradePriceList = (List<CourseGradePrice>) getIntent().getSerializableExtra("gradeList");
        labelAndUnit = getIntent().getStringArrayExtra("labelAndUnit");
        setupList();
    }

    public static Intent createIntent(Context context, ArrayList<CourseGradePrice> gradeList, String[] labelAndUnit)
    {
        Intent intent = new Intent(context, GradePriceSettingsActivity.class);
        intent.putExtra("gradeList", gradeList);
        intent.putExtra("labelAndUnit", labelAndUnit);
        return intent;
    }

    private void setupList()
    {
        RecyclerView recyclerView = findViewById(R.id.grade_price_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GradePriceAdapter();
        // PREPARE_SIX is placed by rule, not by its own value. If o1 is PREPARE_SIX, it sorts
        // before o2 only when o2's value is above PREPARE_FIFTH's, and after it otherwise; the
        // mirrored branch does the same when o2 is PREPARE_SIX. The grade therefore lands after
        // every grade whose value is at most PREPARE_FIFTH's and before every grade above that.
        Collections.sort(gradePriceList, ((o1, o2) -> {
            if (o1.getGrade() == Grade.PREPARE_SIX)
            {
                if (o2.getGrade().getValue() > Grade.PREPARE_FIFTH.getValue())
                    return -1;
                return 1;
            }
            if (o2.getGrade() == Grade.PREPARE_SIX)
            {
                if (o1.getGrade().getValue() > Grade.PREPARE_FIFTH.getValue())
                    return 1;
                return -1;
            }
            int val = o1.getGrade().getValue();
            int val2 = o2.getGrade().getValue();
            // All other pairs sort in ascending order of value. For example, values 3 and 7 give
            // -1, 7 and 3 give 1, and equal values give 0.
            return val >= val2 ? val == val2 ? 0 : 1 : -1;
        }));
        recyclerView.setAdapter(adapter);
        // A tap looks up the row at that position and opens the price board for it, with that
        // row's grade preselected.
        adapter.setOnItemClickListener((itemView, position) -> {
            CourseGradePrice clickItem = adapter.getItem(position);
            showPriceDialog(clickItem);
        });

        adapter.setData(gradePriceList);
    }

    //将配置好的数据回传回去
    private void submitResult()
    {
        // TextUtils.isEmpty treats both null and "" as missing. One such row shows a toast and
        // aborts the save, and no result is set.
        for (CourseGradePrice price : adapter.getData())
        {
            if (TextUtils.isEmpty(price.getGradePrice()))
            {
                showLongToast("请填写价格");
                return;
            }
        }

        Intent data = new Intent();
        // The cast succeeds only if the adapter's list object is Serializable at runtime;
        // otherwise it throws ClassCastException.
        data.putExtra("result", (Serializable) adapter.getData());
        setResult(RESULT_OK, data);
        finish();
    }

    private void showPriceDialog(CourseGradePrice item)
    {
        // When labelAndUnit is null, nothing opens. Any length other than 2 or 4 also opens
        // nothing, even though the filter layout has already been built.
        if (labelAndUnit == null) return;
        FilterPagerLayout filterLayout = createFilterLayout(item);
        if (labelAndUnit.length == 2)
        {
            // 单价
            BatchSinglePriceBoard priceBoard = new BatchSinglePriceBoard(this);
            priceBoard.setListener(new GradePriceKeyboardListener());
            priceBoard.setLabels(labelAndUnit);
            // Prefills the board with the numbers parsed from the row's current price string.
            priceBoard.setValues(CoursePriceUtils.parsePriceNumbers(item.getGradePrice()));
            priceBoard.addFilter(filterLayout);
            priceBoard.show();
        }
        else if (labelAndUnit.length == 4)
        {
            // 双价
            BatchDoublePriceBoard doublePriceBoard = new BatchDoublePriceBoard(this);
            doublePriceBoard.setListener(new GradePriceKeyboardListener());
            doublePriceBoard.setLabels(labelAndUnit);
            doublePriceBoard.setValues(CoursePriceUtils.parsePriceNumbers(item.getGradePrice()));
            doublePriceBoard.addFilter(filterLayout);
            doublePriceBoard.show();
        }
    }

    /**
     * Validation is left to CoursePriceUtils.hasInvalidPrice. On confirm the parent handler runs
     * first, then the price is written to every chosen grade.
     */
    private class GradePriceKeyboardListener extends EmptyValueListener
    {
        @Override
        public boolean isValid(String... strings)
        {
            return CoursePriceUtils.hasInvalidPrice(strings);
        }

        @Override
        public void onFilterConfirm(List<IFilterCategory> filters, String... priceInfo)
        {
            super.onFilterConfirm(filters, priceInfo);
            applyPrice(filters, priceInfo);
        }
    }

    /**
     * 按年级定价
     */
    private void applyPrice(List<IFilterCategory> filters, String... priceInfo)
    {
        // With empty filters or no price values the confirm changes nothing, and the list is not
        // refreshed.
        if (CollectionUtils.isEmpty(filters)) return;
        if (priceInfo == null) return;
        // Computed once per confirm. The same formatted string then goes to every matching row.
        String[] strings = CoursePriceUtils.pickEvenIndexedValues(labelAndUnit);
        for (CourseGradePrice gradePrice : adapter.getData())
        {
            // Rows whose grade is absent from the filter items keep their old price.
            if (hasMatchingGrade(filters, gradePrice))
            {
                gradePrice.setGradePrice(CoursePriceUtils.formatPriceWithUnits(strings, priceInfo));
            }
        }
        // Refreshes the whole list, because any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search over every item of every category, comparing grades with ==. Each item is cast
     * to CourseGrade, so a filter item of another type throws ClassCastException.
     */
    private boolean hasMatchingGrade(List<IFilterCategory> filters, CourseGradePrice gradePrice)
    {
        for (IFilterCategory category : filters)
        {
            for (IFilterItem temp : category.getFilterItems())
            {
                CourseGrade item = (CourseGrade) temp;
                if (item.getGrade() == gradePrice.getGrade()) return true;
            }
        }
        return false;
    }

    /**
     * 创建年级筛选器
     */
    private FilterPagerLayout createFilterLayout(CourseGradePrice price)
    {
        List<IFilterCategory> categories = new ArrayList<>();
        FilterList filterList = new FilterList();
        filterList.setMultiSelect(true);
        // Three categories in a fixed order; each becomes one GridFilterSection below.
        categories.add(CourseManager.getInstance().getPrepareGrade("幼儿园"));
        categories.add(CourseManager.getInstance().getPrimaryGrade("小学"));
        categories.add(CourseManager.getInstance().getMiddleGrade("中学"));

        // Runs before the sections are built, so they are created from items already marked.
        markSelectedGrades(categories, price);

        FilterPagerLayout filterPagerLayout = new FilterPagerLayout(this);
        ArrayList<FilterView> filters = new ArrayList<>();
        for (IFilterCategory filterCategory : categories)
        {
            GridFilterSection section = new GridFilterSection(filterCategory);
            section.setEnabled(false);
            filters.add(section);
        }
        filterPagerLayout.setFilters(filters);
        return filterPagerLayout;
    }

    private void markSelectedGrades(List<IFilterCategory> categories, CourseGradePrice price)
    {
        // With no rows, only the tapped grade is selected and enabled flags are not touched.
        // Otherwise each grade is also enabled only when some row has that grade. For example, if
        // there are rows for grades A and B and a category holds A, B and C, then A and B stay
        // enabled, C is disabled, and the tapped grade is selected.
        if (CollectionUtils.isEmpty(gradePriceList))
        {
            for (IFilterCategory temp : categories)
            {
                for (IFilterItem item : temp.getFilterItems())
                {
                    CourseGrade grade = (CourseGrade) item;
                    if (grade.getGrade() == price.getGrade()) grade.setSelect(true);
                }
            }
        }
        else
        {
            for (IFilterCategory temp : categories)
            {
                for (IFilterItem item : temp.getFilterItems())
                {
                    CourseGrade grade = (CourseGrade) item;
                    if (grade.getGrade() == price.getGrade()) grade.setSelect(true);
                    // Disables the grade first so the loop below can re-enable it. Reversing the
                    // order would leave every grade disabled.
                    grade.setEnabled(false);
                    //判断当前年级可用吗？通过查找是否有对应的课程价格
                    for (CourseGradePrice rowPrice : gradePriceList)
                    {
                        if (rowPrice.getGrade() == (grade.getGrade()))
                        {
                            grade.setEnabled(true);
                            break;
                        }
                    }
                }
            }
        }
    }
}
