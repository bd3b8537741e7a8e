/*
 * Renders care-class list rows with the class name, a main-teacher line, the checked-in student
 * count and a rounded logo loaded by Glide. The constructor supplies only the row layout and a
 * null initial list, so data comes later through the base adapter. The stored Context drives both
 * the Glide request and the rounding transform.
 */
package app.priravo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoListBean;

public class PriraVoListAdapter extends BaseRecyclerAdapter<PriraVoListBean> {

    private Context context;

    public PriraVoListAdapter(Context context) {
        super(R.layout.care_class_list_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriraVoListBean item) {
        // The teacher line falls back to fixed placeholder text when getClassTeacher() is null, so
        // a class with no assigned teacher does not throw. The count gets a suffix appended, so 12
        // becomes "12人".
        helper.setText(R.id.tv_care_class_name, item.getName())
                .setText(R.id.tv_care_class_main_teacher, "主教老师：" + (item.getClassTeacher() != null ? item.getClassTeacher().getTeacherName() : "未分配"))
                .setText(R.id.tv_care_class_student_count, item.getCheckInStudentNum() + "人");

        // A null logo URL loads the bundled default logo resource instead. The same colour
        // resource covers both the loading and error states, and the transform rounds corners with
        // a radius argument of 3.
        Glide.with(context).load(item.getLogoUrl() != null ? item.getLogoUrl() : R.mipmap.ic_default_logo)
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 3)))
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .into((ImageView) helper.findView(R.id.iv_care_class_img));
    }
}
