/*
 * Builds the form for creating or editing an online course and packs its fields into a parameter
 * map for the presenter. Launch arguments set the course type, online type, institution and an
 * optional course id. When an id is given, the detail passed to showCourseStatus fills every field
 * and both image grids. The content, grade and price texts also serve as state: dialogs read them
 * back when they reopen, and submitCourse validates and sends them, so the code that writes them
 * and the code that reads them must agree on format. Cover images live in mImageAdapter and
 * description photos in the grid adapter named adapter, and both upload through UploadHelper
 * before a save is allowed.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.ClassTeacher;
import com.garlanix.tg.ent.common.base.fragment.PhotoGridFragment;
import com.garlanix.tg.ent.common.camera.activity.CapturePreviewActivity;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.editor.keyboard.EmptyValueListener;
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
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.classes.activity.SelectTeacherActivity;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;
import com.garlanix.tg.ent.ui.course.activity.FilterExtendEditorActivity;
import com.garlanix.tg.ent.ui.course.model.CourseManager;
import com.garlanix.tg.ent.ui.course.model.Grade;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.ent.ui.mooc.activity.TimeTableListActivity;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetail;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseGradeOption;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;

import course.filter.CourseFilters;
import course.contract.CourseDetailContract;
import app.mooc.presenter.CoursePresenter;
import app.course.cache.CoursePriceUtils;
import app.course.cache.ProductTemplateCache;
import app.course.cache.TextLimitWatcher;
import app.session.StoreManager;
import app.upload.UploadHelper;
import app.upload.adapter.ImageUploadAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AddOrEditOnlineCourseFragment extends PhotoGridFragment<CoursePresenter> implements CourseDetailContract.DetailView {

    /**
     * Request codes handled in onExtraActivityResult. The teacher picker uses the literal 11 there
     * and in onClick, so any new code must not clash with 3, 4 or 11.
     */
    private static final int REQUEST_FILTER = 3;
    private static final int REQUEST_CAPTURE = 4;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cover_list)
    RecyclerView mCoverList;
    @BindView(R.id.et_course_name)
    EditText mEtCourseName;
    @BindView(R.id.et_course_intro)
    EditText mEtCourseIntro;
    @BindView(R.id.tv_editor_num)
    TextView mTvIntroCount;
    @BindView(R.id.et_course_subtitle)
    EditText mEtCourseSubTitle;
    @BindView(R.id.et_course_serial)
    EditText mEtCourseSerial;
    @BindView(R.id.tv_course_content)
    TextView mTvCourseContent;
    @BindView(R.id.tv_course_grade)
    TextView mTvCourseGrade;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    /**
     * Cover grid adapter, created in initCoverList from afterInit. On submit its first item
     * becomes coverUrl and the rest become the extra picture list, so item order matters.
     */
    private ImageUploadAdapter mImageAdapter;
    /**
     * Built on the first grade tap and reused after that, so its pre-selection from the grade text
     * happens only once.
     */
    private FilterDialog mGradeDialog;
    /**
     * The single main teacher, with teacher type 1. It is set from the loaded detail or from the
     * picker result, and is null when cleared; submit sends it as a one-element teacher list only
     * when it is non-null.
     */
    private ClassTeacher mMainTeacher;
    /**
     * Content categories last chosen in the filter editor, passed back to the editor as the
     * current selection; reset to an empty list in afterInit.
     */
    private ArrayList<IFilterCategory> mSelectedCategories;
    @BindView(R.id.tv_main_teacher)
    TextView mTvMainTeacher;
    @BindView(R.id.tv_image_count)
    TextView mTvImageCount;
    /**
     * Read from the "subjectType" argument and overwritten by a loaded detail. A value of 2
     * selects INTEREST_ELITE in getProductTypeCode; any other value selects COACH_ELITE.
     */
    private int mCourseType;
    private int mOnlineType;
    private String mInstitutionId;
    /**
     * Set when the user goes on to the timetable screen after saving, so that onResume finishes
     * the activity on return.
     */
    private boolean mFinishOnResume;
    private String mCourseId;
    /**
     * True after the cover grid's add slot is tapped. addUploads reads it to send picked images to
     * the capture preview for the cover list rather than to the description grid.
     */
    private boolean mPickingCover;

    /**
     * Wires the cover grid with five columns and at most ten images, and sets length limits on the
     * name and intro fields.
     */
    private void initCoverList() {
        mImageAdapter = new ImageUploadAdapter(getPlaceholderImage());
        mImageAdapter.setMaxCount(10);
        mCoverList.setLayoutManager(new GridLayoutManager(activity, 5));
        mCoverList.setNestedScrollingEnabled(true);
        mCoverList.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener((view, position) -> {
            // The adapter shows an add slot after the last image, so a position equal to the data
            // size is that slot. For example, with 3 images, tapping position 3 opens the picker
            // with room for 10 - 3 = 7 more.
            if (position == mImageAdapter.getData().size()) {
                mPickingCover = true;
                showPickDialog(10 - mImageAdapter.getData().size());
            } else {
                ArrayList<String> infoList = new ArrayList<>();
                for (UploadModel model : mImageAdapter.getData()) {
                    // An item with a local file path previews from disk; an item without one
                    // previews from its upload URL. The tapped position becomes the first page
                    // shown.
                    if (StringUtils.isEmpty(model.getFilePath())) {
                        infoList.add(model.getUploadUrl());
                    } else {
                        infoList.add(model.getFilePath());
                    }
                }

                Intent intent = new Intent(getActivity(), PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("IMAGE_INFO", infoList);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // The delete icon removes the image. Tapping the status label calls retryCoverUpload,
        // which acts only on failed uploads.
        mImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                removeCoverImage(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                retryCoverUpload(mImageAdapter.getItem(position));
            }
        });


        // The intro limit of 300 matches the TextLimitWatcher count set up in afterInit.
        mEtCourseName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        mEtCourseIntro.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, so each save tap
     * shows at most one message from this method. Nothing is sent unless every required field
     * passes. The "id" key is present only for an existing course.
     */
    private void submitCourse() {
        Map<String, Object> params = new HashMap<>();
        String courseName = UiUtils.getTextString((TextView) mEtCourseName);
        if (!StringUtils.isEmpty(mCourseId)) {
            params.put("id", mCourseId);
        }

        if (StringUtils.isEmpty(courseName)) {
            showLongToast("\u8bf7\u8f93\u5165\u8bfe\u7a0b\u540d\u79f0");
            return;
        } else {
            params.put("name", courseName);
        }

        String content = UiUtils.getTextString(mTvCourseContent);
        if (StringUtils.isEmpty(content)) {
            showLongToast("\u8bf7\u9009\u62e9\u8bfe\u7a0b\u5185\u5bb9");
            return;
        } else {
            params.put("contentValue", content);
        }

        String grade = UiUtils.getTextString(mTvCourseGrade);
        if (StringUtils.isEmpty(grade)) {
            showLongToast("\u8bf7\u9009\u62e9\u5e74\u7ea7");
            return;
        } else {
            params.put("gradeStr", grade);
        }

        String introduce = UiUtils.getTextString((TextView) mEtCourseIntro);
        if (StringUtils.isEmpty(introduce)) {
            showLongToast("\u8bf7\u586b\u5199\u8bfe\u7a0b\u4ecb\u7ecd");
            return;
        } else {
            params.put("courseDes", introduce);
        }

        // The cover list must be non-empty and every upload in it complete. When verifyAllComplete
        // returns false, this method returns with no toast of its own.
        if (mImageAdapter.isEmpty()) {
            showLongToast("\u8bf7\u4e0a\u4f20\u8bfe\u7a0b\u8f6e\u64ad\u56fe\u7247");
            return;
        } else {
            if (!mImageAdapter.verifyAllComplete()) {
                return;
            }
            // With three covers, item 0 becomes coverUrl, and items 1 and 2 become two {"url":
            // ...} maps in coursePictureModelList.
            params.put("coverUrl", mImageAdapter.getItem(0).getUploadUrl());

            if (mImageAdapter.getUploadCount() > 1) {
                ArrayList<Map<String, Object>> picModels = new ArrayList<>();
                for (int i = 1; i < mImageAdapter.getData().size(); i++) {
                    Map<String, Object> pic = new HashMap<>();
                    pic.put("url", mImageAdapter.getItem(i).getUploadUrl());
                    picModels.add(pic);
                }
                params.put("coursePictureModelList", picModels);
            }
        }

        // Description photos are optional, but any that are present must have finished uploading.
        // Each one is sent with its width and height.
        if (!adapter.verifyAllComplete()) {
            return;
        }

        if (!adapter.isEmpty()) {
            List<OnlineCourseDetail.Photo> list = new ArrayList<>();
            for (UploadModel model : adapter.getData()) {
                list.add(new OnlineCourseDetail.Photo(model.getUploadUrl(), model.getWidth(), model.getHeight()));
            }
            params.put("courseDesPictureModelList", list);
        }

        params.put("onlineType", mOnlineType);
        params.put("courseType", mCourseType);

        List<ClassTeacher> teacherList = new ArrayList<>();
        if (mMainTeacher != null) {
            teacherList.add(mMainTeacher);
        }

        if (!CollectionUtils.isEmpty(teacherList)) {
            params.put("courseTeacherModelList", teacherList);
        }

        // The price text is required. It holds either the fixed default text from showPriceDialog
        // or a prefix character followed by a formatted number.
        String price = mTvCoursePrice.getText().toString();
        if (StringUtils.isEmpty(price)) {
            showLongToast("\u8bf7\u8bbe\u7f6e\u8bfe\u7a0b\u4ef7\u683c");
            return;
        }

        String sort = mEtCourseSerial.getText().toString();
        if (!StringUtils.isEmpty(sort)) {
            params.put("shopSequenceNo", sort);
        }

        // The default text maps to sellTypeFlag 0 and no price key. Any other text is passed to
        // CoursePriceUtils.parsePriceNumbers, and the first element it returns is sent as price
        // with sellTypeFlag 1.
        if (StringUtils.isEqual("\u514d\u8d39\u8ba2\u9605", price)) {
            params.put("sellTypeFlag", 0);
        } else {
            String[] priceOnly = CoursePriceUtils.parsePriceNumbers(price);
            params.put("sellTypeFlag", 1);
            params.put("price", priceOnly[0]);
        }

        params.put("institutionId", mInstitutionId);

        // The store name is added only when a current store exists; institutionId comes from the
        // launch arguments.
        StoreInfoEntity entity = StoreManager.getInstance().getCurrentStore();
        if (entity != null) {
            params.put("institutionName", entity.getStoreName());

        }

        String title = mEtCourseSubTitle.getText().toString();
        if (!StringUtils.isEmpty(title)) {
            params.put("summary", title);
        }

        presenter.submitParams(params);
    }

    /**
     * The confirm callback rewrites the grade text as the chosen item names joined by commas, or
     * clears it when nothing is chosen. For example, items A and B build "A,B,", and the last
     * comma is cut to give "A,B". initListeners splits this same comma format.
     */
    private void showGradeDialog() {
        if (null == mGradeDialog) {
            mGradeDialog = createFilterDialog(this, "\u9009\u62e9\u5e74\u7ea7", initListeners(), list -> {
                if (CollectionUtils.isEmpty(list)) {
                    mTvCourseGrade.setText("");
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (IFilterCategory category : list) {
                        for (IFilterItem item : category.getFilterItems()) {
                            builder.append(item.getName());
                            builder.append(",");
                        }
                    }

                    String text = builder.toString();
                    // When the chosen categories hold no items, the builder stays empty and the
                    // grade text is left as it was.
                    if (!StringUtils.isEmpty(text)) {
                        mTvCourseGrade.setText(text.substring(0, text.length() - 1));
                    }
                }
            });
        }
        mGradeDialog.show();
    }

    /**
     * Opens the content editor with the template's options. It returns without doing anything when
     * no template with options is cached for the current type. Only the first custom option, if
     * there is one, is passed to the editor.
     */
    private void openFilterEditor() {
        List<IFilterItem> custom = new ArrayList<>();
        ArrayList<IFilterCategory> categories = (ArrayList<IFilterCategory>) loadPriceCategories(custom);

        if (CollectionUtils.isEmpty(categories)) {
            return;
        }

        IFilterItem customItem = null;
        if (custom.size() > 0) {
            customItem = custom.get(0);
        }

        Intent intent = FilterExtendEditorActivity.createIntent(activity, categories, mSelectedCategories, customItem);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    /**
     * The board starts from the fixed default text. Confirming with the support box checked writes
     * the prefix character plus the formatted price; otherwise texts[0] is written unchanged.
     */
    private void showPriceDialog() {
        String priceNumber = "\u514d\u8d39\u8ba2\u9605";
        final SupportSinglePriceBoard board = new SupportSinglePriceBoard(activity, priceNumber) {
            @Override
            protected int getLayoutId() {
                return R.layout.online_course_price_edit_board;
            }
        };

        CoursePriceUtils.showEditorWithDefault(mTvCoursePrice, priceNumber, board, new EmptyValueListener() {
            @Override
            public boolean isValid(String... texts) {
                // Returns false when the support box is checked. Otherwise, input that parses to
                // zero, including unparsable input through parseDoubleOrZero, shows a toast and
                // returns true.
                if (board.isSupportChecked()) {
                    return false;
                }

                double price = NumberUtils.parseDoubleOrZero(texts[0]);
                if (price == 0) {
                    showLongToast("\u8bf7\u8f93\u5165\u8bfe\u7a0b\u4ef7\u683c");
                    return true;
                }
                return false;
            }

            @Override
            public void onSupportConfirm(boolean isSupport, String... texts) {
                super.onSupportConfirm(isSupport, texts);
                if (isSupport) {
                    mTvCoursePrice.setText("\uffe5" + NumberUtils.formatPrice(texts[0]));
                } else {
                    mTvCoursePrice.setText(texts[0]);
                }
            }
        }, "\u4ef7\u683c");
    }

    /**
     * beforeInit reads "subjectType", "onlineType", "eId" and the optional "courseId" from these
     * arguments.
     */
    public static AddOrEditOnlineCourseFragment newInstance(Bundle args) {

        AddOrEditOnlineCourseFragment fragment = new AddOrEditOnlineCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the editor's selection and shows all item names joined by a separator character, then
     * trims the final separator. A null or empty selection clears the text.
     */
    private void setSelectedCategories(ArrayList<IFilterCategory> selectedCategories) {
        mSelectedCategories = selectedCategories;
        if (CollectionUtils.isEmpty(selectedCategories)) {
            mTvCourseContent.setText("");
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (IFilterCategory category : selectedCategories) {
            List<IFilterItem> filterItems = category.getFilterItems();
            for (int i = 0; i < filterItems.size(); i++) {
                builder.append(filterItems.get(i).getName() + "\uff0c");
            }
        }
        // This text is what submitCourse sends as contentValue and what showMessage passes to
        // CourseFilters.buildAttributeFilter to rebuild the selection.
        mTvCourseContent.setText(builder.toString().substring(0, builder.toString().length() - 1));
        builder.setLength(0);
    }


    /**
     * Cancel returns RESULT_OK and finishes at once. The go-on button opens the timetable list for
     * the saved id and leaves the finishing to onResume through mFinishOnResume.
     */
    private void showSaveSuccessDialog(final String courseId) {
        new CommonAlertDialog.Builder(getActivity())
                .setMessage("\u4fdd\u5b58\u6210\u529f\uff0c\u662f\u5426\u7acb\u5373\u524d\u5f80\u7f16\u8f91\u8bfe\u7a0b\u5927\u7eb2\uff1f\uff1f")
                .setNegativeButton("\u53d6\u6d88", (dialog, which) -> {dialog.dismiss();getActivity().setResult(Activity.RESULT_OK);getActivity().finish();})
                .setPositiveButton("\u7acb\u5373\u524d\u5f80", (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(TimeTableListActivity.createIntent(getActivity(), mInstitutionId, courseId, mOnlineType));
                    mFinishOnResume = true;
                })
                .create()
                .show();
    }

    private String getProductTypeCode() {
        ProductTypeCode typeCode = mCourseType == 2 ? ProductTypeCode.INTEREST_ELITE : ProductTypeCode.COACH_ELITE;
        return typeCode.getStringCode();
    }

    /**
     * On success, rebuilds the selection from the content text now shown, then opens the editor,
     * which reads the template from ProductTemplateCache. On failure, only the message is shown.
     */
    @Override
    public void showMessage(boolean success, String message) {
        if (success) {
            mSelectedCategories = CourseFilters.buildAttributeFilter(getProductTypeCode(), initRecyclerView(), mTvCourseContent.getText().toString());
            openFilterEditor();
        } else {
            showLongToast(message);
        }
    }

    /**
     * The bounds check means a position past the data, such as the add slot at index size, removes
     * nothing.
     */
    protected void removeCoverImage(int position) {
        if (position < CollectionUtils.size(mImageAdapter.getData())) {
            mImageAdapter.remove(position);
        }
    }


    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @OnClick({R.id.ll_course_content, R.id.ll_course_grade, R.id.ll_course_price, R.id.ll_main_teacher})
    public void onClick(View v) {
        // The keyboard is hidden first so it does not stay over the dialog or screen each branch
        // opens.
        KeyboardUtils.hideKeyboard(activity);
        switch (v.getId()) {
            case R.id.ll_course_content:
                presenter.loadProductTemplate(getProductTypeCode(), initRecyclerView());
                break;
            case R.id.ll_course_grade:
                showGradeDialog();
                break;
            case R.id.ll_course_price:
                showPriceDialog();
                break;
            case R.id.ll_main_teacher:
                // Passes the current teacher's id, or an empty string when there is none, as the
                // preselected id. The result comes back under request code 11.
                openTeacherSelector(11, mMainTeacher == null ? "" : mMainTeacher.getTeacherId(), null);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns the superclass result even after the save item is handled.
        if (item.getItemId() == R.id.action_save) {
            submitCourse();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the save dialog's go-on button sets this flag, so returning from the timetable
        // screen closes the form with RESULT_OK.
        if (mFinishOnResume) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    protected void tryLoadData() {
        super.tryLoadData();
        // Clears the cover flag after the base load, so later picks go to the description grid
        // until the cover add slot is tapped again.
        mPickingCover = false;
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        // Launch arguments. Missing int keys read as 0, so without "subjectType" the type code
        // falls back to COACH_ELITE.
        mCourseType = arguments.getInt("subjectType");
        mOnlineType = arguments.getInt("onlineType");
        mInstitutionId = arguments.getString("eId");

        mCourseId = arguments.getString("courseId");
        // A detail request is made only when editing an existing course. The toolbar title in
        // afterInit chooses edit or add by the same id.
        if (!StringUtils.isEmpty(mCourseId)) {
            presenter.requestDetail(mCourseId);
        }
    }

    @Override
    protected void afterInit() {
        setupToolbarWithResId(mToolbar, StringUtils.isEmpty(mCourseId) ? R.string.title_add_course : R.string.title_edit_course);
        // Starts with an empty selection; showMessage rebuilds it from the content text before the
        // editor opens.
        mSelectedCategories = new ArrayList<>();

        mEtCourseIntro.addTextChangedListener(new TextLimitWatcher(mTvIntroCount, 300));
        initCoverList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_online_course;
    }



    /**
     * Returns the attribute code used, together with the product type code, to look up the
     * template and to set the token of the editor's single category.
     */
    protected String initRecyclerView() {
        return "TRAIN_TYPE_COURSE_CODE";
    }

    // Grade categories, with the grades currently shown in the grade text pre-selected.
    protected List<IFilterCategory> initListeners() {
        List<IFilterCategory> list = new ArrayList<>();

        list.add(CourseManager.getInstance().getOtherGrade(""));
        list.add(CourseManager.getInstance().getPrimaryGradeWithoutPreschool(""));
        list.add(CourseManager.getInstance().getJuniorClass(""));
        list.add(CourseManager.getInstance().getHighClass(""));
        List<Grade> grades = new ArrayList<>();
        // The grade text is split on commas, the separator the grade dialog and fillGradeText
        // write. Names that Grade.findGradeByName cannot match are dropped.
        String gradeContent = mTvCourseGrade.getText().toString();
        if (!StringUtils.isEmpty(gradeContent)) {
            List<String> selectedText = new ArrayList<>();
            if (gradeContent.contains(",")) {
                selectedText.addAll(Arrays.asList(gradeContent.split(",")));
            } else {
                selectedText.add(gradeContent);
            }

            for (String text : selectedText) {
                Grade grade = Grade.findGradeByName(text);
                if (null != grade) {
                    grades.add(grade);
                }
            }
        }
        if (!CollectionUtils.isEmpty(grades)) {
            for (IFilterCategory category : list) {
                for (Grade filter : grades) {
                    for (IFilterItem item : category.getFilterItems()) {
                        // In every group, an item is marked selected when its id equals the code
                        // of a found grade.
                        if (item.getId().equals(filter.getCode())) {
                            item.setSelect(true);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Wraps a FilterLayout in a titled dialog. Cancel does nothing. Confirm passes the selected
     * categories, minus any whose token is "all", to the callback; the list passed may be empty.
     */
    private FilterDialog createFilterDialog(Fragment fragment, String title, List<IFilterCategory> categories, final CategoriesCallback callback) {
        final FilterLayout filterLayout = createFilterLayout(fragment, categories);
        return new FilterDialog.FilterDialogBuilder(fragment.getActivity())
                .setTitle(title)
                .setCancelButton("\u53d6\u6d88", (dialog, which) -> {
                })
                .setConfirmButton("\u786e\u5b9a", (dialog, which) -> {
                    if (null != callback) {
                        List<IFilterCategory> list = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(filterLayout.getAllSelectFilter())) {
                            for (IFilterCategory category : filterLayout.getAllSelectFilter()) {
                                if (!"all".equals(category.getToken())) {
                                    list.add(category);
                                }
                            }
                        }
                        callback.onCategoriesChanged(list);
                    }
                })
                .setCustomView(filterLayout)
                .create();
    }

    /**
     * Each returned capture path becomes a cover model in upload state. It is appended to the grid
     * and its upload is queued. Null or empty input is ignored.
     */
    private void addCoverImages(List<String> selectedPicList) {
        if (CollectionUtils.isEmpty(selectedPicList)) {
            return;
        }

        for (String path : selectedPicList) {
            List<UploadModel> uploadModels = new ArrayList<>();
            // Each model is paired with a new random UUID besides its path and cover image path.
            UploadModel model = new UploadModel(path, UUID.randomUUID().toString());
            model.setCoverImagePath(path);
            model.setStatus(UploadStatus.UPLOAD);
            uploadModels.add(model);

            if (null != mImageAdapter) {
                mImageAdapter.addData(uploadModels);
            }

            for (UploadModel uploadModel : uploadModels) {
                UploadHelper.getInstance().enqueueUpload(uploadModel);
            }
        }
    }

    /**
     * Creates one grid section per category, and an item can be picked only when it is enabled.
     */
    public static FilterLayout createFilterLayout(Fragment fragment, List<IFilterCategory> categories) {
        FilterLayout filterLayout = new FilterLayout(fragment.getActivity());
        filterLayout.setBackgroundColor(Color.WHITE);

        List<FilterView> filterViews = new ArrayList<>();

        for (IFilterCategory category : categories) {
            FilterView filterView = new GridFilterSection(category);
            filterView.setListener(new DefaultFilterItemListener() {
                @Override
                public boolean canSelectItem(IFilterItem item) {
                    return item.isEnabled();
                }
            });
            filterView.setEnabled(false);
            filterViews.add(filterView);
        }

        filterLayout.setFilters(filterViews);
        return filterLayout;
    }

    /**
     * Reads the cached template attribute for the current product type. It returns null when the
     * attribute is absent or has no options, and openFilterEditor then opens nothing.
     */
    protected List<IFilterCategory> loadPriceCategories(List<IFilterItem> customItems) {
        ProductAttribute data = ProductTemplateCache.getInstance().getProductAttribute(getProductTypeCode(), initRecyclerView());
        if (data == null || CollectionUtils.isEmpty(data.getOptionList())) {
            return null;
        }

        List<IFilterCategory> categories = new ArrayList<>();
        IFilterCategory category = new FilterList();
        // Custom "other" options go to customItems, the rest into the single-select category.
        List<IFilterItem> itemList = new ArrayList<>();
        for (ProductAttributeOption option : data.getOptionList()) {
            if (!CoursePriceUtils.isOtherCustomItem(option)) {
                itemList.add(option);
            } else {
                customItems.add(option);
            }
        }
        category.setToken(initRecyclerView());
        category.setFilterItems(itemList);
        category.setMultiSelect(false);
        categories.add(category);

        return categories;
    }

    /**
     * Only a failed item is retried: its status is set back to uploading, the grid is redrawn, and
     * the item is resubmitted to UploadHelper.
     */
    protected void retryCoverUpload(UploadModel item) {
        if (null == item) {
            return;
        }

        if (item.getStatus() == UploadStatus.FAIL) {
            item.setStatus(UploadStatus.UPLOAD);
            mImageAdapter.notifyDataSetChanged();

            UploadHelper.getInstance().submitTask(item);
        }
    }

    /**
     * Allows only the remaining room: with maxCount 10 and 4 uploads counted, the preview accepts
     * 6. Results return under REQUEST_CAPTURE to addCoverImages.
     */
    protected void openCapturePreview(ArrayList<String> stringArrayList) {
        if (null == getActivity()) {
            return;
        }

        Intent intent = new Intent(activity, CapturePreviewActivity.class);
        intent.putStringArrayListExtra("capture_list", stringArrayList);
        intent.putExtra("max_capture_size", mImageAdapter.getMaxCount() - mImageAdapter.getUploadCount());

        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * The type fields are overwritten from the loaded course, so later calls to getProductTypeCode
     * use the saved course's type. The main teacher is the first teacher with type 1.
     */
    private void fillCourseDetail(OnlineCourseDetail data) {
        if (null != data) {
            mCourseType = data.getSubjectType();
            mOnlineType = data.getOnlineType();

            mEtCourseName.setText(data.getCourseName());
            mEtCourseIntro.setText(data.getCourseIntro());
            mEtCourseSubTitle.setText(data.getSubTitle());
            mEtCourseSerial.setText(data.getSequenceNo());

            fillGradeText(data);
            mTvCourseContent.setText(data.getCourseSubject());

            if (!CollectionUtils.isEmpty(data.getTeacherList())) {
                for (ClassTeacher teacher : data.getTeacherList()) {
                    if (teacher.getTeacherType() == 1) {
                        mMainTeacher = teacher;
                        mTvMainTeacher.setText(teacher.getTeacherName());
                        break;
                    }
                }
            }

            // Builds the cover first and then the extra photos, all marked complete, in the order
            // submitCourse reads them back: index 0 as coverUrl, the rest as pictures.
            List<UploadModel> uploadModels = new ArrayList<>();
            UploadModel model;
            if (!StringUtils.isEmpty(data.getCourseCover())) {
                model = new UploadModel(data.getCourseCover(), UploadStatus.COMPLETE, UUID.randomUUID().toString());
                uploadModels.add(model);
            }

            if (!CollectionUtils.isEmpty(data.getPhotoList())) {
                for (OnlineCourseDetail.Photo photo : data.getPhotoList()) {
                    model = new UploadModel(photo.getUrl(), UploadStatus.COMPLETE, UUID.randomUUID().toString());
                    uploadModels.add(model);
                }
            }
            mImageAdapter.setData(uploadModels);

            if (!CollectionUtils.isEmpty(data.getIntroducePhotoList())) {
                List<UploadModel> list = new ArrayList<>();
                for (OnlineCourseDetail.Photo photo : data.getIntroducePhotoList()) {
                    UploadModel uploadModel = new UploadModel(photo.getUrl(), UploadStatus.COMPLETE, UUID.randomUUID().toString());
                    uploadModel.setWidth(photo.getWidth());
                    uploadModel.setHeight(photo.getHeight());
                    list.add(uploadModel);
                }
                adapter.setData(list);
            }

            // A subscribeType of 0 shows the default text, which submitCourse maps back to
            // sellTypeFlag 0. Other values show the prefix character plus the formatted course
            // price.
            if (data.getSubscribeType() == 0) {
                mTvCoursePrice.setText("\u514d\u8d39\u8ba2\u9605");
            } else {
                mTvCoursePrice.setText("\uffe5" + NumberUtils.formatPrice("" + data.getCoursePrice()));
            }
        }
    }

    /**
     * Ten images in five columns for the description grid, the same limits initCoverList sets for
     * the cover grid.
     */
    @Override
    protected int getMaxCount() {
        return 10;
    }

    @Override
    protected int getSpanCount() {
        return 5;
    }

    @Override
    protected int getPlaceholderImage() {
        return R.drawable.shiziicon;
    }

    @Override
    protected void addUploads(ArrayList<String> selectedPicList) {
        if (null == selectedPicList || selectedPicList.isEmpty()) {
            return;
        }

        // While the cover slot is active, picks go to the capture preview. Otherwise each path
        // becomes an uploading description model, is appended to adapter and is queued for upload.
        if (mPickingCover) {
            openCapturePreview(selectedPicList);
            return;
        }

        List<UploadModel> uploadModels = new ArrayList<>();
        for (String path : selectedPicList) {
            UploadModel model = new UploadModel(path, UUID.randomUUID().toString());
            model.setCoverImagePath(path);
            model.setStatus(UploadStatus.UPLOAD);
            uploadModels.add(model);
        }
        adapter.addData(uploadModels);

        for (UploadModel uploadModel : uploadModels) {
            UploadHelper.getInstance().enqueueUpload(uploadModel);
        }
    }

    /**
     * Uses the course's grade option list, falling back to the single gradeId when that list is
     * null or empty. Ids with no matching Grade are skipped; ids resolving to A and B give "A,B".
     * When none resolve, the grade text is left as it was.
     */
    private void fillGradeText(OnlineCourseDetail detail) {
        List<OnlineCourseGradeOption> gradeOptions = detail.getGradeOptionList();
        if (null == gradeOptions) {
            gradeOptions = new ArrayList<>();
        }

        if (gradeOptions.isEmpty()) {
            gradeOptions.add(new OnlineCourseGradeOption(detail.getGradeId()));
        }

        StringBuilder builder = new StringBuilder();
        for (OnlineCourseGradeOption option : gradeOptions) {
            Grade grade = Grade.findGradeById(option.getGradeId());
            if (null != grade) {
                builder.append(grade.getName());
                builder.append(",");
            }
        }

        String text = builder.toString();
        if (!StringUtils.isEmpty(text)) {
            mTvCourseGrade.setText(text.substring(0, text.length() - 1));
        }
    }

    /**
     * Receives the saved course, whose id is passed to the save dialog for the timetable screen.
     */
    @Override
    public void showDetail(boolean isSuccess, OnlineCourseDetail data, String message) {
        if (isSuccess) {
            showSaveSuccessDialog(data.getCourseId());
        } else {
            showLongToast(message);
        }
    }

    @Override
    protected void onExtraActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    // The editor returns its selection as a serializable extra, and a cancelled
                    // result leaves the current selection unchanged.
                    ArrayList<IFilterCategory> categories = (ArrayList<IFilterCategory>) data.getSerializableExtra("extra_select_filters");
                    setSelectedCategories(categories);
                }
                break;
            // The teacher picker result: the first returned teacher becomes the main teacher with
            // type 1, and an empty list clears the main teacher and its text.
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    List<TeacherListBean> listBeans = data.getParcelableArrayListExtra("teacherList");
                    if (CollectionUtils.size(listBeans) > 0) {
                        TeacherListBean bean = listBeans.get(0);
                        mMainTeacher = new ClassTeacher();
                        mMainTeacher.setTeacherId(bean.getUserId());
                        mMainTeacher.setTeacherName(bean.getName());
                        mMainTeacher.setTeacherAvatar(bean.getLogo());
                        mMainTeacher.setTeacherType(1);
                        mTvMainTeacher.setText(bean.getName());
                    } else {
                        mMainTeacher = null;
                        mTvMainTeacher.setText("");
                    }
                }
                break;
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> pictures = data.getStringArrayListExtra("capture_result");
                    addCoverImages(pictures);
                }
                break;
        }
    }


    /**
     * Receives the course loaded by requestDetail and fills the form from it.
     */
    @Override
    public void showCourseStatus(boolean isSuccess, OnlineCourseDetail data, String message) {
        if (isSuccess) {
            fillCourseDetail(data);
        } else {
            showLongToast(message);
        }
    }

    /**
     * Each upload callback passes to the base class first, then updates the cover item with that
     * target id. The null check covers callbacks that arrive before initCoverList has created the
     * adapter.
     */
    @Override
    public void onProgress(String targetId, int progress) {
        super.onProgress(targetId, progress);
        if (mImageAdapter != null) {
            mImageAdapter.updateProgress(targetId, progress);
        }
    }

    @Override
    public void onFailure(String targetId, Throwable ex) {
        super.onFailure(targetId, ex);
        if (mImageAdapter != null) {
            mImageAdapter.markFailed(targetId);
        }
    }

    @Override
    public void onSuccess(String targetId, Object data) {
        super.onSuccess(targetId, data);
        if (mImageAdapter != null) {
            mImageAdapter.markComplete(targetId, data);
        }
    }

    /**
     * Starts SelectTeacherActivity for the institution with the given preselected id, and its
     * result returns under the same request code.
     */
    private void openTeacherSelector(int requestCode, String selectedId, ArrayList<ClassTeacher> classTeachers) {
        Intent intent = SelectTeacherActivity.buildIntentWithSort(activity, mInstitutionId, requestCode, selectedId, classTeachers, 2);
        startActivityForResult(intent, requestCode);
    }
}
