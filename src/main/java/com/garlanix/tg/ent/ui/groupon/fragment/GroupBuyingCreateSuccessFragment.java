/*
 * Shows the result screen after a group-buying template is created and lets the user invite others
 * to join. initData reads the created GroupBuyingTemplateModel from the "model" argument and the
 * course from the "product" argument. It then fills the cover, the title, attribute rows chosen by
 * course type and a discount line, and binds the template details below them. The invite button
 * opens InviteJoinGroupDialog, and the chosen share type goes to
 * GroupBuyingSharePresenter.requestShareInfo with ids taken from the template. prepareShare and
 * getEntId read the same stored templateModel, so they depend on initData having run.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.garlanix.tg.ent.ui.course.util.CourseTextFormatter;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingShareModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.garlanix.tg.ent.ui.groupon.widget.dialog.InviteJoinGroupDialog;

import app.course.cache.ProductTemplateCache;
import groupon.contract.GroupBuyingDetailContract;
import groupon.presenter.GroupBuyingSharePresenter;
import groupon.template.GroupBuyingViews;

public class GroupBuyingCreateSuccessFragment extends LazyFragment<GroupBuyingSharePresenter> implements GroupBuyingDetailContract.View {

    @BindView(R.id.ll_groupon_detail)
    LinearLayout mLlGrouponDetail;
    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_course_cover)
    ImageView mCourseCover;
    @BindView(R.id.tv_course_name)
    TextView mCourseName;
    @BindView(R.id.tv_discount_price)
    TextView mDiscountPrice;
    @BindView(R.id.ll_product_info)
    LinearLayout mProductInfo;

    /**
     * Template returned by the create step; it supplies the ids, discounts and member count used
     * by the invite flow, getEntId and prepareShare.
     */
    private GroupBuyingTemplateModel templateModel;

    /**
     * The bundle should carry "model" as a parcelable template and "product" as a serializable
     * CourseListBean for initData to read.
     */
    public static GroupBuyingCreateSuccessFragment newInstance(Bundle args) {
        GroupBuyingCreateSuccessFragment fragment = new GroupBuyingCreateSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads nothing directly: it opens the share-type dialog and, once a type is picked, asks the
     * presenter for share info. The request uses the template id, the detail code of the first ent
     * entry and the id of the first group entry, so both lists need at least one item or get(0)
     * throws.
     */
    private void tryLoadData() {
        InviteJoinGroupDialog dialog = new InviteJoinGroupDialog(activity);
        dialog.setListener(type -> {
            // presenter is only set once initViews has run injection, so this check skips the
            // request if that has not happened.
            if (presenter != null) {
                presenter.requestShareInfo(type, templateModel.getId(), templateModel.getEntModelList().get(0).getDetailCode(), templateModel.getGroupModelList().get(0).getId());
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupon_create_success;
    }

    @Override
    protected void initViews() {
        // Injection fills presenter here, so presenter is null before initViews runs.
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        //设置toolbar
        setupToolbarWithResId(mToolbar, R.string.title_create_success);

        Bundle bundle = BundleUtils.getFragmentArguments(this);
        //取到创建拼团返回的信息模型
        mLlMembers.setVisibility(View.GONE);
        // getEntId, prepareShare and the invite flow read this field without a null check, so a
        // missing "model" only surfaces later.
        templateModel = bundle.getParcelable("model");
        // Cast from a Serializable extra; a null product skips the course part of
        // showCourseAndDiscount but still shows the discount.
        CourseListBean product = (CourseListBean) bundle.getSerializable("product");
        showCourseAndDiscount(product, templateModel);

        //显示拼团详情
        GroupBuyingViews.bindTemplateDetails(mLlGrouponDetail, templateModel, false);
    }

    /**
     * Wired to btn_invite by the ButterKnife binding, which filters out rapid repeat taps.
     */
    @OnClick(R.id.btn_invite)
    public void onViewClicked() {
        tryLoadData();
    }

    /**
     * On this screen the finish, delete and list-data callbacks of the contract do nothing.
     */
    @Override
    public void onFinished(boolean succeeded, String message) {

    }

    @Override
    public void onDeleted(boolean succeeded, String message) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getEntId() {
        // Uses the first ent entry, the same one whose detail code tryLoadData sends.
        return templateModel.getEntModelList().get(0).getEntId();
    }

    /**
     * 显示课程信息
     * @param bean 课程bean
     */
    private void showCourseAndDiscount(CourseListBean bean, GroupBuyingTemplateModel model) {
        // Course and discount are guarded separately, so a missing course still shows the discount
        // line and a missing model still shows the course.
        if (bean != null){
            // The cover is center-cropped and then rounded with radius argument 3, in that order
            // inside MultiTransformation. The default logo shows while loading and on failure.
            Glide.with(context)
                    .load(bean.getMainImgUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions()
                            .transform(new MultiTransformation<>(new CenterCrop(), new GlideRoundTransform(context, 3))))
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .into(mCourseCover);

            // The title reads as 【catalog name】 title, so getCatalog must be non-null here and in
            // addProductAttributes.
            mCourseName.setText(String.format("【%s】 %s", bean.getCatalog().getName(), bean.getTitle()));

            addProductAttributes(bean);
        }
        if (model != null) {
            // Only positive discounts are added, each as value, unit and a space, in month,
            // semester, day, lesson, stage order. For example, a month discount formatted as 99
            // and a lesson discount formatted as 30 give "99/月 30/节" once trim removes the last
            // space. With no positive discount the text is empty.
            StringBuilder builder = new StringBuilder();
            if (model.getMonthDiscount() > 0) {
                builder.append(NumberUtils.formatDouble(model.getMonthDiscount()))
                        .append("/月").append(" ");
            }
            if (model.getSemesterDiscount() > 0) {
                builder.append(NumberUtils.formatDouble(model.getSemesterDiscount()))
                        .append("/学期").append(" ");
            }
            if (model.getDayDiscount() > 0) {
                builder.append(NumberUtils.formatDouble(model.getDayDiscount()))
                        .append("/天").append(" ");
            }
            if (model.getOnceDiscount() > 0) {
                builder.append(NumberUtils.formatDouble(model.getOnceDiscount()))
                        .append("/节").append(" ");
            }
            if (model.getStageDiscount() > 0) {
                builder.append(NumberUtils.formatDouble(model.getStageDiscount()))
                        .append("/期").append(" ");
            }
            mDiscountPrice.setText(builder.toString().trim());
        }
    }

    /**
     * 添加产品属性
     * @param bean 课程信息
     */
    private void addProductAttributes(CourseListBean bean) {
        if (bean == null) {
            return;
        }
        // The catalog code decides which rows are added; an empty code adds none.
        String code = bean.getCatalog().getCode();
        if (TextUtils.isEmpty(code)) {
            return;
        }

        // A code with no matching ProductTypeCode gives null and adds no rows, as does any type
        // not listed in the switch.
        ProductTypeCode practiceType = ProductTypeCode.getProductTypeCode(code);
        if (practiceType != null) {
            switch (practiceType) {
                case FULL_MANAGED_CODE:
                case NIGHT_MANAGED_CODE:
                case EARLY_MANAGED_CODE:
                case AFTERNOON_MANAGED_CODE:
                    // 开课时间、招生对象
                    addAttributeRow("开课日期：", CourseTextFormatter.getSemesterDateRangeText(bean));
                    addAttributeRow("招生对象：", CourseTextFormatter.getGradeText(bean.getProductAttributeList()));
                    break;
                case HOUSE_MANAGED_CODE:
                    // 餐费
                    addAttributeRow("餐费：", CourseTextFormatter.getMealsDayFeeText(bean));
                    break;
                case ONO_TO_ONE_COACH:
                case ONE_TO_ONE_INTEREST:
                    // 课程
                    addAttributeRow("课时：", CourseTextFormatter.getCourseLength(bean) + "/分钟");
                    addAttributeRow("课程内容：", CourseTextFormatter.getOptionNames(bean, "TRAIN_TYPE_COURSE_CODE"));
                    break;
                case INTEREST_ELITE:
                case COACH_ELITE:
                    // 招生人数、课程时间、课程内容
                    addAttributeRow("招生人数：", CourseTextFormatter.getPersonCountText(ProductTemplateCache.getInstance().findAttribute(bean.getProductAttributeList(), "RECRUIT_NUM_CODE")));
                    addAttributeRow("开课日期：", CourseTextFormatter.getFormattedDate(ProductTemplateCache.getInstance().findAttribute(bean.getProductAttributeList(), "SEMESTER_START_DATE_CODE")));
                    addAttributeRow("课程内容：", CourseTextFormatter.getOptionNames(bean, "TRAIN_TYPE_COURSE_CODE"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加课程相关信息
     * @param title 信息名称
     * @param content 信息内容
     */
    private void addAttributeRow(CharSequence title, CharSequence content) {
        // Empty content is skipped, so missing attributes leave no blank row.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // The row is inflated with no parent, so its root layout params are not applied. The
        // params below set full width, wrapped height and a 5dp top gap instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_group_buying_product_attribute, null);
        TextView titleView = view.findViewById(R.id.tv_attribute_label);
        TextView contextView = view.findViewById(R.id.tv_attribute_value);
        titleView.setText(title);
        contextView.setText(content);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(5.0F);

        mProductInfo.addView(view, params);
    }

    /**
     * Copies the template name, course name and member count onto the presenter's share model and
     * lowers its discount by the monthly discount. For example, a discount of 100 with a month
     * discount of 20 becomes 80.
     */
    @Override
    public GroupBuyingShareModel prepareShare(GroupBuyingShareModel model) {
        model.setCourseName(templateModel.getName());
        model.setCourseType(templateModel.getCourseName());
        model.setDiscount(model.getDiscount() - templateModel.getMonthDiscount());
        model.setMembers(templateModel.getMemberNumber());
        return model;
    }

    @Override
    public void requestData(boolean succeeded, Object data, NetworkError error) {

    }
}
