/*
 * Guide screen whose StorePresenter records the chosen account type. initViews fills a pager with
 * two guide pages and wires two buttons to presenter.setAccountType. The presenter answers through
 * onRegisterResult, which chooses the next screen, carries over any "target" extra and finishes.
 * The exit link notifies the presenter, logs the session out and returns to the verification-code
 * login.
 */
package com.garlanix.tg.ent.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.fragment.RegisterGuideFragment;
import com.garlanix.tg.ent.ui.register.model.RegisterGuide;
import com.garlanix.tg.ent.ui.store.activity.AddOrEditPersonalStoreActivity;

import java.util.ArrayList;
import java.util.List;

import app.account.presenter.StorePresenter;
import app.session.SessionManager;
import app.session.StoreManager;
import f.f.a.c.k.b0.route.DeepLinkRouter;
import ui.contract.AccountTypeContracts;

/**
 * After a login: pages that present the two account types, and a choice between a store (1, the
 * store list) and a personal shop (2). Exit logs out and goes back to the login.
 */
public class RegisterGuideActivity extends MVPActivity<StorePresenter> implements AccountTypeContracts.AccountTypeView {

    /**
     * Sent to the presenter and compared again in onRegisterResult; any other value takes the
     * personal-shop branch there.
     */
    public static final int TYPE_STORE = 1;
    public static final int TYPE_PERSONAL_SHOP = 2;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegisterGuideActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_guide;
    }

    @Override
    protected void initToolbar() {
        // The presenter is injected in this hook; the click listeners added in initViews
        // dereference it only when tapped.
        createComponent().inject(this);
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // Built once and captured by the adapter below, so the pager always has exactly these two
        // pages in this order.
        final List<RegisterGuide> guides = new ArrayList<>();
        guides.add(new RegisterGuide(getString(R.string.reg_guide_store_title),
                getString(R.string.reg_guide_store_subtitle), R.mipmap.ic_reg_guide_store));
        guides.add(new RegisterGuide(getString(R.string.reg_guide_personal_title),
                getString(R.string.reg_guide_personal_subtitle), R.mipmap.ic_reg_guide_personal));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
        // neighbouring pages stay at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager holds no fragment for this position yet;
                // each page gets its own RegisterGuide.
                return RegisterGuideFragment.newInstance(guides.get(position));
            }

            @Override
            public int getCount() {
                return guides.size();
            }
        });
        findViewById(R.id.btn_store).setOnClickListener(v -> presenter.setAccountType(TYPE_STORE));
        findViewById(R.id.btn_personal_shop).setOnClickListener(v -> presenter.setAccountType(TYPE_PERSONAL_SHOP));
        findViewById(R.id.tv_exit).setOnClickListener(this::onExitClicked);
    }

    /**
     * The presenter is told before the session is logged out. Login is then started and this
     * screen finished so that back does not return to the guide.
     */
    private void onExitClicked(View view) {
        presenter.exit();
        SessionManager.getInstance().logout();
        startActivity(VerifyCodeLoginActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void onRegisterResult(boolean success, int accountType, String msg) {
        // On failure the screen stays open so the user can choose again; a null message falls back
        // to the server-busy string.
        if (!success) {
            showLongToast(msg == null ? getString(R.string.server_busy) : msg);
            return;
        }
        Intent intent;
        // A store account goes to the store list. For any other type, the main screen opens if a
        // current store is already set, and the personal store form (newIntent with false) opens
        // when none is.
        if (accountType == TYPE_STORE) {
            intent = RegStoreListActivity.getStartIntent(this);
        } else if (StoreManager.getInstance().getCurrentStore() != null) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = AddOrEditPersonalStoreActivity.newIntent(this, false);
        }
        // a deep link the splash could not open yet goes on to the next screen
        startActivity(DeepLinkRouter.attachTargetIntent(intent, getIntent().getParcelableExtra("target")));
        // Finishing after the next screen starts removes the guide from the back stack.
        finish();
    }
}
