/*
 * Fills a small grid with member avatars plus, when room is left, one invite slot. setMembers
 * decides whether to append that slot and stores the invite code. convert draws real avatars
 * through Glide and marks the first position as the leader. For placeholder slots it shows an
 * invite button that passes the stored code to OnInviteListener.
 */
package app.groupon.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingMemberModel;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends BaseRecyclerAdapter<GroupBuyingMemberModel> {

    /**
     * Marker values kept in the avatar field so convert can tell placeholder rows from real
     * members.
     */
    private static final String AVATAR_EMPTY = "avatar://empty";
    private static final String AVATAR_INVITE = "avatar://invite";

    private OnInviteListener inviteListener;
    private String inviteCode;

    public GroupMemberAdapter() {
        super(R.layout.item_groupon_members, null);
    }

    public void setInviteListener(OnInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public void setMembers(List<GroupBuyingMemberModel> datas,
                           int memberLimit, String inviteCode, boolean isWorking) {
        // 拼团进行中且未满员时追加一个邀请占位
        if (CollectionUtils.size(datas) < (memberLimit > 5 ? 5 : memberLimit) && isWorking) {
            // A null or empty list is replaced by a new one; a non-empty list is the caller's own
            // and receives the placeholder directly.
            if (CollectionUtils.isEmpty(datas)) {
                datas = new ArrayList<>();
            }
            GroupBuyingMemberModel memberModel = new GroupBuyingMemberModel();
            memberModel.setAvatar(AVATAR_INVITE);
            datas.add(memberModel);
        }
        this.inviteCode = inviteCode;
        super.setNewData(datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyingMemberModel model) {
        String avatarUrl = model.getAvatar();
        if (AVATAR_EMPTY.equals(avatarUrl)
                || AVATAR_INVITE.equals(avatarUrl)) {
            // Both marker kinds show the empty-avatar frame, but only the invite marker shows the
            // invite button.
            holder.setVisible(R.id.rl_avatar, false)
                    .setVisible(R.id.rl_empty_avatar, true)
                    .setVisible(R.id.tv_invite, AVATAR_INVITE.equals(avatarUrl));

            holder.findView(R.id.tv_invite).setOnClickListener(view -> {
                if (inviteListener != null) {
                    inviteListener.onInvite(inviteCode);
                }
            });

        } else {
            holder.setVisible(R.id.rl_avatar, true)
                    .setVisible(R.id.rl_empty_avatar, false);

            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(model.getAvatar())
                    .placeholder(R.mipmap.ic_default_avatar))
                    .error(R.mipmap.ic_default_avatar))
                    .into((ImageView) holder.findView(R.id.iv_avatar));

            // Position 0 is the leader and gets the leader background and label; other positions
            // get background resource 0 and a hidden label.
            holder.setBackgroundResource(R.id.rl_avatar,
                    holder.getAdapterPosition() == 0 ? (R.drawable.shape_group_leader) : 0)
                    .setVisible(R.id.tv_avatar_label, holder.getAdapterPosition() == 0);
        }
    }

    public interface OnInviteListener {
        void onInvite(String inviteCode);
    }
}
