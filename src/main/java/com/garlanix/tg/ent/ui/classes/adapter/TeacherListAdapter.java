/*
 * Renders the teacher picker: each row shows a name, a round avatar, course-count tags and a
 * selection icon. selectSingle clears the selection across the list before toggling the tapped
 * teacher, then redraws all rows. refreshSelectState redraws one row's icon through the
 * RecyclerView stored in onAttachedToRecyclerView, and falls back to a full refresh when that row
 * cannot be reached.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选老师
 */
public class TeacherListAdapter extends BaseRecyclerAdapter<TeacherListBean> {

    private Context context;
    private RecyclerView recyclerView;


    public TeacherListAdapter(Context context) {
        super(R.layout.teacher_list_item_layout,null);
        this.context= context;


    }


    private void bindTeacherView(BaseViewHolder helper, TeacherListBean item){
        //姓名
        helper.setText(R.id.tv_teacher_name,item.getName());
        //头像
        Glide.with(context).load(item.getLogo()==null||item.getLogo().equals("")?R.mipmap.ic_default_avatar:item.getLogo())
                .placeholder(R.color.default_img_color).error(R.color.default_img_color).transform(new CircleGlideTransform(context)).into((ImageView) helper.findView(R.id.iv_teacher_head));

        //展示标签
        List<String> tagNames=new ArrayList<>();
        //集合添加标签
        if (item.getManagedCourseCount()>0)tagNames.add("托管班x"+item.getManagedCourseCount());
        // A tag appears only for a non-zero count; a teacher with 2 managed and 1 coaching course
        // gets "托管班x2" then "辅导班x1", always in this fixed order.
        if (item.getInterestCourseCount()>0)tagNames.add("兴趣班x"+item.getInterestCourseCount());
        if (item.getCoachCourseCount()>0)tagNames.add("辅导班x"+item.getCoachCourseCount());
        if (item.getOne2OneCourseCount()>0)tagNames.add("1对1x"+item.getOne2OneCourseCount());
        LinearLayout linearLayout= (LinearLayout) helper.findView(R.id.ll_teacher_tag);
        //判断数量
        if (linearLayout.getChildCount()>0) linearLayout.removeAllViews();
        // Recycled holders still carry the previous teacher's tags, so the strip is cleared first;
        // without that, tags would pile up across binds.
        if (tagNames.size()>0){
            linearLayout.setVisibility(View.VISIBLE);
            for (int i=0;i<tagNames.size();i++){
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0,0, DensityUtils.dp2px(context,5),0);

                TextView textView=new TextView(context);
                textView.setText(tagNames.get(i));
                textView.setBackgroundResource(R.drawable.shape_teacher_tag);
                textView.setTextSize(12);
                textView.setPadding(DensityUtils.dp2px(context,3),DensityUtils.dp2px(context,2),DensityUtils.dp2px(context,3),DensityUtils.dp2px(context,2));
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setLayoutParams(lp);
                linearLayout.addView(textView);
            }
        }else {
            linearLayout.setVisibility(View.GONE);
        }

        //选中状态
        if (item.isSelected()){
            helper.setImageResource(R.id.iv_image_select,R.mipmap.ic_xuanzhong);
        }else {
            helper.setImageResource(R.id.iv_image_select,R.mipmap.ic_daiyuan);
        }

    }



    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so refreshSelectState can look up the on-screen holder for a given row.
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean item) {
        bindTeacherView(helper,item);
    }

    protected void refreshSelectState(TeacherListBean item, int position) {
        boolean username_null = false;
        try {
            // Adapter positions include header rows, so the data position is shifted by the header
            // count. A null recyclerView or an off-screen row (null holder) throws here, and the
            // exception is caught.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position + getHeaderLayoutCount());
            holder.setImageResource(R.id.iv_image_select,item.isSelected()?R.mipmap.ic_xuanzhong:R.mipmap.ic_daiyuan);
            username_null = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set only after the direct icon update succeeds; otherwise the whole list is
        // redrawn so the new state still shows.
        if (!username_null) {
            notifyDataSetChanged();
        }
    }


    public void selectSingle(List<TeacherListBean> teacherListBeans, TeacherListBean selectTeacher) {
        // The previous state is read before the loop, because clearing the list may clear this
        // teacher too. Tapping an unselected teacher selects only that teacher; tapping the
        // selected one leaves nobody selected.
        boolean isSelected = selectTeacher.isSelected();
        for (TeacherListBean member : teacherListBeans) {
            member.setSelected(false);
        }
        selectTeacher.setSelected(!isSelected);
        notifyDataSetChanged();
    }




}
