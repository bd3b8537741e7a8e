/*
 * Collects a new group-buying activity from a form, turns it into a template plus one
 * special-price entry for each SKU of the chosen course, and passes the result to the presenter.
 * Choosing a course, which comes back as an activity result, sets selectedCourse, clears the
 * price, shows or hides the meal row, may rebuild gradePrices and asks the presenter for the usage
 * fee. SKU prices come either from per-grade entries edited on a separate screen or from the
 * single price text view, depending on the course's grade attribute. Saving from the menu runs
 * submit, which validates the form before building anything. The presenter answers through
 * showUsageFee and showCreateResult.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.editor.keyboard.EmptyValueListener;
import com.garlanix.tg.ent.ui.course.activity.GradePriceSettingsActivity;
import com.garlanix.tg.ent.ui.course.model.CourseGradePrice;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.garlanix.tg.ent.ui.course.model.product.MealPriceUnit;
import com.garlanix.tg.ent.ui.course.model.product.PriceUnit;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.ent.ui.course.model.product.ProductSkuItem;
import com.garlanix.tg.ent.ui.course.model.product.SpecialPricesProduct;
import com.garlanix.tg.ent.ui.groupon.activity.GroupBuyingCreateSuccessActivity;
import com.garlanix.tg.ent.ui.groupon.activity.SelectGroupBuyingCourseListActivity;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingEntModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingResultBean;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateWrapper;

import app.course.cache.CoursePriceUtils;
import app.course.cache.ProductTemplateCache;
import groupon.contract.GroupBuyingTemplateContract;
import groupon.presenter.GroupBuyingTemplatePresenter;
import f.f.a.c.k.s.picker.YearMonthDayPicker;

import java.util.ArrayList;
import java.util.List;

public class AddGroupBuyingFragment extends LazyFragment<GroupBuyingTemplatePresenter>
        implements GroupBuyingTemplateContract.View {

    /**
     * Request codes let onActivityResult tell the course-selection result apart from the
     * grade-price result.
     */
    private static final int REQUEST_SELECT_COURSE = 1;
    private static final int REQUEST_GRADE_PRICE = 2;
    @BindView(R.id.et_groupon_name)
    EditText mEtGroupBuyingName;
    @BindView(R.id.tv_groupon_start_time)
    TextView mTvGroupBuyingStartTime;
    @BindView(R.id.tv_groupon_end_time)
    TextView mTvGroupBuyingEndTime;
    @BindView(R.id.et_active_time)
    EditText mEtActiveTime;

    @BindView(R.id.et_people_count)
    EditText mEtPeopleCount;

    @BindView(R.id.parent_groupon_switch)
    SwitchCompat mParentGrouponSwitch;
    @BindView(R.id.user_coupon_switch)
    SwitchCompat mUserCouponSwitch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_group_buying_price)
    TextView mTvGroupBuyingPrice;
    @BindView(R.id.tv_usage_fee)
    TextView mTvUsageFee;
    @BindView(R.id.rl_group_buying_meals)
    RelativeLayout mGroupBuyingMeals;
    @BindView(R.id.tv_group_buying_meal_price)
    TextView mTvGroupBuyingMealPrice;

    /**
     * Set only in onCourseSelected, together with the course name text. A non-empty course name
     * therefore implies this is non-null, and submit and chooseGroupBuyingPrice rely on that check
     * instead of testing this field.
     */
    private CourseListBean selectedCourse;
    /**
     * 按年级设置的拼团价格
     */
    private ArrayList<CourseGradePrice> gradePrices;
    /**
     * Read from the "eId" argument. It is passed on to the course-selection screen and becomes the
     * single enterprise entry in submit.
     */
    private String entId;

    /**
     * The arguments should carry an "eId" string, because initData reads it from them.
     */
    public static AddGroupBuyingFragment newInstance(Bundle args) {
        AddGroupBuyingFragment fragment = new AddGroupBuyingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_groupon;
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(mToolbar, R.string.title_add_group_buying);
        entId = BundleUtils.getFragmentArguments(this).getString("eId");
    }

    @Override
    protected void initViews() {
        // Injection happens here, but submit and onCourseSelected still check presenter for null
        // before calling it.
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GRADE_PRICE) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned list replaces gradePrices wholesale. Writing the lowest grade price
                // into the price view also lets submit's non-empty price check pass for
                // grade-priced courses.
                gradePrices = (ArrayList<CourseGradePrice>) data.getSerializableExtra("result");
                mTvGroupBuyingPrice.setText(CoursePriceUtils.lowestGradePrice(gradePrices));
            }
        } else {
            if (requestCode == REQUEST_SELECT_COURSE && resultCode == Activity.RESULT_OK) {
                // A null extra is ignored by onCourseSelected, so the form stays unchanged.
                onCourseSelected((CourseListBean) data.getSerializableExtra("result"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save triggers validation and submission. The super result is still returned, so the item
        // is not marked as consumed here.
        if (item.getItemId() == R.id.action_save) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_select_course,
            R.id.rl_group_buying_price,
            R.id.rl_start_time,
            R.id.rl_end_time,
            R.id.iv_auto_group_help,
            R.id.iv_robot_help,
            R.id.iv_coupon_help})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden before any picker, dialog or screen below opens.
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.rl_select_course:
                openCourseSelection();
                break;
            case R.id.rl_group_buying_price:
                chooseGroupBuyingPrice();
                break;
            case R.id.rl_start_time:
                showDatePicker(mTvGroupBuyingStartTime, "请选择活动开始时间");
                break;
            case R.id.rl_end_time:
                showDatePicker(mTvGroupBuyingEndTime, "请选择活动结束时间");
                break;
            case R.id.iv_auto_group_help:
                showTipDialog("发起的团满团后，家长可在该基础上开新的团");
                break;
            case R.id.iv_robot_help:
                showTipDialog("发起开团后在规定时间未成团，系统将帮助未满团成员自动成团");
                break;

            case R.id.iv_coupon_help:
                showTipDialog("开启后满足条件时平台和商家优惠券可叠加使用");
                break;
            default:
                break;
        }
    }

    @Override
    public void showUsageFee(boolean canView, String rate) {
        if (canView) {
            mTvUsageFee.setVisibility(View.VISIBLE);
            mTvUsageFee.setText(rate);
        }
    }

    @Override
    public void showCreateResult(boolean success, GroupBuyingResultBean group, String message) {
        // The message is shown in both cases. Only on success does the success screen open with
        // the returned template and product, and the host activity finish.
        showLongToast(message);
        if (success) {
            GroupBuyingCreateSuccessActivity.start(activity, group.getGroupBuyingTemplateModel(), group.getProduct());
            activity.finish();
        }
    }

    /**
     * 查找与规格单位对应的餐费金额
     */
    private String findMealPriceValue(ProductSkuItem productSkuItem) {
        // Returns "0" when no attribute matches, so calculatePrice then adds a meal price of zero.
        // A SKU unit of MONTH pairs only with a MONTH meal attribute, SEMESTER only with SEMESTER,
        // and DAY only with DAY. Any other unit never matches. The first matching attribute wins.
        String mealPrice = "0";
        PriceUnit unit = PriceUnit.findPriceUnit(productSkuItem.getUnitCode());
        for (ProductAttribute attribute : selectedCourse.getProductAttributeList()) {
            MealPriceUnit mealUnit = MealPriceUnit.findPriceUnit(attribute.getCode());
            if (((unit == PriceUnit.MONTH) && (mealUnit == MealPriceUnit.MONTH))
                    || ((unit == PriceUnit.SEMESTER) && (mealUnit == MealPriceUnit.SEMESTER))
                    || ((unit == PriceUnit.DAY) && (mealUnit == MealPriceUnit.DAY))) {

                mealPrice = attribute.getValue();
                break;
            }
        }
        return mealPrice;
    }

    private void showTipDialog(String s) {
        // A cancelable dialog whose only button closes it and does nothing else.
        DialogFactory.createBuilder(activity)
                .setTitle("提示")
                .setMessage(s)
                .setCancelable(true)
                .setPositiveButton((CharSequence) "确定", (dialog, which) -> {

                })
                .create()
                .show();
    }

    private void showDatePicker(TextView textView, String tip) {
        YearMonthDayPicker picker = new YearMonthDayPicker();
        // The picker returns yyyyMMdd, but the text is stored as yyyy.MM.dd, the pattern that
        // submit and buildSpecialPricesProduct parse it back with. Change all of them together.
        picker.setListener(date -> textView.setText(DateTimeUtils.reformatDate(date, "yyyyMMdd", "yyyy.MM.dd")));
        picker.show(activity, rootView, tip);
    }

    /**
     * Builds one SpecialPricesProduct per SKU of the selected course. With no course selected, the
     * list is empty. The meal and grade flags are worked out once from the course attributes and
     * shared by every SKU.
     */
    private List<SpecialPricesProduct> tryLoadData() throws Exception {
        List<SpecialPricesProduct> requestProducts = new ArrayList<>();
        if (selectedCourse != null) {
            boolean chooseMeals = CoursePriceUtils.hasChooseMeals(selectedCourse.getProductAttributeList());
            boolean gradeFlag = CoursePriceUtils.isGradeSkuFlagSet(selectedCourse.getProductAttributeList());
            List<ProductSkuItem> productSkuItemList = selectedCourse.getProductSkuItemList();
            for (ProductSkuItem productSkuItem : productSkuItemList) {
                SpecialPricesProduct specialPricesProduct = buildSpecialPricesProduct(productSkuItem, chooseMeals, gradeFlag);
                requestProducts.add(specialPricesProduct);
            }
        }
        return requestProducts;
    }

    /**
     * Every product gets the course id, its SKU id, promotion flag 1 and the same end timestamp as
     * the template. Its price is the calculated string parsed as a double, with unparseable text
     * becoming zero.
     */
    private SpecialPricesProduct buildSpecialPricesProduct(ProductSkuItem productSkuItem, boolean chooseMeals, boolean gradeFlag) throws Exception {
        SpecialPricesProduct product = new SpecialPricesProduct();
        product.setProductId(selectedCourse.getId());
        product.setProductSkuItemId(productSkuItem.getId());
        product.setPromotionFlag(1);
        product.setEndTimeStamp(DateTimeUtils.parseDateToMillis(mTvGroupBuyingEndTime.getText().toString(), "yyyy.MM.dd"));
        product.setPrice(NumberUtils.parseDoubleOrZero(calculatePrice(productSkuItem, chooseMeals, gradeFlag)));
        return product;
    }


    private String calculatePrice(ProductSkuItem productSkuItem, boolean chooseMeals, boolean gradeFlag) throws Exception {
        String priceString = getPriceForUnit(productSkuItem, gradeFlag);
        // The meal price is added only when the course offers meals and this SKU has an option
        // with code MEAL_ENABLE_CODE. For example, a base price of 100 with a matching meal value
        // of 20 gives 120, which is then formatted back to text.
        if (chooseMeals && !CollectionUtils.isEmpty(productSkuItem.getAttributeOptionList())) {
            for (ProductAttributeOption attributeOption : productSkuItem.getAttributeOptionList()) {
                if ("MEAL_ENABLE_CODE".equals(attributeOption.getCode())) {
                    float mealPrice = NumberUtils.parseFloatOrZero(findMealPriceValue(productSkuItem));
                    float intGradePrice = NumberUtils.parseFloatOrZero(priceString);
                    priceString = NumberUtils.formatFloatTrimmed(intGradePrice + mealPrice);
                }
            }
        }
        return priceString;
    }

    private String getPriceForUnit(ProductSkuItem productSkuItem, boolean gradeFlag) throws Exception {
        // Stays "0.00" when the grade flag is set but no grade option exists or no entry in
        // gradePrices matches.
        String priceString = "0.00";
        if (gradeFlag) {
            if (!CollectionUtils.isEmpty(productSkuItem.getAttributeOptionList())) {
                for (ProductAttributeOption option : productSkuItem.getAttributeOptionList()) {
                    // An option counts as a grade option when either its own attribute code or its
                    // parent option code is the grade attribute. Its code is then looked up in
                    // gradePrices. A later matching option overwrites the price found for an
                    // earlier one.
                    if ("RECRUIT_OBJECT_GRADE_CODE".equals(option.getAttributeCode()) ||
                            "RECRUIT_OBJECT_GRADE_CODE".equals(option.getParentAttributeOptionCode())) {
                        String gradeCode = option.getCode();
                        for (CourseGradePrice gradePrice : gradePrices) {
                            if (gradePrice.getGrade().getCode().equals(gradeCode)) {
                                priceString = gradePrice.getGradePrice();
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Without grade SKUs, every SKU takes the same text from the single price view.
            priceString = mTvGroupBuyingPrice.getText().toString();
        }
        // The parsed price text can hold more than one number: SEMESTER SKUs take the second and
        // all other units take the first. A null result leaves the string unchanged.
        String[] prices = CoursePriceUtils.parsePriceNumbers(priceString);
        if (prices != null) {
            PriceUnit priceUnit = PriceUnit.findPriceUnit(productSkuItem.getUnitCode());
            if (priceUnit == PriceUnit.SEMESTER) {
                priceString = prices[1];
            } else {
                priceString = prices[0];
            }
        }
        return priceString;
    }

    private void submit() {
        // Checks run in order, and the first failure shows a toast and stops. Only the end time is
        // read from the two date fields.
        if (TextUtils.isEmpty(mTvCourseName.getText().toString())) {
            showLongToast("请选择参团课程");
            return;
        }

        if (TextUtils.isEmpty(mTvGroupBuyingPrice.getText().toString())) {
            showLongToast("请设置拼团价格");
            return;
        }

        String name = mEtGroupBuyingName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showLongToast("请填写活动名称");
            return;
        }

        String endTime = mTvGroupBuyingEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            showLongToast("请选择活动结束时间");
            return;
        }

        String limit = mEtActiveTime.getText().toString().trim();
        if (TextUtils.isEmpty(limit)) {
            showLongToast("请输入参团有效时间");
            return;
        }

        String peopleCount = mEtPeopleCount.getText().toString().trim();
        if (TextUtils.isEmpty(peopleCount)) {
            showLongToast("请输入成团人数");
            return;
        }

        // Any failure inside this block shows a generic toast and sends nothing. That includes
        // non-integer hours or member counts, a bad date, or errors while building SKU prices.
        try {

            GroupBuyingTemplateWrapper template = new GroupBuyingTemplateWrapper();
            GroupBuyingTemplateModel groupBuyingTemplateModel = new GroupBuyingTemplateModel();
            groupBuyingTemplateModel.setName(name);
            // Course id and name come from the course's catalog, while product id is the course
            // bean's own id.
            groupBuyingTemplateModel.setCourseId(selectedCourse.getCatalog().getCode());
            groupBuyingTemplateModel.setCourseName(selectedCourse.getCatalog().getName());
            groupBuyingTemplateModel.setActiveHour(Integer.parseInt(limit));
            groupBuyingTemplateModel.setMemberNumber(Integer.parseInt(peopleCount));
            groupBuyingTemplateModel.setProductId(selectedCourse.getId());
            groupBuyingTemplateModel.setEndTime(DateTimeUtils.parseDateToMillis(endTime, "yyyy.MM.dd"));
            // Robot mode is always set. The two switches control only auto-open and coupon
            // stacking.
            groupBuyingTemplateModel.setRobotMode(GroupBuyingTemplateModel.ROBOT_GROUP_MODE);
            groupBuyingTemplateModel.setAutoOpenGroup(mParentGrouponSwitch.isChecked() ? GroupBuyingTemplateModel.AUTO_OPEN_GROUP : GroupBuyingTemplateModel.NOT_AUTO_OPEN_GROUP);
            groupBuyingTemplateModel.setUserCouponStatus(mUserCouponSwitch.isChecked() ? GroupBuyingTemplateModel.USE_COUPON_ON : GroupBuyingTemplateModel.USE_COUPON_OFF);

            // The list always holds exactly one entry, for the enterprise taken from the fragment
            // arguments.
            List<GroupBuyingEntModel> entModelList = new ArrayList<>();
            GroupBuyingEntModel entModel = new GroupBuyingEntModel();
            entModel.setEntId(String.valueOf(entId));
            entModelList.add(entModel);
            groupBuyingTemplateModel.setEntModelList(entModelList);

            template.setTemplateModel(groupBuyingTemplateModel);
            template.setSpecialPricesProductList(tryLoadData());
            // With no presenter, the built template is silently dropped.
            if (presenter != null) {
                presenter.createGroupBuying(template);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showLongToast("系统繁忙");
        }
    }

    private void openCourseSelection() {
        Intent intent = new Intent(activity, SelectGroupBuyingCourseListActivity.class);
        intent.putExtra("eId", entId);
        startActivityForResult(intent, REQUEST_SELECT_COURSE);
    }

    private void chooseGroupBuyingPrice() {
        // The same course-name guard as in submit stands in for a null check on selectedCourse. A
        // null unit list ends the method with no editor shown.
        if (TextUtils.isEmpty(mTvCourseName.getText().toString())) {
            showLongToast("请选择参团课程");
            return;
        }
        String[] units = CoursePriceUtils.getProductTypeUnits(selectedCourse.getCatalog().getCode());
        if (units == null) {
            return;
        }

        // Grade-priced courses are edited on a separate screen seeded with the current
        // gradePrices. All other courses use the price keyboard, which writes straight into the
        // price view.
        if (CoursePriceUtils.isGradeSkuFlagSet(selectedCourse.getProductAttributeList())) {
            Intent intent = GradePriceSettingsActivity.createIntent(activity, gradePrices, units);
            startActivityForResult(intent, REQUEST_GRADE_PRICE);
        } else {
            showPriceKeyboard(mTvGroupBuyingPrice, units);
        }
    }

    /**
     * The editor's isValid delegates to hasInvalidPrice. onSubmit keeps the base behaviour, then
     * writes the formatted values, labelled with the picked units, into the given view.
     */
    protected void showPriceKeyboard(TextView textView, String... units) {
        CoursePriceUtils.showPriceEditorDialog(textView, null,
                new EmptyValueListener() {

                    @Override
                    public boolean isValid(String... values) {
                        return CoursePriceUtils.hasInvalidPrice(values);
                    }

                    @Override
                    public void onSubmit(String... values) {
                        super.onSubmit(values);
                        CoursePriceUtils.setFormattedPriceText(textView, CoursePriceUtils.pickValuesOrNull(units), values);
                    }
                },
                units);
    }

    private void onCourseSelected(CourseListBean courseListBean) {
        if (courseListBean == null) {
            return;
        }
        selectedCourse = courseListBean;
        mTvCourseName.setText(courseListBean.getTitle());
        // The old price belonged to the previous course, so clearing it forces a new price before
        // submit will pass.
        mTvGroupBuyingPrice.setText("");

        // The meal row is visible only for courses that carry a CHOOSE_MEALS_CODE attribute.
        ProductAttribute productAttribute = ProductTemplateCache.getInstance().findAttribute(courseListBean.getProductAttributeList(), "CHOOSE_MEALS_CODE");
        if (productAttribute == null) {
            mGroupBuyingMeals.setVisibility(View.GONE);
        } else {
            mGroupBuyingMeals.setVisibility(View.VISIBLE);

            CoursePriceUtils.setMealPriceText(mTvGroupBuyingMealPrice, courseListBean.getProductAttributeList(), productAttribute);

        }
        // A null unit list returns early, which also skips the grade-price rebuild and the usage
        // fee request.
        String[] units = CoursePriceUtils.getProductTypeUnits(selectedCourse.getCatalog().getCode());
        if (units == null) {
            return;
        }
        ProductAttribute ageAttribute = ProductTemplateCache.getInstance().findAttribute(courseListBean.getProductAttributeList(), "RECRUIT_OBJECT_GRADE_CODE");
        if (ageAttribute != null && !CollectionUtils.isEmpty(courseListBean.getProductSkuItemList())) {
            // When the grade attribute's SKU flag is "01", gradePrices is rebuilt from the SKU
            // list. Otherwise existing entries are cleared. If the course has no grade attribute
            // or no SKUs, gradePrices keeps whatever the previous course left.
            if ("01".equals(ageAttribute.getSkuFlag())) {
                gradePrices = CoursePriceUtils.buildGradePriceItems(selectedCourse.getProductSkuItemList(), CoursePriceUtils.pickPriceUnits(units));
            } else {
                if (!CollectionUtils.isEmpty(gradePrices)) {
                    gradePrices.clear();
                }
            }
        }

        if (presenter != null) {
            // The presenter answers this request through showUsageFee.
            presenter.fetchUsageFee(courseListBean.getId());
        }
    }

}
