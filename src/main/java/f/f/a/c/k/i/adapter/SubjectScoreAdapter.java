/*
 * Shows each SubjectScore's subject name in tv_subject and enables that view only when the item is
 * enabled.
 */
package f.f.a.c.k.i.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.enums.SubjectType;
import com.garlanix.tg.ent.ui.dynamic.model.SubjectScore;

public class SubjectScoreAdapter extends BaseRecyclerAdapter<SubjectScore> {

    public SubjectScoreAdapter() {
        super(R.layout.item_subject, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, SubjectScore model) {
        SubjectType st = model.getSubjectType();
        // Without a subject type, the text is cleared and the view is disabled. This stops a
        // reused row from keeping an earlier subject's name or enabled state.
        if (st != null) {
            helper.setText(R.id.tv_subject, st.getName());
            helper.findView(R.id.tv_subject).setEnabled(model.isEnable());
        } else {
            helper.setText(R.id.tv_subject, "");
            helper.findView(R.id.tv_subject).setEnabled(false);
        }
    }


}
