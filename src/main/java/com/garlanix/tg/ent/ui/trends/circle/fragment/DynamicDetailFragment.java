/*
 * Shows one circle trend post in detail and lets the user like it, comment on it, reply to a
 * comment or delete it. A CircleDetailPresenter makes the requests and answers through the
 * DailyDetailContract.View callbacks. initData reads the post id and TrendsType from the
 * arguments, asks for the detail and keeps the editor disabled until onDetailLoaded succeeds. Each
 * successful load, like or comment updates the cached detailBean and re-runs bindDetail over the
 * whole view. The commentConfig field is shared state: a comment tap or the popup's comment item
 * sets it, sendComment reads it, and a successful comment clears it.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.keyboard.ListFaceView;
import com.garlanix.tg.ent.common.widget.keyboard.RichKeyboard;
import com.garlanix.tg.ent.enums.SubjectType;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;
import com.garlanix.tg.ent.ui.trends.circle.model.ChildTrendEvent;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentConfig;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyDetailBean;
import com.garlanix.tg.ent.ui.trends.circle.model.ImgModel;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;
import com.garlanix.tg.ent.ui.trends.circle.model.ReplyEvent;
import com.garlanix.tg.ent.ui.trends.circle.model.ScoreModel;
import com.garlanix.tg.ent.ui.trends.circle.widgets.ActionPopupWindow;
import com.garlanix.tg.ent.ui.trends.circle.widgets.CommentListView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.MultiImageView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.PraiseListView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.WarpLinearLayout;

import app.session.SessionManager;
import app.trends.contract.DailyDetailContract;
import app.trends.circle.presenter.CircleDetailPresenter;
import app.util.ui.SpannableUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailFragment extends LazyFragment<CircleDetailPresenter> implements DailyDetailContract.View {


    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.multi_img_view)
    MultiImageView multiImgView;
    @BindView(R.id.iv_duoren_btn)
    ImageView ivDuoren;
    @BindView(R.id.dig_comment_body)
    LinearLayout digCommentBody;
    @BindView(R.id.sns_btn)
    ImageView snsBtn;
    @BindView(R.id.comment_list)
    CommentListView commentListView;
    @BindView(R.id.lin_dig)
    View linDig;
    @BindView(R.id.praise_listView)
    PraiseListView praiseListView;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.warp_linear_layout)
    WarpLinearLayout warpLinearLayout;
    @BindView(R.id.rich_keyboard)
    RichKeyboard mRichKeyboard;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.list_player)
    ImageView videoPlayer;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;

    /**
     * Read from the "trendsType" argument; copied into every CommentConfig and posted with each
     * ChildTrendEvent.
     */
    private TrendsType trendsType;
    /**
     * Time of the last like tap the popup accepted; starts at 0, so the first tap always passes
     * the 700 ms check.
     */
    private long lastClickTime;
    /**
     * Set by a successful onDetailLoaded; the like and comment callbacks append to its lists and
     * rebind from it.
     */
    private DailyDetailBean detailBean;


    public static DynamicDetailFragment newInstance(Bundle bundle) {
        DynamicDetailFragment instance = new DynamicDetailFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Target of the next send: a public comment or a reply to a chosen comment. When it is null,
     * sendComment builds a public one.
     */
    private CommentConfig commentConfig;
    /**
     * Post id from the "id" argument; used as the target when sendComment has to build its own
     * config.
     */
    private Long dynamicId;


    /**
     * Any touch on the detail container collapses the keyboard and its panels. Returning false
     * leaves the touch unconsumed, so the container's own touch handling still runs.
     */
    @OnTouch(R.id.trends_detail_container)
    public boolean onViewClicked() {
        if (mRichKeyboard != null) {
            mRichKeyboard.hideAll();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    protected void initData() {
        // A missing "id" argument falls back to 0, which is passed to loadDetail as is.
        dynamicId = getArguments().getLong("id", 0);
        setupToolbar();
        trendsType = (TrendsType) getArguments().getSerializable("trendsType");
        // Relies on presenter having already been injected by initViews.
        presenter.loadDetail(dynamicId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListFaceView listFaceView = new ListFaceView(activity);
        // The emoji panel writes into the same editor that the send button reads from.
        listFaceView.bindEditText(mRichKeyboard.getEditor());
        listFaceView.setLayoutParams(params);
        mRichKeyboard.addMenuView(listFaceView);
        // Typing stays off until onDetailLoaded calls restoreEditor, so no comment can be sent
        // before detailBean exists.
        mRichKeyboard.disableEditor();
        // Sends the editor's current text unchanged.
        mRichKeyboard.getBtnSend().setOnClickListener(view -> {
            String content = mRichKeyboard.getEditor().getText().toString();
            sendComment(content);
        });
    }


    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    /**
     * Hides the keyboard and then posts the text under the current commentConfig. If no config is
     * set, it builds a public comment on dynamicId with the reply user and parent id left unset. A
     * reply config set by tapping a comment carries that comment's user id, user name and id as
     * the parent into the CommentModel. The result comes back in onCommentLoaded.
     */
    private void sendComment(String content) {
        mRichKeyboard.hideAll();
        if (commentConfig == null) {
            commentConfig = new CommentConfig();
            commentConfig.commentType = CommentConfig.Type.PUBLIC;
            commentConfig.trendsType = trendsType;
            commentConfig.id = dynamicId;
            commentConfig.hintMsg = "评论...";
        }
        CommentModel commentModel = new CommentModel();
        commentModel.setContent(content);
        commentModel.setRefUserId(commentConfig.replyUserId);
        commentModel.setRefUserName(commentConfig.replyUserName);
        commentModel.setParentId(commentConfig.parentId);
        presenter.addComment(commentConfig.id, commentModel);
    }

    private void setupToolbar() {
        setupToolbarWithResId(toolbar, R.string.title_detail);
    }

    /**
     * On success it shows the server message, tells listeners through a ChildTrendEvent and closes
     * the host activity. On failure it shows a fixed network error toast and stays open.
     */
    @Override
    public void onDeleted(boolean success, String msg) {
        if (success) {
            ToastUtils.showBottom(msg);
            EventBus.getDefault().post(new ChildTrendEvent(trendsType, 1));
            activity.finish();
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }

    /**
     * Asks for confirmation before deleting. Cancel only dismisses the dialog; confirm requests
     * the delete, whose result arrives in onDeleted.
     */
    private void showDeleteDialog(DailyDetailBean bean) {
        new CommonAlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage("是否确认删除？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    presenter.deleteTrends(bean.getId());
                }).create().show();
    }

    /**
     * A failed load posts a ReplyEvent, shows the message and closes the activity. A successful
     * one caches the bean, binds it and enables the editor.
     */
    @Override
    public void onDetailLoaded(boolean success, DailyDetailBean detailBean, String msg) {
        if (success) {
            this.detailBean = detailBean;
            bindDetail(detailBean);
            mRichKeyboard.restoreEditor();
        } else {
            EventBus.getDefault().post(new ReplyEvent());
            ToastUtils.showBottom(msg);
            activity.finish();
        }
    }

    /**
     * Fills every view from bean and rewires every listener. It runs after the first load and
     * again after each like or comment, so each step must work when repeated: the score layout is
     * emptied before it is refilled, and each listener is replaced.
     */
    private void bindDetail(DailyDetailBean bean) {
        nameTv.setText(bean.getSenderModel().getUserName());
        Glide.with(activity).load(bean.getSenderModel().getLogo()).centerCrop()
                .placeholder(R.color.default_img_color)
                .error(R.color.default_head_color)
                .into(headIv);
        // ivDuoren is shown only when the post has child entries and trendsType is FORTHWITH.
        if (bean.getChildModelList() != null && bean.getChildModelList().size() > 0 && trendsType == TrendsType.FORTHWITH)
            ivDuoren.setVisibility(View.VISIBLE);
        timeTv.setText(DateTimeUtils.getTimeAgo(bean.getLastUpdated()));
        if (!TextUtils.isEmpty(bean.getContent())) {
            // Non-empty content goes through SpannableUtils before display; empty or null content
            // hides the text view.
            tvContent.setText(SpannableUtils.createSpannable(getActivity(), bean.getContent()));
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if (bean.getScoreModelList() != null && bean.getScoreModelList().size() > 0) {
            // Without this clear, each rebind would add the score labels a second time.
            warpLinearLayout.removeAllViews();
            for (ScoreModel scoreModel : bean.getScoreModelList()) {
                TextView score = new TextView(activity);
                score.setTextColor(Color.parseColor("#101010"));
                score.setTextSize(15);
                // Each label is the SubjectType name for the catalog id, a full-width colon, the
                // score converted by NumberUtils.doubleToInt, and a fixed suffix.
                score.setText(SubjectType.getSubjectTypeName(scoreModel.getCatalogId().intValue()) + "：" + NumberUtils.doubleToInt((scoreModel.getScore())) + "分");
                warpLinearLayout.addView(score);
            }

        } else {
            warpLinearLayout.setVisibility(View.GONE);
        }
        // The delete button is shown on every bound post.
        deleteBtn.setVisibility(View.VISIBLE);
        deleteBtn.setOnClickListener(v -> showDeleteDialog(bean));
        List<LikeModel> likes = bean.getLikeModelList();
        List<CommentModel> comments = bean.getCommentModelList();
        // Which sections are visible is decided by hasLikeModelList and hasCommentModelList, not
        // by checking the lists directly.
        boolean hasLikes = bean.hasLikeModelList();
        boolean hasComments = bean.hasCommentModelList();
        if (!hasLikes && !hasComments) {
            digCommentBody.setVisibility(View.GONE);
        } else {
            if (hasLikes) {
                praiseListView.setOnItemClickListener(position -> {

                });
                praiseListView.setDatas(likes);
                praiseListView.setVisibility(View.VISIBLE);
            } else {
                praiseListView.setVisibility(View.GONE);
            }

            if (hasComments) {
                commentListView.setOnItemClickListener(position -> {

                    // Uses the list captured at bind time. onCommentLoaded appends to this same
                    // list object and rebinds, so tap positions match the rows shown.
                    CommentModel commentModel = comments.get(position);
                    // Tapping one of the logged-in user's own comments does nothing; only other
                    // users' comments open a reply.
                    if (SessionManager.getInstance().getLoginInfo().getId().longValue() != commentModel.getUserId()) {
                        //创建回复配置
                        commentConfig = new CommentConfig();
                        commentConfig.commentPosition = position;
                        commentConfig.commentType = CommentConfig.Type.REPLY;
                        commentConfig.replyUserId = commentModel.getUserId();
                        commentConfig.replyUserName = commentModel.getUserName();
                        commentConfig.trendsType = trendsType;
                        commentConfig.id = bean.getId();
                        // The tapped comment becomes the reply's parent, and the hint names the
                        // user being answered.
                        commentConfig.parentId = commentModel.getId();
                        commentConfig.hintMsg = "回复" + commentModel.getUserName();
                        showCommentKeyboard(commentConfig);
                    }
                });
                commentListView.setOnItemLongClickListener((position) -> {

                });
                commentListView.setDatas(comments);
                commentListView.setVisibility(View.VISIBLE);
            } else {
                commentListView.setVisibility(View.GONE);

            }
            digCommentBody.setVisibility(View.VISIBLE);
        }
        // The linDig view is shown only when both likes and comments are present.
        linDig.setVisibility(hasLikes && hasComments ? View.VISIBLE : View.GONE);
        // A new popup is made on each bind, so the like item's title reflects the current likes.
        ActionPopupWindow mActionPopupWindow = new ActionPopupWindow(activity);
        // A non-null like id for the logged-in user selects the liked title, which is what the
        // click handler later checks.
        if (bean.getCurUserLikeId(SessionManager.getInstance().getLoginInfo().getId()) != null) {
            mActionPopupWindow.getActionItems().get(0).mTitle = "已赞";
        } else {
            mActionPopupWindow.getActionItems().get(0).mTitle = "赞";
        }
        // Called after the title change so the popup uses the new title.
        mActionPopupWindow.update();
        mActionPopupWindow.setOnItemClickListener((item, position) -> {
            if (position == 0) {
                // Debounces like taps: with lastClickTime at 10000, a tap at 10500 (500 < 700) is
                // ignored, and a tap at 10800 passes and sets lastClickTime to 10800.
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The item's title decides the action. Only the not-yet-liked title sends a like;
                // the other title shows a toast instead.
                if ("赞".equals(item.mTitle.toString())) {
                    //点赞
                    presenter.addLikeModel(bean.getId());
                } else {
                    ToastUtils.showBottom("您已赞过此条动态啦");
                }
            } else if (position == 1) {
                // Popup item 1 starts a public comment on this post and opens the keyboard.
                commentConfig = new CommentConfig();
                commentConfig.commentType = CommentConfig.Type.PUBLIC;
                commentConfig.trendsType = trendsType;
                commentConfig.id = bean.getId();
                commentConfig.hintMsg = "评论...";
                showCommentKeyboard(commentConfig);

            }
        });
        snsBtn.setOnClickListener(view -> mActionPopupWindow.show(view));
        List<ImgModel> imgModelList = bean.getImgModelList();
        if (imgModelList != null && imgModelList.size() > 0) {
            multiImgView.setVisibility(View.VISIBLE);
            multiImgView.setList(imgModelList);
            multiImgView.setOnItemClickListener((view, position) -> {
                // Collects every image link so the preview can page through all of them, starting
                // at the tapped position.
                ArrayList<String> list = new ArrayList<String>();
                for (ImgModel imgModel : imgModelList) {
                    list.add(imgModel.getLink());
                }
                Intent intent = new Intent(activity, PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("IMAGE_INFO", list);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            });
        } else {
            multiImgView.setVisibility(View.GONE);
        }

        // Only the first multimedia entry is considered, and only when its type equals 1.
        if (bean.getMultimediaModelList() != null && bean.getMultimediaModelList().size() > 0
                && bean.getMultimediaModelList().get(0).getType() == 1) {

            videoPlayer.setVisibility(View.VISIBLE);
            flVideo.setVisibility(View.VISIBLE);


            // The thumbnail URL is the media link plus ".jpg". The same default image is used
            // while loading and on error.
            Glide.with(activity)
                    .load(bean.getMultimediaModelList().get(0).getLink() + ".jpg")
                    .placeholder(R.mipmap.jpg_morentupian)
                    .error(R.mipmap.jpg_morentupian)
                    .into(videoPlayer);
            videoPlayer.setOnClickListener(v ->
                    startActivity(VideoPreviewActivity.createIntent(activity,
                            bean.getMultimediaModelList().get(0).getLink(),
                            bean.getMultimediaModelList()
                                    .get(0).getLink() + ".jpg")));
        } else {
            flVideo.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the config so the next sendComment uses it, shows its hint and brings up the soft
     * keyboard. A null config is ignored.
     */
    private void showCommentKeyboard(CommentConfig commentConfig) {
        if (commentConfig != null) {
            this.commentConfig = commentConfig;
            mRichKeyboard.getEditor().setHint(commentConfig.hintMsg);
            // The keyboard is shown 50 ms later through the view's message queue rather than right
            // away.
            mRichKeyboard.postDelayed(() -> KeyboardUtils.showKeyboard(mRichKeyboard.getEditor()), 50);
        }
    }


    /**
     * On success the new like is appended to detailBean's list, which is created if absent, and
     * the view is rebound. This also switches the popup's like title, so a later tap gives the
     * already-liked toast.
     */
    @Override
    public void onLikeLoaded(boolean success, LikeModel likeModel) {
        if (success) {
            List<LikeModel> likes = detailBean.getLikeModelList();
            if (likes == null) {
                likes = new ArrayList<LikeModel>();
                likes.add(likeModel);
                detailBean.setLikeModelList(likes);
            } else {
                likes.add(likeModel);
            }
            bindDetail(detailBean);
            EventBus.getDefault().post(new ChildTrendEvent(trendsType, 1));
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }

    /**
     * On success the new comment is appended to detailBean's list, which is created if absent. The
     * editor is cleared, its hint is reset and the view is rebound.
     */
    @Override
    public void onCommentLoaded(boolean success, CommentModel commentModel) {
        if (success) {

            // Clearing the config means a later send without choosing a target becomes a public
            // comment on dynamicId.
            commentConfig = null;
            List<CommentModel> comments = detailBean.getCommentModelList();
            if (comments == null) {
                comments = new ArrayList<CommentModel>();
                comments.add(commentModel);
                detailBean.setCommentModelList(comments);
            } else {
                comments.add(commentModel);
            }
            mRichKeyboard.getEditor().setText("");
            mRichKeyboard.getEditor().setHint("评论...");
            mRichKeyboard.hideAll();
            commentConfig = null;
            bindDetail(detailBean);
            EventBus.getDefault().post(new ChildTrendEvent(trendsType, 1));
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }
}
