/*
 * Binds one-to-one student entries to rows showing name, avatar, course title and section
 * progress, with a selection icon shown only in select mode. getSelectedCourseIds reads the
 * selected flag straight from each data item to collect the course ids, alongside the inherited
 * getSelectedIds.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.OTOStudentInfoModel;
import com.garlanix.tg.ent.common.base.recycler.BaseSelectableAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StudentOperatorAdapter extends BaseSelectableAdapter<OTOStudentInfoModel> {

    private boolean selectMode;

    public StudentOperatorAdapter() {
        super(R.layout.item_oto_student_operator, null);
    }

    public void setSelectMode(boolean selectMode) {
        // Only stores the flag; rows already on screen keep their old icon visibility until the
        // caller refreshes the adapter.
        this.selectMode = selectMode;
    }

    @Override
    public List<String> getSelectedIds() {
        return super.getSelectedIds();
    }

    public List<String> getSelectedCourseIds() {
        // Ids come in data order and are not de-duplicated; the list is empty when nothing is
        // selected.
        List<String> courseIds = new ArrayList<>();
        for (OTOStudentInfoModel student : getData()) {
            if (student.isSelected()) {
                courseIds.add(student.getClassesCourseId());
            }
        }

        return courseIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, OTOStudentInfoModel item) {
        helper.setText(R.id.tv_name, item.getStudentInfoModel().getName())
                .setText(R.id.tv_title, String.format("课程：%s", item.getTitle()))
                .setText(R.id.tv_section, String.format("课程进度：%d/%d节", item.getCurrentSection(), item.getTotalSection()));
        ImageLoader.loadDefaultAvatar(context, item.getStudentInfoModel().getAvatar(), (ImageView) helper.findView(R.id.iv_avatar));

        if (selectMode) {
            helper.setVisible(R.id.iv_select, true);
            helper.setImageResource(R.id.iv_select, item.isSelected() ? R.mipmap.ic_qiandao_duoxuan : R.mipmap.daixuan);
        } else {
            helper.setVisible(R.id.iv_select, false);
        }
    }
}
