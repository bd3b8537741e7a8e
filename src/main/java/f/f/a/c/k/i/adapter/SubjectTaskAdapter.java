/*
 * Lists subject scores with name, icon and score text. The edit area reports clicks through the
 * base adapter's child-click listener, and addScore appends new entries.
 */
package f.f.a.c.k.i.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.dynamic.model.SubjectScore;

public class SubjectTaskAdapter extends BaseRecyclerAdapter<SubjectScore> {

    public SubjectTaskAdapter() {
        super(R.layout.item_subject_task, null);
    }


    @Override
    public boolean isEmpty() {
        // Counts as empty only when the backing data list holds no items.
        return data.isEmpty();
    }


    @Override
    protected void convert(BaseViewHolder helper, SubjectScore model) {
        // The subject type is read here without a null check, so every item must carry one.
        helper.setText(R.id.tv_subject, model.getSubjectType().getName());
        // For example, a score of 5 renders as 5分.
        helper.setText(R.id.tv_subject_score, String.format("%d分", model.getScore()));
        helper.setClickHandler(R.id.fl_trends_edit, new BaseRecyclerAdapter.ChildClickListener());
        helper.setImageResource(R.id.iv_subject, model.getSubjectType().getIconRes());

    }


    /**
     * A null score is ignored. Any other score goes to the end of the list, and all rows are
     * redrawn.
     */
    public void addScore(SubjectScore subjectScore) {
        if (subjectScore == null) return;
        getData().add(subjectScore);
        notifyDataSetChanged();
    }
}
