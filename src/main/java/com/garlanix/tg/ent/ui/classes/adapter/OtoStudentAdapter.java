/*
 * Binds one-to-one student rows showing name, course title, section progress and avatar. Two
 * setter-driven flags control the roll-call button and the "no responsible teacher" tag. The
 * setters do not redraw, so rows already bound keep their old state until they are bound again.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.OTOStudentInfoModel;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;

public class OtoStudentAdapter extends BaseRecyclerAdapter<OTOStudentInfoModel> {
    private boolean showRollCall;
    private boolean showTeacherTag;

    public OtoStudentAdapter() {
        super(R.layout.item_oto_classes_student, null);
    }

    public void setShowRollCall(boolean showRollCall) {
        this.showRollCall = showRollCall;
    }

    public void setShowTeacherTag(boolean showTeacherTag) {
        this.showTeacherTag = showTeacherTag;
    }

    @Override
    protected void convert(BaseViewHolder holder, OTOStudentInfoModel item) {
        holder.setText(R.id.tv_name, item.getStudentInfoModel().getName())
                .setText(R.id.tv_title, String.format("课程：%s", item.getTitle()))
                .setText(R.id.tv_section, String.format("课程进度：%d/%d节",
                        item.getCurrentSection(),
                        item.getTotalSection()));
        ImageLoader.loadDefaultAvatar(context, item.getStudentInfoModel().getAvatar(),
                (ImageView) holder.findView(R.id.iv_avatar));
        if (showRollCall) {
            // A new ChildClickListener is attached to the roll-call button on each bind while the
            // button is shown.
            holder.setVisible(R.id.tv_roll_call, true)
                    .setClickHandler(R.id.tv_roll_call, new ChildClickListener());
        } else {
            holder.setVisible(R.id.tv_roll_call, false);
        }
        if (showTeacherTag) {
            // The tag is visible only when getHasClass() returns 0, and its text is always the
            // same fixed label.
            holder.setVisible(R.id.tv_teacher, item.getHasClass() == 0);
            holder.setText(R.id.tv_teacher, "无负责老师");
        } else {
            holder.setVisible(R.id.tv_teacher, false);
        }
    }
}
