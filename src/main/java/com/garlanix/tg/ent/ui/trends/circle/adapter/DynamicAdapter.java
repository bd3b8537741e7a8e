/*
 * Drives the list of circle posts: convert binds one DailyListBean to a row, filling in the
 * header, text, score tags, likes and comments, the like/comment popup, the image grid and the
 * video thumbnail. Callers supply three listeners and a TrendsType. Popup actions and comment taps
 * are turned into like calls or CommentConfig objects that are handed to those listeners. Rows are
 * matched to posts by id through findPosition, which removeById and getHeaderPosition build on.
 * Every optional section sets its visibility in both branches because row views are recycled and
 * would otherwise keep the state of an earlier post.
 */
package com.garlanix.tg.ent.ui.trends.circle.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.enums.SubjectType;
import com.garlanix.tg.ent.enums.TrendsType;
import app.session.SessionManager;
import app.util.ui.SpannableUtils;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentConfig;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyListBean;
import com.garlanix.tg.ent.ui.trends.circle.model.ImgModel;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;
import com.garlanix.tg.ent.ui.trends.circle.model.MultimediaModelList;
import com.garlanix.tg.ent.ui.trends.circle.model.ScoreModel;
import com.garlanix.tg.ent.ui.trends.circle.widgets.ActionPopupWindow;
import com.garlanix.tg.ent.ui.trends.circle.widgets.CommentListView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.MultiImageView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.PraiseListView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseRecyclerAdapter<DailyListBean> {
    public static final String DYNAMIC_TAG = "DynamicAdapter";
    private Context context;
    private LikeListener likeListener;
    private CommentListener commentListener;
    /**
     * Only set and returned by the accessors shown; convert reads the logged-in id from
     * SessionManager instead.
     */
    private Long curUserId = 0L;
    private ReplyListener replyListener;
    /**
     * One timestamp shared by all rows, so the 700 ms like throttle applies across the whole list,
     * not per post.
     */
    private long lastClickTime;
    /**
     * Read by convert to decide whether the multi-person button shows, and copied into every
     * CommentConfig built for comments and replies.
     */
    private TrendsType trendsType;

    public DynamicAdapter(Context context) {
        super(R.layout.adapter_circle_item, null);
        this.context = context;
    }

    /**
     * Scans the whole list without stopping early, so with duplicate ids it returns the index of
     * the last match. It returns -1 when nothing matches or the list is empty.
     */
    public int findPosition(Long id) {
        int pos = -1;

        for (int i = 0; i < getData().size(); i++) {
            if (NumberUtils.isLongEqual(id, getItem(i).getId())) {
                pos = i;
            }
        }

        return pos;
    }

    /**
     * Does nothing when the id is absent, so removing an id twice is harmless.
     */
    public void removeById(Long id) {

        int pos = findPosition(id);
        if (pos != -1) {
            super.remove(pos);
        }

    }

    public interface LikeListener {
        void onLike(DailyListBean item, boolean isNeedLike);
    }

    public interface CommentListener {
        void onCommentConfig(CommentConfig commentConfig);
    }

    public interface ReplyListener {
        void onReplyConfig(CommentConfig commentConfig);
    }

    public void setCurUserId(Long curUserId) {
        this.curUserId = curUserId;
    }

    public long getCurUserId() {
        return this.curUserId;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DailyListBean data) {

        // The time text comes from the post's last-updated value. The multi-person button is wired
        // through the base adapter's ChildClickListener, so its taps go through the adapter's
        // child-click handling rather than a listener set here.
        viewHolder.setText(R.id.name_tv, data.getSenderModel().getUserName())
                .setText(R.id.time_tv, DateTimeUtils.getTimeAgo(data.getLastUpdated()))
                .setClickHandler(R.id.iv_duoren_btn, new BaseRecyclerAdapter.ChildClickListener());

        ImageView headView = (ImageView) viewHolder.findView(R.id.head_iv);
        Glide.with(context)
                .load(data.getSenderModel()
                        .getLogo())
                .placeholder(R.mipmap.ic_morentouxiang)
                .centerCrop().error(R.mipmap.ic_morentouxiang)
                .into(headView);

        //是否显示多人点赞or评论按钮
        if (data.getChildModelList() != null && trendsType == TrendsType.FORTHWITH) {
            // The button needs both a non-null child model list and the FORTHWITH trends type; if
            // either is missing it is hidden.
            viewHolder.setVisible(R.id.iv_duoren_btn, true);
        } else {
            viewHolder.setVisible(R.id.iv_duoren_btn, false);
        }

        //内容
        if (!TextUtils.isEmpty(data.getContent())) {
            // The text goes through SpannableUtils rather than being set as plain text.
            viewHolder.setText(R.id.tv_content, SpannableUtils.createSpannable(context, data.getContent()));
            viewHolder.setVisible(R.id.tv_content, true);

        } else {
            viewHolder.setVisible(R.id.tv_content, false);
        }

        ViewGroup warpLayout = (WarpLinearLayout) viewHolder.findView(R.id.warp_linear_layout);
        if (data.getScoreModelList() != null && data.getScoreModelList().size() > 0) {
            // Old tags are cleared first because a recycled row still holds the TextViews from its
            // previous post. Without this, tags would pile up across binds.
            warpLayout.removeAllViews();
            warpLayout.setVisibility(View.VISIBLE);

            for (ScoreModel scoreModel : data.getScoreModelList()) {
                TextView textView = new TextView(context);
                textView.setTextColor(Color.parseColor("#101010"));
                textView.setTextSize(15);
                // Each tag reads as the subject name, a full-width colon, the score passed through
                // doubleToInt, and a unit suffix. catalogId is unboxed with intValue, so a null
                // catalog id throws here.
                textView.setText(SubjectType.getSubjectTypeName(scoreModel.getCatalogId().intValue()) + "：" + NumberUtils.doubleToInt(scoreModel.getScore()) + "分");
                warpLayout.addView(textView);
            }

        } else {
            warpLayout.setVisibility(View.GONE);
        }


        // The delete button is shown on every row whatever the sender, and its clicks go through
        // the same ChildClickListener path.
        viewHolder.setVisible(R.id.delete_btn, true).setClickHandler(R.id.delete_btn, new BaseRecyclerAdapter.ChildClickListener());


        //评论和点赞区域
        final List<LikeModel> likeModelList = data.getLikeModelList();
        final List<CommentModel> commentModelList = data.getCommentModelList();
        final boolean hasLikeModelList = data.hasLikeModelList();
        final boolean hasCommentModelList = data.hasCommentModelList();
        LinearLayout commentBody = (LinearLayout) viewHolder.findView(R.id.dig_comment_body);
        // The whole likes-and-comments block is hidden only when both lists are absent. When one
        // is present, the other inner list is hidden on its own.
        if (hasLikeModelList || hasCommentModelList) {

            PraiseListView praiseListView = (PraiseListView) viewHolder.findView(R.id.praise_listView);
            if (hasLikeModelList) {
                praiseListView.setOnItemClickListener(position -> {
                });
                praiseListView.setDatas(likeModelList);
                praiseListView.setVisibility(View.VISIBLE);
            } else {
                praiseListView.setVisibility(View.GONE);
            }

            CommentListView commentListView = (CommentListView) viewHolder.findView(R.id.comment_list);
            if (hasCommentModelList) {
                commentListView.setOnItemClickListener(position -> {
                    // The position is used to index the list captured at bind time, so it must
                    // match the order passed to setDatas.
                    CommentModel commentModel = commentModelList.get(position);
                    // Tapping your own comment does nothing; only other users' comments open a
                    // reply. The check compares the logged-in id with the comment's userId.
                    if (SessionManager.getInstance().getLoginInfo().getId().longValue() != commentModel.getUserId()) {
                        if (replyListener != null) {
                            CommentConfig config = new CommentConfig();
                            config.commentPosition = position;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.replyUserId = commentModel.getUserId();

                            config.replyUserName = commentModel.getUserName();
                            config.trendsType = trendsType;

                            // parentId points at the tapped comment and id at the post, so the
                            // receiver can thread the reply under both.
                            config.parentId = commentModel.getId();
                            config.id = data.getId();
                            config.hintMsg = "回复" + commentModel.getUserName();
                            replyListener.onReplyConfig(config);
                        }
                    }
                });
                commentListView.setOnItemLongClickListener(position -> {
                });
                commentListView.setDatas(commentModelList);
                commentListView.setVisibility(View.VISIBLE);

            } else {
                commentListView.setVisibility(View.GONE);
            }

            commentBody.setVisibility(View.VISIBLE);

        } else {
            commentBody.setVisibility(View.GONE);
        }

        View linDigView = viewHolder.findView(R.id.lin_dig);

        // lin_dig needs both likes and comments. For example, a post with likes but no comments
        // shows the praise list but hides lin_dig.
        if (hasLikeModelList && hasCommentModelList) {

            linDigView.setVisibility(View.VISIBLE);

        } else {
            linDigView.setVisibility(View.GONE);
        }


        // A fresh popup is built on every bind, so its first item's title always reflects the like
        // state at bind time.
        final ActionPopupWindow actionWindow = new ActionPopupWindow(context);
        // A non-null like id for the current user means this post is already liked, and the first
        // action gets the liked label.
        if (data.getCurUserLikeId(SessionManager.getInstance().getLoginInfo().getId()) != null) {//表示已经赞过
            actionWindow.getActionItems().get(0).mTitle = "已赞";
        } else {
            actionWindow.getActionItems().get(0).mTitle = "赞";
        }
        actionWindow.update();
        actionWindow.setOnItemClickListener((actionItem, position) -> {
            if (position == 0) {//赞
                // Taps less than 700 ms after the previous accepted tap are dropped. For example,
                // taps at 0 ms and 500 ms send one like; a third tap at 800 ms goes through.
                if (System.currentTimeMillis() - lastClickTime < 700L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (likeListener != null) {
                    // The like-or-unlike choice comes from the title set at bind time. The plain
                    // label sends onLike(data, true); the liked label sends onLike(data, false).
                    if ("赞".equals(actionItem.mTitle.toString())) {
                        likeListener.onLike(data, true);
                    } else {
                        likeListener.onLike(data, false);
                    }
                }
            } else if (position == 1) {
                if (commentListener != null) {

                    CommentConfig config = new CommentConfig();
                    // A top-level comment uses type PUBLIC and carries no parentId or reply user,
                    // unlike the REPLY config built for comment taps.
                    config.commentType = CommentConfig.Type.PUBLIC;
                    config.trendsType = trendsType;
                    config.id = data.getId();
                    config.hintMsg = "评论...";
                    commentListener.onCommentConfig(config);
                }
            }
        });

        ImageView snsBtn = (ImageView) viewHolder.findView(R.id.sns_btn);
        snsBtn.setOnClickListener(view -> actionWindow.show(view));

        final List<ImgModel> imgModelList = data.getImgModelList();

        MultiImageView multiImageView = (MultiImageView) viewHolder.findView(R.id.multi_img_view);


        if (imgModelList != null && imgModelList.size() > 0) {

            multiImageView.setVisibility(View.VISIBLE);

            multiImageView.setList(imgModelList);

            multiImageView.setOnItemClickListener((view, position) -> {
                // The link list is rebuilt on each tap from the list captured at bind time. Its
                // order matches the grid, so CURRENT_ITEM lines up with the tapped image.
                ArrayList<String> imageInfo = new ArrayList<>();
                for (ImgModel imgModel : imgModelList) {
                    imageInfo.add(imgModel.getLink());
                }
                int index = position;
                //图片预览
                Intent intent = new Intent(context, PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("IMAGE_INFO", imageInfo);
                bundle.putInt("CURRENT_ITEM", index);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
        } else {
            multiImageView.setVisibility(View.GONE);
        }

        List<MultimediaModelList> multimediaModelList = data.getMultimediaModelList();

        ImageView listPlayer = (ImageView) viewHolder.findView(R.id.list_player);
        FrameLayout flVideo = (FrameLayout) viewHolder.findView(R.id.fl_video);
        // Only the first multimedia entry is checked, and only type 1 shows the video area. A list
        // whose first entry has another type hides it, even if later entries are type 1.
        if (multimediaModelList != null && multimediaModelList.size() > 0 && multimediaModelList.get(0).getType() == 1) {

            listPlayer.setVisibility(View.VISIBLE);

            flVideo.setVisibility(View.VISIBLE);

            // The thumbnail URL is the media link with ".jpg" appended, e.g. ".../clip.mp4"
            // becomes ".../clip.mp4.jpg".
            Glide.with(context)
                    .load(multimediaModelList.get(0).getLink() + ".jpg")
                    .placeholder(R.mipmap.jpg_morentupian)
                    .error(R.mipmap.jpg_morentupian)
                    .into(listPlayer);
            viewHolder.setClickHandler(R.id.list_player, new BaseRecyclerAdapter.ChildClickListener());


        } else {
            listPlayer.setVisibility(View.GONE);
            flVideo.setVisibility(View.GONE);
        }
    }

    public void setTrendsType(TrendsType trendsType) {
        this.trendsType = trendsType;
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Converts a post id into an adapter position by adding the header count to the data index.
     * For example, with one header and data index 3 it returns 4. A missing id returns -1
     * unchanged, without the offset.
     */
    public int getHeaderPosition(Long id) {
        int dataPosition = findPosition(id);
        if (dataPosition != -1) {
            return getHeaderLayoutCount() + dataPosition;
        }

        return dataPosition;

    }


}
