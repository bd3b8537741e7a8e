/*
 * Hosts four tab fragments in a ViewPager that is linked to a TabLayout. initToolbar injects the
 * UpdatePresenter, and initViews builds the pages, gives each tab its custom view, and sets the
 * status bar for tab 0 and then for each selected page. initViews then starts the update check and
 * opens any waiting deep link. onUpdateAvailable, the UpdateContract.View callback, passes the
 * update to AppUpdate.checkUpdate. onResume refreshes the message tab's badge.
 */
package com.garlanix.tg.ent.ui.main.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.home.adapter.MainTabPagerAdapter;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.home.fragment.HomeV2Fragment;
import com.garlanix.tg.ent.ui.home.fragment.MineFragment;
import com.garlanix.tg.ent.ui.im.fragment.MessageFragment;
import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.state.Stateful;
import app.update.AppUpdate;
import f.f.a.c.k.b0.route.DeepLinkRouter;
import f.f.a.c.k.update.contract.UpdateContract;
import f.f.a.c.k.update.presenter.UpdatePresenter;

/**
 * The main screen: the four tabs 首页 / 好管家 / 消息 / 我的. The selected tab's fragment says (as
 * Stateful) which status-bar colour it wants and whether the bar is light. On start it checks for
 * a new app version and opens a deep link that was waiting for the login.
 */
public class MainActivity extends MVPActivity<UpdatePresenter> implements UpdateContract.View {

    /**
     * This index must match the order of the adds in initViews, where MessageFragment is the third
     * one added, at index 2.
     */
    public static final int TAB_MESSAGE = 2;

    private ViewPager viewPager;
    private MainTabPagerAdapter tabPagerAdapter;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // initViews calls presenter.checkUpdate, so this injection has to run before initViews.
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        fragments.add(HomeFragment.newInstance());
        fragments.add(HomeV2Fragment.newInstance());
        fragments.add(new MessageFragment());
        fragments.add(MineFragment.newInstance());

        viewPager = findViewById(R.id.view_pager);
        // A limit equal to the fragment count (4) keeps every other page within the limit from any
        // tab, so switching tabs never destroys and recreates a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabPagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(tabPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab's default view is replaced by the adapter's view for the same index; a null tab
        // is skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabPagerAdapter.getTabView(i));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                applyStatusBar(position);
            }
        });
        // ViewPager does not call onPageSelected for the page it starts on, so the first tab's
        // status bar is applied here by hand.
        applyStatusBar(0);

        presenter.checkUpdate();
        DeepLinkRouter.launchPendingTarget(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created only in initViews; the null check covers an onResume that comes
        // before it.
        if (tabPagerAdapter != null) {
            tabPagerAdapter.refreshTabBadge(TAB_MESSAGE);
        }
    }

    /**
     * A Stateful tab gives a colour resource through getCount() (0: leave the bar as it is) and a
     * light bar through isEnabled().
     */
    private void applyStatusBar(int position) {
        Fragment fragment = fragments.get(position);
        if (!(fragment instanceof Stateful)) {
            return;
        }
        Stateful state = (Stateful) fragment;
        // A colour of 0 keeps the current bar colour, but isEnabled still sets the light or dark
        // mode. A fragment that is not Stateful leaves the bar untouched.
        if (state.getCount() != 0) {
            UiUtils.setStatusBarColor(this, state.getCount());
        }
        UiUtils.setStatusBarDarkMode(this, state.isEnabled());
    }

    @Override
    public void onUpdateAvailable(UpdateAppInfoVo update) {
        AppUpdate.checkUpdate(this, update, false);
    }
}
