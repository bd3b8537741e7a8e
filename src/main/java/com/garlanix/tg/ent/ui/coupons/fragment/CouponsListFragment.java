/*
 * Shows a paged list of coupons for one enterprise, whose id is read from the fragment arguments
 * under "eId" before inflation and passed to every request. The base list fragment asks for each
 * page through setCurrentPage, which hands the page number and page size to the presenter. The
 * list is refreshed on every resume, so returning from the detail or create screens shows current
 * data. Tapping a row opens the detail screen for that coupon template, the toolbar menu opens
 * coupon creation, and a dismissible tip banner appears only for non-VIP users.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.coupons.activity.CouponsDetailActivity;
import com.garlanix.tg.ent.ui.coupons.activity.CreateCouponsActivity;

import app.coupons.adapter.CouponsListAdapter;
import app.coupons.contract.CouponsListContract;
import app.coupon.presenter.CouponsListPresenter;
import app.vip.util.VipStatusHelper;

public class CouponsListFragment
    extends BaseToolbarListFragment<CouponsListPresenter>
    implements CouponsListContract.View {
  /**
   * Enterprise id from the "eId" argument. Bundle.getString gives null when the key is absent, and
   * that null is then passed on unchanged.
   */
  private String entId;
  private CouponsListAdapter adapter;

  @BindView(R.id.ll_tip_layout)
  LinearLayout llTipLayout;

  public static CouponsListFragment newInstance(Bundle bundle) {
    final CouponsListFragment instance = new CouponsListFragment();
    instance.setArguments(bundle);
    return instance;
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.title_coupon_manager);
  }

  @Override
  protected void onBeforeInflate() {
    super.onBeforeInflate();
    entId = BundleUtils.getFragmentArguments(this).getString("eId");
  }

  @Override
  protected void initViews() {
    super.initViews();
    if (VipStatusHelper.isVipUser()) {
      llTipLayout.setVisibility(View.GONE);
    } else {
      llTipLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_coupons_list;
  }

  @Override
  protected void initParams() {
    // Injection fills presenter, which setCurrentPage dereferences. A page request made before
    // this step would throw NullPointerException.
    createComponent().inject(this);
  }

  @Override
  public boolean shouldLazyLoad() {
    return false;
  }

  @Override
  public BaseRecyclerAdapter getListConfig() {
    // The adapter is built once and cached, so repeated calls from the base class return the same
    // instance and the click listener is registered only once.
    if (adapter == null) {
      adapter = new CouponsListAdapter();
      // The template id is turned into a string by concatenation before it is passed, together
      // with entId, to the detail screen.
      adapter.setOnItemClickListener(
          (itemView, position) ->
              startActivity(
                  CouponsDetailActivity.newIntent(
                      activity, entId, adapter.getItem(position).getCouponTemplateModel().getId() + "")));
    }
    return adapter;
  }

  @Override
  public void setCurrentPage(int page) {
    presenter.getCouponsList(entId, page, getPageSize());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_add_coupon, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    // The add item only starts the create screen. The event still goes to the superclass, and its
    // return value is passed back.
    if (i == R.id.action_add_coupon) {
      startActivity(CreateCouponsActivity.newIntent(activity, entId));
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume also follows first creation, so this refresh loads the initial page as well as
    // reloading after other screens close.
    onRefresh();
  }

  @OnClick({R.id.tv_btn_delete_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_btn_delete_layout:
        // Hiding the tip is not stored anywhere, so initViews shows it again for non-VIP users the
        // next time the view is built.
        llTipLayout.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean isRefreshEnabled() {
    return true;
  }

  // 需要分页
  @Override
  public boolean isLoadMoreEnabled() {
    return true;
  }
}
