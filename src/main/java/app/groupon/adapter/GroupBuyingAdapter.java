/*
 * Shows one card per group-buying session, each with a nested five-column grid of members and, for
 * sessions still running, a live countdown. A CountdownPresenter created in the constructor is
 * shared by all rows. convert registers each working row with it, and the owner ticks, pauses or
 * releases it through the start, pause and stop methods. Invite taps from the nested member grids
 * are forwarded to one listener held here. addData clears the presenter when the list is empty and
 * stamps each new batch with a shared random page token.
 */
package app.groupon.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.enums.GroupBuyingStatus;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingModel;

import groupon.share.CountdownPresenter;

import java.util.List;
import java.util.UUID;

public class GroupBuyingAdapter extends BaseRecyclerAdapter<GroupBuyingModel> {

    /**
     * Total seats per group. It stays 0 until setMemberLimit is called and feeds both the count
     * text and the invite-slot cap in GroupMemberAdapter, so set it before data is bound.
     */
    private int memberLimit;
    private CountdownPresenter presenter;
    private GroupMemberAdapter.OnInviteListener memberClickListener;

    public GroupBuyingAdapter(CountdownPresenter.Listener listener) {
        super(R.layout.item_group_buying_detail, null);
        presenter = CountdownPresenter.newInstance();
        presenter.setListener(listener);
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    @Override
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    public void startCountdown() {
        if (presenter != null) {
            presenter.startTicking();
        }
    }

    public void pauseCountdown() {
        if (presenter != null) {
            presenter.stopTicking();
        }
    }

    /**
     * Unlike pauseCountdown, this also releases the presenter, and no new presenter is created
     * afterwards.
     */
    public void stopCountdown() {
        if (presenter != null) {
            presenter.stopTicking();
            presenter.release();
        }
    }

    public void setMemberClickListener(GroupMemberAdapter.OnInviteListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyingModel model) {
        // The first row after any headers is labelled 我的开团 and every later row 家长开团; e.g. with one
        // header, adapter position 1 is the first data row.
        holder.setText(R.id.tv_label,
                (holder.getAdapterPosition() - getHeaderLayoutCount() == 0) ? "我的开团" : "家长开团");
        holder.setText(R.id.tv_member_count, "（" + model.getMemberCount() + "/" + memberLimit + "）");
        RecyclerView groupMemberList = (RecyclerView) holder.findView(R.id.group_member_list);
        groupMemberList.setLayoutManager(new GridLayoutManager(context, 5));
        // A new member adapter is built on every bind. The session id is passed as the invite
        // code, and the invite slot can appear only while the session is WORKING.
        GroupMemberAdapter adapter = new GroupMemberAdapter();
        adapter.setMembers(model.getMemberList(),
                memberLimit, model.getId(),
                model.getStatus() == GroupBuyingStatus.WORKING.getStatus());
        // The outer listener is read at click time, so a later setMemberClickListener call still
        // reaches rows already bound.
        adapter.setInviteListener(code -> {
            if (memberClickListener != null) {
                memberClickListener.onInvite(code);
            }
        });
        groupMemberList.setAdapter(adapter);
        holder.setClickHandler(R.id.rl_group_info, new ChildClickListener());

        int statusCode = model.getStatus();
        boolean working = statusCode == GroupBuyingStatus.WORKING.getStatus();

        // Only FAIL and SUCCESS get their own colors; any other status keeps 0.
        int textColor = 0;
        if (statusCode == GroupBuyingStatus.FAIL.getStatus()) {
            textColor = 0xFFE81717;
        } else if (statusCode == GroupBuyingStatus.SUCCESS.getStatus()) {
            textColor = 0xFF00CC66;
        }

        // Working rows hide the status text and show the chronometer; every other status shows the
        // text and hides the chronometer.
        holder.setText(R.id.tv_group_status, GroupBuyingStatus.getName(statusCode))
                .setVisible(R.id.tv_group_status, !working)
                .setTextColor(R.id.tv_group_status, textColor)
                .setVisible(R.id.chronometer, working);

        if (working) {
            presenter.register(model, holder);
        }
    }

    @Override
    public void addData(List<GroupBuyingModel> datas) {
        // With an empty list the presenter is cleared with clearAll before new rows arrive, so
        // clear() followed by addData starts from a cleared presenter.
        if (CollectionUtils.isEmpty(getData())) {
            presenter.clearAll();
        }

        if (!CollectionUtils.isEmpty(datas)) {
            // One UUID per call: every model in the same batch gets the same token, and the next
            // batch gets a different one.
            String pageToken = UUID.randomUUID().toString();
            for (GroupBuyingModel model : datas) {
                model.setPageToken(pageToken);
            }
        }

        super.addData(datas);

    }
}
