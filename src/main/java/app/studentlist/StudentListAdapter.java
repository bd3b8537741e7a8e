/*
 * Binds StudentListBean rows on top of the selectable student list: name and parent phone, a
 * safeguard line and buy button when listType is 2, a source label, a round avatar with a default
 * image, and a notify button for unbound students.
 */
package app.studentlist;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.student.model.StudentListBean;

public class StudentListAdapter extends SelectableStudentAdapter<StudentListBean> {
    private Context context;
    private int listType;
    /**
     * listType only controls whether the safeguard line and the buy button appear.
     */
    public StudentListAdapter(Context context,int listType){
        super(R.layout.student_list_item);
        this.context = context;
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean item) {
        helper.setText(R.id.tv_student_name, item.getName())
                .setText(R.id.tv_student_phone, item.getParentMobile());
        // Safeguard statuses -1, 0 and 1 map to expired, not bought and an expiry date. Any other
        // value leaves the intro text as it was, and the buy button gets its click handler only in
        // this branch.
        if (listType == 2) {
            helper.setVisible(R.id.tv_student_intro, true);
            helper.setVisible(R.id.tv_student_buy_safe_bag, true);
            if(item.getSafeguardStatus() == -1){
                helper.setText(R.id.tv_student_intro,"安全包已过期");
            }else if(item.getSafeguardStatus() == 0){
                helper.setText(R.id.tv_student_intro,"未购买安全包");
            }else if(item.getSafeguardStatus() == 1){
                helper.setText(R.id.tv_student_intro,DateTimeUtils.formatTime(item.getExpiredTime(), "yyyy-MM-dd") + "到期");
            }
            helper.setClickHandler(R.id.tv_student_buy_safe_bag, new ChildClickListener());
        } else {
            helper.setVisible(R.id.tv_student_intro, false);
            helper.setVisible(R.id.tv_student_buy_safe_bag, false);
        }
        // 数据来源，1：平台报名　２：导入
        if (item.getType() == StudentListBean.FROM_PLATFORM) {
            // The label appears only for the two known sources; any other type hides it.
            helper.setVisible(R.id.tv_source_type, true);
            helper.setText(R.id.tv_source_type, "平台报名");
        } else if (item.getType() == StudentListBean.FROM_SELLER) {
            helper.setVisible(R.id.tv_source_type, true);
            helper.setText(R.id.tv_source_type, "商家导入");
        } else {
            helper.setVisible(R.id.tv_source_type, false);
        }
        // 默认头像
        Glide.with(context)
                .load(item.getHeadUrl() != null ? item.getHeadUrl() : R.mipmap.ic_default_avatar)
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .transform(new CircleGlideTransform(context))
                .into((ImageView) helper.findView(R.id.iv_student_img));
        // Bind status 0 shows the notify button and attaches its click handler; any other value
        // hides it.
        if (item.getBindStatus() == 0) {
            helper.setVisible(R.id.tv_activity_notify, true);
            helper.setClickHandler(R.id.tv_activity_notify, new ChildClickListener());
        } else {
            helper.setVisible(R.id.tv_activity_notify, false);
        }
    }
}
