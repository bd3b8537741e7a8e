/*
 * Binds a student's submission: on top of the base media sections, it shows the publisher's name
 * and avatar, the content text and the creation time. The extra views are looked up in an
 * initViews override, which the base constructor calls.
 */
package f.f.a.c.k.o0.homeworkview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.garlanix.tg.ent.ui.work.model.IHomework;

/**
 * 文件描述：学生作业
 */

public class StudentHomeworkHolder extends BaseHomeworkHolder {

    protected TextView studentName;
    protected ImageView avatar;
    protected TextView publishTime;

    public StudentHomeworkHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initViews(View itemView) {
        // This runs inside the base constructor, so these views are found before bind can be
        // called.
        super.initViews(itemView);
        studentName = (TextView) itemView.findViewById(R.id.tv_student_name);
        publishTime = (TextView) itemView.findViewById(R.id.tv_publish_time);
        avatar = (ImageView) itemView.findViewById(R.id.iv_student_avatar);
    }

    @Override
    public void bind(IHomework homework) {
        super.bind(homework);
        // The cast requires the bound item to be a Homework; any other IHomework throws
        // ClassCastException.
        Homework mHomeword = (Homework) homework;
        studentName.setText(mHomeword.getPublisherName());
        // The default avatar image is shown both while loading and when loading fails.
        Glide.with(context).load(mHomeword.getPublisherUrl()).placeholder(R.mipmap.icon_morentouxiang).error(R.mipmap.icon_morentouxiang).into(avatar);
        if (!StringUtils.isEmpty(homework.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(homework.getContent());
        } else {
            contentText.setVisibility(View.GONE);
        }
        // The time is formatted with a four-digit year, dots between the date parts and seconds
        // included.
        publishTime.setText(DateTimeUtils.formatTime(mHomeword.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));


    }
}
