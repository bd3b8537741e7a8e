/*
 * Renders one row per StudentSchoolAttendance with name, arrival and leaving text, a Glide-loaded
 * avatar and a container click target. A section header is added only when the adapter is built
 * with the flag set.
 */
package app.attendance.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

import app.attendance.model.StudentSchoolAttendance;

/**考勤状态列表*/
public class StudentAttendRecordAdapter extends BaseRecyclerAdapter<StudentSchoolAttendance> {

    /**
     * Fixed at construction; when false, convert never touches the header view, so it keeps the
     * state the layout gives it.
     */
    private boolean showSectionHeader;

    public StudentAttendRecordAdapter(boolean showSectionHeader) {
        super(R.layout.item_student_attend_record,null);
        this.showSectionHeader=showSectionHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentSchoolAttendance item) {
        if(showSectionHeader){
            helper.setText(R.id.tv_section_header,item.getSectionHeader())
                    .setVisible(R.id.tv_section_header,!StringUtils.isEmpty(item.getSectionHeader()));
        }
        // An empty arrival time shows 无到校记录 and an empty leaving time shows 未离校. Otherwise the
        // time is followed by 到校 or 离校, so an arrival time of "08:05" becomes "08:05 到校".
        helper.setText(R.id.tv_name,item.getName())
              .setText(R.id.tv_check_in,StringUtils.isEmpty(item.getInSchoolTime())?"无到校记录":String.format("%s 到校",item.getInSchoolTime()))
              .setText(R.id.tv_check_out,StringUtils.isEmpty(item.getOutSchoolTime())?"未离校":String.format("%s 离校",item.getOutSchoolTime()));
        helper.setClickHandler(R.id.rl_attend_container,new ChildClickListener());

        // ic_default_avatar is both the placeholder and the error image, so rows without a head URL still show the
        // default avatar.
        Glide.with(context).load(item.getHeadUrl())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar).into((ImageView) helper.findView(R.id.iv_avatar));
    }
}
