/*
 * Shows each course user's name, phone and round avatar. A child click handler on the chat icon
 * lets the host react to the row that was tapped.
 */
package course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseUserBean;

public class CourseUserAdapter extends BaseRecyclerAdapter<OnlineCourseUserBean> {
    private Context context;

    public CourseUserAdapter(Context context) {
        // Passes null as the initial data, so rows appear only after data is supplied through the
        // base adapter.
        super(R.layout.online_course_user_list_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineCourseUserBean item) {
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_user_phone, item.getPhone())
                .setClickHandler(R.id.iv_go_chat, new ChildClickListener());
        // The avatar is cropped to a circle, and the round default avatar covers both loading and
        // load failure.
        Glide.with(context).load(item.getAvatar())
                .transform(new CircleGlideTransform(context))
                .placeholder(R.mipmap.im_default_round_avatar)
                .error(R.mipmap.im_default_round_avatar)
                .into((ImageView) helper.findView(R.id.iv_user_head));
    }
}
