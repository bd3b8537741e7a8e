/*
 * Turns course and meal price data into display text, parses that text back into numbers, and
 * drives the price editor boards and filter dialogs of the course screens. Prices travel as
 * strings. Values from ProductPriceVo, GradePriceList, ProductSkuItem or ProductAttribute lists
 * are merged or grouped by Grade, picked by unit and formatted as "￥value/unit" pieces joined by
 * spaces. parsePriceNumbers reads the first number from each space-separated piece, so
 * lowestGradePrice and the editor boards can work on text these formatters produced. Label/unit
 * pair arrays, like those from getProductTypeUnits, choose between two-field and four-field
 * boards. The filter helpers share a token-keyed category map and an item-id set, and
 * copyFilterCategories must run before mergeSelectedFilterCategories.
 */
package app.course.cache;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.editor.keyboard.DoublePriceBoard;
import com.garlanix.tg.ent.common.widget.editor.keyboard.GradeSettingsListener;
import com.garlanix.tg.ent.common.widget.editor.keyboard.PriceBoard;
import com.garlanix.tg.ent.common.widget.editor.keyboard.PriceBoardListener;
import com.garlanix.tg.ent.common.widget.editor.keyboard.SinglePriceBoard;
import com.garlanix.tg.ent.common.widget.editor.keyboard.SupportDoublePriceBoard;
import com.garlanix.tg.ent.common.widget.editor.keyboard.SupportSinglePriceBoard;
import com.garlanix.tg.ent.common.widget.filter.CategoriesCallback;
import com.garlanix.tg.ent.common.widget.filter.DefaultFilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterDialog;
import com.garlanix.tg.ent.common.widget.filter.FilterLayout;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.model.CourseGrade;
import com.garlanix.tg.ent.ui.course.model.CourseGradePrice;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.CourseWeek;
import com.garlanix.tg.ent.ui.course.model.Grade;
import com.garlanix.tg.ent.ui.course.model.SimpleAttribute;
import com.garlanix.tg.ent.ui.course.model.Week;
import com.garlanix.tg.ent.ui.course.model.product.GradePriceList;
import com.garlanix.tg.ent.ui.course.model.product.MealPriceUnit;
import com.garlanix.tg.ent.ui.course.model.product.PriceUnit;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.ent.ui.course.model.product.ProductPriceVo;
import com.garlanix.tg.ent.ui.course.model.product.ProductSkuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and the class keeps no fields; the private constructor prevents
 * instances.
 */
public class CoursePriceUtils {

    private CoursePriceUtils() {
    }

    // ==================== 课程费用格式化方法 ====================

    public static String formatCourseFee(ProductPriceVo productPriceVo) {
        // A null price object gives empty text rather than the "不提供" placeholder that
        // formatDailyOrTermPrice and formatMealFee return for missing prices.
        if (productPriceVo == null) {
            return "";
        }
        // Only one unit is ever shown, chosen by formatPriceRange's priority: day first, then
        // month with semester, then stage, then once.
        return formatPriceRange(productPriceVo.getDayCourse(), productPriceVo.getMonthCourse(), productPriceVo.getSemesterCourse(),
                productPriceVo.getStageCourse(), productPriceVo.getOnceCourse());
    }

    /**
     * 获取列表中属性的名称，用 "，" 连接相应的属性名
     */
    public static String joinAttributeNames(List<SimpleAttribute> list) {
        return joinAttributeNamesWithSeparator(list, "，");
    }

    /**
     * 获取列表中属性的名称，用指定分隔符连接
     */
    public static String joinAttributeNamesWithSeparator(List<SimpleAttribute> list, String separator) {
        // A null or empty list gives empty text.
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (SimpleAttribute item : list) {
            // Every name is followed by the separator, and a null name is appended as the text
            // null.
            stringBuilder.append(item.getName()).append(separator);
        }

        String result = stringBuilder.toString();
        // The last separator is cut off by its length, so names "A" and "B" joined with "，" give
        // "A，B"; an empty separator leaves nothing to cut.
        if (!StringUtils.isEmpty(separator)) {
            result = result.substring(0, result.length() - separator.length());
        }
        return result;
    }

    /**
     * 逗号与空格格式化
     */
    public static String normalizeSeparators(String text) {
        // Order matters: ASCII commas first become full-width commas, then spaces become ASCII
        // commas, so "a,b c" gives "a，b,c". The text must not be null.
        text = text.replace(",", "，");
        text = text.replace(" ", ",");

        return text;
    }

    /**
     * 构建年级价格列表
     */
    public static ArrayList<CourseGradePrice> buildGradePrices(List<GradePriceList> gradePriceList) {
        // Never returns null; a null or empty input gives an empty list.
        ArrayList<CourseGradePrice> courseGradePrices = new ArrayList<>();

        if (CollectionUtils.isEmpty(gradePriceList)) {
            return courseGradePrices;
        }

        Map<String, GradePriceList> newGradePriceMap = new HashMap<>();

        for (GradePriceList priceList : gradePriceList) {
            String gradeCode = priceList.getCode();

            // Entries without a grade code are dropped instead of being merged under an empty key.
            if (StringUtils.isEmpty(gradeCode)) {
                continue;
            }

            GradePriceList targetPriceList = newGradePriceMap.get(gradeCode);

            if (targetPriceList == null) {
                targetPriceList = new GradePriceList();
                newGradePriceMap.put(gradeCode, targetPriceList);
            }

            // Entries with the same grade code are merged. Each non-empty stage, month, semester or
            // once price overwrites the earlier one, so the last non-empty value wins, and an empty
            // value never clears one already merged.
            copyGradePrices(priceList, targetPriceList);
        }

        // Rows follow HashMap iteration order, not the input order.
        for (Map.Entry<String, GradePriceList> entry : newGradePriceMap.entrySet()) {
            CourseGradePrice fee = new CourseGradePrice(Grade.findGradeByCode(entry.getKey()));

            GradePriceList targetPriceList = entry.getValue();

            // The day slot is always empty here, so each row shows month plus semester when both
            // were merged, else stage, else once; for example month "300" with only stage "900"
            // merged shows "￥900/期".
            fee.setGradePrice(formatPriceRange("", targetPriceList.getMonthPrice(), targetPriceList.getSemesterPrice(),
                    targetPriceList.getStagePrice(), targetPriceList.getOncePrice()));
            courseGradePrices.add(fee);
        }

        return courseGradePrices;
    }

    /**
     * 格式化用餐费用
     */
    public static String formatMealPrices(List<ProductAttribute> productAttributes) {
        // Without a CHOOSE_MEALS_CODE attribute, or when it has no options, the result is empty
        // text rather than "不提供".
        ProductAttribute productAttribute = findAttribute(productAttributes, "CHOOSE_MEALS_CODE");
        if (productAttribute == null) {
            return "";
        }

        if (CollectionUtils.isEmpty(productAttribute.getOptionList())) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (ProductAttributeOption option : productAttribute.getOptionList()) {
            // Only an option coded MEAL_ENABLE_CODE turns meal pricing on; other options are
            // skipped.
            if (!"MEAL_ENABLE_CODE".equals(option.getCode())) {
                continue;
            }

            // Units are tried in MealPriceUnit declaration order, each looked up as its own
            // attribute in the same list; a unit with no attribute adds nothing.
            for (MealPriceUnit mealPriceUnit : MealPriceUnit.values()) {
                ProductAttribute attribute = findAttribute(productAttributes, mealPriceUnit.getUnitCode());

                if (attribute != null) {
                    // Each piece is "￥", the formatted value and the unit's prefix unit, followed
                    // by a space that the trim below removes after the last piece.
                    builder.append(String.format("￥%s%s", NumberUtils.formatPrice(attribute.getValue()), mealPriceUnit.getPrefixUnit()));
                    builder.append(" ");
                }
            }
        }

        String mealInvervalPrice = builder.toString().trim();

        // Both "meals enabled but no unit attribute found" and "no enabling option" end as "不提供".
        if (StringUtils.isEmpty(mealInvervalPrice)) {
            mealInvervalPrice = "不提供";
        }

        return mealInvervalPrice;
    }

    /**
     * 格式化用餐单位价格
     */
    public static String formatMealPriceUnits(List<ProductAttribute> chooseUnitList) {
        if (CollectionUtils.isEmpty(chooseUnitList)) {
            return "";
        }

        StringBuilder multiBuilder = new StringBuilder();

        // Output order follows the input list. Every MealPriceUnit whose unit code equals an
        // attribute's code adds that raw value plus the prefix unit; values skip
        // NumberUtils.formatPrice and carry no ￥ sign.
        for (ProductAttribute productAttribute : chooseUnitList) {
            for (MealPriceUnit mealPriceUnit : MealPriceUnit.values()) {
                if (productAttribute.getCode().equals(mealPriceUnit.getUnitCode())) {
                    multiBuilder.append(productAttribute.getValue())
                            .append(mealPriceUnit.getPrefixUnit()).append(" ");
                }
            }
        }

        // trim drops the trailing space after the last piece.
        return multiBuilder.toString().trim();
    }

    /**
     * 按给定的用餐单位顺序格式化属性价格
     */
    public static String formatSelectedMealPrices(List<ProductAttribute> productAttributes, MealPriceUnit[] mealPriceUnits) {
        // Null or empty attributes, or a null unit array, give empty text.
        if (CollectionUtils.isEmpty(productAttributes) || mealPriceUnits == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        // Unlike formatMealPriceUnits, the order follows the given unit array, so the caller picks
        // the sequence; an attribute listed twice is written twice.
        for (MealPriceUnit mealPriceUnit : mealPriceUnits) {
            for (ProductAttribute productAttribute : productAttributes) {
                if (mealPriceUnit.getUnitCode().equals(productAttribute.getCode())) {
                    builder.append(productAttribute.getValue())
                            .append(mealPriceUnit.getPrefixUnit()).append(" ");
                }
            }
        }

        // The trailing space is kept here, unlike the other meal formatters.
        return builder.toString();
    }

    /**
     * 格式化 Grade 最低报名价格
     */
    public static String lowestGradePrice(List<CourseGradePrice> courseGradePrices) {
        if (CollectionUtils.isEmpty(courseGradePrices)) {
            return "";
        } else if (CollectionUtils.size(courseGradePrices) == 1) {
            // With exactly one entry its text is returned as is, even when empty, without parsing.
            return courseGradePrices.get(0).getGradePrice();
        }

        int gradePriceIndex = -1;
        double lowestGradePrice = Double.MAX_VALUE;

        for (int priceIndex = 0; priceIndex < courseGradePrices.size(); priceIndex++) {
            // Entries with empty text, or text parsePriceNumbers cannot split, are skipped.
            if (TextUtils.isEmpty(courseGradePrices.get(priceIndex).getGradePrice())) {
                continue;
            }

            String[] priceArray = parsePriceNumbers(courseGradePrices.get(priceIndex).getGradePrice());

            if (priceArray == null) {
                continue;
            }

            double gradePrice = Double.MAX_VALUE;

            for (String priceNumber : priceArray) {
                // A piece with no digits becomes "0.00" in parsePriceNumbers and so counts as 0
                // here.
                gradePrice = Math.min(gradePrice, NumberUtils.parseDoubleOrZero(priceNumber));
            }

            // Each entry is compared by the smallest number in its price text, so
            // "￥300/月 ￥1500/学期" compares as 300 and "￥12.5/天" as 12.5. The smallest value wins,
            // and on a tie the earlier entry is kept.

            if (gradePrice < lowestGradePrice) {
                lowestGradePrice = gradePrice;
                gradePriceIndex = priceIndex;
            }
        }

        // -1 is left only when every entry was skipped, which gives empty text.
        if (gradePriceIndex == -1) {
            return "";
        }

        // The winning entry's original text is returned, not its number.
        return courseGradePrices.get(gradePriceIndex).getGradePrice();
    }

    /**
     * Groups SKU items by the first Grade found among their options; items with no options or no
     * matching grade are dropped. The list must not be null. The grade key is created before the
     * meal check, so a grade whose items all carry MEAL_ENABLE_CODE still appears with an empty
     * list.
     */
    public static Map<Grade, List<ProductSkuItem>> groupSkuItemsByGrade(List<ProductSkuItem> productSkuItems) {
        Map<Grade, List<ProductSkuItem>> gradeSkuItemMap = new HashMap<>();

        for (ProductSkuItem skuItem : productSkuItems) {
            if (CollectionUtils.isEmpty(skuItem.getAttributeOptionList())) {
                continue;
            }

            Grade grade = findGradeByOptions(skuItem.getAttributeOptionList());

            if (grade == null) {
                continue;
            }

            if (!gradeSkuItemMap.containsKey(grade)) {
                gradeSkuItemMap.put(grade, new ArrayList<ProductSkuItem>());
            }

            // Items carrying the meal-enable option are left out of the grade's list, so
            // buildGradePriceItems prices only the remaining SKUs.
            boolean enableMeals = false;

            for (ProductAttributeOption option : skuItem.getAttributeOptionList()) {
                if ("MEAL_ENABLE_CODE".equals(option.getCode())) {
                    enableMeals = true;
                    break;
                }
            }

            if (!enableMeals) {
                gradeSkuItemMap.get(grade).add(skuItem);
            }
        }

        return gradeSkuItemMap;
    }

    /**
     * Only the first attribute coded RECRUIT_OBJECT_GRADE_CODE decides: true when its sku flag is
     * "01". Any later one is never checked.
     */
    public static boolean isGradeSkuFlagSet(List<ProductAttribute> productAttributes) {
        if (CollectionUtils.isEmpty(productAttributes)) {
            return false;
        }

        for (ProductAttribute productAttribute : productAttributes) {
            if ("RECRUIT_OBJECT_GRADE_CODE".equals(productAttribute.getCode())) {
                return "01".equals(productAttribute.getSkuFlag());
            }
        }

        return false;
    }

    /**
     * True as soon as any attribute has code CHOOSE_MEALS_CODE; whether meals are enabled by an
     * option is not checked here.
     */
    public static boolean hasChooseMeals(List<ProductAttribute> productAttributes) {
        if (CollectionUtils.isEmpty(productAttributes)) {
            return false;
        }

        for (ProductAttribute productAttribute : productAttributes) {
            if ("CHOOSE_MEALS_CODE".equals(productAttribute.getCode())) {
                return true;
            }
        }

        return false;
    }

    // ==================== 通用价格格式化方法 ====================

    /**
     * 格式化价格范围，自动选择最适合的显示格式
     */
    public static String formatPriceRange(String dayPrice, String monthPrice, String semesterPrice, String stagePrice, String oncePrice) {
        // Checks run in fixed priority and the first match wins: day, then month with semester,
        // then stage, then once; empty text when none apply.
        if (!StringUtils.isEmpty(dayPrice)) {
            // Only the day price goes through NumberUtils.formatPrice; the other branches insert
            // the raw string.
            return String.format("￥%s/%s", NumberUtils.formatPrice(dayPrice), "天");
        }

        // Month and semester show only as a pair. A month price without a semester price falls
        // through, so ("", "300", "", "", "80") gives "￥80/节".
        if (!StringUtils.isEmpty(monthPrice) && !StringUtils.isEmpty(semesterPrice)) {
            // Month "300" and semester "1500" give "￥300/月 ￥1500/学期".
            return String.format("￥%s/%s", monthPrice, "月").concat(" ")
                    .concat(String.format("￥%s/%s", semesterPrice, "学期"));
        }

        if (!StringUtils.isEmpty(stagePrice)) {
            return String.format("￥%s/%s", stagePrice, "期");
        }

        if (!StringUtils.isEmpty(oncePrice)) {
            return String.format("￥%s/%s", oncePrice, "节");
        }

        return "";
    }

    /**
     * 显示价格编辑对话框
     */
    public static void showPriceEditorDialog(TextView textView, GradeSettingsListener gradeSettingsListener, PriceBoardListener boardListener,
                                             String... prices) {
        // prices holds label/unit pairs: a length of 2 opens the single board, 4 the double board,
        // and any other length opens nothing.
        if (prices == null || prices.length == 0) {
            return;
        }

        if (prices.length == 2) {
            showTwoFieldEditor(textView, gradeSettingsListener, boardListener, prices);
        } else if (prices.length == 4) {
            showFourFieldEditor(textView, gradeSettingsListener, boardListener, prices);
        }
    }

    /**
     * 取出奇数下标的元素
     */
    public static String[] pickEvenIndexedValues(String[] prices) {
        // Takes the elements at indices 1, 3, 5 and so on, so {"月价格","/月","学期价格","/学期"} gives
        // {"/月","/学期"}. An odd length drops the last element. The array must not be null.
        String[] attributeValues = new String[prices.length / 2];

        int index = 0;
        for (int i = 1; i < prices.length; i = i + 2) {
            attributeValues[index] = prices[i];
            index++;
        }

        return attributeValues;
    }


    // ==================== 价格处理核心方法 ====================

    /**
     * 查找匹配的年级
     */
    public static Grade findGradeByOptions(List<ProductAttributeOption> options) {
        // Returns the first option, in list order, whose code equals a Grade code, or null when
        // none match. The options list must not be null.
        for (ProductAttributeOption option : options) {
            for (Grade grade : Grade.values()) {
                if (grade.getCode().equals(option.getCode())) {
                    return grade;
                }
            }
        }
        return null;
    }

    /**
     * 复制年级价格信息
     */
    private static void copyGradePrices(GradePriceList source, GradePriceList target) {
        // Stage, month, semester and once prices are carried over.
        if (source == null || target == null) {
            return;
        }

        if (!StringUtils.isEmpty(source.getStagePrice())) {
            target.setStagePrice(source.getStagePrice());
        }

        if (!StringUtils.isEmpty(source.getMonthPrice())) {
            target.setMonthPrice(source.getMonthPrice());
        }

        if (!StringUtils.isEmpty(source.getSemesterPrice())) {
            target.setSemesterPrice(source.getSemesterPrice());
        }

        if (!StringUtils.isEmpty(source.getOncePrice())) {
            target.setOncePrice(source.getOncePrice());
        }
    }

    /**
     * 空格格式化
     */
    public static String formatSpaceSeparated(String inputString) {
        // Null or empty input gives empty text.
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }

        // Each comma-separated part gets a trailing space, so "a,b" becomes "a b " with the last
        // space kept.
        String[] inputArray = inputString.split(",");

        // split drops trailing empty parts, so ",," yields an empty array and therefore empty
        // text.
        if (inputArray == null || inputArray.length == 0) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (String item : inputArray) {
            stringBuilder.append(item).append(" ");
        }

        return stringBuilder.toString();
    }

    /**
     * 构建 grade price items
     */
    public static ArrayList<CourseGradePrice> buildGradePriceItems(List<ProductSkuItem> productSkuItems, PriceUnit[] priceUnits) {
        // Returns null, not an empty list, when there are no SKU items or no units, unlike
        // buildGradePrices.
        if (CollectionUtils.isEmpty(productSkuItems) || priceUnits == null) {
            return null;
        }
        ArrayList<CourseGradePrice> courseGradePrices = new ArrayList<>();

        // Meal SKUs are already left out by groupSkuItemsByGrade.
        Map<Grade, List<ProductSkuItem>> gradeSkuItemMap = groupSkuItemsByGrade(productSkuItems);

        // Rows follow HashMap iteration order.
        for (Map.Entry<Grade, List<ProductSkuItem>> entry : gradeSkuItemMap.entrySet()) {
            CourseGradePrice fee = new CourseGradePrice(entry.getKey());

            StringBuilder stringBuilder = new StringBuilder();

            // Units drive the order: for each unit in the given array, every SKU of the grade with
            // that unit code adds its formatted price, the unit's prefix unit and a space. A grade
            // with no matching SKU keeps empty price text, and the trailing space is not trimmed.
            for (PriceUnit unit : priceUnits) {
                for (ProductSkuItem item : entry.getValue()) {
                    if (unit.getUnitCode().equals(item.getUnitCode())) {
                        stringBuilder.append(NumberUtils.formatPrice("" + item.getPrice())).append(unit.getPrefixUnit())
                                .append(" ");
                    }
                }
            }

            fee.setGradePrice(stringBuilder.toString());
            courseGradePrices.add(fee);
        }

        return courseGradePrices;
    }

    public static void setAttributeValue(TextView textView, List<ProductAttribute> productAttributes, String templateCode) {
        // The lookup goes through the shared ProductTemplateCache instance rather than this
        // class's findAttribute, and the view then shows the attribute's raw value.
        ProductAttribute productAttribute = ProductTemplateCache.getInstance().findAttribute(productAttributes, templateCode);

        textView.setText(productAttribute.getValue());
    }

    /**
     * Like formatMealPriceUnits, but each attribute code is matched against PriceUnit course unit
     * codes. Values are written raw with the prefix unit and no ￥ sign, then the trailing space is
     * trimmed.
     */
    public static String formatPriceUnitValues(List<ProductAttribute> priceUnitList) {
        if (CollectionUtils.isEmpty(priceUnitList)) {
            return "";
        }

        StringBuilder multiBuilder = new StringBuilder();

        for (ProductAttribute productAttribute : priceUnitList) {
            for (PriceUnit priceUnit : PriceUnit.values()) {
                if (productAttribute.getCode().equals(priceUnit.getCourseUnitCode())) {
                    multiBuilder.append(productAttribute.getValue())
                            .append(priceUnit.getPrefixUnit()).append(" ");
                }
            }
        }

        return multiBuilder.toString().trim();
    }

    public static void setMealPriceText(TextView textView, List<ProductAttribute> productAttributes, ProductAttribute productAttribute) {
        if (textView == null) {
            return;
        }

        // A missing attribute, or one without options, clears the text instead of showing "不提供".
        if (productAttribute == null || CollectionUtils.isEmpty(productAttribute.getOptionList())) {
            textView.setText("");
            return;
        }

        boolean enableMeals = false;

        for (ProductAttributeOption option : productAttribute.getOptionList()) {
            if ("MEAL_ENABLE_CODE".equals(option.getCode())) {
                enableMeals = true;
                break;
            }
        }


        // When meals are enabled, the unit prices come from the full attribute list via
        // formatMealPriceUnits, which can be empty text. Otherwise the view shows the "不提供"
        // placeholder that isNotProvided checks for.
        if (enableMeals) {
            String value = CoursePriceUtils.formatMealPriceUnits(productAttributes);
            textView.setText(value);
        } else {
            textView.setText("不提供");
        }
    }

    // ==================== 验证相关方法 ====================

    /**
     * 检查无效价格
     */
    public static boolean hasInvalidPrice(String... prices) {
        // Runs the checks with validatePositive set to false, which is the setting that also
        // enables the zero check.
        return showPriceValidationError(false, prices);
    }

    /**
     * 显示价格验证错误
     */
    public static boolean showPriceValidationError(boolean validatePositive, String... prices) {

        // prices holds value/unit pairs. A null array or an odd count skips every check and
        // reports no error.
        if (prices != null && prices.length % 2 == 0) {
            for (int indexPrice = 0; indexPrice < prices.length; indexPrice = indexPrice + 2) {
                String price = prices[indexPrice];

                if (StringUtils.isEmpty(price)) {
                    // An empty value looks up its unit by the prefix unit that follows it. Only a
                    // known unit shows the prompt and stops; with an unknown unit the empty value
                    // goes on to the zero check.
                    PriceUnit priceUnit = PriceUnit.findPriceUnitByPrefixUnit(prices[indexPrice + 1]);

                    if (priceUnit != null) {
                        ToastUtils.showBottom(String.format("请输入%s价格", priceUnit.getUnit()));
                        return true;
                    }
                }

                // When validatePositive is false, a value that parses to 0 is rejected with a
                // toast. Only the first problem found is reported.
                if (!validatePositive) {
                    double priceValue = NumberUtils.parseDoubleOrZero(price);

                    if (priceValue == 0) {
                        ToastUtils.showBottom("价格不能为0");
                        return true;
                    }
                }
            }
        }


        return false;
    }

    // ==================== 筛选器相关方法 ====================

    /**
     * 创建筛选对话框
     */
    public static FilterDialog createFilterDialog(Fragment fragment, String title, List<IFilterCategory> allCategories, CategoriesCallback callback) {
        // The layout is built first so the confirm handler can read its selections at the moment
        // it is pressed.
        final FilterLayout filterLayout = createFilterLayout(fragment, allCategories, callback);

        return new FilterDialog.FilterDialogBuilder(fragment.getActivity())
                .setTitle(title)
                .setCancelButton("取消", (dialog, which) -> {
                })
                .setConfirmButton("确定", (dialog, which) -> {
                    // On confirm, every selected category except the one with token "all" is
                    // handed to the callback, and an empty list is passed when nothing is
                    // selected. Without a callback, confirm does nothing here.
                    if (callback != null) {
                        List<IFilterCategory> filterCategories = new ArrayList<>();

                        if (!CollectionUtils.isEmpty(filterLayout.getAllSelectFilter())) {
                            for (IFilterCategory category : filterLayout.getAllSelectFilter()) {
                                if (!"all".equals(category.getToken())) {
                                    filterCategories.add(category);
                                }
                            }
                        }

                        callback.onCategoriesChanged(filterCategories);
                    }
                })
                .setCustomView(filterLayout)
                .create();
    }

    /**
     * 创建筛选布局
     */
    public static FilterLayout createFilterLayout(Fragment fragment, List<IFilterCategory> allCategories, CategoriesCallback callback) {
        // Each category becomes one GridFilterSection, in the order given; allCategories must not
        // be null.
        FilterLayout filterLayout = new FilterLayout(fragment.getActivity());
        filterLayout.setBackgroundColor(Color.WHITE);

        List<FilterView> filters = new ArrayList<>();
        for (IFilterCategory category : allCategories) {
            FilterView filterView = new GridFilterSection(category);
            filterView.setListener(new DefaultFilterItemListener() {
                @Override
                public boolean canSelectItem(IFilterItem item) {
                    // Only items whose enabled flag is set can be selected, which is why the merge
                    // helpers below set that flag on the items they keep.
                    return item.isEnabled();
                }
            });
            filterView.setEnabled(false);
            filters.add(filterView);
        }

        filterLayout.setFilters(filters);
        return filterLayout;
    }


    /**
     * 构建年级筛选类别
     */
    public static List<IFilterCategory> buildGradeFilterCategories(List<SimpleAttribute> allCourseGrades) {

        // Builds a single unlabeled category with one CourseGrade for each attribute whose code
        // matches a Grade. Order follows the input, unmatched codes are dropped, and a repeated
        // code adds a repeated item.
        List<IFilterCategory> allCategories = new ArrayList<>();

        FilterList courseGradeList = new FilterList();

        List<IFilterItem> gradeList = new ArrayList<>();

        for (SimpleAttribute productAttribute : allCourseGrades) {
            for (Grade grade : Grade.values()) {
                if (grade.getCode().equals(productAttribute.getCode())) {
                    gradeList.add(new CourseGrade(grade));
                }
            }
        }

        courseGradeList.setFilterItems(gradeList);

        allCategories.add(courseGradeList);

        return allCategories;
    }

    /**
     * 创建周次筛选类别
     */
    public static IFilterCategory createWeekFilterCategory() {
        // Multi-select category with one CourseWeek per Week value, in declaration order.
        FilterList list = new FilterList();
        list.setLabel("周几上课");
        list.setMultiSelect(true);

        List<IFilterItem> filterItems = new ArrayList<>();
        for (Week week : Week.values()) {
            filterItems.add(new CourseWeek(week));
        }
        list.setFilterItems(filterItems);

        return list;
    }

    /**
     * 合并筛选类别
     */
    public static ArrayList<IFilterCategory> mergeFilterCategories(List<IFilterCategory> sourceList,
                                                                   List<IFilterCategory> filterCategories,
                                                                   IFilterItem extraFilterItem) {
        ArrayList<IFilterCategory> allFilterCategories = new ArrayList<>();

        // The id set and the token map are shared by both helper calls. Categories with the same
        // token end up as one, and an id already seen is not added again by the merge step.
        Set<String> selectFilterItemIdSet = new HashSet<>();

        Map<String, IFilterCategory> categoryMap = new HashMap<>();

        // Source categories go in first and their item ids seed the set, so the selected list
        // afterwards only marks those items selected instead of adding copies.
        copyFilterCategories(allFilterCategories, sourceList, categoryMap, selectFilterItemIdSet);

        mergeSelectedFilterCategories(allFilterCategories, filterCategories, categoryMap, selectFilterItemIdSet);

        // The extra item is reset to unselected and enabled, then the same instance is appended to
        // every category in the result.
        if (extraFilterItem != null) {
            extraFilterItem.setSelect(false);
            extraFilterItem.setEnabled(true);

            for (IFilterCategory category : allFilterCategories) {
                category.getFilterItems().add(extraFilterItem);
            }
        }

        return allFilterCategories;
    }

    /**
     * 查找过滤项索引
     */
    public static int indexOfFilterItemById(List<IFilterItem> filterItems, String itemId) {
        // Returns the index of the first item with the given id, or -1.
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).getId().equals(itemId)) {
                return i;
            }
        }
        return -1;

    }

    /**
     * 复制筛选类别
     */
    public static void copyFilterCategories(List<IFilterCategory> allFilterCategories,
                                            List<IFilterCategory> sourceCategories,
                                            Map<String, IFilterCategory> categoryMap,
                                            Set<String> selectFilterItemIdSet) {
        if (CollectionUtils.isEmpty(sourceCategories)) {
            return;
        }

        for (IFilterCategory sourceCategory : sourceCategories) {
            IFilterCategory targetCategory;

            // A token already in the map reuses that target. Otherwise a copy with an empty item
            // list is registered and appended, so the result keeps first-seen token order.
            if (categoryMap.containsKey(sourceCategory.getToken())) {
                targetCategory = categoryMap.get(sourceCategory.getToken());
            } else {
                targetCategory = sourceCategory.copy();
                targetCategory.setFilterItems(new ArrayList<>());

                categoryMap.put(targetCategory.getToken(), targetCategory);
                allFilterCategories.add(targetCategory);
            }

            // Items are added as the same objects and enabled in place, with their selection left
            // unchanged. Ids are recorded for the merge step but are not used to skip duplicates
            // here.
            for (IFilterItem item : sourceCategory.getFilterItems()) {
                item.setEnabled(true);
                targetCategory.getFilterItems().add(item);
                selectFilterItemIdSet.add(item.getId());
            }
        }

    }

    /**
     * 合并已选中的筛选类别
     */
    public static void mergeSelectedFilterCategories(List<IFilterCategory> allFilterCategories,
                                                     List<IFilterCategory> selectedCategories,
                                                     Map<String, IFilterCategory> categoryMap,
                                                     Set<String> selectFilterItemIdSet) {
        if (CollectionUtils.isEmpty(selectedCategories)) {
            return;
        }

        // Categories resolve to targets the same way as in copyFilterCategories, but each item is
        // checked against the shared id set.
        for (IFilterCategory category : selectedCategories) {
            IFilterCategory targetCategory;

            if (categoryMap.containsKey(category.getToken())) {
                targetCategory = categoryMap.get(category.getToken());
            } else {
                targetCategory = category.copy();
                targetCategory.setFilterItems(new ArrayList<>());
                categoryMap.put(targetCategory.getToken(), targetCategory);
                allFilterCategories.add(targetCategory);
            }

            for (IFilterItem filterItem : category.getFilterItems()) {
                if (!selectFilterItemIdSet.contains(filterItem.getId())) {
                    // An id not yet seen is added, and it is both selected and enabled.
                    filterItem.setSelect(true);
                    filterItem.setEnabled(true);
                    targetCategory.getFilterItems().add(filterItem);
                    selectFilterItemIdSet.add(filterItem.getId());
                } else {
                    // A known id only marks the matching item in this target category as selected.
                    // If that id was recorded under a different token, no match is found and
                    // nothing changes.
                    int itemIndex = indexOfFilterItemById(targetCategory.getFilterItems(), filterItem.getId());
                    if (itemIndex != -1) {
                        targetCategory.getFilterItems().get(itemIndex).setSelect(true);
                    }
                }
            }
        }
    }

    /**
     * 检查筛选项是否存在
     */
    public static boolean containsFilterItem(List<IFilterCategory> filterCategories, IFilterItem extraFilterItem) {
        // Matches by id across all categories; a null or empty list, or a null item, gives false.
        if (CollectionUtils.isEmpty(filterCategories)) {
            return false;
        }

        if (extraFilterItem == null) {
            return false;
        }

        for (IFilterCategory category : filterCategories) {
            for (IFilterItem filterItem : category.getFilterItems()) {
                if (filterItem.getId().equals(extraFilterItem.getId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 检查是否为“其他”自定义筛选项
     */
    public static boolean isOtherCustomItem(IFilterItem item) {
        return "OTHER_CUSTOM_CODE".equals(item.getId());
    }

    // ==================== 其他辅助方法 ====================

    /**
     * 格式化餐费，未设置时返回“不提供”
     */
    public static String formatDailyOrTermPrice(ProductPriceVo productPriceVo) {
        // A null price object gives empty text, while missing meal prices give "不提供".
        if (productPriceVo == null) {
            return "";
        }

        String mealInvervalPrice = "";

        // Day meals win, and the unit follows the price with no slash: "￥", the formatted value,
        // then "天".
        if (!StringUtils.isEmpty(productPriceVo.getDayMeals())) {
            mealInvervalPrice = String.format("￥%s%s", NumberUtils.formatPrice(productPriceVo.getDayMeals()), "天");
        } else if (!StringUtils.isEmpty(productPriceVo.getSemesterMeals()) && !StringUtils.isEmpty(productPriceVo.getMonthMeals())) {
            mealInvervalPrice = String.format("￥%s%s", productPriceVo.getMonthMeals(), "月").concat(" ")
                    .concat(String.format("￥%s%s", productPriceVo.getSemesterMeals(), "学期"));
        }

        if (StringUtils.isEmpty(mealInvervalPrice)) {
            mealInvervalPrice = "不提供";
        }

        return mealInvervalPrice;
    }

    /**
     * 格式化餐费价格范围
     */
    public static String formatMealFee(ProductPriceVo productPriceVo) {
        if (productPriceVo == null) {
            return "";
        }
        // This guard mirrors formatPriceRange's own conditions, so missing meal prices read "不提供"
        // instead of empty text. Stage and once are passed empty, so they never show.
        if (StringUtils.isEmpty(productPriceVo.getDayMeals()) && (StringUtils.isEmpty(productPriceVo.getMonthMeals()) || StringUtils.isEmpty(productPriceVo.getSemesterMeals()))) {
            return "不提供";
        }
        return formatPriceRange(productPriceVo.getDayMeals(), productPriceVo.getMonthMeals(), productPriceVo.getSemesterMeals(), "", "");
    }

    /**
     * Same lookup as findAttribute, answered as a boolean; an empty code gives false.
     */
    public static boolean hasAttributeCode(List<ProductAttribute> productAttributes, String attributeCode) {
        if (CollectionUtils.isEmpty(productAttributes)) {
            return false;
        }

        if (TextUtils.isEmpty(attributeCode)) {
            return false;
        }

        for (ProductAttribute productAttribute : productAttributes) {
            if (attributeCode.equals(productAttribute.getCode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查文本是否为空
     */
    public static boolean isTextEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }

    /**
     * 检查文本是否为“不提供”
     */
    public static boolean isNotProvided(TextView textView) {
        // Matches the "不提供" placeholder written by setMealPriceText, setPriceOrUnavailable and the
        // meal formatters.
        return "不提供".equals(textView.getText().toString());
    }

    /**
     * 检查文本是否等于指定值
     */
    public static boolean isTextEqual(TextView textView, String targetText) {
        return StringUtils.isEqual(textView.getText().toString(), targetText);
    }

    /**
     * 设置价格或不可用状态
     */
    public static void setPriceOrUnavailable(TextView textView, boolean priceAvailable, String[] unitArray, String... priceArray) {
        if (priceAvailable) {
            setFormattedPriceText(textView, unitArray, priceArray);
        } else {
            // This placeholder is also what showEditorWithDefault recognizes when the meal editor
            // opens.
            textView.setText("不提供");
        }
    }

    /**
     * 设置格式化价格文本
     */
    public static void setFormattedPriceText(TextView textView, String[] unitArray, String... priceArray) {
        String formattedPrice = formatPriceWithUnits(unitArray, priceArray);
        textView.setText(formattedPrice);
    }

    /**
     * 格式化价格文本
     */
    public static String formatPriceWithUnits(String[] unitArray, String... priceArray) {
        // Prices and units are paired by index, so their lengths must match; a mismatch or a null
        // array gives empty text.
        if (unitArray == null || priceArray == null || unitArray.length != priceArray.length) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        // Pieces are joined by single spaces with no ￥ sign. Units {"/月","/学期"} with prices
        // {"300","1500"} give the formatted 300 plus "/月", a space, then the formatted 1500 plus
        // "/学期", which parsePriceNumbers can read back.
        for (int priceIndex = 0; priceIndex < priceArray.length; priceIndex++) {
            if (priceIndex != 0) {
                stringBuilder.append(" ");
            }

            stringBuilder.append(NumberUtils.formatPrice(priceArray[priceIndex]));
            stringBuilder.append(unitArray[priceIndex]);
        }

        return stringBuilder.toString();
    }

    /**
     * 分割文本 View 的价格
     */
    public static String[] splitViewPrices(TextView textView) {
        // Reads the view's current text back as one number string per space-separated piece.
        return parsePriceNumbers(textView.getText().toString());
    }

    /**
     * 解析价格数字
     */
    public static String[] parsePriceNumbers(String inputString) {
        // Null or empty input gives null, not an empty array.
        if (TextUtils.isEmpty(inputString)) {
            return null;
        }

        // Splitting on single spaces matches how the formatters here join pieces. A double space
        // yields an empty piece, which becomes "0.00".
        String[] valuesAndUnits = inputString.split(" ");

        if (valuesAndUnits == null || valuesAndUnits.length == 0) {
            return null;
        }

        String[] priceValues = new String[valuesAndUnits.length];

        for (int index = 0; index < valuesAndUnits.length; index++) {
            // The first run of digits and dots in a piece is its number: "￥1500/学期" gives "1500"
            // and "￥12.5/天" gives "12.5".
            String regex = "[0-9.]+";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(valuesAndUnits[index]);

            if (matcher.find()) {
                priceValues[index] = matcher.group();
            } else {
                // A piece without digits or dots, such as "不提供", becomes "0.00", so the array
                // keeps one entry per piece.
                priceValues[index] = "0.00";
            }
        }

        return priceValues;
    }

    /**
     * 获取产品类型单位
     */
    public static String[] getProductTypeUnits(String productTypeCode) {
        // Returns label/unit pairs: four entries for the four managed types, two for the others.
        // Empty or unknown codes, and types without a case, give null. The length decides which
        // board showPriceEditorDialog or showMealEditor opens.
        if (TextUtils.isEmpty(productTypeCode)) {
            return null;
        }

        ProductTypeCode productTypeCodeEnum = ProductTypeCode.getProductTypeCode(productTypeCode);

        if (productTypeCodeEnum == null) {
            return null;
        }

        switch (productTypeCodeEnum) {
            case AFTERNOON_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case FULL_MANAGED_CODE:
            case EARLY_MANAGED_CODE:
                return new String[]{"月价格", "/月", "学期价格", "/学期"};
            case HOUSE_MANAGED_CODE:
                return new String[]{"日价格", "/天"};
            case INTEREST_ELITE:
            case COACH_ELITE:
                return new String[]{"课程费", "/期"};
            case ONE_TO_ONE_INTEREST:
            case ONO_TO_ONE_COACH:
                return new String[]{"课程费", "/节课"};
            default:
                return null;
        }
    }

    /**
     * 检查是否为托管类产品
     */
    public static boolean isManagedProductType(String productTypeCode) {
        // Covers the same four codes as the first case group in getProductTypeUnits; a null or
        // unmatched code gives false.
        if (ProductTypeCode.AFTERNOON_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        if (ProductTypeCode.FULL_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        if (ProductTypeCode.NIGHT_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        if (ProductTypeCode.EARLY_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        return false;
    }

    /**
     * 选择单位价格
     */
    public static PriceUnit[] pickPriceUnits(String[] valueAndunits) {
        // Resolves the unit half of each label/unit pair, the elements at indices 1, 3 and so on,
        // through PriceUnit.getPriceUnit. An odd length drops the last element.
        PriceUnit[] priceUnits = new PriceUnit[valueAndunits.length / 2];
        int index = 0;
        for (int i = 1; i < valueAndunits.length; i = i + 2) {
            priceUnits[index] = PriceUnit.getPriceUnit(valueAndunits[i]);
            index++;
        }
        return priceUnits;
    }

    /**
     * 选择用餐单位价格
     */
    public static MealPriceUnit[] pickMealPriceUnits(String[] valueAndUnits) {
        // Same pairing as pickPriceUnits, resolved through MealPriceUnit.getPriceUnit.
        MealPriceUnit[] mealPriceUnits = new MealPriceUnit[valueAndUnits.length / 2];
        int index = 0;
        for (int i = 1; i < valueAndUnits.length; i = i + 2) {
            mealPriceUnits[index] = MealPriceUnit.getPriceUnit(valueAndUnits[i]);
            index++;
        }
        return mealPriceUnits;
    }

    /**
     * 显示两字段编辑器
     */
    public static void showTwoFieldEditor(TextView textView, GradeSettingsListener gradeSettingsListener, PriceBoardListener boardListener, String... prices) {
        SinglePriceBoard singlePriceBoard = new SinglePriceBoard(textView.getContext());
        singlePriceBoard.setSettingsListener(gradeSettingsListener);
        singlePriceBoard.setLabels(prices);
        singlePriceBoard.setListener(boardListener);
        // The board starts from the prices currently displayed, read through splitViewPrices; a
        // blank view passes null values.
        singlePriceBoard.setValues(splitViewPrices(textView));
        singlePriceBoard.show();
    }

    /**
     * 显示四字段编辑器
     */
    public static void showFourFieldEditor(TextView textView, GradeSettingsListener gradeSettingsListener, PriceBoardListener boardListener, String... prices) {
        DoublePriceBoard dateView = new DoublePriceBoard(textView.getContext());
        dateView.setSettingsListener(gradeSettingsListener);
        dateView.setListener(boardListener);
        dateView.setLabels(prices);
        dateView.setValues(splitViewPrices(textView));
        dateView.show();
    }

    /**
     * 选择值或null
     */
    public static String[] pickValuesOrNull(String... valueAndUnit) {
        // Same odd-index picking as pickEvenIndexedValues, but a null or empty array gives null.
        if (valueAndUnit == null || valueAndUnit.length == 0) {
            return null;
        } else {
            String[] attributeValues = new String[valueAndUnit.length / 2];
            int index = 0;
            for (int i = 1; i < valueAndUnit.length; i = i + 2) {
                attributeValues[index] = valueAndUnit[i];
                index++;
            }
            return attributeValues;
        }
    }

    /**
     * 显示支持的编辑器
     */
    public static void showMealEditor(TextView textView, PriceBoardListener boardListener, String... prices) {
        if (prices == null || prices.length == 0) {
            return;
        }

        // Meal counterpart of showPriceEditorDialog: 2 entries open the single support board, 4
        // the double one, and "不提供" is the text recognized as "not provided".
        if (prices.length == 2) {
            showEditorWithDefault(textView, "不提供", new SupportSinglePriceBoard(textView.getContext()), boardListener, prices);
        } else if (prices.length == 4) {
            showEditorWithDefault(textView, "不提供", new SupportDoublePriceBoard(textView.getContext()), boardListener, prices);
        }
    }

    /**
     * 查找属性
     */
    public static ProductAttribute findAttribute(List<ProductAttribute> productAttributes, String attributeCode) {
        // Linear search that returns the first attribute with the code. A null list, an empty code
        // or no match gives null.
        if (CollectionUtils.isEmpty(productAttributes)) {
            return null;
        }

        if (TextUtils.isEmpty(attributeCode)) {
            return null;
        }

        for (ProductAttribute productAttribute : productAttributes) {
            if (attributeCode.equals(productAttribute.getCode())) {
                return productAttribute;
            }
        }

        return null;
    }

    /**
     * 显示带默认值的编辑器
     */
    public static void showEditorWithDefault(TextView textView, String defaultValue, PriceBoard priceBoard, PriceBoardListener boardListener, String... prices) {
        // Empty labels or a null board show nothing.
        if (prices == null || prices.length == 0) {
            return;
        }

        if (priceBoard == null) {
            return;
        }

        priceBoard.setListener(boardListener);
        priceBoard.setLabels(prices);

        // When the view shows the default text, the board receives that text as its single value
        // instead of parsed numbers, since parsePriceNumbers would turn "不提供" into "0.00".
        if (isTextEqual(textView, defaultValue)) {
            priceBoard.setValues(defaultValue);
        } else {

            priceBoard.setValues(splitViewPrices(textView));
        }

        priceBoard.show();
    }

    public static String formatCourseDateRange(CourseProductModel productModel) {
        // The model must not be null.
        return formatDateRange(productModel.getStartDate(), productModel.getEndDate());
    }

    public static String formatDateRange(String startDate, String endDate) {
        // Each hyphen in a date becomes a dot, and the two sides are joined by a hyphen. An empty
        // side is left blank, so two empty dates give "-".
        return (StringUtils.isEmpty(startDate) ? "" : startDate.replace("-", ".")) + "-" + (StringUtils.isEmpty(endDate) ? "" : endDate.replace("-", "."));
    }

    public static String formatCourseSchedule(CourseProductModel productModel) {
        if (productModel == null) {
            return "";
        }
        StringBuilder studyBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(productModel.getChooseWeekVoList())) {
            // Week names each add a trailing space, then the start and end times follow, joined by
            // a hyphen. A null start or end time is appended as the text null, and no weeks leaves
            // only the time span.
            for (SimpleAttribute attribute : productModel.getChooseWeekVoList()) {
                studyBuilder.append(attribute.getName()).append(" ");
            }
        }

        return studyBuilder.append(productModel.getStartTime()).append("-").append(productModel.getEndTime()).toString();
    }


}
