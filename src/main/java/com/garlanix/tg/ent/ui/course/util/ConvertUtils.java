/*
 * Turns CourseProductModel objects into DisplayProductAttribute view objects for course listings.
 * Each public entry point resolves a ProductTypeCode from the model's catalog code and hands the
 * model to one private builder per family of codes (one-to-one, managed, house, elite). It then
 * fills the shared header fields: the 【name】title label, the id, the source model and the status.
 * The builders share helpers that format prices, date ranges, class times and joined attribute
 * names. Several builders dereference the model's ProductPriceVo directly, so any model routed to
 * them needs one. All members are static and keep no state.
 */
package com.garlanix.tg.ent.ui.course.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.SimpleAttribute;
import com.garlanix.tg.ent.ui.course.model.product.DisplayAttribute;
import com.garlanix.tg.ent.ui.course.model.product.DisplayProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductPriceVo;

import java.util.ArrayList;
import java.util.List;

public class ConvertUtils {

    /**
     * Private so the class is only used through its static methods.
     */
    private ConvertUtils() {

    }

    /**
     * Builds one entry per model through toDisplayProductAttribute and skips models it maps to
     * null, so the result can be shorter than the input. The result is always a new list and is
     * never null.
     */
    public static List<DisplayProductAttribute> toDisplayAttributes(List<CourseProductModel> productModels){
        List<DisplayProductAttribute> productAttributes = new ArrayList<>();
        // When CollectionUtils reports the input empty, the loop is skipped and an empty list is
        // returned.
        if (!CollectionUtils.isEmpty(productModels)){
            for (CourseProductModel productModel : productModels) {
                DisplayProductAttribute visibleAttribute = toDisplayProductAttribute(productModel);
                if (visibleAttribute != null){
                    productAttributes.add(visibleAttribute);
                }
            }
        }
        return productAttributes;
    }

    /**
     * Used by toDisplayProductAttribute for the four managed codes. Both branches build their date
     * range from getStartTime/getEndTime.
     */
    private static DisplayProductAttribute buildCourseAttribute(CourseProductModel productModel) {
        DisplayProductAttribute productAttribute = new DisplayProductAttribute();
        List<DisplayAttribute> attributeList = new ArrayList<>();
        // Product type 2 shows the special/original price text and a day count. Any other type
        // shows a month and semester price pair such as "￥300/月 ￥1200/学期", followed by the
        // enrolment count.
        if (productModel.getProductType() == 2) {
            productAttribute.setDisplayPriceAttribute(formatPriceText(productModel.getProductPriceVo()));
            attributeList.add(new DisplayAttribute("开课日期", formatDateRange(productModel.getStartTime(),productModel.getEndTime())));
            attributeList.add(new DisplayAttribute("托管时长", productModel.getSpecialClassCourseDay() + "天"));
        } else {
            productAttribute.setDisplayPriceAttribute(String.format("￥%s/%s", productModel.getProductPriceVo().getMonthCourse(), "月").concat(" ")
                    .concat(String.format("￥%s/%s", productModel.getProductPriceVo().getSemesterCourse(), "学期")));
            attributeList.add(new DisplayAttribute("招生人数", String.format("%s人", productModel.getEnrollStudentCount())));
            attributeList.add(new DisplayAttribute("开课日期", formatDateRange(productModel.getStartTime(),productModel.getEndTime())));
        }
        productAttribute.setDisplayAttributeList(attributeList);
        return productAttribute;
    }

    /**
     * 为商品提供最基础的属性信息
     */
    public static DisplayProductAttribute createBasicDisplayAttribute(CourseProductModel productModel){
        // Returns null for a null model or for a catalog code that maps to no ProductTypeCode, so
        // callers must handle null.
        if (productModel == null){
            return null;
        }
        ProductTypeCode productTypeCode = ProductTypeCode.getProductTypeCode(productModel.getCatalogCode());
        if (productTypeCode == null){
            return null;
        }
        // Stays null for any ProductTypeCode the switch does not list, and in that case no header
        // fields are set and null is returned.
        DisplayProductAttribute displayProductAttribute = null;
        // Unlike toDisplayProductAttribute, managed codes go to buildManagedAttribute and elite
        // codes to buildEliteBasicAttribute, and xJPFlag is not copied.
        switch (productTypeCode){
            case ONE_TO_ONE_INTEREST:
            case ONO_TO_ONE_COACH:
                displayProductAttribute = buildOneToOneAttribute(productModel);
                break;
            case EARLY_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
            case FULL_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
                displayProductAttribute = buildManagedAttribute(productModel);
                break;
            case HOUSE_MANAGED_CODE:
                displayProductAttribute = buildHouseAttribute(productModel);
                break;
            case INTEREST_ELITE:
            case COACH_ELITE:
                displayProductAttribute = buildEliteBasicAttribute(productModel);
                break;
        }
        if (displayProductAttribute != null){
            // The header label is the name inside 【】 followed by the title, so name A and title B
            // give "【A】B".
            displayProductAttribute.setDisplayNameAttribute("【" + productModel.getName() + "】" + productModel.getTitle());
            displayProductAttribute.setId(productModel.getId());
            displayProductAttribute.setCourseProduct(productModel);
            displayProductAttribute.setStatus(productModel.getStatus());
        }
        return displayProductAttribute;
    }

    public static DisplayProductAttribute toDisplayProductAttribute(CourseProductModel productModel){
        if (productModel == null){
            return null;
        }
        ProductTypeCode productTypeCode = ProductTypeCode.getProductTypeCode(productModel.getCatalogCode());
        if (productTypeCode == null){
            return null;
        }
        DisplayProductAttribute displayProductAttribute = null;
        // Same dispatch as createBasicDisplayAttribute, except that managed codes use
        // buildCourseAttribute and elite codes use buildEliteAttribute.
        switch (productTypeCode){
            case ONE_TO_ONE_INTEREST:
            case ONO_TO_ONE_COACH:
                displayProductAttribute = buildOneToOneAttribute(productModel);
                break;
            case EARLY_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
            case FULL_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
                displayProductAttribute = buildCourseAttribute(productModel);
                break;
            case HOUSE_MANAGED_CODE:
                displayProductAttribute = buildHouseAttribute(productModel);
                break;
            case INTEREST_ELITE:
            case COACH_ELITE:
                displayProductAttribute = buildEliteAttribute(productModel);
                break;
        }
        if (displayProductAttribute != null){
            displayProductAttribute.setDisplayNameAttribute("【" + productModel.getName() + "】" + productModel.getTitle());
            displayProductAttribute.setId(productModel.getId());
            displayProductAttribute.setCourseProduct(productModel);
            displayProductAttribute.setStatus(productModel.getStatus());
            // Only this entry point copies xJPFlag onto the result.
            displayProductAttribute.setxJPFlag(productModel.getxJPFlag());
        }
        return displayProductAttribute;
    }

    /**
     * Shows a per-period price from getStageCourse. The content and recruitment lines are added
     * only when their joined names are non-empty. They are followed by the date range from
     * getStartDate/getEndDate, the class time and the lesson count, in that order.
     */
    private static DisplayProductAttribute buildEliteBasicAttribute(CourseProductModel productModel) {
        DisplayProductAttribute attribute = new DisplayProductAttribute();
        attribute.setDisplayPriceAttribute("￥" + productModel.getProductPriceVo().getStageCourse() + "/期");
        List<DisplayAttribute> attributeList = new ArrayList<>();
        String content = joinAttributeNames(productModel.getCoachContentVoList());
        if (!StringUtils.isEmpty(content)) {
            attributeList.add(new DisplayAttribute("课程内容", content));
        }
        String recruitObject = joinAttributeNames(productModel.getRecruitObjectVoList());
        if (!StringUtils.isEmpty(recruitObject)) {
            attributeList.add(new DisplayAttribute("招生对象", recruitObject));
        }
        attributeList.add(new DisplayAttribute("开课日期", formatDateRange(productModel.getStartDate(), productModel.getEndDate())));
        attributeList.add(new DisplayAttribute("上课时间", formatClassTime(productModel)));
        attributeList.add(new DisplayAttribute("总课时", productModel.getProductCourseCount() + "节课"));
        attribute.setDisplayAttributeList(attributeList);
        return attribute;
    }

    /**
     * Product type 2 shows the special/original price text and always adds the content line, even
     * when the joined names are empty.
     */
    private static DisplayProductAttribute buildEliteAttribute(CourseProductModel productModel) {
        DisplayProductAttribute attribute = new DisplayProductAttribute();
        List<DisplayAttribute> attributeList = new ArrayList<>();
        if (productModel.getProductType() == 2) {
            attribute.setDisplayPriceAttribute(formatPriceText(productModel.getProductPriceVo()));
            attributeList.add(new DisplayAttribute("课程内容", joinAttributeNames(productModel.getCoachContentVoList())));
            attributeList.add(new DisplayAttribute("开课日期", formatDateRange(productModel.getStartDate(), productModel.getEndDate())));
            attributeList.add(new DisplayAttribute("上课时间", formatClassTime(productModel)));
            attributeList.add(new DisplayAttribute("总课时", productModel.getProductCourseCount() + "节课"));
        } else {
            // Other types show the per-period price with no content line. They list lesson count,
            // class time and date range, which reverses the order the type-2 branch uses for those
            // three lines.
            attribute.setDisplayPriceAttribute("￥" + productModel.getProductPriceVo().getStageCourse() + "/期");
            attributeList.add(new DisplayAttribute("总课时", productModel.getProductCourseCount() + "节课"));
            attributeList.add(new DisplayAttribute("上课时间", formatClassTime(productModel)));
            attributeList.add(new DisplayAttribute("开课日期", formatDateRange(productModel.getStartDate(), productModel.getEndDate())));
        }
        attribute.setDisplayAttributeList(attributeList);
        return attribute;
    }

    /**
     * Type 2 shows the special/original price, an optional content line, the lesson length, and a
     * lesson total taken from getSpecialClassCourseTime. Other types show a per-lesson price,
     * optional content and recruitment lines, the minimum sign-up count and the lesson length.
     */
    private static DisplayProductAttribute buildOneToOneAttribute(CourseProductModel productModel) {
        DisplayProductAttribute displayProductAttribute = new DisplayProductAttribute();
        List<DisplayAttribute> displayAttributes = new ArrayList<>();
        if (productModel.getProductType() == 2) {
            displayProductAttribute.setDisplayPriceAttribute(formatPriceText(productModel.getProductPriceVo()));
            String content = joinAttributeNames(productModel.getCoachContentVoList());
            if (!StringUtils.isEmpty(content)){
                displayAttributes.add(new DisplayAttribute("课程内容", content));
            }
            // %d needs an integral value from getProductCourseTime; any other argument type makes
            // String.format throw IllegalFormatConversionException.
            displayAttributes.add(new DisplayAttribute("每节课时长", String.format("%d分钟", productModel.getProductCourseTime())));
            displayAttributes.add(new DisplayAttribute("总课时", productModel.getSpecialClassCourseTime() + "节课"));
        } else {
            // The price is the single-lesson amount from getOnceCourse, with "节" as the unit.
            displayProductAttribute.setDisplayPriceAttribute(String.format("￥%s/%s", productModel.getProductPriceVo().getOnceCourse(), "节"));
            String content = joinAttributeNames(productModel.getCoachContentVoList());
            if (!StringUtils.isEmpty(content)){
                displayAttributes.add(new DisplayAttribute("课程内容", content));
            }
            String recruitObject = joinAttributeNames(productModel.getRecruitObjectVoList());
            if (!StringUtils.isEmpty(recruitObject)) {
                displayAttributes.add(new DisplayAttribute("招生对象", recruitObject));
            }

            // %s prints whatever getMinSignUpLength returns, so a null would show as "null节".
            displayAttributes.add(new DisplayAttribute("最低起报节数", String.format("%s节", productModel.getMinSignUpLength())));
            displayAttributes.add(new DisplayAttribute("课时时长", String.format("%d分钟", productModel.getProductCourseTime())));
        }
        displayProductAttribute.setDisplayAttributeList(displayAttributes);
        return displayProductAttribute;
    }

    /**
     * Shows a per-day price from getDayCourse and a single meal line.
     */
    private static DisplayProductAttribute buildHouseAttribute(CourseProductModel productModel) {
        DisplayProductAttribute displayProductAttribute = new DisplayProductAttribute();
        displayProductAttribute.setDisplayPriceAttribute(String.format("￥%s/%s", productModel.getProductPriceVo().getDayCourse(), "天"));
        List<DisplayAttribute> displayAttributes = new ArrayList<>();
        // An empty getDayMeals shows "不提供"; otherwise the value is shown with "/天" appended.
        String meal = StringUtils.isEmpty(productModel.getProductPriceVo().getDayMeals()) ? "不提供" : productModel.getProductPriceVo().getDayMeals() + "/天";
        displayAttributes.add(new DisplayAttribute("餐        费", meal));
        displayProductAttribute.setDisplayAttributeList(displayAttributes);
        return displayProductAttribute;
    }

    /**
     * Returns "" only for a null model. Otherwise each chosen weekday name is appended with a
     * trailing space, then the start and end times joined by a hyphen.
     */
    public static String formatClassTime(CourseProductModel productModel) {
        if (productModel == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isEmpty(productModel.getChooseWeekVoList())) {
            for (SimpleAttribute attribute : productModel.getChooseWeekVoList()) {
                builder.append(attribute.getName()).append(" ");
            }
        }
        // The time range is appended even when no weekdays are chosen. Names Mon and Wed with
        // times 08:00 and 09:00 give "Mon Wed 08:00-09:00".
        builder.append(productModel.getStartTime()).append("-").append(productModel.getEndTime());
        return builder.toString();
    }

    /**
     * Falls back to "不提供" when either the monthly or the semester meal price is empty, so both
     * must be present for the price pair to show.
     */
    private static String formatMealPrice(CourseProductModel productModel) {
        if (StringUtils.isEmpty(productModel.getProductPriceVo().getMonthMeals()) || StringUtils.isEmpty(productModel.getProductPriceVo().getSemesterMeals())){
            return "不提供";
        }
        return String.format("￥%s/%s", productModel.getProductPriceVo().getMonthMeals(), "月").concat(" ")
                .concat(String.format("￥%s/%s", productModel.getProductPriceVo().getSemesterMeals(), "学期"));
    }

    /**
     * Used by createBasicDisplayAttribute for the managed codes. It shows the month/semester price
     * pair, then lines for the type name, the recruitment objects, the meal price and a date range
     * from getStartTime/getEndTime.
     */
    private static DisplayProductAttribute buildManagedAttribute(CourseProductModel productModel) {
        DisplayProductAttribute productAttribute = new DisplayProductAttribute();
        productAttribute.setDisplayPriceAttribute(String.format("￥%s/%s", productModel.getProductPriceVo().getMonthCourse(), "月").concat(" ")
                .concat(String.format("￥%s/%s", productModel.getProductPriceVo().getSemesterCourse(), "学期")));
        List<DisplayAttribute> attributeList = new ArrayList<>();
        attributeList.add(new DisplayAttribute("托管类型", productModel.getName()));
        // Unlike the elite and one-to-one builders, this line is added even when the joined names
        // are empty.
        attributeList.add(new DisplayAttribute("招生对象", joinAttributeNames(productModel.getRecruitObjectVoList())));
        attributeList.add(new DisplayAttribute("餐        费", formatMealPrice(productModel)));
        attributeList.add(new DisplayAttribute("开始时间", formatDateRange(productModel.getStartTime(),productModel.getEndTime())));
        productAttribute.setDisplayAttributeList(attributeList);
        return productAttribute;
    }

    /**
     * Appends the separator 、 after every name, including the last. Returns "" when
     * CollectionUtils reports the list empty.
     */
    private static String joinAttributeNames(List<SimpleAttribute> attributes) {
        if (CollectionUtils.isEmpty(attributes)) {
            return  "";
        }
        StringBuilder builder = new StringBuilder();
        for (SimpleAttribute attribute : attributes) {
            builder.append(attribute.getName()).append("、");
        }
        String name = builder.toString();
        // drop the trailing separator
        if (!StringUtils.isEmpty(name)) {
            // Cutting one char is enough because 、 is a single char, so names A and B build "A、B、"
            // and become "A、B".
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    /**
     * Replaces every '-' inside each date with '.' and joins the two with a single '-'. An empty
     * side is left out, but the joining '-' is always present. So "a-b" and "" give "a.b-", and
     * two empty inputs give "-".
     */
    public static String formatDateRange(String startDate, String endDate) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(startDate)) {
            builder.append(startDate.replace("-", "."));
        }
        builder.append("-");
        if (!StringUtils.isEmpty(endDate)) {
            builder.append(endDate.replace("-", "."));
        }
        return builder.toString();
    }

    /**
     * Both one-to-one codes map to the shared label "1对1". Every other code is looked up through
     * ProductTypeCode.getProductName.
     */
    public static String formatProductName(String productCode) {
        if (StringUtils.isEqual(ProductTypeCode.ONO_TO_ONE_COACH.getStringCode(), productCode)
                || StringUtils.isEqual(ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode(), productCode)){
            return "1对1";
        }
        return ProductTypeCode.getProductName(productCode);
    }

    /**
     * Builds the special price followed by a full-width space, 门市价 and the original price, and
     * colours only that original-price part. A null input gives an empty string.
     */
    public static CharSequence formatPriceText(ProductPriceVo productPriceVo) {
        if (productPriceVo == null) {
            return "";
        }
        String priceSpecial = String.format("￥%s", productPriceVo.getSpecialPrice());
        String priceOriginal = String.format("　门市价￥%s", productPriceVo.getOriginalPrice());
        String priceText = priceSpecial + priceOriginal;
        SpannableString specialSpannable = new SpannableString(priceText);
        // The original-price text is a suffix of priceText, so indexOf finds it and never returns
        // -1. For example, special 99 gives "￥99" (3 chars) and original 199 gives an 8-char
        // suffix, so the span covers chars 3 to 11.
        int foregroundStart = priceText.indexOf(priceOriginal, 0);
        if (foregroundStart != -1) {
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the coloured part takes the
            // same colour, while text inserted before it does not.
            specialSpannable.setSpan(new ForegroundColorSpan(0xff999999) {
            }, foregroundStart, foregroundStart + priceOriginal.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return specialSpannable;
    }

}
