/*
 * Binds Student rows with an optional section header, name, remark, avatar and selection icon; the
 * whole row container reports clicks.
 */
package app.studentlist;

import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.student.model.Student;

public class StudentSectionAdapter extends BaseRecyclerAdapter<Student> {
    private boolean showSectionHeader;

    public StudentSectionAdapter(boolean showSectionHeader) {
        super(R.layout.item_student_section, null);
        this.showSectionHeader = showSectionHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, Student student) {
        // With headers enabled, the header shows only when the student has non-empty header text;
        // with headers disabled, this method leaves the header view untouched.
        if (showSectionHeader) {
            helper.setText(R.id.tv_section_header, student.getSectionHeader())
                    .setVisible(R.id.tv_section_header, !StringUtils.isEmpty(student.getSectionHeader()));
        }
        helper.setText(R.id.tv_name, student.getName()).setText(R.id.tv_remark, student.getReMark());
        helper.setClickHandler(R.id.rl_student_container, new ChildClickListener());
        helper.setVisible(R.id.iv_select, true);
        // The icon comes from isStudentSelected, which returns true in this class, so every row
        // shows the selected icon unless a subclass overrides it.
        helper.setImageResource(R.id.iv_select, isStudentSelected(student) ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
        ImageLoader.loadDefaultAvatar(context, student.getAvatar(), (ImageView) helper.findView(R.id.iv_avatar));
        // The remark is hidden only when it is null; an empty string still leaves it visible.
        if (student.getReMark() != null) {
            helper.setVisible(R.id.tv_remark, true);
        } else {
            helper.setVisible(R.id.tv_remark, false);
        }
    }

    protected boolean isStudentSelected(Student student){
        return true;
    }
}
