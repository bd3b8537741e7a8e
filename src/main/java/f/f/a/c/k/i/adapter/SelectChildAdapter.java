/*
 * Lists children for selection and draws each child's name, avatar, selection icon and course-type
 * tags. The selected state is kept on each TrendsChildren's own select flag, not in the adapter.
 * So getSelectedChildren and isNoneSelected simply scan the adapter's data and report whatever
 * flags the items carry at the time of the call.
 */
package f.f.a.c.k.i.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.dynamic.model.TrendsChildren;

import java.util.ArrayList;

import app.comment.StoreTagViews;

public class SelectChildAdapter extends BaseRecyclerAdapter<TrendsChildren> {

    private Context context;
    private boolean multiSelect;

    public SelectChildAdapter(Context context) {
        super(R.layout.item_select_child, null);
        this.context = context;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Builds a new list of the items whose select flag is set, in adapter order. An empty data set
     * gives an empty list.
     */
    public ArrayList<TrendsChildren> getSelectedChildren() {
        ArrayList<TrendsChildren> children = new ArrayList<>();
        for (TrendsChildren child : getData()) {
            if (child.isSelect()) children.add(child);
        }
        return children;
    }


    /**
     * Stops at the first selected item. An empty data set counts as none selected and returns
     * true.
     */
    public boolean isNoneSelected() {
        for (TrendsChildren child : getData()) {
            if (child.isSelect()) return false;
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendsChildren model) {
        helper.setText(R.id.tv_child_name, model.getChildName());
        // The avatar is loaded through Glide with the context passed to the constructor, and the
        // default avatar is given to both placeholder and error.
        RequestBuilder request = Glide.with(context)
                .load(model.getChildAvatar())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar);
        request.into((ImageView) helper.findView(R.id.iv_child_head));
        // The icon is picked from the item's flag each time the row binds, so a changed flag shows
        // only after the row is bound again.
        helper.setImageResource(R.id.iv_select_state, model.isSelect() ? R.mipmap.xuanzhong : R.mipmap.daixuan);
        // Course-type tags are placed into the row's ll_course_type container from the child's
        // store course type list.
        StoreTagViews.addCourseTypeTags((LinearLayout) helper.findView(R.id.ll_course_type), model.getStoreCourseTypeList());
    }
}
