/*
 * Filter panel with four categories built from enum values: job nature, experience, minimum
 * education and salary. getParams turns the inherited categories map into request parameters.
 * Salary becomes a min/max pair, and every other category becomes a comma-joined id list under its
 * token. The title adds getType() in parentheses when it is non-zero.
 */
package app.resume.filter.menu;

import android.content.Context;

import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.ui.resume.model.ExperienceType;
import com.garlanix.tg.ent.ui.resume.model.IFilterType;
import com.garlanix.tg.ent.ui.resume.model.JobPrototypeType;
import com.garlanix.tg.ent.ui.resume.model.ResumeEducationType;
import com.garlanix.tg.ent.ui.resume.model.ResumeFilterItem;
import com.garlanix.tg.ent.ui.resume.model.SalaryRangeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionFilterMenu extends FilterPanel {

    public ConditionFilterMenu(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        // For example, getType() of 2 gives 条件(2), while 0 gives the plain label.
        int type = getType();
        if (type == 0) {
            return "条件";
        } else {
            return String.format("条件(%d)", type);
        }
    }

    @Override
    public Map<String, String> getParams() {
        // Returns an empty map, not null, when no category is present.
        if (categories.isEmpty()) {
            return new HashMap<>();
        } else {
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, IFilterCategory> entry : categories.entrySet()) {
                IFilterCategory category = entry.getValue();
                if (category != null) {
                    String token = category.getToken();
                    if (StringUtils.isEqual("salary", token)) {
                        // The salary category is read from its first item only. If that item's
                        // filter type is a SalaryRangeType, expectSalaryMin comes from its floor
                        // and expectSalaryMax from its upper bound.
                        ResumeFilterItem item = (ResumeFilterItem) category.getFilterItems().get(0);
                        IFilterType filterType = item.getFilterType();
                        if (filterType instanceof SalaryRangeType) {
                            SalaryRangeType salaryRangeType = (SalaryRangeType) filterType;
                            params.put("expectSalaryMin", String.valueOf(salaryRangeType.getFloor()));
                            params.put("expectSalaryMax", String.valueOf(salaryRangeType.getUpper()));
                        }
                    } else {
                        // Each id is followed by a comma and the last comma is cut, so ids 1 and 3
                        // give "1,3". A category with no items adds no key.
                        StringBuilder ids = new StringBuilder();
                        for (IFilterItem filterItem : category.getFilterItems()) {
                            ids.append(filterItem.getId()).append(",");
                        }
                        String idsString = ids.toString();
                        if (!StringUtils.isEmpty(idsString)) {
                            params.put(token, idsString.substring(0, idsString.length() - 1));
                        }
                    }
                }
            }
            return params;
        }
    }

    @Override
    protected List<FilterView> createFilterLayouts() {
        // Each category's token becomes its parameter key in getParams, and the salary token must
        // stay "salary" to reach the range branch. Only the first two categories allow several
        // picks.
        List<FilterView> filterViews = new ArrayList<>();
        // 工作性质
        filterViews.add(createCategoryLayout(createCategory("工作性质（多选）", "jobCatalog", true,
                JobPrototypeType.values())));
        // 经验要求
        filterViews.add(createCategoryLayout(createCategory("经验要求（多选）", "experienceOption", true,
                ExperienceType.values())));
        // 最低学历
        filterViews.add(createCategoryLayout(createCategory("最低学历", "graduation", false,
                ResumeEducationType.values())));
        // 薪资要求
        filterViews.add(createCategoryLayout(createCategory("薪资要求", "salary", false,
                SalaryRangeType.values()), 15));
        return filterViews;
    }
}
