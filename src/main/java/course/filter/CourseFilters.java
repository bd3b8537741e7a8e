/*
 * Builds filter categories and display labels for course lists: a multi-select weekday filter, a
 * string of weekday names built from comma-separated codes, a label for two product type codes,
 * and an attribute filter whose options come from a cached product template. All methods are
 * static and keep no state. The attribute filter looks up the template attribute through
 * ProductTemplateCache and keeps the order of the requested values.
 */
package course.filter;

import com.garlanix.tg.ent.common.utils.CodeGenerator;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.classes.model.ClassesWeek;
import com.garlanix.tg.ent.ui.course.model.Week;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;

import app.course.cache.ProductTemplateCache;

import java.util.ArrayList;
import java.util.List;

public class CourseFilters {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private CourseFilters() {
    }

    public static IFilterCategory createWeekFilter() {
        FilterList weekFilter = new FilterList();
        weekFilter.setLabel("周几上课");
        weekFilter.setMultiSelect(true);
        List<IFilterItem> classesWeek = new ArrayList<>();
        // Adds one filter item per Week constant, in the enum's declaration order.
        for (Week week : Week.values()) {
            classesWeek.add(new ClassesWeek(week));
        }
        weekFilter.setFilterItems(classesWeek);
        return weekFilter;
    }

    /**
     * Maps each comma-separated code through Week.getWeek and joins the names with the enumeration
     * comma. Codes that return null are skipped, so for input a,x,b where only x is unknown, the
     * result is the names of a and b with one separator between them.
     */
    public static String getWeekNames(String weekCodes) {
        if (StringUtils.isEmpty(weekCodes)) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        String[] codes = weekCodes.split(",");
        for (String code : codes) {
            Week week = Week.getWeek(code);
            if (week != null) {
                buf.append(week.getName())
                        .append("、");
            }
        }
        String weeks = buf.toString();
        // The separator is a single char, so length - 1 removes exactly the trailing one. This is
        // skipped when no code matched, which leaves an empty string.
        if (weeks.length() > 0) {
            weeks = weeks.substring(0, weeks.length() - 1);
        }
        return weeks;
    }

    /**
     * Compares against the enum codes turned into strings; any other value yields an empty label.
     */
    public static String getTypeLabel(String classesType) {
        String label = "";
        if (StringUtils.isEqual(classesType, ProductTypeCode.COACH_ELITE.getCode() + "")) {
            label = "辅导班";
        } else if (StringUtils.isEqual(classesType, ProductTypeCode.INTEREST_ELITE.getCode() + "")) {
            label = "兴趣班";
        }
        return label;
    }

    public static ArrayList<IFilterCategory> buildAttributeFilter(String productTemplateId,
                                                                  String attrToken,
                                                                  String values) {
        ArrayList<IFilterCategory> filters = new ArrayList<>();
        // Empty values return a list with no category at all, unlike an unknown attribute, which
        // still yields one category with no items.
        if (StringUtils.isEmpty(values)) {
            return filters;
        }
        String[] options = values.split(",");
        if (options == null || options.length == 0) {
            return filters;
        }
        List<IFilterItem> filterOptions = new ArrayList<>();
        // If the template has no such attribute, or the attribute has no options, the matching
        // loop is skipped and the category below is returned with an empty item list.
        ProductAttribute productAttribute = ProductTemplateCache.getInstance().getProductAttribute(productTemplateId, attrToken);
        if (productAttribute != null && !CollectionUtils.isEmpty(productAttribute.getOptionList())) {
            for (String optionName : options) {
                boolean match = false;
                for (ProductAttributeOption option : productAttribute.getOptionList()) {
                    if (StringUtils.isEqual(optionName, option.getName())) {
                        filterOptions.add(option);
                        match = true;
                        break;
                    }
                }
                // values not found in the template become ad-hoc options
                if (!match) {
                    ProductAttributeOption option = new ProductAttributeOption(CodeGenerator.generate(optionName));
                    option.setName(optionName);
                    filterOptions.add(option);
                }
            }
        }
        // The category carries the attribute token but no label.
        FilterList filter = new FilterList();
        filter.setToken(attrToken);
        filter.setFilterItems(filterOptions);
        filters.add(filter);
        return filters;
    }

}
