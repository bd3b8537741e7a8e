/*
 * Lists the students for one homework with a round avatar, a name, a status description and an
 * action text. The action text always routes taps to the child-click listener, but its enabled,
 * selected and text state follow the commit status. An unknown status hides both the action and
 * the description.
 */
package app.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.work.model.WorkCommitter;

public class WorkCommitterAdapter extends BaseRecyclerAdapter<WorkCommitter> {

    public WorkCommitterAdapter() {
        super(R.layout.item_student_work_case, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkCommitter workCommitter) {
        // The circle transform crops the avatar round. The default avatar image covers loading
        // time and failed loads.
        Glide.with(context).load(workCommitter.getCommitterAvatar())
                .transform(new CircleGlideTransform(context)).placeholder(R.mipmap.icon_morentouxiang).error(R.mipmap.icon_morentouxiang)
                .into((ImageView) holder.findView(R.id.iv_student_avatar));

        holder.setText(R.id.tv_student_name, workCommitter.getCommitterName())
                .setClickHandler(R.id.tv_commit_status, new ChildClickListener());

        TextView tv_commit_status = (TextView) holder.findView(R.id.tv_commit_status);
        TextView tv_commit_des = (TextView) holder.findView(R.id.tv_commit_des);
        // Made visible again on every bind, because the default branch hides it and rows are
        // recycled.
        tv_commit_des.setVisibility(View.VISIBLE);

        switch (workCommitter.getCommitStatus()) {
            case WorkCommitter.STATUS_UN_COMMIT:
                tv_commit_status.setVisibility(View.VISIBLE);
                // Disabled views take no clicks, so an uncommitted row cannot be acted on. Its
                // description shows only fixed text, with no time.
                tv_commit_status.setEnabled(false);
                tv_commit_status.setSelected(false);
                tv_commit_des.setText("\u672a\u63d0\u4ea4");
                tv_commit_status.setText("\u6279\u6539\u4f5c\u4e1a");
                break;
            case WorkCommitter.STATUS_COMMIT:
                tv_commit_status.setVisibility(View.VISIBLE);
                tv_commit_status.setEnabled(true);
                // Selected is true only for STATUS_COMMIT. STATUS_COMMIT_REPLY is also enabled,
                // but unselected and with different text.
                tv_commit_status.setSelected(true);
                tv_commit_status.setText("\u6279\u6539\u4f5c\u4e1a");
                // The description is the first commit time, formatted to minutes, followed by a
                // fixed suffix.
                tv_commit_des.setText(DateTimeUtils.formatTime(workCommitter.getFirstCommitterTime(), "yyyy.MM.dd HH:mm") + "\u5df2\u63d0\u4ea4");
                break;
            case WorkCommitter.STATUS_COMMIT_REPLY:
                tv_commit_status.setVisibility(View.VISIBLE);
                tv_commit_status.setEnabled(true);
                tv_commit_status.setSelected(false);
                tv_commit_status.setText("\u590d\u6279");
                tv_commit_des.setText(DateTimeUtils.formatTime(workCommitter.getFirstCommitterTime(), "yyyy.MM.dd HH:mm") + "\u5df2\u63d0\u4ea4");
                break;
            default:
                // The description's visibility is restored at the top of the next bind, but the
                // action's visibility is set only inside the case branches.
                tv_commit_status.setVisibility(View.GONE);
                tv_commit_des.setVisibility(View.GONE);
                break;

        }
    }


}
