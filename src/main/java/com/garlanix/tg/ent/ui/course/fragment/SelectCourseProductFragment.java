/*
 * Lets the user pick one course product type from three filter sections and then go on to the
 * editor for it. initFilter builds the sections from CourseManager and wires them so that a
 * selection in one clears the other two and records the chosen id. loadData asks the presenter for
 * the school-running licence status, and showLicenceStatus then enables or disables the one-to-one
 * coach item and clears the selection. Picking a disabled one-to-one item opens a dialog that
 * leads to LicenceActivity. Both the Next button and the Next menu item open
 * AddOrEditCourseProductActivity with the recorded id.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseMvpFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.filter.DefaultFilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterLayout;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.TagFilterSection;
import com.garlanix.tg.ent.enums.AuthStatusType;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.LicenceActivity;
import com.garlanix.tg.ent.ui.course.model.CourseManager;
import com.garlanix.tg.ent.ui.course.model.LicenceStatusBean;
import com.garlanix.tg.framework.utils.RichTextUtils;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.course.contract.LicenceStatusContract;
import app.course.presenter.LicenceStatusPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseProductFragment extends BaseMvpFragment<LicenceStatusPresenter> implements LicenceStatusContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_course_hint)
    RelativeLayout rlCourseHint;

    @BindView(R.id.course_container)
    ScrollView courseContainer;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created in initFilter, so it is null until initViews runs; showLicenceStatus and both Next
     * handlers rely on it being set.
     */
    private FilterLayout filterLayout;

    /**
     * Read from the "eId" argument before inflation. It is passed unchanged to the editor and
     * licence screens and converted to a long only for the status request.
     */
    private String enterpriseId;
    /**
     * Assigned only when an item becomes selected, so it holds the last selected id; the Next
     * paths read it only after isNoneSelected is false.
     */
    private String selectedProductId = "";
    /**
     * Status code from the last licence response; it stays 0 until showLicenceStatus succeeds and
     * is handed to LicenceActivity as it stands.
     */
    private int licenceType = 0;
    /** certType of the school-running licence asked of /entAuth/getEntAuthInfo. */
    private static final int SCHOOL_LICENCE_CERT_TYPE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_course_product;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        enterpriseId = BundleUtils.getFragmentArguments(this).getString("eId");
    }

    @Override
    protected void initViews() {
        initFilter();
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void showLicenceStatus(boolean success, HttpResult<LicenceStatusBean> result) {
        // A failed call or an empty result leaves the items' enabled states and the current
        // selection as they were.
        if (!success || result.getResult() == null) {
            return;
        }
        licenceType = result.getResult().getStatus();
        // 1对1辅导班 opens once the school-running licence is accepted (REAUTH counts as AUTHED, as on the store page).
        boolean licensed = licenceType == AuthStatusType.AUTHED.getCode() || licenceType == AuthStatusType.REAUTH.getCode();
        // Every item of every category is scanned and only ids equal to the coach code change; the
        // loop does not stop at the first match, so repeated ids are all updated.
        for (IFilterCategory category : filterLayout.getAllFilter()) {
            for (IFilterItem item : category.getFilterItems()) {
                if (ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(item.getId())) {
                    item.setEnabled(licensed);
                }
            }
        }
        // Clearing after the enabled states change means a coach item picked before the answer
        // arrived does not stay selected once it is disabled.
        filterLayout.clearSelection();
    }

    private void openLicenceActivity() {
        startActivity(LicenceActivity.createIntent(activity, enterpriseId, licenceType));
    }

    private void showLicenceDialog() {
        // The negative button's handler is empty; only the positive button opens LicenceActivity.
        new CommonAlertDialog.Builder(activity)
                .setTitle(getString(R.string.not_open_coach_course_hint))
                .setMessage(RichTextUtils.highlightAll(
                        getString(R.string.course_school_running_license_hint),
                        getString(R.string.school_running_license),
                        getResources().getColor(R.color.colorPrimary)))
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("立即提交", (dialog, which) -> {
                    openLicenceActivity();
                }).create().show();
    }

    private void initFilter() {
        setupToolbarWithResId(toolbar, R.string.title_select_course_type);

        filterLayout = new FilterLayout(activity, R.layout.item_custom_filter_container);
        List<FilterView> filters = new ArrayList<>(); // 数据源

        FilterView depositSection = new GridFilterSection(CourseManager.getInstance().getDepositCourse(), 5);
        FilterView multiSection = new TagFilterSection(CourseManager.getInstance().getMultiCourse());
        FilterView oneToOneSection = new TagFilterSection(CourseManager.getInstance().getOneToOneCourse());

        filters.add(depositSection);
        filters.add(multiSection);
        filters.add(oneToOneSection);

        // Each listener acts only when its item has just become selected. It clears the other two
        // sections and records the item's id, so selections never span two sections. Deselecting
        // an item leaves selectedProductId unchanged.
        depositSection.setListener(new DefaultFilterItemListener() {
            @Override
            public void onItemSelected(IFilterItem item) {
                if (item.isSelect()) {
                    multiSection.selectAll(false);
                    oneToOneSection.selectAll(false);
                    selectedProductId = item.getId();
                }
            }
        });

        multiSection.setListener(new DefaultFilterItemListener() {
            @Override
            public void onItemSelected(IFilterItem item) {
                if (item.isSelect()) {
                    depositSection.selectAll(false);
                    oneToOneSection.selectAll(false);
                    selectedProductId = item.getId();
                }
            }
        });

        // This section implements FilterItemListener directly rather than extending
        // DefaultFilterItemListener, because it must also supply canSelectItem.
        oneToOneSection.setListener(new FilterItemListener() {
            @Override
            public void onItemSelected(IFilterItem item) {
                if (item.isSelect()) {
                    depositSection.selectAll(false);
                    multiSection.selectAll(false);
                    selectedProductId = item.getId();
                }
            }

            @Override
            public boolean canSelectItem(IFilterItem item) {
                // A disabled item, such as the coach item while the licence is not accepted, is
                // refused, and the licence dialog is shown instead; enabled items pass straight
                // through.
                if (item.isEnabled()) {
                    return true;
                }
                showLicenceDialog();
                return false;
            }
        });

        filterLayout.setFilters(filters);

        courseContainer.addView(filterLayout);

        // Next requires a selection in the layout; with none, a bottom toast is shown and nothing
        // opens.
        btnNext.setOnClickListener(view -> {
            if (filterLayout.isNoneSelected()) {
                ToastUtils.showBottom("请选择课程类型");
            } else {
                startActivity(AddOrEditCourseProductActivity.createIntent(activity, selectedProductId, enterpriseId));
            }
        });
    }

    @Override
    protected void loadData() {
        // The string id from the arguments is converted to a long only for this call.
        presenter.getLicenceStatus(NumberUtils.parseLongOrZero(enterpriseId), SCHOOL_LICENCE_CERT_TYPE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_next, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Uses the same rule as the Next button: the editor opens only when something is selected.
        // The event is still passed to the superclass afterwards, whatever its id.
        if (item.getItemId() == R.id.action_next) {
            if (filterLayout.isNoneSelected()) {
                ToastUtils.showBottom("请选择课程类型");
            } else {
                startActivity(AddOrEditCourseProductActivity.createIntent(activity, selectedProductId, enterpriseId));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The bundle is expected to carry "eId", which onBeforeInflate reads back.
     */
    public static SelectCourseProductFragment newInstance(Bundle data) {
        SelectCourseProductFragment fragment = new SelectCourseProductFragment();
        fragment.setArguments(data);
        return fragment;
    }
}
