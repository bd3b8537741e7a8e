/*
 * Shows the saved quick-comment phrases as one non-paging list. The user can pick a phrase, which
 * closes the host activity with that phrase as the result, or switch into a selection mode to
 * delete several. Taps arrive through onViewClicked and the adapter listeners. The adapter's
 * select-all flag is the shared state that decides whether an item tap picks or toggles, and what
 * the publish button shows. New phrases are appended to the adapter and saved one at a time
 * through the presenter, while deletions replace the whole list and save it in one call.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.dynamic.model.FastComment;
import com.garlanix.tg.ent.ui.trends.circle.widgets.dialog.NewReviewDialog;

import f.f.a.c.k.i.adapter.ShortcutCommentAdapter;
import f.f.a.c.k.i.contract.ShortcutCommentContract;
import f.f.a.c.k.i.presenter.ShortcutCommentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FastCommentListFragment extends BaseListFragment<ShortcutCommentPresenter>
        implements ShortcutCommentContract.View {

    private int type;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_add_fast_comment)
    ImageView mIvAddFastComment;
    @BindView(R.id.rl_select)
    RelativeLayout mRlSelect;
    @BindView(R.id.iv_select_count)
    ImageView mIvSelectCount;
    private ShortcutCommentAdapter adapter;

    public static FastCommentListFragment newInstance(Bundle args) {
        FastCommentListFragment fragment = new FastCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // A missing "type" key yields 0, since Bundle.getInt defaults to zero; the value is only
        // reported back through getSourceId.
        type = bundle.getInt("type");
    }

    @Override
    public int getSourceId() {
        return type;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The host activity must be a SingleFragmentActivity, or this cast throws.
        SingleFragmentActivity act = (SingleFragmentActivity) activity;
        act.setSupportActionBar(mToolbar);
        mTvMainTitle.setText(R.string.trends_fast_comment);
        mTvCancel.setText(R.string.trends_back);
        mTvPublish.setText(R.string.trends_edit);
        mTvPublish.setEnabled(true);
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @OnClick({R.id.iv_add_fast_comment, R.id.tv_cancel, R.id.tv_publish, R.id.ll_select,
                     R.id.tv_delete_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_add_fast_comment:
            showAddDialog();
            break;
        case R.id.tv_cancel:
            activity.finish();
            break;
        case R.id.tv_publish:
            updatePublishState();
            break;
        case R.id.tv_delete_select:
            deleteSelected();
            break;
        case R.id.ll_select:
            toggleSelectAll();
            break;
        default:
            break;
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is created once and reused, so the listeners below are attached only on the
        // first call.
        if (adapter == null) {
            adapter = new ShortcutCommentAdapter();
            adapter.setOnItemChildClickListener((parentView, view, position) -> {
                if (view.getId() == R.id.fl_select) {
                    adapter.toggleSelect(position);
                    refreshSelectCount();
                }
            });
            adapter.setOnItemClickListener((view, position) -> {
                // In selection mode a tap flips the row's select flag and redraws every row;
                // outside it the tapped phrase is returned to the caller.
                if (adapter.isSelectAll()) {
                    adapter.getItem(position).setSelect(!adapter.getItem(position).isSelect());
                    adapter.notifyDataSetChanged();
                    refreshSelectCount();
                } else {
                    finishWithResult(adapter.getItem(position));
                }
            });
        }
        return adapter;
    }


    private void finishWithResult(FastComment item) {
        // A null item is ignored and the screen stays open.
        if (item == null) { return; }

        ArrayList<FastComment> result = new ArrayList<>();
        result.add(item);

        Intent ret = new Intent();
        // The caller reads a list holding exactly one phrase under "result_select_comment".
        ret.putParcelableArrayListExtra("result_select_comment", result);
        activity.setResult(Activity.RESULT_OK, ret);
        activity.finish();
    }

    @Override
    public void setCurrentPage(int type) {
        // The page argument is ignored; every call reloads the full list from the presenter.
        presenter.loadComments();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getPageSize() {
        // With refresh and load-more both off, this asks for the whole list as a single page.
        return Integer.MAX_VALUE;
    }

    private void addComment(String comment) {
        FastComment item = new FastComment();
        item.setComment(comment);
        // A random UUID gives each new phrase its own id before it is saved.
        item.setId(UUID.randomUUID().toString());
        // Inserting at index size() appends the phrase at the end of the list.
        adapter.addData(adapter.getData().size(), item);
        presenter.saveComment(item);
    }

    private void showAddDialog() {
        NewReviewDialog dialog = new NewReviewDialog(activity);

        dialog.setListener((type, data) -> {
            String review = data;
            if (type == NewReviewDialog.TYPE_OK) {
                // An empty entry shows a toast and leaves the dialog open so the user can keep
                // typing; only a non-empty entry closes the dialog and is added.
                if (review == null || review.equals("")) {
                    showToast("快捷内容不能为空");
                } else {
                    dialog.dismiss();
                    addComment(review);
                }
            } else if (type == NewReviewDialog.TYPE_CANCEL) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void updatePublishState() {
        // The label and visibility set here describe the state after the toggle below. From normal
        // mode the button reads delete, the select bar appears and the add icon is hidden. From
        // selection mode the button reads edit and the add icon returns.
        if (adapter.isSelectAll()) {
            mTvPublish.setText(R.string.trends_edit);
        } else {
            mTvPublish.setText(R.string.trends_delete);
        }
        setEditMode(adapter.isSelectAll());
        adapter.toggleSelectAll();
    }


    private void setEditMode(boolean isEditMode) {
        mRlSelect.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mIvAddFastComment.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    private void toggleSelectAll() {
        if (adapter != null) {
            adapter.selectAll(!adapter.isAllSelected());
            refreshSelectCount();
        }
    }

    private void refreshSelectCount() {
        // The icon reflects only whether every item is selected, not how many are.
        mIvSelectCount.setImageResource(adapter.isAllSelected() ? R.mipmap.xuanzhong
                                                : R.mipmap.daixuan);
    }

    private void deleteSelected() {
        List<FastComment> dest = new ArrayList<>();
        List<FastComment> source = adapter.getData();
        for (FastComment comment : source) {
            if (!comment.isSelect()) {
                dest.add(comment);
            }
        }
        // Equal sizes mean no item was selected, so there is nothing to delete or save.
        if (dest.size() == source.size()) {
            return;
        }

        // The remaining list is saved at once below, while the adapter swap is posted 50 ms later
        // on the list view.
        recyclerView.postDelayed(() -> {
            adapter.setData(dest);
        }, 50);
        presenter.saveComments(dest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_comment;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }
}
