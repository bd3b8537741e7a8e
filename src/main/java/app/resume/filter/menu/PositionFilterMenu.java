/*
 * Filter panel with three multi-select categories: tutorial, interest and trust. getParams merges
 * the ids from all inherited categories into one comma-joined subject parameter. The title shows
 * getType() in parentheses when it is non-zero.
 */
package app.resume.filter.menu;

import android.content.Context;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.ui.resume.model.InterestType;
import com.garlanix.tg.ent.ui.resume.model.TrustType;
import com.garlanix.tg.ent.ui.resume.model.TutorialType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PositionFilterMenu extends FilterPanel {

    public PositionFilterMenu(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        int type = getType();
        if (type == 0) {
            return "职位";
        } else {
            return String.format("职位(%d)", type);
        }
    }

    @Override
    public Map<String, String> getParams() {
        // Returns an empty map rather than null, also when every category has no items.
        Map<String, String> params = new HashMap<>();
        if (categories.isEmpty()) {
            return params;
        } else {
            // All categories share one builder, so tutorial ids 5 and 7 with interest id 9 give
            // subject "5,7,9" once the final comma is cut.
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, IFilterCategory> entry : categories.entrySet()) {
                IFilterCategory category = entry.getValue();
                if (category != null && !CollectionUtils.isEmpty(category.getFilterItems())) {
                    for (IFilterItem filterItem : category.getFilterItems()) {
                        builder.append(filterItem.getId()).append(",");
                    }
                }
            }
            String result = builder.toString();
            if (!StringUtils.isEmpty(result)) {
                params.put("subject", result.substring(0, result.length() - 1));
            }
            return params;
        }
    }

    @Override
    protected List<FilterView> createFilterLayouts() {
        // Unlike ConditionFilterMenu, these tokens do not become parameter keys; every id goes
        // under subject.
        List<FilterView> filterViews = new ArrayList<>();
        // 辅导班
        filterViews.add(createCategoryLayout(createCategory("辅导班", "tutorial", true,
                TutorialType.values())));
        // 兴趣班
        filterViews.add(createCategoryLayout(createCategory("兴趣班", "interest", true,
                InterestType.values())));
        // 托管
        filterViews.add(createCategoryLayout(createCategory("托管", "trust", true,
                TrustType.values()), 15));

        return filterViews;
    }
}
