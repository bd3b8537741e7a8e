/*
 * Binds each AttendanceRecordItem to an item_attend_record_item row showing its time, type label,
 * method label and an optional section header, and registers the row container as a child click
 * target.
 */
package app.attendance.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

import app.attendance.model.AttendanceRecordItem;

/**考勤项记录*/
public class AttendRecordItemAdapter extends BaseRecyclerAdapter<AttendanceRecordItem> {

    public AttendRecordItemAdapter() {
        // The layout is the same for every row, and the adapter starts with a null data list.
        super(R.layout.item_attend_record_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceRecordItem item) {
        // Type 1 is drawn green (0xFF3BC07E) and every other value red (0xFFE25252). The header
        // view is visible only when getSectionHeader is not empty.
        helper.setText(R.id.tv_attend_time,item.getAttendanceTime())
              .setText(R.id.tv_attend_type,item.getAttendanceTypeLabel())
              .setTextColor(R.id.tv_attend_type,item.getAttendanceType()==1?0xFF3BC07E:0xFFE25252)
              .setText(R.id.tv_attend_method,item.getAttendanceMethodLabel())
              .setText(R.id.tv_section_header,item.getSectionHeader())
              .setVisible(R.id.tv_section_header,!StringUtils.isEmpty(item.getSectionHeader()))
              .setClickHandler(R.id.rl_attend_container,new ChildClickListener());
    }
}
