/*
 * Shows one group-buying template with a paged list of its groups, a header with template details
 * and progress counts, and actions to share, finish or delete the template. Paging goes through
 * setCurrentPage to the presenter. For the first page, onDataReceived binds the header and stores
 * the template, ent model and first group, which the share, toolbar and prepareShare code read
 * later. Per-group countdowns in the adapter follow resume, pause and destroy, and a countdown
 * that ends triggers a delayed refresh.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.enums.GroupBuyingTemplateStatus;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.groupon.activity.GroupBuyingMembersActivity;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingDetailModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingEntModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingInfoModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingShareModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.garlanix.tg.ent.ui.groupon.widget.dialog.InviteJoinGroupDialog;

import app.groupon.adapter.GroupBuyingAdapter;
import groupon.contract.GroupBuyingDetailContract;
import groupon.presenter.GroupBuyingSharePresenter;
import groupon.share.CountdownPresenter;
import groupon.template.GroupBuyingViews;

import java.util.List;

/**
 * 拼团详情
 */
public class GroupBuyingDetailFragment
        extends BaseToolbarListFragment<GroupBuyingSharePresenter>
        implements
        GroupBuyingDetailContract.View,
        CountdownPresenter.Listener {

    private TextView shareButton;
    private TextView emptyHintText;
    private TextView toolbarTitle;

    /**
     * Read from the "templateId" and "eId" arguments in onBeforeInflate, and sent with every page
     * request, share request and members intent.
     */
    private String templateId;
    private String entId;
    /**
     * Cleared when data or an error arrives; while it is true, an ending countdown does not start
     * another refresh.
     */
    private boolean loading;

    /**
     * These three are set by bindHeader on first-page loads. showInviteDialog and prepareShare
     * dereference entModel and templateModel, so sharing needs a first page to have loaded.
     */
    private GroupBuyingEntModel entModel;
    private GroupBuyingTemplateModel templateModel;
    private GroupBuyingModel firstGroupBuying;
    private GroupBuyingAdapter adapter;

    /**
     * Created once on first use and reused on later first-page binds.
     */
    private View headerView;
    private View footerView;
    private LinearLayout detailLayout;
    private LinearLayout membersLayout;

    public static GroupBuyingDetailFragment newInstance(Bundle bundle) {
        GroupBuyingDetailFragment fragment = new GroupBuyingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected long getRefreshDelay() {
        // Milliseconds that refreshDelayed waits before calling onRefresh.
        return 1000;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_group_buying_detail);
    }

    /**
     * Builds the adapter only on the first call and returns the same one afterwards, so the
     * listeners below are attached once.
     */
    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new GroupBuyingAdapter(this);
            adapter.setOnItemClickListener((view, position) -> {

            });
            adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
                // Only taps on a group's info area open the members page for that group; other
                // child views are ignored.
                if (view.getId() == R.id.rl_group_info) {
                    //跳转到拼团成员页面
                    startMembersActivity(adapter.getItem(position).getId());
                }
            });
            // The member click is routed to showInviteDialog, so its argument is used as the group
            // id to share.
            adapter.setMemberClickListener(this::showInviteDialog);
        }
        return adapter;
    }

    @Override
    public void onFinished(boolean succeeded, String message) {
        // The message is shown whatever the result; only success reloads the list.
        showLongToast(message);
        if (succeeded) {
            refresh();
        }
    }

    @Override
    public void onDeleted(boolean succeeded, String message) {
        showLongToast(message);
        // After a successful delete the hosting activity is closed, since the template no longer
        // exists to show.
        if (succeeded) {
            activity.finish();
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        templateId = bundle.getString("templateId");
        entId = bundle.getString("eId");
    }

    @Override
    protected void initViews() {
        super.initViews();

        shareButton = rootView.findViewById(R.id.tv_share);
        // Before any group exists firstGroupBuying is null, and an empty group id is shared
        // instead.
        shareButton.setOnClickListener(v -> showInviteDialog(firstGroupBuying == null ? "" : firstGroupBuying.getId()));

        toolbarTitle = rootView.findViewById(R.id.txt_toolbar_small_title);
        // The small toolbar title acts as the finish or delete action, labelled by
        // updateToolbarStatus. Statuses other than WORKING and FINISH do nothing on tap.
        toolbarTitle.setOnClickListener(v -> {
            if (templateModel != null) {
                if (templateModel.getStatus() == GroupBuyingTemplateStatus.WORKING.getStatus()) {
                    showConfirmDialog("结束拼团提示", "结束后将不可重新开启，所有未成功的拼团将默认成团", GroupBuyingTemplateStatus.WORKING);
                } else if (templateModel.getStatus() == GroupBuyingTemplateStatus.FINISH.getStatus()) {
                    showConfirmDialog("删除确认", "删除后将无法恢复该团购信息，请确认", GroupBuyingTemplateStatus.FINISH);
                }
            }
        });
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Countdowns follow the lifecycle: they start in onResume, pause in onPause and stop in
        // onDestroy. The null checks cover calls made before getListConfig builds the adapter.
        if (adapter != null) {
            adapter.stopCountdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseCountdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.startCountdown();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupon_detail;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        if (presenter != null) {
            // The request is skipped if injection has not set presenter yet.
            presenter.getGroupBuyingDetail(templateId, entId, currentPage, getPageSize());
        }
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    protected void onDataReceived(Object object) {
        loading = false;
        // The cast assumes the loaded data is a GroupBuyingDetailModel.
        GroupBuyingDetailModel model = (GroupBuyingDetailModel) object;
        List<GroupBuyingModel> list = model.getGroupBuyingList();
        //设置拼团成员上限数
        if (model.getTemplateModel() != null) {
            // The member limit reaches the adapter before the list is passed on, so it is in place
            // when the rows arrive.
            adapter.setMemberLimit(model.getTemplateModel().getMemberNumber());
        }

        super.onDataReceived(list);

        // Header and footer logic runs only for the first page: after super.onDataReceived, the
        // page number minus one must equal the start page.
        if ((getPageNumber() - 1) == getStartPage()) {
            bindHeader(model.getTemplateModel(), model.getGroupBuyingInfo(), model.getGroupBuyingEntModel(), model.getFirstGroupBuying());
            // An empty first page shows the footer with its hint; a non-empty one hides the top
            // share button.
            if (CollectionUtils.isEmpty(list)) {
                showFooter(model.getTemplateModel().getStatus());
            } else {
                shareButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(NetworkError error) {
        super.showError(error);
        loading = false;
    }

    @Override
    public void onCountdownEnd(String id) {
        // While a load is in flight, further countdown-end events are dropped instead of queuing
        // more refreshes.
        if (loading) {
            return;
        }
        //有一个团结束了，就刷新
        refresh();
    }

    /**
     * Posts after 50 ms to show the refresh indicator, then refreshDelayed calls onRefresh after
     * getRefreshDelay, so a reload starts about 1050 ms after this call. Does nothing before the
     * refresh layout exists.
     */
    public void refresh() {
        if (refreshLayout != null){
            refreshLayout.postDelayed(() -> {
                refreshLayout.setRefreshing(true);
                refreshDelayed(refreshLayout);
            }, 50);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getEntId() {
        return entId;
    }

    private void refreshDelayed(View view) {
        if (view != null) {
            view.postDelayed(this::onRefresh, getRefreshDelay());
        }
    }

    /**
     * 显示分享弹窗
     *
     * @param groupId 拼团ID
     */
    private void showInviteDialog(String groupId) {
        InviteJoinGroupDialog dialog = new InviteJoinGroupDialog(activity);
        // The listener runs when a share type is picked, so entModel is read at that moment and
        // must already have been set by bindHeader.
        dialog.setListener(type -> {
            if (presenter != null)
                presenter.requestShareInfo(type, templateId, entModel.getDetailCode(), groupId);
        });
        dialog.show();
    }

    /**
     * 跳转到拼团成员页面
     *
     * @param groupId 拼团ID
     */
    private void startMembersActivity(String groupId) {
        Intent intent = new Intent(activity, GroupBuyingMembersActivity.class);
        intent.putExtra("templateId", templateId);
        // An empty groupId, as sent by the header's members row, is passed on unchanged.
        intent.putExtra("eId", entId);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    /**
     * 绑定头部信息
     *
     * @param template   拼团活动信息
     * @param info       拼团完成个数等信息
     * @param entModel   拼团课程信息
     * @param groupModel 首个拼团
     */
    private void bindHeader(GroupBuyingTemplateModel template, GroupBuyingInfoModel info, GroupBuyingEntModel entModel, GroupBuyingModel groupModel) {
        if (headerView == null) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.layout_groupon_detail_header, null);
            detailLayout = headerView.findViewById(R.id.ll_groupon_detail);
            membersLayout = headerView.findViewById(R.id.ll_groupon_members);
            headerView.findViewById(R.id.rl_group_detail).setOnClickListener(v -> toggleDetailVisibility());
            headerView.findViewById(R.id.rl_members).setOnClickListener(v -> startMembersActivity(""));
        }
        this.templateModel = template;
        this.entModel = entModel;
        this.firstGroupBuying = groupModel;

        // The same header view is handed to the adapter on every first-page bind.
        adapter.addHeaderView(headerView);

        // Template details and progress counts fill the header's two sections; the toolbar action
        // is then updated to match the template status just stored.
        GroupBuyingViews.bindTemplate(detailLayout, template);
        GroupBuyingViews.bindInfo(membersLayout, info);

        //更新toolbar状态
        updateToolbarStatus();
    }

    /**
     * Same mapping as on the create-success screen. For example, a share discount of 100 with a
     * month discount of 20 becomes 80.
     */
    @Override
    public GroupBuyingShareModel prepareShare(GroupBuyingShareModel model) {
        model.setCourseName(templateModel.getName());
        model.setCourseType(templateModel.getCourseName());
        model.setDiscount(model.getDiscount() - templateModel.getMonthDiscount());
        model.setMembers(templateModel.getMemberNumber());
        return model;
    }

    private void showFooter(int status) {
        if (footerView == null) {
            footerView = LayoutInflater.from(activity).inflate(R.layout.layout_groupon_detail_footer, null);
            emptyHintText = footerView.findViewById(R.id.tv_empty_hint);
        }
        // FINISH shows the ended hint and hides sharing; any other status shows the hint that no
        // parent has joined yet and the share button.
        adapter.addFooterView(footerView);
        if (status == GroupBuyingTemplateStatus.FINISH.getStatus()) {
            emptyHintText.setText("该活动已结束");
            shareButton.setVisibility(View.GONE);
        } else {
            emptyHintText.setText("还没有家长参团哦～");
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新Toolbar
     */
    private void updateToolbarStatus() {
        if (templateModel != null) {
            if (templateModel.getStatus() == GroupBuyingTemplateStatus.WORKING.getStatus()) {
                toolbarTitle.setTextColor(Color.RED);
                toolbarTitle.setText("结束拼团");
                toolbarTitle.setVisibility(View.VISIBLE);
            } else if (templateModel.getStatus() == GroupBuyingTemplateStatus.FINISH.getStatus()) {
                toolbarTitle.setTextColor(Color.RED);
                // These labels match the two actions showConfirmDialog handles; any other status
                // leaves the title unchanged.
                toolbarTitle.setText("刪除拼团");
                toolbarTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示或隐藏拼团信息
     */
    private void toggleDetailVisibility() {
        // The header's detail row toggles the template details between shown and gone.
        if (detailLayout.getVisibility() == View.GONE) {
            detailLayout.setVisibility(View.VISIBLE);
        } else {
            detailLayout.setVisibility(View.GONE);
        }
    }

    private void showConfirmDialog(String title, String message, GroupBuyingTemplateStatus status) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message)
                .setPositiveButton("确认", (dialog, which) -> {
                    // Confirming on a WORKING template asks the presenter to finish it, and on a
                    // FINISH template to delete it; cancel only dismisses the dialog.
                    if (status == GroupBuyingTemplateStatus.WORKING) {
                        presenter.finishGroupBuying(templateId);
                    } else if (status == GroupBuyingTemplateStatus.FINISH) {
                        presenter.deleteGroupBuying(templateId);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {

                }).setCancelable(true);
        builder.create().show();
    }
}
