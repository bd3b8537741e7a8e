/*
 * Binds homework list entries to rows showing the title, the publisher name after a fixed prefix,
 * the creation time formatted to seconds, and a circular bar. The bar's maximum is the student
 * count and its progress is the commit count. The RecyclerView passed in is kept only so the bar's
 * progress callback can refresh its own row even while layout is running.
 */
package app.homework.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.work.model.HomeWorkListBean;
import com.garlanix.tg.ent.ui.work.widget.CircleProgressBar;

/***
 * 作业列表的adapter
 */
public class HomeWorkListAdapter extends BaseRecyclerAdapter<HomeWorkListBean> {

    private RecyclerView recyclerView;

    public HomeWorkListAdapter(RecyclerView recyclerView) {
        super(R.layout.home_work_list_item_layout, null);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeWorkListBean homeWorkList) {
        holder.setText(R.id.tv_home_work_title, homeWorkList.getTitle())
                .setText(R.id.tv_publish_name, "\u53d1\u5e03\u4eba\uff1a" + homeWorkList.getTeacherName())
                .setText(R.id.tv_publish_time, DateTimeUtils.formatTime(homeWorkList.getCreatedTime(),"yyyy.MM.dd HH:mm:ss"));





        CircleProgressBar progress_number = (CircleProgressBar) holder.findView(R.id.homework_progress);
        // With 30 students and 12 commits, the bar shows 12 out of 30.
        progress_number.setMax(homeWorkList.getStudentCount());
        progress_number.setProgress(homeWorkList.getWorkCommitNum());
        // RecyclerView throws if the adapter is notified while it computes layout. In that case
        // the row refresh is posted so it runs after the current pass.
        progress_number.setOnProgressListener(() -> {
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(() -> notifyItemChanged(holder.getAdapterPosition()));
            } else {
                notifyItemChanged(holder.getAdapterPosition());
            }
        });



    }


}
