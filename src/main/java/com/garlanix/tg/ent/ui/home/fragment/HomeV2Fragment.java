/*
 * Second home screen built on LazyFragment and wired to HomePresenterImpl through the HomeContract
 * view callbacks. initViews injects the presenter before any data work, and getEnterpriseId
 * supplies the current store id the presenter asks for. As a Stateful, it always reports a count
 * of zero and a disabled state. Its one button opens a web page in CommonH5Activity.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.home.model.AdBean;
import com.pelratro.soft.httplibrary.bean.HttpResultNew;

import home.contract.HomeContract;
import home.presenter.HomePresenterImpl;
import app.session.StoreManager;
import app.core.state.Stateful;

import java.util.List;

public class HomeV2Fragment extends LazyFragment<HomePresenterImpl> implements HomeContract.HomeView
    , Stateful {

  @BindView(R.id.tv_view) Button mTvView;

  public static HomeV2Fragment newInstance() {
    return new HomeV2Fragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_home_v2;
  }

  @Override protected void initViews() {
    // Injection runs here, so the presenter and other injected members are not available before
    // initViews.
    createComponent().inject(this);
  }

  @Override protected void initData() {

  }

  @Override public void onShopHomeLoaded(boolean isSuccess, final HomeShopBean shopBean,
      String shopPhone) {

  }

  @Override public void onAdLoaded(boolean isSuccess, AdBean data) {

  }

  @Override public void onRankLoaded(boolean isSuccess, HttpResultNew rankData) {

  }

  @Override public void onShopHomeUpdated(boolean isSuccess, HomeShopBean shopResult,
      String errorMessage) {

  }

  @Override public void onAdListLoaded(boolean isSuccess, List<Advertisement> adList) {

  }

  @Override public String getEnterpriseId() {
    // Concatenating with an empty string gives the store id as decimal text, for example 42
    // becomes "42".
    return "" + StoreManager.getInstance().getCurrentStoreId();
  }

  /**
   * Always zero, matching isEnabled returning false below.
   */
  @Override public int getCount() {
    return 0;
  }

  @Override public boolean isEnabled() {
    return false;
  }

  /**
   * The switch lists only tv_view, the single id bound to this handler, so any other id falls
   * through and nothing happens.
   */
  @OnClick(R.id.tv_view) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_view:
        // The page address is the configured app base URL followed by a fixed web route after the
        // hash.
        CommonH5Activity.start(activity, AppConfig.APP_URL + "/webView/index.html#/goodTeacher/teacherList");
        break;
    }
  }
}
