/*
 * Turns course product data into display strings for the course screens. Most methods scan a
 * CourseListBean's attribute list for a fixed code, or its SKU list for a price unit, and wrap the
 * value in a Chinese label and unit. All methods are static and share no state, though a few build
 * on each other: getRecruitNumText delegates to getRecruitNumFromAttributes, and getClassTimeText
 * reads the course length through getCourseLength. Dates arrive as yyyy-MM-dd and are shown as
 * yyyy.MM.dd through DateTimeUtils.reformatDateSafe. Only some methods guard against a null bean
 * or attribute, so the rest expect non-null input and lists.
 */
package com.garlanix.tg.ent.ui.course.util;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.SimpleAttribute;
import com.garlanix.tg.ent.ui.course.model.product.PriceUnit;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.ent.ui.course.model.product.ProductSkuItem;

import app.course.cache.CoursePriceUtils;
import app.course.cache.ProductTemplateCache;

import java.util.List;

public class CourseTextFormatter {
    /**
     * Builds the semester label from the start and end attributes. Neither branch breaks, so if a
     * code appears twice the later value wins, and a missing code passes an empty string to
     * reformatDateSafe.
     */
    public static String getSemesterTime(CourseListBean courseListBean) {
        String semesterStartDateCode = "";
        String semesterEndDateCode = "";
        for (ProductAttribute productAttribute : courseListBean.getProductAttributeList()) {
            if (productAttribute.getCode().equals("SEMESTER_START_DATE_CODE")) {
                semesterStartDateCode = productAttribute.getValue();
            }
            if (productAttribute.getCode().equals("SEMESTER_END_DATE_CODE")) {
                semesterEndDateCode = productAttribute.getValue();
            }
        }
        return "学期时间：" + DateTimeUtils.reformatDateSafe(semesterStartDateCode, "yyyy-MM-dd", "yyyy.MM.dd") + "-"
                + DateTimeUtils.reformatDateSafe(semesterEndDateCode, "yyyy-MM-dd", "yyyy.MM.dd");
    }

    /**
     * A null daily meal price means meals are not offered and yields the '不提供' text. Otherwise the
     * number is turned into a string, formatted, and given a per-day suffix.
     */
    public static String getMealFee(CourseProductModel courseModel) {
        return courseModel.getProductPriceVo().getDayMeals() == null ? "餐        费：不提供" : "餐        费：" + NumberUtils.formatPrice("" + courseModel.getProductPriceVo().getDayMeals()) + "/天";
    }

    /**
     * Returns the names of every option of the first attribute whose code matches, each followed
     * by one space, so the result keeps a trailing space. With no match the result is an empty
     * string.
     */
    public static String getOptionNamesByCode(CourseListBean courseListBean, String code) {
        for (ProductAttribute productAttribute : courseListBean.getProductAttributeList()) {
            if (productAttribute.getCode().equals(code)) {
                StringBuilder limitDayStr = new StringBuilder();
                limitDayStr.append("");
                for (ProductAttributeOption option : productAttribute.getOptionList()){
                    limitDayStr.append(option.getName()+" ");
                }
                return limitDayStr.toString();
            }
        }
        return "";
    }

    public static String getMealFeeFromAttributes(CourseListBean courseListBean) {
        // A null bean yields just the label; otherwise CoursePriceUtils formats the meal prices
        // from the attribute list.
        return "餐        费：" + (courseListBean == null ? "" : CoursePriceUtils.formatMealPrices(courseListBean.getProductAttributeList()));
    }

    /**
     * Picks the cheapest SKU priced per day. Starting from MAX_VALUE lets the first day SKU always
     * win, and the strict comparison keeps the earliest of equal prices. Example: day prices 30,
     * 25, 25 give '¥' plus the formatted 25 plus '/天', taken from the second SKU. With no day SKU
     * the result is empty.
     */
    public static String getDailyPrice(CourseListBean courseListBean) {
        double minPrice = Double.MAX_VALUE;
        String courseDayStr = "";
        for (ProductSkuItem productSkuItem : courseListBean.getProductSkuItemList()) {
            if (productSkuItem.getUnitCode().equals(PriceUnit.DAY.getUnitCode())) {
                if (minPrice > productSkuItem.getPrice()) {
                    minPrice = productSkuItem.getPrice();
                    courseDayStr = "¥" + NumberUtils.formatPrice("" + productSkuItem.getPrice()) + "/天";
                }
            }
        }
        return courseDayStr;
    }


    /**
     * Tracks the cheapest monthly SKU and the cheapest per-semester SKU in one pass, each with its
     * own MAX_VALUE sentinel. A missing unit leaves its part empty, so with neither present the
     * result is just two currency signs separated by a space.
     */
    public static String getMonthAndSemesterPrice(CourseListBean courseListBean) {
        double monthPrice = Double.MAX_VALUE;
        double semesterPrice = Double.MAX_VALUE;
        String courseMonthStr = "";
        String courseSemesterStr = "";
        for (ProductSkuItem productSkuItem : courseListBean.getProductSkuItemList()) {
            if (productSkuItem.getUnitCode().equals(PriceUnit.MONTH.getUnitCode())) {
                if (monthPrice > productSkuItem.getPrice()) {
                    courseMonthStr = NumberUtils.formatPrice("" + productSkuItem.getPrice()) + "/月";
                    monthPrice = productSkuItem.getPrice();
                }
            }
            if (productSkuItem.getUnitCode().equals(PriceUnit.SEMESTER.getUnitCode())) {
                if (semesterPrice > productSkuItem.getPrice()) {
                    courseSemesterStr = NumberUtils.formatPrice("" + productSkuItem.getPrice()) + "/学期";
                    semesterPrice = productSkuItem.getPrice();
                }
            }
        }
        return "¥" + courseMonthStr + " ¥" + courseSemesterStr;
    }

    /**
     * Uses the same minimum search for SKUs priced per lesson. With none, only the currency sign
     * is returned.
     */
    public static String getOncePrice(CourseListBean courseListBean) {
        double oncePrice = Double.MAX_VALUE;
        String courseOnceStr = "";
        for (ProductSkuItem productSkuItem : courseListBean.getProductSkuItemList()) {
            if (productSkuItem.getUnitCode().equals(PriceUnit.ONCE.getUnitCode())) {
                if (oncePrice > productSkuItem.getPrice()) {
                    oncePrice = productSkuItem.getPrice();
                    courseOnceStr = NumberUtils.formatPrice("" + productSkuItem.getPrice()) + "/节";
                }
            }
        }
        return "¥" + courseOnceStr;
    }

    /**
     * Uses the same minimum search for SKUs priced per stage. With none, only the currency sign is
     * returned.
     */
    public static String getStagePrice(CourseListBean courseListBean) {
        double minPrice = Double.MAX_VALUE;
        String courseStageStr = "";
        for (ProductSkuItem productSkuItem : courseListBean.getProductSkuItemList()) {
            if (productSkuItem.getUnitCode().equals(PriceUnit.STAGE.getUnitCode())) {
                if (minPrice > productSkuItem.getPrice()) {
                    courseStageStr = NumberUtils.formatPrice("" + productSkuItem.getPrice()) + "/期";
                    minPrice = productSkuItem.getPrice();
                }
            }
        }
        return "¥" + courseStageStr;
    }

    public static String getRecruitNumText(CourseListBean courseListBean) {
        if (courseListBean ==null){
            return "";
        }
        return getRecruitNumFromAttributes(courseListBean.getProductAttributeList());
    }

    /**
     * Uses the first MEALS_DAY_FEE attribute, because the loop breaks on it, and formats its value
     * as a daily price.
     */
    public static String getMealsDayFeeText(CourseListBean courseListBean) {
        String mealsDayFeeText = "";
        for (ProductAttribute attribute:courseListBean.getProductAttributeList()){
            if (StringUtils.isEqual("MEALS_DAY_FEE",attribute.getCode())){
                mealsDayFeeText = "¥" + NumberUtils.formatPrice(attribute.getValue()) + "/天";
                break;
            }
        }
        // When no fee attribute is found, the '不含餐' text replaces the empty string.
        return mealsDayFeeText.equals("")?"不含餐":mealsDayFeeText;
    }

    /**
     * Performs the same start and end lookup as getSemesterTime but without the label. The else-if
     * lets one attribute fill at most one side, and later duplicates overwrite earlier ones.
     */
    public static String getSemesterDateRangeText(CourseListBean courseListBean) {
        String startStr = "",endStr = "";
        for (ProductAttribute attribute : courseListBean.getProductAttributeList()){
            if (StringUtils.isEqual("SEMESTER_START_DATE_CODE",attribute.getCode())){
                startStr = attribute.getValue();
            } else if (StringUtils.isEqual("SEMESTER_END_DATE_CODE",attribute.getCode())){
                endStr = attribute.getValue();
            }
        }
        return  DateTimeUtils.reformatDateSafe(startStr,"yyyy-MM-dd","yyyy.MM.dd") + "-" +
                DateTimeUtils.reformatDateSafe(endStr,"yyyy-MM-dd","yyyy.MM.dd");
    }

    /**
     * Appends the person unit to the raw attribute value. A null attribute gives an empty string.
     */
    public static String getPersonCountText(ProductAttribute productAttribute){
        if (productAttribute==null){
            return "";
        }
        return String.format("%s人",productAttribute.getValue());
    }

    /**
     * 获取招生人数
     *
     * @param productAttributeList
     * @return
     */
    public static String getRecruitNumFromAttributes(List<ProductAttribute> productAttributeList) {
        // A null or empty list gives an empty string. Otherwise the last RECRUIT_NUM_CODE
        // attribute decides the text, and with no match the result is also empty.
        if (CollectionUtils.isEmpty(productAttributeList)) {
            return "";
        }
        String courseTimeStr = "";
        for (ProductAttribute productAttribute : productAttributeList) {
            if (productAttribute.getCode().equals("RECRUIT_NUM_CODE")) {
                courseTimeStr = "招生人数：" + productAttribute.getValue() + "人";
            }
        }
        return courseTimeStr;
    }

    /**
     * 获取上课时间
     *
     * @param courseListBean  model
     * @param countTimeString 上课星期所在属性的编码
     * @return timeComment
     */
    public static String getClassTimeText(CourseListBean courseListBean, String countTimeString) {
        // The weekday prefix is extended with each option value of the attribute named by
        // countTimeString, plus a comma after each.
        String courseDayStr = "上课时间：每周";
        String timeRangeStr = "";
        for (ProductAttribute productAttribute : courseListBean.getProductAttributeList()) {
            if (productAttribute.getCode().equals(countTimeString)) {
                StringBuilder limitDayStr = new StringBuilder();
                limitDayStr.append(courseDayStr);
                for (ProductAttributeOption option : productAttribute.getOptionList()) {
                    limitDayStr.append(option.getOptionValue() + ",");
                }
                // Cuts off the comma after the last weekday.
                courseDayStr = limitDayStr.toString().substring(0, limitDayStr.toString().length() - 1);
            }
            if (productAttribute.getCode().equals("START_COURSE_DATE_CODE")) {
                timeRangeStr = productAttribute.getValue();
            }
        }
        // The end time is the start time, parsed as HH:mm, plus the course length read as whole
        // minutes; a length that does not parse counts as zero. Example: a length of 90 adds 90 ×
        // 60 × 1000 = 5,400,000 ms, ninety minutes after the start.
        final long timeLength = DateTimeUtils.parseDateToMillis(timeRangeStr, "HH:mm") + NumberUtils.parseIntOrZero(getCourseLength(courseListBean)) * 60 * 1000;
        String endTime = DateTimeUtils.formatTime(timeLength, "HH:mm");
        // Two spaces separate the weekdays from the start-end time range.
        return courseDayStr + "  " + timeRangeStr + "-" + endTime;
    }

    /**
     * Gives the same output as getOptionNamesByCode: the first matching attribute's option names,
     * each followed by a space, or an empty string when nothing matches.
     */
    public static String getOptionNames(CourseListBean courseListBean, String code) {
        for (ProductAttribute productAttribute : courseListBean.getProductAttributeList()) {
            if (productAttribute.getCode().equals(code)) {
                StringBuilder limitDayStr = new StringBuilder();
                limitDayStr.append("");
                for (ProductAttributeOption option : productAttribute.getOptionList()) {
                    limitDayStr.append(option.getName() + " ");
                }
                return limitDayStr.toString();
            }
        }
        return "";
    }

    /**
     * The last SEMESTER_START_DATE_CODE value wins and is shown as yyyy.MM.dd after the
     * opening-date label.
     */
    public static String getStartDateText(CourseListBean courseListBean) {
        String startDateStr = "";
        for (ProductAttribute productAttribute : courseListBean.getProductAttributeList()) {
            if (productAttribute.getCode().equals("SEMESTER_START_DATE_CODE")) {
                startDateStr = productAttribute.getValue();
            }
        }
        return "开课日期：" + DateTimeUtils.reformatDateSafe(startDateStr, "yyyy-MM-dd", "yyyy.MM.dd");
    }

    /**
     * Each recruit object name is followed by a space; an empty list gives an empty string.
     */
    public static String getRecruitObjectNames(CourseProductModel courseProductModel) {
        StringBuilder recruitObjectStr = new StringBuilder();

        for (SimpleAttribute productAttribute : courseProductModel.getRecruitObjectVoList()) {
            recruitObjectStr.append(productAttribute.getName() + " ");
        }
        return recruitObjectStr.toString();
    }

    /**
     * A null attribute gives an empty string instead of a date.
     */
    public static String getFormattedDate(ProductAttribute productAttribute) {
        if (productAttribute != null) {
            return DateTimeUtils.reformatDateSafe(productAttribute.getValue(), "yyyy-MM-dd", "yyyy.MM.dd");
        }
        return "";
    }

    public static String getLessonCountText(CourseListBean courseListBean, String code) {
        // Defaults to "0" so a missing attribute reads as zero lessons; when the code repeats, the
        // last match wins.
        String value = "0";
        for (ProductAttribute productAttribute : courseListBean.getProductAttributeList()) {
            if (productAttribute.getCode().equals(code)) {
                value = productAttribute.getValue();
            }
        }
        return value + "节课";
    }

    /**
     * Returns the raw COURSE_LENGTH_CODE value, or empty if it is absent. getClassTimeText treats
     * this value as minutes.
     */
    public static String getCourseLength(CourseListBean courseListBean) {
        String countTime = "";
        for (ProductAttribute productAttribute : courseListBean.getProductAttributeList()) {
            if (productAttribute.getCode().equals("COURSE_LENGTH_CODE")) {
                countTime = productAttribute.getValue();
            }
        }
        return countTime;
    }

    /**
     * Each coach name is followed by a space; an empty list gives an empty string.
     */
    public static String getCoachNames(CourseProductModel courseProductModel) {
        StringBuilder coachStr = new StringBuilder();
        for (SimpleAttribute productAttribute : courseProductModel.getCoachContentVoList()) {
            coachStr.append(productAttribute.getName() + " ");
        }
        return coachStr.toString();
    }

    /**
     * Joins option names with '、' and removes the final separator by cutting one character. The
     * guard above ensures there is at least one option, so the cut never runs on an empty string.
     * Example: options A and B give 'A、B'.
     */
    public static String joinOptionNames(ProductAttribute productAttribute) {
        if (productAttribute == null || CollectionUtils.isEmpty(productAttribute.getOptionList())) {
            return "";
        }

        StringBuilder optionValueBuilder = new StringBuilder();
        for (ProductAttributeOption productAttributeOption : productAttribute.getOptionList()) {
            optionValueBuilder.append(productAttributeOption.getName());
            optionValueBuilder.append("、");
        }

        String optionValue = optionValueBuilder.toString();
        return optionValue.substring(0, optionValue.length() - 1);
    }

    /**
     * Lists each chosen weekday name followed by a space, then adds one more space and the model's
     * start time after the class-time label.
     */
    public static String getWeekClassTimeText(CourseProductModel courseProductModel) {
        String daysStr = "";
        StringBuilder dayBuilder = new StringBuilder();
        for (int i = 0; i < courseProductModel.getChooseWeekVoList().size(); i++) {
            dayBuilder.append(courseProductModel.getChooseWeekVoList().get(i).getName() + " ");
        }
        daysStr = "上课时间：" + dayBuilder.toString() + " " + courseProductModel.getStartTime();
        return daysStr;
    }

    /**
     * Works like joinOptionNames, except each name is followed by a space and the trailing space
     * is kept.
     */
    public static String getOptionNamesSpaced(ProductAttribute productAttribute) {
        if (productAttribute == null || CollectionUtils.isEmpty(productAttribute.getOptionList())) {
            return "";
        }

        StringBuilder optionValueBuilder = new StringBuilder();
        optionValueBuilder.append("");
        for (ProductAttributeOption productAttributeOption : productAttribute.getOptionList()) {
            optionValueBuilder.append(productAttributeOption.getName() + " ");
        }
        return optionValueBuilder.toString();
    }

    /**
     * Finds the grade attribute through the shared template cache and joins its option names. If
     * the lookup returns null, joinOptionNames returns an empty string.
     */
    public static String getGradeText(List<ProductAttribute> productCourse) {
        return CourseTextFormatter.joinOptionNames(ProductTemplateCache.getInstance()
                .findAttribute(productCourse, "RECRUIT_OBJECT_GRADE_CODE"));
    }
}
