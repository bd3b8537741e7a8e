/*
 * Binds CourseListBean items to course rows: a title with its catalog prefix, week days, start
 * date, student count, logo and class teacher, plus an optional selection mark and an optional
 * coloured status. Two flags decide the optional parts. setShowCheck rebinds at once, while
 * setShowStatus only affects rows bound after it is called.
 */
package app.studentlist;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseSelectableAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.base.recycler.SelectableItem;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.student.model.CourseListBean;

import course.filter.CourseFilters;

public class CourseListAdapter extends BaseSelectableAdapter<CourseListBean> {

    private Context context;
    private boolean showCheck;
    private boolean showStatus = false;

    /**
     * Starts with no data; the base adapter receives the list later.
     */
    public CourseListAdapter(Context context , boolean showCheck){
        super(R.layout.course_list_item,null);
        this.context = context;
        this.showCheck = showCheck;
    }

    public void setShowStatus(boolean showStatus){
        this.showStatus = showStatus;
    }

    public void setShowCheck(boolean showCheck){
        this.showCheck =  showCheck;
        notifyDataSetChanged();
    }

    /**
     * Empties the list held by the base adapter in place, then calls refreshView.
     */
    @Override
    public void clearData() {
        getData().clear();
        refreshView();
    }
    public boolean isShowCheck(){
        return showCheck;
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        // Example: catalog "Art" and title "Drawing" show as 【Art】Drawing. The start date is
        // formatted as yyyy-MM-dd and the count gets the 人 suffix.
        helper.setText(R.id.tv_course_name,String.format("【%s】%s",item.getCatalogName(),item.getTitle()))
                .setText(R.id.tv_start_time, CourseFilters.getWeekNames(item.getWeekDays()))
                .setText(R.id.tv_start_date, DateTimeUtils.formatTime(item.getStartDate(),"yyyy-MM-dd"))
                .setText(R.id.tv_course_student_count,item.getStudentCount() + "人");

        // Without a logo URL a bundled default image is used. Otherwise Glide loads the logo
        // center-cropped and shows the default colour while loading or on error.
        if(StringUtils.isEmpty(item.getLogoUrl())){
            helper.setImageResource(R.id.iv_student_img,R.mipmap.ic_default_logo);
        }else{
            Glide.with(context).load(item.getLogoUrl())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .centerCrop()
                    .into((ImageView) helper.findView(R.id.iv_student_img));
        }

        // A null teacher shows 未分配, so a reused row does not keep an earlier teacher's name.
        if(item.getClassTeacher() != null){
            helper.setText(R.id.tv_course_main_teacher,item.getClassTeacher().getTeacherName());
        }else{
            helper.setText(R.id.tv_course_main_teacher,"未分配");
        }

        if(showCheck){
            helper.setVisible(R.id.tv_activity_check,true);
            convertSelectable(helper,item);
        }else{
            helper.setVisible(R.id.tv_activity_check,false);
        }

        // Statuses 1, 2 and 3 set the label text and colour. Status 3 also greys the title and
        // time texts by setting both colours to 0xFF999999, and any other status clears the label.
        // The text colours are reset on every bind in this branch, so a reused row loses an
        // earlier grey.
        if(showStatus){
            helper.setVisible(R.id.tv_course_status,true);
            TextView tvStatus = (TextView) helper.findView(R.id.tv_course_status);
            int mainColor = 0xFF333333;
            int subColor = 0xFF666666;
            int orange =  0xFFFF9802;
            int green =   0xFF00CC66;
            if(item.getStatus() == 1){
                tvStatus.setText("待上课");
                tvStatus.setTextColor(orange);
            }else if(item.getStatus() == 2){
                tvStatus.setText("上课中");
                tvStatus.setTextColor(green);
            }else if(item.getStatus() == 3){
                tvStatus.setText("课程结束");
                tvStatus.setTextColor(0xFF999999);
                mainColor = subColor = 0xFF999999;
            }else{
                tvStatus.setText("");
                tvStatus.setTextColor(0xFF333333);
            }

            helper.setTextColor(R.id.tv_start_time_label,subColor)
                    .setTextColor(R.id.tv_start_time,subColor)
                    .setTextColor(R.id.tv_start_date,subColor)
                    .setTextColor(R.id.tv_start_date_label,subColor)
                    .setTextColor(R.id.tv_course_name,mainColor);
        }
    }


    /**
     * Shows the filled or the empty circle icon according to the item's selection state.
     */
    @Override
    protected void convertSelectable(BaseViewHolder helper, SelectableItem item) {
        helper.setImageResource(R.id.tv_activity_check, item.isSelected() ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
    }
}
