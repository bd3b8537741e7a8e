/*
 * A recycler adapter for the notification settings rows. It binds each NotifyList's title, tips
 * and alert switch, and finds a row by its business type.
 */
package notify.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.notify.model.NotifyList;

public class NotifyAdapter extends BaseRecyclerAdapter<NotifyList> {

    public NotifyAdapter(int layoutResId) {
        super(layoutResId, null);
    }
    /**
     * A linear scan that returns the first row whose buzzType matches, or -1 when none does, an
     * empty list included. The fragment uses it to rebind a row after a toggle fails.
     */
    public int getPositionByBuzzType(int buzzType) {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).getBuzzType() == buzzType) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyList item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_tips,item.getTips());
        // Any non-zero alert value shows the switch as on, and 0 shows it as off.
        helper.setChecked(R.id.sw_button,item.getAlert() != 0);
        helper.setClickHandler(R.id.sw_button,new ChildClickListener());
    }
}
