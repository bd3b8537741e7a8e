/*
 * Fills a student row: the avatar is loaded by Glide from the head URL into the image view, and
 * the name and parent's mobile number go into text views.
 */
package app.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.course.model.StudentBean;

public class StudentAdapter extends BaseRecyclerAdapter<StudentBean> {

    public StudentAdapter() {
        super(R.layout.item_student_list, null);
    }

    @Override
    protected void convert(BaseViewHolder vh, StudentBean item) {
        // The default avatar is set as both placeholder and error image, so the view shows it
        // while loading and when the URL fails to load.
        Glide.with(context)
                .load(item.getHeadUrl())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into((ImageView) vh.findView(R.id.iv_avatar));

        vh.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getParentMobile());
    }
}
