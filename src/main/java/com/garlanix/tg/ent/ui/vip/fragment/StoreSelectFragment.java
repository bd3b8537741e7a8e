/*
 * Lets the user tick stores in a list and returns the ticked ones to the calling activity. Stores
 * passed in under "shopModel" are read before inflation and marked as ticked when the presenter's
 * store list arrives. Taps on a row toggle that row's flag in the adapter. The confirm menu item
 * turns every ticked StoreBean into a ShopModel, sets the list as RESULT_OK data under the same
 * key and finishes the activity. initParams injects the presenter that setCurrentPage relies on.
 */
package com.garlanix.tg.ent.ui.vip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.vip.model.ShopModel;

import app.vip.adapter.StoreAdapter;
import app.vip.contract.StoreContract;
import app.vip.presenter.StorePresenterImpl;

import java.util.ArrayList;

/**
 * 选择店铺
 *
 */
public class StoreSelectFragment extends BaseToolbarListFragment<StorePresenterImpl> implements StoreContract.StoreView {

    /**
     * Holds the preselected stores for the first loaded list only; onDataReceived clears it
     * afterwards, so a reload does not tick again a store the user has since unticked.
     */
    private ArrayList<ShopModel> selectedShops;
    private StoreAdapter adapter;

    public static StoreSelectFragment newInstance(Bundle bundle) {
        StoreSelectFragment fragment = new StoreSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_select_store);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        // Null if the caller passed no list under this key; onDataReceived checks for that.
        selectedShops = arguments.getParcelableArrayList("shopModel");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                confirmSelection();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void confirmSelection() {
        if (adapter == null) {
            return;
        }
        // Stays empty when nothing is ticked, and the result is still RESULT_OK, carrying an empty
        // list.
        ArrayList<ShopModel> shopModels = new ArrayList<>();
        for (StoreBean storeBean : adapter.getData()) {
            if (!storeBean.isSelect()) {
                continue;
            }
            // The id is stored as a string, so an id of 12 becomes "12"; onDataReceived matches
            // preselected stores in the same form.
            ShopModel model = new ShopModel("" + storeBean.getId(), storeBean.getName());
            shopModels.add(model);
        }
        returnResult(shopModels);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new StoreAdapter(activity);
            adapter.setOnItemClickListener((view, position) -> {
                // Flips the flag on the adapter's own item and redraws only that row's icon;
                // confirmSelection later reads these flags from adapter.getData().
                adapter.getItem(position).setSelect(!adapter.getItem(position).isSelect());
                adapter.refreshSelectIcon(position);
            });
        }
        return adapter;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void setCurrentPage(int searchType) {
        // The argument is ignored, so each call loads the whole store list with no paging.
        presenter.loadStoreList();
    }

    @Override
    protected void onDataReceived(Object object) {
        ArrayList<StoreBean> beans = (ArrayList<StoreBean>) object;
        //一开始选中的数据
        if (selectedShops != null && selectedShops.size() > 0) {
            for (StoreBean bean : beans) {
                for (ShopModel shopModel : selectedShops) {
                    if (("" + bean.getId()).equals(shopModel.getId())) {
                        bean.setSelect(true);
                    }
                }
            }
            // Makes the preselection a one-time seed. For example, passing "3" and "7" ticks those
            // two stores in the first list, and later reloads keep only what the adapter still
            // shows as ticked.
            selectedShops.clear();
        }
        //手动点击的数据
        for (StoreBean bean : beans) {
            // No null check on adapter here. getListConfig must have run before data arrives.
            for (StoreBean storeBean : adapter.getData()) {
                // Copies the user's current ticks onto the freshly loaded beans by matching ids,
                // so a reload keeps taps made so far.
                if (bean.getId().equals(storeBean.getId()) && storeBean.isSelect()) {
                    bean.setSelect(true);
                }
            }
        }
        super.onDataReceived(beans);
    }

    private void returnResult(ArrayList<ShopModel> shopModels) {
        Intent intent = new Intent();
        // This is the key the fragment reads its arguments from, so the caller can pass the result
        // back in to reopen the screen with these stores ticked.
        intent.putParcelableArrayListExtra("shopModel", shopModels);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
