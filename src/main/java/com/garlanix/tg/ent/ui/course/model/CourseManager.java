/*
 * Builds the option groups for course filter screens. Grade groups are FilterList instances
 * holding CourseGrade items, and course-kind groups are CourseCategory instances holding
 * CourseProductType items. Each method creates new category and item objects on every call, so
 * selection or enabled flags set on one returned group never reach another. Callers reach the
 * class through the one shared instance from getInstance, and it keeps no other state.
 * getEnrollStudentFilters combines four of the grade builders into one list.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ProductTypeCode;

import java.util.ArrayList;
import java.util.List;

public class CourseManager {

    private static final String TAG = "CourseManager";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and never returns
     * null.
     */
    private static volatile CourseManager sInstance = new CourseManager();

    public static CourseManager getInstance() {
        return sInstance;
    }

    /**
     * 课程筛选 - 年级
     */
    public IFilterCategory getAllClass(String label) {
        // Builds a single-select group holding one ALL_GRADE item. It is the only builder here
        // that sets a token, with the value "all".
        IFilterCategory filterCategory = new FilterList();
        filterCategory.setMultiSelect(false);
        filterCategory.setLabel(label);
        filterCategory.setToken("all");
        List<IFilterItem> filterItems = new ArrayList<>();
        filterItems.add(new CourseGrade(Grade.ALL_GRADE));
        filterCategory.setFilterItems(filterItems);
        return filterCategory;
    }

    /**
     * 课程筛选 - 课种
     */
    public IFilterCategory getCoachCourse() {
        // Builds two items, one-to-one interest and then one-to-one coach. The anonymous
        // subclasses replace CourseProductType's name with fixed labels, so the shown text does
        // not come from the product type. getOneToOneCourse builds an identical group.
        CourseCategory courseCategory = new CourseCategory();
        courseCategory.setLabel("1对1");
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem e_interestItem = new CourseProductType(ProductTypeCode.ONE_TO_ONE_INTEREST) {
            @Override
            public String getName() {
                return "兴趣班";
            }
        };
        filterItems.add(e_interestItem);

        IFilterItem e_coachItem = new CourseProductType(ProductTypeCode.ONO_TO_ONE_COACH) {
            @Override
            public String getName() {
                return "辅导班";
            }
        };
        filterItems.add(e_coachItem);

        courseCategory.setFilterItems(filterItems);
        return courseCategory;
    }

    /**
     * 课程筛选 - 课种
     */
    public IFilterCategory getDepositCourse() {
        CourseCategory courseCategory = new CourseCategory();
        courseCategory.setLabel("托管班");
        List<IFilterItem> filterItems = new ArrayList<>();
        // The five managed-care items are added in this order by code: afternoon, night, full,
        // early, then house.
        IFilterItem morningItem = new CourseProductType(ProductTypeCode.AFTERNOON_MANAGED_CODE);
        filterItems.add(morningItem);
        IFilterItem nightItem = new CourseProductType(ProductTypeCode.NIGHT_MANAGED_CODE);
        filterItems.add(nightItem);
        IFilterItem wholeItem = new CourseProductType(ProductTypeCode.FULL_MANAGED_CODE);
        filterItems.add(wholeItem);
        IFilterItem morningWholeItem = new CourseProductType(ProductTypeCode.EARLY_MANAGED_CODE);
        filterItems.add(morningWholeItem);
        IFilterItem beforeAfternoon = new CourseProductType(ProductTypeCode.HOUSE_MANAGED_CODE);
        filterItems.add(beforeAfternoon);
        courseCategory.setFilterItems(filterItems);
        return courseCategory;
    }

    public List<IFilterCategory> getEnrollStudentFilters() {
        List<IFilterCategory> filters = new ArrayList<>();
        IFilterCategory category;
        // Every group gets an empty label. The groups are added in the order prepare, primary
        // (which starts with PREPARE_SIX), junior, then high. That gives 5 + 7 + 3 + 3 = 18 grade
        // items across four categories.
        category = getPrepareGrade("");
        filters.add(category);
        category = getPrimaryGrade("");
        filters.add(category);
        category = getJuniorClass("");
        filters.add(category);
        category = getHighClass("");
        filters.add(category);
        return filters;
    }

    public IFilterCategory getHighClass(String label) {
        // Builds a multi-select group of senior one to senior three. getMiddleGrade repeats these
        // three after the junior grades.
        IFilterCategory grade = new FilterList();
        grade.setMultiSelect(true);
        grade.setLabel(label);
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem item_1 = new CourseGrade(Grade.SENIOR_0NE);
        filterItems.add(item_1);
        IFilterItem item_1_2 = new CourseGrade(Grade.SENIOR_TWO);
        filterItems.add(item_1_2);
        IFilterItem item_1_3 = new CourseGrade(Grade.SENIOR_THREE);
        filterItems.add(item_1_3);
        grade.setFilterItems(filterItems);
        return grade;
    }

    /**
     * 课程筛选 - 课种
     */
    public IFilterCategory getInterestCourse() {
        // Holds the same two elite items in the same order as getMultiCourse, interest before
        // coach. There is no getName override here, so the names come from CourseProductType
        // itself.
        CourseCategory courseCategory = new CourseCategory();
        courseCategory.setLabel("多人精品班");
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem e_interestItem = new CourseProductType(ProductTypeCode.INTEREST_ELITE);
        filterItems.add(e_interestItem);

        IFilterItem e_coachItem = new CourseProductType(ProductTypeCode.COACH_ELITE);
        filterItems.add(e_coachItem);

        courseCategory.setFilterItems(filterItems);
        return courseCategory;
    }

    public IFilterCategory getJuniorClass(String label) {
        // Builds a multi-select group of junior one to junior three, which is the same as the
        // first half of getMiddleGrade.
        IFilterCategory juniorClass = new FilterList();
        juniorClass.setMultiSelect(true);
        juniorClass.setLabel(label);
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem item_1 = new CourseGrade(Grade.JUNIOR_ONE);
        filterItems.add(item_1);
        IFilterItem item_1_2 = new CourseGrade(Grade.JUNIOR_TWO);
        filterItems.add(item_1_2);
        IFilterItem item_1_3 = new CourseGrade(Grade.JUNIOR_THREE);
        filterItems.add(item_1_3);
        juniorClass.setFilterItems(filterItems);
        return juniorClass;
    }

    public IFilterCategory getMiddleGrade(String label) {
        // Builds six items, junior one to three followed by senior one to three, which merges
        // getJuniorClass and getHighClass into a single group.
        IFilterCategory grade = new FilterList();
        grade.setMultiSelect(true);
        grade.setLabel(label);
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem item_1 = new CourseGrade(Grade.JUNIOR_ONE);
        filterItems.add(item_1);
        IFilterItem item_1_2 = new CourseGrade(Grade.JUNIOR_TWO);
        filterItems.add(item_1_2);
        IFilterItem item_1_3 = new CourseGrade(Grade.JUNIOR_THREE);
        filterItems.add(item_1_3);
        IFilterItem item_1_5 = new CourseGrade(Grade.SENIOR_0NE);
        filterItems.add(item_1_5);
        IFilterItem item_2_2 = new CourseGrade(Grade.SENIOR_TWO);
        filterItems.add(item_2_2);
        IFilterItem item_1_6 = new CourseGrade(Grade.SENIOR_THREE);
        filterItems.add(item_1_6);
        grade.setFilterItems(filterItems);
        return grade;
    }

    /**
     * 课程筛选 - 课种
     */
    public IFilterCategory getMultiCourse() {
        // Returns a category with the same label and items as getInterestCourse.
        CourseCategory multiCourse = new CourseCategory();
        multiCourse.setLabel("多人精品班");
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem e_interestItem = new CourseProductType(ProductTypeCode.INTEREST_ELITE);
        filterItems.add(e_interestItem);

        IFilterItem e_coachItem = new CourseProductType(ProductTypeCode.COACH_ELITE);
        filterItems.add(e_coachItem);

        multiCourse.setFilterItems(filterItems);
        return multiCourse;
    }

    /**
     * 课程筛选 - 课种
     */
    public IFilterCategory getOneToOneCourse() {
        // Produces the same label, items and overridden names as getCoachCourse.
        CourseCategory category = new CourseCategory();
        category.setLabel("1对1");
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem e_interestItem = new CourseProductType(ProductTypeCode.ONE_TO_ONE_INTEREST) {
            @Override
            public String getName() {
                return "兴趣班";
            }
        };
        filterItems.add(e_interestItem);

        IFilterItem e_coachItem = new CourseProductType(ProductTypeCode.ONO_TO_ONE_COACH) {
            @Override
            public String getName() {
                return "辅导班";
            }
        };
        filterItems.add(e_coachItem);

        category.setFilterItems(filterItems);
        return category;
    }

    public IFilterCategory getOtherGrade(String label) {
        // Builds a multi-select group that holds only the ZERO_TO_SIX item.
        IFilterCategory grade = new FilterList();
        grade.setMultiSelect(true);
        grade.setLabel(label);
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem item_1 = new CourseGrade(Grade.ZERO_TO_SIX);
        filterItems.add(item_1);
        grade.setFilterItems(filterItems);
        return grade;
    }

    public IFilterCategory getPrepareGrade(String label) {
        // Builds five preschool items, PREPARE_ONE to PREPARE_FIFTH. PREPARE_SIX is placed in
        // getPrimaryGrade instead, so the two groups together cover PREPARE_ONE through
        // PREPARE_SIX without overlap.
        IFilterCategory filterCategory = new FilterList();
        filterCategory.setMultiSelect(true);
        filterCategory.setLabel(label);
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem one = new CourseGrade(Grade.PREPARE_ONE);
        filterItems.add(one);
        IFilterItem two = new CourseGrade(Grade.PREPARE_TWO);
        filterItems.add(two);
        IFilterItem three = new CourseGrade(Grade.PREPARE_THREE);
        filterItems.add(three);
        IFilterItem four = new CourseGrade(Grade.PREPARE_FOUR);
        filterItems.add(four);
        IFilterItem fift = new CourseGrade(Grade.PREPARE_FIFTH);
        filterItems.add(fift);
        filterCategory.setFilterItems(filterItems);
        return filterCategory;
    }

    public IFilterCategory getPrimaryGrade(String label) {
        // PREPARE_SIX comes first, followed by the six primary grades. getPrimaryGradeWithoutPreschool builds the
        // same list without PREPARE_SIX.
        IFilterCategory filterCategory = new FilterList();
        filterCategory.setMultiSelect(true);
        filterCategory.setLabel(label);
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem prepareSix = new CourseGrade(Grade.PREPARE_SIX);
        filterItems.add(prepareSix);
        IFilterItem one = new CourseGrade(Grade.PRIMARY_FIRST);
        filterItems.add(one);
        IFilterItem two = new CourseGrade(Grade.PRIMARY_SECOND);
        filterItems.add(two);
        IFilterItem three = new CourseGrade(Grade.PRIMARY_THREE);
        filterItems.add(three);
        IFilterItem four = new CourseGrade(Grade.PRIMARY_FOUR);
        filterItems.add(four);
        IFilterItem five = new CourseGrade(Grade.PRIMARY_FIFTH);
        filterItems.add(five);
        IFilterItem six = new CourseGrade(Grade.PRIMARY_SIX);
        filterItems.add(six);
        filterCategory.setFilterItems(filterItems);
        return filterCategory;
    }

    public IFilterCategory getPrimaryGradeWithoutPreschool(String label) {
        // Builds six items, PRIMARY_FIRST to PRIMARY_SIX, for screens where the PREPARE_SIX entry
        // must not appear.
        IFilterCategory filterCategory = new FilterList();
        filterCategory.setMultiSelect(true);
        filterCategory.setLabel(label);
        List<IFilterItem> filterItems = new ArrayList<>();
        IFilterItem one = new CourseGrade(Grade.PRIMARY_FIRST);
        filterItems.add(one);
        IFilterItem two = new CourseGrade(Grade.PRIMARY_SECOND);
        filterItems.add(two);
        IFilterItem three = new CourseGrade(Grade.PRIMARY_THREE);
        filterItems.add(three);
        IFilterItem four = new CourseGrade(Grade.PRIMARY_FOUR);
        filterItems.add(four);
        IFilterItem five = new CourseGrade(Grade.PRIMARY_FIFTH);
        filterItems.add(five);
        IFilterItem six = new CourseGrade(Grade.PRIMARY_SIX);
        filterItems.add(six);
        filterCategory.setFilterItems(filterItems);
        return filterCategory;
    }

}
