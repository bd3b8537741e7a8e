/*
 * Paged list of potential clients for one enterprise, whose id comes from the "eId" argument.
 * setCurrentPage asks the presenter for a page using that id and the base page size.
 * showDescription, part of the PotentialClientView interface, fills the two header texts. The
 * adapter is created once in getListConfig, and a tap on an item's phone icon opens a dialog with
 * that client's phone. A toolbar menu item opens the verification-record list for the same
 * enterprise.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.garlanix.tg.ent.ui.course.activity.VerificationRecordListActivity;

import app.store.client.PotentialClientAdapter;
import app.store.contract.PotentialClientContract;
import app.store.presenter.PotentialClientPresenterImpl;

public class PotentialClientListFragment extends BaseToolbarListFragment<PotentialClientPresenterImpl> implements PotentialClientContract.PotentialClientView {
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private PotentialClientAdapter adapter;
    private String enterpriseId;

    /**
     * The bundle should carry "eId" for the list and the menu action to target an enterprise.
     */
    public static PotentialClientListFragment newInstance(Bundle bundle) {
        PotentialClientListFragment fragment = new PotentialClientListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.course_potential_client);
    }

    @Override
    public void showDescription(String title, String description) {
        mTvDescription.setText(description);
        mTvTitle.setText(title);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both setCurrentPage and the verification-record menu action use this id. It stays null when
        // the argument is absent.
        enterpriseId = BundleUtils.getFragmentArguments(this).getString("eId");
    }

    @Override
    protected void initParams() {
        // Populates injected members; setCurrentPage calls presenter, so it must be non-null by
        // the time a page is requested.
        createComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_verification_record, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_verification_record) {
            startActivity(VerificationRecordListActivity.createIntent(getActivity(), enterpriseId));
        }
        // The result of super is returned even after starting the activity, so the selection is
        // not consumed here and still passes to base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Lazy creation keeps one adapter and one listener however often the base asks for the
        // list config.
        if (adapter == null) {
            adapter = new PotentialClientAdapter();
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                if (view.getId() == R.id.ic_phone) {
                    // The position comes from the click callback, and the item's phone string is
                    // passed to the dialog unchanged.
                    DialogUtils.showDialog(getActivity(), adapter.getItem(position).getPhone());
                }
            });
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // currentPage is passed through unchanged; enterpriseId may be null when the argument was
        // absent.
        presenter.getPotentialClientList(enterpriseId, currentPage, getPageSize());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_potential_client;
    }

    @Override
    public boolean shouldLazyLoad() {
        // Returning true opts this fragment into the base class's lazy-load path.
        return true;
    }
}
