/*
 * Shows a paged list of notices for one eId and lets the user delete items or open the publish
 * screen. The base list fragment drives paging by calling setCurrentPage, which asks the presenter
 * for that page. The presenter answers through the NoticeListView callbacks such as
 * onDeleteResult. eId is read from the arguments in onBeforeInflate and is shared by paging,
 * deletion and the publish launch, so it must be set before any of them run. A publish that
 * returns RESULT_OK triggers a refresh.
 */
package com.garlanix.tg.ent.ui.notice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.notice.activity.PublishNoticeActivity;

import course.notice.adapter.NoticeAdapter;
import notice.bean.NoticeBean;
import notice.contract.NoticeContract;
import notice.presenter.NoticePresenter;
import app.vip.util.VipStatusHelper;

public class NoticeListFragment extends BaseToolbarListFragment<NoticePresenter> implements NoticeContract.NoticeListView {

    /**
     * onActivityResult matches this code so that only a publish launched from this screen causes a
     * refresh.
     */
    private static final int REQUEST_CODE_PUBLISH = 1;

    @BindView(R.id.ll_tip_layout)
    LinearLayout llTipLayout;
    private NoticeAdapter adapter;
    private String eId;

    private void startPublish() {
        startActivityForResult(PublishNoticeActivity.createIntent(activity, eId), REQUEST_CODE_PUBLISH);
    }

    public static NoticeListFragment newInstance(Bundle args) {
        NoticeListFragment fragment = new NoticeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_published_notice);
    }

    @Override
    public void onDeleteResult(boolean result, String id, String message) {
        showToast(message);
        if (result) {
            // The row is found by its notice key rather than by the clicked position, so a row
            // that moved while the request ran is still the one removed. A value of -1 means the
            // notice is no longer listed, and then nothing is removed.
            int position = adapter.findPositionByKey(id);
            if (position != -1) {
                adapter.remove(position);
            }
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        eId = BundleUtils.getFragmentArguments(this).getString("eId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // VIP users never see the tip banner. For other users it stays visible until the close
        // view calls onViewClicked, and each time the view is rebuilt it is shown again.
        if (VipStatusHelper.isVipUser()) {
            llTipLayout.setVisibility(View.GONE);
        } else {
            llTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initParams() {
        // This sets presenter, which setCurrentPage and deleteItem call later.
        createComponent().inject(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including a cancelled publish, leaves the list unchanged.
        if (requestCode == REQUEST_CODE_PUBLISH && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_publish, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_publish) {
            startPublish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_btn_delete_layout)
    public void onViewClicked() {
        llTipLayout.setVisibility(View.GONE);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Created once and reused. The click handler below calls getListConfig() again and gets this
        // same instance.
        if (adapter == null) {
            adapter = new NoticeAdapter();
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.fl_notice_delete) {
                    deleteItem((NoticeBean) getListConfig().getItem(position));
                }
            });
        }

        return adapter;
    }

    private void deleteItem(NoticeBean item) {
        // The delete runs asynchronously, and the row stays in the list until onDeleteResult
        // reports success.
        presenter.deleteNotice(eId, item.getNoticeId());
    }

    @Override
    public void setCurrentPage(int page) {
        // The base list fragment supplies page, and the page size comes from its getPageSize.
        presenter.getNoticeList(eId, page, getPageSize());
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end_view, parent, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Turning load-more on makes the base class request further pages through setCurrentPage.
        return true;
    }
}
