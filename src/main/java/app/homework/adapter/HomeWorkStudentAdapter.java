/*
 * Binds student rows with a name, an avatar, a selection icon and course-type tags, and offers
 * helpers to query and refresh the selection. Selection is decided by isSelected, which here
 * answers false for every student, so subclasses supply the real state. The RecyclerView is
 * captured when the adapter is attached. refreshSelectState uses it to update only the icon of one
 * row, and falls back to rebinding everything when that row cannot be reached.
 */
package app.homework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.work.model.HomeWorkStudentBean;

import java.util.List;

/***
 * 学生列表的adapter
 */
public class HomeWorkStudentAdapter extends BaseRecyclerAdapter<HomeWorkStudentBean> {

    /**
     * Context that Glide uses to load avatars.
     */
    private Context context;
    /**
     * Set in onAttachedToRecyclerView and null until then, so refreshSelectState falls back to a
     * full refresh before attachment.
     */
    private RecyclerView recyclerView;

    public HomeWorkStudentAdapter(Context context) {
        super(R.layout.home_work_student_item_layout, null);
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeWorkStudentBean studentBean) {
        //学生昵称
        holder.setText(R.id.tv_student_name, studentBean.getName());
        // A null head URL loads the default avatar resource instead. The placeholder image covers
        // loading time and the error image covers failed loads.
        Glide.with(context)
                .load(studentBean.getHeadUrl() != null ? studentBean.getHeadUrl() : R.mipmap.ic_default_avatar)
                .placeholder(R.mipmap.icon_morentouxiang)
                .error(R.mipmap.icon_morentouxiang)
                .into((ImageView) holder.findView(R.id.iv_student_img));


        // Both branches set the icon, so a recycled row never keeps the previous student's state.
        if (isSelected(studentBean)) {
            holder.setImageResource(R.id.iv_select_student, R.mipmap.ic_xuanzhong);
        } else {
            holder.setImageResource(R.id.iv_select_student, R.mipmap.ic_daiyuan);
        }
        LinearLayout llPriraVo = (LinearLayout) holder.findView(R.id.ll_care_class);
        // The tag row is set to GONE when the list is null or empty, so it takes no space.
        if (studentBean.getCourseTypeList() != null && studentBean.getCourseTypeList().size() > 0) {
            llPriraVo.setVisibility(View.VISIBLE);
            addCourseTypeTags(llPriraVo, studentBean.getCourseTypeList());
        } else {
            llPriraVo.setVisibility(View.GONE);
        }


    }

    /**
     * 课程类型标签
     *
     * @param llPriraVo    父节点
     * @param courseTypeList 课程数据集合
     */
    public void addCourseTypeTags(LinearLayout llPriraVo, List<String> courseTypeList) {
        // Existing children are removed first so a recycled row does not pile up tags from earlier
        // binds. A null or empty list then leaves the container empty.
        if (llPriraVo == null) return;
        if (llPriraVo.getChildCount() > 0) {
            llPriraVo.removeAllViews();
        }
        if (courseTypeList == null || courseTypeList.isEmpty()) return;
        Context context = llPriraVo.getContext();
        // One LayoutParams object is shared by all tags. Its 10dp right margin is converted to
        // pixels for the screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 10.f);

        for (String courseType : courseTypeList) {
            TextView childTv = new TextView(context);
            childTv.setLayoutParams(layoutParams);
            childTv.setGravity(Gravity.CENTER);
            childTv.setTextSize(12);
            childTv.setText(courseType);
            childTv.setTextColor(Color.parseColor("#999999"));
            llPriraVo.addView(childTv);
        }
    }

    /**
     * In this class no student is ever selected. convert, refreshSelectState and both all/none
     * checks rely on whatever a subclass returns here.
     */
    protected boolean isSelected(HomeWorkStudentBean studentBean) {
        return false;
    }

    protected void refreshSelectState(int position) {
        boolean isReFresh = false;
        try {
            // The position is an index into the data, so header rows are added to get the adapter
            // position. If that row is off screen, or the RecyclerView is not attached yet, the
            // holder or the view is null and the resulting exception is caught below.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + position);
            ((BaseViewHolder) holder).setImageResource(
                    R.id.iv_select_student,
                    isSelected(getItem(position)) ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan
            );
            isReFresh = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure leaves isReFresh false, so the whole list is rebound and the icon still ends
        // up correct.
        if (!isReFresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * True when every item passes isSelected. An empty list also gives true.
     */
    public boolean isAllSelected() {
        for (HomeWorkStudentBean item : getData()) {
            if (!isSelected(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when no item passes isSelected. An empty list also gives true, so with no data this and
     * isAllSelected are both true.
     */
    public boolean isNoneSelected() {
        for (HomeWorkStudentBean item : getData()) {
            if (isSelected(item)) {
                return false;
            }
        }
        return true;
    }

}
