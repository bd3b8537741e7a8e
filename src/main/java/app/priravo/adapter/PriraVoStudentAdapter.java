/*
 * Shows the students of a care class with avatar, name, an optional selection icon and a row of
 * catalog tags, and lets callers flip each student's selection. toggleSelected flips the bean's
 * flag, then refreshItem tries to repaint only that row's icon through the attached RecyclerView.
 * When that row cannot be reached, it falls back to notifyDataSetChanged. The RecyclerView
 * reference is captured in onAttachedToRecyclerView, so the single-row repaint works only after
 * the adapter is attached.
 */
package app.priravo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentBean;

import app.comment.StoreTagViews;

public class PriraVoStudentAdapter extends BaseRecyclerAdapter<PriraVoStudentBean> {

    private Context context;
    /**
     * Fixed at construction. When false, the selection icon is hidden, but selection state is
     * still tracked and its image still set on the hidden view.
     */
    private boolean showCheckBox;
    private RecyclerView recyclerView;

    public PriraVoStudentAdapter(Context context, boolean showCheckBox) {
        super(R.layout.care_class_student_item_layout, null);
        this.context = context;
        this.showCheckBox = showCheckBox;
    }

    /**
     * The position is a data index that does not count header rows; refreshItem adds the header
     * count itself.
     */
    public void toggleSelected(int position) {
        getItem(position).setSelected(!getItem(position).isSelected());
        refreshItem(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriraVoStudentBean item) {
        helper.setText(R.id.tv_student_name, item.getName());

        Glide.with(context).load(item.getHeadUrl() != null ? item.getHeadUrl() : R.mipmap.ic_default_avatar)
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into((ImageView) helper.findView(R.id.iv_student_img));

        // The icon choice here must match the one in refreshItem, which sets the same two images
        // without rebinding the row.
        helper.setVisible(R.id.iv_select_student, showCheckBox);
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_select_student, R.mipmap.ic_xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_select_student, R.mipmap.ic_daiyuan);
        }

        LinearLayout ll_care_class = (LinearLayout) helper.findView(R.id.ll_care_class);

        // A null or empty catalog list hides the tag container entirely instead of leaving an
        // empty strip.
        if (item.getCatalogList() != null && item.getCatalogList().size() > 0) {
            ll_care_class.setVisibility(View.VISIBLE);
            StoreTagViews.addStringTags(ll_care_class, item.getCatalogList());
        } else {
            ll_care_class.setVisibility(View.GONE);
        }
    }

    protected void refreshItem(int position) {
        boolean success = false;
        try {
            // Adapter positions include header rows, so the data index is shifted by
            // getHeaderLayoutCount(). For example, with one header, data item 2 sits at adapter
            // position 3. If that row is not laid out, the lookup returns null and the next call
            // throws into the catch. The same happens if recyclerView is still null because the
            // adapter is not attached yet.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position + getHeaderLayoutCount());
            holder.setImageResource(R.id.iv_select_student,
                    getItem(position).isSelected() ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 刷新失败，刷新整个列表
        if (!success) {
            notifyDataSetChanged();
        }
    }
}
