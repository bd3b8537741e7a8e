/*
 * Lists students who can be invited, each with avatar, name, parent phone and a selection icon
 * that follows the item's select flag. The adapter keeps the RecyclerView it is attached to, so
 * refreshSelectIcon can redraw one visible row's icon without a rebind. getSelectedAccounts
 * collects the IM accounts of the selected items.
 */
package course.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.mooc.model.InviteStudentBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InviteStudentAdapter extends BaseRecyclerAdapter<InviteStudentBean> {
    private RecyclerView recyclerView;
    private Context context;

    public InviteStudentAdapter(Context context) {
        super(R.layout.invite_student_item_layout, null);
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for refreshSelectIcon's holder lookup; it stays null until the adapter is attached.
        this.recyclerView = recyclerView;
    }

    /**
     * Returns selected accounts in list order with duplicates dropped: the set gives the
     * membership check and the list keeps first-seen order, so selected accounts a, b, a give [a,
     * b].
     */
    public List<String> getSelectedAccounts() {
        List<String> accounts = new ArrayList<>();
        Set<String> accountSet = new HashSet<>();
        for (InviteStudentBean info: getData()) {
            if (info.isSelect() && !accountSet.contains(info.getImaccount())) {
                accountSet.add(info.getImaccount());
                accounts.add(info.getImaccount());
            }
        }
        return accounts;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteStudentBean item) {
        //设置头像
        Glide.with(context).load(item.getHeadUrl())
                .transform(new CircleGlideTransform(context))
                .placeholder(R.mipmap.im_default_round_avatar)
                .error(R.mipmap.im_default_round_avatar)
                .into((ImageView) helper.findView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getParentMobile());

        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.ic_qiandao_duoxuan
                : R.mipmap.ic_qiandao_daixuan);
    }

    /**
     * Only redraws the icon, so the item's select flag must be changed before calling this. The
     * holder is null when the row is off screen, and that row picks up the flag on its next bind.
     * Any exception, including a null recyclerView before attachment, falls back to rebinding that
     * position.
     */
    public void refreshSelectIcon(int position) {
        try {
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.setImageResource(R.id.iv_select, getItem(position).isSelect() ? R.mipmap.ic_qiandao_duoxuan
                        : R.mipmap.ic_qiandao_daixuan);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyItemChanged(position);
        }
    }
}
