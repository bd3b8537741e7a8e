/*
 * Edit form for the personal shop, backed by StoreInfoPresenterImpl through the StoreInfoView
 * callbacks. When the "isAdded" argument is true it asks the presenter for the existing shop, and
 * showShopInfo fills the fields and keeps the bean. Saving validates the name, builds a parameter
 * map (with the kept shop's id and photo URLs when there is one) and submits it. showSubmitResult
 * then sends the user back to MainActivity on success.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import app.store.contract.StoreInfoContract;
import app.store.presenter.StoreInfoPresenterImpl;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增/编辑个人店铺: name, phone, introduction and address of the personal shop. "isAdded" tells
 * whether the shop exists already (then it is loaded first). After a save the shop is the current
 * store and the main screen opens.
 */
public class AddOrEditPersonalStoreFragment extends LazyFragment<StoreInfoPresenterImpl>
        implements StoreInfoContract.StoreInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.et_shop_intro)
    EditText etShopIntro;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;

    /**
     * Fixed once in initData and never changed, so the title, the initial load and isEditing all
     * agree.
     */
    private boolean isAdded;
    /**
     * Null until showShopInfo receives a bean, so a new shop, or a failed or empty load, saves
     * without an id or photos.
     */
    private StoreBean shop;

    public static AddOrEditPersonalStoreFragment newInstance(Bundle args) {
        AddOrEditPersonalStoreFragment fragment = new AddOrEditPersonalStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_personal_store;
    }

    @Override
    protected void initViews() {
        // The presenter is only set by this injection, and initData and the save click both call
        // it.
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Missing arguments count as adding a new shop rather than failing.
        isAdded = getArguments() != null && getArguments().getBoolean("isAdded");
        setupToolbarWithResId(toolbar, isAdded ? R.string.title_edit_personal_store : R.string.title_add_personal_store);
        if (isAdded) {
            presenter.loadShopInfo();
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        String name = etShopName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces is rejected like an empty one.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入店铺名称");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Only a shop loaded with an id adds "id", so the submission of a new shop carries no id
        // at all.
        if (shop != null && shop.getId() != null) {
            params.put("id", shop.getId());
        }
        params.put("name", name);
        params.put("phone", etShopPhone.getText().toString().trim());
        params.put("intro", etShopIntro.getText().toString().trim());
        params.put("address", etShopAddress.getText().toString().trim());
        // Photo URLs come from the loaded shop; with none loaded the presenter gets null.
        presenter.submitShop(params, shop == null ? null : shop.getPhotoUrls());
    }

    @Override
    public void showShopInfo(boolean success, StoreBean storeBean, String msg) {
        // On failure the fields keep whatever the user typed and only the message is shown.
        if (!success) {
            showToast(msg);
            return;
        }
        if (storeBean == null) {
            return;
        }
        // Kept so a later save reuses this shop's id and photo URLs.
        shop = storeBean;
        etShopName.setText(storeBean.getName());
        etShopPhone.setText(storeBean.getPhone());
        etShopIntro.setText(storeBean.getIntro());
        etShopAddress.setText(storeBean.getAddress());
    }

    @Override
    public void showSubmitResult(boolean success, String msg) {
        showToast(msg);
        if (success) {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
            // of stacking another one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public boolean isEditing() {
        // Reports whether the shop existed when the screen opened, not whether anything was
        // changed.
        return isAdded;
    }
}
