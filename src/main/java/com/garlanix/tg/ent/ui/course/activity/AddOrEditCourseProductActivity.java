/*
 * Hosts the add or edit screen for one course product. The product code from the launching intent
 * drives a template load through the presenter. A returned ProductTemplate is cached under that
 * code, and only then is a fragment chosen by product type attached. Each fragment receives the
 * whole intent extras bundle, so the keys written by createIntent are its inputs. loadData and
 * createFragment both rely on productCode, which initViews reads from the intent.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.fragment.CareCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.GeneralCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.TempCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.VipCourseFragment;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.product.ProductTemplate;

import app.course.cache.CoursePriceUtils;
import app.course.cache.ProductTemplateCache;
import app.course.contract.CourseRemoveContract;
import app.course.presenter.ProductTemplateQueryPresenter;

public class AddOrEditCourseProductActivity extends BaseLoadingActivity<ProductTemplateQueryPresenter> implements CourseRemoveContract.View{
    @Override
    public boolean isVisible(){
        return true;
    }

    /**
     * Null until the first successful template load. attachFragment uses it as a guard so at most
     * one fragment is added.
     */
    private Fragment contentFragment;
    private String productCode;

    /**
     * Shortest overload: no product model, and edit mode off.
     */
    public static Intent createIntent(Context context, String productCode, String parentCourseClassId) {
        return createIntent(context, productCode, parentCourseClassId, null);
    }

    public static Intent createIntent(Context context, String productCode, String parentCourseClassId, CourseProductModel productModel) {
        return createIntent(context, productCode, parentCourseClassId, productModel, false);
    }

    /**
     * The product extra is written only when a model is given, so the extras may lack it.
     * action_edit is always written, defaulting to false through the shorter overloads.
     */
    public static Intent createIntent(Context context, String productCode, String parentCourseClassId, CourseProductModel productModel, boolean action_edit) {
        Intent intent = new Intent(context, AddOrEditCourseProductActivity.class);
        intent.putExtra("productCode", productCode);
        intent.putExtra("eId", parentCourseClassId);
        if (productModel != null) {
            intent.putExtra("product", productModel);
        }
        intent.putExtra("action_edit", action_edit);
        return intent;
    }

    /**
     * The lock and null check ensure repeated onSuccess calls add one fragment. If createFragment
     * returns null for an unmatched code, contentFragment stays null and the next success tries
     * again.
     */
    private synchronized void attachFragment() {
        if (contentFragment == null) {
            contentFragment = createFragment();
            if (contentFragment != null) {
                ActivityStackUtils.addFragment(
                        getSupportFragmentManager(),
                        contentFragment,
                        R.id.fragmentContainer);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_edit_course_product;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // Read here and used later by loadData and createFragment. A missing extra leaves it null.
        productCode = getIntent().getStringExtra("productCode");


    }

    @Override
    protected void initToolbar() {
        // Injects this activity's dependencies through the created component. Toolbar options are
        // set in initViews instead.
        createComponent().inject(this);
    }

    @Override
    protected void loadData() {
        presenter.loadProductTemplate(productCode);
    }

    @Override
    protected void onSuccess(Object object) {
        // Any other result type returns early with nothing cached or attached. The template is
        // stored under productCode before attachFragment runs.
        if(object instanceof ProductTemplate){
            ProductTemplateCache.getInstance().putTemplate(productCode, (ProductTemplate) object);
        }else {
            return;
        }
        attachFragment();
    }

    /**
     * Picks the fragment by productCode, testing isManagedProductType first. For example, a code
     * that test rejects and that equals COACH_ELITE's string code gets GeneralCourseFragment. An
     * empty code, or one matching no branch, yields null.
     */
    protected Fragment createFragment() {
        Fragment fragment = null;
        if (!TextUtils.isEmpty(productCode)) {
            if (CoursePriceUtils.isManagedProductType(productCode)) {
                fragment = CareCourseFragment.newInstance(getIntent().getExtras());
            }
            else if (TextUtils.equals(ProductTypeCode.HOUSE_MANAGED_CODE.getStringCode(), productCode)) {
                fragment = TempCourseFragment.newInstance(getIntent().getExtras());
            }
            else if (TextUtils.equals(ProductTypeCode.COACH_ELITE.getStringCode(), productCode)
                    || TextUtils.equals(ProductTypeCode.INTEREST_ELITE.getStringCode(), productCode)) {
                fragment = GeneralCourseFragment.newInstance(getIntent().getExtras());
            }
            else if (TextUtils.equals(ProductTypeCode.ONO_TO_ONE_COACH.getStringCode(), productCode)
                    || TextUtils.equals(ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode(), productCode)) {
                fragment = VipCourseFragment.newInstance(getIntent().getExtras());
            }
        }
        return fragment;
    }
}
