/*
 * Drives a course product editor screen: it fills the form from a product passed in the arguments,
 * gathers summary, keywords, photos, enrolled students, subjects and fees, then builds a
 * CourseProductModel and hands it to the presenter. Subclasses turn on the student, subject and
 * meal fee sections by overriding the is...Enabled hooks, and supply the price units and the empty
 * model to fill. Per-grade fees and subject choices come back from other activities through
 * onExtraActivityResult and are kept in fields until saveProduct reads them. showSaveResult closes
 * the screen once the presenter reports success.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.PhotoGridFragment;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.editor.keyboard.EmptyValueListener;
import com.garlanix.tg.ent.common.widget.editor.keyboard.GradeSettingsListener;
import com.garlanix.tg.ent.common.widget.filter.FilterDialog;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.activity.FilterExtendEditorActivity;
import com.garlanix.tg.ent.ui.course.activity.GradePriceSettingsActivity;
import com.garlanix.tg.ent.ui.course.activity.SelectCourseProductActivity;
import com.garlanix.tg.ent.ui.course.model.CourseGrade;
import com.garlanix.tg.ent.ui.course.model.CourseGradePrice;
import com.garlanix.tg.ent.ui.course.model.CourseListEvent;
import com.garlanix.tg.ent.ui.course.model.CourseManager;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.SimpleAttribute;
import com.garlanix.tg.ent.ui.course.model.product.GradePriceList;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.ent.ui.course.model.product.ProductImage;
import com.garlanix.tg.ent.ui.course.model.product.ProductPriceVo;
import com.garlanix.tg.ent.ui.course.util.ConvertUtils;
import com.garlanix.tg.ent.ui.course.widget.KeyWordDialog;

import app.upload.UploadCallback;
import app.session.SessionManager;
import app.course.contract.CourseProductContract;
import app.course.cache.ProductTemplateCache;
import app.course.cache.CoursePriceUtils;
import app.course.cache.TextLimitWatcher;
import app.course.presenter.ProductTemplateSavePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for course product editors; photos come from the PhotoGridFragment adapter, and
 * the presenter calls back into showSaveResult.
 */
public abstract class BaseCourseProductEditorFragment extends PhotoGridFragment<ProductTemplateSavePresenter> implements CourseProductContract.View, UploadCallback {
    /**
     * Default character limits for the summary and keyword editors, used only through
     * getSummaryMaxLength and getKeywordMaxLength so that subclasses can override them.
     */
    private static final int MAX_SUMMARY_LENGTH = 300;
    private static final int MAX_KEYWORD_LENGTH = 300;
    /**
     * Argument keys read in afterInit; callers must put the shop id under KEY_E_ID and the product
     * code under KEY_PRODUCT_CODE.
     */
    public static final String KEY_COURSE_NAME = "courseName";
    public static final String KEY_E_ID = "eId";
    @BindView(R.id.et_course_summary)
    EditText mCourseSummaryEditor;
    @BindView(R.id.tv_summary_num)
    TextView mCourseSummaryCount;
    @BindView(R.id.tv_keyword_num)
    TextView mCourseKeywordCount;
    @BindView(R.id.et_course_keyword)
    EditText mCourseKeywordEditor;
    @BindView(R.id.tv_course_fee)
    TextView mTvCourseFee;
    @BindView(R.id.tv_course_keyword)
    TextView mKeyCourseKeyWord;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These three views are looked up only when the matching is...Enabled hook returns true and
     * stay null otherwise, so any code that touches them checks the same hook first.
     */
    private TextView studentText;//招生对象
    private TextView subjectText;//培训类型
    private TextView mealFeeText;//餐费
    private String productCode;
    /**
     * Becomes true when a loaded product carries a grade price list or when the grade price screen
     * returns RESULT_OK, and stays true for the rest of the screen; it chooses between per-grade
     * and single-fee pricing when saving.
     */
    private boolean hasGradePrices = false;//是否设置了对应学段的学费
    /**
     * Per-grade fees as last returned by the grade price screen or rebuilt from the loaded
     * product; null until one of those happens.
     */
    private ArrayList<CourseGradePrice> gradePrices;
    /**
     * True when editing an existing product; saving then passes productModel's id and finishes
     * with RESULT_OK instead of posting a list event.
     */
    private boolean isEditAction;
    private CourseProductModel productModel;
    protected String shopId;
    /**
     * Currently chosen enrolled-student categories; they are written back into the dialog, turned
     * into recruit attributes and used as the grade list for per-grade fees.
     */
    private List<IFilterCategory> studentFilters;
    /**
     * Created on the first click and reused after that, so its initial selection comes from
     * buildStudentFilters at that moment.
     */
    private FilterDialog mFilterDialog;
    /**
     * Chosen subject categories; set from the filter screen result or rebuilt from the loaded
     * product's coach content.
     */
    private ArrayList<IFilterCategory> mSubjectFilters;


    public static final String KEY_PRODUCT_CODE = "productCode";
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_ACTION_EDIT = "action_edit";

    @Override
    protected final void afterInit() {
        // The arguments are read before anything else because setupToolbar needs productCode, and
        // fillProductFields needs productModel.
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        shopId = bundle.getString(KEY_E_ID);
        isEditAction = bundle.getBoolean(KEY_ACTION_EDIT);
        productCode = bundle.getString(KEY_PRODUCT_CODE);
        productModel = (CourseProductModel) bundle.getSerializable(KEY_PRODUCT);
        // The toolbar title is the formatted product name followed by a fixed suffix.
        setupToolbar(toolbar, ConvertUtils.formatProductName(productCode) + "课程设置");
        // Subclass setup runs before the shared wiring, so an override may prepare its views
        // before limits and click listeners are attached.
        setupViews();

        initTextLimits();//文字数量限制
        // bindFeeEntries must come before fillProductFields, because it assigns studentText,
        // subjectText and mealFeeText, which the fill methods write to.
        bindFeeEntries();

        // A null productModel (creating a new product) leaves the form empty.
        fillProductFields(productModel);//显示课程
    }


    @Override
    protected void injectDependencies() {
        // Dependency injection fills the presenter field that saveProduct later calls.
        createComponent().inject(this);
    }

    /**
     * The views are bound after this (ButterKnife); the form is set up in afterInit.
     */
    @Override
    protected void initViews() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save is the only item handled here; the super call still runs for every item.
        if (item.getItemId() == R.id.action_save) {
            saveProduct();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called once from afterInit before the text limits and field listeners are set.
     */
    protected abstract void setupViews();

    /**
     * Applies a hard LengthFilter so typing stops at the limit, and a TextLimitWatcher that
     * updates the matching count view on each change.
     */
    protected final void initTextLimits() {
        int maxSummary = getSummaryMaxLength();
        int maxKeyWord = getKeywordMaxLength();
        mCourseSummaryEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSummary)});
        mCourseKeywordEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxKeyWord)});
        mCourseSummaryEditor.addTextChangedListener(new TextLimitWatcher(mCourseSummaryCount, maxSummary));
        mCourseKeywordEditor.addTextChangedListener(new TextLimitWatcher(mCourseKeywordCount, maxKeyWord) {

        });
    }

    /**
     * Both limits are read once in initTextLimits, so an override takes effect only if it returns
     * its value by then.
     */
    protected int getSummaryMaxLength() {
        return MAX_SUMMARY_LENGTH;
    }

    protected int getKeywordMaxLength() {
        return MAX_KEYWORD_LENGTH;
    }

    @Override
    protected boolean isItemsEditable() {
        // Every save passes through this check: an incomplete form shows a toast and stops before
        // the parent class's own check runs.
        if (!validateFields(true)) {
            showLongToast("请填写完课程内容");
            return false;
        }
        return super.isItemsEditable();
    }

    /**
     * 校验课程内容是否填写完整
     *
     * @param valid 初始校验结果
     * @return 是否有效
     */
    protected boolean validateFields(boolean valid) {
        // Each applyEmptyHint call returns true when the view is empty; the result only ever turns
        // valid to false, so a caller may pass in false to force failure.
        if (UiUtils.applyEmptyHint(mCourseSummaryEditor)) {
            valid = false;
        }

        //招生对象及学段学费
        if (isStudentEnabled()) {
            // The hint is shown on the student text, but validity is judged from studentFilters,
            // since the label and the stored selection are kept separately.
            UiUtils.applyEmptyHint(studentText);
            if (CollectionUtils.isEmpty(studentFilters)) {
                valid = false;
            }
            //检查学段学费是否填写完整
            if (hasGradePrices) {
                // With per-grade pricing, every selected grade needs a fee; one blank grade price
                // is enough to fail, so the loop stops at the first one.
                List<CourseGradePrice> gradePrices = buildGradePriceList();
                if (CollectionUtils.isEmpty(gradePrices)) {
                    valid = false;
                }
                for (CourseGradePrice gradePrice : gradePrices) {
                    if (TextUtils.isEmpty(gradePrice.getGradePrice())) {
                        valid = false;
                        break;
                    }
                }
            }
        }
        // The course fee is required for every product type; the meal fee and subject fields are
        // required only when their sections are enabled.
        if (UiUtils.applyEmptyHint(mTvCourseFee)) {
            valid = false;
        }

        if (isMealFeeEnabled() && UiUtils.applyEmptyHint(mealFeeText)) {
            valid = false;
        }

        if (isSubjectEnabled()) {
            if (UiUtils.applyEmptyHint(subjectText)) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Hooks that subclasses override to show a section; each returns false here, so the base form
     * has only summary, keywords, photos and course fee.
     */
    protected boolean isSubjectEnabled() {
        return false;
    }

    protected boolean isStudentEnabled() {
        return false;
    }

    protected boolean isMealFeeEnabled() {
        return false;
    }

    /**
     * 绑定学费、招生对象、培训类型和餐费区域的点击事件
     */
    private void bindFeeEntries() {
        // A single listener instance serves all rows and dispatches on the clicked view id.
        BaseCourseProductEditorFragment.CourseFieldClickListener listener = new BaseCourseProductEditorFragment.CourseFieldClickListener();
        rootView.findViewById(R.id.ll_course_fee).setOnClickListener(listener);
        // Each optional row is looked up and made clickable only when its section is enabled,
        // which keeps the view fields null for hidden sections.
        if (isStudentEnabled()) {
            studentText = (TextView) rootView.findViewById(R.id.tv_course_student);
            rootView.findViewById(R.id.ll_course_student).setOnClickListener(listener);
        }

        if (isSubjectEnabled()) {
            subjectText = (TextView) rootView.findViewById(R.id.tv_course_subject);
            rootView.findViewById(R.id.ll_course_subject).setOnClickListener(listener);
        }

        if (isMealFeeEnabled()) {
            mealFeeText = (TextView) rootView.findViewById(R.id.tv_meal_fee);
            rootView.findViewById(R.id.ll_meal_fee).setOnClickListener(listener);
        }
        // Tapping the keyword label opens a KeyWordDialog and does nothing with the keyword editor
        // itself.
        mKeyCourseKeyWord.setOnClickListener(view -> {
            KeyWordDialog keyWordDialog = new KeyWordDialog(context);
            keyWordDialog.show();

        });
    }

    /**
     * Maps the four row ids to their editors; any other id is ignored.
     */
    private class CourseFieldClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_meal_fee:
                    showMealFeeEditor();
                    break;
                case R.id.ll_course_fee: {
                    showGradePriceSettings();
                    break;
                }
                case R.id.ll_course_student: {
                    showStudentDialog();
                    break;
                }
                case R.id.ll_course_subject: {
                    showSubjectEditor();
                    break;
                }
                default:
                    break;
            }
        }
    }

    protected void showGradePriceSettings() {
        // When students are enabled, fees depend on the chosen grades, so the fee editor is
        // blocked until at least one student category has been chosen.
        if (isStudentEnabled() && CollectionUtils.isEmpty(studentFilters)) {
            showLongToast("请先设置招生对象");
            return;
        }
        // With no per-grade fees yet, a single-fee keypad opens; when students are enabled it also
        // gets a callback that opens the per-grade screen.
        if (CollectionUtils.isEmpty(gradePrices)) {
            showKeyboardEditor(mTvCourseFee, isStudentEnabled() ? () -> {
                Intent intent = GradePriceSettingsActivity.createIntent(activity, buildGradePriceList(), getPriceUnits());
                startActivityForResult(intent, REQUEST_GRADE_PRICE);
            } : null, getPriceUnits());
        } else {
            // Once per-grade fees exist, tapping the fee goes straight to the per-grade screen,
            // seeded from the current grade selection and the stored prices.
            Intent intent = GradePriceSettingsActivity.createIntent(activity, buildGradePriceList(), getPriceUnits());
            startActivityForResult(intent, REQUEST_GRADE_PRICE);
        }
    }

    /**
     * Units shown by the fee keypad and the grade price screen; their number decides how many
     * values the keypad asks for.
     */
    protected abstract String[] getPriceUnits();

    protected final void showSubjectEditor() {
        // buildFilterCategories fills this list as an output parameter with the options it treats
        // as custom "other" items; only the first is passed on.
        List<IFilterItem> selectedSubjects = new ArrayList<>();
        List<IFilterCategory> categories = buildFilterCategories(selectedSubjects);
        // No cached attribute or options for this product and train type means there is nothing to
        // pick, so the tap does nothing.
        if (CollectionUtils.isEmpty(categories)) {
            return;
        }

        //跳转到编辑页面
        Intent intent = FilterExtendEditorActivity.createIntent(activity,
                (ArrayList<IFilterCategory>) categories,
                mSubjectFilters,
                selectedSubjects.size() > 0 ? selectedSubjects.get(0) : null);
        // The chosen subjects come back in onExtraActivityResult under REQUEST_FILTER.
        startActivityForResult(intent, REQUEST_FILTER);
    }


    /**
     * Opens the meal keypad for mealFeeText; this is reached only from the meal row, which is
     * clickable only when meal fees are enabled.
     */
    protected void showMealFeeEditor() {
        showKeyboardInput(mealFeeText, getMealFeeUnits());
    }

    /**
     * No meal fee units by default; subclasses that enable meal fees override this.
     */
    protected String[] getMealFeeUnits() {
        return null;
    }

    /**
     * 显示招生对象弹框
     */
    protected void showStudentDialog() {
        // The dialog is built only once, so later changes to studentFilters from outside the
        // dialog are not written back into it.
        if (mFilterDialog == null) {

            mFilterDialog = CoursePriceUtils.createFilterDialog(BaseCourseProductEditorFragment.this, "选择招生对象（可多选）",
                    buildStudentFilters(), list -> {
                        // When per-grade pricing is active, changing students must also refresh
                        // the shown fee, because the grade list drives the prices.
                        if (hasGradePrices) {
                            updateStudentSelectionAndFee(list);
                        } else {
                            updateStudentSelection(list);
                        }
                    });
        }

        mFilterDialog.show();
    }

    /**
     * 更新选中的招生对象
     */
    private void updateStudentSelection(List<IFilterCategory> list) {
        // An empty selection clears the label but still stores the empty list below.
        if (CollectionUtils.isEmpty(list)) {
            studentText.setText("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (IFilterCategory category : list) {
                for (IFilterItem item : category.getFilterItems()) {
                    sb.append(item.getName() + "，");
                }
            }
            // Item names are joined with a full-width comma and the trailing one is dropped; for
            // items "A" and "B" the builder holds "A，B，" and the label shows "A，B".
            studentText.setText(sb.toString().substring(0, sb.toString().length() - 1));
            sb.setLength(0);
        }
        //保存选中的对象 ：用来回填
        studentFilters = list;
    }

    /**
     * 更新选中的招生对象并刷新学费显示
     */
    private void updateStudentSelectionAndFee(List<IFilterCategory> list) {
        // Same label update as updateStudentSelection, followed by a fee refresh.
        if (CollectionUtils.isEmpty(list)) {
            studentText.setText("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (IFilterCategory category : list) {
                for (IFilterItem item : category.getFilterItems()) {
                    sb.append(item.getName() + "，");
                }
            }
            studentText.setText(sb.toString().substring(0, sb.toString().length() - 1));
            sb.setLength(0);
        }
        // Stored before the refresh because refreshCourseFeeText reads studentFilters.
        studentFilters = list;
        refreshCourseFeeText();
    }

    /**
     * 刷新学段学费显示
     */
    protected void refreshCourseFeeText() {
        // The fee label shows the lowest per-grade price over the currently selected grades, or is
        // blank when there are no grades.
        if (CollectionUtils.isEmpty(studentFilters)) {
            mTvCourseFee.setText("");
        } else {
            ArrayList<CourseGradePrice> prices = buildGradePriceList();
            if (CollectionUtils.isEmpty(prices)) {
                mTvCourseFee.setText("");
            } else {
                // lowestGradePrice is given every selected grade, including any whose price is
                // still blank.
                mTvCourseFee.setText(CoursePriceUtils.lowestGradePrice(prices));
            }
        }
    }

    //定义招生对象
    private List<SimpleAttribute> buildRecruitObjectAttributes() {
        // Turns each selected student item into a code and name pair for the save request;
        // categories with no items add nothing, and no selection gives an empty list.
        List<SimpleAttribute> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(studentFilters)) {
            for (IFilterCategory categories : studentFilters) {
                if (!CollectionUtils.isEmpty(categories.getFilterItems())) {
                    for (IFilterItem item : categories.getFilterItems()) {
                        SimpleAttribute attribute = new SimpleAttribute();
                        attribute.setCode(item.getId());
                        attribute.setName(item.getName());
                        list.add(attribute);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Entry point for the save menu item: validates, builds the model and hands it to the
     * presenter; the progress dialog stays until showSaveResult.
     */
    protected final void saveProduct() {
        if (isItemsEditable()) {
            showProgressDialog("正在保存");

            // The subclass supplies the concrete model, and the shared fields are filled on top of
            // it.
            CourseProductModel product = createProductModel();
            product.setCatalogCode(getProductCode());
            // The merchant id is the session user id turned into a string.
            product.setMerchantId(getMerchantId() + "");

            product.setShopId(getShopId() + "");
            // Keywords are saved after their separators are normalized by CoursePriceUtils.
            product.setTags(CoursePriceUtils.normalizeSeparators(mCourseKeywordEditor.getText().toString()));
            product.setContent(mCourseSummaryEditor.getText().toString());
            // The first grid item becomes the main image, but only when the adapter reports at
            // least one upload.
            if (adapter != null) {
                if (adapter.getUploadCount() > 0) {
                    product.setMainImgUrl(adapter.getItem(0).getUploadUrl());
                }
            }
            product.setProductImgVoList(buildProductImages());
            product.setRecruitObjectVoList(buildRecruitObjectAttributes());
            product.setCoachContentVoList(buildSubjectAttributes());
            product.setProductPriceVo(buildProductPriceVo());
            // The presenter receives productModel's id when editing and an empty string otherwise.
            presenter.saveCourseProduct(isEditAction ? productModel.getId() : "", product);
        }
    }

    /**
     * Flattens the chosen subject categories into code and name pairs; returns an empty list when
     * subjects are disabled.
     */
    private List<SimpleAttribute> buildSubjectAttributes() {
        List<SimpleAttribute> subjects = new ArrayList<>();
        if (isSubjectEnabled()) {
            for (IFilterCategory category : mSubjectFilters) {
                List<IFilterItem> items = category.getFilterItems();
                for (IFilterItem item : items) {
                    subjects.add(new SimpleAttribute(item.getId(), item.getName()));
                }
            }

        }
        return subjects;

    }


    /**
     * Builds one grade price entry per selected student item, in selection order, and takes any
     * known fee from gradePrices through findGradePrice.
     */
    private ArrayList<CourseGradePrice> buildGradePriceList() {
        ArrayList<CourseGradePrice> gradePrices = new ArrayList<>();
        for (IFilterCategory category : studentFilters) {
            List<IFilterItem> items = category.getFilterItems();
            for (IFilterItem item : items) {
                // Student filter items are cast to CourseGrade, so every item in studentFilters
                // must be one.
                CourseGrade grade = (CourseGrade) item;
                CourseGradePrice gradePrice = new CourseGradePrice(grade.getGrade());
                gradePrice.setGradePrice(findGradePrice(grade));
                gradePrices.add(gradePrice);
            }
        }
        return gradePrices;
    }

    /**
     * Returns the fee of the first stored entry with the same grade, or "" when none is stored or
     * none matches, which validateFields then treats as missing.
     */
    private String findGradePrice(CourseGrade grade) {
        if (CollectionUtils.isEmpty(gradePrices)) {
            return "";
        }
        for (CourseGradePrice price : gradePrices) {
            if (price.getGrade() == grade.getGrade()) {
                return price.getGradePrice();
            }
        }
        return "";
    }

    /**
     * Fills the price object by product type; an unknown code leaves only an empty ProductPriceVo.
     */
    protected ProductPriceVo buildProductPriceVo() {
        ProductPriceVo productPriceVo = new ProductPriceVo();
        String productCode = getProductCode();
        ProductTypeCode typeCode = ProductTypeCode.getProductTypeCode(productCode);
        if (typeCode != null) {
            // Managed course types all save under one shared code and carry both a month and a
            // semester price, plus optional meal fees.
            if (CoursePriceUtils.isManagedProductType(productCode)) {
                productPriceVo.setCode(ProductTypeCode.MANAGED_TYPE_COURSE_CODE.getStringCode());

                String[] texts;
                // With per-grade fees, the summary price is parsed from the lowest grade price;
                // otherwise it is split from the fee label.
                if (hasGradePrices) {
                    productPriceVo.setGradePriceList(buildGradePriceVoList());
                    texts = CoursePriceUtils.parsePriceNumbers(CoursePriceUtils.lowestGradePrice(gradePrices));
                } else {
                    texts = CoursePriceUtils.splitViewPrices(mTvCourseFee);
                }
                // At least two values are read here, so managed-type price text must split into a
                // month and a semester part.
                productPriceVo.setMonthCourse(texts[0]);
                productPriceVo.setSemesterCourse(texts[1]);

                // Meal fees are sent only when the meal field holds a value; otherwise the meal
                // prices stay unset.
                if (!CoursePriceUtils.isNotProvided(mealFeeText)) {
                    String[] values = CoursePriceUtils.splitViewPrices(mealFeeText);
                    productPriceVo.setMonthMeals(values[0]);
                    productPriceVo.setSemesterMeals(values[1]);
                }
            } else if (typeCode == ProductTypeCode.HOUSE_MANAGED_CODE) {
                productPriceVo.setCode(productCode);
                String[] prices = CoursePriceUtils.parsePriceNumbers(mTvCourseFee.getText().toString());
                productPriceVo.setDayCourse(prices[0]);

                if (!CoursePriceUtils.isNotProvided(mealFeeText)) {
                    String[] values = CoursePriceUtils.splitViewPrices(mealFeeText);
                    productPriceVo.setDayMeals(values[0]);
                }
            } else if (typeCode == ProductTypeCode.COACH_ELITE || typeCode == ProductTypeCode.INTEREST_ELITE) {
                productPriceVo.setCode(getProductCode());
                String[] texts;
                if (hasGradePrices) {
                    productPriceVo.setGradePriceList(buildGradePriceVoList());
                    texts = CoursePriceUtils.parsePriceNumbers(CoursePriceUtils.lowestGradePrice(gradePrices));
                } else {
                    texts = CoursePriceUtils.splitViewPrices(mTvCourseFee);
                }
                // Only the first parsed value is used for a single-price type.
                productPriceVo.setStageCourse(texts[0]);
            } else if (typeCode == ProductTypeCode.ONE_TO_ONE_INTEREST || typeCode == ProductTypeCode.ONO_TO_ONE_COACH) {
                productPriceVo.setCode(getProductCode());
                String[] texts;
                if (hasGradePrices) {
                    productPriceVo.setGradePriceList(buildGradePriceVoList());
                    texts = CoursePriceUtils.parsePriceNumbers(CoursePriceUtils.lowestGradePrice(gradePrices));
                } else {
                    texts = CoursePriceUtils.splitViewPrices(mTvCourseFee);
                }
                productPriceVo.setOnceCourse(texts[0]);
            }
        }
        return productPriceVo;
    }

    /**
     * Converts gradePrices into request entries; each entry carries the grade's code and name plus
     * the prices parsed from its fee text.
     */
    protected List<GradePriceList> buildGradePriceVoList() {
        List<GradePriceList> list = new ArrayList<>();
        for (CourseGradePrice price : gradePrices) {

            GradePriceList vo = new GradePriceList();
            vo.setCode(price.getGrade().getCode());
            vo.setName(price.getGrade().getName());

            // Two parsed numbers are saved as month and semester prices; one number is saved as a
            // stage or per-session price depending on the product code; any other count leaves the
            // prices empty.
            String[] texts = CoursePriceUtils.parsePriceNumbers(price.getGradePrice());
            if (texts.length == 2) {
                vo.setMonthPrice(texts[0]);
                vo.setSemesterPrice(texts[1]);
            } else if (texts.length == 1) {
                // For one number with a product code outside these four types, the entry keeps
                // only its code and name.
                if (ProductTypeCode.COACH_ELITE.getStringCode().equals(getProductCode()) || ProductTypeCode.INTEREST_ELITE.getStringCode().equals(getProductCode())) {
                    vo.setStagePrice(texts[0]);
                } else if (ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode().equals(getProductCode()) || ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(getProductCode())) {
                    vo.setOncePrice(texts[0]);
                }
            }
            list.add(vo);
        }
        return list;
    }

    /**
     * Used in saveProduct as the merchant id; subclasses may override it.
     */
    protected long getMerchantId() {
        return SessionManager.getInstance().getUserId();
    }

    /**
     * Presenter callback: hides the progress dialog and always shows the message; a failure keeps
     * the form open so the user can retry.
     */
    @Override
    public void showSaveResult(boolean isSuccess, String msg) {
        dismissProgressDialog();
        showLongToast(msg);
        if (isSuccess) {

            // The edit flow returns RESULT_OK to the screen that opened it.
            if (isEditAction) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // The create flow posts a CourseListEvent and also closes the product selection
                // screen on the stack before finishing itself.
                CourseListEvent courseListEvent = new CourseListEvent(2);
                EventBus.getDefault().post(courseListEvent);
                ActivityStackUtils.finishActivityByName(SelectCourseProductActivity.class.getSimpleName());
                activity.finish();
            }

        }

    }

    /**
     * Returns the shop id from the arguments; saveProduct converts it to a string.
     */
    protected String getShopId() {
        return shopId;
    }

    /**
     * Called once per save to get the model that the shared fields are written into.
     */
    protected abstract CourseProductModel createProductModel();

    /**
     * 占位图片
     *
     * @return 资源id
     */
    @Override
    protected int getPlaceholderImage() {
        // Resource shown in the empty add-photo slot of the grid.
        return R.mipmap.ic_add_photo;
    }

    /**
     * 返回培训类型
     *
     * @return 培训类型
     */
    protected String getTrainTypeCode() {
        // Train type code used both as the cache key for the subject options and as the token of
        // the subject filter category.
        return "TRAIN_TYPE_COURSE_CODE";
    }

    /**
     * Request codes that onExtraActivityResult uses to tell the grade price screen from the
     * subject filter screen.
     */
    private static final int REQUEST_GRADE_PRICE = 2;
    private static final int REQUEST_FILTER = 3;

    /**
     * Opens the fee keypad for target; settingsListener may be null, which is what
     * showGradePriceSettings passes when students are disabled.
     */
    protected void showKeyboardEditor(TextView target, GradeSettingsListener settingsListener, String... units) {
        // The system keyboard is hidden first, since the price keypad is shown in its place.
        KeyboardUtils.hideKeyboard(activity);
        // The validity check and the submit action are passed in; on submit, the target text is
        // written in its formatted form together with its units.
        CoursePriceUtils.showPriceEditorDialog(target, settingsListener, new EmptyValueListener() {
            @Override
            public boolean isValid(String... values) {
                return CoursePriceUtils.hasInvalidPrice(values);
            }

            @Override
            public void onSubmit(String... values) {
                super.onSubmit(values);
                // pickValuesOrNull turns the units into the form that setFormattedPriceText
                // expects.
                CoursePriceUtils.setFormattedPriceText(target, CoursePriceUtils.pickValuesOrNull(units), values);
            }
        }, units);
    }


    /**
     * Meal fee variant of the keypad; its confirm step also reports whether the value came from
     * the keypad, which setPriceOrUnavailable uses.
     */
    protected void showKeyboardInput(TextView target, String... units) {
        KeyboardUtils.hideKeyboard(activity);
        CoursePriceUtils.showMealEditor(target, new EmptyValueListener() {

            @Override
            public boolean isValid(String... values) {
                // Meal values are checked with showPriceValidationError, passing true.
                return CoursePriceUtils.showPriceValidationError(true, values);
            }

            @Override
            public void onSupportConfirm(boolean fromKeyboard, String... values) {
                super.onSupportConfirm(fromKeyboard, values);
                // fromKeyboard is passed through so setPriceOrUnavailable can choose between the
                // typed prices and the no-meal-fee text.
                CoursePriceUtils.setPriceOrUnavailable(target, fromKeyboard, CoursePriceUtils.pickValuesOrNull(units), values);
            }
        }, units);
    }

    /**
     * Fills every field from a saved product; a null model leaves the form untouched.
     */
    protected void fillProductFields(CourseProductModel model) {
        if (model != null) {
            if (!StringUtils.isEmpty(model.getContent())) {
                mCourseSummaryEditor.setText(model.getContent());
            }
            // Saved tags are shown separated by spaces; saveProduct normalizes the separators
            // again.
            mCourseKeywordEditor.setText(CoursePriceUtils.formatSpaceSeparated(model.getTags()));
            // Must run before any fee editing, because it sets hasGradePrices, gradePrices and
            // studentFilters.
            fillPriceFields(model.getProductPriceVo(), model.getRecruitObjectVoList());
            fillMealFee(model.getProductPriceVo());
            updateImages(model.getProductImgVoList());
            applySubjectSelection(model.getCoachContentVoList());
        }
    }

    /**
     * Restores the pricing state from a saved price object; a null vo leaves every fee field and
     * flag untouched.
     */
    private void fillPriceFields(ProductPriceVo vo, List<SimpleAttribute> list) {
        if (vo == null) {
            return;
        }
        // A non-empty grade price list switches the screen to per-grade pricing.
        if (CollectionUtils.isEmpty(vo.getGradePriceList())) {
            hasGradePrices = false;
        } else {
            hasGradePrices = true;
            gradePrices = CoursePriceUtils.buildGradePrices(vo.getGradePriceList());
        }
        // The enrolled-student selection is rebuilt only when students are enabled, because
        // studentText is null otherwise.
        if (isStudentEnabled()) {
            studentText.setText(CoursePriceUtils.joinAttributeNames(list));
            studentFilters = CoursePriceUtils.buildGradeFilterCategories(list);
        }
        // The fee label is formatted from the whole price object, whether or not per-grade prices
        // exist.
        mTvCourseFee.setText(CoursePriceUtils.formatCourseFee(vo));
    }

    /**
     * Fills the meal label only when a price object exists, meal fees are enabled and the product
     * code maps to a known type.
     */
    protected void fillMealFee(ProductPriceVo vo) {
        if (vo == null) {
            return;
        }
        if (!isMealFeeEnabled()) {
            return;
        }
        // An unknown product type returns before writing to the label.
        ProductTypeCode typeCode = ProductTypeCode.getProductTypeCode(getProductCode());
        if (typeCode == null) {
            return;
        }
        mealFeeText.setText(CoursePriceUtils.formatMealFee(vo));
    }

    /**
     * Returns the enrolled-student options from CourseManager; when a selection exists, matching
     * items are marked selected first.
     */
    protected List<IFilterCategory> buildStudentFilters() {
        if (CollectionUtils.isEmpty(studentFilters)) {
            return CourseManager.getInstance().getEnrollStudentFilters();
        }


        // Each option is marked selected if containsFilterItem finds it in studentFilters; items
        // not in the selection are left as they are.
        List<IFilterCategory> filters = CourseManager.getInstance().getEnrollStudentFilters();
        for (IFilterCategory category : filters) {
            List<IFilterItem> items = category.getFilterItems();
            for (IFilterItem item : items) {
                // Matching is delegated to CoursePriceUtils.containsFilterItem.
                if (CoursePriceUtils.containsFilterItem(studentFilters, item)) {
                    item.setSelect(true);
                }
            }
        }
        return filters;
    }

    /**
     * Product code from the arguments; it drives the toolbar title, pricing branches and subject
     * lookup, and is overridable.
     */
    protected String getProductCode() {
        return productCode;
    }

    /**
     * Lists every adapter item as a product image with its upload URL and size; positions are
     * 1-based because the index is incremented before use, so three photos get 1, 2 and 3.
     */
    private List<ProductImage> buildProductImages() {
        List<ProductImage> images = new ArrayList<>();
        int index = 0;
        while (index < adapter.getData().size()) {
            UploadModel model = adapter.getItem(index);
            index++;
            images.add(new ProductImage(model.getUploadUrl(), index, model.getWidth(), model.getHeight()));
        }
        return images;
    }

    /**
     * 回填产品图片
     *
     * @param imgVoList 图片list
     */
    private void updateImages(List<ProductImage> imgVoList) {
        // Saved images are turned into adapter items marked COMPLETE, so they display as already
        // uploaded.
        List<UploadModel> models = new ArrayList<>();
        if (!CollectionUtils.isEmpty(imgVoList)) {
            for (ProductImage image : imgVoList) {
                models.add(new UploadModel(image.getImage(), UploadStatus.COMPLETE, image.getImage()));
            }
        }
        // addData is called even when the list is empty.
        adapter.addData(models);
    }

    /**
     * Builds a single multi-select category from the cached options for this product and train
     * type; returns null when there is no attribute or the option list is empty.
     */
    protected List<IFilterCategory> buildFilterCategories(List<IFilterItem> selectedSubjects) {
        ProductAttribute attribute = ProductTemplateCache.getInstance().getProductAttribute(getProductCode(), getTrainTypeCode());
        if (attribute == null || CollectionUtils.isEmpty(attribute.getOptionList())) {
            return null;
        }
        List<IFilterCategory> categories = new ArrayList<>();
        IFilterCategory c = new FilterList();
        List<IFilterItem> item = new ArrayList<>();

        // Options that isOtherCustomItem flags go to selectedSubjects instead of the category, so
        // they are handed to the editor on their own.
        for (ProductAttributeOption option : attribute.getOptionList()) {
            if (CoursePriceUtils.isOtherCustomItem(option)) {
                selectedSubjects.add(option);
            } else {
                item.add(option);
            }
        }

        // The token is the train type code, the same token applySubjectSelection uses when
        // restoring a saved selection.
        c.setToken(getTrainTypeCode());
        c.setFilterItems(item);
        c.setMultiSelect(true);
        categories.add(c);
        return categories;
    }

    /**
     * Handles results from the grade price and subject screens; cancelled results leave the state
     * unchanged.
     */
    @Override
    protected void onExtraActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_GRADE_PRICE:
                if (resultCode == Activity.RESULT_OK) {
                    // The grade price screen returns the full list under "result"; storing it
                    // switches on per-grade pricing and refreshes the lowest-fee label.
                    gradePrices = (ArrayList<CourseGradePrice>) data.getSerializableExtra("result");
                    hasGradePrices = true;
                    refreshCourseFeeText();
                }
                break;
            case REQUEST_FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    // The subject screen returns its chosen categories under
                    // "extra_select_filters".
                    ArrayList<IFilterCategory> filters = (ArrayList<IFilterCategory>) data.getSerializableExtra("extra_select_filters");
                    showSubjectFilters(filters);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 回填培训类型
     */
    private void applySubjectSelection(List<SimpleAttribute> attributes) {
        // Runs only when subjects are enabled, since subjectText is null otherwise; the label is
        // always set, but mSubjectFilters is rebuilt only for a non-empty saved list.
        if (isSubjectEnabled()) {
            subjectText.setText(CoursePriceUtils.joinAttributeNames(attributes));

            if (!CollectionUtils.isEmpty(attributes)) {
                FilterList list = new FilterList();
                list.setToken(getTrainTypeCode());
                List<IFilterItem> products = new ArrayList<>();
                for (SimpleAttribute attribute : attributes) {
                    ProductAttributeOption option = new ProductAttributeOption(attribute.getCode());
                    option.setName(attribute.getName());
                    products.add(option);
                }
                list.setFilterItems(products);
                // Saved subjects are rebuilt as one category of options holding only code and
                // name, so that a save without reopening the editor sends them again.
                mSubjectFilters = new ArrayList<>();
                mSubjectFilters.add(list);
            }
        }
    }

    /**
     * 显示选中的培训类型
     */
    private void showSubjectFilters(ArrayList<IFilterCategory> filters) {
        // The selection is stored even when empty, so clearing every subject also clears what is
        // saved.
        mSubjectFilters = filters;
        if (CollectionUtils.isEmpty(filters)) {
            subjectText.setText("");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (IFilterCategory filterCategory : filters) {
            for (IFilterItem filterItem : filterCategory.getFilterItems()) {
                sb.append(filterItem.getName() + "，");
            }
        }
        // Names are joined with the full-width comma and the last separator is cut off, as in the
        // student label.
        subjectText.setText(sb.toString().substring(0, sb.toString().length() - 1));
        sb.setLength(0);
    }


}
