/*
 * Binds each Resume to a list row. Text fields come from ResumeTextUtils, the avatar is loaded by
 * Glide, and the adapter's selectable flag decides whether the arrow icon shows.
 */
package com.garlanix.tg.ent.ui.resume.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.resume.model.Resume;

import app.resume.format.ResumeTextUtils;

/**
 * One row per resume: photo, name, summary line (gender, age, teaching years, education,
 * salary), expected job and last update. Selectable rows (viewed resumes) show the chevron.
 */
public class ResumeAdapter extends BaseRecyclerAdapter<Resume> {

    /**
     * Read on every bind, so after a change the rows already on screen need a notify call to
     * update.
     */
    private boolean selectable;

    public ResumeAdapter() {
        super(R.layout.resume_item_resume, null);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume item) {
        helper.setText(R.id.tv_resume_name, item.getName())
                .setText(R.id.tv_resume_summary, ResumeTextUtils.resumeSummaryLine(item))
                .setText(R.id.tv_resume_expect_job, ResumeTextUtils.expectJobText(item))
                .setText(R.id.tv_resume_update_time, ResumeTextUtils.updateTimeText(item.getLastUpdated()));
        // Applied to every row alike, because it is an adapter-wide flag and not a property of the
        // resume.
        helper.setVisible(R.id.iv_resume_arrow, selectable);
        // The placeholder shows while the image loads and the same image stands in if loading
        // fails; circleCrop makes the avatar round.
        Glide.with(context).load(item.getHeadUrl())
                .placeholder(R.mipmap.touxiang_3)
                .error(R.mipmap.touxiang_3)
                .circleCrop()
                .into((ImageView) helper.findView(R.id.iv_resume_avatar));
    }
}
