/*
 * Shows one course product for an enterprise. It reads productId, productType and eId from the
 * fragment arguments, asks the presenter for the course detail and its price list, and renders the
 * results through the view callbacks. The product from the latest detail response is kept in a
 * field so the toolbar menu can edit, copy or toggle its status. The price rows built from the
 * latest price response are kept for the detail dialog. Product type decides which detail request
 * and which price code are used, and how raw prices become rows. A saved edit or a status change
 * reloads data and posts a CourseListEvent on the default EventBus.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.fragment.BaseMvpFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.model.CourseDetailBean;
import com.garlanix.tg.ent.ui.course.model.CourseDetailBeanV2;
import com.garlanix.tg.ent.ui.course.model.CourseListEvent;
import com.garlanix.tg.ent.ui.course.model.CoursePriceList;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.CourseStudent;
import com.garlanix.tg.ent.ui.course.model.OTOCourseStudent;
import com.garlanix.tg.ent.ui.course.model.PriceList;
import com.garlanix.tg.ent.ui.course.model.product.DisplayProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.PriceUnit;
import com.garlanix.tg.ent.ui.course.util.ConvertUtils;
import com.garlanix.tg.ent.ui.course.widget.CourseDetailDialog;
import com.garlanix.tg.ent.ui.course.widget.CourseMenuPopup;
import com.pelratro.soft.httplibrary.bean.Result;

import app.course.adapter.CourseStudentAdapter;
import app.course.adapter.OtoCourseStudentAdapter;
import app.course.adapter.ProductAttributeAdapter;
import app.course.cache.CoursePriceUtils;
import app.course.contract.CourseDetailContract;
import app.course.presenter.CourseDetailPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailFragment extends BaseMvpFragment<CourseDetailPresenter> implements CourseDetailContract.View {

    /**
     * Request code for the edit screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    public static final int REQUEST_EDIT_COURSE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_course_image)
    ImageView ivCourseImage;
    @BindView(R.id.tv_course_status)
    TextView tvCourseStatus;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_fee)
    TextView tvCourseFee;
    @BindView(R.id.attribute_list)
    RecyclerView mAttributeList;

    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;

    @BindView(R.id.view_bg)
    View viewBg;

    @BindView(R.id.ll_has_student)
    LinearLayout llHasStudent;

    @BindView(R.id.ll_empty_student)
    LinearLayout llEmptyStudent;

    /**
     * Copied from the arguments in initViews; productType selects the request variants and the
     * price handling throughout, while enterpriseId is only passed on to the edit and copy
     * screens.
     */
    private String productId;
    private String productType;
    private String enterpriseId;
    /**
     * Rows for CourseDetailDialog. Each price builder creates this list lazily and then clears and
     * refills it rather than replacing it. It stays null until the first successful price
     * response.
     */
    private ArrayList<PriceList> priceList;
    /**
     * Product from the most recent successful detail response. It is null until then, so every
     * menu action checks it first.
     */
    private CourseProductModel product;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected void initParams() {
        // Injects the presenter; loadCourseData returns early without it.
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarWithResId(toolbar, R.string.title_course_detail);
        // Arguments must be read before loadCourseData, which depends on productId and
        // productType.
        Bundle args = BundleUtils.getFragmentArguments(this);
        productId = args.getString("productId");
        productType = args.getString("productType");
        enterpriseId = args.getString("eId");

        loadCourseData();

        // This layout manager refuses vertical scrolling, so the attribute list never scrolls on
        // its own.
        mAttributeList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 加载课程详情与价格列表。
     */
    private void loadCourseData() {
        // Without an injected presenter nothing is requested and the screen keeps its initial
        // state.
        if (presenter == null) {
            return;
        }
        // The two one-to-one types use the V1 detail request; every other type uses
        // getCourseDetail.
        if (ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(productType) || ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode().equals(productType)) {
            presenter.getCourseDetailV1(productId);
        } else {
            presenter.getCourseDetail(productId);
        }

        // Every managed type is priced under the shared managed course code. The remaining
        // branches pass the product's own type code, so a HOUSE_MANAGED_CODE product, for example,
        // requests prices with that same code.
        if (CoursePriceUtils.isManagedProductType(productType)) {
            presenter.getCoursePriceList(productId, ProductTypeCode.MANAGED_TYPE_COURSE_CODE.getStringCode());
        } else if (ProductTypeCode.HOUSE_MANAGED_CODE.getStringCode().equals(productType)) {
            presenter.getCoursePriceList(productId, ProductTypeCode.HOUSE_MANAGED_CODE.getStringCode());
        } else if (ProductTypeCode.COACH_ELITE.getStringCode().equals(productType)) {
            presenter.getCoursePriceList(productId, ProductTypeCode.COACH_ELITE.getStringCode());
        } else if (ProductTypeCode.INTEREST_ELITE.getStringCode().equals(productType)) {
            presenter.getCoursePriceList(productId, ProductTypeCode.INTEREST_ELITE.getStringCode());
        } else {
            presenter.getCoursePriceList(productId, productType);
        }
    }

    @Override
    public void showCourseStatus(boolean isSuccess, Result result) {
        // On success the detail is refetched with the same V1/regular choice as loadCourseData,
        // which rebinds the product and its status label. CourseListEvent(2) is then posted, the
        // same event as after a saved edit.
        if (isSuccess) {
            ToastUtils.showBottom("课程状态修改成功");
            if (ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(productType) || ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode().equals(productType)) {
                presenter.getCourseDetailV1(productId);
            } else {
                presenter.getCourseDetail(productId);
            }
            EventBus.getDefault().post(new CourseListEvent(2));
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }

    public static CourseDetailFragment newInstance(Bundle args) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_course_detail})
    public void onViewClicked(View view) {
        // The dialog opens only when at least one price row exists. Before the price response
        // arrives, or when it produced no rows, the tap does nothing.
        if (view.getId() == R.id.tv_course_detail) {
            if (priceList != null && priceList.size() > 0) {
                CourseDetailDialog dialog = new CourseDetailDialog(activity, priceList);
                dialog.show();
            }
        }
    }

    /**
     * 根据课程类型整理价格列表。
     */
    @Override
    public void showCoursePriceList(boolean isSuccess, Result<List<CoursePriceList>> result) {
        // The progress dialog is dismissed even on failure, and a failed response leaves the
        // previous rows in priceList untouched.
        dismissProgressDialog();
        if (!isSuccess) return;

        // This dispatch differs from the one in loadCourseData: coach elite and interest elite
        // prices are rendered by setupCoursePrices like any other non-managed type.
        if (CoursePriceUtils.isManagedProductType(productType)) {
            buildGroupedPrices(result.getResult());
        } else if (StringUtils.isEqual(ProductTypeCode.HOUSE_MANAGED_CODE.getStringCode(), productType)) {
            setupFullYearPrices(result.getResult());
        } else {
            setupCoursePrices(result.getResult());
        }
    }

    /**
     * 按课程编码聚合价格，提取按月与按学期的价格。
     */
    private void buildGroupedPrices(List<CoursePriceList> rawList) {
        // A LinkedHashMap keeps courses in the order their first item appears in the response.
        Map<String, List<CoursePriceList>> grouped = new LinkedHashMap<>();
        if (priceList == null) {
            priceList = new ArrayList<>();
        } else {
            priceList.clear();
        }
        // Groups items by course code; for example, codes A, B, A give A -> [1st, 3rd] and B ->
        // [2nd].
        for (CoursePriceList item : rawList) {
            if (grouped.containsKey(item.getCode())) {
                grouped.get(item.getCode()).add(item);
            } else {
                List<CoursePriceList> sameCourse = new ArrayList<>();
                sameCourse.add(item);
                grouped.put(item.getCode(), sameCourse);
            }
        }

        for (String courseCode : grouped.keySet()) {
            List<CoursePriceList> courseItems = grouped.get(courseCode);
            // A price with no matching item keeps this 0.00 default.
            String monthlyPrice = "0.00";
            String semesterPrice = "0.00";
            for (CoursePriceList item : courseItems) {
                // Only items whose meal code is MEAL_DISABLE_CODE count. If several of them share
                // the same unit, the last one in the group wins.
                if (StringUtils.isEqual("MEAL_DISABLE_CODE", item.getMealCode())
                        && StringUtils.isEqual(PriceUnit.MONTH.getUnitCode(), item.getUnitCode())) {
                    monthlyPrice = NumberUtils.formatPrice(item.getPrice() + "") + "/" + item.getUnit();
                }
                if (StringUtils.isEqual("MEAL_DISABLE_CODE", item.getMealCode())
                        && StringUtils.isEqual(PriceUnit.SEMESTER.getUnitCode(), item.getUnitCode())) {
                    semesterPrice = NumberUtils.formatPrice(item.getPrice() + "") + "/" + item.getUnit();
                }
            }
            PriceList entity = new PriceList();
            // The row name comes from the first item of the group.
            entity.setCourseName(grouped.get(courseCode).get(0).getName());
            // Example: course A with a matching month item and no semester item yields one row
            // with the formatted month price and its unit, followed by ¥0.00 for the semester
            // part.
            entity.setStrPrice("¥" + monthlyPrice + " ¥" + semesterPrice);
            priceList.add(entity);
        }
    }

    /**
     * 仅保留 MEAL_DISABLE_CODE 的价格，课程名统一为全年级。
     */
    private void setupFullYearPrices(List<CoursePriceList> rawList) {
        if (priceList == null) {
            priceList = new ArrayList<>();
        } else {
            priceList.clear();
        }
        // Each MEAL_DISABLE_CODE item becomes its own row, all with the same label, so two
        // matching items give two rows and none give an empty list.
        for (CoursePriceList item : rawList) {
            if (StringUtils.isEqual("MEAL_DISABLE_CODE", item.getMealCode())) {
                PriceList entity = new PriceList();
                entity.setCourseName("全年级");
                entity.setStrPrice("¥" + NumberUtils.formatPrice(item.getPrice() + "") + "/" + item.getUnit());
                priceList.add(entity);
            }
        }
    }

    /**
     * 处理普通课程价格展示，展示课程名称及单价。
     */
    private void setupCoursePrices(List<CoursePriceList> rawList) {
        if (priceList == null) {
            priceList = new ArrayList<>();
        } else {
            priceList.clear();
        }
        // Every item becomes one row with no filtering. Unlike the other builders, the raw price
        // value is concatenated without NumberUtils.formatPrice, and a null name falls back to the
        // same label used for full-year rows.
        for (CoursePriceList item : rawList) {
            PriceList entity = new PriceList();
            entity.setCourseName(item.getName() != null ? item.getName() : "全年级");
            entity.setStrPrice("¥" + item.getPrice() + "/" + item.getUnit());
            priceList.add(entity);
        }
    }

    @Override
    public void showCourseDetailV2(boolean isSuccess, CourseDetailBeanV2 bean) {
        dismissProgressDialog();
        if (isSuccess) {
            // Stored before binding so the menu acts on the product just shown.
            this.product = bean.getProduct();
            bindProductInfo(this.product);

            // A non-empty student list shows the list layout and gets a new adapter and layout
            // manager on each response. Otherwise the empty-student layout is shown instead.
            if (CollectionUtils.size(bean.getHavingClassChildren()) > 0) {
                llHasStudent.setVisibility(View.VISIBLE);
                llEmptyStudent.setVisibility(View.GONE);
                BaseRecyclerAdapter<CourseStudent> adapter = new CourseStudentAdapter(activity);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rvStudentList.setLayoutManager(layoutManager);
                adapter.setData(bean.getHavingClassChildren());
                rvStudentList.setAdapter(adapter);
            } else {
                llHasStudent.setVisibility(View.GONE);
                llEmptyStudent.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }

    @Override
    public void showCourseDetail(boolean isSuccess, CourseDetailBean courseDetailBean) {
        dismissProgressDialog();
        if (isSuccess) {
            // Same flow as showCourseDetailV2, but with a CourseDetailBean and the one-to-one
            // student adapter.
            this.product = courseDetailBean.getProduct();
            bindProductInfo(this.product);

            if (CollectionUtils.size(courseDetailBean.getHavingClassChildren()) > 0) {
                llHasStudent.setVisibility(View.VISIBLE);
                llEmptyStudent.setVisibility(View.GONE);
                BaseRecyclerAdapter<OTOCourseStudent> adapter = new OtoCourseStudentAdapter(activity);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rvStudentList.setLayoutManager(layoutManager);
                adapter.setData(courseDetailBean.getHavingClassChildren());
                rvStudentList.setAdapter(adapter);
            } else {
                llHasStudent.setVisibility(View.GONE);
                llEmptyStudent.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }

    /**
     * 绑定课程基础信息。
     */
    private void bindProductInfo(CourseProductModel product) {
        // Only statuses 0, 2 and 3 update the label, its background and the overlay view; any
        // other value leaves them as the previous bind set them. The overlay is visible only for
        // status 0.
        if (product.getStatus() == 0) {
            tvCourseStatus.setText("已过期");
            tvCourseStatus.setBackgroundResource(R.drawable.bg_course_detail_status_close);
            viewBg.setVisibility(View.VISIBLE);
        } else if (product.getStatus() == 2) {
            tvCourseStatus.setText("接单中");
            tvCourseStatus.setBackgroundResource(R.drawable.bg_course_detail_status_ing);
            viewBg.setVisibility(View.GONE);
        } else if (product.getStatus() == 3) {
            tvCourseStatus.setText("暂停接单");
            tvCourseStatus.setBackgroundResource(R.drawable.bg_course_detail_status_stop);
            viewBg.setVisibility(View.GONE);
        }
        // Loads the main image with rounded corners; colour placeholders cover the loading and
        // error cases.
        com.bumptech.glide.Glide.with(activity).load(product.getMainImgUrl())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_head_color)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 3)))
                .into(ivCourseImage);
        DisplayProductAttribute displayProductAttribute = ConvertUtils.createBasicDisplayAttribute(product);
        // When no display attribute can be built, the title, fee and attribute list keep their
        // previous contents.
        if (displayProductAttribute != null) {
            tvCourseTitle.setText(displayProductAttribute.getDisplayNameAttribute());
            tvCourseFee.setText(displayProductAttribute.getDisplayPriceAttribute());
            mAttributeList.setAdapter(new ProductAttributeAdapter(displayProductAttribute.getDisplayAttributeList(), displayProductAttribute.getStatus()));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes only the more action and returns true for it; everything else goes to the
        // superclass.
        if (item.getItemId() == R.id.action_more) {
            showMoreMenu();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showMoreMenu() {
        // Any exception while building the popup or its listener is caught and only printed.
        try {
            // The toggle label is empty when there is no product or when its status is neither 2
            // nor 3.
            String toggleStatus = "";
            if (product != null && product.getStatus() == 2) {
                toggleStatus = "暂停接单";
            } else if (product != null && product.getStatus() == 3) {
                toggleStatus = "开始接单";
            }

            final CourseMenuPopup menuPopup = new CourseMenuPopup(getActivity(), toggleStatus);
            menuPopup.setListener(new CourseMenuPopup.CourseMenuListener() {
                @Override
                public void onEditClick() {
                    if (product != null) {
                        // Editing is started for a result so that a saved edit triggers a reload
                        // in onActivityResult. Copying (onCopyClick) is fire-and-forget.
                        startActivityForResult(AddOrEditCourseProductActivity.createIntent(activity,
                                product.getCatalogCode(),
                                enterpriseId,
                                product,
                                true), REQUEST_EDIT_COURSE);
                    }
                }

                @Override
                public void onCopyClick() {
                    if (product != null) {
                        startActivity(AddOrEditCourseProductActivity.createIntent(activity,
                                product.getCatalogCode(),
                                enterpriseId,
                                product));
                    }
                }

                @Override
                public void onStatusClick() {
                    if (product != null) {
                        // Statuses 2 and 3 switch to each other, with the id sent as a string; the
                        // result arrives in showCourseStatus. Other statuses send nothing.
                        if (product.getStatus() == 2) {
                            presenter.changeCourseStatus("3", product.getId() + "");
                        } else if (product.getStatus() == 3) {
                            presenter.changeCourseStatus("2", product.getId() + "");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or an edit that returns without RESULT_OK, is ignored. A saved
        // edit shows a progress dialog, reloads both the detail and the price list, and posts the
        // same CourseListEvent as a status change.
        if (requestCode == REQUEST_EDIT_COURSE && resultCode == Activity.RESULT_OK) {
            showProgressDialog("");
            loadCourseData();
            EventBus.getDefault().post(new CourseListEvent(2));
        }
    }
}
