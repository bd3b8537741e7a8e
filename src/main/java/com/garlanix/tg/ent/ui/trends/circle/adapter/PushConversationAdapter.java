/*
 * Binds one pushed notification to a row: icon, title, push time, an optional banner image, and
 * either a content text or a praise icon. The choice between text and icon comes from parsing the
 * notification link as an in-app deep link through DeepLinkRouter, reading its action and its
 * feedbackType parameter. Images load through Glide with the application context.
 */
package com.garlanix.tg.ent.ui.trends.circle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.ui.conversation.model.PushConversation;
import com.garlanix.tg.ent.ui.route.model.Request;
import f.f.a.c.k.b0.route.DeepLinkRouter;
import app.util.ui.SpannableUtils;

public class PushConversationAdapter extends BaseRecyclerAdapter<PushConversation> {
    public PushConversationAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PushConversation pushConversation) {

        // Loading with the application context ties the request to the app rather than to an
        // activity's lifecycle.
        Glide.with(BaseApplication.getInstance())
                .load(pushConversation.getIconUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new GlideRoundTransform(BaseApplication.getInstance(), 0)))
                .placeholder(R.color.default_head_color)
                .error(R.color.default_img_color)
                .into((ImageView) viewHolder.findView(R.id.iv_reply_head));

        viewHolder.setText(R.id.tv_reply_name, pushConversation.getTitle());


        // Content and praise views are hidden unless three things hold: the link uses the app
        // scheme, it parses into a Request, and the action is one of the two feedback/comment
        // actions. Each failing level hides both views so a recycled row never keeps stale state.
        if (DeepLinkRouter.isAppScheme(pushConversation.getLink())) {
            Request request = DeepLinkRouter.requestFromUrl(pushConversation.getLink());
            if (request != null) {
                String action = request.getAction();

                if ("childDynamicFeedback".equals(action) || "childDynamicComment".equals(action)) {
                    // Only a feedbackType of exactly 1 shows the text content. Any other value,
                    // including what parseLongOrZero yields for a missing or unparsable parameter,
                    // shows the praise icon instead.
                    long feedbackType = NumberUtils.parseLongOrZero(request.getParams().get("feedbackType"));
                    if (feedbackType == 1) {
                        viewHolder.setVisible(R.id.tv_reply_content, true);
                        viewHolder.setVisible(R.id.iv_reply_praise, false);
                        // The text comes from getJsonContent passed through SpannableUtils, not
                        // from the title.
                        viewHolder.setText(R.id.tv_reply_content, SpannableUtils.createSpannable(BaseApplication.getInstance(), pushConversation.getJsonContent()));
                    } else {
                        viewHolder.setVisible(R.id.iv_reply_praise, true);
                        viewHolder.setVisible(R.id.tv_reply_content, false);
                    }
                } else {
                    viewHolder.setVisible(R.id.tv_reply_content, false).setVisible(R.id.iv_reply_praise, false);
                }

            } else {
                viewHolder.setVisible(R.id.tv_reply_content, false).setVisible(R.id.iv_reply_praise, false);
            }
        } else {
            viewHolder.setVisible(R.id.tv_reply_content, false).setVisible(R.id.iv_reply_praise, false);

        }


        // An empty or null banner hides the image view; otherwise the banner loads into it with
        // crossfade and center crop.
        if (!TextUtils.isEmpty(pushConversation.getBanner())) {
            viewHolder.setVisible(R.id.iv_reply_img, true);

            Glide.with(BaseApplication.getInstance())
                    .load(pushConversation.getBanner())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(BaseApplication.getInstance(), 4)))
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .into((ImageView) viewHolder.findView(R.id.iv_reply_img));


        } else {
            viewHolder.setVisible(R.id.iv_reply_img, false);
        }


        viewHolder.setText(R.id.tv_replay_time, pushConversation.getPushTime());
    }
}
