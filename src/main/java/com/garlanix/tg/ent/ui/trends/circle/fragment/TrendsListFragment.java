/*
 * Base feed list for trends screens: it pages posts of the subclass's TrendsType through the
 * injected DailyPresenter, ten per page, and turns adapter callbacks into presenter calls for
 * likes, comments and deletions. The presenter reports back through onLikeResult, onCommentResult
 * and onDeleteResult, which patch the matching item in place instead of reloading the list.
 * Writing a comment spans two fields: showCommentInput remembers the target CommentConfig and
 * opens TrendsCommentActivity, onActivityResult captures the typed text, and sendComment combines
 * the two. initParams is empty here, so subclasses perform injection themselves.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.dynamic.activity.TrendsCommentActivity;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.trends.circle.adapter.DynamicAdapter;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentConfig;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyListBean;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;

import app.trends.circle.presenter.DailyPresenter;
import app.trends.contract.TrendsInteractContract;

import java.util.ArrayList;
import java.util.List;

public abstract class TrendsListFragment extends BaseListFragment<DailyPresenter> implements TrendsInteractContract.View {
    /**
     * Created lazily in getListConfig. getTrendsId and setUserId use it without a null check, so
     * getListConfig must have run before either is called.
     */
    private DynamicAdapter feedAdapter;
    /**
     * Target of the comment being written. It is set by showCommentInput and cleared only after a
     * successful onCommentResult; sendComment does nothing while it is null.
     */
    private CommentConfig commentConfig;
    /**
     * The last text returned from the comment screen, offered back as the initial text on the next
     * showCommentInput, and reset to an empty string after a successful comment.
     */
    private String pendingComment;

    @Override
    public View createFooterView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_trends_empty, parent, false);
    }

    @Override
    protected long getRefreshDelay() {
        return 1000L;
    }

    @Override
    protected void initParams() {
    }

    private void refreshDelayed(View v) {
        if (v != null) {
            // When the view is null, no refresh is scheduled at all.
            v.postDelayed(() -> onRefresh(), getRefreshDelay());
        }
    }

    @Override
    public void refresh() {
        if (refreshLayout != null) {
            // Waits 50 ms before showing the spinner, then getRefreshDelay (1000 ms) before
            // onRefresh, so the reload starts about 1050 ms after refresh is called. Nothing
            // happens if refreshLayout does not exist yet.
            refreshLayout.postDelayed(() -> {
                refreshLayout.setRefreshing(true);
                refreshDelayed(refreshLayout);
            }, 50);
        }
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (feedAdapter == null) {
            feedAdapter = new DynamicAdapter(activity);
            // The type is read only once, at adapter creation.
            feedAdapter.setTrendsType(getTrendsType());
            feedAdapter.setOnItemClickListener((view, position) -> {
            });
            feedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_duoren_btn) {

                } else if (view.getId() == R.id.delete_btn) {
                    deleteItem(feedAdapter.getItem(position));
                } else if (view.getId() == R.id.list_player) {

                    // Plays the item's first media link and passes the same link with ".jpg"
                    // appended as the preview image, so the item's media list must hold at least
                    // one entry.
                    startActivity(VideoPreviewActivity.createIntent(getContext(), feedAdapter.getItem(position).getMultimediaModelList().get(0).getLink(), feedAdapter.getItem(position).getMultimediaModelList().get(0).getLink() + ".jpg"));

                }
            });
            feedAdapter.setLikeListener((model, isAdd) -> {
                // When isAdd is false, only a toast is shown and no like request is sent.
                if (isAdd) {
                    presenter.addLikeModel(model.getId());
                } else {
                    ToastUtils.showBottom("您已赞过此条动态啦");
                }

            });
            // Comment and reply clicks share one path; any difference between them is carried in
            // the CommentConfig the adapter passes.
            feedAdapter.setCommentListener((parentId) -> {
                showCommentInput(parentId);
            });
            feedAdapter.setReplyListener((parentId) -> {
                showCommentInput(parentId);
            });
        }
        return feedAdapter;
    }

    @Override
    public boolean isFollowed() {
        return true;
    }

    @Override
    public final long getTrendsId() {
        return feedAdapter.getCurUserId();
    }

    private void showCommentInput(CommentConfig parentId) {
        if (parentId != null) {
            commentConfig = parentId;
            // onActivityResult expects this screen's result under request code 111, with the text
            // in extra_result_comment.
            TrendsCommentActivity.start(this, pendingComment, parentId.hintMsg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The text is kept whenever data comes back, even without RESULT_OK, so it is offered
        // again next time; only RESULT_OK sends it.
        if (requestCode == 111 && intent != null) {
            pendingComment = intent.getStringExtra("extra_result_comment");
            if (resultCode == Activity.RESULT_OK) {
                sendComment(pendingComment);
            }
        }
    }

    private void sendComment(String text) {
        // With no target set, nothing is sent, but the text stays in pendingComment.
        if (commentConfig != null) {
            CommentModel commentModel = new CommentModel();
            commentModel.setContent(text);
            commentModel.setRefUserId(commentConfig.replyUserId);
            commentModel.setRefUserName(commentConfig.replyUserName);
            commentModel.setParentId(commentConfig.parentId);
            // The reply target and parent come from the config, while the post id in config.id is
            // passed separately.
            presenter.addComment(commentConfig.id, commentModel);
        }
    }

    private void showDeleteDialog(DailyListBean _deletId) {
        new CommonAlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage("是否确认删除？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", ((dialog, which) -> {
                    dialog.dismiss();
                    presenter.deleteTrends(Long.valueOf(_deletId.getId()));
                }))
                .create().show();
    }

    protected void deleteItem(DailyListBean _deletId) {
        showDeleteDialog(_deletId);
    }

    @Override
    public void onLikeResult(boolean success, Long id, LikeModel likeModel) {
        if (success) {
            // findPosition returns -1 when no loaded item has this id, and the result is then
            // ignored.
            int position = feedAdapter.findPosition(id);
            if (position != -1) {
                DailyListBean dailyBean = feedAdapter.getData().get(position);
                List<LikeModel> models = dailyBean.getLikeModelList();
                // Appends to the existing list, or creates a new one when the post's like list is
                // null.
                if (models != null) {
                    models.add(likeModel);
                } else {
                    List<LikeModel> oldModels = new ArrayList<>();
                    oldModels.add(likeModel);
                    dailyBean.setLikeModelList(oldModels);
                }
                // The index passed to notifyItemChanged comes from getHeaderPosition, not from the
                // data index found above.
                feedAdapter.notifyItemChanged(feedAdapter.getHeaderPosition(id));
            }
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }

    }

    @Override
    public void onCommentResult(boolean success, Long id, CommentModel _commentModel) {
        if (success) {
            int position = feedAdapter.findPosition(id);
            if (position != -1) {
                DailyListBean dailyBean = feedAdapter.getData().get(position);
                List<CommentModel> models = dailyBean.getCommentModelList();
                if (models != null) {
                    models.add(_commentModel);
                } else {
                    List<CommentModel> oldModels = new ArrayList<>();
                    oldModels.add(_commentModel);
                    dailyBean.setCommentModelList(oldModels);
                }
                feedAdapter.notifyItemChanged(feedAdapter.getHeaderPosition(id));
            }
            // Both fields are cleared only on success, so after a failure the same target and text
            // are still available for another attempt.
            commentConfig = null;
            pendingComment = "";
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }

    }

    @Override
    public void onDeleteResult(boolean success, String message, Long _id) {
        if (success) {
            // The presenter's message is shown in both outcomes; only a success removes the post
            // from the adapter by id.
            ToastUtils.showBottom(message);
            if (feedAdapter != null) {
                feedAdapter.removeById(_id);
            }
        } else {
            ToastUtils.showBottom(message);
        }
    }

    @Override
    public boolean isCurrentUser() {
        // True only while the current page number equals the start page.
        return getPageNumber() == getStartPage();
    }

    @Override
    public abstract TrendsType getTrendsType();

    @Override
    public void setUserId(long userId) {
        feedAdapter.setCurUserId(userId);
    }

    @Override
    protected void handleError(NetworkError e) {
        // If the list has no items, the base class handles the error. Otherwise the spinner is
        // stopped and a long toast with the error message is shown, leaving the loaded items in
        // place.
        if (getListConfig() == null || getListConfig().isEmpty()) {
            super.handleError(e);
            return;
        }
        hideRefreshing();
        showLongToast(NetworkHelper.getErrorMessage(e));
    }

    @Override
    public void setCurrentPage(int page) {
        // Only the page number reaches the presenter; the page size from getPageSize is not passed
        // here.
        presenter.onPageChanged(page);
    }
}
