package app.push.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.ui.conversation.model.PushConversation;

public class PushMessageAdapter extends BaseRecyclerAdapter<PushConversation> {

    private Context context;

    public PushMessageAdapter(Context context) {
        super(R.layout.item_push_msg, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PushConversation model) {
        if (TextUtils.isEmpty(model.getBanner())) {
            holder.setVisible(R.id.iv_msg_banner, false);
        } else {
            Glide.with(context).load(model.getBanner()).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.bg_push_banner).error(R.drawable.bg_push_banner)
                    .into((ImageView) holder.findView(R.id.iv_msg_banner));
            holder.setVisible(R.id.iv_msg_banner, true);
        }
        holder.setText(R.id.tv_msg_title, model.getTitle());
        holder.setText(R.id.tv_msg_content, model.getContent());
        if (TextUtils.isEmpty(model.getLink())) {
            holder.setVisible(R.id.ll_msg_entry, false);
        } else {
            holder.setVisible(R.id.ll_msg_entry, true);
            holder.setClickHandler(R.id.rl_msg_entry, new ChildClickListener());
        }
        String pushTime = model.getPushTime();
        if (TextUtils.isEmpty(pushTime)) {
            holder.setVisible(R.id.tv_msg_date, false);
        } else {
            holder.setVisible(R.id.tv_msg_date, true);
            holder.setText(R.id.tv_msg_date, pushTime);
        }
        int readStatus = NumberUtils.toIntOrZero(model.getReadStatus());
        if (readStatus == 0) {
            holder.findView(R.id.tv_msg_status).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_msg_status).setVisibility(View.INVISIBLE);
        }
    }
}
