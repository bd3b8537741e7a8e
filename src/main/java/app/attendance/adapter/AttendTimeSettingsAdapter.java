/*
 * Lists AttendTimeRange entries as rows showing the attend type with start and end times. Only the
 * two time cells are registered as child click targets.
 */
package app.attendance.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

import app.attendance.model.AttendTimeRange;

/**考勤项时间设置列表*/
public class AttendTimeSettingsAdapter extends BaseRecyclerAdapter<AttendTimeRange> {

    public AttendTimeSettingsAdapter() {
        super(R.layout.item_attend_time_settings,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendTimeRange item) {
        // The attend type comes from the transient field set in code, not from JSON; early and
        // last times fill the start and end cells.
        helper.setText(R.id.tv_attend_type,item.getAttendType())
              .setText(R.id.tv_start_time,item.getEarlyTime())
              .setText(R.id.tv_end_time,item.getLastTime())
              .setClickHandler(R.id.tv_start_time,new ChildClickListener())
              .setClickHandler(R.id.tv_end_time,new ChildClickListener());
    }
}
