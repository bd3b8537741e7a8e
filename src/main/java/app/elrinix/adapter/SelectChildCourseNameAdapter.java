/*
 * Binds one student row inside a group: the name, course tags, a round avatar, a check icon for
 * the selection state, and an inactive label when childId is 0. The two refresh methods let the
 * owning group adapter repaint only the check icons of rows on screen after it changes the beans'
 * select flags, so no full rebind is needed. When the lookup throws, both fall back to
 * notifyDataSetChanged.
 */
package app.elrinix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;

import java.util.List;

import app.comment.StoreTagViews;

public class SelectChildCourseNameAdapter extends BaseRecyclerAdapter<StudentSelectItemsBean> {

    private Context context;
    /**
     * Captured on attach and needed by both refresh methods; if it is null they throw and fall
     * back to a full rebind.
     */
    private RecyclerView recyclerView;


    public SelectChildCourseNameAdapter(Context context, List<StudentSelectItemsBean> list) {
        super(R.layout.select_child_item_course_name, list);
        this.context = context;
    }

    /**
     * Rows off screen have no holder and are skipped but still count as handled, because convert
     * draws the right icon when they are bound later.
     */
    public void refreshItemCheck(int position) {

        boolean handle = false;
        try {
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {

                if (getItem(position).isSelect()) {
                    holder.setImageResource(R.id.iv_child_select_type, R.mipmap.ic_xuanzhong);
                } else {
                    holder.setImageResource(R.id.iv_child_select_type, R.mipmap.ic_daiyuan);
                }

            }
            handle = true;
        } catch (Exception e) {
            e.printStackTrace();
            handle = false;
        }
        if (!handle) {
            notifyDataSetChanged();
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Does the same per-row update as refreshItemCheck for every data position. An exception
     * anywhere stops the loop and triggers one full notifyDataSetChanged.
     */
    public void refreshAllChecks() {

        boolean handle = false;
        try {
            for (int i = 0; i < getData().size(); i++) {
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {

                    if (getItem(i).isSelect()) {
                        holder.setImageResource(R.id.iv_child_select_type, R.mipmap.ic_xuanzhong);
                    } else {
                        holder.setImageResource(R.id.iv_child_select_type, R.mipmap.ic_daiyuan);
                    }

                }
            }

            handle = true;
        } catch (Exception e) {
            e.printStackTrace();
            handle = false;
        }
        if (!handle) {
            notifyDataSetChanged();
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, StudentSelectItemsBean bean) {

        holder.setText(R.id.item_course_name, bean.getName());
        LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.ll_care_class_list);
        // A null or empty course list hides the tag container.
        if (bean.getCourseList() == null || bean.getCourseList().size() <= 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            StoreTagViews.addStringTags(linearLayout, bean.getCourseList());
        }
        // A null head URL loads the default avatar resource. The same image serves as placeholder
        // and error image, and the result is cropped round.
        Glide.with(context)
        .load(bean.getHeadUrl()!=null?bean.getHeadUrl():R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .transform(new CircleGlideTransform(context))

                    .into((ImageView) holder.findView(R.id.iv_child_img));

        // This icon choice matches refreshItemCheck, so partial repaints and full binds show the
        // same state.
        if (bean.isSelect()) {
            holder.setImageResource(R.id.iv_child_select_type, R.mipmap.ic_xuanzhong);
        } else {
            holder.setImageResource(R.id.iv_child_select_type, R.mipmap.ic_daiyuan);
        }
        // Inactive children show the label and hide the check icon, which fits the group adapter
        // refusing taps on them.
        if (bean.getChildId() == 0) {
            holder.setVisible(R.id.tv_un_activity, true);
            holder.setVisible(R.id.iv_child_select_type, false);
        } else {
            holder.setVisible(R.id.tv_un_activity, false);
            holder.setVisible(R.id.iv_child_select_type, true);
        }
    }
}
